package netapp.sumo.toolkit.gui.wizard;

/**
 * Base class for the data collection wizard page. This page is a middle entry 
 * indicating that some data is being collected from the user in order to
 * process the wizard.  
 */
public abstract class DataCollectionWizardPage extends MiddleWizardPage {
    public DataCollectionWizardPage() {
    }

    @Override
    final String getNextButtonLabel() {
        // Declared final, so data collection pages cannot relabel the Next button.
        return WizardButtonPanel.LABEL_NEXT;
    }
}
