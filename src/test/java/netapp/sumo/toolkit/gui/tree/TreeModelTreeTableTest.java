/*
 * Builds a two-level tree of presentation nodes, shows it in a tree table with a name column and a
 * description column, and checks the rows, an expansion by a click on a handle, and the mapping
 * from a selected row back to its node. The renderer of the tree column is a JTree, so the test
 * reads that tree's row bounds to aim a mouse press at the expand handle of the first row.
 */
package netapp.sumo.toolkit.gui.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.table.TableColumn;

import org.junit.jupiter.api.Test;

import netapp.sumo.toolkit.gui.LookAndFeel;
import netapp.sumo.toolkit.gui.node.PresentationNode;
import netapp.sumo.toolkit.gui.table.DefaultRowTableColumn;

class TreeModelTreeTableTest {

    /**
     * Column that reads the row's PresentationNode: the name when _name is true, otherwise the
     * HTML description.
     */
    static class Column extends DefaultRowTableColumn {
        private final boolean _name;

        Column(String header, boolean name) {
            setHeaderValue(header);
            _name = name;
        }

        public Object getValue(Object row) {
            PresentationNode node = (PresentationNode) row;
            return _name ? node.getName() : node.getHtmlDescription();
        }
    }

    @Test
    void showsTheRootsRowsExpandsOnAHandleClickAndSelectsTheRowsNode() {
        LookAndFeel.setLookAndFeel();
        PresentationNode root = new PresentationNode("root");
        for (String name : new String[] {"filer1", "filer2"}) {
            PresentationNode server = new PresentationNode(name);
            server.setHtmlDescription("server");
            PresentationNode volume = new PresentationNode(name + "/vol0");
            volume.setHtmlDescription("volume");
            server.add(volume);
            root.add(server);
        }
        TreeModelTreeTable treeTable = new TreeModelTreeTable();
        treeTable.setColumns(new TableColumn[] {new Column("Name", true), new Column("Kind", false)});
        treeTable.setRootNode(root);
        TreeModelTreeTableView view = (TreeModelTreeTableView) treeTable.getViewComponent();
        view.setSize(300, 200);
        // Only the root's two servers are rows: the root itself is not a row and the volumes start
        // collapsed.
        assertEquals(2, view.getRowCount());
        // Row 1 is filer2, and its Kind column gives the description "server".
        assertEquals("server", view.getValueAt(1, 1));

        JTree tree = (JTree) view.getCellRenderer(0, 0).getTableCellRendererComponent(view, null, false, false, 0, 0);
        assertEquals(MultiDragTreeUI.class, tree.getUI().getClass());
        // Gives the renderer tree the same size as the view before its row bounds are read.
        tree.setBounds(0, 0, 300, 200);
        Rectangle row = tree.getRowBounds(0);
        // The expand handle is centred one right child indent left of the row's x, and the press
        // lands there at half the row's height.
        int handleX = row.x - ((BasicTreeUI) tree.getUI()).getRightChildIndent();
        view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0, 0,
            handleX, row.y + row.height / 2, 1, false, MouseEvent.BUTTON1));
        // Expanding filer1 inserts its volume as row 1 and pushes filer2 down to row 2.
        assertEquals(3, view.getRowCount());
        assertEquals("filer1/vol0", view.getValueAt(1, 0));

        view.setRowSelectionInterval(1, 1);
        // Row 1 now maps back to filer1's volume, the first child of the root's first child.
        assertSame(root.getChildAt(0).getChildAt(0), treeTable.getSelectionNodes()[0]);
    }
}
