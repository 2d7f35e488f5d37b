package netapp.sumo.toolkit.gui.tree;

import netapp.sumo.toolkit.gui.node.PresentationNode;
import netapp.sumo.toolkit.gui.util.AsyncOperation;
import netapp.sumo.toolkit.gui.util.Selection;

public abstract class TreeModelOperation extends AsyncOperation {
   protected TreeModelComponent stree;
   private PresentationNode[] _focusedSelection;
    
   public TreeModelOperation(TreeModelComponent stree) {
      this.stree = stree;
   }

   public void updateComponent() {}

   /**
    * The focused selection is read once and cached for the life of this operation, so later
    * changes to the tree selection are not seen. Returns null when there is no tree.
    */
   public PresentationNode[] getFocusedSelectionNodes() {
      if (stree == null) return null;
      if (_focusedSelection == null) {
         _focusedSelection = stree.getFocusedSelectionNodes();
      }
      return _focusedSelection;
   }
   /**
    * Returns null on an empty or missing selection rather than throwing.
    */
   public PresentationNode getFocusedSelectionNode() {
      PresentationNode[] nodes = getFocusedSelectionNodes();
      if (nodes == null || nodes.length == 0) return null;
      return nodes[0];
   }

   /** check if selection contains only a single object of the given class
    * same as {@link Selection#isSingleSelection}
    * @param cls: the class to check the selection against
    * @return boolean success
    */
   public boolean isSingleSelection(Class cls) {
      return Selection.isSingleSelection(getFocusedSelectionNodes(), cls);
   }

   /** check if selection contains only objects of the given class
    * same as {@link Selection#isHomogenousSelection}
    * @param cls: the class to check the selection against
    * @return boolean success
    */
   public boolean isHomogenousSelection(Class cls) {
      return Selection.isHomogenousSelection(getFocusedSelectionNodes(), cls);
   }

   /** @return true if the selection is homogenous for the given class and
    * all selected nodes share the same parent, false o/w
    */
   public boolean isSameOriginHomogenousSelection(Class cls)
    {
      boolean isSucess = false;
      PresentationNode parent = null;

      PresentationNode[] nodes = getFocusedSelectionNodes();
      isSucess = Selection.isHomogenousSelection(nodes, cls);

      if (isSucess)
       {
         int ii = 0;
         parent = (PresentationNode) nodes[0].getParent();
         // Empty loop body: it stops at the first node whose parent differs from the parent of
         // node 0, so ii reaching nodes.length means all nodes share one parent.
         for (ii = 0; ((ii < nodes.length) && (nodes[ii].getParent() == parent)); ii++);

         if (ii != nodes.length)
          {
            isSucess = false;
          }
       }
      return isSucess;
   }
}
