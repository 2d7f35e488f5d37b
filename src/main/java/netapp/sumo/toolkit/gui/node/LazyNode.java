package netapp.sumo.toolkit.gui.node;

/**
 * A lazy-loading node implementation. Derived classes should implement the <code>fetchImmediateChildren</code>
 * and <code>fetchAllDescendants</code> methods which fetch the node's children and all descendants
 * respectively.
 */
public abstract class LazyNode extends PresentationNode {
	// switches to determine whether we have loaded the children of this node, or all our descendants
	protected boolean _childrenFetched;
	protected boolean _descendantsFetched;

	/**
	 * Called on expansion of the tree node, typically in the context of a GUI
	 * action. It's supposed to fetch the immediate children of this node.
	 */
	public void onExpand() {
		// After a full descendant fetch, expanding does not fetch again.
		if (false == _childrenFetched && false == _descendantsFetched) {
			// fetch my immediate children
			fetchImmediateChildren();
			_childrenFetched = true;
		}
	}

	/**
	 * Until its children or descendants are fetched, the node is not a leaf, so a tree shows a
	 * handle that expands it.
	 */
	public boolean isLeaf() {
		if (false == _childrenFetched && false == _descendantsFetched) {
			return false;
		}
		return super.isLeaf();
	}

	/**
	 * Called on selection of the tree node, typically in the context of a GUI
	 * action. The assumption is that on selection, the user is interested in
	 * further expanding the node, that is, in performing a recursive search
	 * for all leaf nodes in the sub-tree.
	 */
	public void onSelect() {
		// Once all descendants are loaded, selecting does nothing; use onRefresh to reload.
		if (_descendantsFetched)
			return;
		onRefresh();
	}

	/**
	 * Called on manual refresh of this node's descendants.
	 */
	public void onRefresh() {
		// Always fetches, even if descendants were loaded before; subclasses must avoid adding
		// duplicate children.
		fetchAllDescendants();
		_descendantsFetched = true;
	}

	/**
	 * @return <code>true</code> if we fetched all descendants before
	 */
	public boolean isFetchedAllDescendants() {
		return _descendantsFetched;
	}

	protected abstract void fetchImmediateChildren();
	protected abstract void fetchAllDescendants();
}
