package netapp.sumo.toolkit.gui.table;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import netapp.sumo.toolkit.gui.IconFactory;

/**
 * A table model that shows the rows of another model in sorted order.
 * <p>
 * Each column has a sorting status: -1 descending, 0 not sorted, 1 ascending. A click on a header
 * cell moves that column to the status returned by {@link #getNewSortingStatus}.
 */
public class TableSorter extends AbstractTableModel {
    private TableModel _model;
    /**
     * Insertion order is sort priority: the first column sorted is the primary key. Changing an
     * existing status keeps the column's place. Setting it to 0 removes the column, and sorting it
     * again puts it last.
     */
    private Map _sortingStatus = new LinkedHashMap();
    private Map _columnComparators = new HashMap();
    /** The wrapped model's row for each shown row; null until it is needed after a change. */
    private Integer[] _viewToModel;

    /** Natural order where both values allow it, else the order of their text. */
    private static final Comparator DEFAULT_COMPARATOR = new Comparator() {
        public int compare(Object o1, Object o2) {
            // Falls back to text when the classes differ, for example Integer against Long. In
            // text order "10" comes before "9".
            if(o1 instanceof Comparable && o1.getClass().isInstance(o2)) {
                return ((Comparable) o1).compareTo(o2);
            }
            return String.valueOf(o1).compareTo(String.valueOf(o2));
        }
    };


