/*
 * Tests that a Browser builds its menu bar and tool bar from an ActionModel. Items stay disabled
 * until a component added to the browser supplies an enabled dynamic action of the same kind.
 * Clicking the menu item or the tool bar button then runs that component's listener. The test also
 * checks that disposing the browser removes the focus-owner listener it registered.
 */
package netapp.sumo.toolkit.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.KeyboardFocusManager;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import netapp.sumo.toolkit.actions.FileActions;
import netapp.sumo.toolkit.gui.defaultviewer.ActionModel;
import netapp.sumo.toolkit.gui.defaultviewer.Browser;
import netapp.sumo.toolkit.gui.node.ActionNode;

class BrowserActionsTest {

    /**
     * Browser subclass that supplies a frame title so the browser can be created in the test.
     */
    static class TestBrowser extends Browser {
        protected String getFrameTitle() {
            return "Test";
        }
    }

    /** A component whose dynamic Open action is enabled and counts its uses. */
    static class Page extends SPanel {
        /**
         * Counts how many times the page's own Open action has run, whether from the menu or from
         * the tool bar.
         */
        int _opened;

        public void getDynamicActions(List actions) {
            ActionNode open = FileActions.createOpenAction();
            open.setEnabled(true);
            open.addActionListener(e -> _opened++);
            actions.add(open);
        }
    }

    @Test
    void menusAndToolBarFollowTheDynamicActionsOfTheComponent() throws Exception {
        LookAndFeel.setLookAndFeel();
        // Records how many permanent focus owner listeners exist before the browser is made, so a
        // leak shows up after dispose.
        int focusListeners = focusListeners();
        TestBrowser browser = new TestBrowser();
        Page page = new Page();
        // The action model is built and installed on the event thread and waited for, so the menu
        // bar exists before the assertions run.
        SwingUtilities.invokeAndWait(() -> {
            ActionNode file = FileActions.createFileMenuAction();
            file.add(FileActions.createOpenAction());
            file.add(ActionNode.createSeparator());
            file.add(FileActions.createPrintAction());
            List menus = new ArrayList();
            menus.add(file);
            List tools = new ArrayList();
            tools.add(FileActions.createOpenAction());
            ActionModel model = new ActionModel();
            model.setMenuBarActions(menus);
            model.setToolBarActions(tools);
            browser.setActionModel(model);
        });

        JMenu menu = browser.getJMenuBar().getMenu(0);
        assertEquals("File", menu.getText());
        assertEquals(3, menu.getItemCount());
        // JMenu.getItem returns null for a separator, so the File menu holds Open, a separator and
        // Print.
        assertNull(menu.getItem(1));                      // the separator
        // With no component added yet, Open and Print have no dynamic action behind them and stay
        // disabled.
        assertFalse(menu.getItem(0).isEnabled());
        assertFalse(menu.getItem(2).isEnabled());

        SwingUtilities.invokeAndWait(() -> browser.addComponent(page));
        // Adding the page enables Open because the page supplies an enabled Open action. Print
        // stays off because the page offers none.
        assertTrue(menu.getItem(0).isEnabled());
        assertFalse(menu.getItem(2).isEnabled());
        SwingUtilities.invokeAndWait(() -> menu.getItem(0).doClick());
        assertEquals(1, page._opened);

        // The tool bar is the second child of the content pane, and its first child is the Open
        // button.
        JButton open = (JButton) ((SToolBar) browser.getContentPane().getComponent(1)).getComponent(0);
        assertTrue(open.isEnabled());
        SwingUtilities.invokeAndWait(open::doClick);
        assertEquals(2, page._opened);
        browser.dispose();
        // Dispose must remove the focus listener the browser added, bringing the count back to
        // where it was.
        assertEquals(focusListeners, focusListeners());
    }

    static int focusListeners() {
        return KeyboardFocusManager.getCurrentKeyboardFocusManager()
            .getPropertyChangeListeners("permanentFocusOwner").length;
    }
}
