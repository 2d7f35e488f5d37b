package netapp.sumo.toolkit.gui.table;

import java.text.CharacterIterator;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.text.StringCharacterIterator;
import java.util.Date;

/**
 * The <code>DefaultSortedTableColumn</code> is used to sort the rows
 * of a {@link SortedTable}.
 * <p>
 * If numeric values should be ordered in a different way than the string
 * values, e.g the string of the column is not the value to be
 * ordered, this class has to be subclassed.
 */
public class DefaultSortedTableColumn extends SumoTableColumn implements SortedTableColumn {

    // The comparison only uses the values returned by getValue()
    public int compare(Object value1, Object value2) {
        int retValue = 0;
        // The arguments are rows; each column extracts and trims its own value before comparing.
        String str1 = getValue(value1).toString().trim();
        String str2 = getValue(value2).toString().trim();

        // Both sides must be numeric for numeric order; a number against text sorts first.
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

    public int getDefaultSortMethod() { return SORT_DEFAULT;}

    /** compare the strings str1 and str2 and return 0, -1 or 1 */
    protected int compareDate(String str1, String str2) {
        // The pattern must be the same as the one in isDate, or the parse here can fail after
        // isDate has accepted the string.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date1 = null;
        Date date2 = null;

        try {
            date1 = dateFormat.parse(str1);
            date2 = dateFormat.parse(str2);
        } catch (ParseException exp) { //IGNORE
        }

        return date1.compareTo(date2);
     }

    /** compare the strings str1 and str2 and return 0, -1 or 1 */
    protected int compareNumericValue(String str1, String str2) {
        Long firstValue = null;
        Long secondValue = null;

        // Both strings were checked by isNumeric and fit in a long, so these parses do not throw.
        firstValue = Long.valueOf(str1);
        secondValue= Long.valueOf(str2);

        return firstValue.compareTo(secondValue);
    }

    /** check if the String inString is numeric or not */
    protected boolean isNumeric(String inString) {

        if((inString == null) || (inString.trim().equals(""))) return false;

        // values that do not fit into a long are not numeric
        try {
            // This parses the untrimmed string, so " 5" fails here even though the trimmed text
            // would pass the digit loop.
            Long.valueOf(inString);
        } catch (NumberFormatException e) {
            return false;
        }

        CharacterIterator theIterator =
            new StringCharacterIterator(inString.trim());

        // Every character must be a digit, so signed values are treated as text.
        for(char ch = theIterator.first();
            ch != CharacterIterator.DONE;
            ch = theIterator.next()) {
            if (!Character.isDigit(ch)) return false;
        }

        return true;
    }

    /** check if the String inDate is a date or not */
    protected boolean isDate(String inDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            dateFormat.parse(inDate);
        } catch(ParseException exp) {
            return false;
        }

        return true;
    }

}
