package netapp.sumo.toolkit.gui.form;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;

import netapp.sumo.toolkit.validate.ValidationException;

/**
 * A variant of the OCDialog that adds an "Apply" button
 * in addition to the "OK" and "Cancel" buttons.
 */
public abstract class OCADialog extends OCDialog {
    
    ////////////////////////////////////////////////////////////
	// Constructor
	////////////////////////////////////////////////////////////
    
    /** Constructor */
    public OCADialog(JFrame owner) {
        // The parent constructor calls getButtonPanel(), so the Apply panel is in place before
        // this body runs.
        super(owner);
    }
    
        
    ////////////////////////////////////////////////////////////
	// Overridden methods
	////////////////////////////////////////////////////////////
    
    /** Construct an Apply button panel */
    protected ButtonPanel getButtonPanel() {
        // setEnabledApply() and the return listener cast _buttonPanel to this type.
        return new OCAButtonPanel(this);
    }
    
    
    /** Start the apply button thread. */
    void startApplyThread() {
        // Nothing keeps a reference to the thread once it is started.
        new ApplyThread().start();
    }
    
    
    /** Extend the button thread to handle the apply button */
    class ApplyThread extends DialogButtonThread {
        ApplyThread() {
            super(OCADialog.this);
        }
        
        void buttonHandler() throws ValidationException {
            // The dialog stays open after Apply; OkThread alone hides it.
            onApply();
        }
    }
    
    
    /** Save the settings, but keep the dialog open. */
    public void onApply() throws ValidationException {
        // Do the standard OK code
        onOk();
    }
    
    
    /** Disable the OK, Apply, and Cancel buttons on the dialog */
    protected void disableButtons() {
        // Apply is disabled together with OK and Cancel.
        super.disableButtons();
        setEnabledApply(false);
    }
    
    
    /** Enable the buttons on this dialog */
    protected void enableButtons() {
        super.enableButtons();
        // Apply comes back only if changes are still unsaved, so a successful save leaves it off.
        setEnabledApply(hasPendingChanges());
    }    
    
    
    /** Set if a field has changed */
    protected void setHasPendingChanges(boolean hasPendingChanges) {
        super.setHasPendingChanges(hasPendingChanges);
        // Any field change, or a save that clears the flag, updates Apply at once.
        setEnabledApply(hasPendingChanges);
    }
    
        
    /** Enable or disable the Apply button */
    public void setEnabledApply(boolean enable) {
        ((OCAButtonPanel)_buttonPanel).setEnabledApply(enable);
    }
    
    
    /** Keyboard listener to handle hitting "enter" on the dialog */
    protected OCActionListener getReturnActionListener() {
        // Called while the root pane is created, which may be before this subclass's fields are
        // set.
        return new OCAActionListener();
    }
    
    
    /** Keyboard listener to handle hitting "enter" on the dialog */
    class OCAActionListener extends OCActionListener {        
        public void actionPerformed(ActionEvent actionEvent) { 
            // If the apply button is enabled and has focus,
            // then do apply
            OCAButtonPanel buttonPanel = ((OCAButtonPanel)_buttonPanel);
            // Enter runs Apply only when Apply is both enabled and focused; otherwise it falls
            // back to the OK/Cancel rule.
            if (    buttonPanel.isApplyEnabled()
                    &&
                    buttonPanel._applyButton.hasFocus()) {
                startApplyThread();
            } else {
                super.actionPerformed(actionEvent);
            }
        }
    }
    
}
