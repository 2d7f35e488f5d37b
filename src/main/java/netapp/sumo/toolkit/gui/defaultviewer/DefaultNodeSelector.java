/*
 * Base for tree selectors: it hides the root node, removes the scroll pane border and makes the
 * panel transparent. Its renderer keeps the unselected text and background colours for a node
 * selected without focus. Such a node is marked only by a one-pixel line in the focus selection
 * colour.
 */
package netapp.sumo.toolkit.gui.defaultviewer;

import javax.swing.BorderFactory;

import netapp.sumo.toolkit.gui.LookAndFeel;
import netapp.sumo.toolkit.gui.tree.SumoTreeCellRenderer;
import netapp.sumo.toolkit.gui.tree.TreeModelNodeSelector;

/**
 * Sets the root node invisible.
 */
public abstract class DefaultNodeSelector extends TreeModelNodeSelector {
    public DefaultNodeSelector() {
        setRootVisible(false);
        getScrollPane().setBorder(BorderFactory.createEmptyBorder());
        setCellRenderer(new CellRenderer());
        setOpaque(false);
    }

    private class CellRenderer extends SumoTreeCellRenderer {
        protected void setSelectionWithoutFocusDecorations() {
            setForeground(getTextNonSelectionColor());
            setBackgroundSelectionColor(getBackgroundNonSelectionColor());
            setBorder(BorderFactory.createLineBorder(LookAndFeel.getSelectionWithFocusColor(), 1));
        }  
    }
}
