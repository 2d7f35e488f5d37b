package netapp.sumo.toolkit.gui.node;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.EventListener;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.event.EventListenerList;

import netapp.sumo.toolkit.gui.ActionId;
import netapp.sumo.toolkit.gui.action.ActionModel;

/**
 * This extends PresentationNode by implementing javax.swing.Action.
 *
 * Action's functional behavior is encapsulated in a private inner-class,
 * and ActionListener support is built into this class.
 */
public class ActionNode extends PresentationNode implements javax.swing.Action, ActionListener {
	private Object _id;
	private javax.swing.event.EventListenerList _listeners;
	/**
	 * Created at field initialization, but setEnabled may run earlier from the PresentationNode
	 * constructor and create its own instance; this initializer then replaces that one, so enabled
	 * state set before it is lost.
	 */
	private ActionImpl _actionImpl = new ActionImpl();
	private Component _component;
	private boolean _isSelected;

	/**
	 * Bit flags meant to be OR-ed together; only DISABLED is read by the flags constructor.
	 */
	public static final int HIDDEN = 0x01,
							DISABLED = 0x02,
							ACTIVE = 0x04;

	public static ActionNode createSeparator() {
		// createMenuItem compares child ids to SEPARATOR with ==, so a separator needs its id set
		// to that same object.
		return new ActionNode(ActionId.SEPARATOR);
	}

	/**
	 * Recursively create menu item(s) for the given collection of menu nodes, if
	 * the caller specifies a value for <code>model</code>, we will
	 * use that instead of any default/included action in the given node.
	 * Passing <code>null</code> for <code>model</code> is ok, and the
	 * default behavior (whatever's in the node itself) is used.
	 *
	 * @param actionNode ActionNode to transform into JMenuItem(s)
	 * @param model ActionModel which contains desired action definitions
	 * @return JMenuItem constructed from <code>actionNode</code>
	 */
	public static JMenuItem createMenuItem(ActionNode actionNode, ActionModel model) {
		Action action = actionNode;

		// An action from the model replaces this node only for the component; children are still
		// walked from the node itself.
		if (model != null && actionNode.getId() != null) {
			Action newAction = model.getAction(actionNode.getId());
			if (newAction != null)
				action = newAction;
		}

		// leaf-node
		if (actionNode.isLeaf()) {
			JMenuItem menuItem=null;
			// A component set on the node is reused, so the same JMenuItem is handed out on every
			// call rather than a fresh one.
			if ( actionNode.getComponent() instanceof JMenuItem ) {
				menuItem = (JMenuItem)actionNode.getComponent();
			} else {
				menuItem = new JMenuItem();
			}

			menuItem.setAction(action);
			return menuItem;
		}

		// non-leaf node
		JMenu menu = new JMenu();
		menu.setAction(action);

		// (child-)node w/o action will not be disabled unless explicitly desired
		if (actionNode.getId() == null) {
			// JMenu.setAction copied the action's enabled state, and a node built with the default
			// constructor starts disabled; a grouping node without an id would otherwise grey out
			// its whole submenu.
			menu.setEnabled(true);
		}

		// recurse into the children, adding them to the current menu as we go
		for (Enumeration enumX = actionNode.children(); enumX.hasMoreElements();) {
			ActionNode child = (ActionNode) enumX.nextElement();
			// Identity comparison, so only the exact SEPARATOR object marks a separator, not an
			// equal one.
			if (ActionId.SEPARATOR == child.getId()) {
				menu.addSeparator();
			} else {
				JMenuItem menuItem = createMenuItem(child, model);
				if (menuItem != null) {
					menu.add(menuItem);
				}
			}
		}

		return menu;
	}

	/**
	 * Default constructor
	 */
	public ActionNode() {
		// New actions start disabled; callers must enable them or pass flags without DISABLED.
		setEnabled(false);
	}

