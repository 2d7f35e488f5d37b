package netapp.sumo.toolkit.gui.wizard;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JRootPane;

import netapp.sumo.toolkit.gui.form.ButtonPanel;

/**
 * Defines the button panel for a wizard instance.
 */
public class WizardButtonPanel extends ButtonPanel implements ActionListener {

    //*************************************************************************
    //* Private Attributes
    //*************************************************************************
    
    /** Parent wizard */
    private Wizard _parent;
    
    //*************************************************************************
    //* UI Labels
    //*************************************************************************
    
    /** Label for the back button */
    public static final String LABEL_BACK       = "< Back";
        
    /** Label for the next button */
    public static final String LABEL_NEXT       = "Next >";
    
    /** Label for the finish button */
    public static final String LABEL_FINISH     = "Finish";

    /** Label for the commit button */
    public static final String LABEL_COMMIT     = "Commit";

    /** Label for the cancel button */
    public static final String LABEL_CANCEL     = "Cancel";
    
    /** Label for the execute button */
    public static final String LABEL_EXECUTE    = "Execute";

    /** Label for the background button */
    public static final String LABEL_BACKGROUND = "Background";

    //*************************************************************************
    //* Constants
    //*************************************************************************
    
    /** The padding between the back and next buttons */
    private static final int BACK_NEXT_PADDING = 2;
    
    /** The padding between the cancel button and side window */
    private static final int CANCEL_PADDING = 12;
    
    //*************************************************************************
    //* UI Components
    //*************************************************************************
    
    /** Back button */
    private JButton _backButton;
    
    /** Next button */
    private JButton _nextButton;
    
    /** Cancel button */
    private JButton _cancelButton;
    
    //*************************************************************************
    //* Constructors
    //*************************************************************************
    
	/**
	 * Constructor
	 * 
	 * @param parent <code>Wizard</code> The parent wizard which receives
	 * 		the button actions of this panel.
	 */
    public WizardButtonPanel(Wizard parent) {
    	
    	// May be null, as in main(); clicking a button then throws NullPointerException.
    	_parent = parent;
    	
        // Create the back button
        _backButton = new JButton(LABEL_BACK);        
        
        // Create the next button
        _nextButton = new JButton(LABEL_NEXT);
        
        _cancelButton = new JButton(LABEL_CANCEL);
       
        // Register as an action listener
        _backButton.addActionListener(this);
        _nextButton.addActionListener(this);
        _cancelButton.addActionListener(this);
        
        // All buttons start disabled; the wizard enables them from the first page's settings.
        disableAllButtons();

        addButton(_backButton);
        
        addPadding(BACK_NEXT_PADDING);

        addButton(_nextButton);
        
        // Pad the cancel button so that it is not so close to the next button
        addPadding(CANCEL_PADDING);
               
        addButton(_cancelButton);

        // Pad the close button so that it is not so close to the window
        addPadding(CANCEL_PADDING);   
                
        // Focus on Next ends the transition that made Back and Cancel unfocusable.
        _nextButton.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) { 
              setButtonFocusability(true);
            }
          });
    }
    
    protected void setButtonFocusability(boolean focusable) {
        _backButton.setFocusable(focusable);
        _cancelButton.setFocusable(focusable);  
    }

    /**  
     * Set the Back button enabled
     * @param enable
     */
    public void setBackEnabled(boolean enable){
        _backButton.setEnabled(enable);
    }
    
    /**
     * Sets the next button enabled or disabled based on the given flag.
     * 
     * @param enable flag indicating the next button state.
     */
    public void setNextEnabled(boolean enable){
        _nextButton.setEnabled(enable);
    }
    
    /**
     * Makes the next button the default button of the root pane and takes
     * the back button out of the focus cycle.
     */
    void setDefaultButton() {
        JRootPane rootPane = getRootPane();
        
        // Back stays unfocusable after every page change until Next gets focus again.
        _backButton.setFocusable(false);

        // Set the next button as default
        if (rootPane != null) {
            rootPane.setDefaultButton(_nextButton);
        }
    }

    /**
     * Sets the cancel button enabled or disabled based on the given flag.
     * 
     * @param enable flag indicating the cancel button state.
     */
    public void setCancelEnabled(boolean enable) {
        _cancelButton.setEnabled(enable);
    }

    /**
     * Internal utility method which disables all the buttons
     */
    private void disableAllButtons() {
        setNextEnabled(false);
        setBackEnabled(false);
        setCancelEnabled(false);
    }

    public boolean isBackEnabled() {
        return _backButton.isEnabled();
    }

    public boolean isNextEnabled() {
        return _nextButton.isEnabled();
    }

    public boolean isCancelEnabled() {
        return _cancelButton.isEnabled();
    }

    public void setNextButtonLabelAndToolTip(String label, String toolTip) {
        _nextButton.setText(label);
        _nextButton.setToolTipText(toolTip);
    }

    public void setCancelButtonLabelAndToolTip(String label, String toolTip) {
        _cancelButton.setText(label);
        _cancelButton.setToolTipText(toolTip);
    }

    /**
     * Dispatches a button action to the parent wizard.
     * 
     * @param e <code>ActionEvent</code> Event 
     * to process.
     */
    public void actionPerformed(ActionEvent e) {
        
        String action = e.getActionCommand();
        
        // Every click disables all buttons first, so a second click cannot start another action;
        // each path must restore them through the page.
        disableAllButtons();
        
        // Fixed labels are checked before the current texts, so a Next button labelled Finish,
        // Commit, Execute or Background takes that action rather than Next.
        if (LABEL_BACK.equals(action)) {
            _parent.onBack();
        } else if (LABEL_CANCEL.equals(action)) {
            _parent.onCancel();
        } else if (LABEL_COMMIT.equals(action)   ||
                   LABEL_EXECUTE.equals(action)) {
            _parent.onCommit();
        } else if (LABEL_FINISH.equals(action)) {
            _parent.onFinish();
        } else if (LABEL_BACKGROUND.equals(action)) {
            _parent.onBackground();
        } else if (_nextButton.getText().equals(action)) {
            _parent.onNext();
        } else if (_cancelButton.getText().equals(action)) {
            _parent.onCancel();
        }
    }
    
    protected JButton getBackButton() {
    	return _backButton;
    }
    
    protected JButton getCancelButton() {
    	return _cancelButton;
    }
    
    protected JButton getNextButton() {
    	return _nextButton;
    }
    
    //*************************************************************************
    //* Sanity Test
    //*************************************************************************
    
    public static void main(String[] args) {

        JFrame frame = new JFrame();
        frame.setSize(600, 200);
        WizardButtonPanel panel = new WizardButtonPanel(null);
        panel.finish();
        frame.getContentPane().add(panel);
        frame.setVisible(true);
    }
}
