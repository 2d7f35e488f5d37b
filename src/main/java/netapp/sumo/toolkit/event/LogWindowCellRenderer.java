/*
 * Table cell renderer that draws IconData values as icon plus text and leaves other values to the
 * default text rendering.
 */
package netapp.sumo.toolkit.event;

import javax.swing.table.DefaultTableCellRenderer;

class LogWindowCellRenderer extends DefaultTableCellRenderer {
	public LogWindowCellRenderer() {
	}

	protected void setValue(Object value) {
		if(value instanceof IconData) {
			IconData iconData = (IconData)value;

			setIcon(iconData.icon);
			setText(iconData.text);
		}
		else{
			super.setValue(value);
		}
	}
}