	/**
	 * Construct w/ the given <code>flags</code>.  This flags value
	 * may contain <code>HIDDEN</code>, <code>DISABLED</code>,
	 * <code>ACTIVE</code>.
	 *
	 * @param flags
	 */
	public ActionNode(int flags) {
		this();

		// Flags 0 or ACTIVE give enabled; any value with bit 0x02 gives disabled, e.g. 0x06.
		setEnabled((flags & DISABLED) == 0);
	}

	/**
	 * Construct with the given <code>name</code>.
	 *
	 * @param name Name of this ActionNode
	 */
	public ActionNode(String name) {
		this();
		setName(name);
	}

	/**
	 * Construct with the given <code>id</code>.
	 *
	 * @param id ID of the action
	 */
	public ActionNode(Object id) {
		this();
		setId(id);
	}

	// ------------------------------------------------
	// javax.swing.Action interface methods
	// ------------------------------------------------

	/**
	 * @return Name of this action (and the UI)
	 */
	public String getName() {
		return (String)getValue(javax.swing.Action.NAME);
	}

	/**
	 * Set the name for this action
	 *
	 * @param name Name of this action (and the UI)
	 */
	public void setName(String name) {
		putValue(javax.swing.Action.NAME, name);
	}

	/**
	 * @return ID of this action
	 */
	public Object getId() {
		return _id;
	}
	
	/**
	 * Set the ID for this action
	 * 
	 * @param id New ID for this action
	 */
	public void setId(Object id) {
		_id = id;		
	}
	
	/**
	 * @return Small icon to be used for this action or <code>null</code> 
	 * if no small icon is available. 
	 */
	public javax.swing.ImageIcon getSmallIcon() {
		return (ImageIcon)getValue(SMALL_ICON);
	}

	/**
	 * Set the small icon for this action.  This may be displayed by a component
	 * representing this action (i.e. a JMenuItem).
	 *
	 * @param icon Small icon to be used for this action
	 */
	public void setSmallIcon(ImageIcon icon) {
		putValue(SMALL_ICON, icon);
	}

	/**
	 * Get the character mnemonic for this action.
	 *
	 * @return Mnemonic (as integer) for the key associated with this action
	 */
	public int getMnemonic() {
		Integer mnemonicInt = (Integer)getValue(MNEMONIC_KEY);
		if (mnemonicInt != null) {
			return mnemonicInt.intValue();
		}

		return 0;
	}

	/**
	 * Set the character mnemonic for this action
	 *
	 * @param mnemonic Character that is the mnemonic for this action
	 */
	public void setMnemonic(char mnemonic) {
		// Stored as the key code, which for a letter is its upper case: 'a' and 'A' are both 65.
		putValue(MNEMONIC_KEY, new Integer(Character.toUpperCase(mnemonic)));
	}

	/**
	 * Set the character mnemonic for this action, passing in any key event
	 * for non-printable characters (ALT, CTRL, etc).
	 *
	 * @param mnemonic Mnemonic for this action, this is the same as passing
	 * in the various VK_* constants of KeyEvent
	 */
	public void setMnemonic(int mnemonic) {
		putValue(MNEMONIC_KEY, new Integer(mnemonic));
	}

	/**
	 * @return Keystroke accelerator (ALT,CTRL C, F, etc) for this action or
	 * <code>null</code> if none is defined
	 */
	public KeyStroke getAcceleratorKeystroke() {
		return (KeyStroke)getValue(ACCELERATOR_KEY);
	}

	/**
	 * Set accelerator keystroke for this action.
	 *
	 * @param keyStroke Accelerator for this action
	 */
	public void setAcceleratorKeystroke(KeyStroke keyStroke) {
		putValue(ACCELERATOR_KEY, keyStroke);
	}

	/**
	 * Set accelerator keystroke for this action (key without modifiers).
	 *
	 * @param keyEvent Key event (i.e. VK_A) for this action
	 */
	public void setAcceleratorKeystroke(int keyEvent) {
		setAcceleratorKeystroke(keyEvent, 0);
	}

