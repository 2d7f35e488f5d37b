package netapp.sumo.toolkit.gui.node;

/**
 * Filters build a new root and keep source nodes linked to their first parents.
 */
public interface NodeFilter {
	/**
	 * Based on the given node collection, return a filtered collection.
	 * You will normally return an empty root node with the filtered children
	 * added to it so that the name of the original root is not clobbered.
	 *
	 * @param root Collection to be filtered
	 * @return Filtered collection (typically an empty PresentationNode with filtered children added to it)
	 */
	public PresentationNode getFilteredNodes(PresentationNode root);
}
