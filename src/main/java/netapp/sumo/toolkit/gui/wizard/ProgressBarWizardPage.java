package netapp.sumo.toolkit.gui.wizard;

import java.awt.GridLayout;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import netapp.sumo.toolkit.gui.progress.ProgressBarPanel;
import netapp.sumo.toolkit.util.SumoResource;
import netapp.sumo.toolkit.validate.ValidationHandledException;

/**
 * Base class for any wizard pages where we want to display a progress bar.
 * Note the page is laid out with the MiddleWizardPanel.
 * <p>
 * The page is specified to never allow the "Next" button to move to the next
 * page. Also by default the "Back" button is disabled. Subclasses implementors
 * are free to override these methods.
 * <p>
 * The page can be canceled while running unless the calling client explicitly
 * makes the "Cancel" button invisible. Thus the implementor of the progress
 * bar will be notified if a "Cancel" has occurred. The canceled flag is
 * cleared on page entry.
 * 
 */
public abstract class ProgressBarWizardPage extends WizardPage {

    // Progress bar I use to show progress
    private ProgressBarPanel _progressBar = new ProgressBarPanel();

    // Cancel is indicated if the user presses the Cancel button
    private volatile boolean _isCanceled = false;

    /**
     * Default constructor
     */
    public ProgressBarWizardPage() {
    }

    /**
     * set the progress bar range for the indicator
     * 
     * @param min
     * @param max
     */
    public void setProgressRange(int min, int max) {
        _progressBar.setProgressRange(min, max);
    }

    /**
     * set the progress value and increment the bar
     * 
     * @param progressValue
     */
    public void setProgressValue(int progressValue) {
        // onEntry resets the value to 0 each time the page is entered.
        _progressBar.setProgressValue(progressValue);
    }
    
    /**
     * sets the text displayed underneath the progress bar.
     * 
     * @param msg
     */
    public void setProgressMessage(String msg)
    {
    	_progressBar.setProgressMessage(msg);
    }

    /**
     * Creates the page and lays out the scorll pane for 
     * the progress bar
     */
    public final void layoutPage() {
        // Uses the same header layout as middle pages, with the progress bar as the body.
        MiddleWizardPanel panel = new MiddleWizardPanel(getTitle(),
                getTitleDescription(), getPageContent(), getImageIcon(),
                isScrollable());

        // Page layout (do it here instead of in a page dependet function
        // because the subclass may reference a component on the layout)
        setLayout(new GridLayout(1, 1));
        add(panel, "0,0");

    }

    /**
     * The same progress bar instance is returned every time and is reused across runs.
     */
    public JPanel getPageContent() {
        // return our implementation of the progress bar
        return _progressBar;
    }

    /**
     * On page entry, initialize the progress bar and the canceled flag
     * state.
     */
    public void onEntry() {
        // set the default progress bar value
        setProgressValue(0); // could be invoked from a prior run

        // set the canceled flag status to false
        _isCanceled = false;
    }

    /**
     * Default wizard page cancel handler
     * @throws ValidationHandledException
     */
    public void onCancel() throws ValidationHandledException {
        // Set the canceled flag in order to notify the implementers
        // that the user has clicked.
        _isCanceled = true;

        // we are throwing an exception which will be valiadated later but there
        // will be no message beccause we want the wizard to close.
        throw new ValidationHandledException("");
    }

    /**
     * Canceled will be true once the user has clicked "Cancel" on the 
     * progress bar
     *
     * @return boolean
     */
    public boolean isCanceled() {
        // Long-running work should poll this and stop once it returns true.
        return _isCanceled;
    }

    /**
     * Gets the title
     * @return
     */
    public abstract String getTitle();

    /**
     * by default nothing except subclasses can override
     * @return
     */
    public String getTitleDescription() {
        return "";
    }

    /**
     * this is not used and is always false for a progress wizard page
     * @return boolean (false always)
     */
    protected boolean isBackEnabled() {
        return false;
    }

    /**
     * this is not used and is always true for a progress wizrd page
     * @return boolean (true always)
     */
    protected boolean isCancelEnabled() {
        return true;
    }

    /**
     * By default the "Next" button is disabled for progress bar
     * @return boolean (false always)
     */
    protected boolean isNextEnabled() {
        // Next stays disabled, so subclasses must override this or move the wizard on themselves
        // when the work is done.
        return false;
    }

    /**
     * By default we put "Next" for the button content
     * @return label
     */
    protected String getNextButtonLabel() {
        return WizardButtonPanel.LABEL_NEXT;
    }

    protected ImageIcon getImageIcon() {
        // The image is loaded relative to MiddleWizardPage, so it matches the middle page header.
        Image image = SumoResource.loadImage(MiddleWizardPage.class,
                "MiddleWizardPageDefaultImage.png");

        // Return the image icon
        return new ImageIcon(image);
    }
}
