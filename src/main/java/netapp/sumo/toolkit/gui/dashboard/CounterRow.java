package netapp.sumo.toolkit.gui.dashboard;

import javax.swing.JLabel;

import netapp.sumo.toolkit.gui.border.UnderlineBorder;
import netapp.sumo.toolkit.gui.form.GridPanel;

/**
 * Provides a single row of explanatory text and an integer counter for use in
 * a dashboard.
 */

public class CounterRow extends GridPanel {

    public CounterRow(String name, int count) {
	super("left:pref, right:pref:grow");
	setOpaque(false);
	JLabel label = new JLabel(name);
	add(label);
	// The count is wrapped in HTML only to render it bold; the label right-aligns in the growing
	// second column.
	label = new JLabel("<html><b>" + count + "</b></html>");
	add(label);
	// Make an underline
	label = new JLabel("");
	label.setBorder(new UnderlineBorder());
	addRow(label);
    }
    
}
