package netapp.sumo.toolkit.gui.tree;

import info.clearthought.layout.TableLayout;

import java.awt.Component;
import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import netapp.sumo.toolkit.gui.SPanel;
import netapp.sumo.toolkit.gui.node.NodeFilter;
import netapp.sumo.toolkit.gui.node.PresentationNode;
import netapp.sumo.toolkit.gui.util.Focus;

/**
 * Abstract base class for components that present a tree of PresentationNodes.
 *
 * <p>Subclasses must implement the abstract method {@link #getNodeAt(Point)}.</p>
 *
 * <p>TreeModelComponent is a SPanel that serves as the base class
 * for the table, explorer, and tree views.  It is responsible for providing an API common to all
 * these classes</p>
 */
public abstract class TreeModelComponent extends SPanel implements TreeModelListener
{
    private NodeFilter _nodeFilter;
    private PresentationNode _rootNode;
    private JComponent _topViewComp;
    private JComponent _viewComp;
    private JComponent _bottomViewComp;
    private JScrollPane _scrollPane;
    /**
     * Records whether the root had a parent when it was set; this is how removal of the root from
     * its tree is detected.
     */
    private boolean _rootNodeHasParent;
    private SumoTreeModel _treeModel;
    /**
     * Starts as a private selection model so the selection methods work before a shared one is
     * installed.
     */
    private TreeSelectionModel _treeSelectionModel = new DefaultTreeSelectionModel();

    protected TreeModelComponent()
    {
        setTableLayout();
        // Until a subclass supplies a separate view, the panel itself is the view and no scroll
        // pane exists.
        setViewComponent(this);
    }

    public boolean isPermanentFocusOwner()
    {
        return Focus.isPermanentFocusOwner(_viewComp);
    }

    public void setTopViewComponent(JComponent component)
    {
        if (_topViewComp != null)
            remove(_topViewComp);
        _topViewComp = component;
        // Passing null removes the old component and then tries to add null, which the container
        // rejects.
        add(_topViewComp, "0,0");
    }
    
    public void setBottomViewComponent(JComponent component)
    {
        if (_bottomViewComp != null)
            remove(_bottomViewComp);
        _bottomViewComp = component;
        add(_bottomViewComp, "0,2");
    }

    /**
     * Instead of using TreeModelComponent itself for the view, a subclass provides a
     * separate component.  The given component is put within a scrollpane and added
     * to this panel. Note that the component must implement the
     * {@link TreeModelView} interface for this to work properly.
     */
    protected void setViewComponent(JComponent comp)
    {
        _viewComp = comp;
        // With the panel as its own view there is nothing to wrap, and getScrollPane stays null.
        if (_viewComp == this)
            return;

        // The scroll pane is made once and reused; later views only replace its viewport content.
        if (_scrollPane == null)
        {
            _scrollPane = new JScrollPane();
            // Both the pane and its viewport are transparent so the panel background shows
            // through.
            _scrollPane.setOpaque(false);
            _scrollPane.getViewport().setOpaque(false);
            add(_scrollPane, "0,1");
        }
        _scrollPane.setViewportView(_viewComp);
    }

    /**
     * @return the JComponent used as this tree/explorer's view.  If no separate view
     * component was set, this is the main component itself (TreeModelComponent)
     */
    public JComponent getViewComponent()
    {
        return _viewComp;
    }

    protected JScrollPane getScrollPane()
    {
        return _scrollPane;
    }
    
    private void setTableLayout()
    {
        double constraints[][] = {{ TableLayout.FILL },
                                  { TableLayout.PREFERRED, TableLayout.FILL, TableLayout.PREFERRED }};
        setLayout(new TableLayout(constraints));
    }

    /**
     * Instead of directly calling setRootNode, a subclass can install a
     * {@link NodeFilter} to modify the set of displayed nodes.
     *
     * @param filter the node filter to install
     */
    public void setNodeFilter(NodeFilter filter)
    {
        _nodeFilter = filter;
        reload();
    }

    public NodeFilter getNodeFilter()
    {
        return _nodeFilter;
    }

    /**
     * @return the possibly filtered set of displayed nodes
     */
    public PresentationNode getFilteredNodes()
    {
        PresentationNode rootNode = getRootNode();
        // Checked before the null root, so with no filter a null root is returned as is; a filter
        // is never given a null root.
        if (_nodeFilter == null)
            return rootNode;
        if (rootNode == null)
            return null;
        return _nodeFilter.getFilteredNodes(rootNode);
    }

    public PresentationNode getRootNode()
    {
        return _rootNode;
    }

    public void setRootNode(PresentationNode rootNode)
    {
        setRootNode(rootNode, true);
    }

    /**
     * setRootNode says which node of the TreeModel is the root of the subtree to be viewed.
     */
    public void setRootNode(PresentationNode rootNode, boolean doReload)
    {
        _rootNode = rootNode;

        // Remember if the root node has a parent, so that its later removal from the
        // tree can be detected on reload.
        if (_rootNode != null)
            _rootNodeHasParent = (_rootNode.getParent() != null);
        else
            _rootNodeHasParent = false;

        if (doReload)
        {
            reload();
        }
    }

    /**
     * @return the TreeModel that this component uses as the basis for the
     * tree of objects that it presents in its various views.
     */
    public SumoTreeModel getTreeModel()
    {
        return _treeModel;
    }

    public void setTreeModel(SumoTreeModel treeModel)
    {
        if (_treeModel != null)
            _treeModel.removeTreeModelListener(this);
        
        _treeModel = treeModel;
        if (_treeModel != null)
            _treeModel.addTreeModelListener(this);
    }

