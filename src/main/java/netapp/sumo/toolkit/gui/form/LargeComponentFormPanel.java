/*
 * Shows one large component in a scrolling, titled box at the BorderLayout center, with extra
 * components stacked in one-column grids above and below it. The setters only store components and
 * strings; layoutComponents, which the inherited finish() calls, reads them, so every setter must
 * run before finish(). setLabel and addBorderLabel write the same title field, so whichever is
 * called last gives the border title.
 */
package netapp.sumo.toolkit.gui.form;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

import netapp.sumo.toolkit.gui.LookAndFeel;
import netapp.sumo.toolkit.gui.wizard.Wizard;

/* 
 * Panel with one large component in a titled, scrolling box in the center,
 * and any number of extra components above and below it.
 */ 

public class LargeComponentFormPanel extends LayoutPanel {
	
	private String _label;
	private String _desc;
	private Vector _aboveComponents;
	private Vector _belowComponents;
	
	public LargeComponentFormPanel(){
		setBackground(LookAndFeel.getPropertyBackgroundColor());
		
		_aboveComponents = new Vector();
		_belowComponents = new Vector();
	}
	
	public void setLabel(String label){
		_label = label;
	}
	
	public void addDescription(String desc){
		_desc = desc;
	}
	
	/** Set the title of the box around the large component. */
	public void addBorderLabel(String l){
		_label = l;
	}
	
	public void addExtraAboveComponent(JComponent c){
		_aboveComponents.add(c);
	}
	
	public void addExtraBelowComponent(JComponent c){
		_belowComponents.add(c);
	}
	
    public void setLargeComponent(JComponent c){
        addComponent(c);
    }
    
	protected final void layoutComponents() {
		// With no large component set, this returns before any layout is installed, so the panel
		// stays empty.
		int nRows = _components.size();
		if (nRows == 0)
			return;
        
		setLayout(new BorderLayout());
        
        // Add any components above or below the large component
		if (_aboveComponents.size() > 0){
			addExtraComponents(true, _aboveComponents);
		}
		if (_belowComponents.size() > 0){
			addExtraComponents(false, _belowComponents);
		}
		
        // Add the only component to the title box
		JComponent f = (JComponent) _components.firstElement();
		// Only the first component passed to setLargeComponent is shown; scroll bars appear only
		// when it outgrows the center area.
		JScrollPane componentPane = new JScrollPane(f, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		componentPane.getViewport().setBackground(LookAndFeel.getPropertyBackgroundColor());
		componentPane.setBackground(Wizard.WIZARD_BEIGE);
		TitledBorder t = BorderFactory.createTitledBorder(_label);
		componentPane.setBorder(t);
		add(componentPane, BorderLayout.CENTER);
	}
	
	private void addExtraComponents(boolean above, Vector components){
		JPanel extraPanel = new JPanel();
		int nRows = components.size();
		
		extraPanel.setBackground(Wizard.WIZARD_BEIGE);
		// One column with nRows rows gives each extra component an equal share of the height, e.g.
		// three components split the north area into three equal rows.
		extraPanel.setLayout(new GridLayout(nRows, 1));
		
		JComponent tempField = null;
		for (int i=0; i<nRows; i++) {
			tempField = (JComponent) components.elementAt(i);
			extraPanel.add(tempField);
		}
		if (above)
			add(extraPanel, BorderLayout.NORTH);
		else
			add(extraPanel, BorderLayout.SOUTH);	
		
	}
    
}
