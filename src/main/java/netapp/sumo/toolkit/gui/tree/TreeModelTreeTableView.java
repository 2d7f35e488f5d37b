/*
 * A JTreeTable view whose tree selection model is adopted by the owning STreeComponent. Giving it
 * a root node builds an inner model that walks PresentationNode children and takes its column
 * count, header names and cell values from the array set by setColumns, so setColumns must come
 * before setRootNode.
 */
package netapp.sumo.toolkit.gui.tree;

import java.awt.Point;

import javax.swing.table.TableColumn;

import netapp.sumo.toolkit.gui.STreeComponent;
import netapp.sumo.toolkit.gui.node.PresentationNode;
import netapp.sumo.toolkit.gui.table.RowTableColumn;
import netapp.sumo.toolkit.gui.treetable.AbstractTreeTableModel;
import netapp.sumo.toolkit.gui.treetable.JTreeTable;
import netapp.sumo.toolkit.gui.treetable.TreeTableModel;

public class TreeModelTreeTableView extends JTreeTable implements TreeModelView {

    private STreeComponent _stree;
    private TableColumn[] _columns;

    public TreeModelTreeTableView(STreeComponent stree) {
	_stree = stree;
	// Here the component adopts the table's selection model, the reverse of TreeModelTreeView,
	// which takes the component's.
	_stree.setTreeSelectionModel(getTreeSelectionModel());
    }

    public void setColumns(TableColumn[] columns) {
	_columns = columns;
    }

    public PresentationNode getNodeAt(Point point) {
	int column = columnAtPoint(point);
	int row = rowAtPoint(point);
	// rowAtPoint and columnAtPoint give -1 outside the cells, so a point in the empty space below
	// the last row returns null.
	if (column >= 0 && row >= 0) {
	    return (PresentationNode) getNodeAtRow(row);
	} else {
	    return null;
	}
    }

    public void setRootNode(PresentationNode rootNode) {
	// A null root is ignored and the current model stays.
	if (rootNode == null)
	    return;
	setTreeTableModel(new LocalTreeTableModel(rootNode));
    }

    private class LocalTreeTableModel extends AbstractTreeTableModel {

	public Class getColumnClass(int column) {
	    if (column == 0) {
		return TreeTableModel.class;
	    } else {
		return Object.class;
	    }
	}

	public LocalTreeTableModel(PresentationNode root) {
	    super(root);
	}

	public Object getChild(Object parent, int index) {
	    PresentationNode node = (PresentationNode) parent;
	    return node.getChildAt(index);
	}

	public int getChildCount(Object parent) {
	    PresentationNode node = (PresentationNode) parent;
	    return node.getChildCount();
	}

	public int getColumnCount() {
	    return _columns.length;
	}

	public String getColumnName(int column) {
	    return _columns[column].getHeaderValue().toString();
	}

	public Object getValueAt(Object node, int column) {
	    // Every column, the tree column included, is cast to RowTableColumn when its value is
	    // read, so the array must hold only that type.
	    RowTableColumn rowColumn = (RowTableColumn) _columns[column];
	    return rowColumn.getValue(node);
	}
    }
}
