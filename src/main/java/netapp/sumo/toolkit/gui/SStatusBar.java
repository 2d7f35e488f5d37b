/*
 * Single-line status area: one label in a one-cell grid, framed by an outer empty margin and a
 * lowered border.
 */
package netapp.sumo.toolkit.gui;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;

import netapp.sumo.toolkit.gui.border.LoweredBorder;

public class SStatusBar extends JPanel {

    JLabel _messageComponent;

	public SStatusBar() {

	    setLayout(new GridLayout(1, 1));
	    setBorder(new CompoundBorder(BorderFactory.createEmptyBorder(0, 3, 3, 3),
					 new LoweredBorder(2, 5, 2, 0)));

	    // The label starts with a single space so it keeps one text line of height before any
	    // status is set.
	    _messageComponent = new JLabel(" ");
	    add(_messageComponent, "0,0");
	}

	public void setStatusText(String text) {

	    _messageComponent.setText(text);

	}
}
