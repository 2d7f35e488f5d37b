/*
 * A section panel with a divider strip and a contents area laid out by TableLayout. The
 * orientation chosen at construction decides whether the divider sits above the contents
 * (vertical) or to their left (horizontal). The divider is the only resize control it reports, and
 * it reports no maximize controls. The divider's preferred size also serves as the section's
 * minimum size, so disabling the resize control shrinks both to zero. setDivider and setContents
 * replace any component previously placed in their cell. main shows a frame holding a vertical
 * DividedPane with three bordered labels sized 0.33, 0.33 and 0.34.
 */
package netapp.sumo.toolkit.gui.pane;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;

import netapp.sumo.toolkit.gui.SPanel;

public class ResizableSection extends SPanel implements PaneSection {
    private JComponent _divider;
    private JComponent _contents;
    private boolean _isVertical;
    /**
     * The divider size recorded by setDividerSize; setResizeControlEnabled(true) restores it after
     * a disable has zeroed the divider.
     */
    private Dimension _dividerSize;
    
    public ResizableSection(boolean isVertical) {
        _isVertical = isVertical;
        
        /*
         * Set up the layout
         */
        if (_isVertical) {
            // One filling column; the first row takes the divider's preferred height and the
            // second row gets all remaining height for the contents.
            double[][] vertConstraints = { { TableLayout.FILL },
                                           { TableLayout.PREFERRED, TableLayout.FILL } };

            setLayout(new TableLayout(vertConstraints));
        } else {
            // The mirror image: the first column takes the divider's preferred width and the
            // contents fill the rest.
            double[][] horzConstraints = { { TableLayout.PREFERRED, TableLayout.FILL },
                                           { TableLayout.FILL } };

            setLayout(new TableLayout(horzConstraints));
        }
        
        JLabel label = new JLabel();
        // Must run before setDividerSize, which dereferences _divider.
        setDivider(label);
        setDividerSize(3);
    }
    
    public void setDivider(JComponent divider) {
        // Removes the old divider first so two components never share cell 0,0.
        if (_divider != null) {
            remove(_divider);
        }
        
        _divider = divider;
        
        int cursor;
        if (_isVertical) {
            // The resize cursor matches the drag direction: vertical sections resize up and down,
            // horizontal ones left and right.
            cursor = Cursor.N_RESIZE_CURSOR;
        } else {
            cursor = Cursor.E_RESIZE_CURSOR;
        }
        
        _divider.setCursor(Cursor.getPredefinedCursor(cursor));
        add(_divider, "0,0");
    }
    
    public void setDividerSize(int size) {
        // The size is square because only one axis counts: a vertical layout reads only the height
        // of the preferred row, a horizontal one only the width; size 3 gives 3x3.
        _divider.setPreferredSize(new Dimension(size, size));
        // Stores the size as the divider reports it, rather than the requested value, for later
        // restoring.
        _dividerSize = _divider.getPreferredSize();
    }
    
    public void setContents(JComponent contents) {
        if (_contents != null) {
            remove(_contents);
        }
        
        _contents = contents;
        
        if (_isVertical) {
            // Cells are "column,row": vertical contents go below the divider at 0,1, horizontal
            // ones to its right at 1,0.
            add(_contents, "0,1");
        } else {
            add(_contents, "1,0");
        }
    }
    
    public JComponent getContents() {
        return _contents;
    }
    
    /**
     * The contents contribute nothing, so a section can be squeezed down to its divider alone.
     */
    public Dimension getMinimumSize() {
        return _divider.getPreferredSize();
    }
    
    /*
     *  PaneSection support methods
     */
    // Maximize won't affect the divider
    public List getMaximizeControls() {
        // A fresh list on each call, so subclasses can append to it without affecting other
        // callers.
        return new ArrayList();
    }
    
    // Only divider is a resize widget
    public List getResizeControls() {
        // Also freshly built, so appending by a subclass leaves the divider first in the list.
        List list = new ArrayList();
        list.add(_divider);
        
        return list;
    }
    
    public void setResizeControlEnabled(boolean isEnabled) {
        if (isEnabled) {
            _divider.setPreferredSize(_dividerSize);
        } else {
            // Disabling collapses the divider to 0x0 but keeps _dividerSize, so a later enable
            // restores the original size.
            _divider.setPreferredSize(new Dimension(0, 0));
        }
        
        setMinimumSize(_divider.getPreferredSize());
    }
    
    /**
     * Contents stay in this panel's own layout, so there is nothing to put back.
     */
    public void reattachContents() {
        // Do nothing
    }
    
    /**********************************************************************
     *  Convenience methods for testing
     *********************************************************************/
    public static void main(String[] args) {
        // Fractions 0.33 + 0.33 + 0.34 add up to 1.0, covering the whole pane.
        DividedPane dividedPane = new DividedPane(DividedPane.VERTICAL_ORIENTATION);
        dividedPane.setPreferredSize(new Dimension(300, 300));
        
        // Add first section
        JLabel label = new JLabel("Contents for Section 1");
        label.setBorder(BorderFactory.createLineBorder(Color.black));
        dividedPane.addSection(label);
        dividedPane.setSectionSize(label, 0.33);
        
        // Add second section
        label = new JLabel("Contents for Section 2");
        label.setBorder(BorderFactory.createLineBorder(Color.black));
        dividedPane.addSection(label);
        dividedPane.setSectionSize(label, 0.33);
        
        // Add third section
        label = new JLabel("Contents for Section 3");
        label.setBorder(BorderFactory.createLineBorder(Color.black));
        dividedPane.addSection(label);
        dividedPane.setSectionSize(label, 0.34);
        
        JFrame frame = new JFrame();
        frame.getContentPane().add(dividedPane);
        frame.pack();
        frame.setVisible(true);
    }
    
}
