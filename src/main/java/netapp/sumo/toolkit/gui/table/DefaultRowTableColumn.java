package netapp.sumo.toolkit.gui.table;

import java.text.CharacterIterator;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.text.StringCharacterIterator;
import java.util.Date;

/**
 * The <code>DefaultRowTableColumn</code> is used to sort the rows 
 * of {@link RowTableModel}. 
 * <p>
 * If numeric values should be ordered in a different way than the string
 * values, e.g the string of the column is not the value to be 
 * ordered, this class has to be subclassed.
 */
public class DefaultRowTableColumn extends SumoTableColumn implements SortedTableColumn {
    
    /**
     * Compare two Objects.
     * @param row1 an Object.
     * @param row2 an Object.
     * @returns Return 0 if row1 and row2 are equal
     *          Return a negative value if row2 is greater than row1
     *          Return a positive value if row2 is lesser than row1
     */
    public int compare(Object row1, Object row2) {
        int retValue = 0;
        // Both values go through getValue(), so each argument must be a row for which getValue()
        // returns non-null; a null value throws here.
        String str1 = getValue(row1).toString().trim();
        String str2 = getValue(row2).toString().trim();
        
        // Numeric order is used only when both strings are plain digit strings, so "9" sorts
        // before "10" instead of after it.
        if((isNumeric(str1) && isNumeric(str2))) {
            retValue = compareNumericValue(str1, str2);
        } else if(isNumeric(str1) != isNumeric(str2)) {
            // Numbers come before text, so "2", "10" and "10a" keep one order whichever pair is
            // compared.
            retValue = isNumeric(str1) ? -1 : 1;
        } else if((isDate(str1) && isDate(str2))) {
            retValue = compareDate(str1, str2);
        } else {
            retValue = str1.compareToIgnoreCase(str2);
        }
        
        return retValue;
    }
    
    /**
     * Return the default sort order.
     * @return <code>SortedTableColumn.SORT_DEFAULT</code>
     */
    public int getDefaultSortMethod() { return SORT_DEFAULT;}

    /** compare the strings str1 and str2 and return 0, -1 or 1 */
    protected int compareDate(String str1, String str2) {
        // A new formatter is created on every call, because a SimpleDateFormat instance is not
        // thread-safe.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date1 = null;
        Date date2 = null;
        
        try {
            date1 = dateFormat.parse(str1);
            date2 = dateFormat.parse(str2);
        } catch (ParseException exp) {
            // Ignore
        }
        return date1.compareTo(date2);
     }
    
    /** compare the strings str1 and str2 and return 0, -1 or 1 */
    protected int compareNumericValue(String str1, String str2){
        int retValue = 0;
        Long firstValue = null;
        Long secondValue = null;
        
        // Callers have already passed both strings through isNumeric, so these parses succeed; a
        // minus sign was rejected there.
        firstValue = Long.valueOf(str1);
        secondValue= Long.valueOf(str2);
        retValue = firstValue.compareTo(secondValue);
        
        return retValue;
    }

    /** check the String inString is numeric or not */
    protected boolean isNumeric(String inString) {
        
        if((inString == null) || (inString.trim().equals(""))) return false;
        
        // digit strings that do not fit into a long are not numeric
        try {
            // The parse rejects digit strings beyond the long range, e.g. "99999999999999999999",
            // which the digit loop alone would accept.
            Long.valueOf(inString.trim());
        } catch (NumberFormatException e) {
            return false;
        }
        
        CharacterIterator theIterator = 
            new StringCharacterIterator(inString.trim());
        
        // Long.valueOf also accepts a leading sign, so this loop is what rejects "-5" and "+5".
        for(char ch = theIterator.first();
            ch != CharacterIterator.DONE;
            ch = theIterator.next()) {
            if (!Character.isDigit(ch)) return false;
        }
        
        return true;
    }

    /** check the String inDate is a date or not */
    protected boolean isDate(String inDate) {
        // Parsing is lenient and reads only a prefix, so text after a matching date, as in
        // "2020-01-01 10:00 x", still counts as a date.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        
        try {
            dateFormat.parse(inDate);
        } catch(ParseException exp) {
            return false;
        }
        
        return true;
    }
}
