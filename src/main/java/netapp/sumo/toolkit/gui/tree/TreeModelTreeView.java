/*
 * A JTree view that shares its owning STreeComponent's selection model, paints transparently with
 * SumoTreeCellRenderer and wraps each root node in a DefaultTreeModel.
 */
package netapp.sumo.toolkit.gui.tree;

import java.awt.Point;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import netapp.sumo.toolkit.gui.STreeComponent;
import netapp.sumo.toolkit.gui.node.PresentationNode;

public class TreeModelTreeView extends JTree implements TreeModelView {

    private STreeComponent _stree;

    public TreeModelTreeView(STreeComponent stree) {
	_stree = stree;
	setSelectionModel(_stree.getTreeSelectionModel());
	setOpaque(false);
	setCellRenderer(new SumoTreeCellRenderer());
	// A row height of 0 lets each row take its height from the renderer.
	setRowHeight(0);
	setSelectionModel(_stree.getTreeSelectionModel());
    }

    public PresentationNode getNodeAt(Point point) {
	// getPathForLocation returns null off any row, so the -1 check comes first.
	if (getRowForLocation(point.x, point.y) == -1)
	    return null;
	TreePath path = getPathForLocation(point.x, point.y);
	return (PresentationNode) path.getLastPathComponent();
    }

    public void setRootNode(PresentationNode rootNode) {
	setModel(new DefaultTreeModel(rootNode));
    }
}
