/*
 * Draws each tree cell as a label that shows a PresentationNode's name, icon and enabled state, or
 * any other value's text. The one renderer instance is reused for every cell, so
 * getTreeCellRendererComponent resets the border, colors and content on each call before it picks
 * selection colors by whether the tree holds permanent focus.
 */
package netapp.sumo.toolkit.gui.tree;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import netapp.sumo.toolkit.gui.LookAndFeel;
import netapp.sumo.toolkit.gui.node.PresentationNode;
import netapp.sumo.toolkit.gui.util.ColorUtil;
import netapp.sumo.toolkit.gui.util.Focus;

/**
 * This object is used as the cell renderer in a JTree, and handles the drawing of
 * PresentationNodes in the JTree.
 */
public class SumoTreeCellRenderer extends DefaultTreeCellRenderer
{
    /**
     * Background last read from the tree by resetColors; it replaces the non-selection background
     * only when it is not null.
     */
    private Color _backgroundColor;
    
    /**
     * Create a new instance of SumoTreeCellRenderer
     */
    public SumoTreeCellRenderer()
    {
    }

    protected void setValue(PresentationNode node)
    {
        setText(node.getName());
        setIcon(node.getSmallIcon());
        setEnabled(node.isEnabled());
    }

    /**
     * Used for a selected cell while the tree owns permanent focus: selection text color over the
     * focused selection background.
     */
    protected void setSelectionWithFocusDecorations()
    {
        setForeground(getTextSelectionColor());
        setBackgroundSelectionColor(LookAndFeel.getSelectionWithFocusColor());
    }

    /**
     * Used for a selected cell without focus: the text keeps the non-selection color and only the
     * background changes.
     */
    protected void setSelectionWithoutFocusDecorations()
    {
        setForeground(getTextNonSelectionColor());
        setBackgroundSelectionColor(LookAndFeel.getSelectionWithoutFocusColor());
    }

    private void resetColors(Component comp)
    {
        _backgroundColor = ColorUtil.getBackgroundColor(comp);
        // With no color from ColorUtil, the previous non-selection background stays in place.
        if (_backgroundColor != null)
        {
            setBackgroundNonSelectionColor(_backgroundColor);
        }
    }

    /**
     * Overridden method to handle rendering JTree cells
     * 
     * This method does not call its super version.
     */
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf,
        int row, boolean hasFocus)
    {
        // These inherited fields are set by hand because the super method is not called.
        selected = sel;
        this.hasFocus = hasFocus;

        resetColors(tree);
        // Default text color; the selection branch below overrides it for selected cells.
        setForeground(getTextNonSelectionColor());

        // Reset the border to the default.
        setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        
        if (value instanceof PresentationNode)
        {
            PresentationNode node = (PresentationNode) value;
            setValue(node);
        }
        else
        {
            // Any other value shows its toString text, and the icon is cleared so one from an
            // earlier cell is not carried over.
            setText(value.toString());
            setIcon(null);
        }
            
        if (sel)
        {
            if (Focus.isPermanentFocusOwner(tree))
                setSelectionWithFocusDecorations();
            else
                setSelectionWithoutFocusDecorations();
        }
        
        return this;
    }
}
