/*
 * Extends the vertical resizable section with a title bar. The parent's contents cell holds an
 * inner panel whose first row is a title label and whose second row holds the caller's contents.
 * The title is reported as a maximize control and, after the divider, as a resize control. Its
 * border reacts to mouse hover, press and release like a button. The minimum size stacks the title
 * and the inner panel's insets under the 1-pixel divider. reattachContents puts the stored
 * contents back into the inner panel.
 */
package netapp.sumo.toolkit.gui.pane;

import info.clearthought.layout.TableLayout;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.border.Border;

import netapp.sumo.toolkit.gui.SPanel;
import netapp.sumo.toolkit.gui.border.LoweredBorder;
import netapp.sumo.toolkit.gui.border.RaisedActiveBorder;
import netapp.sumo.toolkit.gui.border.RaisedBorder;

public class ResizableTitledSection extends ResizableSection {
    private TitleButton _title;
    /**
     * Shadows the parent's field: the parent's copy holds _panel, while this one holds the
     * caller's component inside _panel.
     */
    private JComponent _contents;
    private SPanel _panel;
    
    public ResizableTitledSection() {
        // Always vertical, so the divider sits above the title.
        super(true);
        
        // Replaces the 3-pixel divider set by the parent constructor; the stored divider size
        // becomes 1x1.
        setDividerSize(1);
        
        _panel = new SPanel();
        
        double[][] constraints = { { TableLayout.FILL },
                                   { TableLayout.PREFERRED, TableLayout.FILL } };
        _panel.setLayout(new TableLayout(constraints));
        
        _title = new TitleButton();
        _panel.add(_title, "0,0");
        
        // Use super.setContents to avoid placing contents directly
        super.setContents(_panel);
    }
    
    public void setTitle(String text) {
        _title.setText(text);
    }
    
    /**
     * Example: a 1x1 divider, an 80x20 title and zero insets give a height of 1+20=21 and a width
     * of 80, because the width is replaced rather than added.
     */
    public Dimension getMinimumSize() {
        Dimension titleDim = _title.getPreferredSize();
        // Copied so the parent's result is not modified in place.
        Dimension dim = new Dimension(super.getMinimumSize());
        Insets insets = _panel.getInsets();
        dim.height += titleDim.height + insets.top + insets.bottom;
        dim.width = titleDim.width + insets.left + insets.right;
        return dim;        
    }
    
    /**
     * Overridden so the caller's contents go into row 1 of the inner panel instead of replacing
     * _panel in the parent's cell.
     */
    public void setContents(JComponent contents) {
        if (_contents != null) {
            _panel.remove(_contents);
        }
        
        _contents = contents;
        _panel.add(_contents, "0,1");
    }
    
    public List getMaximizeControls() {
        // The parent's list is freshly built and empty, so the result holds only the title.
        List list = super.getMaximizeControls();
        list.add(_title);
        
        return list;
    }
    
    public List getResizeControls() {
        // The order is the divider first, then the title.
        List list = super.getResizeControls();
        list.add(_title);
        
        return list;
    }
    
    public void reattachContents() {
        // Relies on setContents having stored a component; Swing's add also takes it out of any
        // other parent it was moved to meanwhile.
        _panel.add(_contents, "0,1");
    }
    
    /**
     * A label made to look like a button by swapping borders on mouse events.
     */
    private class TitleButton extends JLabel {
        private Border _activeBorder;
        private Border _inactiveBorder;
        private Border _pressedBorder;
        private Border _currentBorder;
        
        TitleButton() {
            _activeBorder = new RaisedActiveBorder(2, 3, 3, 3);
            _inactiveBorder = new RaisedBorder(2, 3, 3, 3);
            _pressedBorder = new LoweredBorder(2, 3, 3, 3);
            
            // _currentBorder holds the resting look (inactive or pressed) that exit restores; the
            // active border shows only while the pointer hovers.
            _currentBorder = _inactiveBorder;
            
            setBorder(_currentBorder);
        }
        
        protected void processMouseEvent(MouseEvent e) {
            switch (e.getID()) {
                // Clicks change nothing visually; listeners still get them through the super call.
                case MouseEvent.MOUSE_CLICKED:
                    break;
                case MouseEvent.MOUSE_PRESSED:
                    _currentBorder = _pressedBorder;
                    setBorder(_currentBorder);
                    break;
                case MouseEvent.MOUSE_RELEASED:
                    // Release always returns to the inactive look, so the hover highlight comes
                    // back only on the next enter.
                    _currentBorder = _inactiveBorder;
                    setBorder(_currentBorder);
                    break;
                case MouseEvent.MOUSE_ENTERED:
                    setBorder(_activeBorder);
                    setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                    break;
                case MouseEvent.MOUSE_EXITED:
                    // If the button is still held when the pointer leaves, this restores the
                    // pressed border.
                    setBorder(_currentBorder);
                    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    break;
                case MouseEvent.MOUSE_DRAGGED:
                    setBorder(_pressedBorder);
                    break;
            }
            
            // Always forwarded, so listeners registered on the label still receive every event.
            super.processMouseEvent(e);
        }
    }
    
    /**********************************************************************
     *  Convenience methods for testing
     *********************************************************************/
    public static void main(String[] args) {
        // Three titled sections on a 300x300 pane, each carrying a label as its contents.
        DividedPane dividedPane = new DividedPane();
        dividedPane.setPreferredSize(new Dimension(300, 300));
        
        // Add first ResizableSection
        ResizableTitledSection section = new ResizableTitledSection();
        section.setTitle("Section 1");
        section.setContents(new JLabel("Contents for Section 1"));
        dividedPane.addSection(section);
        
        // Add second ResizableSection
        section = new ResizableTitledSection();
        section.setTitle("Section 2");
        section.setContents(new JLabel("Contents for Section 2"));
        dividedPane.addSection(section);
        
        // Add third ResizableSection
        section = new ResizableTitledSection();
        section.setTitle("Section 3");
        section.setContents(new JLabel("Contents for Section 3"));
        dividedPane.addSection(section);
        
        JFrame frame = new JFrame();
        frame.getContentPane().add(dividedPane);
        frame.pack();
        frame.setVisible(true);
    }
}
