package netapp.sumo.toolkit.gui.form;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 *  Subclass of {@link LayoutPanel} to provide a container for a (generally
 *  single) row of buttons. A ButtonPanel is identical as a LayoutPanel,
 *  except that the addButtonLeft(JButton) method adds the Button to the 
 *  _leftComponents list (instead of the _components list), and the
 *  left side of the panel is aligned vertically in the top.
 */

public abstract class ButtonPanel extends LayoutPanel
{
    
    /**
     *  The height in pixels between the buttons and the horizontal edges of
     *  the panel.
     */
    static final int TOP_BOTTOM_PADDING = 6;


    /**
     *  Add a button to the panel.
     */
    
    protected final void addButton(JButton button)
    {
        // Right-hand buttons go into _components and are laid out in the order they were added.
        addComponent(button);
    }

    /**
     *  Add a button to the panel, with the exception that it appears on
     *  the left side of the panel.
     */
    
    protected final void addButtonLeft(JButton button)
    {
        addComponentLeft(button);
    }
    
    /**
     *  Add a separation between components, at least &quot;width&quot; 
     *  pixels.
     */
    
    protected final void addPadding(int width)
    {
        JPanel panel = new JPanel();
        panel.setOpaque(false);
        // A zero height means the spacer only adds width and never makes the row taller.
        panel.setPreferredSize( new Dimension(width, 0) );
        panel.setBackground(getBackground());
        addComponent(panel);
    }

    /**
     *  Add a separation between components, at least &quot;width&quot; 
     *  pixels.
     */
    
    protected final void addPaddingLeft(int width)
    {
        JPanel panel = new JPanel();
        panel.setOpaque(false);
        panel.setPreferredSize( new Dimension(width, 0) );
        panel.setBackground(getBackground());
        addComponentLeft(panel);
    }
    
    /**
     * Grid order is top padding, left group, a stretching spacer, right group, then bottom
     * padding. REMAINDER ends a grid row, so the top padding, the last right component and the
     * bottom padding each close a row.
     */
    protected final void layoutComponents()
    {
        GridBagLayout gbl = new GridBagLayout();
        setLayout(gbl);
        GridBagConstraints gbc;
        
        // Create a top padding component (empty) and add it as the first component.
        JPanel topPadding = new JPanel();
        topPadding.setOpaque(false);
        topPadding.setPreferredSize(new Dimension(0, TOP_BOTTOM_PADDING));
        topPadding.setBackground(getBackground());
        gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weighty = 0;
        gbc.anchor = GridBagConstraints.NORTH;
        gbl.setConstraints(topPadding, gbc);
        add(topPadding);

        // Add all left components, constrained so they do not exceed their preferred sizes
        Iterator compI = _leftComponents.iterator();
        while (compI.hasNext()) {
            JComponent component = (JComponent) compI.next();
            
            // Only the last left component gets explicit constraints; earlier ones fall back to
            // the layout's default constraints.
            if (!compI.hasNext()) {
                // Make the constraints and add the last component (which should be a JButton)
                gbc = new GridBagConstraints();
                gbc.gridwidth = 1;
                gbc.weightx = 0;
                gbc.weighty = 0;
                gbl.setConstraints(component, gbc);
            }
            
            add(component);
        }
        
        // Create a middle padding component (empty) and add it between the left and right sets of components
        JPanel leftPadding = new JPanel();
        leftPadding.setOpaque(false);
        gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.HORIZONTAL;
        // This spacer takes all the extra width, which keeps the left group on the left and pushes
        // the right group to the right edge.
        gbc.weightx = 1;
        gbc.weighty = 1;
        // With no right group, the spacer ends the button row itself.
        if (_components.isEmpty()) {
            gbc.gridwidth = GridBagConstraints.REMAINDER;
        }
        gbl.setConstraints(leftPadding, gbc);
        leftPadding.setBackground(getBackground());
        add(leftPadding);
        
        // Add all right components, constrained to their preferred sizes
        compI= _components.iterator();
        while (compI.hasNext()) {
            JComponent component = (JComponent) compI.next();
            
            if (!compI.hasNext()) {
                // Last component added is treated specially
                gbc = new GridBagConstraints();
                // REMAINDER here ends the button row, so the bottom padding starts a new row. If
                // _components is empty, the spacer ends that row.
                gbc.gridwidth = GridBagConstraints.REMAINDER;
                gbc.weightx = 0;
                gbc.weighty = 0;
                gbl.setConstraints(component, gbc);
            }
            
            add(component);
        }

        // Create a bottom padding component (empty) and add it as the last component.
        JPanel bottomPadding = new JPanel();
        bottomPadding.setOpaque(false);
        bottomPadding.setPreferredSize(new Dimension(0, TOP_BOTTOM_PADDING));
        bottomPadding.setBackground(getBackground());
        gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.anchor = GridBagConstraints.SOUTH;
        gbc.weighty = 0;
        // The bottom padding spans the full width but, with weighty 0, stays only
        // TOP_BOTTOM_PADDING pixels high.
        gbc.weightx = 1;
        gbl.setConstraints(bottomPadding, gbc);
        add(bottomPadding);
    }

}
