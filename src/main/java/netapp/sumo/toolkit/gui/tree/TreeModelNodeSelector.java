/*
 * Turns clicks and expansions in a TreeModelTree into selection events and lazy loads. The
 * constructor hooks an expansion listener onto the tree and a mouse controller onto its view
 * component. A left click may first trim the selection and records the node when it is the only
 * one selected. It then either starts a SumoWorker to fetch unfetched lazy nodes, whose
 * updateComponent step fires the ShowEvent, or fires it at once. Expanding a lazy node runs
 * onExpand in a worker, then reloads that node in the tree model.
 */
package netapp.sumo.toolkit.gui.tree;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JPopupMenu;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.TreeNode;

import netapp.sumo.toolkit.gui.controller.MouseController;
import netapp.sumo.toolkit.gui.event.ShowEvent;
import netapp.sumo.toolkit.gui.node.LazyNode;
import netapp.sumo.toolkit.gui.node.PresentationNode;
import netapp.sumo.toolkit.gui.util.SumoWorker;

/**
 * Node selector backed by the TreeModelTree. A left click on an enabled node
 * fires a ShowEvent for the current selection; lazy nodes are fetched in the
 * background on expansion and, optionally, on selection.
 */
public abstract class TreeModelNodeSelector extends TreeModelTree {
   /**
    * Node that was most recently selected alone; getFirstNodeSelected prefers it while it stays in
    * the selection.
    */
   private PresentationNode _firstNodeSelected;
   private boolean _isAlwaysFetchChildren = true;

   public TreeModelNodeSelector() {
      addTreeWillExpandListener(new ExpandListener());
      new LocalMouseController(this);
   }
   
   
   /**
    * Sets whether the descendants of selected lazy nodes are fetched before the
    * ShowEvent is fired. Default is true.
    * 
    * @param isAlwaysFetchChildren
    */
   public void setAlwaysFetchChildren(boolean isAlwaysFetchChildren) {
	   _isAlwaysFetchChildren = isAlwaysFetchChildren;
   }
   
   /**
    * Fires a ShowEvent created from the current selection, if there is a
    * selection and an event is created for it.
    */
   public void fireShowEvent() {
      PresentationNode[] selection = getSelectionNodes();
      if (selection.length == 0) return;
      ShowEvent event = createShowEvent(selection);
      if (event != null) fireSumoComponentEvent(event);
   }
   
   /**
    * Lets a multi-selection built by modifier clicks report the node it started from; once that
    * node leaves the selection, the first node of the current selection is used instead.
    */
   protected PresentationNode getFirstNodeSelected() {
      if (_firstNodeSelected != null) {
         PresentationNode[] selection = getSelectionNodes();
         for (int ii = 0; ii < selection.length; ii++) {
            if (selection[ii] == _firstNodeSelected) {
               return _firstNodeSelected;
            }
         }
      }
      return getSelectionNodes()[0];
   }
   
   protected abstract ShowEvent createShowEvent(PresentationNode[] selection);
   
   private class LocalMouseController extends MouseController {
      public LocalMouseController(TreeModelComponent stree) {
         setComponent(stree.getViewComponent());
      }

      public void onLeftButtonClicked(MouseEvent e) {
         PresentationNode node = getNodeAt(e.getPoint());
         if (node == null || (! node.isEnabled())) return;

         // A modifier key (such as shift or control) is pressed...
         if (e.getModifiersEx() != 0){
            // With shift, control or similar held, any selected ancestor or descendant of the
            // clicked node is dropped, so the selection does not hold a node together with its own
            // ancestors or subtree.
            normalizeSelection(node);
         }

         PresentationNode[] selection = getSelectionNodes();
         if (selection.length == 1){
            _firstNodeSelected = selection[0];
         }
         if (_isAlwaysFetchChildren) {
	         if (fetchDescendants(selection)) {
	            // fetchDescendants() fires the ShowEvent once the fetch is done.
	         	return;
	         }
         }
         fireShowEvent();
         // Reached only when no fetch was started, so a selector inside a popup menu hides itself
         // only on this immediate path.
         if (TreeModelNodeSelector.this.getParent() instanceof JPopupMenu){
            TreeModelNodeSelector.this.setVisible(false);
         }
      }
   }
   
   private void normalizeSelection(PresentationNode node){
      PresentationNode[] selection = getSelectionNodes();
      
      for (int ii = 0; ii < selection.length; ii++){
         PresentationNode tmpNode = selection[ii];
         if ((tmpNode != node) && ((tmpNode.isNodeDescendant(node)) || (tmpNode.isNodeAncestor(node)))){
            removeSelectionNode(tmpNode);
         }
      }
   }

   /**
    * Returns true only if some selected LazyNode has not fetched all descendants. The ShowEvent
    * fired afterwards is built from the selection current at that time, not from the array passed
    * in.
    */
   protected boolean fetchDescendants(PresentationNode[] selection) {
      final ArrayList lazyNodes = new ArrayList();
      for (int ii = 0; ii < selection.length; ii++) {
         PresentationNode node = selection[ii];
         if (node instanceof LazyNode) {
            LazyNode lazyNode = (LazyNode) node;
            if (! lazyNode.isFetchedAllDescendants()) {
               lazyNodes.add(lazyNode);
            }
         }
      }
      if (lazyNodes.size() > 0) {
         SumoWorker sw = new SumoWorker() {
            public void execute() {
               Iterator iter = lazyNodes.iterator();
               while (iter.hasNext()) {
                  LazyNode lazyNode = (LazyNode) iter.next();
                  lazyNode.onSelect();
               }
            }
            public void updateComponent() {
               fireShowEvent();
            }
         };
         sw.start();
         return true;
      }
      return false;
   }
   
   private class ExpandListener implements TreeWillExpandListener {
      public void treeWillExpand(TreeExpansionEvent e) {
         final Object selObj = e.getPath().getLastPathComponent();
         if (! (selObj instanceof LazyNode)) return;
         final LazyNode node = (LazyNode) selObj;
         SumoWorker sw = new SumoWorker() {
            public void execute() {
               node.onExpand();
            }
            public void updateComponent() {
               // Reloading the expanded node makes its newly fetched children appear; non-lazy
               // nodes expand without any worker.
               getTreeModel().reload((TreeNode) selObj);
            }
         };
         sw.start();
      }   

      public void treeWillCollapse(TreeExpansionEvent e) {}
   }
}
