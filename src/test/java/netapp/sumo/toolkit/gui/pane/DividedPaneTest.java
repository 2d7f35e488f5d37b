/*
 * Tests that maximising the first of three sections in a DividedPane lays out the last one at its
 * minimum height, even when the pane's border has a bottom inset of 30 pixels.
 */
package netapp.sumo.toolkit.gui.pane;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import org.junit.jupiter.api.Test;

import netapp.sumo.toolkit.gui.LookAndFeel;

class DividedPaneTest {

    DividedPane _pane = new DividedPane();
    ResizableTitledSection[] _sections = new ResizableTitledSection[3];
    JFrame _frame = new JFrame();

    void open() throws Exception {
        LookAndFeel.setLookAndFeel();
        SwingUtilities.invokeAndWait(() -> {
            for (int ii = 0; ii < _sections.length; ii++) {
                _sections[ii] = new ResizableTitledSection();
                _sections[ii].setTitle("Section " + ii);
                _sections[ii].setContents(new JLabel("Contents " + ii));
                _pane.addSection(_sections[ii]);
            }
            _frame.getContentPane().add(_pane);
            _frame.setSize(300, 400);
            _frame.setVisible(true);
        });
    }

    /**
     * Runs a step on the event thread, then validates the frame in a second call so the new layout
     * is in place before heights are read.
     */
    void run(Runnable step) throws Exception {
        SwingUtilities.invokeAndWait(step);
        SwingUtilities.invokeAndWait(() -> _frame.validate());
    }

    @Test
    void maximisingLeavesTheLastSectionItsMinimumAboveABottomInset() throws Exception {
        // The 30-pixel bottom inset must be left out of the space the sections share.
        _pane.setBorder(new EmptyBorder(0, 0, 30, 0));
        open();
        run(() -> _pane.maximizeSection(_sections[0]));
        // After the first section takes the room, the last section should be exactly its minimum
        // height.
        assertEquals(_sections[2].getMinimumSize().height, _sections[2].getHeight());
        _frame.dispose();
    }
}
