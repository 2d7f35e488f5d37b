package netapp.sumo.toolkit.gui.report;

import java.awt.FlowLayout;
import java.awt.event.ItemListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import netapp.sumo.toolkit.gui.SPanel;

/**
 * A label and a combo box on the given model; choosing an item tells the listener.
 */
public class ComboBoxFilterPanel extends SPanel {

	public ComboBoxFilterPanel(String label, DefaultComboBoxModel model, ItemListener listener) {
		super();
		this.setLayout(new FlowLayout(FlowLayout.LEFT));
		JComboBox comboBox = new JComboBox(model);
		// A JComboBox reports both the deselected and the newly selected item, so the listener
		// hears two events for each choice.
		comboBox.addItemListener(listener);
		this.add(new JLabel(label));
		this.add(comboBox);
	}

}
