/*
 * Shared by the tabbed dialogs: each added component is wrapped in a transparent PaddedPanel and
 * added as a tab to one JTabbedPane, which is put into the dialog's top panel.
 */
package netapp.sumo.toolkit.gui.form;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import netapp.sumo.toolkit.gui.LookAndFeel;

class TabbedHelper {
	private OCDialog _dialog;
	private JTabbedPane _tabbedPane;
	private JPanel _panel;
	
	TabbedHelper(OCDialog dialog) {
		_dialog = dialog;
		
		_tabbedPane = new JTabbedPane();
		_tabbedPane.setBackground(LookAndFeel.getPropertyBackgroundColor());
		_panel = _dialog.getTopPanel();		
	}
	
	/** Add a tab to the dialog */
	public void addTab(String text, JComponent component) {
		PaddedPanel panel = new PaddedPanel();
		panel.setOpaque(false);
		panel.getInnerPanel().add(component);
		_tabbedPane.addTab(text, panel);
		_panel.add(_tabbedPane);
	}	
}
