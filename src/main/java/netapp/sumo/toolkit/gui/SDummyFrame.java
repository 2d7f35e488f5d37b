package netapp.sumo.toolkit.gui;

/*******************************************************************************
 * This is a dummy top level frame to create a temporary group of closing
 * listeners.  It can be used to close a group of closing listeners that
 * do not have an SFrame as a parent frame.
 */
public class SDummyFrame extends SFrame 
{
	
	/**
	 * Creates a new dummy frame.
	 */
	public SDummyFrame()
	{
		// Passing false skips frame-manager enrollment, glass pane and window listener setup.
		super( false );
	}
	
	/**
	 * By default, the dummy frame has no name.
	 */
	protected String getFrameTitle()
	{
		// An empty title becomes the group name, so dummy frames group with any listener whose
		// group name is also empty.
		return( "" );
	}

}
