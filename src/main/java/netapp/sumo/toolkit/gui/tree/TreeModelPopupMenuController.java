/*
 * Fills the right-click menu for a TreeModelComponent. setComponent keeps the component and
 * registers its view component with the base controller. Given the menu and the mouse event,
 * addMenuItems makes sure the node under the pointer is selected before adding one item per popup
 * action.
 */
package netapp.sumo.toolkit.gui.tree;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import netapp.sumo.toolkit.gui.ActionId;
import netapp.sumo.toolkit.gui.action.ActionModel;
import netapp.sumo.toolkit.gui.controller.PopupMenuController;
import netapp.sumo.toolkit.gui.node.ActionNode;
import netapp.sumo.toolkit.gui.node.PresentationNode;

public class TreeModelPopupMenuController extends PopupMenuController {
   TreeModelComponent _stree;
   public TreeModelPopupMenuController() {
   }
   
   public TreeModelPopupMenuController(TreeModelComponent comp) {
      setComponent(comp);
   }
   
   public void setComponent(Component comp) {
      // Anything else, null included, is rejected with an IllegalArgumentException.
      if (! (comp instanceof TreeModelComponent)) {
         throw new IllegalArgumentException("The component must be an instance of TreeModelComponent.");
      }
      _stree = (TreeModelComponent) comp;
      super.setComponent(_stree.getViewComponent());
   }
   
   public void addMenuItems(JPopupMenu popupMenu, MouseEvent e) {
      PresentationNode node = _stree.getNodeAt(e.getPoint());
      if (node == null) return;
      PresentationNode[] selection = _stree.getSelectionNodes();
      int ii = 0;
      for (ii = 0; ii < selection.length; ii++) {
         if (node == selection[ii]) {
            break;
         }
      }
      // The loop ran to the end without a match, so the clicked node is not in the selection and
      // replaces it; a click inside an existing multi-selection keeps that selection.
      if (ii == selection.length) {
         _stree.setSelectionNode(node);         
      }

      ActionModel actionModel = ActionModel.getActionModel(_stree);
      Iterator iter = _stree.getPopupActions().iterator();
      while (iter.hasNext()) {
         ActionNode actionNode = (ActionNode) iter.next();
         if (ActionId.SEPARATOR == actionNode.getId()) {
            popupMenu.addSeparator();
            continue;
         }
         JMenuItem menuItem = ActionNode.createMenuItem(actionNode, actionModel);
         popupMenu.add(menuItem);
      }
   }
}
