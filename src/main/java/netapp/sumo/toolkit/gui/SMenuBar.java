package netapp.sumo.toolkit.gui;

import java.util.Iterator;
import java.util.List;

import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import netapp.sumo.toolkit.gui.action.ActionModel;
import netapp.sumo.toolkit.gui.node.ActionNode;

public class SMenuBar extends JMenuBar
{
	
	/** 
	 * Replace the menus of this bar with menus built from the given action nodes.
	 */
	public void setMenus( List menuList, ActionModel actionModel )
	{
		createMenus( menuList, actionModel );
	}
	
	/*
	 * Method to add each menu node in list to this menu bar as a menu item.
	 */
	private void createMenus( List menuList, ActionModel actionModel )
	{
		// Clears the old menus first, so repeated calls replace them instead of appending.
		removeAll();
		Iterator iter = menuList.iterator();
		while(iter.hasNext())
		{
			ActionNode actionNode = (ActionNode)iter.next();
			JMenuItem menuItem = ActionNode.createMenuItem( actionNode, actionModel );
			this.add( menuItem );
		}
		// Revalidates and repaints so menus swapped on a visible bar show at once.
		validate();
		repaint();
	}  // end create menus
}
