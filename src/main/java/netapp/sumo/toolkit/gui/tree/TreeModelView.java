/*
 * Contract shared by the tree and tree-table views: find the node under a point, and install a
 * root node.
 */
package netapp.sumo.toolkit.gui.tree;

import java.awt.Point;

import netapp.sumo.toolkit.gui.node.PresentationNode;

public interface TreeModelView {

    public PresentationNode getNodeAt(Point point);

    public void setRootNode(PresentationNode rootNode);
}
