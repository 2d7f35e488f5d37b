package netapp.sumo.toolkit.gui.form;

import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;

import netapp.sumo.toolkit.gui.LookAndFeel;

/**
 *  A panel to which instances of FormRow objects may be added. FormRow 
 *  objects contain the individual elements that may be displayed in
 *  desired orders. Layout of the FormRowPanel is mostly hardcoded.
 *  
 */
 
public class FormRowPanel extends VerticalInputPanel
{

    public FormRowPanel()
    {
        super();
        setBackground( LookAndFeel.getPropertyBackgroundColor() );
    }
    
	/**
	 * Each row is converted once, when added; changes made to the FormRow afterwards do not reach
	 * the panel.
	 */
	public void addFormRow(FormRow formRow)
	{
		addComponent(createFormSectionPanel(formRow));
	}

	/**
	 *  Creates and configures a FormSectionPanel from a FormRow
	 */
	
	protected FormSectionPanel createFormSectionPanel(FormRow formRow)
	{
		FormSectionPanel sect = new FormSectionPanel();

		String title =formRow.getTitle();
		// Title, description and icon are set only when present, so the section keeps its own
		// defaults for any that are null.
		if (title != null)
			sect.setTitle(title);

		String desc = formRow.getDescription();
		if (desc != null)
			sect.setDescription(desc);

		ImageIcon icon = formRow.getIcon();
		if (icon != null)
			sect.setIcon(icon);

		FormGridPanel contents = new FormGridPanel();
		List components = formRow.getComponents();
		for (int ii = 0; ii < components.size(); ++ii) {
			JComponent comp = (JComponent) components.get( ii );
			// The list index becomes the grid row, so component i sits in row i across the full
			// width.
			contents.insertRow( comp, ii );
		}
		
		sect.setContents(contents);
		
		return sect;
	}

	/**
	 *  Test method
	 */
	 
	public static void main(String[] args)
	{
		JFrame frame = new JFrame();
		frame.setSize(600, 200);
		
		FormRowPanel panel = new FormRowPanel();
		
        FormRow formRow = new FormRow();
        formRow.addComponent(new JButton("Zero"));
        FormRow formRow1 = new FormRow();
        formRow1.addComponent(new JButton("One"));
        formRow1.addComponent(new JButton("Two"));

		panel.addFormRow(formRow);
		panel.addFormRow(formRow1);
		// finish must be called after the last addFormRow, or the rows are not laid out.
		panel.finish();
        
		frame.getContentPane().add(panel);
		
		frame.setVisible(true);
	}
}
