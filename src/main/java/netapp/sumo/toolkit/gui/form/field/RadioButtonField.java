/*
 * Pairs one radio button from a caller-supplied ButtonGroup with a label, and fires change events
 * when the user selects it by clicking either the button or the label. The button's focus handling
 * outlines the label in black on focus gain and clears the border on any other focus event.
 */
package netapp.sumo.toolkit.gui.form.field;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.border.LineBorder;

public class RadioButtonField extends ComponentFirstField
{
    private JRadioButton _radioButton = new JRadioButton()
	{
		public void processFocusEvent(FocusEvent event) {
			// Outline the field's label while the button has focus
			int id = event.getID();
			JComponent labelComp = RadioButtonField.this.getLabel();
			if( labelComp != null )
			{
				if( id == FocusEvent.FOCUS_GAINED )
				{
					labelComp.setBorder( new LineBorder(Color.black, 1) );
				}
				else
				{
					labelComp.setBorder( null );
				}
			}
		}
	};
	
	
	public RadioButtonField( String label, boolean isSelected, ButtonGroup buttonGroup )
	{
		_radioButton.setOpaque(false);
		_radioButton.setSelected(isSelected);
		
		// buttonGroup must not be null, or construction fails here.
		buttonGroup.add(_radioButton);
		
		_radioButton.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				fireChanged();
			}
		});
		
		setLabel(label);
		setComponent(_radioButton);
		
		// clicking the label selects the radio button
		JComponent labelComp =  getLabel();
		if( labelComp != null )
		{
			labelComp.addMouseListener( new MouseAdapter()
			{
				public void mouseClicked(MouseEvent event)
				{
					// Calling setSelected fires no action event, so fireChanged is called
					// explicitly; requesting focus also draws the label outline.
					_radioButton.setSelected(true);
					_radioButton.requestFocus();
					fireChanged();
				}			
			});
		}
	}
		
	/**
	 * Programmatic selection fires no action event, so change listeners are not notified.
	 */
	public void setSelected( boolean isSelected )
	{
		_radioButton.setSelected( isSelected );
	}
	
	public boolean isSelected()
	{
		return _radioButton.isSelected();
	}
	
	public void setMnemonic( int mnemonic )
	{
		_radioButton.setMnemonic( mnemonic );
	}
	
}
