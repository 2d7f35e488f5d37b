/*
 * Checks that the schedule panel enables only the inputs a schedule string uses, and that an hour
 * of 0 is formatted as 12 AM.
 */
package netapp.sumo.toolkit.gui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JComboBox;
import javax.swing.JSpinner;

import org.junit.jupiter.api.Test;

class TaskSchedulePanelTest {

    /**
     * Counts enabled spinners and combo boxes at any depth by recursing into every child
     * container, including spinners and combo boxes themselves.
     */
    static int countEnabledInputs(Container container) {
        int count = 0;
        for (Component comp : container.getComponents()) {
            if ((comp instanceof JSpinner || comp instanceof JComboBox) && comp.isEnabled()) {
                count++;
            }
            if (comp instanceof Container) {
                count += countEnabledInputs((Container) comp);
            }
        }
        return count;
    }

    @Test
    void aWeeklyScheduleAfterAnHourlyOneEnablesHourAndDay() {
        TaskSchedulePanel panel = new TaskSchedulePanel();
        // With "*" in the last two fields only one input is enabled; "(5 3 2)" fills them and
        // enables three, and the string comes back unchanged.
        panel.setSchedule("(5 * *)");
        assertEquals(1, countEnabledInputs(panel));
        panel.setSchedule("(5 3 2)");
        assertEquals(3, countEnabledInputs(panel));
        assertEquals("(5 3 2)", panel.getSchedule());
    }

    @Test
    void midnightReadsAsTwelveAm() {
        // The formatted text is also the failure message, so a failure shows what was produced.
        assertTrue(TaskSchedulePanel.formatSchedule("(05 0 *)").contains("12:05 AM"),
            TaskSchedulePanel.formatSchedule("(05 0 *)"));
    }
}
