/*
 * A tree-table report view that keeps the ReportNode it was built for. On construction it strips
 * Ctrl+X, Ctrl+C and Ctrl+V from the shared table key map, flattens its borders and attaches
 * popup-menu and action controllers to itself.
 */
package netapp.sumo.toolkit.gui.defaultviewer;

import java.awt.event.InputEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.InputMap;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

import netapp.sumo.toolkit.gui.border.LoweredBorder;
import netapp.sumo.toolkit.gui.node.ReportNode;
import netapp.sumo.toolkit.gui.report.Report;
import netapp.sumo.toolkit.gui.tree.TreeModelActionController;
import netapp.sumo.toolkit.gui.tree.TreeModelPopupMenuController;
import netapp.sumo.toolkit.gui.tree.TreeModelTreeTable;

public abstract class TreeTableReport extends TreeModelTreeTable implements Report
{
    public TreeTableReport(ReportNode reportNode)
    {
        super();
        
        // Remove the default cut/copy/paste key bindings from the shared
        // table input map.
        InputMap keyMap = (InputMap) UIManager.get("Table.ancestorInputMap");
        // The char 'X' widens to its int code, so this matches the key code for X with Ctrl held;
        // because the map is shared, the removal also reaches other tables that read it.
        keyMap.remove(KeyStroke.getKeyStroke('X', InputEvent.CTRL_MASK));
        keyMap.remove(KeyStroke.getKeyStroke('C', InputEvent.CTRL_MASK));
        keyMap.remove(KeyStroke.getKeyStroke('V', InputEvent.CTRL_MASK));
        
        setBorder(new LoweredBorder());
        getScrollPane().setBorder(BorderFactory.createEmptyBorder());
        
        // Stored before the controllers are built, so getReportNode already returns the node if
        // they call it while they are being constructed.
        _reportNode = reportNode;
        new TreeModelPopupMenuController(this);
        new TreeModelActionController(this);
    }
    
    public ReportNode getReportNode()
    {
        return _reportNode;
    }
    
    // instance variables
    
    private ReportNode _reportNode;

    /**
     * Appends the table's own dynamic actions to the caller's list without clearing it first.
     */
    public void getDynamicActions(List actions)
    {
        actions.addAll(getDynamicActions());
    }
}
