package netapp.sumo.toolkit.gui.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Utility class for helping with Window components.
 */

public class WindowUtil
{
	private WindowUtil()
	{
	}

	/**
	 * Returns the parent frame of the given component. This works by getting
	 * the window ancestor of the given component and returning it if it is a
	 * JFrame. If this component does not have a window ancestor that is a
	 * JFrame, then null is returned.
	 * 
	 * @param comp
	 *            the child component to get the parent JFrame from.
	 * @return The parent JFrame, or null if it couldn't be found.
	 */
	public static JFrame getParentFrame(Component comp)
	{
		if (comp != null)
		{
			Window win = SwingUtilities.getWindowAncestor(comp);
			if (win instanceof JFrame)
			{
				return (JFrame) win;
			}
		}
		return null;
	}

	public static JFrame getFocusedFrame()
	{
		KeyboardFocusManager focusManager = KeyboardFocusManager
				.getCurrentKeyboardFocusManager();
		// Returns null when the active window is a dialog or is not part of this application.
		Window win = focusManager.getActiveWindow();
		if (win instanceof JFrame)
		{
			return (JFrame) win;
		}
		return null;
	}

	/**
	 * This method centers the window on the target.
	 * 
	 * @param target
	 *            the component to center the window on. If this is null then
	 *            the window will be centered on the entire screen.
	 */
	public static void centerWindow(Window win, Component target)
	{
		// get the screen size
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		// get the bounds of the target. If
		// we don't have a target, then center on the screen.
		Rectangle targetBounds = null;
		if (target == null)
		{
			targetBounds = new Rectangle(0, 0, screenSize.width, screenSize.height);
		}
		else
		{
			// getBounds is relative to the target's parent, so a target that is not a top-level
			// window may be centered against the wrong place on screen.
			targetBounds = target.getBounds();
		}

		// figure out where to center the dialog
		Rectangle windowBounds = win.getBounds();
		// Example: a 400-wide target and a 100-wide window give an offset of 150. If the window is
		// wider than the target, the offset is negative.
		int xOffset = (targetBounds.width - windowBounds.width) / 2;
		int yOffset = (targetBounds.height - windowBounds.height) / 2;
		int x = targetBounds.x + xOffset;
		int y = targetBounds.y + yOffset;

		// make sure the right side of the window is in the screen
		int x1 = x + windowBounds.width;
		// Shifting left first and clamping to 0 afterwards keeps the top-left corner visible when
		// the window is larger than the screen.
		if (x1 > screenSize.width)
		{
			x -= (x1 - screenSize.width);
		}

		// make sure the bottom of the window is in the screen
		int y1 = y + windowBounds.height;
		if (y1 > screenSize.height)
		{
			y -= (y1 - screenSize.height);
		}

		// make sure that the left side of the window is in the screen.
		if (x < 0)
		{
			x = 0;
		}

		// make sure that the top of the window is in the screen
		if (y < 0)
		{
			y = 0;
		}

		// set the location of the window.
		win.setLocation(x, y);
	}
}
