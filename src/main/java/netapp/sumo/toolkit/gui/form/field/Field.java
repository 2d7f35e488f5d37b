package netapp.sumo.toolkit.gui.form.field;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

import netapp.sumo.toolkit.gui.LookAndFeel;

/**
 * A panel holding an optional label and one component, laid out by a shared GridBagLayout;
 * subclasses fire change events through fireChanged().
 */
public class Field extends JPanel
{
	/** Layout setting, value 0. Place the label on the left, and the component on the right, in a grid layout. */
	public static final int LAYOUT_PUSH_TO_OUTSIDE = 0;

	/** Layout setting, value 1. Place the label on the left, and the component is adjacent to it.  The component can expand to fill in extra space */
	public static final int LAYOUT_PUSH_LEFT = 1;
	
	/** Layout setting, value 2. Position the label and component right next to each other in the center of the form */
	public static final int LAYOUT_PUSH_TO_CENTER = 2;
	
	/** Layout setting, value 3. Label is positioned on top of the componetn on the left, the component can expand to fill in extra space */
	public static final int LAYOUT_LABEL_ON_TOP = 3;

	/** Layout setting, value 4. Component is positioned on the left and the label is positioned on the right */
	public static final int LAYOUT_LABEL_ON_RIGHT = 4;
	
	
	/**
	 * Appended to string labels only when setLabel(String) runs, so changing it later does not
	 * alter an existing label.
	 */
	private String _fieldSep;

	private JComponent _fieldLabel;
	private GridBagConstraints _fieldLabelConstraints;

	private JComponent _fieldComp;
	private GridBagConstraints _fieldCompConstraints;

	private EventListenerList _changeListeners = new EventListenerList();
	private GridBagLayout _gridBag = new GridBagLayout();
	/**
	 * One shared Insets instance is handed to several constraints objects; mutating it would shift
	 * every field using it.
	 */
	private Insets _defaultInsets = new Insets(3,0,3,0);


	/** Default constructor, applies layout settings */
	public Field()
	{
		setOpaque(false);
		// The GridBagLayout must be installed before setLayout(int), which only swaps constraints
		// on it.
		setLayout(_gridBag);
		// Creates both constraints objects; setComponentFill and setComponent dereference them, so
		// this must run first.
		setLayout(LAYOUT_PUSH_TO_OUTSIDE);
		// Set before any setLabel call, otherwise the label text would end in "null".
		setLabelSeparator(":");
	}


