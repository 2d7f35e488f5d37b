package netapp.sumo.toolkit.gui.form;

import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import netapp.sumo.toolkit.gui.IconFactory;
import netapp.sumo.toolkit.gui.LookAndFeel;
import netapp.sumo.toolkit.gui.SLabel;
import netapp.sumo.toolkit.gui.form.field.CheckBoxField;
import netapp.sumo.toolkit.gui.form.field.TextField;

/**
 * Panel that contains a FormGridPanel and an optional title, icon,
 * and long description which floats on top of the FormGridPanel.
 */
public class FormSectionPanel extends JPanel {
    
    ////////////////////////////////////////////////////////////
    // Fields
    ////////////////////////////////////////////////////////////
    
    /* the content panel */
    private FormGridPanel _formGrid;
    
    
    ////////////////////////////////////////////////////////////
    // Constructor
    ////////////////////////////////////////////////////////////
    
    /** Constructor */
    public FormSectionPanel() {
        // Transparent so the parent's background shows through around the grid and border.
        setOpaque(false);
        // A 1x1 grid makes the single inner grid fill the whole panel.
        setLayout(new GridLayout(1, 1));
        
        // Inner content panel
        _formGrid = new FormGridPanel();
        
        // Set some padding around it
        _formGrid.setBorder(BorderFactory.createEmptyBorder(0, 7, 5, 5));
        
        // Add it to this layout
        add(_formGrid);
    }
    
    
    ////////////////////////////////////////////////////////////
    // Public methods
    ////////////////////////////////////////////////////////////
    
    /** Set the form title. This is rendered as a TitledBorder */
    public void setTitle(String title) {
        // The spaces on both sides keep the border line from touching the title text.
        setBorder(new LocalTitledBorder(" "+title+" "));
    }
    
    
    /** Set an icon at the top left corner of the panel */
    public void setIcon(ImageIcon icon) {
        // The icon takes column 0 and spans every remaining row, so description and contents sit
        // to its right in column 1.
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.gridheight = GridBagConstraints.REMAINDER;
        c.anchor = GridBagConstraints.NORTHWEST;
        // The 10 pixel right inset separates the icon from the column 1 text.
        c.insets = new Insets(0, 0, 0, 10);
        _formGrid.insert(new JLabel(icon), c);
    }
    
    
    /** Set a description line below the title */
    public void setDescription(String description) {
        // The description goes in row 0 of column 1, above the contents placed at row 1.
        SLabel label = new SLabel(description);
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 1;
        c.gridy = 0;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        // Only column 1 has horizontal weight, so extra width goes to text and contents, not to
        // the icon column.
        c.weightx = 1;
        // The 8 pixel bottom inset is the gap between the description and the contents below it.
        c.insets = new Insets(0, 0, 8, 0);
        _formGrid.insert(label, c);
    }
    
    
    /** Set the single content item for the form (usually a FormGridPanel) */
    public void setContents(JComponent comp) {
        // The contents take row 1 of column 1, under the description and beside the icon.
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 1;
        c.gridy = 1;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1;
        _formGrid.insert(comp, c);
    }
    
    
    ////////////////////////////////////////////////////////////
    // Inner classes
    //////////////////////////////////////////////////////////// 
    
    /** Title border with settings that are anoying to repeat everywhere */
    private class LocalTitledBorder extends TitledBorder {
        /**
         * The title is left-justified and uses the look-and-feel property title color.
         */
        public LocalTitledBorder(String title) {
            super(title);
            setTitleColor(LookAndFeel.getPropertyTitleColor());
            setTitleJustification(LEFT);
        }
    }
    
    
    ////////////////////////////////////////////////////////////
    // Test
    ////////////////////////////////////////////////////////////
    
    /** Unit test */
    static public void main(String[] args) {
        // Set the look and feel
        LookAndFeel.setLookAndFeel();
        
        // Create a FormGridPanel (user's content)
        FormGridPanel contents = new FormGridPanel();
        
        // The label spans two columns, so the check box row is as wide as the label and field of
        // the rows below.
        CheckBoxField cbf = new CheckBoxField("Check this field", false);
        cbf.getLabelConstraints().gridwidth = 2;
        contents.overlay(cbf, 0, 0);
        
        // The two text fields start in column 1 and rows 1 and 2, leaving column 0 of those rows
        // empty.
        TextField tf1 = new TextField("Hello", "", 20);
        tf1.setLayout(TextField.LAYOUT_PUSH_TO_CENTER);
        contents.overlay(tf1, 1, 1);
        
        TextField tf2 = new TextField("Goodbye", "", 20);
        tf2.setLayout(TextField.LAYOUT_PUSH_TO_CENTER);
        contents.overlay(tf2, 1, 2);        
        
        // Create a FormSectionPanel and insert the FormGridPanel into it
        FormSectionPanel sect = new FormSectionPanel();
        sect.setTitle("Form Section");
        // The icon, description and contents can be set in any order because each carries its own
        // grid position.
        sect.setIcon(IconFactory.getIcon(IconFactory.FOLDER_ICON_LARGE));
        sect.setDescription("This is a form description.");
        sect.setContents(contents);
        
        // Add it to a single JFrame
        JFrame frame = new JFrame();
        frame.getContentPane().add(sect);
        // pack() sizes the frame from the preferred sizes of the section and its grid.
        frame.pack();
        frame.setVisible(true);
    }
    
}
