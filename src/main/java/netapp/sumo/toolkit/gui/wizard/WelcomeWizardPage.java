package netapp.sumo.toolkit.gui.wizard;

/**
 * Base class for the welcome (beginning edge) wizard pages. The first page
 * of the wizard, with "Next" and "Cancel" enabled and no back.
 */
public abstract class WelcomeWizardPage extends EdgeWizardPage {
    public WelcomeWizardPage() {
    }

    /**
     * Return true after the title page as all edge pages have enabled next buttons.
     * @return boolean (true always if anything other than the title page)
     */
    final boolean isNextEnabled() {
        return true;
    }

    /**
     * this is not used and is false for a wizard edge step
     */
    final boolean isBackEnabled() {
        // Declared final, so no welcome page can offer Back, since there is nothing before it.
        return false;
    }

    /**
     * cancelling is allowed on the welcome page
     */
    final boolean isCancelEnabled() {
        return true;
    }

    /**
     * Using "Next >" as text for the button to move on to the first middle page.
     */
    protected String getNextButtonLabel() {
        // Not final, so a welcome page may relabel its Next button.
        return WizardButtonPanel.LABEL_NEXT;
    }

}
