package netapp.sumo.toolkit.gui.form;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import netapp.sumo.toolkit.gui.LookAndFeel;
import netapp.sumo.toolkit.gui.form.field.CheckBoxField;
import netapp.sumo.toolkit.gui.form.field.Field;
import netapp.sumo.toolkit.gui.form.field.TextField;

/**
 *  The form grid panel larger section of a form row.
 *  <p> The layout is based on a GridBagLayout for
 *  use with perhaps GridBagConstraints and some
 *  custom methods for placing components.
 *  
 */
public class FormGridPanel extends JPanel
{

	private GridBagLayout _gridBag = new GridBagLayout();
	
    /**
     * Transparent so the parent's background shows through.
     */
    public FormGridPanel() {
    	super();
    	setLayout(_gridBag);
    	setOpaque(false);
    }
    
    /**
     *  A convenient way to insert components if there is a regular
     *  X and Y layout for a series of components.  Any GrigBagConstraints
     *  can be created on the calling object
     *  
     *  @param comp Component to be inserted
     *  @param x X position for the component
     *  @param y Y Position for the component
     */
    public void insert( JComponent comp, int x, int y )
    {	
    	// Spreads extra width across columns with weightx 1 and stretches the component to fill
    	// its cell.
    	GridBagConstraints c = new GridBagConstraints();
    	c.gridx = x;
    	c.gridy = y;
    	c.anchor = GridBagConstraints.NORTHWEST;
    	c.fill = GridBagConstraints.HORIZONTAL;
    	c.weightx = 1.0;
    	_gridBag.setConstraints( comp, c );
    	add( comp );
    }
    
    /**
     *  Insert a component and specify the GridBagConstraints to use.
     *  
     *  @param comp the component to insert
     *  @param c the constraints object to use
     */
    public void insert( JComponent comp, GridBagConstraints c )
    {
        _gridBag.setConstraints(comp, c);
        add(comp);
    }

    public void insertRow( JComponent comp, int y )
    {
        // The returned dimensions are not used.
        _gridBag.getLayoutDimensions();
        GridBagConstraints c = new GridBagConstraints();
    	c.gridx = 0;
    	c.gridy = y;
    	// REMAINDER makes the component span every column from 0, so each inserted row takes the
    	// full width.
    	c.gridwidth = GridBagConstraints.REMAINDER;
    	c.anchor = GridBagConstraints.NORTHWEST;
    	c.fill = GridBagConstraints.HORIZONTAL;
    	c.weightx = 1.0;
    	_gridBag.setConstraints( comp, c );
    	add( comp );
    }

    /**
     *  Places an empty space at the given cell with extra top and left
     *  padding. The padding is 0 on the bottom and right edge of the
     *  empty space.
     *  
     *  @param padWidth the number of extra pixels to add for horizontal positions
     *  @param padHeight the number of extra pixels to add for vertical positions
     */
    public void insertSpace( int x, int y, int padWidth, int padHeight ) 
    {
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = x;
		c.gridy = y;
		// Insets go top, left, bottom, right, so the height pads the top and the width pads the
		// left. For example, (0, 3, 0, 5) puts 5 pixels above the empty label at column 0, row 3.
		c.insets = new Insets(padHeight, padWidth, 0, 0);
		JLabel spacer = new JLabel(); // invisible component
		_gridBag.setConstraints(spacer, c);
		add(spacer);
    }

    /**
     *  Places the label and the component part of the field using the
     *  field's constraints, offset by x and y.
     *  Constraint can be set on Field's creation.
     *  @param field contains pieces to place
     *  @param x column position for the field
     *  @param y row position for the field
     */
    public void overlay( Field field, int x, int y )
    {
		JComponent label = field.getLabel();
		if( label != null )
		{
			// always copy the constraint
			GridBagConstraints c = (GridBagConstraints) field.
									getLabelConstraints().clone();
			// The offset is added to the field's stored position; for example, a label at gridx 0
			// placed with x = 1 ends up in column 1.
			c.gridx += x;
			c.gridy += y;
			_gridBag.setConstraints( label, c );
			add( label );
		}
		// The label and the component are placed on their own, so either may be null.
		JComponent comp = field.getComponent();
		if( comp != null )
		{
			// always copy the constraint
			GridBagConstraints c = (GridBagConstraints) field.
								getComponentConstraints().clone();
			c.gridx += x;
			c.gridy += y;
			_gridBag.setConstraints( comp, c );
			add( comp );
		}
    } 
   
	public static void main( String[] args )
	{
		netapp.sumo.toolkit.gui.LookAndFeel.setLookAndFeel();
		FormGridPanel contents = new FormGridPanel();
		CheckBoxField cbf = new CheckBoxField("Check this field", false );
		cbf.getLabelConstraints().gridwidth = 2;
		contents.overlay( cbf, 0, 0 );
		TextField tf1 = new TextField("Hello", "",20);
		tf1.setLayout( TextField.LAYOUT_PUSH_TO_CENTER );
		contents.overlay( tf1, 1, 1 );
		TextField tf2 = new TextField("Goodbye", "",20);
		tf2.setLayout( TextField.LAYOUT_PUSH_TO_CENTER );
		contents.overlay( tf2, 1, 2 );
		contents.insertSpace( 0, 3, 0, 5 );
		JFrame frame = new JFrame();
		frame.getContentPane().add( contents );
		frame.pack();
		frame.setVisible(true);
    }

}
