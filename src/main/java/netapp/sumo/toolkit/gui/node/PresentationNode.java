package netapp.sumo.toolkit.gui.node;

import java.util.Vector;

/**
 * This is a node (DefaultMutableTreeNode) subclass for use in the presentation
 * layer.  It contains an icon and as we find other common things for GUI components
 * to use, we can add them here.
 *
 * @see javax.swing.tree.DefaultMutableTreeNode
 */
public class PresentationNode extends javax.swing.tree.DefaultMutableTreeNode {
	private javax.swing.ImageIcon _largeIcon, _smallIcon;
	private String _name, _htmlDesc;
	private boolean _isEnabled;

	/**
	 * Default constructor
	 */
	public PresentationNode() {
		initialize();
	}

	/**
	 * Construct and provide name to be used for this node.
	 *
	 * @param name Display name for this node
	 */
	public PresentationNode(String name) {
		initialize();
		setName(name);
	}

	/**
	 * Common constructor initialization.
	 */
	private void initialize() {
		// Subclasses that override setEnabled are called here before their own fields are
		// initialized.
		setEnabled(true);
	}

	public String toString() {
		// Returns null when no name is set.
		return getName();
	}

	/**
	 * @return Display name for this node
	 */
	public String getName() {
		return _name;
	}

	/**
	 * Set the display name of this node
	 *
	 * @param name Name of this node
	 */
	public void setName(String name) {
		_name = name;
	}

	/**
	 * @return HTML description to be used typically in a tooltip for this node
	 */
	public String getHtmlDescription() {
		return _htmlDesc;
	}

	/**
	 * Set HTML description for this node, typically used in a tooltip.
	 *
	 * @param desc HTML fragment to describe this node
	 */
	public void setHtmlDescription(String desc) {
		_htmlDesc = desc;
	}

	/**
	 * @return Small icon for this node
	 */
	public javax.swing.ImageIcon getSmallIcon() {
		return _smallIcon;
	}

	/**
	 * Set small icon for this node
	 *
	 * @param smallIcon Small icon for this node
	 */
	public void setSmallIcon(javax.swing.ImageIcon smallIcon) {
		_smallIcon = smallIcon;
	}

	/**
	 * Get the large icon for this node, depending on whether it has
	 * children or not.
	 *
	 * @return Large icon for this node
	 */
	public javax.swing.ImageIcon getLargeIcon() {
		if ( _largeIcon != null ) {
			return _largeIcon;
		}
		// large icon was not set
		int iconId;
		// With no large icon set, the default depends on the current child count, so it changes as
		// children are added or removed.
		if (getChildCount() > 0) {
			iconId = netapp.sumo.toolkit.gui.IconFactory.FOLDER_ICON_LARGE;
		} else {
			iconId = netapp.sumo.toolkit.gui.IconFactory.DOCUMENT_ICON_LARGE;				
		}
		
		return netapp.sumo.toolkit.gui.IconFactory.getIcon(iconId);
	}

	/**
	 * Set the large icon to be used for this node.
	 *
	 * @param largeIcon Large icon for this node
	 */
	public void setLargeIcon(javax.swing.ImageIcon largeIcon) {
		_largeIcon = largeIcon;
	}

	/**
	 * @return Whether this node is enabled
	 */
	public boolean isEnabled() {
		return _isEnabled;
	}

	/**
	 * Enable this node
	 *
	 * @param isEnabled Enabled state for this node
	 */
	public void setEnabled(boolean isEnabled) {
		_isEnabled = isEnabled;
	}
	
	/**
	 * @return Vector of children for this node (can be a vector of TreeNodes)
	 */
	public Vector getChildren() {
		// The live child vector, or null when there are no children; changes made to it go
		// straight into the tree.
		return children;
	}

	/**
	 * Add a node to our model, BUT don't disturb the parent of this node, this is a dangerous
	 * part of setParent (even though it must be done for the normal add).
	 * <p>
	 * setParent changes the parent of the given node being added.  Here the
	 * parent is kept unchanged.
	 * </p>
	 *
	 * @param node Node to be added to our tree model, note that the original parent is preserved
	 */
	public void addWithParent(PresentationNode node) {
		// A node without a parent is silently skipped instead of being added.
		if (node.getParent() == null) {
			return;
		}
		javax.swing.tree.MutableTreeNode nodeParent = (javax.swing.tree.MutableTreeNode)node.getParent();
		// add() would remove the node from its old parent first; clearing the parent stops that,
		// and the parent is then put back.
		node.setParent(null);
		add(node);
		// The node now appears in two trees, but getParent still names only the original one.
		node.setParent(nodeParent);
	}
}
