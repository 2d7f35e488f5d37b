/*
 * Abstract frame that hosts one content component, an optional toolbar at the top, a status bar at
 * the bottom and an action model. Whenever focus moves inside this frame, or the component is
 * replaced, updateActions asks the component for its dynamic actions and pushes them to the model.
 * This happens only when the component is an ActionProvider and a model has been set. The
 * constructor registers a listener on the global focus manager, and dispose removes it.
 */
package netapp.sumo.toolkit.gui;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuBar;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import netapp.sumo.toolkit.gui.action.ActionModel;
import netapp.sumo.toolkit.gui.action.ActionModelProvider;
import netapp.sumo.toolkit.gui.action.ActionModelUpdater;
import netapp.sumo.toolkit.gui.action.ActionProvider;

public abstract class SBrowser
    extends SFrame
    implements ActionModelProvider, ActionModelUpdater
{
    private ActionModel _actionModel;

    private Component _component;

    // kept so that a later setStatusBar call can remove the previous one
    private SStatusBar _statusBar;

    // kept so that dispose can take it off the global focus manager
    private PropertyChangeListener _focusListener;

    /**
     * Finds the nearest enclosing browser of any component and sets its status text. It does
     * nothing if the component is not inside an SBrowser or that browser has no status bar.
     */
    public static void setStatusBarText(Component comp, String text)
    {
        SBrowser browser = (SBrowser)SwingUtilities.getAncestorOfClass(
                SBrowser.class, comp);
        if (browser == null)
            return;

        SStatusBar statusBar = browser.getStatusBar();
        if (statusBar == null)
            return;

        statusBar.setStatusText(text);
    }

    public SBrowser()
    {
	KeyboardFocusManager focusManager =
	    KeyboardFocusManager.getCurrentKeyboardFocusManager();
	// Listens to the global focus manager, so the listener is called for focus changes in every
	// window; the isAncestorOf check keeps only this frame's. dispose removes it.
	_focusListener = new PropertyChangeListener()
		{
		    public void propertyChange(PropertyChangeEvent e) {
			Component newComp = (Component) e.getNewValue();
			if (newComp != null && isAncestorOf(newComp)) {
			    updateActions();
			}
		    }
		};
	focusManager.addPropertyChangeListener("permanentFocusOwner", _focusListener);

        // Every browser starts with a status bar; setStatusBar can replace it, or remove it when
        // passed null.
        setStatusBar(new SStatusBar());
    }

    public ActionModel getActionModel()
    {
        return _actionModel;
    }

    public void setActionModel(ActionModel actionModel)
    {
        _actionModel = actionModel;
    }

    public void setMenuBar(JMenuBar menuBar)
    {
        setJMenuBar(menuBar);
    }

    public void setToolBar(JToolBar toolBar)
    {
        // Keeps no reference to the toolbar, so a toolbar added earlier is not removed here.
        getContentPane().add(toolBar, "North");
    }

    public void setStatusBar(SStatusBar statusBar)
    {
        if (_statusBar != null)
            getContentPane().remove(_statusBar);

        _statusBar = statusBar;
        if (_statusBar != null)
            getContentPane().add(_statusBar, "South");
    }

    public SStatusBar getStatusBar()
    {
        return _statusBar;

    }

    public void setComponent(Component comp)
    {
        if (_component != null)
            getContentPane().remove(_component);

        _component = comp;
        // comp must not be null: the removal check above allows it, but Container.add does not.
        getContentPane().add(_component);
        // Refreshes the actions at once, so the model matches the new component without waiting
        // for a focus change.
        updateActions();
    }

    public void dispose()
    {
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removePropertyChangeListener(
                "permanentFocusOwner", _focusListener);
        // The focus manager is global and would otherwise keep a reference to this frame after it
        // is disposed.
        super.dispose();
    }

    public void updateActions()
    {
        // need to check the component instance because clients might
        // set components that aren't ActionProviders
        if ((_actionModel != null) && (_component instanceof ActionProvider))
        {
            List actions = new ArrayList();
            ((ActionProvider)_component).getDynamicActions(actions);
            // The list is new on each call, so the model gets only the actions the component adds
            // now.
            _actionModel.updateActions(actions);
	    repaint();
        }

    }

}
