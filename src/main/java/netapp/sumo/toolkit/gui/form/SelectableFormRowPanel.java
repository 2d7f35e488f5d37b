/*
 * Lays out a vertical stack of form rows in a TableLayout and draws each row as its own panel,
 * with an optional titled border, an optional icon column, an optional description and the row's
 * components. Rows are collected with addFormRow or addComponent, and layoutComponents then builds
 * the grid from them. A SelectableFormRow gets its selectable component west of each input, with
 * the input to the east, while other rows place their inputs west.
 */
package netapp.sumo.toolkit.gui.form;

import info.clearthought.layout.TableLayout;

import java.awt.BorderLayout;
import java.util.List;
import java.util.ListIterator;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

import netapp.sumo.toolkit.gui.LookAndFeel;
import netapp.sumo.toolkit.gui.SLabel;

/** Like FormRowPanel except with selectable components */
public class SelectableFormRowPanel extends LayoutPanel {
	public SelectableFormRowPanel() {
		setBackground(LookAndFeel.getPropertyBackgroundColor());
	}

	public void addFormRow(FormRow formRow) {
		addComponent(formRow);
	}

	/** Layout the form rows */
	@Override
	protected final void layoutComponents() {
		int nRows = _components.size();
		// An empty panel gets no layout at all.
		if (nRows == 0) {
			return;
		}
		
		// Each form row takes two layout rows but only the even one gets a panel, so three form
		// rows give six layout rows with panels in rows 0, 2 and 4.
		int totalRows = nRows * 2; // 2 layout rows per form row
	
		// The first array holds column sizes and the second row sizes. Both are at least 3 long
		// because three column sizes are always written, so a single form row leaves a third row
		// entry at 0. With more form rows the column array is just as long, and the columns past
		// the third stay at 0.
		double constraints[][] = new double[2][Math.max(totalRows,3)];
		
		// Row panels go only into column 1, which fills the width; columns 0 and 2 take their
		// preferred size and hold nothing.
		constraints[0][0] = TableLayout.PREFERRED;
		constraints[0][1] = TableLayout.FILL;
        constraints[0][2] = TableLayout.PREFERRED;
		
		for (int ii = 0; ii < totalRows; ii++) {
			constraints[1][ii] = TableLayout.PREFERRED;
		}
		
		setLayout(new TableLayout(constraints));

		for (int ii = 0; ii < nRows; ii++) {
			FormRow formRow = (FormRow)_components.elementAt(ii);
			// Form row ii goes to layout row ii * 2, so the third form row lands in layout row 4.
			layoutFormRow(formRow, (ii * 2));
		}
	}
	
	/**
	 * Builds one row panel with three columns: the icon column, the input column that fills the
	 * width, and a 10-pixel right margin. A second 2-pixel layout row adds space under the row.
	 * The finished panel goes into column 1 of the given layout row.
	 */
	protected void layoutFormRow(FormRow formRow, int layoutRowNum) {
		// create Panel object
		JPanel panel = new JPanel();
		panel.setOpaque(false);
		
		// add title (if necessary)
		String title = formRow.getTitle();
		if (title != null) {
			// The title gets a space on each side and is drawn on a line border that has 5 extra
			// pixels of space below it.
			TitledBorder titledBorder = new TitledBorder(
										      new CompoundBorder(new EmptyBorder(0, 0, 5, 0),
										                         new LineBorder(LookAndFeel.getPropertyLineColor(), 1)),
										      " " + title + " ");
			titledBorder.setTitleColor(LookAndFeel.getPropertyTitleColor());
			panel.setBorder(titledBorder);
		}

		// Set up table layout and add components
		double constraints[][] = {{TableLayout.PREFERRED, TableLayout.FILL, 10},
								  {TableLayout.PREFERRED, 2}};
		panel.setLayout(new TableLayout(constraints));
	
		// add icon panel
		VerticalInputPanel iconPanel = new VerticalInputPanel();
		iconPanel.setOpaque(false);
		ImageIcon icon = formRow.getIcon();
		// Rows without an icon still get an 8-pixel left inset, so their inputs don't touch the
		// border.
		if (icon != null) {
			// give some room along top of icon
			iconPanel.setBorder(new EmptyBorder(5, 10, 0, 10));
			iconPanel.addComponent(new JLabel(icon));			
		} else {
			// give room along left edge of panel (for rows without icons)
			iconPanel.setBorder(new EmptyBorder(0, 8, 0, 0));
		}
		iconPanel.finish();
		panel.add(iconPanel, "0,0");
		
		// add general input panel
		VerticalInputPanel inputPanel = new VerticalInputPanel();
		inputPanel.setOpaque(false);
		inputPanel.setBorder(new EmptyBorder(0, 0, 5, 0));
		
		// add description (if necessary)
		String desc = formRow.getDescription();
		// The description comes first in the input column, with a 7-pixel gap below it.
		if (desc != null) {
			SLabel descLabel = new SLabel(formRow.getDescription());
			descLabel.setBorder(new EmptyBorder(0, 0, 7, 0));
					
			inputPanel.addComponent(descLabel);
		}
		
		// lay out components for row
		List components = formRow.getComponents();
		ListIterator listItor = components.listIterator();
		while (listItor.hasNext()) {
			JPanel compPanel = new JPanel();
			compPanel.setOpaque(false);
			compPanel.setLayout(new BorderLayout());
			// Each input gets its own BorderLayout panel, so it keeps its preferred width instead
			// of stretching across the filling column.
			if (formRow instanceof SelectableFormRow) {
			    compPanel.add(((SelectableFormRow)formRow).getSelectableComponent(), BorderLayout.WEST);
                compPanel.add((JComponent)listItor.next(), BorderLayout.EAST);
			} else {
				compPanel.add((JComponent)listItor.next(), BorderLayout.WEST);
			}		
			inputPanel.addComponent(compPanel);
		}
		
		inputPanel.finish();
		panel.add(inputPanel, "1,0");
		
		// Only column 1 is used, and the constraint string for the second form row is "1,2".
		add(panel, "1," + layoutRowNum);
	}

	/** unit-test */
	public static void main(String[] args) {
		// Two rows whose radio buttons share one ButtonGroup, so selecting one clears the other.
		JFrame frame = new JFrame();
		frame.setSize(600, 200);
		
		SelectableFormRowPanel panel = new SelectableFormRowPanel();
		
		ButtonGroup bg = new ButtonGroup();
		
		SelectableFormRow formRow = new SelectableFormRow();
		formRow.addComponent(new JButton("Zero"));
		JRadioButton rb = new JRadioButton();
		bg.add(rb);
		formRow.setSelectableComponent(rb);

		SelectableFormRow formRow1 = new SelectableFormRow();
		formRow1.addComponent(new JButton("One"));
		rb = new JRadioButton();
		bg.add(rb);
		formRow1.setSelectableComponent(rb);
		
		panel.addComponent(formRow);
		panel.addComponent(formRow1);
		panel.finish();
	
		frame.getContentPane().add(panel);
		frame.show();
	}
}
