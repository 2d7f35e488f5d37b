/*
 * Keeps actions in step with the tree selection: every selection change makes ActionModel update
 * the actions for the controlled component.
 */
package netapp.sumo.toolkit.gui.tree;

import java.awt.Component;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import netapp.sumo.toolkit.gui.action.ActionModel;

public class TreeModelActionController extends TreeModelSelectionController
{
    public TreeModelActionController()
    {
        TreeSelectionListener listener = new TreeSelectionListener()
        {
            public void valueChanged(TreeSelectionEvent event)
            {
                // The component is read at event time, so a component set later is the one used.
                ActionModel.updateActions(getComponent());
            }
        };
        setListener(listener);
    }

    public TreeModelActionController(Component comp)
    {
        // the listener is set before the component
        this();
        setComponent(comp);
    }
}
