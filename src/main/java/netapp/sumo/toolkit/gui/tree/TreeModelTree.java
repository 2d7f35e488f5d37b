package netapp.sumo.toolkit.gui.tree;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.InputMap;
import javax.swing.KeyStroke;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.TreeCellRenderer;

import netapp.sumo.toolkit.gui.STreeComponent;
import netapp.sumo.toolkit.gui.node.NodeFilter;
import netapp.sumo.toolkit.gui.node.PresentationNode;

/**
 * TreeModelTree shows a Sumo tree model, a SumoTreeModel, in a tree view. It
 * also supports optional filtering of tree nodes via a NodeFilter.
 * 
 * To use a JTree -compatible model, call setSameTreeModel() then call
 * setTreeModel with the same model. In this case the node and filtering methods
 * are not supported.
 */
public class TreeModelTree extends STreeComponent {

    private TreeModelTreeView _viewComp;
    private boolean _isSameTreeModel = false;

    /**
     * Ctrl+X, Ctrl+C, Ctrl+V and Ctrl+A are mapped to "none" so that the tree view's default cut,
     * copy, paste and select-all key bindings do nothing.
     */
    public TreeModelTree() {
	_viewComp = new TreeModelTreeView(this);
	setViewComponent(_viewComp);
	InputMap map = _viewComp.getInputMap();
	map.put(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK),
		"none");
	map.put(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK),
		"none");
	map.put(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK),
		"none");
	map.put(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK),
		"none");
    }

    /**
     * This must be called before setTreeModel. It fails once a root node or a node filter has been
     * set, because those two features cannot be combined with a model shared directly with the
     * JTree.
     */
    public void setSameTreeModel() {
	if (super.getRootNode() != null)
	    throw new IllegalArgumentException("setSameTreeModel() is not "
		    + "supported if setRootNode() was previously called");
	if (super.getNodeFilter() != null)
	    throw new IllegalArgumentException("setSameTreeModel() is not "
		    + "supported if getNodeFilter() was previously called");
	_isSameTreeModel = true;
    }

    public boolean isSameTreeModel() {
	return _isSameTreeModel;
    }

    public PresentationNode getNodeAt(Point point) {
	return _viewComp.getNodeAt(point);
    }

    /**
     * In same-model mode the JTree uses the model directly. The listener is then removed so that
     * model events reach the JTree only, not this component as well.
     */
    public void setTreeModel(SumoTreeModel treeModel) {
	super.setTreeModel(treeModel);
	if (_isSameTreeModel) {
	    // supporting a JTree-compatible model on the JTree component
	    _viewComp.setModel(treeModel);
	    if (treeModel != null)
		treeModel.removeTreeModelListener(this);
	}
    }

    /**
     * ROOT NODE AND NODE FILTER *
     */
    public PresentationNode getRootNode() {
	// In same-model mode the root comes from the model, because setRootNode is rejected in that
	// mode.
	if (isSameTreeModel())
	    return getTreeModel().getRootNode();
	else
	    return super.getRootNode();
    }

    /**
     * This throws once setSameTreeModel has been called.
     */
    public void setRootNode(PresentationNode rootNode) {
	if (isSameTreeModel())
	    throw new IllegalArgumentException(
		    "setRootNode() is not supported" + " if isSameTreeModel()"
			    + " returns true");
	super.setRootNode(rootNode);
    }

    /**
     * This also throws once setSameTreeModel has been called.
     */
    public void setNodeFilter(NodeFilter filter) {
	if (isSameTreeModel())
	    throw new IllegalArgumentException("setNodeFilter() is not "
		    + "supported if isSameTreeModel() returns true");
	super.setNodeFilter(filter);
    }

    /**
     * JTREE DELEGATE METHODS *
     */
    public void setCellRenderer(TreeCellRenderer r) {
	_viewComp.setCellRenderer(r);
    }

    public void setRootVisible(boolean rootVisible) {
	_viewComp.setRootVisible(rootVisible);
    }

    public void setShowsRootHandles(boolean showHandles) {
	_viewComp.setShowsRootHandles(showHandles);
    }

    public void addTreeSelectionListener(TreeSelectionListener tsl) {
	_viewComp.addTreeSelectionListener(tsl);
    }

    public void addTreeWillExpandListener(TreeWillExpandListener tel) {
	_viewComp.addTreeWillExpandListener(tel);
    }

    /**
     * ACCESSOR / MUTATOR METHODS *
     */
    public TreeModelTreeView getTreeView() {
	return _viewComp;
    }
}
