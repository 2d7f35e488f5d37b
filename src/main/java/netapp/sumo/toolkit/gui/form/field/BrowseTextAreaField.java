/*
 * Adds a "Browse..." button under a text area. The inherited component and the button are wrapped
 * in one panel, which becomes the field's component, and setEnabled turns both on or off.
 */
package netapp.sumo.toolkit.gui.form.field;

import info.clearthought.layout.TableLayout;

import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

public class BrowseTextAreaField extends TextAreaField {
	private JButton _browseButton;

	public BrowseTextAreaField(String label, String text, int rows, int cols, ActionListener buttonListener) {
		super(label, text, rows, cols);
        _browseButton = new JButton("Browse...");
		_browseButton.addActionListener(buttonListener);
		
		JPanel panel = new JPanel();
		
		double constraints[][] = {{TableLayout.PREFERRED}, 
								  {TableLayout.PREFERRED, 3, TableLayout.PREFERRED}};
		panel.setLayout(new TableLayout(constraints)); 
		
		panel.add(getComponent(),"0,0");
		// Row 1 is the 3-pixel gap, and "0,2,r,t" puts the button in row 2, aligned right and top.
		panel.add(_browseButton,"0,2,r,t");
		
		setComponent(panel);
	}

    @Override
    public void setEnabled(boolean isEnabled) {
        super.setEnabled(isEnabled);
        _browseButton.setEnabled(isEnabled);        
    }    
}
