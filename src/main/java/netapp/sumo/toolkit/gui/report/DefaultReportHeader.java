/*
 * Builds a report header of up to two stacked rows: a title row on the edge-shadow colour and a
 * toolbar row below it. Each row is a LeftRightPanel created on the first setter that needs it, so
 * an unused row is never added and takes no height. The title setters fill the title row's left
 * slot. The toolbar setters and the view combo box fill the toolbar row's left or right slot.
 * Choosing a view in the combo box fires a ShowEvent carrying that node's report to the panel's
 * listeners.
 */
package netapp.sumo.toolkit.gui.report;

import info.clearthought.layout.TableLayout;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import netapp.sumo.toolkit.gui.LookAndFeel;
import netapp.sumo.toolkit.gui.SPanel;
import netapp.sumo.toolkit.gui.event.ShowEvent;
import netapp.sumo.toolkit.gui.form.field.ComboBoxField;
import netapp.sumo.toolkit.gui.node.PresentationNode;
import netapp.sumo.toolkit.gui.node.ReportNode;

public class DefaultReportHeader extends SPanel {

	/** Contains the object/filer name and report title buttons. */
	private LeftRightPanel _titlePanel;

	/** Contains tool bars and report views drop down. */
	private LeftRightPanel _toolBarPanel;
	
	/**
	 * Constructor
	 */
	public DefaultReportHeader() {
		super();
		double[][] contraints = {{ TableLayout.FILL }, { TableLayout.PREFERRED, TableLayout.PREFERRED}};
		this.setLayout(new TableLayout(contraints));
		
		// we only add the panels when it used.  This is done so that the
		// title or toolbars can be added without editing the layout.
	}
	
	public void setTitle(String text) {
		JLabel label = new JLabel(text);
		label.setOpaque(false);
		createTitlePanel();
		_titlePanel.setLeftComponent(label);
	}

	/**
	 * The node must not be null; the label shows its name and small icon.
	 */
	public void setTitle(PresentationNode node) {
		JLabel label = new JLabel(node.getName());
		label.setIcon(node.getSmallIcon());
		label.setOpaque(false);
		createTitlePanel();
		_titlePanel.setLeftComponent(label);
	}
	
	public void setReportComboBox(ReportNode[] reportNodes, ReportNode selected) {
		final ComboBoxField cb = new ComboBoxField("View ", reportNodes, selected);
		cb.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// The cast assumes every item in the combo box is a ReportNode, as passed in
				// reportNodes.
				ReportNode reportNode = (ReportNode)cb.getSelectedItem();
				ShowEvent se = new ShowEvent();
				se.setObject(reportNode.getReport());
				fireSumoComponentEvent(se);
			}
		});
		// The combo box and setLeftToolBarComp share the toolbar's left slot, so whichever is
		// called later replaces the other.
		createToolBarPanel();
		_toolBarPanel.setLeftComponent(cb);
	}
	
	private void createTitlePanel() {
		// The null check creates and adds the panel only once; later setTitle calls reuse it and
		// replace only its label.
		if(_titlePanel == null) {
			_titlePanel = new LeftRightPanel();
			// to override default insets of label
			_titlePanel.setBorder(BorderFactory.createEmptyBorder(1, 3, 1, 1));
			_titlePanel.setBackground(LookAndFeel.getEdgeShadowColor());
			this.add(_titlePanel, "0,0");
		}
	}
	
	public void setLeftToolBarComp(Component comp) {
		createToolBarPanel();
		_toolBarPanel.setLeftComponent(comp);
	}

	public void setRightToolBarComp(Component comp) {
		createToolBarPanel();
		_toolBarPanel.setRightComponent(comp);
	}

	private void createToolBarPanel() {
		if(_toolBarPanel == null) {
			_toolBarPanel = new LeftRightPanel();
			this.add(_toolBarPanel, "0,1");
		}
	}
	
}
