package netapp.sumo.toolkit.gui.wizard;

import javax.swing.JPanel;

/**
 * Default implementation for the Completing the Wizard edge page. This page
 * is the last edge entry. It shows a default message telling the user to
 * click "Finish" to close the wizard.
 */
public abstract class DefaultFinishWizardPage extends FinishWizardPage {

    private WizardTextPanel _textPanel;

    /**
     * DefaultFinishWizardPage constructor
     */
    public DefaultFinishWizardPage() {
    }

    /**
     * Returns null until getPageContent has run.
     */
    protected WizardTextPanel getTextPanel() {
        return _textPanel;
    }

    /**
     * Set the default panel to display a default finish message
     *
     * @return JPanel
     */
    public JPanel getPageContent() {
        // A new text panel is built on every call, and the getTextPanel reference is replaced each
        // time.
        _textPanel = new WizardTextPanel();
        _textPanel.setText(FINISH_TEXT);
        return _textPanel;
    }

    public String getTitle() {
        // getWizard must not return null by the time the title is read, which happens during
        // layout.
        return FINISH_TITLE_TEXT + getWizard().getTitle();
    }

}
