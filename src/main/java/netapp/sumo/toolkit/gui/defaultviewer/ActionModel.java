/*
 * Holds three separate lists of actions: one for the menu bar, one for the tool bar and one for
 * default tasks. Each list starts empty. A setter stores the list reference it is given without
 * copying it, so the caller and this model share one list; a setter may also store null.
 */
package netapp.sumo.toolkit.gui.defaultviewer;

import java.util.ArrayList;
import java.util.List;

public class ActionModel {
    private List _menuBarActions;
    private List _toolBarActions;
    private List _taskDefaultActions;
    
    public ActionModel() {
        // Setup defaults
        
        _menuBarActions  = new ArrayList();
        _toolBarActions  = new ArrayList();
        _taskDefaultActions = new ArrayList();
    }

    public void setMenuBarActions(List actions) {
        _menuBarActions = actions;
    }

    public List getMenuBarActions() {
        return _menuBarActions;
    }

    public void setToolBarActions(List actions) {
        _toolBarActions = actions;
    }

    public List getToolBarActions() {
        return _toolBarActions;
    }
    
    public void setDefaultTaskActions(List actions) {
        _taskDefaultActions = actions;
    }

    public List getDefaultTaskActions() {
        return _taskDefaultActions;
    }    
}
