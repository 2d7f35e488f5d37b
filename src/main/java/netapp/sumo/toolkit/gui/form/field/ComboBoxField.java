/*
 * A labelled combo box whose item listener fires the field's change notification on any selection
 * change, including one made with setSelectedItem.
 */
package netapp.sumo.toolkit.gui.form.field;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

/** Combo box field */
public class ComboBoxField extends Field {
	private JComboBox _comboBox;

	public ComboBoxField(String label, Object[] values, Object value) {
		_comboBox = new JComboBox(values);
		_comboBox.setSelectedItem(value);
		
		_comboBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				// Swing reports both the deselection and the new selection, so a single change
				// fires this twice.
				fireChanged();
			}
		});				

		setLabel(label);		
		setComponent(_comboBox);
	}

	public void setSelectedItem(Object value) {
		_comboBox.setSelectedItem(value);
	}

	public Object getSelectedItem() {
		return _comboBox.getSelectedItem();
	}
}
