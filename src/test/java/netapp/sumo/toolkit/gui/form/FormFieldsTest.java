/*
 * Tests form pieces. A GridPanel with spacing puts a gap row between rows. DateChooserField keeps
 * the given hour and minute, tells listeners when its chooser picks a date, and handles 12-hour
 * mode. CheckBoxField passes focus events to listeners on its component. A popup-trigger press on
 * a TextField opens a menu.
 */
package netapp.sumo.toolkit.gui.form;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

import com.jgoodies.forms.layout.FormLayout;

import netapp.sumo.toolkit.gui.form.field.CheckBoxField;
import netapp.sumo.toolkit.gui.form.field.DateChooserField;
import netapp.sumo.toolkit.gui.form.field.TextField;

class FormFieldsTest {

    @Test
    void aGridWithSpacingLaysOutItsRowsWithAGapBetween() {
        GridPanel grid = new GridPanel("pref");
        grid.setGridSpacing(true);
        grid.addRow(new JLabel("one"));
        grid.addRow(new JLabel("two"));
        // The row count is read after a preferred size request has laid the grid out.
        grid.getPreferredSize();
        assertEquals(5, ((FormLayout) grid.getLayout()).getRowCount());   // pref,6dlu,pref,6dlu,pref
    }

    @Test
    void aDateChooserSelectsAMinuteBelowTenAndTellsOfADatePickedInItsChooser() {
        // The last two arguments are hour 13 and minute 5. The minute is below ten, and the
        // field's date must still carry exactly minute 5.
        DateChooserField field = new DateChooserField("When", "yyyy-MM-dd", true, new Date(), 13, 5);
        Calendar chosen = Calendar.getInstance();
        chosen.setTime(field.getDate());
        assertEquals(5, chosen.get(Calendar.MINUTE));

        List<Object> heard = new ArrayList<>();
        field.addChangeListener(e -> heard.add(e.getSource()));
        // Moves to day 20, or to 21 if it is already 20, so the chosen date really changes and one
        // change event is expected.
        chosen.set(Calendar.DAY_OF_MONTH, chosen.get(Calendar.DAY_OF_MONTH) == 20 ? 21 : 20);
        field.getDateChooser().setDate(chosen.getTime());
        assertEquals(1, heard.size());
        assertEquals(chosen.getTime(), field.getDate());

        DateChooserField twelveHour = new DateChooserField("When", "yyyy-MM-dd", false);
        // In 12-hour mode both midnight, hour 0, and noon, hour 12, show "12" in the hours box.
        // The date read back must still match, so AM and PM are kept apart.
        for (int hour : new int[] {0, 12}) {
            chosen.set(Calendar.HOUR_OF_DAY, hour);
            // Seconds and milliseconds are cleared so the round-tripped date can equal the one
            // set.
            chosen.set(Calendar.SECOND, 0);
            chosen.set(Calendar.MILLISECOND, 0);
            twelveHour.setDate(chosen.getTime());
            assertEquals("12", twelveHour.getHoursChooser().getSelectedItem());
            assertEquals(chosen.getTime(), twelveHour.getDate());
        }
    }

    @Test
    void aCheckBoxTellsItsOwnFocusListeners() throws Exception {
        CheckBoxField field = new CheckBoxField("Enabled", true);
        List<Object> heard = new ArrayList<>();
        // The listener goes on the inner component, not on the field panel, and should hear one
        // focus gain.
        field.getComponent().addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                heard.add(e);
            }
        });
        JFrame frame = new JFrame();
        frame.getContentPane().add(field);
        frame.pack();
        frame.setVisible(true);
        try {
            SwingUtilities.invokeAndWait(() -> field.getComponent().requestFocus());
            // Focus arrives asynchronously, so this polls every 50 ms for up to 40 tries, about 2
            // seconds.
            for (int ii = 0; ii < 40 && heard.isEmpty(); ii++) {
                Thread.sleep(50);
            }
            assertEquals(1, heard.size());
        } finally {
            frame.dispose();
        }
    }

    @Test
    void aPressThatIsThePopupTriggerShowsTheEditMenu() throws Exception {
        TextField field = new TextField("Name", "text", 10);
        JTextComponent text = field.getTextComponent();
        JFrame frame = new JFrame();
        frame.getContentPane().add(field);
        frame.pack();
        frame.setVisible(true);
        try {
            // A right-button press with the popup-trigger flag set, sent straight to the text
            // component on the event thread.
            SwingUtilities.invokeAndWait(() -> text.dispatchEvent(new MouseEvent(text, MouseEvent.MOUSE_PRESSED,
                0, 0, 5, 5, 1, true, MouseEvent.BUTTON3)));
            // A non-empty selected path means a popup menu is open.
            assertTrue(MenuSelectionManager.defaultManager().getSelectedPath().length > 0);
        } finally {
            frame.dispose();
        }
    }
}
