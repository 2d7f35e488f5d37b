package netapp.sumo.toolkit.gui.treetable;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * A table that shows a TreeTableModel. The column whose class is TreeTableModel.class is drawn by
 * a tree, whose rows are the rows of the table; the other columns show the model's values for the
 * node of each row.
 */
public class JTreeTable extends JTable {
    private TreeTableCellRenderer _tree;
    private TreeTableModelAdapter _adapter = new TreeTableModelAdapter();
    /** Set while one selection is copied to the other, so the copy is not copied back. */
    private boolean _synchronizing;

    public JTreeTable() {
        _tree = new TreeTableCellRenderer();
        _tree.setRootVisible(false);
        _tree.setShowsRootHandles(true);
        // Set here because during JTable's constructor setRowHeight ran while _tree was still
        // null.
        _tree.setRowHeight(getRowHeight());
        // Until a tree model is set, the adapter reports 0 columns and 0 rows.
        setModel(_adapter);
        setDefaultRenderer(TreeTableModel.class, _tree);

        _tree.addTreeExpansionListener(new TreeExpansionListener() {
            public void treeExpanded(TreeExpansionEvent event) {
                rowsChanged();
            }
            public void treeCollapsed(TreeExpansionEvent event) {
                rowsChanged();
            }
        });
        getTreeSelectionModel().addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e) {
                if (!_synchronizing) {
                    copyTreeSelectionToTable();
                }
            }
        });
        getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (!_synchronizing) {
                    copyTableSelectionToTree();
                }
            }
        });
    }

    public void setTreeTableModel(TreeTableModel treeTableModel) {
        _tree.setModel(treeTableModel);
        // A structure change makes the table rebuild its columns from the new model.
        _adapter.fireTableStructureChanged();
    }

    /**
     * The tree's selection model, the same one for the life of the table.
     */
    public TreeSelectionModel getTreeSelectionModel() {
        return _tree.getSelectionModel();
    }

    public Object getNodeAtRow(int row) {
        TreePath path = _tree.getPathForRow(row);
        // Returns null for a row the tree does not show, and the model then receives null as the
        // node.
        return (path == null) ? null : path.getLastPathComponent();
    }

    /**
     * The tree and the table keep one row height.
     */
    public void setRowHeight(int rowHeight) {
        super.setRowHeight(rowHeight);
        // JTable's constructor calls this before this class's fields are set, so _tree may be
        // null.
        if (_tree != null) {
            _tree.setRowHeight(rowHeight);
        }
    }

    /**
     * The tree is not in the component hierarchy, so it follows a new look and feel here.
     */
    public void updateUI() {
        super.updateUI();
        // Also called from JTable's constructor before _tree exists.
        if (_tree != null) {
            _tree.updateUI();
        }
    }

    /**
     * The tree column is never edited: see processMouseEvent.
     */
    public boolean editCellAt(int row, int column, EventObject e) {
        if (getColumnClass(column) == TreeTableModel.class) {
            return false;
        }
        return super.editCellAt(row, column, e);
    }

    /**
     * A press on an editable tree cell is handed to the tree first, which expands or collapses the
     * row under it; the table then selects as usual.
     */
    protected void processMouseEvent(final MouseEvent e) {
        int row = rowAtPoint(e.getPoint());
        int column = columnAtPoint(e.getPoint());
        if (e.getID() == MouseEvent.MOUSE_PRESSED && row >= 0 && column >= 0
                && getColumnClass(column) == TreeTableModel.class && isCellEditable(row, column)) {
            final Rectangle cell = getCellRect(row, column, false);
            // The cell's x and the table's full height put the tree's rows over the table's rows.
            // The event's x is then shifted by cell.x, and its y is left as is.
            _tree.setBounds(cell.x, 0, cell.width, getHeight());
            synchronize(new Runnable() {
                public void run() {
                    _tree.dispatchEvent(new MouseEvent(_tree, e.getID(), e.getWhen(),
                        e.getModifiersEx(), e.getX() - cell.x, e.getY(),
                        e.getClickCount(), e.isPopupTrigger(), e.getButton()));
                }
            });
            // The table's selection, not the tree's, follows the click.
            copyTableSelectionToTree();
        }
        super.processMouseEvent(e);
    }

    /**
     * The rows shown by the tree changed: the table reads them again and selects the rows of the
     * nodes that are still selected.
     */
    private void rowsChanged() {
        synchronize(new Runnable() {
            public void run() {
                // A full data change clears the table's selection. Done inside synchronize so that
                // clearing is not copied into the tree, and the tree's selection is then copied
                // back.
                _adapter.fireTableDataChanged();
            }
        });
        copyTreeSelectionToTable();
    }

    private void copyTreeSelectionToTable() {
        synchronize(new Runnable() {
            public void run() {
                ListSelectionModel selection = getSelectionModel();
                selection.clearSelection();
                int[] rows = _tree.getSelectionRows();
                if (rows != null) {
                    for (int ii = 0; ii < rows.length; ii++) {
                        selection.addSelectionInterval(rows[ii], rows[ii]);
                    }
                }
            }
        });
    }

    private void copyTableSelectionToTree() {
        synchronize(new Runnable() {
            public void run() {
                int[] rows = getSelectedRows();
                TreePath[] paths = new TreePath[rows.length];
                for (int ii = 0; ii < rows.length; ii++) {
                    paths[ii] = _tree.getPathForRow(rows[ii]);
                }
                getTreeSelectionModel().setSelectionPaths(paths);
            }
        });
    }

    /**
     * Runs a change while the selection listeners stand aside, then restores their earlier state,
     * so a change made inside another one stays unheard until the outer one ends.
     */
    private void synchronize(Runnable change) {
        // The earlier state is restored rather than set to false, so a nested call such as the one
        // in rowsChanged does not end the outer one's silence early.
        boolean synchronizing = _synchronizing;
        _synchronizing = true;
        try {
            change.run();
        } finally {
            _synchronizing = synchronizing;
        }
    }

    /**
     * The tree, drawn one row at a time as the renderer of the tree column.
     */
    private class TreeTableCellRenderer extends JTree implements TableCellRenderer {
        private int _visibleRow;

        TreeTableCellRenderer() {
            // A bare null matches several JTree constructors. The cast picks the model
            // constructor.
            super((TreeTableModel) null);
        }

        /**
         * The tree is always as high as the table, so its rows lie where the table's rows are.
         */
        public void setBounds(int x, int y, int w, int h) {
            // Whatever y and height a caller passes are ignored, so the tree stays aligned with
            // the whole table.
            super.setBounds(x, 0, w, JTreeTable.this.getHeight());
        }

        public void paint(Graphics g) {
            // Shifts the tree up to the row being drawn. Row 3 at height 16 moves it 48 pixels, so
            // the tree's fourth row lands in the cell. This needs every row at one height.
            g.translate(0, -_visibleRow * getRowHeight());
            super.paint(g);
        }

        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {
            setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
            // Remembered for paint, which draws this row next.
            _visibleRow = row;
            return this;
        }
    }

    /**
     * Shows the rows the tree shows, with the model's values for each row's node.
     */
    private class TreeTableModelAdapter extends AbstractTableModel {
        private TreeTableModel getTreeTableModel() {
            return (TreeTableModel) _tree.getModel();
        }

        public int getColumnCount() {
            return (getTreeTableModel() == null) ? 0 : getTreeTableModel().getColumnCount();
        }

        public String getColumnName(int column) {
            return getTreeTableModel().getColumnName(column);
        }

        public Class getColumnClass(int column) {
            return getTreeTableModel().getColumnClass(column);
        }

        public int getRowCount() {
            // Only rows the tree shows. Children of collapsed nodes have no table row.
            return _tree.getRowCount();
        }

        public Object getValueAt(int row, int column) {
            return getTreeTableModel().getValueAt(getNodeAtRow(row), column);
        }

        public boolean isCellEditable(int row, int column) {
            return getTreeTableModel().isCellEditable(getNodeAtRow(row), column);
        }

        public void setValueAt(Object value, int row, int column) {
            getTreeTableModel().setValueAt(value, getNodeAtRow(row), column);
        }
    }
}
