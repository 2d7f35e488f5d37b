package netapp.sumo.toolkit.gui.form.field;

import java.awt.GridBagConstraints;

import javax.swing.JFrame;
import javax.swing.JTextField;

import netapp.sumo.toolkit.gui.LookAndFeel;

public class TextField extends TextComponentField
{

	public TextField()
	{
		// Null label means no label; 0 columns means the field stretches.
		this( null, null, 0 );
	}
	
	public TextField( String label, String text, int cols )
	{
		setLabel(label);
		
		JTextField textField = new JTextField(text);
		setTextComponent(textField, false);
		
		setColumns(cols);
		// Text is set again after setColumns, though already passed to the JTextField constructor.
		setText(text);
	}
	
	
	/** Set the number of columns on the text box.  This will adjust how
	 * it lays out in the component, and weather it will stretch to fill any extra horizontal space.
	 * If the cols is set to 0, it will stretch and neither will it otherwise.  This is a very special operation
	 * since user has no way of knowing (from the API) that a text field can stretch, so it's entirely possible
	 * for somebody to add a 0 for the cols and lose that setting via subsequent calls to setColumns()
	 * @param cols
	 */
	public void setColumns( int cols )
	{
		// 0 columns stretches horizontally; otherwise width is fixed by the column count.
		if( cols == 0 )
			setComponentFill(GridBagConstraints.HORIZONTAL);
		else
			setComponentFill(GridBagConstraints.NONE);
	
		JTextField textField = (JTextField)getTextComponent();
		textField.setColumns( cols );
		textField.setMinimumSize(textField.getPreferredSize());
	}
	
	
	/** Testing method
	 * 
	 * @param args
	 */
	public static void main(String args[])
	{
		LookAndFeel.setLookAndFeel();
		
		TextField field = new TextField("label","Here is some text", 30);
		field.setLayout(Field.LAYOUT_LABEL_ON_TOP);

		JFrame frame = new JFrame();
		frame.getContentPane().add(field);
		frame.pack();
		frame.setVisible(true);
	}

	
}
