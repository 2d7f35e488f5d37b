package netapp.sumo.toolkit.gui.form.field;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import netapp.sumo.toolkit.gui.SLabel;

/**
* Base class for fields whose component comes before the label
**/
public class ComponentFirstField extends Field {
	public ComponentFirstField() {
		// The component comes before the label, so no separator is shown after the label text.
		setLabelSeparator("");
		setLayout(LAYOUT_LABEL_ON_RIGHT);
	}
    
	/** Adds a description label below the component */
	public void setDescription(String description) {
		GridBagConstraints c = new GridBagConstraints();

		// Cell (1,1) places the description below the component in column 1.
		c.gridx = 1;
		c.gridy = 1;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1;
		c.insets = new Insets(0, 0, 3, 0);

		SLabel descLabel = new SLabel(description);

		GridBagLayout layout = getGridBagLayout();
		layout.setConstraints(descLabel, c);
		add(descLabel);
	}
}
