/*
 * Abstract base for table reports: a table with no grid over a tree model, with the popup-menu,
 * action and status-bar controllers attached. It reloads each time it is shown, and reload does
 * nothing while it is not showing. After each reload the status bar shows the row count and the
 * number of selected rows. The report also adds a select-all action to its dynamic actions.
 */
package netapp.sumo.toolkit.gui.defaultviewer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.InputMap;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import netapp.sumo.toolkit.actions.EditActions;
import netapp.sumo.toolkit.gui.SBrowser;
import netapp.sumo.toolkit.gui.border.LoweredBorder;
import netapp.sumo.toolkit.gui.controller.ComponentHierarchyController;
import netapp.sumo.toolkit.gui.node.ActionNode;
import netapp.sumo.toolkit.gui.node.LeafNodeFilter;
import netapp.sumo.toolkit.gui.node.ReportNode;
import netapp.sumo.toolkit.gui.report.ComboBoxFilterPanel;
import netapp.sumo.toolkit.gui.report.Report;
import netapp.sumo.toolkit.gui.tree.TreeModelActionController;
import netapp.sumo.toolkit.gui.tree.TreeModelPopupMenuController;
import netapp.sumo.toolkit.gui.tree.TreeModelSelectionController;
import netapp.sumo.toolkit.gui.tree.TreeModelTable;

public abstract class TableReport extends TreeModelTable implements Report {
    private ReportNode _reportNode;    
    
    public TableReport(ReportNode reportNode) {
        // This is the look and feel's shared ancestor input map for tables, so removing these
        // bindings applies to every table that uses that map.
        InputMap keyMap = (InputMap)UIManager.get("Table.ancestorInputMap");
        
        // These 3 keymap objects
        // shouldn't be used here since this group of actions in the sumo
        // action framework will deal with them.
        keyMap.remove(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK));
        keyMap.remove(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK));
        keyMap.remove(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK));
        
        JTable table = (JTable)getViewComponent();
        table.setShowGrid(false);
        // With no grid and zero intercell spacing, cells sit flush with no gaps between them.
        table.setIntercellSpacing(new Dimension(0, 0));
        getScrollPane().setBorder(new LoweredBorder());
        
        _reportNode = reportNode;
        
        setNodeFilter(new LeafNodeFilter());

        new TreeModelPopupMenuController(this);
        new TreeModelActionController(this);
        new TreeModelStatusBarController(this);
        
        // Reloads every time the table is shown, because reload skips all work while the table is
        // not showing.
        ComponentHierarchyController c = new ComponentHierarchyController() {
            public void onShown(HierarchyEvent e) {
                TableReport.this.reload();
            }
        };
        c.setComponent(this);
    }
    
    /**
     * updates info in status bar
     * 
     * shows the row count and, when nodes are selected, the selection count
     */
    private void updateStatusBar() {
        int total = this.getRowCount();        
        String text = "" + total;
        // For example, 1 row with nothing selected gives "1 Item", and 5 rows with 2 selected
        // gives "5 Items, 2 Selected".
        if(total == 1)
            text += " Item";
        else
            text += " Items";
        
        int numSel= this.getSelectionNodes().length;
        
        // for one or more selected nodes
        if(numSel > 0){
            text+=", " + numSel + " Selected";
        }
      
        SBrowser.setStatusBarText(this, text);
    }
    
    public void setComboBoxFilter(String label, ItemListener itemListener, DefaultComboBoxModel cbModel) {
        ComboBoxFilterPanel p = new ComboBoxFilterPanel(label, cbModel, itemListener);
        setTopViewComponent(p);
    }

    /**
     * Rewrites the status bar text on every selection change, so the selected count stays current.
     */
    private class TreeModelStatusBarController extends TreeModelSelectionController {
        public TreeModelStatusBarController(Component comp) {
            TreeSelectionListener listener = new TreeSelectionListener() {
                public void valueChanged(TreeSelectionEvent event) {
                    updateStatusBar();
                }
            };
            setListener(listener);    
            setComponent(comp);
        }        
    }
    
    /**
     * A call made while the table is hidden is dropped; the hierarchy controller reloads the table
     * once it appears.
     */
    public void reload() {
        if (isShowing()) {
            super.reload();
            updateStatusBar();
        }
    }
    
    public ReportNode getReportNode() {
        return _reportNode;
    }

    /**
     * The inherited dynamic actions go first, then a new select-all action.
     */
    public void getDynamicActions(List actions) {  
        actions.addAll(getDynamicActions());
        actions.add(new SelectAllAction());
    }
    
    private class SelectAllAction extends ActionNode {
        public SelectAllAction() {
            setId(EditActions.EDIT_SELECT_ALL_ACTION_ID);
            // Enabled only if this table holds permanent focus at the moment the action is
            // created.
            setEnabled(TableReport.this.isPermanentFocusOwner());
        }
        
        public void actionPerformed(ActionEvent e) {
            TableReport.this.selectAll();
        }        
    }
}
