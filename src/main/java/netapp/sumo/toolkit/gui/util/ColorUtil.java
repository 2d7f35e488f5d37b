package netapp.sumo.toolkit.gui.util;

import java.awt.Color;
import java.awt.Component;

/**
 * Color utility methods.
 */
public class ColorUtil {

    private ColorUtil() {
    }

    /**
     * Get the background color of a Swing component. This method walks up the
     * parent chain looking for a parent whose isOpaque() method is true.
     *
     * @param comp
     * 		The component whose background color is needed.
     *
     * @return The background color of the given component, or null if no
     * 		opaque component was found.
     */
    public static Color getBackgroundColor(Component comp) {
	// The search recurses up the parents until it finds an opaque component. It returns null when
	// it reaches the top without finding one. The comp argument must not be null.
	if (comp.isOpaque())
	    return comp.getBackground();

	Component parent = comp.getParent();
	if (parent == null)
	    return null;
	else
	    return getBackgroundColor(parent);
    }
}
