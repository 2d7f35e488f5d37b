/*
 * Puts a TreeModelTreeTableView inside an STreeComponent and takes the view's background so the
 * two match. Column definitions and point lookups are passed straight through to the view.
 */
package netapp.sumo.toolkit.gui.tree;

import java.awt.Point;
import java.util.List;

import javax.swing.table.TableColumn;

import netapp.sumo.toolkit.gui.STreeComponent;
import netapp.sumo.toolkit.gui.node.PresentationNode;

/**
 * Tree component that shows its nodes in a tree table with configurable
 * columns.
 */
public class TreeModelTreeTable extends STreeComponent {

    private TreeModelTreeTableView _viewComp;

    public TreeModelTreeTable() {
	_viewComp = new TreeModelTreeTableView(this);
	setBackground(_viewComp.getBackground());
	setViewComponent(_viewComp);
    }

    public void setColumns(List columns) {
	TableColumn[] array = new TableColumn[columns.size()];
	// toArray fills the presized array, so a list element that is not a TableColumn raises
	// ArrayStoreException; an empty list gives an empty array.
	columns.toArray(array);
	setColumns(array);
    }

    public void setColumns(TableColumn[] columns) {
	_viewComp.setColumns(columns);
    }

    public PresentationNode getNodeAt(Point point) {
	return _viewComp.getNodeAt(point);
    }
}
