/*
 * Shows the children of a root node as a grid of equal-sized cells filled row by row. It is a
 * JTable whose inner model maps cell (row, column) to index row * columns + column of a flat node
 * list. setRootNode builds the list, the model sizes cells from the first node, and resize derives
 * the column count from the component width. Selection is held by the STreeComponent, not the
 * table's selection model: changeSelection writes it and isCellSelected reads it back.
 */
package netapp.sumo.toolkit.gui.tree;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;

import netapp.sumo.toolkit.gui.STreeComponent;
import netapp.sumo.toolkit.gui.node.PresentationNode;

public class TreeModelListView extends JTable implements TreeModelView {
   private STreeComponent _stree;
   private LeftToRightModel _tableModel;

   public TreeModelListView(STreeComponent stree) {
      _stree = stree;
      setOpaque(false);
      setTableHeader(null);
      setShowGrid(false);
      setColumnSelectionAllowed(true);
      setRowSelectionAllowed(true);
      _tableModel = new LeftToRightModel();
      setModel(_tableModel);

      addComponentListener(new ComponentListener() {
            public void componentHidden(ComponentEvent e) {}
            public void componentMoved(ComponentEvent e) {}
            public void componentShown(ComponentEvent e) {}
            public void componentResized(ComponentEvent e) {
               // Passing false makes resize skip the relayout unless the width differs from the
               // last laid-out width, so height changes never alter the grid.
               _tableModel.resize(false);
            }            
         });
   }

