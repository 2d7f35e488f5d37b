/*
 * Wraps an inner panel in an outer panel whose GridBagLayout keeps a PADDING-pixel gap on every
 * side and lets the inner panel grow with the outer one. Callers put content into the inner panel
 * from getInnerPanel, whose GridLayout makes a single added component fill it.
 */
package netapp.sumo.toolkit.gui.form;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
* Adds a PADDING px gap around a JPanel, which is accessible via a getter
**/
public class PaddedPanel extends JPanel {
	private JPanel _innerPanel;
	/**
	 * PADDING is read only in the constructor, so changing it affects only panels built
	 * afterwards.
	 */
	static int PADDING=6;
		
	public PaddedPanel() {					
		// Set up with gridbagconstraints so the panel will resize
		GridBagLayout gbl = new GridBagLayout();
		setLayout(gbl);
		
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;		
		gbc.weightx = 1;
		gbc.weighty = 1;
		// With PADDING at 6, a 200 by 200 panel leaves the inner panel 188 by 188.
		gbc.insets = new Insets(PADDING, PADDING, PADDING, PADDING);
		
		
		_innerPanel = new JPanel();
		_innerPanel.setLayout(new GridLayout());
		
		gbl.setConstraints(_innerPanel, gbc);
		add(_innerPanel);
		
	}
	
	public JPanel getInnerPanel() {
		return _innerPanel;
	}
	
	public static void main(String[] argv) {
		JFrame frame = new JFrame();
		frame.setSize(200,200);
		
		PaddedPanel panel = new PaddedPanel();
		panel.setBackground(new Color(250,250,250));
		panel.getInnerPanel().setBackground(new Color(128,128,128));
		
		frame.getContentPane().add(panel);
		frame.setVisible(true);
	}
	
}
