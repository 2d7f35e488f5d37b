/*
 * Reports whether comp is, by identity, the permanent focus owner known to the current
 * KeyboardFocusManager; with no owner, or a null comp, the answer is false.
 */
package netapp.sumo.toolkit.gui.util;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

public class Focus {
    private Focus() {
    }

    public static boolean isPermanentFocusOwner(Component comp) {
	KeyboardFocusManager fm = KeyboardFocusManager
		.getCurrentKeyboardFocusManager();
	Component focusOwner = fm.getPermanentFocusOwner();
	if (focusOwner == null)
	    return false;
	if (comp == focusOwner)
	    return true;
	else
	    return false;
    }
}
