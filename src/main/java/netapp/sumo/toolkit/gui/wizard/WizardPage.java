package netapp.sumo.toolkit.gui.wizard;

import javax.swing.JPanel;

import netapp.sumo.toolkit.validate.ValidationException;

/**
 * The <code>WizardPage</code> class defines the base class for a page within a
 * wizard.  The wizard page receives several event calls from the wizard
 * manager indicating movement between wizard pages.
 *
 */
public abstract class WizardPage extends JPanel {
    
    //*************************************************************************
    //* Private Attributes
    //*************************************************************************

    /** Parent <code>Wizard</code> */
    private Wizard _wizard;
    
    //*************************************************************************
    //* Public Methods
    //*************************************************************************

    protected final void setWizard(Wizard wizard) {
        _wizard = wizard;
    }

    public final Wizard getWizard() {
        return _wizard;
    }
    
    //*************************************************************************
    //* Abstract and Virtual Methods
    //*************************************************************************

    /**
     * Causes the page to layout its controls.  Override to do so.
     */
    public abstract void layoutPage();
    
    /**
     * Causes the wizard page to do what it needs to do when the page has
     * become current.
     *
     * This is a required binding must be overridden.
     */
    public abstract void onEntry();

    /**
     * Causes the wizard page to do what it needs to do when the page has
     * become current again, e.g. after Back or after a failed Next.
     *
     * Does nothing unless overridden.
     */
    public void onReturn() {
    }
   
    /**
     * Causes the wizard page to do what it needs to do when the page is 
     * canceled.
     *
     * Does nothing unless overridden.
     */
    public void onCancel() throws ValidationException {
    }

    /**
     * Causes the wizard page to do what it needs to do when the page is 
     * backgrounded.
     *
     * Does nothing unless overridden.
     */
    public void onBackground() throws ValidationException {
    }

    /**
     * Not called by Wizard; a hook only.
     */
    public void onAbort() throws ValidationException {
    }

    /**
     * Causes the wizard page to do what it needs to do when the page has
     * requested Next.
     *
     * This is a required binding must be overridden.
     */
    public abstract WizardPage onNext() throws ValidationException;   
    
    /**
     * @return boolean
     */
    abstract boolean isBackEnabled();
    
    /**
     * @return boolean
     */
    abstract boolean isCancelEnabled();
    
    /**
     * @return boolean
     */
    abstract boolean isNextEnabled();
    
    /**
     * @return String
     */
    abstract String  getNextButtonLabel();
    
    protected String getNextButtonToolTip() {
        return null;
    }
    
    /**
     * Returning a label other than Cancel still cancels, matched by the cancel button's current
     * text.
     */
    protected String getCancelButtonLabel() {
        return WizardButtonPanel.LABEL_CANCEL;
    }
      
    protected String getCancelButtonToolTip() {
        return null;
    }
    
    public boolean isScrollable() {
      return false;
    }
}
