package netapp.sumo.toolkit.gui.form;

import javax.swing.JComponent;
import javax.swing.JFrame;

public abstract class TabbedOCADialog extends OCADialog {
	private TabbedHelper _helper;

	public TabbedOCADialog(JFrame parent) {
		super(parent);
		// Created after super() returns, so the helper is not available while the superclass
		// constructor runs.
		_helper = new TabbedHelper(this);
	}

	/**
	* Uses the OCA button panel
	*/
	@Override
	protected ButtonPanel getButtonPanel() {
	    return new OCAButtonPanel(this);
    }

    /** Add a tab to the dialog */
    public void addTab(String text, JComponent component) {
       _helper.addTab(text, component);
    }

    /**
     * Subclasses add their tabs and show the dialog.
     */
    abstract public void display();
}
