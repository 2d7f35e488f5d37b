/*
 * Holds at most one component on the left at its preferred width and one aligned to the right
 * edge, with a 10-pixel gap column between them. Each setter removes the component already in its
 * slot before adding the new one.
 */
package netapp.sumo.toolkit.gui.report;

import info.clearthought.layout.TableLayout;

import java.awt.Component;

import netapp.sumo.toolkit.gui.SPanel;

public class LeftRightPanel extends SPanel {

	private Component _leftComponent;
	private Component _rightComponent;
	
	public LeftRightPanel() {
		super();
		double[][] contraints = {{TableLayout.PREFERRED, 10, TableLayout.FILL}, {TableLayout.PREFERRED}};
		this.setLayout(new TableLayout(contraints));
	}
	
	public void setLeftComponent(Component comp) {
		if(_leftComponent != null)
			this.remove(_leftComponent);
		_leftComponent = comp;
		this.add(_leftComponent, "0,0,l,f");
	}
	
	public void setRightComponent(Component comp) {
		if(_rightComponent != null)
			this.remove(_rightComponent);
		_rightComponent = comp;
		this.add(_rightComponent, "2,0,r,f");
	}
	
}
