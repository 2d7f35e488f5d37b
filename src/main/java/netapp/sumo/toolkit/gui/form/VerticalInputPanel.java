/*
 * Stacks its collected components top to bottom in a one-column TableLayout, with each row at its
 * preferred height. The constructor sets the column width: FILL by default, or any TableLayout
 * size such as PREFERRED.
 */
package netapp.sumo.toolkit.gui.form;

import info.clearthought.layout.TableLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;

/** Large one-column table panel that contains input rows */
class VerticalInputPanel extends LayoutPanel {
    public static double FILL = TableLayout.FILL;
    public static double PREFERRED = TableLayout.PREFERRED;
	private double _horzConstraint;

	public VerticalInputPanel() {
		_horzConstraint = FILL;
	}
	
	public VerticalInputPanel(double horzContraint) {
		_horzConstraint = horzContraint;
	}
	
	@Override
	protected final void layoutComponents() {
		double pref = TableLayout.PREFERRED;
		int noRows = _components.size();
		int noCols = 1;
		// Both arrays are at least one long because the column size is always written; with no
		// components, the row array holds a single 0 entry.
		int noElements = (noRows > noCols) ? noRows : noCols;
		double panelSize[][] = new double[2][noElements];
		panelSize[0][0] = _horzConstraint;
		for (int j=0; j<noRows; j++) {
			panelSize[1][j] = pref;
		}
		setLayout(new TableLayout(panelSize));
		
		for (int j=0; j<noRows; j++) {
			// Component j goes into cell "0,j", so the third component is placed in "0,2".
			String constraint = "0," + String.valueOf(j);
			JComponent component = (JComponent)_components.elementAt(j);
			add(component, constraint);
		}
	}
	
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setSize(600, 200);
		
		VerticalInputPanel panel = new VerticalInputPanel();
		panel.addComponent(new JButton("back"));
		panel.addComponent(new JButton("next"));
		panel.addComponent(new JButton("cancel"));
		panel.finish();
	
		frame.getContentPane().add(panel);
		frame.setVisible(true);
	}
}
