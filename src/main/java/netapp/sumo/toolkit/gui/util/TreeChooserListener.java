package netapp.sumo.toolkit.gui.util;

/**
 * Listener that is notified when an element has been selected in a tree
 * chooser.
 * 
 */
public interface TreeChooserListener
{
	/**
	 * Notification sent when an element has been selected.
	 * 
	 * @param selectedItemId
	 *            A string identifying the element that has been selected.
	 */
	public void notifySelection(String selectedItemId);
}
