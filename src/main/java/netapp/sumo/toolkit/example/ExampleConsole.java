/*
 * Starts a small storage console and opens its first window. main sets the look and feel, calls
 * addEventListeners, connects a log window to SumoLog and logs one refused connection. It then
 * opens a StorageBrowser on the Swing event thread, over an in-memory tree of three servers with
 * three volumes each. StorageSelector offers three reports for the selected object: a table, a
 * tree table and an explorer, each using the columns from columns(). Every New Window command
 * opens another browser on the same tree model and log window.
 */
package netapp.sumo.toolkit.example;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

import netapp.sumo.toolkit.SumoApp;
import netapp.sumo.toolkit.actions.EditActions;
import netapp.sumo.toolkit.actions.FileActions;
import netapp.sumo.toolkit.actions.HelpActions;
import netapp.sumo.toolkit.actions.ToolsActions;
import netapp.sumo.toolkit.actions.ViewActions;
import netapp.sumo.toolkit.event.LogWindow;
import netapp.sumo.toolkit.event.SumoLog;
import netapp.sumo.toolkit.event.io.ConnectionRefusedEvent;
import netapp.sumo.toolkit.gui.LookAndFeel;
import netapp.sumo.toolkit.gui.defaultviewer.ActionModel;
import netapp.sumo.toolkit.gui.defaultviewer.Browser;
import netapp.sumo.toolkit.gui.defaultviewer.DefaultViewer;
import netapp.sumo.toolkit.gui.defaultviewer.ObjectSelector;
import netapp.sumo.toolkit.gui.defaultviewer.TableReport;
import netapp.sumo.toolkit.gui.defaultviewer.TreeTableReport;
import netapp.sumo.toolkit.gui.node.ActionNode;
import netapp.sumo.toolkit.gui.node.PresentationNode;
import netapp.sumo.toolkit.gui.node.ReportNode;
import netapp.sumo.toolkit.gui.report.Report;
import netapp.sumo.toolkit.gui.table.DefaultRowTableColumn;
import netapp.sumo.toolkit.gui.tree.SumoTreeModel;
import netapp.sumo.toolkit.gui.tree.TreeModelExplorer;
import netapp.sumo.toolkit.gui.util.Dialog;
import netapp.sumo.toolkit.util.Unit;

/**
 * The toolkit's example: a small storage console. A browser window shows an in-memory tree of
 * servers and volumes, with a table, a tree table and an explorer report for each object.
 */
public class ExampleConsole extends SumoApp {

    public String getProductName() {
        return "Sumo Example Console";
    }

    public String getMediumProductName() {
        return "Example Console";
    }

    public String getShortProductName() {
        return "example";
    }

