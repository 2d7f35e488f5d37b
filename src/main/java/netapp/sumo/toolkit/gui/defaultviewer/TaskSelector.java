/*
 * Tree of task actions under a hidden root. Selecting a node runs its action instead of producing
 * a show event. setTasks replaces the whole tree with a new root that holds the given action nodes
 * in list order.
 */
package netapp.sumo.toolkit.gui.defaultviewer;

import java.util.Iterator;
import java.util.List;

import javax.swing.border.EmptyBorder;

import netapp.sumo.toolkit.gui.event.ShowEvent;
import netapp.sumo.toolkit.gui.node.ActionNode;
import netapp.sumo.toolkit.gui.node.PresentationNode;

public class TaskSelector extends DefaultNodeSelector {

    public TaskSelector() {
        getViewComponent().setFocusable(false);
        getViewComponent().setBorder(new EmptyBorder(3,3,3,3));
    }
    
    protected ShowEvent createShowEvent(PresentationNode[] selection) {
        // using the first node.
        PresentationNode node = selection[0];
        // A node that is not an ActionNode does nothing when selected.
        if (node instanceof ActionNode) {
            ((ActionNode)node).fireActionPerformed();
        }
        // No show event is produced for a task.
        return null;
    }
    
    public void setTasks(List actionNodes) {
        PresentationNode rootNode = new PresentationNode();
        Iterator iter = actionNodes.iterator();
        while (iter.hasNext()) {
            ActionNode actionNode = (ActionNode)iter.next();
            rootNode.add(actionNode);
        }
        setRootNode(rootNode);
    }
}
