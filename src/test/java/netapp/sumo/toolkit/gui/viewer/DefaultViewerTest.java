/*
 * Drives a DefaultViewer inside a browser window through an object selector over three server
 * nodes. The tests check back and forward history, report switching, and the case of a selection
 * with no reports. Every step that touches Swing runs on the event thread through invokeAndWait.
 * show sets the selector's selection and fires its show event, which makes the viewer show a page;
 * page reads the first component of the viewer's page holder. action looks up a view action by id
 * among the viewer's dynamic actions. Each test calls open first and disposes the browser at the
 * end.
 */
package netapp.sumo.toolkit.gui.viewer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import netapp.sumo.toolkit.actions.ViewActions;
import netapp.sumo.toolkit.gui.LookAndFeel;
import netapp.sumo.toolkit.gui.SDropDownButton;
import netapp.sumo.toolkit.gui.defaultviewer.ActionModel;
import netapp.sumo.toolkit.gui.defaultviewer.Browser;
import netapp.sumo.toolkit.gui.defaultviewer.DefaultViewer;
import netapp.sumo.toolkit.gui.defaultviewer.ObjectSelector;
import netapp.sumo.toolkit.gui.node.ActionNode;
import netapp.sumo.toolkit.gui.node.PresentationNode;
import netapp.sumo.toolkit.gui.node.ReportNode;
import netapp.sumo.toolkit.gui.report.ObjectReportTitle;
import netapp.sumo.toolkit.gui.tree.SumoTreeModel;
import netapp.sumo.toolkit.gui.tree.TreeModelExplorer;
import netapp.sumo.toolkit.gui.tree.TreeModelTable;

class DefaultViewerTest {

    static class Selector extends ObjectSelector {
        /**
         * Each getReport call builds a new component, so every page shown gets its own table or
         * explorer.
         */
        final ReportNode _table = new ReportNode("Table") {
            public JComponent getReport() {
                return new TreeModelTable();
            }
        };
        final ReportNode _explorer = new ReportNode("Explorer") {
            public JComponent getReport() {
                return new TreeModelExplorer();
            }
        };

        /** Only servers have reports. */
        protected List createReportList(Class nodeClass) {
            List reports = new ArrayList();
            // Compares the exact class, so a plain PresentationNode such as the root gets an empty
            // list; the table report comes first in a server's list.
            if (nodeClass == ServerNode.class) {
                reports.add(_table);
                reports.add(_explorer);
            }
            return reports;
        }
    }

    /** A node class of its own, unlike the PresentationNode that groups a multi-selection. */
    static class ServerNode extends PresentationNode {
        ServerNode(String name) {
            super(name);
        }
    }

    static class TestBrowser extends Browser {
        protected String getFrameTitle() {
            return "Test";
        }
    }

    PresentationNode _root = new PresentationNode("root");
    Selector _selector = new Selector();
    DefaultViewer _viewer = new DefaultViewer();
    TestBrowser _browser;

    void run(Runnable step) throws Exception {
        SwingUtilities.invokeAndWait(step);
    }

    void show(PresentationNode... nodes) throws Exception {
        run(() -> {
            _selector.setSelectionNodes(nodes);
            _selector.fireShowEvent();
        });
    }

    JComponent page() {
        // Valid only after a page has been shown, since it reads index 0 of the holder.
        return (JComponent) _viewer.pageHolder.getComponent(0);
    }

    PresentationNode pageData() {
        // The cast holds only while the table report is showing; its root node is the node that
        // was shown.
        return ((TreeModelTable) page()).getRootNode();
    }

    ActionNode action(Object id) {
        List actions = new ArrayList();
        _viewer.getDynamicActions(actions);
        for (Object action : actions) {
            // Ids are compared with ==, so the argument must be the same object as the action's
            // id; with no match the method returns null.
            if (((ActionNode) action).getId() == id) {
                return (ActionNode) action;
            }
        }
        return null;
    }

    void open() throws Exception {
        LookAndFeel.setLookAndFeel();
        // Three ServerNode children, so each one has both reports.
        for (int ii = 0; ii < 3; ii++) {
            _root.add(new ServerNode("server" + ii));
        }
        run(() -> {
            _selector.setTreeModel(new SumoTreeModel(_root));
            _viewer.setObjectSelector(_selector);
            _browser = new TestBrowser();
            _browser.setActionModel(new ActionModel());
            _browser.addComponent(_viewer);
            _browser.setSize(600, 400);
            _browser.setVisible(true);
        });
    }

