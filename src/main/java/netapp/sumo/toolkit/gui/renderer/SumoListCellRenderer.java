package netapp.sumo.toolkit.gui.renderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import netapp.sumo.toolkit.gui.node.PresentationNode;

/**
 * Provides a base renderer for rendering table cells as list entries.
 * Objects which are not PresentationNode types are rendered using their
 * toString() methods.  Otherwise, they used the name and small icon
 * of the PresentationNode object.
 */
public class SumoListCellRenderer extends DefaultTableCellRenderer {
	
	/**
	 * Defaults to small icons, and subclasses switch this in their constructors.
	 */
	private boolean _useLargeIcon = false;

	/**
	 * Sets whether large or small icons will be used.
	 * @param useLargeIcon if this parameter is true, then large
	 *  icons will be used.  If it is false, then small icons will
	 *  be used.
	 */
	public void setUseLargeIcon(boolean useLargeIcon) {
		_useLargeIcon = useLargeIcon;
	}
	
	/**
	 * This method is called when a renderer is being configured for 
	 * drawing in {@link #getTableCellRendererComponent}.  If the object
	 * is null, this method sets the text to an empty string
	 * and sets the icon to null.  If the object is a PresentationNode,
	 * then the renderer displays the text and small (or large) icon of
	 * the object.  Otherwise, it calls setText with value.toString()
	 * and setIcon(null).
	 * 
	 * @param value the object to be rendered.
	 */
	protected void setValue(Object value) {
		// Subclasses override this method, and some of them do not call the super method.
		if(value == null) {
			this.setText("");
			this.setIcon(null);
		} else if(value instanceof PresentationNode) {
			PresentationNode pNode = (PresentationNode)value;
			this.setText(pNode.getName());
			if(_useLargeIcon)
				this.setIcon(pNode.getLargeIcon());
			else
				this.setIcon(pNode.getSmallIcon());
		} else {
	        this.setText(value.toString());
	        this.setIcon(null);
		}
	}
	
	/**
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
	 */
	public Component getTableCellRendererComponent(JTable table,
		      Object value,
		      boolean isSelected,
		      boolean hasFocus,
		      int row,
		      int column) {
		// here we set the left right top bottom border
		if(isSelected) {
			// When selected, the line border is 1 pixel plus 4 of padding, which equals the 5
			// pixel empty border used when unselected, so the content does not shift on selection.
			this.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(0x316AC5)), BorderFactory.createEmptyBorder(4, 4, 4, 4)));
			this.setBackground(new Color(0xc1d2ee));
			this.setForeground(table.getForeground());
		} else {
			this.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			this.setBackground(table.getBackground());
			this.setForeground(table.getForeground());
		}
		
		setValue(value);
		
		// A single renderer instance is reused for every cell, so every property that varies has
		// to be reset on each call.
		return this;
	}
}
