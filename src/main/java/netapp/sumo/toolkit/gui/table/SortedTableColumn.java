package netapp.sumo.toolkit.gui.table;

import java.util.Comparator;

/**
 * A <code>SortedTableColumn</code> is a column of a {@link SortedTable}.
 *
 * It provides a default sort method and a <code>Comparator</code> for
 * sorting the values in the column.
 */
public interface SortedTableColumn extends Comparator {
    
    /** The default sort method */
    public static final int SORT_DEFAULT    =  0;
    
    /** The value or values in the column are sorted ascending (A-Z) */
    public static final int SORT_ASCENDING  =  1;
    
    /** The value or values in the column are sorted descending (Z-A) */
    public static final int SORT_DESCENDING = -1;
    
    
    /**
     * Compare the values in the column of the specified rows.
     * @param row1 an Object.
     * @param row2 an Object.
     * @returns Return 0 if row1 and row2 are equal
     *          Return a negative value if row2 is greater than row1
     *          Return a positive value if row2 is lesser than row1
     * @see Comparator#compare(Object, Object)
     */
    public int compare(Object row1, Object row2); 
    
    /**
     * Returns the default sort order for the value or values of the column.
     * @return <code>SORT_DEFAULT</code> if not default sort method is 
     *         implemented, otherwise <code>SORT_ASCENDING</code> or
     *         <code>SORT_DESCENDING</code>.
     */    
    public int getDefaultSortMethod();
}
