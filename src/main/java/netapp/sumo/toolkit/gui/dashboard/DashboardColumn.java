/*
 * Lays out a transparent grid column with 15 pixels of padding on each side. Its first row is a
 * bold title label painted on the lowered panel colour. The second row is an empty label whose
 * 12-pixel top border puts space before any rows added later.
 */
package netapp.sumo.toolkit.gui.dashboard;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import netapp.sumo.toolkit.gui.LookAndFeel;
import netapp.sumo.toolkit.gui.form.GridPanel;

public class DashboardColumn extends GridPanel {
    // Bold title on a lowered background, followed by an empty spacer row.
    public DashboardColumn(String title) {
	setOpaque(false);
	setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
	JLabel label = new JLabel("<html><b>" + title + "</b><html>");
	// The label must be opaque, or Swing would not paint its background colour.
	label.setOpaque(true);
	label.setBackground(LookAndFeel.getLoweredPanelColor());
	label.setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 2));
	addRow(label);
	label = new JLabel("");
	label.setBorder(BorderFactory.createEmptyBorder(12, 0, 0, 0));
	addRow(label);
    }
    
}
