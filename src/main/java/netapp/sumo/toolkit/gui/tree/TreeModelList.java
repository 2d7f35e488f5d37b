/*
 * Shows the filtered nodes in one list view that is built once in the constructor. The renderer
 * accessors and node lookup all pass through to that view.
 */
package netapp.sumo.toolkit.gui.tree;

import java.awt.Point;

import javax.swing.table.TableCellRenderer;

import netapp.sumo.toolkit.gui.STreeComponent;
import netapp.sumo.toolkit.gui.node.PresentationNode;

/**
 * <p>TreeModelList is a simple list-style view of explorer data with minimal
 * functionality</p>
 */
public class TreeModelList extends STreeComponent
{
    private TreeModelListView  _viewComp;

    public TreeModelList()
    {
        _viewComp = new TreeModelListView(this);
        // The panel takes the list's background so the area around the list matches it.
        setBackground(_viewComp.getBackground());
        setViewComponent(_viewComp);
    }

    public TableCellRenderer getCellRenderer()
    {
        return _viewComp.getCellRenderer();
    }

    public void setCellRenderer(TableCellRenderer renderer)
    {
        // The renderer is set on the list view, so it applies to every cell of this list.
        _viewComp.setCellRenderer(renderer);
    }

    public PresentationNode getNodeAt(Point point)
    {
        return _viewComp.getNodeAt(point);
    }

}
