/*
 * Builds a left-aligned title strip on the edge-shadow colour, holding drop-down buttons for an
 * object and a report, each opening the component passed in for it. Which buttons appear depends
 * on the object. When the object has no name, only the report button is shown. When object and
 * report are the same node, only the object button is shown. Otherwise both are shown, object
 * first.
 */
package netapp.sumo.toolkit.gui.report;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

import netapp.sumo.toolkit.gui.LookAndFeel;
import netapp.sumo.toolkit.gui.SDropDownButton;
import netapp.sumo.toolkit.gui.node.PresentationNode;

public class ObjectReportTitle extends JPanel {

	/**
	 * Constructor
	 */
	public ObjectReportTitle(PresentationNode object, PresentationNode report) {
		// Passes null for both drop-down components.
		this(object, null, report, null);
	}
	
	/**
	 * Constructor
	 */
	public ObjectReportTitle(PresentationNode object, Component objectList, PresentationNode report, Component reportList) {
		this.setLayout(new FlowLayout(FlowLayout.LEFT));
		this.setBackground(LookAndFeel.getEdgeShadowColor());
		
		// The object must not be null, since its name is read first.
		if(object.getName() == null) {
			this.add(getReportListButton(report, reportList));
		} else if(object == report) {
			this.add(getObjectListButton(object, objectList));
		} else {
			this.add(getObjectListButton(object, objectList));
			this.add(getReportListButton(report, reportList));
		}
	}
	
	/**
	 * Returns drop down of objects.
	 */
	private SDropDownButton getObjectListButton(PresentationNode node, Component objectList) {
		SDropDownButton button = new SDropDownButton(objectList, node.getSmallIcon(), SwingConstants.LEFT);
		// Only the object button gets a bold 11-point font; the report button keeps the default
		// font.
		button.setFont(new Font("Arial", Font.BOLD, 11));
		button.setText(node.getName());
		button.setForeground(Color.white);
		return button;
	}
	
	/**
	 * Returns drop down of object reports.
	 */
	private SDropDownButton getReportListButton(PresentationNode node, Component reportList) {
		SDropDownButton button = new SDropDownButton(reportList, node.getSmallIcon(), SwingConstants.LEFT);
		button.setText(node.getName());
		button.setForeground(Color.white);
		return button;
	}
	
}
