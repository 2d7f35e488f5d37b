/*
 * Builds a viewer with a left divided pane that stacks the object, report and task selectors from
 * top to bottom. A show event from the object selector carries the report component, its data
 * node, the chosen report node and the list of reports for the data's class. setPage rebuilds the
 * report tree from that list. For a Report it also rebuilds the task list from the browser's
 * default tasks plus the report's own tasks, then shows the page and its title. The selector pane
 * is laid out only on first show, so setObjectSelector must be called before then.
 */
package netapp.sumo.toolkit.gui.defaultviewer;

import java.awt.Dimension;
import java.awt.event.HierarchyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;

import netapp.sumo.toolkit.actions.ViewActions;
import netapp.sumo.toolkit.gui.ActionId;
import netapp.sumo.toolkit.gui.border.LoweredBorder;
import netapp.sumo.toolkit.gui.controller.ComponentHierarchyController;
import netapp.sumo.toolkit.gui.event.ShowEvent;
import netapp.sumo.toolkit.gui.event.SumoComponentEvent;
import netapp.sumo.toolkit.gui.event.SumoComponentListener;
import netapp.sumo.toolkit.gui.node.ActionNode;
import netapp.sumo.toolkit.gui.node.PresentationNode;
import netapp.sumo.toolkit.gui.node.ReportNode;
import netapp.sumo.toolkit.gui.pane.DividedPane;
import netapp.sumo.toolkit.gui.pane.ResizableTitledSection;
import netapp.sumo.toolkit.gui.report.ObjectReportTitle;
import netapp.sumo.toolkit.gui.report.Report;
import netapp.sumo.toolkit.gui.viewer.TitledViewerPanel;

public class DefaultViewer extends TitledViewerPanel {
    private static final String REPORT_SELECTOR_NAME = "Reports";
    private static final String TASK_SELECTOR_NAME = "Tasks";
    private DividedPane _selectorPane;
    private ObjectSelector _objectSelector;
    private ReportSelector _reportSelector;
    private TaskSelector _taskSelector;
    /**
     * Becomes true after the first show has built the sections, so that showing the viewer again
     * does not add them a second time.
     */
    private boolean _isShown;
    
    public DefaultViewer() {
        setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
        setPreferredSize(new Dimension(700, 400));
        
        _isShown = false;
        
        _reportSelector = new ReportSelector();
        _reportSelector.setName(REPORT_SELECTOR_NAME);
        _taskSelector = new TaskSelector();
        _taskSelector.setName(TASK_SELECTOR_NAME);

        _selectorPane = new DividedPane();
        _selectorPane.setBorder(new LoweredBorder());
        setSelector(_selectorPane);
        
        // Force viewer to layout splitpane divider after viewer is setup
        ComponentHierarchyController c = new ComponentHierarchyController() {
            public void onShown(HierarchyEvent e) {           
                if (!_isShown) {
                    // The sections are added before the first show event fires, so the initial
                    // page appears with the selector pane already in place.
                    layoutSelectorPane();
                    // Force initial object to be displayed
                    _objectSelector.fireShowEvent();
                    _isShown = true;
                    // The viewer is already visible when the sections are added, so it must lay
                    // out and repaint again.
                    DefaultViewer.this.revalidate();
                    DefaultViewer.this.repaint();
                }                
            }
        };
        c.setComponent(this);
    }
    
    /**
     * Must be called before the viewer is first shown, because the first layout and the first
     * fireShowEvent both read this field.
     */
    public void setObjectSelector(ObjectSelector selector) {
        _objectSelector = selector;
        // Show events are recorded and turned into pages here only when the selector has no parent
        // or sits in a popup menu.
        SumoComponentListener l = new SumoComponentListener() {
            public void onSumoComponentEvent(SumoComponentEvent e) {
                if (e instanceof ShowEvent && 
                    (_objectSelector.getParent() == null || _objectSelector.getParent() instanceof JPopupMenu)) {
                    receivedSumoComponentEvent(e);
                }
            }
        };
        _objectSelector.addSumoComponentListener(l);
    }
    
    public ObjectSelector getObjectSelector() {
        return _objectSelector;
    }
    
