package netapp.sumo.toolkit.gui.form;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 *  One row of a multi-row form. One FormRow may have multiple
 *  {@link Field}s on it, but each row object has the various
 *  parts necessary to get displayed.
 *  
 */

public class FormRow
{

	/**
	 * Plain data holder; FormRowPanel reads these values to build a section.
	 */
	private String _title;
	private String _description;
	private ImageIcon _icon;
	private String _helpURL;
	private ArrayList _fields;
	private ArrayList _components = new ArrayList();
	private boolean _showBorder;


	private static final String DEFAULT_HELP_URL = "nohelp.html";
	

	/**
	 * No-arg constructor will call setHelpURL() with a parameter saying
	 * the help is not available.
	 */
	
	public FormRow()
	{
		_fields = new ArrayList();
		// Every row starts with the placeholder help page until setHelpURL is called.
		setHelpURL( DEFAULT_HELP_URL );
	}

	public void setTitle( String title )
	{
		_title = title;
	}
	
	public String getTitle()
	{
		return _title;
	}
	
	public void setIcon( ImageIcon icon )
	{
		_icon = icon;
	}
	
	public ImageIcon getIcon()
	{
		return _icon;
	}
	
	/** 
	 *  Sets the description
	 */
	 
	public void setDescription( String description )
	{
		_description = description;
	}

	/** 
	 *  Gets the description
	 */
	 
	public String getDescription()
	{
		return _description;
	}

	public void setHelpURL(String helpURL)
	{
		_helpURL = helpURL;
	}
	
	public String getHelpURL()
	{
		return _helpURL;
	}
	
	public void addComponent(JComponent component)
	{
		// Components are laid out top to bottom in the order they were added.
		_components.add(component);
	}
	
	public List getComponents()
	{
		// Returns the live list, so changes the caller makes show up in the row.
		return _components;
	}
	
	public boolean isShowBorder()
	{
		return _showBorder;
	}
	public void setShowBorder(boolean border)
	{
		_showBorder = border;
	}
}
