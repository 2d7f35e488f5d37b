package netapp.sumo.toolkit.gui.tree;

import java.util.Enumeration;

import javax.swing.tree.DefaultTreeModel;

import netapp.sumo.toolkit.gui.node.PresentationNode;

/**
 * <p>The <code>SumoTreeModel</code> is a lightweight tree model whose nodes are
 * PresentationNodes.</p>
 */
public class SumoTreeModel extends DefaultTreeModel
{
    /**
     * Create a new instance of SumoTreeModel
     */
    public SumoTreeModel()
    {
        // An empty PresentationNode root keeps getRootNode from ever returning null before
        // setRootNode is called.
        super(new PresentationNode());
    }

    /**
     * Create the SumoTreeModel
     * @param root the root of the tree to assign to this model
     */
    public SumoTreeModel(PresentationNode root)
    {
        super(root);
    }

    /**
     * @return the root node for this model
     */
    public PresentationNode getRootNode()
    {
        return (PresentationNode) getRoot();
    }

    /**
     * Set the node to use as the root of the tree model.
     */
    public void setRootNode(PresentationNode root)
    {
        // setRoot rebuilds the whole tree; callers should expect a structure-changed event rather
        // than per-node events.
        setRoot(root);
    }

    /**
     * Add the specified node at the specified index in the parent node.
     */
    public void addNode(PresentationNode parent, PresentationNode child, int index)
    {
        insertNodeInto(child, parent, index);
    }

    /**
     * Add the specified node in order to the parent.
     */
    public void addNode(PresentationNode parent, PresentationNode child)
    {
        // Compute the insert index.  Nothing special at the moment, just insert alphabetically
        Enumeration children = parent.children();
        // Insertion keeps children sorted by name ignoring case, assuming they are already sorted.
        // New children go before the first equal name: inserting "b" into [a, B, c] gives index 1.
        int index = 0;
        while (children.hasMoreElements())
        {
            PresentationNode node = (PresentationNode) children.nextElement();
            if (child.getName().compareToIgnoreCase(node.getName()) <= 0)
                break;
            index++;
        }
        insertNodeInto(child, parent, index);
    }

    /**
     * Remove the specified nodes from their parents
     */
    public void removeNodes(PresentationNode[] nodes)
    {
        // Each removal fires its own event; a null entry or a node without a parent fails partway
        // and leaves earlier removals done.
        for (int ii = 0; ii < nodes.length; ii++)
            removeNodeFromParent(nodes[ii]);
    }
}