    /**
     * Updates the report and task selectors for the event and shows its page.
     *
     * @param event the show event carrying the report and its data
     */
    protected void setPage(ShowEvent event) {
        // Both properties are set by ObjectSelector.createShowEvent; the list holds the report
        // nodes for the class of the first selected node.
        ReportNode reportNode = (ReportNode)event.getProperty(ObjectSelector.REPORT_NODE_PROPERTY);
        List reportList = (List)event.getProperty(ObjectSelector.REPORT_LIST_PROPERTY);
        
        // A fresh root wraps the report nodes; DefaultNodeSelector hides the root, so only the
        // reports are listed.
        PresentationNode root = new PresentationNode();
        Iterator iter = reportList.iterator();
        while (iter.hasNext()) {
            root.add((PresentationNode)iter.next());
        }        
        _reportSelector.setRootNode(root);
        
        _reportSelector.setSelectionNode(reportNode);
        
        JComponent report = (JComponent)event.getObject();
        // The task list is rebuilt only for Report pages; for other components the previous tasks
        // stay as they were.
        if (report instanceof Report) {
            ActionModel oldActionModel = Browser.getOldActionModel(this);
            List taskActions = new ArrayList();
            // The defaults are copied into a new list, so adding report tasks leaves the browser's
            // stored list unchanged.
            taskActions.addAll(oldActionModel.getDefaultTaskActions());
            
            netapp.sumo.toolkit.gui.action.ActionModel newActionModel = netapp.sumo.toolkit.gui.action.ActionModel.getActionModel(this);
            List tmpActions = ((Report)report).getTaskActions();
            for (Iterator i = tmpActions.iterator(); i.hasNext(); ) {
                ActionNode node = (ActionNode)i.next();
                // Each report task is swapped for the action registered under the same id in the
                // browser's model, and unregistered ids are dropped. For example, a report with
                // two tasks of which only one id is registered adds one node after the defaults.
                ActionNode actionNode = (ActionNode)newActionModel.getAction(node.getId());
                if (actionNode != null) {
                    taskActions.add(actionNode);
                }
            }
            
            _taskSelector.setTasks(taskActions);
        }
        super.setPage(event);
        setTitle(getPageTitle(event));
    }
    
    private JComponent getPageTitle(ShowEvent event) {
        PresentationNode object = (PresentationNode)event.getProperty(ObjectSelector.REPORT_DATA_PROPERTY);
        ReportNode reportNode = (ReportNode)event.getProperty(ObjectSelector.REPORT_NODE_PROPERTY);
        return new ObjectReportTitle(object, _objectSelector, reportNode, _reportSelector);
    }
    
    /**
     * The history entry's data node is selected again in the object tree before the page is shown,
     * so the tree matches the restored page.
     */
    protected void setPageFromHistory(ShowEvent event) {
        PresentationNode object = (PresentationNode)event.getProperty(ObjectSelector.REPORT_DATA_PROPERTY);
        _objectSelector.setSelectionNode(object);        
        setPage(event);
    }
    
    /**
     * The height is split .34, .33 and .33 among objects, reports and tasks, in that order, and
     * each section is tied to its view action id.
     */
    private void layoutSelectorPane() {
        // Add ObjectSelector at top
        addLeftSelector(_objectSelector, .34, ViewActions.VIEW_OBJECTS_ACTION_ID, _objectSelector.getName());
        // Add ReportSelector
        addLeftSelector(_reportSelector, .33, ViewActions.VIEW_REPORTS_ACTION_ID, _reportSelector.getName());
        // Add TasksSelector
        addLeftSelector(_taskSelector, .33, ViewActions.VIEW_TASKS_ACTION_ID, _taskSelector.getName());
    }
    
    private void addLeftSelector(JComponent selector, double verticalSpace, ActionId actionId, String name) {
        ResizableTitledSection section = new ResizableTitledSection();
        section.setTitle(name);
        section.setContents(selector);
        _selectorPane.addSection(section);
        _selectorPane.setSectionVisibleActionId(section, actionId, name);
        _selectorPane.setSectionSize(section, verticalSpace);
    }
    
    /**
     * Picking a report produces no show event of its own. It records the report as the last one
     * for the selected object's class, and the object selector then fires a fresh show event.
     */
    private class ReportSelector extends DefaultNodeSelector {
        public ReportSelector() {
            getViewComponent().setFocusable(false);
        }
        
        /**
         * Does not create a showEvent. Instead it asks the object selector to
         * display the selected report.
         */
        public ShowEvent createShowEvent(PresentationNode[] selection) {
            // Only the first selected node is used.
            ReportNode reportNode = (ReportNode)selection[0];
            _objectSelector.displayReport(reportNode);            
            return null;
        }
    }
}