    public static void main(String[] args) {
        ExampleConsole app = new ExampleConsole();
        // Set before any window is built, so the components created afterwards use this look and
        // feel.
        LookAndFeel.setLookAndFeel();
        app.addEventListeners();

        final LogWindow logWindow = new LogWindow();
        // Registered before logRefusedConnection runs, so the window receives that first event.
        SumoLog.addEventListener(logWindow);
        logRefusedConnection();

        // The browser is built and shown on the event dispatch thread, where Swing components are
        // meant to be created.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                new StorageBrowser(createTree(), logWindow).setVisible(true);
            }
        });
    }

    /** Connects to a local port that nothing listens on, and logs the refusal. */
    private static void logRefusedConnection() {
        try {
            int port;
            // Port 0 asks the system for any free port; the try-with-resources closes the socket
            // at once, leaving nothing listening there.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            // A refused connect throws ConnectException, an IOException, which is caught and
            // logged; if the connect succeeds the socket is closed and nothing is logged.
            new Socket("localhost", port).close();
        } catch (IOException e) {
            SumoLog.log(new ConnectionRefusedEvent(e));
        }
    }

    private static SumoTreeModel createTree() {
        PresentationNode root = new PresentationNode("Servers");
        String[] servers = {"filer1", "filer2", "filer3"};
        for (int ii = 0; ii < servers.length; ii++) {
            PresentationNode server = new PresentationNode(servers[ii]);
            for (int jj = 0; jj < 3; jj++) {
                // Shifting binds looser than multiplying, so size = ((ii + 1) * (jj * 7 + 2)) <<
                // 28. For filer2/vol1 that is 2 * 9 = 18, times 268435456, giving 4831838208
                // bytes. The 7L keeps the arithmetic in long, where the largest value, 48 << 28,
                // fits.
                server.add(new VolumeNode("vol" + jj, (ii + 1) * (jj * 7L + 2) << 28));
            }
            root.add(server);
        }
        return new SumoTreeModel(root);
    }

    /** A volume: a leaf with a size in bytes. */
    static class VolumeNode extends PresentationNode {
        /**
         * Bytes; read directly by SizeColumn for both display and sorting.
         */
        final long _size;

        VolumeNode(String name, long size) {
            super(name);
            _size = size;
        }
    }

    static class NameColumn extends DefaultRowTableColumn {
        NameColumn() {
            setHeaderValue("Name");
        }

        public Object getValue(Object row) {
            return ((PresentationNode) row).getName();
        }
    }

    /** Shows the size with Unit and sorts by the bytes, largest first. */
    static class SizeColumn extends DefaultRowTableColumn {
        SizeColumn() {
            setHeaderValue("Size");
        }

        public Object getValue(Object row) {
            // Server rows are not VolumeNode and get an empty cell. Unit.format receives the byte
            // count as decimal text with the unit "B".
            return (row instanceof VolumeNode) ? Unit.format(String.valueOf(((VolumeNode) row)._size), "B", true) : "";
        }

        /**
         * Orders by raw byte count rather than formatted text, so 2 GB sorts above 900 MB; both
         * rows must be VolumeNode or the cast fails.
         */
        public int compare(Object row1, Object row2) {
            return Long.compare(((VolumeNode) row1)._size, ((VolumeNode) row2)._size);
        }

        public int getDefaultSortMethod() {
            // A new sort on this column starts with the largest volume first.
            return SORT_DESCENDING;
        }

        public int getHorizontalAlignment() {
            return ALIGN_RIGHT;
        }
    }

    static List columns() {
        // Creates new column objects on every call, so each report gets its own instances and none
        // shares a column.
        return Arrays.asList(new TableColumn[] {new NameColumn(), new SizeColumn()});
    }

    /** The example's reports offer no tasks or actions of their own. */
    interface NoActions extends Report {
        default List getTaskActions() {
            // A fresh empty list is returned on each call.
            return new ArrayList();
        }

        default List getPopupActions() {
            return new ArrayList();
        }

        default List getDynamicActions() {
            return new ArrayList();
        }
    }

    /** The volumes under the selected object. */
    static class VolumeTableReport extends TableReport implements NoActions {
        VolumeTableReport(ReportNode reportNode) {
            super(reportNode);
            setColumns(columns());
        }
    }

    /** The selected object's servers and volumes as a tree. */
    static class VolumeTreeReport extends TreeTableReport implements NoActions {
        VolumeTreeReport(ReportNode reportNode) {
            super(reportNode);
            setColumns(columns());
        }
    }

    static class StorageSelector extends ObjectSelector {
        StorageSelector(SumoTreeModel model) {
            setName("Objects");
            setTreeModel(model);
            // Opens on the root's first child, filer1; the root must have at least one child.
            setSelectionNode((PresentationNode) model.getRootNode().getChildAt(0));
        }

        protected List createReportList(Class nodeClass) {
            // nodeClass is not consulted, so every selected object, server or volume, gets the
            // same three reports.
            List reports = new ArrayList();
            // Each page gets its own report, so the pages in the Back/Forward history keep their
            // data.
            reports.add(new ReportNode("Volumes") {
                public JComponent getReport() {
                    return new VolumeTableReport(this);
                }
            });
            reports.add(new ReportNode("Tree") {
                public JComponent getReport() {
                    return new VolumeTreeReport(this);
                }
            });
            reports.add(new ReportNode("Explorer") {
                public JComponent getReport() {
                    TreeModelExplorer explorer = new TreeModelExplorer();
                    // setDetails takes an array, so the column list is copied into one.
                    explorer.setDetails((TableColumn[]) columns().toArray(new TableColumn[0]));
                    return explorer;
                }
            });
            return reports;
        }
    }

    static class StorageBrowser extends Browser {
        StorageBrowser(final SumoTreeModel model, final LogWindow logWindow) {
            DefaultViewer viewer = new DefaultViewer();
            viewer.setObjectSelector(new StorageSelector(model));

            ActionNode newWindow = FileActions.createNewWindowAction();
            // Enabled here and given a listener that opens a new browser sharing this window's
            // tree model and log window.
            newWindow.setEnabled(true);
            newWindow.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    new StorageBrowser(model, logWindow).setVisible(true);
                }
            });

            // Built directly, since no factory in the shown actions creates an error log item.
            ActionNode errorLog = new ActionNode(ActionNode.ACTIVE);
            errorLog.setName("Error Log");
            errorLog.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Shows the single log window shared by all browsers, which SumoLog has been
                    // feeding since startup.
                    logWindow.setVisible(true);
                }
            });

            ActionNode about = HelpActions.createAboutAction();
            about.setEnabled(true);
            about.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Reads the product name from the running app, which getProductName gives as
                    // "Sumo Example Console".
                    Dialog.showMessageDialog(StorageBrowser.this, "About",
                        SumoApp.getCurrentApp().getProductName() + ": an example of the Sumo toolkit.");
                }
            });

            List menus = new ArrayList();
            // The New Window item comes first, followed by Close and Exit, which are bound to this
            // frame.
            menus.add(menu(FileActions.createFileMenuAction(), new ActionNode[] {newWindow,
                FileActions.createCloseAction(this), FileActions.createExitAction(this, null)}));
            menus.add(menu(EditActions.createEditMenuAction(), new ActionNode[] {EditActions.createCutAction(),
                EditActions.createCopyAction(), EditActions.createPasteAction(), EditActions.createSelectAllAction()}));
            menus.add(menu(ViewActions.createViewMenuAction(), new ActionNode[] {ViewActions.createBackAction(),
                ViewActions.createForwardAction(), ActionNode.createSeparator(), ViewActions.createIconsAction(),
                ViewActions.createTilesAction(), ViewActions.createDetailsAction(), ActionNode.createSeparator(),
                ViewActions.createObjectsAction(), ViewActions.createReportsAction(), ViewActions.createTasksAction()}));
            menus.add(menu(ToolsActions.createToolsMenuAction(), new ActionNode[] {errorLog}));
            menus.add(menu(HelpActions.createHelpMenuAction(), new ActionNode[] {about}));

            ActionModel actionModel = new ActionModel();
            actionModel.setMenuBarActions(menus);
            // The toolbar receives its own Back and Forward actions, separate from those in the
            // View menu.
            actionModel.setToolBarActions(Arrays.asList(new ActionNode[] {ViewActions.createBackAction(),
                ViewActions.createForwardAction()}));
            setActionModel(actionModel);

            // Added before pack so the frame is sized to fit the viewer and its menus.
            addComponent(viewer);
            pack();
        }

        private static ActionNode menu(ActionNode menu, ActionNode[] items) {
            // Items are appended in array order, separators included, and the same menu node is
            // returned for chaining.
            for (int ii = 0; ii < items.length; ii++) {
                menu.add(items[ii]);
            }
            return menu;
        }

        protected String getFrameTitle() {
            // Every StorageBrowser frame gets this fixed title, whatever object is selected.
            return "Storage";
        }
    }
}
