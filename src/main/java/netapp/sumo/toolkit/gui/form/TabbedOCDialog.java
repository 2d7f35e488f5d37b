/*
 * An OCDialog whose content is a set of tabs; addTab passes each tab to a TabbedHelper built over
 * this dialog, and subclasses implement display.
 */
package netapp.sumo.toolkit.gui.form;

import javax.swing.JComponent;
import javax.swing.JFrame;

public abstract class TabbedOCDialog extends OCDialog {
	private TabbedHelper _helper;

	public TabbedOCDialog(JFrame parent) {
		super(parent);
		_helper = new TabbedHelper(this);
	}
	
	/** Add a tab to the dialog */
	public void addTab(String text, JComponent component) {
		_helper.addTab(text, component);
	}
	
	abstract public void display();
}
