/*
 * Base column that pairs a row-value extractor, getValue, which returns null unless overridden,
 * with a cell renderer and a header renderer aligned by getHorizontalAlignment. The constructor
 * calls the overridable getHorizontalAlignment, so a subclass override runs before that subclass's
 * own fields are initialised and must not depend on them. The header keeps the look and feel's
 * default header renderer and only changes its alignment.
 */
package netapp.sumo.toolkit.gui.table;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * <code>SumoTableColumn</code> is a column of a
 * {@link RowTableModel}.
 * <p>
 * It provides an aligned header and aligned text.
 */
public abstract class SumoTableColumn 
extends TableColumn 
implements RowTableColumn {
    
    /**
     * These values can be passed straight to setHorizontalAlignment.
     */
    public static final int ALIGN_LEFT   = SwingConstants.LEFT;
    public static final int ALIGN_CENTER = SwingConstants.CENTER;
    public static final int ALIGN_RIGHT  = SwingConstants.RIGHT;
    
    private static final String EMPTY_VALUE = "-";


    private static class AlignedHeaderRenderer extends DefaultTableCellRenderer {
        private int _horizontalAlignment;


        public AlignedHeaderRenderer(int horizontalAlignment){
            _horizontalAlignment = horizontalAlignment;
        }


        public Component getTableCellRendererComponent(
            JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {

            // Delegating to the header's default renderer keeps the standard header styling; the
            // cast requires that renderer to return a JLabel.
            JTableHeader header = table.getTableHeader();
            TableCellRenderer renderer = header.getDefaultRenderer();
            JLabel label =
                (JLabel)renderer.getTableCellRendererComponent(
                table, value, isSelected, hasFocus, row, column);
            label.setHorizontalAlignment(_horizontalAlignment);
            return label;
        }
    }


    public SumoTableColumn() {
        SumoTableCellRenderer cellRenderer = new SumoTableCellRenderer();
        // Alignment is read once here, so a result from getHorizontalAlignment that changes later
        // does not move existing cells or headers.
        cellRenderer.setHorizontalAlignment(this.getHorizontalAlignment());
        setCellRenderer(cellRenderer);

        AlignedHeaderRenderer headerRenderer =
            new AlignedHeaderRenderer(this.getHorizontalAlignment());

        setHeaderRenderer(headerRenderer);
    }



    public int getHorizontalAlignment() {
        return ALIGN_LEFT;
    }

    /**
     * Null, or a value whose text is empty, becomes the "-" placeholder. Anything else passes
     * through unchanged, including whitespace such as " " and the text "0".
     */
    protected Object getDisplayValue(Object cellValue) {
        if((cellValue == null) || (cellValue.toString().length() == 0)) {
            return EMPTY_VALUE ;
        }

        return cellValue;
    }


    public Object getValue(Object row){
        return null;
    }
}
