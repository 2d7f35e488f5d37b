/*
 * Wraps each model passed to setModel in a sorter tied to the table header and installs that
 * sorter as the real model, so view rows are sorted positions and getOriginalRowIndex maps them
 * back. Columns that implement SortedTableColumn supply both their own comparator and their first
 * sort direction. For a RowTableModel the sorter is given whole row objects to compare, which is
 * why SortedTableColumn.compare takes rows. The other public methods delegate to the current
 * sorter, so they need setModel to have run, and each setModel call replaces the sorter along with
 * any comparators and sort status set on the old one.
 */
package netapp.sumo.toolkit.gui.table;

import java.awt.event.MouseEvent;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * A SortedTable is sortable by column
 */
public class SortedTable extends JTable {
    private TableSorter _tableSorter;
    
    
    public void setModel(TableModel model) {
        _tableSorter = new LocalTableSorter(model, getTableHeader());
        super.setModel(_tableSorter);
    }
    
    
    /**
     * Negative indices, such as -1 from rowAtPoint or getSelectedRow with nothing selected, pass
     * through unchanged instead of reaching the sorter.
     */
    public int getOriginalRowIndex(int sortedRowIndex) {
        if(sortedRowIndex < 0) {
            return sortedRowIndex;
        }
        
        return _tableSorter.modelIndex(sortedRowIndex);
    }
    
    
    public void setColumnComparator(int columnIndex, Comparator comparator) {
        _tableSorter.setColumnComparator(columnIndex, comparator);
    }


    public void setSortingStatus(int column, int status) {
        _tableSorter.setSortingStatus(column, status);
    }


    public int getSortingStatus(int column) {
        return _tableSorter.getSortingStatus(column);
    }

    
    
    private class LocalTableSorter extends TableSorter {
        RowTableModel _rowTableModel;
        
        
        public LocalTableSorter(TableModel model, JTableHeader tableHeader) {
            super(model, tableHeader);
            
            if(model instanceof RowTableModel) {
                _rowTableModel = (RowTableModel) model;
            }
        }
        
        
        protected int getNewSortingStatus(int columnIndex, 
                                          int status, 
                                          MouseEvent e) {
            // The mouse event is not consulted, so modifier keys make no difference to the status
            // chosen here.
            cancelSorting();

            // If the status of the specified column is 'no sorting' (0) then
            // the sort order will be set to the default sort method of the
            // column, or ascending (1) if the column has no default.
            // Ascending is followed by descending (-1), everything else
            // by ascending.
            if(status == 0) {
                TableColumn column = getColumn(columnIndex);

                if(column instanceof SortedTableColumn) {
                    int sortStatus =
                        ((SortedTableColumn) column).getDefaultSortMethod();

                    if(sortStatus == SortedTableColumn.SORT_DEFAULT) {
                        sortStatus = SortedTableColumn.SORT_ASCENDING;
                    }
                    
                    return sortStatus;
                }
            }
            
            // For example, status 0 on a column whose default is SORT_DEFAULT gives 1, then 1
            // gives -1, then -1 gives 1 again. A column that is not a SortedTableColumn goes
            // straight from 0 to 1.
            if(status == SortedTableColumn.SORT_ASCENDING) {
                return SortedTableColumn.SORT_DESCENDING;
            }
            
            return SortedTableColumn.SORT_ASCENDING;
        }
        
        
        /**
         * For a RowTableModel the column index is ignored and the whole row is returned, so the
         * column's comparator pulls out its own value with getValue and can compare on something
         * other than the displayed text.
         */
        protected Object getValueForComparison(int rowIndex, int columnIndex) {
            if(_rowTableModel != null) {
                return _rowTableModel.getRow(rowIndex);
            }
            
            return super.getValueForComparison(rowIndex, columnIndex);
        }
        
        
        /**
         * A SortedTableColumn is its own Comparator. Other columns, and model indices with no
         * visible column, where getColumn returns null, fall back to the sorter's comparator.
         */
        protected Comparator getColumnComparator(int columnIndex) {
            TableColumn column = getColumn(columnIndex);

            if(column instanceof SortedTableColumn) {
                return (Comparator) column;
            }

            return super.getColumnComparator(columnIndex);
        }
        
        
        /**
         * Returns the <code>TableColumn</code> object for the model index.
         * @param columnIndex the model index.
         * @returns an <code>TableColumn</code> object or <code>null</code>
         *          if no column with the specified model index exists.
         */
        private TableColumn getColumn(int columnIndex) {
            // The column model is read on every call, so columns added, removed or moved since
            // setModel are taken into account.
            int count = SortedTable.this.getColumnModel().getColumnCount();
            
            for(int ii = 0; ii < count; ii++) {
                TableColumn column = 
                    SortedTable.this.getColumnModel().getColumn(ii);
               
                if(column.getModelIndex() == columnIndex) {
                    return column;
                }
            }
            
            return null;
        }
    }
}