    public TableSorter(TableModel model, JTableHeader tableHeader) {
        _model = model;
        _model.addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                // Every change is passed on as a change of all rows, never of the structure, so
                // the table keeps the columns it was given.
                _viewToModel = null;
                fireTableDataChanged();
            }
        });

        // The header is null while JTable's own constructor sets the first model.
        if(tableHeader != null && !(tableHeader.getDefaultRenderer() instanceof SortRenderer)) {
            tableHeader.addMouseListener(new HeaderListener());
            tableHeader.setDefaultRenderer(new SortRenderer(tableHeader.getDefaultRenderer()));
        }
    }


    /**
     * viewIndex must lie between 0 and the wrapped model's row count minus 1.
     */
    public int modelIndex(int viewIndex) {
        return getViewToModel()[viewIndex].intValue();
    }


    public int getSortingStatus(int column) {
        Integer status = (Integer) _sortingStatus.get(Integer.valueOf(column));
        return (status == null) ? 0 : status.intValue();
    }


    public void setSortingStatus(int column, int status) {
        if(status == 0) {
            _sortingStatus.remove(Integer.valueOf(column));
        } else {
            _sortingStatus.put(Integer.valueOf(column), Integer.valueOf(status));
        }
        sortingStatusChanged();
    }


    /**
     * A null comparator makes the column use DEFAULT_COMPARATOR again.
     */
    public void setColumnComparator(int column, Comparator comparator) {
        _columnComparators.put(Integer.valueOf(column), comparator);
        sortingStatusChanged();
    }


    protected void cancelSorting() {
        _sortingStatus.clear();
        sortingStatusChanged();
    }


    /**
     * Returns the status a header click on the column moves to: ascending after not sorted,
     * descending after ascending, not sorted after descending.
     */
    protected int getNewSortingStatus(int column, int status, MouseEvent e) {
        // Worked through: 0 gives (2 % 3) - 1 = 1, 1 gives (3 % 3) - 1 = -1, and -1 gives (1 % 3)
        // - 1 = 0.
        return (status + 2) % 3 - 1;
    }


    /**
     * The row is a model row, not a view row. Override this to sort by a key other than the shown
     * value.
     */
    protected Object getValueForComparison(int row, int column) {
        return _model.getValueAt(row, column);
    }


    protected Comparator getColumnComparator(int column) {
        Comparator comparator = (Comparator) _columnComparators.get(Integer.valueOf(column));
        return (comparator == null) ? DEFAULT_COMPARATOR : comparator;
    }


    private void sortingStatusChanged() {
        _viewToModel = null;
        fireTableDataChanged();
    }


    /**
     * Rebuilt lazily on the first call after any change. With no sorted column the rows keep model
     * order and no sort runs.
     */
    private Integer[] getViewToModel() {
        if(_viewToModel == null) {
            int count = _model.getRowCount();
            _viewToModel = new Integer[count];
            for(int ii = 0; ii < count; ii++) {
                _viewToModel[ii] = Integer.valueOf(ii);
            }
            if(!_sortingStatus.isEmpty()) {
                Arrays.sort(_viewToModel, new RowComparator());
            }
        }
        return _viewToModel;
    }


    /**
     * Compares two rows of the wrapped model by each sorted column in turn.
     */
    private class RowComparator implements Comparator {
        public int compare(Object row1, Object row2) {
            int modelRow1 = ((Integer) row1).intValue();
            int modelRow2 = ((Integer) row2).intValue();

            for(Iterator iter = _sortingStatus.keySet().iterator(); iter.hasNext(); ) {
                int column = ((Integer) iter.next()).intValue();
                Object value1 = getValueForComparison(modelRow1, column);
                Object value2 = getValueForComparison(modelRow2, column);

                int result;
                if(value1 == null || value2 == null) {
                    // Empty values come first.
                    result = (value1 == null ? 0 : 1) - (value2 == null ? 0 : 1);
                } else {
                    result = getColumnComparator(column).compare(value1, value2);
                }

                if(result != 0) {
                    return result * getSortingStatus(column);
                }
            }
            // Ties keep model order in both directions, because this is not multiplied by the
            // status. Row indexes are never negative, so the subtraction cannot overflow.
            return modelRow1 - modelRow2;
        }
    }


    // TableModel, through the sorted rows

    public int getRowCount() {
        return _model.getRowCount();
    }

    public int getColumnCount() {
        return _model.getColumnCount();
    }

    public String getColumnName(int column) {
        return _model.getColumnName(column);
    }

    public Class getColumnClass(int column) {
        return _model.getColumnClass(column);
    }

    public boolean isCellEditable(int row, int column) {
        return _model.isCellEditable(modelIndex(row), column);
    }

    public Object getValueAt(int row, int column) {
        return _model.getValueAt(modelIndex(row), column);
    }

    public void setValueAt(Object value, int row, int column) {
        _model.setValueAt(value, modelIndex(row), column);
    }


    /**
     * Finds the sorter that is the table's current model, since a table may be given several.
     */
    private static TableSorter getSorter(JTable table) {
        if(table != null && table.getModel() instanceof TableSorter) {
            return (TableSorter) table.getModel();
        }
        return null;
    }


    private static class HeaderListener extends MouseAdapter {
        public void mouseClicked(MouseEvent e) {
            JTableHeader header = (JTableHeader) e.getSource();
            TableSorter sorter = getSorter(header.getTable());
            int viewColumn = header.columnAtPoint(e.getPoint());
            // columnAtPoint returns -1 for a click to the right of the last column.
            if(sorter == null || viewColumn < 0) {
                return;
            }

            // Status is kept per model column, so it stays with its column when columns are
            // dragged to new places.
            int column = header.getColumnModel().getColumn(viewColumn).getModelIndex();
            int status = sorter.getSortingStatus(column);
            sorter.setSortingStatus(column, sorter.getNewSortingStatus(column, status, e));
            header.repaint();
        }
    }


    /**
     * Draws the header with the header's own renderer and adds the sort icon of a sorted column.
     */
    private static class SortRenderer implements TableCellRenderer {
        private TableCellRenderer _renderer;

        public SortRenderer(TableCellRenderer renderer) {
            _renderer = renderer;
        }

        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {
            Component comp = _renderer.getTableCellRendererComponent(
                table, value, isSelected, hasFocus, row, column);
            TableSorter sorter = getSorter(table);
            if(comp instanceof JLabel && sorter != null) {
                int modelColumn = table.convertColumnIndexToModel(column);
                int status = sorter.getSortingStatus(modelColumn);
                JLabel label = (JLabel) comp;
                // Text before the icon, so the sort arrow trails the header text.
                label.setHorizontalTextPosition(JLabel.LEADING);
                if(status == 0) {
                    // The same renderer component draws every header cell, so an unsorted column
                    // must clear the icon left from the previous cell.
                    label.setIcon(null);
                } else {
                    label.setIcon(IconFactory.getIcon(status > 0 ?
                        IconFactory.SORT_ASCENDING : IconFactory.SORT_DESCENDING));
                }
            }
            return comp;
        }
    }
}
