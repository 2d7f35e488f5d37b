package netapp.sumo.toolkit.gui.util;

import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;

public abstract class TreeChooserNode extends DefaultMutableTreeNode
{
	private boolean _childrenPopulated;
	protected String _id;
	private ImageIcon _icon;

	/**
	 * Base class for tree chooser nodes. Keeps track of whether the children
	 * of the node have been populated, but does not do much else.
	 * 
	 * @param id
	 *            Identifier of this node.
	 */
	public TreeChooserNode(String id)
	{
		super(id);
		_id = id;
	}

	/**
	 * Populate the child nodes of this node. This method will get the list of
	 * children by calling getChildren and then add them to this parent node.
	 */
	public final void populateChildren()
	{
		if (!_childrenPopulated)
		{
			// Children are added only once; later calls do nothing even if getChildren would now
			// return different children.
			Vector children = getChildren();
			for (int i = 0; i < children.size(); i++)
			{
				// Each element must be a DefaultMutableTreeNode, or the cast throws
				// ClassCastException and the populated flag stays false.
				add((DefaultMutableTreeNode) children.elementAt(i));
			}
			// Set only after every child is added, so a failure partway lets a later call retry
			// and add the earlier children a second time.
			_childrenPopulated = true;
		}
	}

	/**
	 * Returns the identifier of this node.
	 * 
	 * @return The identifier this node was created with.
	 */
	public String getId()
	{
		return _id;
	}

	/**
	 * Get's the icon for this node
	 */
	public ImageIcon getIcon()
	{
		return _icon;
	}

	/**
	 * Sets the icon for this node
	 */
	public void setIcon(ImageIcon icon)
	{
		_icon = icon;
	}

	/**
	 * This method should return a vector of MutableTreeNodes that represent
	 * each of the children of this node. When this object populates it's
	 * children, it will call this method and the add each of the children
	 * returned from this method.
	 */
	public abstract Vector getChildren();

	/**
	 * This method will tell whether the node is selectable or not. A
	 * non-selectable node may still have children.
	 */
	public abstract boolean isNodeSelectable();
}
