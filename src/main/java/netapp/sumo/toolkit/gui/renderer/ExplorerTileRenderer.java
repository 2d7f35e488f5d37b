/*
 * Renders a list cell as a fixed 180 by 70 tile, with the node's large icon at the top left and an
 * HTML block to its right holding the name and, when present, the description. The enabled state
 * picks the colours: a black name over a grey description, or two lighter greys when disabled.
 * Null and non-node values fall back to plain text with no icon.
 */
package netapp.sumo.toolkit.gui.renderer;

import java.awt.Dimension;

import javax.swing.JLabel;

import netapp.sumo.toolkit.gui.node.PresentationNode;

public class ExplorerTileRenderer extends SumoListCellRenderer {
	
	/**
	 * Constructor.
	 */
	public ExplorerTileRenderer() {
		this.setHorizontalAlignment(JLabel.LEFT);
		this.setVerticalAlignment(JLabel.TOP);
		this.setVerticalTextPosition(JLabel.TOP);
		this.setHorizontalTextPosition(JLabel.RIGHT);
		Dimension size = new Dimension(180, 70);
		this.setPreferredSize(size);
	}
	
	/**
	 * @see SumoListCellRenderer#setValue(Object)
	 */
	protected void setValue(Object value) {
		// The same renderer instance paints every cell, so a null value must clear the text and
		// icon left by the previous cell.
		if(value == null) {
			this.setText("");
			this.setIcon(null);
		} else if(value instanceof PresentationNode) {
			PresentationNode pNode = (PresentationNode)value;
			String desc = pNode.getHtmlDescription();
			// set the font colour based on the enabled state of the entry
			// name color
			String nameColor = "#000000";
			String descColor = "#707070"; 
			if(!pNode.isEnabled()) {
				nameColor = "#909090";
				descColor = "#C0C0C0";
			}
			// name and description html
			StringBuffer html = new StringBuffer();
			html.append("<html>");
			html.append("<font color=" + nameColor + ">");
			html.append(pNode.getName());
			html.append("</font>");
			// The line break and description are added only when the node has a description, so a
			// node without one shows just its name.
			if(desc != null) {
				html.append("<br>");
				html.append("<font color=" + descColor + ">");
				html.append(pNode.getHtmlDescription());
				html.append("</font>");
			}
			html.append("</html>");
			this.setText(html.toString());
			this.setIcon(pNode.getLargeIcon());
			// Disabling the label also makes Swing draw the icon in its disabled form.
			this.setEnabled(pNode.isEnabled());
		} else {
			this.setText(value.toString());
	        this.setIcon(null);	
		}
	}
}
