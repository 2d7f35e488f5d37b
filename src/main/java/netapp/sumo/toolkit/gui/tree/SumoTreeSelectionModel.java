/*
 * Converts between PresentationNodes and the TreePaths that DefaultTreeSelectionModel stores, so
 * callers can select, add, remove and query nodes directly. Each method builds a path from the
 * root down to the node and passes it to the matching path-based method.
 */
package netapp.sumo.toolkit.gui.tree;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

import netapp.sumo.toolkit.gui.node.PresentationNode;

// Unsynchronized tree-selection model that has convenience methods for working with
// presentation nodes

public class SumoTreeSelectionModel extends DefaultTreeSelectionModel
{
    public PresentationNode[] getSelectionNodes()
    {
        TreePath[] paths = getSelectionPaths();
        // No selection gives an empty array rather than null, so callers can loop without a check.
        if (paths == null)
            return new PresentationNode[0];

        PresentationNode[] nodes = new PresentationNode[paths.length];
        for (int ii = 0; ii < paths.length; ii++)
        {
            // Each selected path is assumed to end in a PresentationNode; any other node type
            // throws ClassCastException.
            nodes[ii] = (PresentationNode) paths[ii].getLastPathComponent();
        }

        return nodes;
    }

    public void setSelectionNodes(PresentationNode[] nodes)
    {
        if (nodes == null)
        {
            // A null array clears the selection.
            setSelectionPaths(null);
            return;
        }

        TreePath[] paths = new TreePath[nodes.length];
        for (int ii = 0; ii < nodes.length; ii++)
        {
            DefaultMutableTreeNode node = nodes[ii];
            // getPath lists the nodes from the root down to this node, so the new path compares
            // equal to the path the tree itself uses.
            paths[ii] = new TreePath(node.getPath());
        }
        setSelectionPaths(paths);
    }
    
    public void setSelectionNode(PresentationNode node)
    {
        TreePath path = new TreePath(node.getPath());
        setSelectionPath(path);
    }
    
    public void removeSelectionNode(PresentationNode node)
    {
        TreePath path = new TreePath(node.getPath());
        removeSelectionPath(path);
    }
    
    public void addSelectionNode(PresentationNode node)
    {
        TreePath path = new TreePath(node.getPath());
        addSelectionPath(path);
    }

    public boolean isNodeSelected(PresentationNode node)
    {
        TreePath path = new TreePath(node.getPath());
        // A freshly built path works here because TreePath equality compares the path components,
        // not the object.
        return isPathSelected(path);
    }
}
