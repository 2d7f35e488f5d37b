package netapp.sumo.toolkit.gui.form.field;

import java.awt.GridBagConstraints;

import javax.swing.JPasswordField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Text entry with masked input; edits fire the field's change event.
 */
public class PasswordField extends Field
{
	private JPasswordField _passwordField;
	
	
	public PasswordField( String label, String text, int cols)
	{
		_passwordField = new JPasswordField(text);
		// Runs before setComponent; setComponentFill only needs the constraints made by the base
		// constructor.
		setColumns(cols);
		_passwordField.getDocument().addDocumentListener(new DocumentListener() {		
			// Plain-text documents send no attribute changes, so only inserts and removes fire.
			public void changedUpdate(DocumentEvent event) {}
			public void insertUpdate(DocumentEvent event) {fireChanged();}
			public void removeUpdate(DocumentEvent event) {fireChanged();}
		});
		
		setLabel(label);
		setComponent(_passwordField);
	}
	
	
	/** Set the number of columns on the text box.  This will adjust how
	 * it lays out in the component, and weather it will stretch to fill any extra horizontal space.
	 * If the cols is set to 0, it will stretch and neither will it otherwise.  This is a very special operation
	 * since user has no way of knowing (from the API) that a text field can stretch, so it's entirely possible
	 * for somebody to add a 0 for the cols and lose that setting via subsequent calls to setColumns()
	 * @param cols
	 */
	public void setColumns(int cols)
	{
		// 0 columns means stretch horizontally; any other count keeps the natural width.
		if( cols == 0 )
			setComponentFill(GridBagConstraints.HORIZONTAL);
		else
			setComponentFill(GridBagConstraints.NONE);	
		
		_passwordField.setColumns(cols);
		// Minimum is pinned to the size implied by the new column count so the box cannot shrink
		// below it.
		_passwordField.setMinimumSize(_passwordField.getPreferredSize());
	}
	
	public void setText(String value)
	{
		_passwordField.setText(value);
	}
	
	/**
	 * Returns a char array so callers can clear it after use.
	 */
	public char[] getPassword()
	{
		return _passwordField.getPassword();
	}
	
	
}
