package netapp.sumo.toolkit.gui.util;

import netapp.sumo.toolkit.gui.STreeComponent;
import netapp.sumo.toolkit.gui.node.PresentationNode;

/**
 * This class provides a wrapper around the asynchronous operations invoked by a
 * tree selection. It provides basic implenmentations to determine the currently
 * selected nodes so that subclasses do not have to worry about them getting
 * changed when they do their work.
 */

public abstract class SumoTreeOperation extends AsyncOperation
{
	protected STreeComponent stree;
	private PresentationNode[] _focusedSelection;

	public SumoTreeOperation(STreeComponent stree)
	{
		this.stree = stree;
	}

	public SumoTreeOperation(STreeComponent stree, String confirmTitle, String confirmQuestion)
	{
		// the confirmation title and question are currently ignored.
		this(stree);
	}

	/**
	 * Does nothing by default; subclasses may override it to update the
	 * components.
	 */
	@Override
	public void updateComponent()
	{
	}

	public PresentationNode[] getFocusedSelectionNodes()
	{
		// Without a tree there is no selection to read, so callers must handle null here.
		if (stree == null)
		{
			return null;
		}

		// The first non-null selection is cached for the life of this operation, so later changes
		// to the tree selection do not affect work already under way.
		if (_focusedSelection == null)
		{ 
			// get what is selected
			_focusedSelection = stree.getFocusedSelectionNodes();
		}

		return _focusedSelection;
	}

	/**
	 * Convenience method for getting the first element in the selection nodes
	 * array for single selection cases.
	 * 
	 * @return The focused selection at index 0, else null if not available.
	 */
	public PresentationNode getFocusedSelectionNode()
	{
		PresentationNode[] nodes = getFocusedSelectionNodes();
		// Both a null array and an empty array yield null rather than an exception.
		if (nodes != null && nodes.length != 0)
		{
			return nodes[0] ;
		}
		return null;
	}

	/**
	 * Convenience method for determing if the nodes array has onyl one element,
	 * and that element is of the given class type.
	 * 
	 * @param cls
	 *            The class type to look for in the only element
	 * @return True if nodes array has only one element and that element is of
	 *         the given class type.
	 */
	public boolean isSingleSelection(Class cls)
	{
		return Selection.isSingleSelection(getFocusedSelectionNodes(), cls);
	}

	/**
	 * Convenience method for determing if the nodes array has all of the same
	 * element types and that element is of the given class type.
	 * 
	 * @param cls
	 *            The class type to look for as the type of all elements.
	 * @return True if nodes array has one or more elements and all are of the
	 *         given class type.
	 */
	public boolean isHomogenousSelection(Class cls)
	{
		return Selection.isHomogenousSelection(getFocusedSelectionNodes(), cls);

	}

	/**
	 * Ensures that all elements selected are of the same given class type an
	 * they all have the same parent.
	 * 
	 * @param cls
	 *            The class type to look for in all selections.
	 * @return True if current selection is a homogenous selection and all
	 *         elements have the same parent, false otherwise.
	 */
	public boolean isSameOriginHomogenousSelection(Class cls)
	{
		boolean isSucess = false;
		PresentationNode parent = null;
		PresentationNode[] nodes = getFocusedSelectionNodes();
		isSucess = Selection.isHomogenousSelection(nodes, cls);
		if (isSucess)
		{
			int ii = 0;
			// The homogenous check guarantees at least one node, so index 0 is present; its parent
			// is the reference all others must share.
			parent = (PresentationNode) nodes[ii].getParent();
			// The loop stops at the first node whose parent differs; reaching nodes.length means
			// every parent matched. Parents are compared by identity.
			for (ii = 0; (ii < nodes.length) && nodes[ii].getParent() == parent; ii++)
			{
				;
			}
			if (ii != nodes.length)
				isSucess = false;

		}
		return isSucess;
	}
}
