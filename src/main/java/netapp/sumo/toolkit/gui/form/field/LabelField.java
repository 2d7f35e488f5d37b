/*
 * Shows a fixed value in a JLabel beside the label; it fires no change events.
 */
package netapp.sumo.toolkit.gui.form.field;

import javax.swing.JLabel;

public class LabelField extends Field
{
	private JLabel _compLabel;
	
	public LabelField(String label, String value)
	{
		_compLabel = new JLabel(value);
		
		setLabel(label);
		setComponent(_compLabel);
	}
}
