/*
 * Recursive walks over a Swing component tree that attach or detach a SumoComponentListener, or
 * collect dynamic actions, at each SumoComponent found. A SumoComponent ends the descent, so its
 * own children are not visited; any other Container is searched through its children.
 */
package netapp.sumo.toolkit.gui.util;

import java.awt.Component;
import java.awt.Container;
import java.util.List;

import netapp.sumo.toolkit.gui.SumoComponent;
import netapp.sumo.toolkit.gui.event.SumoComponentListener;

public class SumoComponentUtil {

    private SumoComponentUtil() {
    }

    public static void addSumoComponentListener(SumoComponentListener cl,
	    Component comp) {
	// comp itself is checked first, so a SumoComponent passed in directly gets the listener;
	// components that are neither kind are skipped.
	if (comp instanceof SumoComponent) {
	    ((SumoComponent) comp).addSumoComponentListener(cl);
	} else if (comp instanceof Container) {
	    Component[] comps = ((Container) comp).getComponents();
	    for (int ii = 0; ii < comps.length; ii++)
		addSumoComponentListener(cl, comps[ii]);
	}
    }

    public static void removeSumoComponentListener(SumoComponentListener cl,
	    Component comp) {
	if (comp instanceof SumoComponent) {
	    ((SumoComponent) comp).removeSumoComponentListener(cl);
	} else if (comp instanceof Container) {
	    Component[] comps = ((Container) comp).getComponents();
	    for (int ii = 0; ii < comps.length; ii++)
		removeSumoComponentListener(cl, comps[ii]);
	}
    }

    // FIXME: This method will return the dynamic actions even if the
    // SumoComponent class that implements it isn't visible at all -
    // CardLayout.
    public static void getDynamicActions(Container container, List actions) {
	// Unlike the listener helpers, the container passed in is not checked itself; only its
	// descendants add actions, which are appended to the caller's list.
	Component[] comps = container.getComponents();
	Component comp;
	for (int ii = 0; ii < comps.length; ii++) {
	    comp = comps[ii];
	    if (comp instanceof SumoComponent) {
		((SumoComponent) comp).getDynamicActions(actions);
	    } else if (comp instanceof Container) {
		getDynamicActions((Container) comp, actions);
	    }
	}
    }
}
