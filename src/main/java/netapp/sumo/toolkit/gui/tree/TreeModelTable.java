/*
 * An STreeComponent that shows the children of a root node as rows of a sortable table by
 * delegating to a TreeModelTableView built around this component. The constructor copies the
 * view's background and installs the view as the view component. The List overloads of setColumns
 * and removeColumns copy into arrays and forward.
 */
package netapp.sumo.toolkit.gui.tree;

import java.awt.Point;
import java.util.List;

import javax.swing.table.TableColumn;

import netapp.sumo.toolkit.gui.STreeComponent;
import netapp.sumo.toolkit.gui.node.PresentationNode;

public class TreeModelTable extends STreeComponent {
   private TreeModelTableView _viewComp = new TreeModelTableView(this);

   public TreeModelTable() {
      setBackground(_viewComp.getBackground());
      setViewComponent(_viewComp);
   }
   
   public int getRowCount() {
      return _viewComp.getRowCount();
   }
   
   public void selectAll() {
      _viewComp.selectAll();
   }

   public void setColumns(List columns) {
      TableColumn[] array = new TableColumn[columns.size()];
      columns.toArray(array);
      setColumns(array);
   }
   
   public void setColumns(TableColumn[] columns) {
      _viewComp.setColumns(columns);
   }
   
   public void removeColumns(List columns) {
      TableColumn[] array = new TableColumn[columns.size()];
      columns.toArray(array);
      removeColumns(array);
   }

   public void removeColumns(TableColumn[] columns) {
      _viewComp.removeColumns(columns);
   }
   
   public PresentationNode getNodeAt(Point point) {
      return _viewComp.getNodeAt(point);
   }
   
   public TreeModelTableView getTable() {
      return _viewComp;
   }
}
