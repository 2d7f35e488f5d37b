/*
 * Tests sorting in a TreeModelTable. A header click sorts by that column alone, starting from the
 * column's default direction. Numbers compare as numbers and come before text that starts with
 * digits. Selection maps the shown row back to its node. A cell renderer that drew a disabled node
 * does not leave the next cell disabled.
 */
package netapp.sumo.toolkit.gui.table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.junit.jupiter.api.Test;

import netapp.sumo.toolkit.gui.node.PresentationNode;
import netapp.sumo.toolkit.gui.tree.TreeModelTable;
import netapp.sumo.toolkit.gui.tree.TreeModelTableView;

class SortedTableTest {

    /**
     * Column that shows a node's name or its HTML description, and reports the default sort method
     * it is given.
     */
    static class Column extends DefaultRowTableColumn {
        private final boolean _name;
        private final int _defaultSort;

        Column(boolean name, int defaultSort) {
            _name = name;
            _defaultSort = defaultSort;
        }

        public Object getValue(Object row) {
            PresentationNode node = (PresentationNode) row;
            return _name ? node.getName() : node.getHtmlDescription();
        }

        public int getDefaultSortMethod() {
            return _defaultSort;
        }
    }

    /**
     * A single left click just inside a header cell, as a user would make.
     */
    static void clickHeader(JTableHeader header, int column) {
        Rectangle r = header.getHeaderRect(column);
        header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0,
            r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
    }

    static String names(TreeModelTableView view) {
        StringBuilder b = new StringBuilder();
        for (int ii = 0; ii < view.getRowCount(); ii++) {
            b.append(view.getNodeAtRow(ii).getName());
        }
        return b.toString();
    }

    @Test
    void headerClicksSortOneColumnAtATimeAndSelectionFollowsTheShownRow() {
        PresentationNode root = new PresentationNode("root");
        // Names b, c and a with descriptions 10, 9 and 200. Unsorted, rows keep their insertion
        // order, bca.
        String[][] rows = {{"b", "10"}, {"c", "9"}, {"a", "200"}};
        for (String[] row : rows) {
            PresentationNode node = new PresentationNode(row[0]);
            node.setHtmlDescription(row[1]);
            root.add(node);
        }
        TreeModelTable table = new TreeModelTable();
        table.setColumns(new TableColumn[] {new Column(true, SortedTableColumn.SORT_DEFAULT),
            new Column(false, SortedTableColumn.SORT_DESCENDING)});
        table.setRootNode(root);
        TreeModelTableView view = table.getTable();
        JTableHeader header = view.getTableHeader();
        assertEquals("bca", names(view));

        // Descending by description as numbers gives 200, 10, 9, that is a, b, c. As text,
        // descending would give 9, 200, 10, that is c, a, b.
        clickHeader(header, 1);                  // the size column's own default: descending
        assertEquals("abc", names(view));
        // A second click flips to ascending, 9, 10, 200, giving cba.
        clickHeader(header, 1);
        assertEquals("cba", names(view));
        // Clicking the name column sorts by name ascending, abc.
        clickHeader(header, 0);                  // another column sorts alone, ascending
        assertEquals("abc", names(view));
        // That click also clears the description column's sort status to 0.
        assertEquals(0, view.getSortingStatus(1));

        // Row 2 of the sorted view shows c, which is child 1 of root, so the selection must name
        // the underlying node and not the row index.
        view.changeSelection(2, 0, false, false);
        assertSame(root.getChildAt(1), table.getSelectionNode());
    }

    static PresentationNode described(String... descriptions) {
        PresentationNode root = new PresentationNode("root");
        for (String description : descriptions) {
            PresentationNode node = new PresentationNode(description);
            node.setHtmlDescription(description);
            root.add(node);
        }
        return root;
    }

    @Test
    void numbersSortBeforeTextThatStartsWithDigits() {
        // 2 before 10 as numbers, and 10 before 10a because a number sorts before text that starts
        // with digits. The same holds from 2 to 10a.
        PresentationNode root = described("2", "10", "10a");
        SortedTableColumn sorted = new DefaultSortedTableColumn() {
            public Object getValue(Object row) {
                return ((PresentationNode) row).getHtmlDescription();
            }
        };
        // Both the row column and a plain sorted column must agree on this order.
        for (SortedTableColumn column : new SortedTableColumn[] {new Column(false, SortedTableColumn.SORT_DEFAULT), sorted}) {
            assertTrue(column.compare(root.getChildAt(0), root.getChildAt(1)) < 0);
            assertTrue(column.compare(root.getChildAt(1), root.getChildAt(2)) < 0);
            assertTrue(column.compare(root.getChildAt(0), root.getChildAt(2)) < 0);
        }
    }

    @Test
    void aDisabledNodeLeavesTheNextCellEnabled() {
        PresentationNode root = described("off");
        ((PresentationNode) root.getChildAt(0)).setEnabled(false);
        // One renderer instance serves both calls, so anything left over from the first call would
        // show in the second.
        TableCellRenderer renderer = new Column(true, SortedTableColumn.SORT_DEFAULT).getCellRenderer();
        JTable table = new JTable();
        assertFalse(renderer.getTableCellRendererComponent(table, root.getChildAt(0), false, false, 0, 0).isEnabled());
        // A plain string cell after the disabled node must be drawn enabled.
        assertTrue(renderer.getTableCellRendererComponent(table, "text", false, false, 1, 0).isEnabled());
    }
}
