/*
 * Keeps each table row as one object in a Vector and gets every cell by finding the view column
 * with the matching model index and asking it to pull a value out of that row. The column count is
 * read live from the JTable's column model captured at construction, so columns added to that
 * model later are counted too. Rows are appended or inserted one at a time, each firing a
 * row-inserted event, and no cell is editable.
 */
package netapp.sumo.toolkit.gui.table;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class RowTableModel extends AbstractTableModel {
    private Vector _rows = new Vector();
    private TableColumnModel _columnModel;


    public RowTableModel(JTable table) {
        _columnModel = table.getColumnModel();
    }


    public void addRow(Object row) {
        insertRow(getRowCount(), row);
    }
    
    
    public void insertRow(int rowIndex, Object row) {
        _rows.insertElementAt(row, rowIndex);
        fireTableRowsInserted(rowIndex, rowIndex);
    }


    public void setRows(List rows) {
        // The cleared rows are announced as a data change, then the new rows as they are re-added
        // one by one.
        _rows.clear();
        fireTableDataChanged();

        for(Iterator iter = rows.iterator(); iter.hasNext(); ) {
            this.addRow(iter.next());
        }
    }


    public Object getRow(int rowIndex) {
        return _rows.elementAt(rowIndex);
    }
    
    
    /**
     * Returns the backing Vector itself, not a copy, so it reflects later inserts.
     */
    public List getRows() {
        return _rows;
    }


    public int getRowCount() {
        return _rows.size();
    }


    public int getColumnCount() {
        return _columnModel.getColumnCount();
    }


    public Object getValueAt(int rowIndex, int columnIndex) {
        int count = _columnModel.getColumnCount();
        TableColumn column = null;

        // View columns are searched by model index because their view order can differ from model
        // order once columns are moved.
        for(int ii = 0; ii < count; ii++) {
            column = _columnModel.getColumn(ii);

            if(column.getModelIndex() == columnIndex) {
                break;
            }
        }

        // The matched column must implement RowTableColumn, such as a SumoTableColumn subclass, or
        // this cast throws ClassCastException.
        RowTableColumn rowColumn = (RowTableColumn) column;
        return rowColumn.getValue(this.getRow(rowIndex));
    }


    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
