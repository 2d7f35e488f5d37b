package netapp.sumo.toolkit.gui.defaultviewer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import netapp.sumo.toolkit.gui.STreeComponent;
import netapp.sumo.toolkit.gui.event.ShowEvent;
import netapp.sumo.toolkit.gui.node.PresentationNode;
import netapp.sumo.toolkit.gui.node.ReportNode;
import netapp.sumo.toolkit.gui.tree.SumoTreeModel;
import netapp.sumo.toolkit.gui.tree.TreeModelActionController;
import netapp.sumo.toolkit.gui.tree.TreeModelPopupMenuController;

/**
 * This class provides tree selection capabilities to create show events on
 * selected objects. The reports offered are chosen by the class of the first
 * selected node.
 * <p>
 * This class handles the case where the tree selection contains multiple selection of the same node type. In this
 * case, a default report should be specified in getDefaultReport().
 * 
 * @see PresentationNode
 */
public abstract class ObjectSelector extends DefaultNodeSelector {
    /**
     * Events thrown by this selector will use this property constant as one of the keys to get the
     * report data.
     */
    public static final String REPORT_DATA_PROPERTY   = "ObjectSelector.REPORT_DATA_PROPERTY";
    /**
     * Events thrown by this selector will use this property constant as one of the keys to get the
     * reportNode of the current report being viewed.
     */
    public static final String REPORT_NODE_PROPERTY   = "ObjectSelector.REPORT_NODE_PROPERTY";
    /**
     * Events thrown by this selector will use this property constant as one of the keys to get the
     * list of reportNode objects that can process the current report data.
     */
    public static final String REPORT_LIST_PROPERTY   = "ObjectSelector.REPORT_LIST_PROPERTY";
    private HashMap _classToReportNodeMap;
    private HashMap _classToReportListMap;
    private boolean _isReportReload;
    
    public ObjectSelector() {
        _classToReportNodeMap = new HashMap();
        _classToReportListMap = new HashMap();
        
        setReportReload(true);
        // Show the root node
        setRootVisible(true);
        // Make sure everyone uses the same tree model
        setSameTreeModel();
        new TreeModelPopupMenuController(this);
        new TreeModelActionController(this);
    }
    
    /**
     * With several nodes selected they are grouped under a new parent node; with one, that node is
     * the data itself.
     */
    protected ShowEvent createShowEvent(PresentationNode[] selection) {
        PresentationNode dataNode;
        if (selection.length > 1) {
            dataNode = new PresentationNode();
            for (int ii = 0; ii < selection.length; ii++) {
                dataNode.addWithParent(selection[ii]);
            }
        }
        else {
            dataNode = selection[0];
        }
        
        // The report is chosen by the class of the first selected node, even if other selected
        // nodes differ in class.
        PresentationNode firstNodeSelected = getFirstNodeSelected();
        
        // Retrieve last report viewed for object type
        ReportNode reportNode = getLastReport(firstNodeSelected.getClass());
        // No report exists for that class: there is no page to show.
        if (reportNode == null) {
            return null;
        }
        JComponent report = reportNode.getReport();
                
        setReportData(report, dataNode);
        
        ShowEvent event = new ShowEvent(report);
        event.setProperty(REPORT_DATA_PROPERTY, dataNode);
        event.setProperty(REPORT_NODE_PROPERTY, reportNode);
        event.setProperty(REPORT_LIST_PROPERTY, getReportList(firstNodeSelected.getClass()));
        
        return event;
    }
    
    /**
     * Returns the last viewed report for object type.
     * @param nodeClass the class to retrieve the report for.
     * @return a ReportNode object, null if none exists.
     */
    protected ReportNode getLastReport(Class nodeClass) {
        if (!_classToReportNodeMap.containsKey(nodeClass)) {
            List reportList = getReportList(nodeClass);
            _classToReportNodeMap.put(nodeClass, getDefaultReport(reportList, nodeClass));
        }
        return (ReportNode)_classToReportNodeMap.get(nodeClass);
    }
    
    /**
     * Defaults to the first report in the list; subclasses may override, for example using
     * getReportByClass.
     */
    protected ReportNode getDefaultReport(List reportList, Class nodeClass) {
        if (reportList.size() > 0) {
            return (ReportNode)reportList.get(0);
        }
        else {
            return null;
        } 
    }
    
    /**
     * Returns the reportList object. If it doesn't exist, then it's created via createReportList
     * and stored in the hashmap.
     */
    private List getReportList(Class nodeClass) {
        if (!_classToReportListMap.containsKey(nodeClass)) {
            _classToReportListMap.put(nodeClass, createReportList(nodeClass));
        }
        return (List)_classToReportListMap.get(nodeClass);
    }
    
    /**
     * Retrieves the report for an object type. Typically, the report type is
     * inspected to look for reports that can handle the specified object.
     */
    protected abstract List createReportList(Class nodeClass);
        
    protected void setReportData(JComponent report, PresentationNode dataNode) {
        if (report instanceof STreeComponent) {
            ((STreeComponent)report).setRootNode(dataNode);
        }
    }

    /**
     * Keyed by the class of the first selected node, the class createShowEvent reads the last
     * report with.
     */
    public void displayReport(ReportNode reportNode) {
        _classToReportNodeMap.put(getFirstNodeSelected().getClass(), reportNode);
        fireShowEvent();
    }
    
    protected ReportNode getReportByClass(List reportList, Class reportClass) {
        for (Iterator iter = reportList.iterator(); iter.hasNext(); ) {
            ReportNode reportNode = (ReportNode)iter.next();
            if (reportClass.equals(reportNode.getReport().getClass())) {
                return reportNode;
            }
        }
        return null;
    }
    
    /**
     * The reload listener is attached only if reloading is enabled when the model is set; later
     * setReportReload calls do not affect existing models.
     */
    public void setTreeModel(SumoTreeModel treeModel) {
        super.setTreeModel(treeModel);
        
        if (_isReportReload) {
            treeModel.addTreeModelListener(new TreeModelListener() {
                public void treeNodesChanged(TreeModelEvent e) {
                    fireShowEvent();
                }

                public void treeNodesInserted(TreeModelEvent e) {
                    fireShowEvent();
                }

                // Selection is pruned before refiring so the show event is not built from removed
                // nodes.
                public void treeNodesRemoved(TreeModelEvent e) {
                    cleanUpSelection();
                    fireShowEvent();
                }

                public void treeStructureChanged(TreeModelEvent e) {
                    cleanUpSelection();
                    fireShowEvent();
                }
            });
        }
    }

    public void setReportReload(boolean isReportReload) {
        _isReportReload = isReportReload;
    }

    /**
     * Clears selection paths that are no longer in the tree.
     */
    private void cleanUpSelection() {
        PresentationNode rootNode = getRootNode();
        TreeSelectionModel selModel = getTreeSelectionModel();
        TreePath[] selection = selModel.getSelectionPaths();
        
        selModel.clearSelection();
        
        if (selection != null) {
            for (int ii = 0; ii < selection.length; ii++) {
                PresentationNode node = (PresentationNode)selection[ii].getLastPathComponent();
                if (node == rootNode || (node.getParent() != null && node.getRoot() == rootNode)) {
                    selModel.addSelectionPath(selection[ii]);
                }
            }                
        }
    }
}
