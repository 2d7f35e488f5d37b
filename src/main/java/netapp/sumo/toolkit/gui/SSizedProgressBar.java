package netapp.sumo.toolkit.gui;

import java.awt.Dimension;

import javax.swing.JProgressBar;

/**
 * A progress bar with a fixed preferred and maximum size.
 *
 */
public class SSizedProgressBar extends JProgressBar {
	
	private Dimension _size;
	
	/**
	 * The size is used as given; a null size makes layouts see null sizes.
	 */
	public SSizedProgressBar( Dimension d ) {
		_size = d;
	}
	
	public Dimension getMaximumSize() {
		return( _size );
	}
	
	public Dimension getPreferredSize() {
		return( _size );
	}
}