   /**
    * Writes the click into the tree component's selection, then scrolls and repaints so the cells
    * are drawn with the new selection.
    */
   public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
      _tableModel.changeSelection(rowIndex, columnIndex, toggle, extend);
      if (getAutoscrolls()) {
         scrollToCell(rowIndex, columnIndex);
      }
      repaint();
   }

   /**
    * Empty trailing cells of the last row map to no node and so are never shown selected.
    */
   public boolean isCellSelected(int row, int column) {
      Object obj = _tableModel.getValueAt(row, column);
      if (obj == null) return false;
      return _stree.isNodeSelected((PresentationNode) obj);
   }
   
   protected void scrollToCell(int rowIndex, int columnIndex) {
      Rectangle cellRect = getCellRect(rowIndex, columnIndex, false);
      if (cellRect != null) {
         scrollRectToVisible(cellRect);
      }
   }
   
   public TableCellRenderer getCellRenderer() {
      return getDefaultRenderer(Object.class);
   }
   
   public void setCellRenderer(TableCellRenderer renderer) {
      setDefaultRenderer(Object.class, renderer);
      _tableModel.updateDefaultCellSize();
      _tableModel.updateTableCellSizes();
   }
   
   private class LeftToRightModel extends AbstractTableModel {
      private Dimension _componentSize;
      private Dimension _colsAndRows = new Dimension(0,0);
      private Dimension _cellSize;
      private List _nodeList;
      private DefaultMutableTreeNode _prototypeCellValue;
      private int _selectionAnchor;
      
      public LeftToRightModel() {
         
      }
      
      /**
       * Works on the flat index. A plain click selects only this node and sets the anchor, and a
       * toggle click flips this node. An extend click selects all nodes from anchor to click:
       * anchor 2 and click 6 select 2 to 6 across row ends. On that path the anchor moves only if
       * toggle is also set.
       */
      public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {         
         int index = (getColumnCount() * rowIndex) + columnIndex;     
         // Clicks on the empty cells after the last node do nothing.
         if (_nodeList.size() <= index) return;
         PresentationNode node = (PresentationNode) getValueAt(rowIndex, columnIndex);
         
         if ((!toggle) && (!extend)){
            _stree.setSelectionNode(node);
            _selectionAnchor = index;
         }
         else if ((toggle) && (!extend)){
            if (_stree.isNodeSelected(node)){
               _stree.removeSelectionNode(node);
            }
            else{
               _stree.addSelectionNode(node);
            }
         }
         else if (extend){
            int min = Math.min(_selectionAnchor, index);
            int max = Math.max(_selectionAnchor, index);
            PresentationNode [] nodes = new PresentationNode[max-min+1];
            for (int ii = min; ii <= max; ii++){
               nodes[ii-min] = (PresentationNode) _nodeList.get(ii);               
            }
            _stree.setSelectionNodes(nodes);
            if (toggle){
               _selectionAnchor = index;
            }
         }
      }
      
      public Object getValueAt(int rowIndex, int columnIndex) {
         // Example: with 4 columns, row 2 column 1 is index 9; with 10 nodes, row 2 columns 2 and
         // 3 lie past the end and return null.
         int index = (rowIndex * _colsAndRows.width) + columnIndex;
         if (index >= _nodeList.size()) {
            return null;
         }
         return _nodeList.get(index);
      }
      
      public int getRowCount() {
         return _colsAndRows.height;
      }

      public int getColumnCount() {
         return _colsAndRows.width;
      }

      /**
       * Every cell is sized like the first node as drawn by the current renderer; an empty or
       * unset list gets a 1 x 1 placeholder.
       */
      private void updateDefaultCellSize() {
         if (_nodeList == null || _nodeList.size() == 0) {
            _cellSize = new Dimension(1,1);
            return;
         }
         PresentationNode node = (PresentationNode) _nodeList.get(0);
         TableCellRenderer renderer = getCellRenderer();
         JComponent c = (JComponent) renderer.getTableCellRendererComponent(
            TreeModelListView.this, node, false, false, 0, 0);
         _cellSize = c.getPreferredSize();
      }
      
      private void updateTableCellSizes() {
         setRowHeight(_cellSize.height);
         Enumeration enumX = getColumnModel().getColumns();
         while (enumX.hasMoreElements()) {
            TableColumn col = (TableColumn) enumX.nextElement();
            col.setMaxWidth(_cellSize.width);
         }
      }
      
      public void setNodeList(List nodeList) {
         _nodeList = nodeList;
         // An anchor in the old list may lie past the end of the new one.
         _selectionAnchor = 0;
         updateDefaultCellSize();
         _tableModel.resize(true);
      }
      
      public void resize(boolean forceResize) {
         Dimension componentSize = getSize();
         // Nothing is laid out before a list is set or while the component has no width; a later
         // resize event or setNodeList does it then.
         if (_nodeList == null || componentSize.width == 0) return;
         if ((! forceResize) && 
             (_componentSize != null) && 
             _componentSize.width == componentSize.width) return;
         
         // _cellSize will already have been calculated in setNodeList.
         _componentSize = componentSize;
         int numColumns = 0;
         int numRows = 0;
         int childCount = _nodeList.size();
         if (childCount > 0) {
            // Example: width 500 and cell width 120 give 4 columns. 10 nodes then need 10 / 4 = 2
            // rows plus one for the remainder of 2, so 3 rows. 3 nodes would cap the columns at 3
            // in 1 row, and a width below one cell still gives 1 column.
            numColumns = _componentSize.width/_cellSize.width;
            if (numColumns > childCount) numColumns = childCount;
            if (numColumns <= 0) numColumns = 1;
            numRows = childCount/numColumns;
            if ((childCount % numColumns) > 0) numRows++;
         }
         _colsAndRows = new Dimension(numColumns, numRows);
         _tableModel.fireTableStructureChanged();
         updateTableCellSizes();
      }
      
   }

   /**
    * Returns null off the grid and also on the empty trailing cells of the last row.
    */
   public PresentationNode getNodeAt(Point point) {
      int column = columnAtPoint(point);
      int row = rowAtPoint(point);
      if (column >= 0 && row >= 0) {
         return (PresentationNode) getValueAt(row, column);
      }
      return null;
   }

   /**
    * Only the direct children of the root are listed, in child order; a null root gives an empty
    * grid.
    */
   public void setRootNode(PresentationNode rootNode) {
      List nodeList = new ArrayList();
      if (rootNode != null) {
         Enumeration enumX = rootNode.children();
         while (enumX.hasMoreElements()) {
            PresentationNode node = (PresentationNode) enumX.nextElement();
            nodeList.add(node);
         }
      }
      _tableModel.setNodeList(nodeList);
   }
}
