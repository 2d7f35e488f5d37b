/*
 * Abstract middle wizard page whose Next button uses the commit label, titled "Commit Changes",
 * with scrollable content.
 */
package netapp.sumo.toolkit.gui.wizard;

/**
 * Base class for the commit changes wizard page.
 */
public abstract class CommitWizardPage extends MiddleWizardPage {
    public CommitWizardPage() {
    }

    @Override
    protected String getNextButtonLabel() {
        // The override stays protected and non-final, so subclasses may still change the button
        // label.
        return WizardButtonPanel.LABEL_COMMIT;
    }

    public String getTitle() {
        return "Commit Changes";
    }

    public boolean isScrollable() {
        return true;
    }
}
