/*
 * Tests TreeModelList, a list that shows the children of a chosen root from a SumoTreeModel. A
 * shift-click after changing root must select only within the new root's items. Removing the
 * current root from the model must clear it.
 */
package netapp.sumo.toolkit.gui.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import netapp.sumo.toolkit.gui.LookAndFeel;
import netapp.sumo.toolkit.gui.node.PresentationNode;

class TreeModelListTest {

    /**
     * Builds a node with the given number of volume children, named vol0 upward.
     */
    static PresentationNode filer(String name, int volumes) {
        PresentationNode filer = new PresentationNode(name);
        for (int ii = 0; ii < volumes; ii++) {
            filer.add(new PresentationNode("vol" + ii));
        }
        return filer;
    }

    @Test
    void aShiftClickUnderANewRootStaysInItsListAndARemovedRootIsLetGo() throws Exception {
        // Runs the whole test on the event thread and waits for it.
        SwingUtilities.invokeAndWait(TreeModelListTest::shiftClickAndRemove);
    }

    static void shiftClickAndRemove() {
        LookAndFeel.setLookAndFeel();
        PresentationNode top = new PresentationNode("top");
        PresentationNode big = filer("filer1", 5);
        PresentationNode small = filer("filer2", 2);
        top.add(big);
        top.add(small);
        SumoTreeModel model = new SumoTreeModel(top);
        TreeModelList list = new TreeModelList();
        list.setTreeModel(model);
        TreeModelListView view = (TreeModelListView) list.getViewComponent();
        // A fixed size gives the view room to lay out its items before selections are made.
        view.setSize(1000, 200);

        list.setRootNode(big);
        // Selects a cell of big's view while big is the root.
        view.changeSelection(0, 4, false, false);
        list.setRootNode(small);
        // extend set to true acts as a shift-click. The assertion expects the selection to cover
        // only small's two volumes, not to reach back to big's item.
        view.changeSelection(0, 1, false, true);
        assertEquals(2, list.getSelectionNodes().length);

        // Removing the node shown as root through the model should leave the list with no root.
        model.removeNodeFromParent(small);
        assertNull(list.getRootNode());
    }
}
