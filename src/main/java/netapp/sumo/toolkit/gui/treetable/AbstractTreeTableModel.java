package netapp.sumo.toolkit.gui.treetable;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

/**
 * The tree-model part of a TreeTableModel. A subclass gives the children and the column values.
 */
public abstract class AbstractTreeTableModel implements TreeTableModel {
    private Object _root;
    private EventListenerList _listenerList = new EventListenerList();

    public AbstractTreeTableModel(Object root) {
        _root = root;
    }

    // TreeModel

    public Object getRoot() {
        return _root;
    }

    public boolean isLeaf(Object node) {
        // A node with no children counts as a leaf even if it could hold some. For example, a
        // server with no volumes shows no expand handle.
        return getChildCount(node) == 0;
    }

    public void valueForPathChanged(TreePath path, Object newValue) {
    }

    /**
     * Linear search by equals. Among equal children the first index wins, and a missing child
     * gives -1.
     */
    public int getIndexOfChild(Object parent, Object child) {
        for (int i = 0; i < getChildCount(parent); i++) {
            if (getChild(parent, i).equals(child)) {
                return i;
            }
        }
        return -1;
    }

    public void addTreeModelListener(TreeModelListener l) {
        _listenerList.add(TreeModelListener.class, l);
    }

    public void removeTreeModelListener(TreeModelListener l) {
        _listenerList.remove(TreeModelListener.class, l);
    }

    // TreeTableModel

    public Class getColumnClass(int column) {
        return Object.class;
    }

    /**
     * Only the tree column is editable: that is how a click in it reaches the tree, which expands
     * and collapses the rows.
     */
    public boolean isCellEditable(Object node, int column) {
        return getColumnClass(column) == TreeTableModel.class;
    }

    public void setValueAt(Object aValue, Object node, int column) {
    }
}
