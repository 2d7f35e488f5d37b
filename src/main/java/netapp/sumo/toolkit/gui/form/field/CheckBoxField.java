/*
 * A check box placed before its label. When the user toggles it, it fires the field's change
 * notification, and while the box has focus its label is outlined in black.
 */
package netapp.sumo.toolkit.gui.form.field;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.border.LineBorder;

/**
* A check box field
**/
public class CheckBoxField extends ComponentFirstField {
	private JCheckBox _checkBox;

	public CheckBoxField(String label, boolean isSelected) {
        _checkBox = new JCheckBox() {
			// outlines the field's label while the check box has focus
			@Override
			public void processFocusEvent(FocusEvent event) {
				super.processFocusEvent(event);
				int id = event.getID();
				JComponent labelComp = CheckBoxField.this.getLabel();
				// The label may be missing, and any focus event other than a gain clears the
				// outline.
				if (labelComp != null) {
					if (id == FocusEvent.FOCUS_GAINED) {
						labelComp.setBorder(new LineBorder(Color.black, 1));
					} else {
						labelComp.setBorder(null);
					}
				}
			}
		};

		_checkBox.setOpaque(false);
		_checkBox.setSelected(isSelected);
		_checkBox.setFocusable(true);

		_checkBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				fireChanged();
			}
		});				

		setLabel(label);
		setComponent(_checkBox);
	}

	/**
	 * This changes the state without firing the change notification, since setSelected raises no
	 * action event.
	 */
	public void setSelected(boolean isSelected) {
		_checkBox.setSelected(isSelected);
	}

	public boolean isSelected() {
		return _checkBox.isSelected();
	}
}