	/** Create a field using a lable and any JComponent
	 * @param label The label for this field.
	 * @param component The component for the field.  
	 */
	public Field(String label, JComponent component)
	{
		this();
		setLabel(label);
		setComponent(component);
	}
	
	
	/**Set the layout for the field.  Possible layouts are LAYOUT_PUSH_TO_OUTSIDE, LAYOUT_PUSH_LEFT, LAYOUT_PUSH_TO_CENTER,
	 * LAYOUT_LABEL_ON_TOP and LAYOUT_LABEL_ON_RIGHT
	 * 
	 * @param layout The field must be one of the five constants: LAYOUT_PUSH_TO_OUTSIDE, LAYOUT_PUSH_LEFT, LAYOUT_PUSH_TO_CENTER,
	 * LAYOUT_LABEL_ON_TOP and LAYOUT_LABEL_ON_RIGHT
	 */
	public void setLayout(int layout)
	{
		// The component's current fill setting is kept across layout changes
		GridBagConstraints c;
		// Zero is GridBagConstraints.NONE, the fill used the first time, before any constraints
		// exist.
		int compFillSettings = 0;
		if( _fieldCompConstraints != null )
			compFillSettings = _fieldCompConstraints.fill;
		
		// An unknown value matches no case, leaving the previous constraints in place; on the very
		// first call that leaves the component constraints null and setComponentFill throws.
		switch( layout )
		{
			case LAYOUT_PUSH_TO_OUTSIDE:
				c = new GridBagConstraints();
				c.gridx = 0;
				c.gridy = 0;
				c.anchor = GridBagConstraints.WEST;
				c.insets = _defaultInsets;
				setLabelConstraints(c);
				
				c = new GridBagConstraints();
				c.gridx = 1;
				c.gridy = 0;
				c.weightx = 1.0;
				c.anchor = GridBagConstraints.EAST;
				c.insets = _defaultInsets;
				setComponentConstraints(c);
				break;
				
			case LAYOUT_PUSH_LEFT:
				c = new GridBagConstraints();
				c.gridx = 0;
				c.gridy = 0;
				c.anchor = GridBagConstraints.WEST;
				c.insets = _defaultInsets;
				setLabelConstraints(c);
				
				c = new GridBagConstraints();
				c.gridx = 1;
				c.gridy = 0;
				c.anchor = GridBagConstraints.WEST;
				c.weightx = 1.0;
				// A 6-pixel left gap replaces the zero default so the component does not touch the
				// label.
				c.insets = new Insets(_defaultInsets.top, 6, _defaultInsets.bottom, _defaultInsets.right);
				setComponentConstraints(c);
				break;
					
			case LAYOUT_PUSH_TO_CENTER:
				c = new GridBagConstraints();
				c.gridx = 0;
				c.gridy = 0;
				c.anchor = GridBagConstraints.EAST;
				c.insets = _defaultInsets;
				setLabelConstraints(c);
				
				c = new GridBagConstraints();
				c.gridx = 1;
				c.gridy = 0;
				c.anchor = GridBagConstraints.WEST;
				c.weightx = 1.0;
				c.insets = _defaultInsets;
				setComponentConstraints(c);
				break;
				
			case LAYOUT_LABEL_ON_TOP:
				c = new GridBagConstraints();
				c.gridx = 0;
				c.gridy = 0;
				c.anchor = GridBagConstraints.WEST;
				c.insets = _defaultInsets;
				setLabelConstraints(c);
				
				c = new GridBagConstraints();
				c.gridx = 0;
				c.gridy = 1;
				c.anchor = GridBagConstraints.WEST;
				c.weightx = 1.0;
				c.insets = _defaultInsets;
				setComponentConstraints(c);
				break;
				
			// Same cells as the other side-by-side layouts, but the component takes column 0 and
			// the label column 1.
			case LAYOUT_LABEL_ON_RIGHT:
				c = new GridBagConstraints();
				c.gridx = 0;
				c.gridy = 0;
				c.anchor = GridBagConstraints.WEST;
				c.insets = _defaultInsets;
				setComponentConstraints(c);
				
				c = new GridBagConstraints();
				c.gridx = 1;
				c.gridy = 0;
				c.anchor = GridBagConstraints.WEST;
				c.weightx = 1.0;
				c.insets = _defaultInsets;
				setLabelConstraints(c);
		}
				
		// Reapplies the saved fill, since each case builds fresh constraints with fill NONE.
		setComponentFill(compFillSettings);
	}


	/** Set the fill applied on the component
	 * @param fill Should be one of GridBagConstraints.BOTH, GridBagConstraints.HORIZONTAL, GridBagConstraints.NONE, or
	 * GridBagConstraints.VERTICAL.
	 */
	public void setComponentFill(int fill)
	{
		// Requires constraints to exist, which the constructor guarantees via setLayout.
		_fieldCompConstraints.fill = fill;
		setComponentConstraints(_fieldCompConstraints);
	}

	/** NOTE!  This returns the actual grid bag associated with this class.
	 */
	protected GridBagLayout getGridBagLayout()
	{
		return _gridBag;
	}


	// Change listener addition and removal operations.
	
	/**
	 * Adds a ChangeListener to the field.
	 */
	public void addChangeListener( ChangeListener listener )
	{
	    _changeListeners.add(ChangeListener.class, listener);
	}

	 /**
	  * Removes a ChangeListener from the field.
	  */
	 public void removeChangeListener(ChangeListener listener)
	 {
	     _changeListeners.remove(ChangeListener.class, listener);
	 }
	 
	 
	 // So sub classes can fire change events
	 protected void fireChanged()
	 {
		 ChangeEvent event = new ChangeEvent(this);
		 Object[] listeners = _changeListeners.getListenerList();
		 // EventListenerList stores class/listener pairs flat, so the loop steps by two,
		 // backwards, notifying the most recently added listener first.
		 for (int i = listeners.length-2; i>=0; i-=2)
		 {
			 if (listeners[i]== ChangeListener.class)
				 ((ChangeListener)listeners[i+1]).stateChanged( event );
		 }		 
	 }
	 

	/* ====================================================== */
	/*							Label
	/* ====================================================== */

