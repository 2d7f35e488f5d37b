package netapp.sumo.toolkit.gui.table;

/**
 * A <code>RowTableColumn</code> returns the value to be displayed in
 * a {@link RowTableModel}.
 */
public interface RowTableColumn {
    
    /**
     * Returns the value at the specified row for this column.
     * @param row the row.
     * @returns the value.
     */
    public Object getValue(Object row);
}
