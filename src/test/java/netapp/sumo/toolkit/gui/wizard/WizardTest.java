/*
 * Walks a wizard from a welcome page through a data page and a progress page to a finish page. It
 * checks that a progress page whose onNext returns null sends the wizard back to the data page
 * without an error dialog, and that the next run reaches the finish page. Pages are linked by each
 * onNext returning the next page: the static WELCOME holds the data page, and the data page holds
 * the progress page. Page changes may finish later, so the test polls the wizard on the event
 * thread until each expected state holds.
 */
package netapp.sumo.toolkit.gui.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;
import java.awt.Window;
import java.util.function.BooleanSupplier;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import netapp.sumo.toolkit.gui.LookAndFeel;

class WizardTest {

    static JPanel content(String text) {
        JPanel panel = new JPanel();
        panel.add(new JLabel(text));
        return panel;
    }

    static class Finish extends FinishWizardPage {
        public JPanel getPageContent() { return content("done"); }
        public String getTitle() { return "Finish"; }
    }

    /** Goes back the first time, as a failed run does, and on to the finish page the second. */
    static class Progress extends ProgressBarWizardPage {
        /**
         * Counts onNext calls and is read from the test thread through holds.
         */
        int _runs;
        public String getTitle() { return "Working"; }
        public WizardPage onNext() {
            _runs++;
            return (_runs == 1) ? null : new Finish();
        }
    }

    static class Data extends DataCollectionWizardPage {
        final Progress _progress = new Progress();
        public JPanel getPageContent() { return content("data"); }
        public String getTitle() { return "Data"; }
        /**
         * volatile because onEntry writes it on the thread that enters the page while the test
         * thread reads it.
         */
        volatile boolean _enteredOnTheEventThread;
        public void onEntry() { _enteredOnTheEventThread = SwingUtilities.isEventDispatchThread(); }
        public WizardPage onNext() { return _progress; }
    }

    static class Welcome extends WelcomeWizardPage {
        final Data _data = new Data();
        public JPanel getPageContent() { return content("welcome"); }
        public String getTitle() { return "Welcome"; }
        public WizardPage onNext() { return _data; }
    }

    /**
     * Static, so its pages and their counters are shared by every use in this class.
     */
    static final Welcome WELCOME = new Welcome();

    static class TestWizard extends Wizard {
        TestWizard() { super((JFrame) null, "Test", false); }
        public WelcomeWizardPage getWelcomeWizardPage() { return WELCOME; }
        public FinishWizardPage getFinishWizardPage() { return new Finish(); }
        public String getTitle() { return "Test wizard"; }
    }

    /** Reads the wizard on the event thread, between whole page changes. */
    static boolean holds(BooleanSupplier condition) throws Exception {
        boolean[] holds = new boolean[1];
        // A one-element array lets the lambda pass its result back to the calling thread.
        SwingUtilities.invokeAndWait(() -> holds[0] = condition.getAsBoolean());
        return holds[0];
    }

    static void waitFor(BooleanSupplier condition) throws Exception {
        // Polls up to 100 times with 50 ms pauses, about five seconds, then asserts once more so
        // that a timeout fails.
        for (int ii = 0; ii < 100 && !holds(condition); ii++) {
            Thread.sleep(50);
        }
        assertTrue(holds(condition));
    }

    static boolean anErrorDialogIsShowing() {
        for (Window window : Window.getWindows()) {
            // Any showing dialog other than the wizard itself counts as an error dialog.
            if (window instanceof Dialog && window.isShowing() && !(window instanceof Wizard)) {
                return true;
            }
        }
        return false;
    }

    @Test
    void aProgressPageWithNoNextPageGoesBackAndTheNextRunFinishes() throws Exception {
        LookAndFeel.setLookAndFeel();
        TestWizard wizard = new TestWizard();
        wizard.setVisible(true);
        WizardButtonPanel buttons = wizard.getButtonPanel();
        assertSame(WELCOME, wizard.getCurrentPage());

        buttons.getNextButton().doClick();
        waitFor(() -> wizard.getCurrentPage() == WELCOME._data);
        // The data page's onEntry must have run on the event dispatch thread.
        assertTrue(WELCOME._data._enteredOnTheEventThread);
        buttons.getNextButton().doClick();
        // The first run returns null, so the wizard is back on the data page with one run counted.
        waitFor(() -> WELCOME._data._progress._runs == 1 && wizard.getCurrentPage() == WELCOME._data);
        assertFalse(anErrorDialogIsShowing());

        buttons.getNextButton().doClick();
        waitFor(() -> wizard.getCurrentPage() instanceof Finish);
        // Next on the finish page ends the wizard and disposes its window, so it is no longer
        // displayable.
        buttons.getNextButton().doClick();
        assertTrue(wizard.isFinished());
        assertFalse(wizard.isDisplayable());
    }
}
