/*
 * Abstract browser that stores an ActionModel from this package. From that model's menu-bar and
 * tool-bar lists it builds an SMenuBar and an SToolBar, both backed by a new gui.action
 * ActionModel. Components inside the browser reach the stored model through the static lookup,
 * which walks up the Swing hierarchy.
 */
package netapp.sumo.toolkit.gui.defaultviewer;

import java.awt.Component;
import java.util.List;

import javax.swing.SwingUtilities;

import netapp.sumo.toolkit.gui.SBrowser;
import netapp.sumo.toolkit.gui.SMenuBar;
import netapp.sumo.toolkit.gui.SToolBar;

public abstract class Browser extends SBrowser {
    private ActionModel _oldActionModel;
    
    /**
     * Returns null when comp has no Browser among its ancestors.
     */
    public static ActionModel getOldActionModel(Component comp) {
        Browser b = (Browser)SwingUtilities.getAncestorOfClass(Browser.class, comp);
        if (b != null) {
            return b.getOldActionModel();
        }
        else {
            return null;
        }        
    }
    
    public void setActionModel(ActionModel oldModel) {
        _oldActionModel = oldModel;
        netapp.sumo.toolkit.gui.action.ActionModel newActionModel = new netapp.sumo.toolkit.gui.action.ActionModel();
        
        // Setup MenuBar
        List menuBarActions = _oldActionModel.getMenuBarActions();
        // The new model is registered with the browser only when there are menu-bar actions; the
        // tool bar is given the same model either way.
        if (menuBarActions != null && menuBarActions.size() > 0) {
            newActionModel.setActions(menuBarActions);
            // This calls the overload that takes the gui.action model, not this method, so there
            // is no recursion.
            setActionModel(newActionModel);
            SMenuBar menuBar = new SMenuBar();
            menuBar.setMenus(menuBarActions, newActionModel);
            setMenuBar(menuBar);
        }
        
        // Setup ToolBar
        List toolBarActions = _oldActionModel.getToolBarActions();
        if (toolBarActions != null && toolBarActions.size() > 0) {
            SToolBar toolBar = new SToolBar();
            toolBar.setButtons(toolBarActions, newActionModel);
            setToolBar(toolBar);
        }
    }
    
    public ActionModel getOldActionModel() {
        return _oldActionModel;
    }

    public void addComponent(Component comp) {      
        setComponent(comp);
    }
}
