/*
 * Draws table cells as a label with three pixels of left padding. Unselected rows get alternating
 * backgrounds, and selected rows get colours chosen by whether the table is the permanent focus
 * owner. Selection and foreground colours are read from UIManager when each renderer is created,
 * so a renderer keeps the colours that were current at that time. The getters and
 * setSelectionColors are protected, so a subclass can change colours by overriding them.
 */
package netapp.sumo.toolkit.gui.table;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

import netapp.sumo.toolkit.gui.LookAndFeel;
import netapp.sumo.toolkit.gui.node.PresentationNode;
import netapp.sumo.toolkit.gui.util.Focus;

public class SumoTableCellRenderer extends DefaultTableCellRenderer {
    private Color _selectionForeground = (Color) UIManager.get("Table.selectionForeground");
    private Color _selectionBackground = (Color) UIManager.get("Table.selectionBackground");
    private Color _nonSelectionForeground = (Color) UIManager.get("Table.foreground");

    
    public SumoTableCellRenderer() {
        setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 0));
    }
    
    
    protected Color getSelectionForeground() {
        return _selectionForeground;
    }
    
    
    protected Color getSelectionBackground() {
        return _selectionBackground;
    }
    
    
    protected Color getNonSelectionForeground() {
        return _nonSelectionForeground;
    }
    

    /**
     * With focus it uses the look-and-feel selection colours; without focus it uses the normal
     * foreground on LookAndFeel's colour for a selection without focus.
     */
    protected void setSelectionColors(boolean hasFocus) {
        if(hasFocus) {
            setForeground(getSelectionForeground());
            setBackground(getSelectionBackground());
        } else {
            setForeground(getNonSelectionForeground());
            setBackground(LookAndFeel.getSelectionWithoutFocusColor());
        }
    }
    
    
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column) {
        if(isSelected) {
            setSelectionColors(Focus.isPermanentFocusOwner(table));
        } else {
            setForeground(getNonSelectionForeground());
            
            // Row 0, 2, 4 use the table background and rows 1, 3, 5 the alternate colour, counted
            // by view row, so the stripes stay in place after sorting.
            if((row % 2) == 0 ) {
                setBackground(table.getBackground());
            }  else {
                setBackground(LookAndFeel.getAlternateTableRowColor());
            }
        }
        
        // The same label is returned for every cell, so setValue must reset text, icon and enabled
        // state on each call or values from the last cell painted would show through.
        this.setValue(value);
    
        return this;
    }
    
   
    protected void setValue(Object value) {
        // Enabled unless a disabled node says otherwise, so a disabled node leaves no later cell
        // looking disabled.
        setEnabled(true);
        if(value instanceof PresentationNode) {
            PresentationNode node = (PresentationNode) value;
            setText(node.getName());
            setIcon(node.getSmallIcon());
            setEnabled(node.isEnabled());
        } else if(value instanceof ImageIcon) {
            setText("");
            setIcon((ImageIcon) value);
        } else {
            // Null shows as empty text, and the icon is cleared so an icon from an earlier cell
            // does not remain.
            if(value != null) {
                setText(value.toString());
            } else {
                setText("");
            }
            
            setIcon(null);
        }
    }
}