	/** Public label setter, wraps the string in a JLabel
	 * 
	 */
	public void setLabel(String label)
	{
		// Any previous label is removed first, so at most one label is ever in the panel.
		if(_fieldLabel != null)
		{
			remove(_fieldLabel);
			_fieldLabel = null;
		}
		// Null or empty text leaves the field with no label at all, not a blank one.
		if((label != null) && (label.length() > 0))
		{
			_fieldLabel = new JLabel(label + _fieldSep);
			_gridBag.setConstraints(_fieldLabel, _fieldLabelConstraints);
			add(_fieldLabel);
		}
	}

	/** Public label setter, stores direct reference to Jcomponent setter
	 * 
	 */
	public void setLabel(JComponent label)
	{
		if(_fieldLabel != null)
		{
			remove(_fieldLabel);
			_fieldLabel = null;
		}
		// Null clears the label; a given component is added as is, without the separator.
		if(label != null)
		{
			_fieldLabel = label;
			_gridBag.setConstraints(_fieldLabel, _fieldLabelConstraints);
			add(_fieldLabel);
		}
	}
	
	/** Return the label associated with the Field
	 * 
	 * @return
	 */
	public JComponent getLabel()
	{
		return _fieldLabel;
	}


	/** Set the enabled state of the sub-component.  No guarantee that this will have any effect
	 * on any field that has a non-standard component
	 * 
	 * @param isEnabled
	 */
	public void setEnabled(boolean isEnabled)
	{
		_fieldComp.setEnabled(isEnabled);
	}
	
	/** Set the contraints for the field's label
	 * @param c The constraints
	 */
	public void setLabelConstraints(GridBagConstraints c)
	{
		// Stored even with no label yet so a label added later picks up these constraints.
		_fieldLabelConstraints = c;
		if(_fieldLabel != null)
			_gridBag.setConstraints(_fieldLabel, _fieldLabelConstraints);
	}
	
	
	/** Get the constraints set for the field's label
	 * 
	 * @return Set layout constraints
	 */
	public GridBagConstraints getLabelConstraints()
	{
		return _fieldLabelConstraints;
	}


	/** Set the separator used between the label and the value field
	 * @param separator The string used to separate field label from values
	 */
	public void setLabelSeparator(String separator)
	{
		_fieldSep = separator;
	}





	/* ====================================================== */
	/*							Component
	/* ====================================================== */



	/** Set a custom component for this field, light-weight component wrapper
	 * @param component The JComponent to put in this class
	 */
	public void setComponent(JComponent component)
	{
		// Replacing the component removes the old one so only one is ever shown.
		if(_fieldComp != null)
			remove(_fieldComp);

		_fieldComp = component;
		
		// set preferred size
		setComponentPreferredSize(_fieldComp.getPreferredSize()); // TODO: consider adding algorithm for default size
		
		_gridBag.setConstraints(_fieldComp, _fieldCompConstraints);
		add(_fieldComp);
	}

	
	/** Return the component inside this Field
	 * 
	 * @return
	 */
	public JComponent getComponent()
	{
		return _fieldComp;
	}

	
	/** Set the preferred and the minimum size of the this component
	 * 
	 * @param size The size to set for this component
	 */
	public void setComponentPreferredSize(Dimension size)
	{
		// Minimum equals preferred so GridBagLayout does not collapse the component when space is
		// short.
		_fieldComp.setMinimumSize(size);
		_fieldComp.setPreferredSize(size);

		
	}

	/** Set the constraints for the field's component
	 * 
	 * @param c Constraints to put on field
	 */
	public void setComponentConstraints(GridBagConstraints c)
	{
		// Kept even with no component yet; setComponent applies it later.
		_fieldCompConstraints = c;
		if(_fieldComp != null)
			_gridBag.setConstraints(_fieldComp, _fieldCompConstraints);
	}


	/** Get constraints set on field's component
	 * 
	 * @return The set layout constraints
	 */
	public GridBagConstraints getComponentConstraints()
	{
		return _fieldCompConstraints;
	}

	
	
	

	
	/** Testing method
	 * 
	 * @param args
	 */
	public static void main(String args[])
	{
		LookAndFeel.setLookAndFeel();
		
		Field field = new Field();
		field.setLabel("Field A");
		field.setComponent(new JTextField(10));

		JFrame frame = new JFrame();
		frame.getContentPane().add(field);
		frame.pack();
		frame.setVisible(true);
	}

}
