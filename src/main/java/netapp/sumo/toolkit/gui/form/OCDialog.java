package netapp.sumo.toolkit.gui.form;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import netapp.sumo.toolkit.gui.SDialog;
import netapp.sumo.toolkit.gui.form.field.Field;
import netapp.sumo.toolkit.gui.util.Dialog;
import netapp.sumo.toolkit.util.Validate;
import netapp.sumo.toolkit.validate.ValidationException;

/**
 * OCDialog is the superclass of SUMO dialogs with an
 * OK button and a Cancel button.
 *
 */
public abstract class OCDialog extends SDialog implements WindowListener {

    ////////////////////////////////////////////////////////////
	// Fields
	////////////////////////////////////////////////////////////

    /* Main panel for layout out the user's contents */
    private PaddedPanel _topPanel; 
    
    /* Button panel for calling onOk() or onCancel() */
    protected ButtonPanel _buttonPanel;
    
    /* Was the dialog canceled? */
    private boolean _isCanceled;

    /* Has any field received changes? */
    protected boolean _hasPendingChanges = false;
    
    /* Helper to aim change events at */
    protected ChangeListener _changeListener;

	////////////////////////////////////////////////////////////
	// Constructor 
	////////////////////////////////////////////////////////////  
    
    /** Constructor */
    public OCDialog(JFrame owner) {
        // Create a modal dialog
        super(owner, true);
        
        // Set the dialog title
        setTitle(getDialogTitle());
        
        // Do not allow resizing
        setResizable(false);
        
        // Initialize the dialog
        layoutDialog();
        
        // Handle window close
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // With closing set to do nothing, the 'X' goes through windowClosing() and the cancel
        // thread.
        addWindowListener(this);

        // Handle changes in fields.
        _changeListener = new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                // Any change event marks the dialog dirty; subclasses such as the Apply dialog
                // also react.
                setHasPendingChanges(true);
            }
        };
    }
    
 	////////////////////////////////////////////////////////////
	// Public methods 
	////////////////////////////////////////////////////////////
    
    /** Get the top panel */
    protected JPanel getTopPanel() {
        // Content goes into the inner panel of the padded panel, not into the padded panel itself.
        return _topPanel.getInnerPanel();
    }
    
    /** Show an error dialog with the title and given body text */
    protected void showErrorDialog(Exception e) {
        // Do not present the error dialog
        // if the dialog is canceled
        if (!_isCanceled) {
            // Grab the message text
            String message = e.getMessage();
            
            // If the message is blank, then use the exception's
            // actual string representation (including the class name)
            if (Validate.isNullOrBlank(message)) {
                // Falls back to toString(), so a message-less exception still shows its class
                // name.
                message = e.toString();
            }
            
            // Show the error dialog with the message
            Dialog.showErrorDialog(this, getDialogTitle(), message);
        }
    }    
    
 	////////////////////////////////////////////////////////////
	// Overridden methods 
	////////////////////////////////////////////////////////////
    
    /**
     * The cancel button for this dialog was hit. Abstract settings that need
     * to be be saved, etc. The exception can be used to indicate
     * that the user's values did not validate. If an exception is thrown,
     * insert this exception's detail message into the preexisting error
     * dialog.
	 * <p>
	 * This callback is in a separate thread from the Swing UI thread.
	 * <p>
     * Does nothing by default, but can be overriden in subclasses.
     */    
    protected void onCancel() throws ValidationException {
        // NOP (unless subclass overrides!)
    }
    
    
    /** Start the cancel button thread. */
    void startCancelThread() {
        new CancelThread().start();
    }


    /** The cancel button was hit, create a separate thread for doing the work. */
    class CancelThread extends DialogButtonThread {
        CancelThread() {
            super(OCDialog.this);
        }
        
        void buttonHandler() throws ValidationException {
            onCancel();
            
            // If we've reached this point without an exception
            // being thrown, then exit the window
            _isCanceled = true;
            // _isCanceled is set first so error dialogs raised after this are skipped.
            setVisible(false);
        }
    }
        
    /** Set if a field has changed */
    protected void setHasPendingChanges(boolean hasPendingChanges) {
        // Overridden to update Apply; plain OCDialog only records it.
        _hasPendingChanges = hasPendingChanges;
    }

    /** Has a field changed */
    protected boolean hasPendingChanges() {
        return _hasPendingChanges;
    }

    /**
	 * The OK button for this dialog was hit. Abstract settings that need
	 * to be be saved, etc. The exception can be used to indicate
	 * that the user's values did not validate. If an exception is thrown,
	 * insert this exception's detail message into the preexisting error
	 * dialog.
	 * <p>
	 * This callback is in a separate thread from the Swing UI thread.
     */
    protected void onOk() throws ValidationException {
        if (hasPendingChanges()) {
            // If saveSettings() throws, the flag stays set, so the changes remain pending.
            saveSettings();
            // Clearing the flag means a second OK or Apply does not save again.
            setHasPendingChanges(false);
        }
    }
    
    /** Start the OK button thread. */
    void startOkThread() {
        // The work runs off the Swing thread, as the onOk() contract says.
        new OkThread().start();
    }
    
    /** Save any settings in the dialog GUI. */
    abstract protected void saveSettings() throws ValidationException;

        
    /** The OK button was hit, create a separate thread for doing the work. */
    class OkThread extends DialogButtonThread {
        OkThread() {
            super(OCDialog.this);
        }
        
        void buttonHandler() throws ValidationException {
            onOk();
            
            // If we've reached this point without an exception
            // being thrown, then exit the window
            setVisible(false);
        }
    }
    
    
    ////////////////////////////////////////////////////////////
	// Private methods 
	////////////////////////////////////////////////////////////
    
    /** Layout the dialog */
    private void layoutDialog() {    
		// Layout the dialog
        GridBagLayout gbl = new GridBagLayout();
        // The content pane is a vertical stack: user panel over button panel.
        getContentPane().setLayout(gbl);
        
        // Add layout with padding
		_topPanel = new PaddedPanel();
        
		// Add the top panel to the layout
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.BOTH;
        // REMAINDER ends the row, so the next component goes below this one.
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1.0;
        // Only the top panel has weight, so it takes all extra space.
        gbc.weighty = 1.0;
        gbl.setConstraints(_topPanel, gbc);
        getContentPane().add(_topPanel);        
        
        // Add the button panel
        _buttonPanel = getButtonPanel();
        gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        // The button panel stretches across only and keeps its preferred height.
        gbl.setConstraints(_buttonPanel, gbc);
        getContentPane().add(_buttonPanel);
    }
    
    
    /** Construct an OK-Cancel button panel */
    protected ButtonPanel getButtonPanel() {
        // Called during construction, before subclass fields are set; overrides must not depend on
        // them.
        return new OCButtonPanel(this);
    }
    
    
    /** Disable the OK and Cancel buttons on the dialog */
    protected void disableButtons() {
        // Both buttons are disabled together.
        setEnabledOk(false);
        setEnabledCancel(false);
    }
    
    
    /** Enable the buttons on this dialog */
    protected void enableButtons() {
        // Both buttons are enabled together, with no check for pending changes.
        setEnabledOk(true);
        setEnabledCancel(true);
    }
    
    
    /** Enable or disable the OK button */
    protected void setEnabledOk(boolean enabled) {
        ((OCButtonPanel)_buttonPanel).setEnabledOk(enabled);
    }
    
    
    /** Enable or disable the Cancel button */
    protected void setEnabledCancel(boolean enabled) {
        ((OCButtonPanel)_buttonPanel).setEnabledCancel(enabled);
    }
      
 	////////////////////////////////////////////////////////////
	// Abstract methods 
	////////////////////////////////////////////////////////////
    
    /** Get the dialog title */
    abstract protected String getDialogTitle();
    
    
 	////////////////////////////////////////////////////////////
	// Keyboard listeners 
	////////////////////////////////////////////////////////////
    
    /**
     * Create the root rane for this dialog adding
     * listeners for ESC and RETURN.
     */
    protected JRootPane createRootPane() {
        // Lambda for ESCAPE key
        ActionListener escapeActionListener =
        new ActionListener() {
            // Escape hides the dialog directly, without onCancel() or setting _isCanceled.
            public void actionPerformed(ActionEvent actionEvent) {
                // Simply exit the dialog
                setVisible(false);
            }
        };
        
        // Lambda for RETURN key (allows subclasses to override)
        ActionListener returnActionListener = getReturnActionListener();
        
        // Keystroke for escape
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        
        // Create a root pane with a hotkey for escape
        JRootPane rootPane = new JRootPane();
        // WHEN_IN_FOCUSED_WINDOW fires the key wherever focus is inside the dialog.
        rootPane.registerKeyboardAction(escapeActionListener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Keystroke for return 
        stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        
        // Connect the return keystroke to the return listener
        rootPane.registerKeyboardAction(returnActionListener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        // Return this root pane with the hotkeys
        return rootPane;
    }    
    
    
    /** Keyboard listener to handle hitting "enter" on the dialog */
    protected OCActionListener getReturnActionListener() {
        // Subclasses return their own listener to add their own Enter handling.
        return new OCActionListener();
    }
    
    
    /**
     * Inner class that allows subclasses to override
     * what occurs when OK or Apply are pressed.
     */
    class OCActionListener implements ActionListener {        
        public void actionPerformed(ActionEvent actionEvent) {
            
            // Get the button panel
            OCButtonPanel buttonPanel = ((OCButtonPanel)_buttonPanel);
            
            // If the OK button is enabled and the Cancel button
            // does not have focus, then do OK.
            if (    buttonPanel.isOkEnabled() &&
                    // Since Apply does not exist in OCDialog, it is not
                    // checked here
                    !buttonPanel._cancelButton.hasFocus()) {
                // Enter means OK unless Cancel has focus or OK is disabled; in those cases it
                // cancels.
                startOkThread();
            } else {
                // Otherwise cancel
                startCancelThread();
            }
        }
    }    
    
    
    /** Enable the apply button when the state of a field changes */
    protected void enableApplyOnChange(Field field) {
        // Every change from this field marks the dialog as having pending changes.
        field.addChangeListener(_changeListener);
    }
    
    
    ////////////////////////////////////////////////////////////
	// Window listener methods
	////////////////////////////////////////////////////////////
    
    /** Window is closing because the user hit the 'X'. */
    public void windowClosing(WindowEvent event) {
        // Cancel the dialog
        startCancelThread();
    }
    
        
    /** Window has been closed. */
    public void windowClosed(WindowEvent event) {
        // NOP
    }
    
    /** Window set to the active window */
    public void windowActivated(WindowEvent event) {
        // NOP
    }
    
    /** A different window is set to the active window */
    public void windowDeactivated(WindowEvent event) {
        // NOP
    }
    
    /** Window no longer iconified */
    public void windowDeiconified(WindowEvent event) {
        // NOP
    }
    
    /** Window has been iconified */
    public void windowIconified(WindowEvent event) {
        // NOP
    }

    /** Window added to the screen */
    public void windowOpened(WindowEvent event) {
        // NOP
    }
    
    /** Set if the dialog was canceled */
    protected void setCanceled(boolean canceled) {
        // Setting this to true suppresses later error dialogs.
        _isCanceled = canceled;
    }
}
