/*
 * Stacks a title bar above a contents area, with a configurable gap between them that defaults to
 * three pixels. The title sits in the second column of the title bar's own TableLayout, and
 * setTitleLocation sizes the first column. setTitle and setContents each replace any earlier
 * component. setTitle also gives the bar the title's background and sets the panel's minimum size
 * from the title's preferred size plus the gap.
 */
package netapp.sumo.toolkit.gui.report;

import info.clearthought.layout.TableLayout;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JPanel;

import netapp.sumo.toolkit.gui.SPanel;

public class TitledPanel extends SPanel {

	private JPanel _titleBar;
	private Component _title;
	private Component _contents;
	private int _space;
	
	/**
	 * Constructor
	 */
	public TitledPanel() {
		this(3);
	}
	
	/**
	 * Constructor
	 */
	public TitledPanel(int space) {
		super();
		
		_space = space;
		
		_titleBar = new JPanel();
		// The title bar needs a TableLayout because setTitleLocation casts its layout to one.
		_titleBar.setLayout(new TableLayout());
		this.setTitleLocation(TableLayout.LEFT);
		
		// set up the layout
		double[][] contraints = {{TableLayout.FILL}, {TableLayout.PREFERRED, _space, TableLayout.FILL}};
		this.setLayout(new TableLayout(contraints));
		this.add(_titleBar, "0,0");
	}
	
	public void setTitle(Component title) {
		if(_title != null)
			_titleBar.remove(_title);
			
		_title = title;
		_titleBar.add(_title, "1,0");
		
		// The bar copies the title's background so the area around the title matches it.
		_titleBar.setBackground(_title.getBackground());
		
		// The bar is laid out again right away so the new title takes its place at once.
		_titleBar.invalidate();
		_titleBar.validate();
		_titleBar.repaint();
		
		// leave room for the title and the gap below it
		Dimension preferred = title.getPreferredSize();
		// For a title preferred at 200 by 20 with the default gap of 3, the minimum becomes 200 by
		// 23.
		Dimension minimum = new Dimension(preferred.width, preferred.height  + _space);
		this.setMinimumSize(minimum);
	}

	public void setTitleLocation(int location) {
		double[] horzConstraints = new double[] { location, TableLayout.FILL };
		double[] vertConstraints = new double[] { TableLayout.PREFERRED };
		// This cast relies on the constructor having given the title bar a TableLayout.
		TableLayout tableLayout = (TableLayout)_titleBar.getLayout();
		tableLayout.setColumn(horzConstraints);
		tableLayout.setRow(vertConstraints);
		tableLayout.layoutContainer(_titleBar);
	}
	
	public void setContents(Component contents) {
		if(_contents != null)
			this.remove(_contents);
		_contents = contents;
		// A null contents only clears the area and adds nothing.
		if(_contents != null)
			this.add(_contents, "0,2");
		// The panel is laid out and repainted again so the change in contents shows at once.
		this.invalidate();
		this.validate();
		this.repaint();
	}
}
