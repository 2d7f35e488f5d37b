package netapp.sumo.toolkit.gui.form.field;

import java.awt.GridBagConstraints;

import javax.swing.JFrame;
import javax.swing.JTextArea;

import netapp.sumo.toolkit.gui.LookAndFeel;

/**
 * Multi-line text in a scroll pane.
 */
public class TextAreaField extends TextComponentField
{
	public TextAreaField( String label, String text, int rows, int cols )
	{
		setLabel(label);
		
		JTextArea textArea = new JTextArea(rows, cols);
		// The component must exist before setColumns, which casts getTextComponent.
		setTextComponent(textArea, true);
		setColumns(cols);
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
		JTextArea textArea = (JTextArea)getTextComponent();
		
		// 0 columns lets the area stretch horizontally; otherwise width follows the column count.
		if( cols == 0 )
			setComponentFill(GridBagConstraints.HORIZONTAL);
		else
			setComponentFill(GridBagConstraints.NONE);	
		
		textArea.setColumns( cols );
		// Sizes the text area, not the scroll pane wrapped around it.
		textArea.setMinimumSize(textArea.getPreferredSize());
	}
	
	
	
	
	public static void main(String args[])
	{
		LookAndFeel.setLookAndFeel();
		
		TextAreaField field = new TextAreaField("label","Here is some text", 10, 50);
		field.setLayout(Field.LAYOUT_LABEL_ON_TOP);

		JFrame frame = new JFrame();
		frame.getContentPane().add(field);
		frame.pack();
		frame.setVisible(true);
	}

	
}
