/*
 * Popup menu filled from a list of ActionNode objects, each turned into a menu item by
 * ActionNode.createMenuItem with the given ActionModel. Unlike SMenuBar, existing items are kept,
 * so repeated calls append.
 */
package netapp.sumo.toolkit.gui;

import java.util.Iterator;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import netapp.sumo.toolkit.gui.action.ActionModel;
import netapp.sumo.toolkit.gui.node.ActionNode;

public class SPopupMenu extends JPopupMenu
{
	/**
	 * Add menu items built from the given action nodes to this popup.
	 */
	public void setMenu( List menuList, ActionModel actionModel )
	{
		createMenu( menuList, actionModel);
	}
	
    /**
     * Every element of menuList must be an ActionNode, or the cast throws ClassCastException.
     */
    public void createMenu( List menuList, ActionModel actionModel)
    {
		Iterator iter = menuList.iterator();
		while(iter.hasNext())
		{
			ActionNode actionNode = (ActionNode)iter.next();
			JMenuItem menuItem = ActionNode.createMenuItem(actionNode, actionModel);
			add( menuItem );
		}
    }
}
