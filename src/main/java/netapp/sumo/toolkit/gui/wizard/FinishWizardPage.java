package netapp.sumo.toolkit.gui.wizard;

/**
 * Base class for the finish (ending edge) wizard pages. The last page
 * of the wizard, with a "Finish" button and no back or cancel.
 */
public abstract class FinishWizardPage extends EdgeWizardPage {
    // Title prefix for the finish page
    public static final String FINISH_TITLE_TEXT = "Completing the ";
    
    public static final String FINISH_TEXT = "Click Finish to close this wizard.";

    public WizardPage onNext() {
        // return null as there is no next page because this is the last entry
        // for this step of the wizard.
        return null;
    }

    /**
     * Return true after the title page as all edge pages have enabled next buttons.
     * @return boolean (true always if anything other than the title page)
     */
    final boolean isNextEnabled() {
        // Always true; the Finish button must always be available.
        return true;
    }

    /**
     * this is not used and is false for a wizard edge step
     */
    protected boolean isBackEnabled() {
        // Not final, so a finish page may allow Back.
        return false;
    }

    /**
     * this is not used and is false for a wizard edge step
     */
    final boolean isCancelEnabled() {
        return false;
    }

    /**
     * Using Finish as text for button so the user knows that after this page nothing
     * is done.
     */
    final String getNextButtonLabel() {
        // This label is what the user sees as the final button.
        return WizardButtonPanel.LABEL_FINISH;
    }

    public boolean isScrollable() {
        return true;
    }

}
