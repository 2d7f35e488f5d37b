package netapp.sumo.toolkit.gui;

import java.util.Iterator;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JToolBar;

import netapp.sumo.toolkit.gui.action.ActionModel;
import netapp.sumo.toolkit.gui.node.ActionNode;

/**
 * Class to create application toolbar.
 */
public class SToolBar extends JToolBar
{

    public void setButtons(List actionNodes)
    {
        createButtons(actionNodes, null);
    }

    public void setButtons(List actionNodes, ActionModel actionModel)
    {
        createButtons(actionNodes, actionModel);
    }

    public void createButtons(List actionNodes, ActionModel actionModel)
    {
        // If action model is specified then look up the actual action stored in
        // the action model. That way the same action is available in the menus
        // and toolbars and the states are kept in sync.
        // Otherwise, we just use the action node itself as the action.
        Iterator iter = actionNodes.iterator();
        while (iter.hasNext())
        {
            ActionNode actionNode = (ActionNode) iter.next();
            // With no model the node itself is the action, so the node must be an Action.
            Action action = actionNode;

            if (actionModel != null)
            {
                // A missing id gives a null action and a button with no action bound.
                action = actionModel.getAction(actionNode.getId());
            }

            JButton button = new JButton();
            button.setAction(action);
            // Buttons are appended, not replaced, so repeated calls add duplicates.
            this.add(button);
        }
    }
}
