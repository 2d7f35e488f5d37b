package netapp.sumo.toolkit.gui.treetable;

import javax.swing.tree.TreeModel;

/**
 * TreeTableModel is the model used by a JTreeTable. It extends TreeModel to add
 * methods for getting inforamtion about the set of columns each node in the
 * TreeTableModel may have. Each column, like a TreeModel child, has a unique
 * name.
 *
 * @see JTreeTable
 * @see AbstractTreeTableModel
 */

public interface TreeTableModel extends TreeModel {
    // Any of the methods from TreeModel will be passed on to the TreeModel
    // given to the JTree.

    /**
     * Returns the number of columns.
     */
    public int getColumnCount();

    /**
     * Returns the name of the column at <code>column</code>.
     */
    public String getColumnName(int column);

    /**
     * Returns the type for the column at <code>column</code>.
     */
    public Class getColumnClass(int column);

    /**
     * Returns the value to be displayed for node <code>node</code> at column
     * <code>column</code>.
     */
    public Object getValueAt(Object node, int column);

    /**
     * Indicates whether the the value for node <code>node</code> at column
     * <code>column</code> is editable.
     */
    public boolean isCellEditable(Object node, int column);

    /**
     * Sets the value for node <code>node</code> at column <code>column</code>.
     */
    public void setValueAt(Object aValue, Object node, int column);
}
