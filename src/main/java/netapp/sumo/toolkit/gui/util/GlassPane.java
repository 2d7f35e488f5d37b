package netapp.sumo.toolkit.gui.util;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/**
 * The GlassPane is a translucent pane that is inserted on top of another
 * component. A GlassPane can be used to disable input for the underlying
 * component, to prevent any mouse or keyboard events from being delivered to the
 * underlying component. And a GlassPane shows a wait cursor when it is active,
 * to tell the user that the component is busy.
 * 
 * A client that wants to disable input for their component calls
 * setWaitCursorVisible() with a value of true when they want input disabled, and
 * false when input should be enabled.
 * 
 * The setWaitCursorVisible(Object, boolean) method must be
 * used when you want to use a single GlassPane to disable mutiple components in
 * the same window. Each component that wants input disabled must call this
 * method with true when they want to disable input, and false when they want to
 * enable input. The GlassPane maintains a list of components that are currently
 * taking turns with the GlassPane to disable and enable delivery of
 * events/input. The GlassPane is only actually "released" when all components
 * have enabled delivery of events/input.
 * 
 */
public class GlassPane extends JPanel {

    private boolean _inputDisabled;
    private HashMap _sourcesMap = new HashMap();

    /**
     * The Component passed to this static method must be contained in a
     * RootPaneContainer, as described in the class description.
     */
    public static synchronized void setWaitCursorVisible(Component comp,
	    boolean turnOn) {
	// Find the window's root pane container
	RootPaneContainer rootPaneContainer = (RootPaneContainer) SwingUtilities
		.getWindowAncestor(comp);
	// A GlassPane installed in the window ignores the source-tracking overload here, so any caller
	// can release it.
	if (rootPaneContainer.getGlassPane() instanceof GlassPane) {
	    GlassPane glassPane = (GlassPane) rootPaneContainer.getGlassPane();
	    // Ask the glass pane to make the wait cursor
	    glassPane.setWaitCursorVisible(turnOn);
	} else {
	    if (turnOn) {
		// Initialize glass pane
		Component glass = rootPaneContainer.getGlassPane();
		glass.setCursor(Cursor
			.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// The empty mouse listener makes the glass pane consume mouse events, which blocks clicks
		// on the components beneath it. It is added once; later calls find it there.
		if (glass.getMouseListeners().length == 0)
		    glass.addMouseListener(new MouseAdapter() {
		    });
		glass.setVisible(true);
		// Set wait cursor
		((Window) rootPaneContainer).setCursor(Cursor
			.getPredefinedCursor(Cursor.WAIT_CURSOR));
	    } else {
		// Remove wait cursor
		((Window) rootPaneContainer).setCursor(Cursor
			.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		// Release glass pane
		Component glass = rootPaneContainer.getGlassPane();
		// Remove glass pane
		glass.setVisible(false);
	    }
	}
    }

    public GlassPane() {
	setVisible(false);
	setOpaque(false);
	setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	// To prevent keyboard and mouse input, enable all event types
	enableEvents(-1L);
	_inputDisabled = true;
    }

    /**
     * Each source is counted once, however many times it turns the pane on. The pane is hidden
     * only when the last source turns it off. Turning off a source that was never turned on does
     * nothing.
     */
    public synchronized void setWaitCursorVisible(Object source,
	    boolean turnOn) {
	if (turnOn) {
	    if (_sourcesMap.containsKey(source))
		// We already have the same source
		return;
	    _sourcesMap.put(source, null);
	    setVisible(true);
	} else {
	    if (!_sourcesMap.containsKey(source))
		// We don't have this source
		return;
	    _sourcesMap.remove(source);
	    if (_sourcesMap.isEmpty())
		setVisible(false);
	}
    }

    public synchronized void setWaitCursorVisible(boolean visible) {
	setVisible(visible);
    }

    /**
     * Events are filtered by the GlassPane (GlassPane.processMouseEvent and
     * GlassPane.processKeyEvent) by returning without call super to have the
     * underlying component dispatch the mouse event.
     */
    protected void processMouseEvent(MouseEvent e) {
	if (_inputDisabled)
	    return;
	super.processMouseEvent(e);
    }

    protected void processKeyEvent(KeyEvent e) {
	if (_inputDisabled)
	    return;
	super.processKeyEvent(e);
    }
}
