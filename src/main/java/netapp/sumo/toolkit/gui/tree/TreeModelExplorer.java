/*
 * Shows the filtered nodes in one of three interchangeable views: icons or tiles, both list views,
 * or details, a table view. setView builds a new view component, puts it in the panel, re-attaches
 * every registered controller, and fills the view with the filtered nodes. getDynamicActions
 * offers one action per available view, and each action calls setView. The details view is offered
 * only after setDetails has supplied columns.
 */
package netapp.sumo.toolkit.gui.tree;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.table.TableColumn;

import netapp.sumo.toolkit.actions.ViewActions;
import netapp.sumo.toolkit.gui.STreeComponent;
import netapp.sumo.toolkit.gui.action.ActionModel;
import netapp.sumo.toolkit.gui.controller.Controller;
import netapp.sumo.toolkit.gui.node.ActionNode;
import netapp.sumo.toolkit.gui.node.PresentationNode;
import netapp.sumo.toolkit.gui.renderer.ExplorerIconRenderer;
import netapp.sumo.toolkit.gui.renderer.ExplorerTileRenderer;

/**
 * <p>TreeModelExplorer is a display of a collection of tree nodes using icons, tiles, or
 * details.  The view shown depends on the setting of _currentViewId.
 */
public class TreeModelExplorer extends STreeComponent
{
    /**
     * The view ids are compared by reference in setView, so callers pass these constants
     * themselves.
     */
    public static final String VIEW_ICONS    = "SExplorerPage.viewIcons";
    public static final String VIEW_TILES    = "SExplorerPage.viewTiles";
    public static final String VIEW_DETAILS  = "SExplorerPage.viewDetails";
    
    private String            _currentViewId;
    private JComponent        _viewComp;
    private TableColumn[]          _detailsColumns;
    /**
     * Controllers that are attached again to this explorer each time the view changes.
     */
    private ArrayList                _controllerList = new ArrayList();

    public TreeModelExplorer()
    {
        // setView runs before the scroll pane is used, so the view component is already in place.
        setView(VIEW_ICONS);
        
        getScrollPane().setBorder(BorderFactory.createEmptyBorder()); // remove the border from the scrollpane
    }

    public void setView(String viewId)
    {
        // Choosing the current view again does nothing, which keeps the existing view and its
        // state.
        if (viewId == _currentViewId)
            return;

        if (viewId == VIEW_ICONS)
            _viewComp = createIconsViewComponent();
        else if (viewId == VIEW_TILES)
            _viewComp = createTilesViewComponent();
        else if (viewId == VIEW_DETAILS)
            _viewComp = createDetailsViewComponent();
        else
            throw new IllegalArgumentException("unknown view id: " + viewId);

        // The panel takes the view's background so the area around the view matches it.
        setBackground(_viewComp.getBackground());
        setViewComponent(_viewComp);

        // attach the controllers to the new view
        Iterator iter = _controllerList.iterator();
        while (iter.hasNext())
        {
            Controller controller = (Controller) iter.next();
            // Controllers are attached to this explorer, not to the view component, each time a
            // new view is built.
            controller.setComponent(this);
        }

        ((TreeModelView) _viewComp).setRootNode(getFilteredNodes());
        // The id is recorded only after the view is filled, so a view that fails to build leaves
        // the old id in place.
        _currentViewId = viewId;
        // Refreshes the actions so the view actions show which view is now selected.
        ActionModel.updateActions(this);
    }

    public void addController(Controller controller)
    {
        synchronized (_controllerList)
        {
            _controllerList.add(controller);
            // A controller is attached at once only if a view already exists; otherwise setView
            // attaches it.
            if (_viewComp != null)
                controller.setComponent(this);
        }
    }

    public void removeController(Controller controller)
    {
        synchronized (_controllerList)
        {
            _controllerList.remove(controller);
            // Detaches the controller even if it was not in the list.
            controller.detach();
        }
    }

    /**
     * Set the specified set of details as the details columns in recognized details views
     */
    public void setDetails(TableColumn[] columns)
    {
        // The columns are read only when a details view is built, so a details view already on
        // screen keeps its old columns.
        _detailsColumns = columns;
    }

    public PresentationNode getNodeAt(Point point)
    {
        // Asks whichever view is current, icons, tiles or details, for the node at the point.
        return ((TreeModelView) _viewComp).getNodeAt(point);
    }

    public void getDynamicActions(final List actions)
    {
        super.getDynamicActions(actions);
        
        ActionNode actionNode;
        actionNode = ViewActions.createIconsAction();
        actionNode.setEnabled(true);
        // Each view action is marked selected when its view is the current one.
        actionNode.setSelected(_currentViewId == VIEW_ICONS);
        actionNode.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                setView(VIEW_ICONS);
            }
        });
        actions.add(actionNode);

        actionNode = ViewActions.createTilesAction();
        actionNode.setEnabled(true);
        actionNode.setSelected(_currentViewId == VIEW_TILES);
        actionNode.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                setView(VIEW_TILES);
            }
        });
        actions.add(actionNode);

        // The details action is offered only after setDetails has supplied columns.
        if (_detailsColumns != null)
        {
            actionNode = ViewActions.createDetailsAction();
            actionNode.setEnabled(true);
            actionNode.setSelected(_currentViewId == VIEW_DETAILS);
            actionNode.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    setView(VIEW_DETAILS);
                }
            });
            actions.add(actionNode);
        }
    }

    private JComponent createIconsViewComponent()
    {
        TreeModelListView viewComp = new TreeModelListView(this);
        viewComp.setCellRenderer(new ExplorerIconRenderer());
        return viewComp;
    }

    private JComponent createTilesViewComponent()
    {
        TreeModelListView viewComp = new TreeModelListView(this);
        viewComp.setCellRenderer(new ExplorerTileRenderer());
        return viewComp;
    }

    public JComponent createDetailsViewComponent()
    {
        TreeModelTableView viewComp = new TreeModelTableView(this);
        // Rows in the details view are 20 pixels high.
        viewComp.setRowHeight(20);
        viewComp.setColumns(_detailsColumns);
        return viewComp;
    }
}
