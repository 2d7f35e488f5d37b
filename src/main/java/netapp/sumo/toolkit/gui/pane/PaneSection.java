package netapp.sumo.toolkit.gui.pane;

import java.util.List;

/**
 * This is an interface that allows components to be added
 * to a DividedPane with resize and maximize controls.
 */
public interface PaneSection {
	/**
	 * Components that get resize listeners when the section is inserted into a DividedPane.
	 */
	List getResizeControls();
	List getMaximizeControls();
	
	void setResizeControlEnabled(boolean isEnabled);
	/**
	 * Called when a hidden section is shown again.
	 */
	void reattachContents();
}
