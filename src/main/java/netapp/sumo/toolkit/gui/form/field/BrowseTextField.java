/*
 * Adds a "Browse..." button to the right of a text field: the text field fills the width, a
 * 3-pixel gap follows, and the button keeps its preferred size. The combined panel replaces the
 * field's component, and setEnabled also turns the button on or off.
 */
package netapp.sumo.toolkit.gui.form.field;

import info.clearthought.layout.TableLayout;

import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

public class BrowseTextField extends TextField {
	private JButton _browseButton;

	public BrowseTextField(String label, String text, int cols, ActionListener buttonListener) {
		super(label, text, cols);
		
		_browseButton = new JButton("Browse...");
		_browseButton.addActionListener(buttonListener);
		
		JPanel panel = new JPanel();
		
		double constraints[][] = {{TableLayout.FILL, 3, TableLayout.PREFERRED}, 
								  {TableLayout.PREFERRED}};
		panel.setLayout(new TableLayout(constraints)); 
		
		panel.add(getComponent(),"0,0");
		panel.add(_browseButton,"2,0");
		
		setComponent(panel);
	}

    @Override
    public void setEnabled(boolean isEnabled) {
        super.setEnabled(isEnabled);
        _browseButton.setEnabled(isEnabled);        
    }
}
