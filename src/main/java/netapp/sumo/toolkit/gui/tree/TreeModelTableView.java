/*
 * Shows each child of the root node as one row of a SortedTable backed by a RowTableModel. Since
 * rows can be sorted, every view row goes through getOriginalRowIndex before the node is looked up
 * in the model. Selection is mirrored into the STreeComponent: changeSelection lets the JTable
 * update its own selection, then copies the nodes of all selected rows across, and isCellSelected
 * reads the tree component back.
 */
package netapp.sumo.toolkit.gui.tree;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.table.TableColumn;

import netapp.sumo.toolkit.gui.STreeComponent;
import netapp.sumo.toolkit.gui.node.PresentationNode;
import netapp.sumo.toolkit.gui.table.RowTableModel;
import netapp.sumo.toolkit.gui.table.SortedTable;

public class TreeModelTableView extends SortedTable implements TreeModelView {
   private STreeComponent _stree;
   private RowTableModel _tableModel;
   
   public TreeModelTableView(STreeComponent stree) {
      _stree = stree;
      _tableModel = new RowTableModel(this);
      setModel(_tableModel);
   }

   public void setColumns(TableColumn[] columns) {
      int ii;
      for (ii = 0; ii < columns.length; ii++) {
         TableColumn column = columns[ii];
         // Each column shows the model column at its position in the given array; columns are
         // appended to any already present.
         column.setModelIndex(ii);
         addColumn(column);
      }
   }

   public void removeColumns(TableColumn[] columns) {
      int ii;
      for (ii = 0; ii < columns.length; ii++) {
         TableColumn column = columns[ii];
         removeColumn(column);
      }
   }
   
   public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
      super.changeSelection(rowIndex, columnIndex, toggle, extend);
      int[] rows = getSelectedRows();
      PresentationNode[] nodes = new PresentationNode[rows.length];
      for (int ii = 0; ii < rows.length; ii++) {
         nodes[ii] = getNodeAtRow(rows[ii]);
      }
      // Replaces the tree component's selection with the nodes of all rows now selected, so a
      // plain click leaves one node selected.
      _stree.setSelectionNodes(nodes);
   }
   
   public void selectAll() {
      _stree.clearSelection();
      int count = getRowCount();
      PresentationNode[] nodes = new PresentationNode[count];
      for (int ii = 0; ii < count; ii++) {
         nodes[ii] = getNodeAtRow(ii);
      }
      _stree.setSelectionNodes(nodes);
   }
   
   public boolean isCellSelected(int row, int column) {
      if (row >= _tableModel.getRowCount()) return true;
      PresentationNode node = getNodeAtRow(row);
      return _stree.isNodeSelected(node);
   }

   public PresentationNode getNodeAtRow(int sortedRowIndex) {
      int initialIndex = getOriginalRowIndex(sortedRowIndex);
      return (PresentationNode) _tableModel.getRow(initialIndex);
   }
   
   public PresentationNode getNodeAt(Point point) {
      int column = columnAtPoint(point);
      int row = rowAtPoint(point);
      if (column >= 0 && row >= 0) {
         return getNodeAtRow(row);
      }
      return null;
   }

   public void setRootNode(PresentationNode rootNode) {
      ArrayList rows = new ArrayList();
      if (rootNode != null) {
         Enumeration enumX = rootNode.children();
         while (enumX.hasMoreElements()) {
            PresentationNode node = (PresentationNode) enumX.nextElement();
            rows.add(node);
         }
      }
      // A null root gives an empty table.
      _tableModel.setRows(rows);
   }
}
