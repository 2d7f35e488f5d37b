package netapp.sumo.toolkit.gui.renderer;

import javax.swing.JLabel;

import netapp.sumo.toolkit.gui.node.PresentationNode;

/**
 * Renders a list cell as a large icon with text below it, like in
 * Windows explorer.  If the node in the list is not enabled, then
 * its text will be shown in grey. 
 */
public class ExplorerIconRenderer extends SumoListCellRenderer {

	/**
	 * Constructor.
	 */
	public ExplorerIconRenderer() {
		this.setHorizontalAlignment(JLabel.CENTER);
		this.setVerticalTextPosition(JLabel.BOTTOM);
		this.setHorizontalTextPosition(JLabel.CENTER);
		this.setUseLargeIcon(true);
	}
	
	/**
	 * @see netapp.sumo.toolkit.gui.renderer.SumoListCellRenderer#setValue(java.lang.Object)
	 */
	protected void setValue(Object value) {
		// The base class sets the large icon and plain text, and the text is then replaced so that
		// the name can be coloured.
		super.setValue(value);
		if(value instanceof PresentationNode) {
			PresentationNode pNode = (PresentationNode)value;
			// name color
			String nameColor = "#000000";
			// Disabled nodes get a grey name, because the HTML colour overrides the look and
			// feel's disabled foreground.
			if(!pNode.isEnabled())
				nameColor = "#909090";
			// name html
			StringBuffer html = new StringBuffer();
			html.append("<html>");
			html.append("<font color=" + nameColor + ">");
			// The name is inserted into HTML unescaped, so any markup in it gets rendered.
			html.append(pNode.getName());
			html.append("</font>");
			html.append("</html>");
			this.setText(html.toString());
			this.setEnabled(pNode.isEnabled());
		}
	}
}
