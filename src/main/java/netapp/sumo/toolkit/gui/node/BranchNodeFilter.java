package netapp.sumo.toolkit.gui.node;

import java.util.Enumeration;

/**
 * Allows a PresentationNode with leaves and branches to be filtered so that
 * only the branches are returned.  Optionally you can include or exclude
 * the given root.
 */
public class BranchNodeFilter implements NodeFilter {
	private boolean _includeRoot;

	/**
	 * Default constructor.  The root node passed to this class will
	 * not be included if it is a branch itself.
	 */
	public BranchNodeFilter() {
		_includeRoot = false;
	}

	/**
	 * @param includeRoot If <code>true</code> return the given root node
	 * even if it is a branch itself.  If <code>false</code> we will
	 * not include the root in the filtered collections.
	 */
	public BranchNodeFilter(boolean includeRoot) {
		_includeRoot = includeRoot;
	}

	/**
	 * @param root Full tree of nodes (leaves and branches) that
	 * are to be filtered.
	 * @return PresentationNode containing just the branches found in
	 * the tree given by <code>root</code>
	 */
	public PresentationNode getFilteredNodes(PresentationNode root) {
		// A new empty root, so the name of the given root is left as it was.
		PresentationNode newRoot = new PresentationNode();

		// keep only the branch nodes
		for (Enumeration enumX=root.breadthFirstEnumeration(); enumX.hasMoreElements();) {
			PresentationNode node = (PresentationNode)enumX.nextElement();
			// With includeRoot false the root is skipped even when it has children.
			if ((_includeRoot || node != root) && !node.isLeaf()) {
				// Each node keeps its original parent, so it still belongs to the source tree
				// while listed under newRoot.
				newRoot.addWithParent(node);
			}
		}

		return newRoot;
	}
}
