package netapp.sumo.toolkit.gui.form;

import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * Extends OCButtonPanel by adding an Apply button.
 * The OCADialog class uses an OCAButtonPanel.
 */
public class OCAButtonPanel extends OCButtonPanel {
    
    /**
     * The button label is also its action command, which actionPerformed() matches.
     */
    private static final String LABEL_APPLY ="Apply";
    
    JButton _applyButton; 
    
    
    ////////////////////////////////////////////////////////////
	// Constructor
	////////////////////////////////////////////////////////////
    
    /** Constructor */
    public OCAButtonPanel(OCDialog dialog) {
        super(dialog);
    }        


    ////////////////////////////////////////////////////////////
	// Overridden methods
	////////////////////////////////////////////////////////////
    
    /** Construct padding and button objects */
    protected void constructButtons() {        
        // The parent builds OK and Cancel first; this runs from the parent constructor, before
        // this class's fields are set.
        super.constructButtons();
        
        _applyButton = new JButton(LABEL_APPLY);
        
        _applyButton.addActionListener(this);
        
        // Apply starts disabled until a field reports a change.
        setEnabledApply(false);
    }
    

    /** Add padding and buttons to the button panel */
    protected void addButtons() {
        // Apply goes after OK and Cancel, with the same padding after it.
        super.addButtons();

        addButton(_applyButton);
        addPadding(PADDING);
    }
    
    ////////////////////////////////////////////////////////////
	// Public methods
	////////////////////////////////////////////////////////////

    /** Enable or disable the apply button */
    void setEnabledApply(boolean enable) {
        _applyButton.setEnabled(enable);
    }
    
    
    /** Has the apply button been enabled? */
    boolean isApplyEnabled() {
        return _applyButton.isEnabled();
    }
    
    
    /**
     * Handle button presses.
     */
    public void actionPerformed(ActionEvent e) {
        // A plain OCDialog has no apply handler, so other dialogs fall through to the OK/Cancel
        // handling.
        if ((_dialog instanceof OCADialog) &&
            (LABEL_APPLY.equals(e.getActionCommand()))) {
            ((OCADialog)_dialog).startApplyThread();
        } else {
            super.actionPerformed(e);
        }
    }


    ////////////////////////////////////////////////////////////
	// Test
	////////////////////////////////////////////////////////////
    
    /** Unit test */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setSize(600, 200);
        // A null dialog only works for display; pressing a button would dereference it.
        OCAButtonPanel panel = new OCAButtonPanel(null);
        frame.getContentPane().add(panel);
        frame.setVisible(true);
    }

}
