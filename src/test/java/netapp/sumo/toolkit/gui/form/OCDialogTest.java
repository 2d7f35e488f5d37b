/*
 * Tests OCDialog's OK flow and DialogButtonThread. A click on OK with pending changes runs
 * saveSettings away from the event thread. A ValidationException shows its message, re-enables OK
 * and keeps the pending changes. A valid save hides the dialog and clears them. A button thread's
 * handler sees fields that its subclass constructor set.
 */
package netapp.sumo.toolkit.gui.form;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.util.function.Supplier;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import netapp.sumo.toolkit.gui.LookAndFeel;
import netapp.sumo.toolkit.validate.ValidationException;

class OCDialogTest {

    /**
     * Records the thread that saveSettings runs on, and fails with a validation message while
     * _invalid is set. Both are volatile because the save thread writes them and the test thread
     * reads them.
     */
    static class SettingsDialog extends OCDialog {
        volatile Thread _savedOn;
        volatile boolean _invalid;

        SettingsDialog() {
            super((JFrame) null);
        }

        protected void saveSettings() throws ValidationException {
            _savedOn = Thread.currentThread();
            if (_invalid) {
                throw new ValidationException("Enter a port between 0 and 65535.");
            }
        }

        protected String getDialogTitle() {
            return "Settings";
        }
    }

    /**
     * Polls every 50 ms for up to 100 tries, about 5 seconds, until the supplier gives a non-null
     * value. It returns the last value, which is still null if nothing came.
     */
    static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        for (int ii = 0; ii < 100 && value.get() == null; ii++) {
            Thread.sleep(50);
        }
        return value.get();
    }

    /**
     * Finds a showing dialog whose first content component is a JOptionPane, which is how the
     * rejection message is looked for.
     */
    static JOptionPane showingMessage() {
        for (Window window : Window.getWindows()) {
            if (window instanceof JDialog && window.isShowing()
                    && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
                return (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
            }
        }
        return null;
    }

    @Test
    void okSavesOffTheEventThreadAndARejectedValueKeepsTheChangesWithItsMessage() throws Exception {
        LookAndFeel.setLookAndFeel();
        SettingsDialog dialog = new SettingsDialog();
        OCButtonPanel buttons = (OCButtonPanel) dialog._buttonPanel;
        // Showing is queued, not waited on, so the test thread goes on to poll for the dialog.
        SwingUtilities.invokeLater(() -> dialog.setVisible(true));
        waitFor(() -> dialog.isShowing() ? dialog : null);

        dialog._invalid = true;
        // The dialog must have pending changes so that OK tries to save.
        dialog.setHasPendingChanges(true);
        SwingUtilities.invokeAndWait(buttons._okButton::doClick);
        JOptionPane message = waitFor(OCDialogTest::showingMessage);
        assertNotNull(message);
        assertTrue(String.valueOf(message.getMessage()).contains("Enter a port between 0 and 65535."));
        SwingUtilities.getWindowAncestor(message).dispose();
        // After the failed save and its message, OK must be enabled again and the changes kept.
        waitFor(() -> buttons._okButton.isEnabled() ? buttons : null);
        assertTrue(dialog.hasPendingChanges());

        dialog._invalid = false;
        dialog._savedOn = null;
        SwingUtilities.invokeAndWait(buttons._okButton::doClick);
        waitFor(() -> dialog.isShowing() ? null : dialog);
        assertFalse(dialog.isShowing());
        assertFalse(dialog.hasPendingChanges());
        // Event-thread names start with "AWT-EventQueue", so another name means the save ran on a
        // separate thread.
        assertFalse(dialog._savedOn.getName().startsWith("AWT-EventQueue"));
        dialog.dispose();
    }

    @Test
    void aButtonThreadRunsWithTheFieldsItsSubclassSets() throws InterruptedException {
        final String[] seen = new String[1];
        // _name is set in the constructor after super returns, so buttonHandler sees "vol0" only
        // if it runs after start and not during construction.
        class Handler extends DialogButtonThread {
            final String _name;
            Handler(OCDialog dialog) {
                super(dialog);
                _name = "vol0";
            }
            void buttonHandler() {
                seen[0] = _name;
            }
        }
        Handler handler = new Handler(new SettingsDialog());
        // join makes the handler's write to seen visible here before the assertion.
        handler.start();
        handler.join();
        assertEquals("vol0", seen[0]);
    }
}
