package netapp.sumo.toolkit.gui.form;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * A panel with an "OK" and a "Cancel" button.
 * The OCDialog class uses an OCButtonPanel.
 */
public class OCButtonPanel extends ButtonPanel implements ActionListener {

    // The OC dialog that this button panel is attached to is called
    // when a button is pressed and results in either onOk() or
    // onCancel() being called
    OCDialog _dialog;
    
    /**
     * The labels double as action commands; actionPerformed() compares against them.
     */
    private static final String LABEL_OK = "OK";
    private static final String LABEL_CANCEL = "Cancel";
    
    /**
     * Padding in pixels after each button; subclasses reuse it.
     */
    protected static final int PADDING = 6;
    
    JButton _okButton;
    JButton _cancelButton;
    
    
    ////////////////////////////////////////////////////////////
	// Constructor
	////////////////////////////////////////////////////////////
    
    /** Constructor */
    public OCButtonPanel(OCDialog dialog) {
        // Store a reference to the dialog
        _dialog = dialog;
        
        // Create the buttons and padding
        constructButtons();
        
        // Add the padding and buttons to the panel
        addButtons();
        
        // Tell the layout manager that we're done
        // adding constraints
        finish();
    }
    
        
    ////////////////////////////////////////////////////////////
	// Overridden methods
	////////////////////////////////////////////////////////////
    
    /** Construct padding and button objects */
    protected void constructButtons() {        
        // Called from the constructor, so overrides run before subclass field initializers.
        _okButton = new JButton(LABEL_OK);
        _cancelButton = new JButton(LABEL_CANCEL);
        
        _okButton.addActionListener(this);
        _cancelButton.addActionListener(this);
        
        // OK and Cancel always start enabled.
        setEnabledOk(true);
        setEnabledCancel(true);
    }
    

    /** Add padding and buttons to the button panel */
    protected void addButtons() {
        // Adding order sets the on-screen order of buttons.
        addButton(_okButton);
        addPadding(PADDING);

        addButton(_cancelButton);
        addPadding(PADDING);
    }
    
    
    ////////////////////////////////////////////////////////////
	// Public methods
	////////////////////////////////////////////////////////////    
    
    /** Enable or disable the OK button */
    void setEnabledOk(boolean enable) {
        // These setters are package-private, so the dialog classes in this package reach them.
        _okButton.setEnabled(enable);
    }
    
    
    /** Has the OK button been enabled? */
    boolean isOkEnabled() {
        return _okButton.isEnabled();
    }
    
    
    /** Enable or disable the Cancel button */
    void setEnabledCancel(boolean enable) {
        _cancelButton.setEnabled(enable);
    }
    
    
    /** Has the Cancel button been enabled? */
    boolean isCancelEnabled() {
        return _cancelButton.isEnabled();
    }
    
    
    /** Handle button presses. */
    public void actionPerformed(ActionEvent e) {
        // Matching uses the label text, so a changed label must keep the same constant.
        if (LABEL_OK.equals(e.getActionCommand())) {
            _dialog.startOkThread();
        } else if (LABEL_CANCEL.equals(e.getActionCommand())) {
            _dialog.startCancelThread();
        }
    }
    
    
    /** Get the dialog this OK-Cancel panel is attached to */
    protected OCDialog getDialog() {
        return _dialog;
    }
        
    ////////////////////////////////////////////////////////////
	// Test
	////////////////////////////////////////////////////////////
    
    /** Unit test */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setSize(600, 200);
        // With a null dialog the panel can be shown, but a button press would throw.
        OCButtonPanel panel = new OCButtonPanel(null);
        frame.getContentPane().add(panel);
        frame.setVisible(true);
    }

}
