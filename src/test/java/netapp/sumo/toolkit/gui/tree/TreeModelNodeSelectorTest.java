/*
 * Tests that expanding a LazyNode in a TreeModelNodeSelector's tree fetches its children once and
 * shows them. A lazy node that fetches none becomes a leaf. The selector shares its tree model
 * with the tree view, so expansions and fetched children show up in the same model the test
 * queries.
 */
package netapp.sumo.toolkit.gui.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

import netapp.sumo.toolkit.gui.LookAndFeel;
import netapp.sumo.toolkit.gui.event.ShowEvent;
import netapp.sumo.toolkit.gui.node.LazyNode;
import netapp.sumo.toolkit.gui.node.PresentationNode;

class TreeModelNodeSelectorTest {

    /** A server whose volumes are fetched when it is expanded. */
    static class LazyFiler extends LazyNode {
        final int _volumes;
        int _fetches;

        LazyFiler(String name, int volumes) {
            setName(name);
            _volumes = volumes;
        }

        protected void fetchImmediateChildren() {
            _fetches++;
            for (int ii = 0; ii < _volumes; ii++) {
                add(new PresentationNode(getName() + "/vol" + ii));
            }
        }

        /**
         * Left empty because only immediate children are needed on expand.
         */
        protected void fetchAllDescendants() {
        }
    }

    @Test
    void expandingALazyNodeFetchesItsChildrenOnceAndShowsThem() throws Exception {
        LookAndFeel.setLookAndFeel();
        PresentationNode root = new PresentationNode("root");
        LazyFiler filer = new LazyFiler("lazyFiler", 2);
        LazyFiler empty = new LazyFiler("emptyFiler", 0);
        root.add(filer);
        root.add(empty);
        TreeModelNodeSelector selector = new TreeModelNodeSelector() {
            // Returns no show event, so selections show nothing.
            protected ShowEvent createShowEvent(PresentationNode[] selection) {
                return null;
            }
        };
        // as ObjectSelector joins them: the tree shows the model itself
        selector.setSameTreeModel();
        selector.setTreeModel(new SumoTreeModel(root));
        TreeModelTreeView tree = selector.getTreeView();
        TreePath filerPath = new TreePath(new Object[] {root, filer});
        TreePath emptyPath = new TreePath(new Object[] {root, empty});
        // Before any fetch the lazy node is not reported as a leaf, so the tree offers to expand
        // it.
        assertFalse(tree.getModel().isLeaf(filer));

        SwingUtilities.invokeAndWait(() -> {
            tree.expandPath(filerPath);
            tree.expandPath(emptyPath);
        });
        // Expected rows are root, lazyFiler, its two volumes and emptyFiler, five in all. Fetching
        // may finish later, so this polls for up to about 5 seconds.
        for (int ii = 0; ii < 100 && tree.getRowCount() != 5; ii++) {
            Thread.sleep(50);
            // An empty task waited on the event thread lets pending tree updates run before the
            // row count is read again.
            SwingUtilities.invokeAndWait(() -> { });
        }
        // Expanding once must fetch once.
        assertEquals(1, filer._fetches);
        assertTrue(tree.isExpanded(filerPath));
        assertEquals(2, tree.getModel().getChildCount(filer));
        // Row 3 is the second volume, after root, lazyFiler and vol0.
        assertEquals("lazyFiler/vol1", tree.getPathForRow(3).getLastPathComponent().toString());
        // After a fetch that found no children, the empty node reports itself as a leaf.
        assertTrue(tree.getModel().isLeaf(empty));
        assertEquals(5, tree.getRowCount());
    }
}
