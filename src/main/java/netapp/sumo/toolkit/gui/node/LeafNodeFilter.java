package netapp.sumo.toolkit.gui.node;

import java.util.Enumeration;

/**
 * Filter a PresentationNode so that just the leaves are returned as a
 * newly constructed tree.
 */
public class LeafNodeFilter implements NodeFilter {

	public PresentationNode getFilteredNodes(PresentationNode root) {
		PresentationNode newRoot = new PresentationNode();

		// keep only the leaves
		for (Enumeration enumX=root.breadthFirstEnumeration(); enumX.hasMoreElements();) {
			PresentationNode node = (PresentationNode)enumX.nextElement();
			// The root itself is never included, even when it has no children.
			if (node.isLeaf() && node != root) {
				newRoot.addWithParent(node);
			}
		}

		return newRoot;
	}
}
