/*
 * Checks that a LogDescWindow built with a null parent log window still shows a user event, with
 * the message in its first label and the priority text that LogWindow.getText gives in its second.
 */
package netapp.sumo.toolkit.event;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class LogDescWindowTest {

    @Test
    void theDetailsOfAnEventShowWithoutAnyLogWindow() {
        LogDescWindow window = new LogDescWindow(null, new UserLogEvent(PriorityEvent.PRI_WARNING, "Watch out"));
        JLabel message = (JLabel) window.getContentPane().getComponent(0);
        assertEquals("Watch out", message.getText());
        assertEquals(LogWindow.getText(PriorityEvent.PRI_WARNING), ((JLabel) window.getContentPane().getComponent(1)).getText());
        window.dispose();
    }
}