    /**
     * Clears the selection and hands the filtered nodes to the view component if it is a
     * {@link TreeModelView}.  If the root node has been removed from its tree, the root
     * node is cleared instead.
     */
    public void reload()
    {
        // The selection is cleared first because its paths may refer to nodes that are gone or now
        // filtered out.
        clearSelection();
        if (isRootNodeDeleted())
        {
            // setRootNode(null) calls reload again; with a null root isRootNodeDeleted is false,
            // so this recursion stops after one level.
            setRootNode(null);
            return;
        }
        Component comp = getViewComponent(); 
        if (comp instanceof TreeModelView)
        {
            TreeModelView viewComp = (TreeModelView) comp;
            viewComp.setRootNode(getFilteredNodes());
        }
    }

    protected boolean isRootNodeDeleted()
    {
        PresentationNode rootNode = getRootNode();
        // Deleted means the root had a parent when set and has none now.
        if (rootNode != null && rootNode.getParent() == null && _rootNodeHasParent == true)
        {
            return true; // no longer has a parent
        }
        return false;
    }

    public abstract PresentationNode getNodeAt(Point point);

    // tree model listener methods
    
    /**
     * Invoked when nodes have been changed.
     */
    public void treeNodesChanged(TreeModelEvent e)
    {
        if (isRootInEventPath(e))
            reload(); // if the root node is in the path then just reload
    }


    /**
     * Invoked when nodes have been inserted into the tree.
     */
    public void treeNodesInserted(TreeModelEvent e)
    {
        if (isRootInEventPath(e))
            reload(); // if the root node is in the path then just reload
    }


    /**
     * Invoked when nodes have been removed from the tree.
     */
    public void treeNodesRemoved(TreeModelEvent e)
    {
        // The path ends at the parent, so a removed root is found by its lost parent.
        if (isRootInEventPath(e) || isRootNodeDeleted())
            reload(); // if the root node is in the path then just reload
    }

    /**
     * Invoked when the tree structure has changed.
     */
    public void treeStructureChanged(TreeModelEvent e)
    {
        if (isRootInEventPath(e))
            reload(); // if the root node is in the path then just reload
    }

    private boolean isRootInEventPath(TreeModelEvent event)
    {
        Object[] path = event.getPath();
        // Events anywhere under the viewed root, or on one of its ancestors, trigger a full reload
        // rather than an incremental update.
        for (int i = 0; i < path.length; i++)
        {
            Object node = path[i];
            // Each path element is non-null here, so _rootNode may be null without throwing; then
            // nothing matches.
            if (node.equals(_rootNode))
                return true;
        }
        return false;
    }

    public void setTreeSelectionModel(TreeSelectionModel treeSelectionModel)
    {
        // The old model is replaced without carrying over its selection.
        _treeSelectionModel = treeSelectionModel;
    }

    public TreeSelectionModel getTreeSelectionModel()
    {
        return _treeSelectionModel;
    }
    
    // selection model-like methods 
    // ------------------------------------------------------

    /**
     * Get the key selected node of the scope controlled by this tree.<p>
     * 
     * All commands operate on the set of selected nodes returned by getSelectionNodes().  For
     * commands that can only operate on a single node, the first selected node is used.
     */
    public PresentationNode getSelectionNode()
    {
        // Single-node commands use the first selected path, whose order is set by the selection
        // model.
        PresentationNode[] nodes = getSelectionNodes();
        if (nodes.length == 0)
            return null;
        return nodes[0];
    }    

    public PresentationNode[] getSelectionNodes()
    {
        TreePath[] paths = _treeSelectionModel.getSelectionPaths();
        if (paths == null)
            return new PresentationNode[0];

        PresentationNode[] nodes = new PresentationNode[paths.length];
        for (int ii = 0; ii < paths.length; ii++)
        {
            nodes[ii] = (PresentationNode) paths[ii].getLastPathComponent();
        }

        return nodes;
    }

    /**
     * Get the set of selected nodes if and only if this tree/list has focus.
     * 
     * @see #getSelectionNodes()
     */
    public PresentationNode[] getFocusedSelectionNodes()
    {
        // Focus is checked on the view component, which is the inner view when one was set, not
        // the outer panel.
        if (isPermanentFocusOwner())
            return getSelectionNodes();
        else
            return new PresentationNode[0];
    }

    public void setSelectionNodes(PresentationNode[] nodes)
    {
        if (nodes == null)
        {
            _treeSelectionModel.setSelectionPaths(null);
            return;
        }

        TreePath[] paths = new TreePath[nodes.length];
        for (int ii = 0; ii < nodes.length; ii++)
        {
            DefaultMutableTreeNode node = nodes[ii];
            paths[ii] = new TreePath(node.getPath());
        }
        _treeSelectionModel.setSelectionPaths(paths);
    }

    public void setSelectionNode(PresentationNode node)
    {
        TreePath path = new TreePath(node.getPath());
        _treeSelectionModel.setSelectionPath(path);
    }
    
    public void removeSelectionNode(PresentationNode node)
    {
        TreePath path = new TreePath(node.getPath());
        _treeSelectionModel.removeSelectionPath(path);
    }
    
    public void addSelectionNode(PresentationNode node)
    {
        TreePath path = new TreePath(node.getPath());
        _treeSelectionModel.addSelectionPath(path);
    }

    public boolean isNodeSelected(PresentationNode node)
    {
        TreePath path = new TreePath(node.getPath());
        return _treeSelectionModel.isPathSelected(path);
    }

    public void clearSelection()
    {
        _treeSelectionModel.clearSelection();
    }
}
