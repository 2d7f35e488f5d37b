/*
 * Wraps a JSpinner built on the given model and reports both model changes and each typed
 * insertion or removal in the editor's text field as change events, so one edit can produce
 * several events.
 */
package netapp.sumo.toolkit.gui.form.field;

import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class SpinnerField extends Field
{
	private JSpinner _spinnerField;
	
	public SpinnerField( String label, SpinnerModel model)
	{
		_spinnerField = new JSpinner( model );		
		_spinnerField.addChangeListener(new ChangeListener() {		
			public void stateChanged(ChangeEvent e)
			{
				fireChanged();
			}
		});
		
		// The cast needs the default editor type; a spinner whose editor is not a
		// JSpinner.DefaultEditor throws ClassCastException here.
		JSpinner.DefaultEditor editor = (JSpinner.DefaultEditor)_spinnerField.getEditor();
		editor.getTextField().getDocument().addDocumentListener(new DocumentListener() {		
			public void changedUpdate(DocumentEvent event) {}
			public void insertUpdate(DocumentEvent event) {fireChanged();}
			public void removeUpdate(DocumentEvent event) {fireChanged();}
		});
		
		setLabel(label);
		setComponent(_spinnerField);
	}
	 

	
	public SpinnerModel getModel()
	{
		return _spinnerField.getModel();
	}
	
	public String getValue()
	{
		return _spinnerField.getValue().toString();
	}

}