	/**
	 * Set the keystroke accelerator using KeyStroke.getKeyStroke
	 * directly so user doesn't have to.
	 *
	 * @param keyEvent Key event (i.e. VK_A) for this action
	 * @param modifiers Modifiers (Ctrl, Shift, etc.) for this action
	 */
	public void setAcceleratorKeystroke(int keyEvent, int modifiers) {
		setAcceleratorKeystroke(KeyStroke.getKeyStroke(keyEvent, modifiers));
	}

	/**
	 * @return <code>true</code> if this action is active (and enabled) <code>false</code>if not
	 */
	public boolean isEnabled() {
		return _actionImpl.isEnabled();
	}

	/**
	 * Set enabled state of this action
	 *
	 * @param b New enabled state of this action
	 */
	public void setEnabled(boolean b) {
		// may be called from the superclass constructor before fields are initialized
		if (_actionImpl == null) {
			// Covers calls made during superclass construction, before field initializers have
			// run.
			_actionImpl = new ActionImpl();
		}
		// This enabled state is separate from the one kept in PresentationNode; isEnabled here
		// reads only this one.
		_actionImpl.setEnabled(b);
	}
	
	public void setSelected(boolean b) {
		_isSelected = b;
	}
	
	public boolean isSelected() {
		return _isSelected;
	}
	
	public void setComponent(java.awt.Component comp) {
		_component = comp;
	}
	
	public java.awt.Component getComponent() {
		return _component;
	}

	public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
		_actionImpl.addPropertyChangeListener(listener);
	}
	
	public Object getValue(java.lang.String key) {
		return _actionImpl.getValue(key);
	}
	
	public void putValue(java.lang.String key, java.lang.Object value) {
		_actionImpl.putValue(key, value);
	}
	
	public void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
		_actionImpl.removePropertyChangeListener(listener);
	}

	// ------------------------------------------------
	// java.awt.event.ActionListener interface methods
	// ------------------------------------------------

	/**
	 * Add an action listener to this action.
	 *
	 * @param listener ActionListener to register with this action
	 */
	public void addActionListener(ActionListener listener) {
		if (_listeners == null) {
			_listeners = new EventListenerList();
		}
		_listeners.add(ActionListener.class, listener);
	}

	/** Remove the specified listener from this action.
	 *
	 * @param listener ActionListener to remove from this action
	 */
	public void removeActionListener(ActionListener listener) {
		if (_listeners == null) {
			return;
		}
		_listeners.remove(ActionListener.class, listener);
	}

	/**
	 * Remove all current ActionListeners from this action
	 */
	public void clearActionListeners() {
		if (_listeners == null) {
			return;
		}
		EventListener[] clearList = _listeners.getListeners(ActionListener.class);
		for (int ii=0; ii<clearList.length; ii++) {
			// Iterates over a copy taken by getListeners, so removing inside the loop does not
			// disturb it.
			removeActionListener((ActionListener)clearList[ii]);
		}
	}

	/**
	 * @return Number of action listeners registered to this action.
	 */
	public int getActionListenerCount() {
		if (_listeners == null) {
			return 0;
		}
		// Counts listeners of every type, not only ActionListeners.
		return _listeners.getListenerCount();
	}

	/**
	 * Convenience method to fire<code>actionPerformed</code>.
	 */
	public void fireActionPerformed() {
		ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null);
		actionPerformed(event);
	}

	/**
	 * Pass the given ActionEvent to all the listeners we have here.
	 *
	 * @param e Action to be passed through to all the listeners
	 */
	public void actionPerformed(ActionEvent e) {
		if (_listeners == null) {
			return;
		}
		// The listener list holds class and listener in pairs, so steps of 2 go from the last pair
		// to the first.
		Object[] listeners = _listeners.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event.
        for (int ii = listeners.length-2; ii >= 0; ii-=2) {
            if (listeners[ii]==ActionListener.class) {
                ((ActionListener)listeners[ii+1]).actionPerformed(e);
            }
        }
	}

	/** Internal actionImpl class. */
	private static class ActionImpl extends javax.swing.AbstractAction {
		/**
		 * Does nothing; this class only holds values, enabled state and property listeners for the
		 * outer node.
		 */
		public void actionPerformed(ActionEvent e) {
		}
	}
}