    @Test
    void backAndForwardReturnToTheEarlierAndLaterPages() throws Exception {
        open();
        // Three shows leave server2 as the last page of the history, so forward has nowhere to go.
        for (int ii = 0; ii < 3; ii++) {
            show((PresentationNode) _root.getChildAt(ii));
        }
        assertSame(_root.getChildAt(2), pageData());
        assertFalse(action(ViewActions.VIEW_FORWARD_ACTION_ID).isEnabled());

        ActionNode back = action(ViewActions.VIEW_BACK_ACTION_ID);
        assertTrue(back.isEnabled());
        // Back moves one page to server1 and enables forward; forward then returns to server2,
        // again the end of the history.
        run(back::fireActionPerformed);
        assertSame(_root.getChildAt(1), pageData());

        ActionNode forward = action(ViewActions.VIEW_FORWARD_ACTION_ID);
        assertTrue(forward.isEnabled());
        run(forward::fireActionPerformed);
        assertSame(_root.getChildAt(2), pageData());
        assertFalse(action(ViewActions.VIEW_FORWARD_ACTION_ID).isEnabled());
        _browser.dispose();
    }

    /** The first drop-down button of the page title: the object list. */
    static SDropDownButton objectButton(Container container) {
        Component[] comps = container.getComponents();
        for (int ii = 0; ii < comps.length; ii++) {
            if (comps[ii] instanceof ObjectReportTitle) {
                return (SDropDownButton) ((Container) comps[ii]).getComponent(0);
            }
            if (comps[ii] instanceof Container && objectButton((Container) comps[ii]) != null) {
                return objectButton((Container) comps[ii]);
            }
        }
        return null;
    }

    @Test
    void pagesPickedFromTheTitleWithTheObjectsHiddenAreInTheHistory() throws Exception {
        open();
        show((PresentationNode) _root.getChildAt(0));
        // Fires the objects view action, after which the loop reaches the selector only through
        // the title's object button.
        run(() -> action(ViewActions.VIEW_OBJECTS_ACTION_ID).fireActionPerformed());
        for (int ii = 1; ii < 3; ii++) {
            run(() -> {
                SDropDownButton button = objectButton(_viewer);
                // A click on the object button puts the selector in a JPopupMenu, which the next
                // line checks before a server is picked from it.
                button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
            });
            assertInstanceOf(JPopupMenu.class, _selector.getParent());
            show((PresentationNode) _root.getChildAt(ii));
        }
        // The two picks from the popup are in the history like ordinary shows: back goes to
        // server1, then server0, and forward returns to server1.
        assertSame(_root.getChildAt(2), pageData());
        assertTrue(action(ViewActions.VIEW_BACK_ACTION_ID).isEnabled());
        run(action(ViewActions.VIEW_BACK_ACTION_ID)::fireActionPerformed);
        assertSame(_root.getChildAt(1), pageData());
        run(action(ViewActions.VIEW_BACK_ACTION_ID)::fireActionPerformed);
        assertSame(_root.getChildAt(0), pageData());
        run(action(ViewActions.VIEW_FORWARD_ACTION_ID)::fireActionPerformed);
        assertSame(_root.getChildAt(1), pageData());
        _browser.dispose();
    }

    @Test
    void pickingAReportForTwoObjectsSwitchesThePage() throws Exception {
        open();
        // Two servers selected together get the table report, the first in their list, and
        // displayReport with the explorer then replaces that page.
        show((PresentationNode) _root.getChildAt(0), (PresentationNode) _root.getChildAt(1));
        assertInstanceOf(TreeModelTable.class, page());
        run(() -> _selector.displayReport(_selector._explorer));
        assertInstanceOf(TreeModelExplorer.class, page());
        _browser.dispose();
    }

    @Test
    void anObjectWithNoReportsLeavesThePageAndAReportNamedLaterShowsItsName() throws Exception {
        open();
        show((PresentationNode) _root.getChildAt(0));
        JComponent page = page();
        // The root is a plain PresentationNode with no reports, so the page built for server0
        // stays.
        show(_root);
        assertSame(page, page());
        _browser.dispose();

        // Uses the no-argument constructor and sets the name afterwards; toString gives that later
        // name.
        ReportNode report = new ReportNode();
        report.setName("Volumes");
        assertEquals("Volumes", report.toString());
    }
}
