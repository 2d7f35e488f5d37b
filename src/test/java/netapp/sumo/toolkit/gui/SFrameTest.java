/*
 * Tests that SFrames opened one after another are placed in a cascade and titled from the app's
 * product name. The wait cursor is turned on and off for every open frame together. Closing one
 * frame through the Close action leaves the others open and lowers the manager's count.
 */
package netapp.sumo.toolkit.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import netapp.sumo.toolkit.SumoApp;
import netapp.sumo.toolkit.actions.FileActions;

class SFrameTest {

    static class Console extends SumoApp {
        public String getProductName() {
            return "Test Console";
        }
    }

    static class Frame extends SFrame {
        protected String getFrameTitle() {
            return "Storage";
        }
    }

    @Test
    void framesOpenInCascadeShareTheWaitCursorAndCloseOneAtATime() throws Exception {
        // Creates the app whose product name begins every frame title, as the title assertion
        // expects.
        new Console();
        LookAndFeel.setLookAndFeel();
        Frame[] frames = new Frame[2];
        // Frames are made, sized and shown on the event thread, and the test waits for that before
        // reading their positions.
        SwingUtilities.invokeAndWait(() -> {
            for (int ii = 0; ii < frames.length; ii++) {
                frames[ii] = new Frame();
                frames[ii].setSize(300, 200);
                frames[ii].setVisible(true);
            }
        });
        assertEquals("Test Console - Storage", frames[0].getTitle());
        Point first = frames[0].getLocation();
        // The second frame is placed 30 pixels right of and 30 below the first.
        assertEquals(new Point(first.x + 30, first.y + 30), frames[1].getLocation());

        // Turning the wait cursor on shows the glass pane of every open frame, and turning it off
        // hides all of them.
        SFrame.setWaitCursorVisible(this, true);
        assertTrue(frames[0].getGlassPane().isVisible() && frames[1].getGlassPane().isVisible());
        SFrame.setWaitCursorVisible(this, false);
        assertFalse(frames[0].getGlassPane().isVisible() || frames[1].getGlassPane().isVisible());

        FileActions.createCloseAction(frames[1]).fireActionPerformed();
        // The close may finish later, so this polls every 50 ms for up to 100 tries, about 5
        // seconds, until the frame stops being displayable.
        for (int ii = 0; ii < 100 && frames[1].isDisplayable(); ii++) {
            Thread.sleep(50);
        }
        assertFalse(frames[1].isDisplayable());
        // Only the first frame should still be counted as open.
        assertEquals(1, SFrameManager.getInstance().getOpenFrameCount());
        assertTrue(frames[0].isShowing());
    }
}
