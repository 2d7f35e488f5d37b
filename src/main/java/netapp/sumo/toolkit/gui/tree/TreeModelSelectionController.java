/*
 * Connects a TreeSelectionListener to the tree selection model of a TreeModelComponent. attach and
 * detach use whatever component and listener are set when they run, so both must be set first.
 * setComponent rejects anything but a TreeModelComponent, null included.
 */
package netapp.sumo.toolkit.gui.tree;

import java.awt.Component;

import javax.swing.event.TreeSelectionListener;

import netapp.sumo.toolkit.gui.controller.AbstractController;

public class TreeModelSelectionController extends AbstractController {
   private TreeSelectionListener _listener;

   public TreeModelSelectionController() {
   }

   public void setListener(TreeSelectionListener listener) {
      _listener = listener;
   }

   public void setComponent(Component comp) {
      if (! (comp instanceof TreeModelComponent)) {
         throw new IllegalArgumentException("The component must be an instance of TreeModelComponent.");
      }
      super.setComponent(comp);
   }

   public void attach() {
      TreeModelComponent stree = (TreeModelComponent) getComponent();
      stree.getTreeSelectionModel().addTreeSelectionListener(_listener);
   }

   public void detach() {
      TreeModelComponent stree = (TreeModelComponent) getComponent();
      stree.getTreeSelectionModel().removeTreeSelectionListener(_listener);
   }
}
