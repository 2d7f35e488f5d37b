package netapp.sumo.toolkit.gui.wizard;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.ListIterator;
import java.util.Map;
import java.util.Stack;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import netapp.sumo.toolkit.event.SumoLog;
import netapp.sumo.toolkit.gui.SDialog;
import netapp.sumo.toolkit.gui.util.Dialog;
import netapp.sumo.toolkit.gui.util.GlassPane;
import netapp.sumo.toolkit.gui.util.WindowUtil;
import netapp.sumo.toolkit.validate.ValidationException;
import netapp.sumo.toolkit.validate.ValidationHandledException;

/**
 * The <code>Wizard</code> class provides a base
 * implementation of SUMO-style wizard page and manager for
 * existing Swing applications.
 *
 */
public abstract class Wizard extends SDialog {

    //*************************************************************************
    //* Public Static Attributes
    //*************************************************************************

    /** Color used for the UI component background fill */
    public static final Color WIZARD_BEIGE = new Color(236, 233, 216);
    
    //*************************************************************************
    //* Private Attributes
    //*************************************************************************

    /** Flag if wizard completed successfully */
    private boolean _isFinished = false;
    
    /** Currently active wizard page */
    private WizardPage _currentPage;
    
    /** Is Progress Bar Wizard Page */
    private boolean _isProgressBarWizardPage;
    
    /** Panel used to house the active wizard pages */
    private JPanel _pagePanel;
    
    /** Panel containing wizard action buttons : Back, Next, Cancel */
    private WizardButtonPanel _buttonPanel;
    
    /** Stack holding waypoints for proper back navigation */
    private Stack _backPages = new Stack();
    
    /** Cache of wizard pages keyed by page class name */
    private Map _pageCache = new Hashtable();

    /** Flag if we are shutting down */
    private boolean _isCanceled;

    //*************************************************************************
    //* Constants
    //*************************************************************************

    private static final int INITIAL_WIDTH  = 500;
    private static final int INITIAL_HEIGHT = 390;

    private static final String VALIDATION_ERROR_TITLE = "Validation Error";

    private static final String WARNING_TITLE = "Cancel Wizard";
    private static final String WARNING_MSG   = "Close the wizard ?";

    //*************************************************************************
    //* Constructors
    //*************************************************************************
        
    public Wizard(JFrame parent, 
                  String title, 
                  boolean isModal) {
        super(parent, title, isModal);
        
        // Builds the whole UI here, including entering the welcome page, so the dialog is usable
        // as soon as construction returns.
        initializeCommonSettings();                
    }

    public Wizard(JDialog parent, String title, boolean isModal) {
        super(parent, title, isModal);
        
        initializeCommonSettings();                
    }
    
    /**
     * Use this constructor with init=false to defer initialization, since
     * the initialization calls the overridable getTitle() and the welcome
     * page factory. In that case call initializeCommonSettings() from your
     * constructor once the members those methods rely on are initialized.
     * 
     * @param parent frame
     * @param title of dialog
     * @param isModal if the dialog is modal
     * @param init true if you want to do do both: common settings 
     * + initializing components
     */
    public Wizard(JFrame parent, String title, 
                  boolean isModal, boolean init) {
        super(parent, title, isModal);
        if (init) {
            // When init is false nothing is laid out and _buttonPanel and _pagePanel stay null
            // until the subclass calls initializeCommonSettings() itself.
            initializeCommonSettings();
        }
    }

    /**
     * initializes settings common to all constructors. 
     */
    protected void initializeCommonSettings() {
    
        // Window closing is routed through the wizard, not the platform default, so a page gets
        // its onBackground() hook before the dialog goes away.
        setUndecorated(false);

        // Override default close operation to perform wizard closure
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(
            new WindowAdapter() {
                public void windowClosing(WindowEvent we) {
                    // Closing the window on the finish page counts as completion and sets
                    // isFinished(); on any other page it behaves like the Background button.
                    if (_currentPage instanceof FinishWizardPage)
                        onFinish();
                    else
                        onBackground();
                }
            }
        );

        // Set the wizard title
        setTitle(getTitle());

        // getTitle() is abstract and is called during construction, so it runs before subclass
        // field initializers.
        initializeComponents();
    }

    
    /**
     * Centers the wizard over its parent and returns the resulting location.
     */
    protected Point getNextLocation(Dimension frameSize) {
        // The frameSize argument is ignored; the location comes only from centering over the
        // parent.
        WindowUtil.centerWindow(this, getParent());
        return getLocation();
    }

    /**
     * Returns the initial size of the wizard.
     * @return the initial size of the wizard.
     */
    public Dimension getInitialSize() {
        return new Dimension(INITIAL_WIDTH, INITIAL_HEIGHT);
    }
    
    //*************************************************************************
    //* Public Methods and Navigation Handling
    //*************************************************************************

    /**
     * Returns whether the wizard is finished.
     *
     * @return <code>boolean</code> Returns true if the wizard is finished.
     */
    public final boolean isFinished() {
        return _isFinished;
    }
    
    /**
     * Abstract method to returns the wizard welcome page.
     *
     * @return <code>WelcomeWizardPage</code> Returns an instance
     *         of the wizard welcome page.
     */
    abstract public WelcomeWizardPage getWelcomeWizardPage();

    /**
     * Abstract method to create and return the wizard finish page.
     *
     * @return <code>FinishWizardPage</code> Returns an instance of the
     *        wizard finish page.
     */
    abstract public FinishWizardPage getFinishWizardPage();

    /**
     * Abstract method to create and return the title of the wizard.
     *
     * @return <code>String</code> Returns the title of the wizard.
     */
    abstract public String getTitle();

    /**
     * Create the page panel.  The intent here is that the wizard page panel
     * is fixed within the parent component even though the current page displayed
     * may change.
     */
    private void createPagePanel() {
        // A single-cell GridLayout makes the one page added to it fill the whole panel.
        _pagePanel = new JPanel(new GridLayout());
    }
    
    /**
     * Create the button panel.  The intent here is that the button panel is
     * fixed within the parent component even though the buttons displayed may
     * change.
     */
    protected void createButtonPanel () {
        // Subclasses may override this to supply their own panel, but it must leave _buttonPanel
        // non-null because initializeComponents() uses it right after.
        _buttonPanel = new WizardButtonPanel(this);
        _buttonPanel.setBackground(WIZARD_BEIGE);
    }

    /**
     * @return <code>WizardButtonPanel</code> Returns the button panel displayed
     * on the parent wizard.
     */
    public WizardButtonPanel getButtonPanel() {
        return _buttonPanel;
    }

    /**
     * Sets a new button panel.
     *
     * @param panel <code>WizardButtonPanel</code> The new button panel to set.
     */
    public void setButtonPanel(WizardButtonPanel panel) {
    	// Only swaps the reference; the panel already added to the content pane stays on screen.
    	_buttonPanel = panel;
    }
    
    /**
     * Initialize the component.
     */
    private void initializeComponents() {
    
        // The GlassPane set here is cast back by NextThread to show the wait cursor, so replacing
        // it with another type breaks Next.
        setGlassPane(new GlassPane());

        // Create the main page panel
        createPagePanel();

        // Create the button panel
        createButtonPanel();        
        
        // Finish button preparation
        _buttonPanel.finish();

        // Add the various components
        GridBagLayout gbl = new GridBagLayout();
        // One column layout: page panel, separator, then button panel, each taking the full row
        // via REMAINDER.
        getContentPane().setLayout(gbl);
        GridBagConstraints gbc = new GridBagConstraints();

        // Add the page panel
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx   = 1;
        // Only the page panel gets vertical weight, so resizing grows the page while the separator
        // and buttons keep their height.
        gbc.weighty   = 1;
        gbc.fill      = GridBagConstraints.BOTH;
        gbl.setConstraints(_pagePanel, gbc);
        getContentPane().add(_pagePanel);
        
        // Add the separator
        JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
        gbc = new GridBagConstraints();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill      = GridBagConstraints.HORIZONTAL;
        gbc.weightx   = 1;
        gbc.weighty   = 0;
        gbl.setConstraints(separator, gbc);
        getContentPane().add(separator);
        
        // Add the button panel
        gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.SOUTH;
        gbc.gridwidth  = GridBagConstraints.REMAINDER;
        gbc.gridheight = GridBagConstraints.REMAINDER;
        gbc.fill      = GridBagConstraints.HORIZONTAL;
        gbc.weightx   = 1;
        gbc.weighty   = 0;
        gbl.setConstraints(_buttonPanel, gbc);
        getContentPane().add(_buttonPanel);

        // Set the current page to the welcome page
        setCurrentPage(getCachePage(getWelcomeWizardPage()), true);

        // Finish the frame for display
        setResizable(true);
        // Size is set after the welcome page is entered, so the page's own preferred size does not
        // decide the initial dialog size.
        setSize(getInitialSize());
    }

    /**
     * Called internally by the wizard framework when the Background button is
     * hit.
     */
    protected void onBackground() {
        // closeDown() runs only if the page's onBackground() completes; a ValidationException
        // keeps the wizard open.
        try {
            _currentPage.onBackground();
            closeDown();
        } catch (ValidationException ve) {
            SumoLog.logError(ve);
            // Buttons were all disabled by the button panel before dispatch, so they must be
            // restored from the page or the user is stuck.
            setButtonStyle(_currentPage);
        }
    }

    /**
     * Called internally by the wizard framework when a wizard is explicitly 
     * canceled using the Cancel button.
     */    
    final void onCancel() {
    	
    	// ValidationHandledException is caught before ValidationException; if it is a subclass,
    	// this order keeps it from showing a second error dialog.
    	boolean exceptionThrown = false;
    	
        try {
            _currentPage.onCancel();
        } catch (ValidationHandledException vhe) {        	
        	exceptionThrown = true;
        } catch (ValidationException ve) {
        	exceptionThrown = true;

        	SumoLog.logError(ve);
            Dialog.showErrorDialog(this, VALIDATION_ERROR_TITLE, ve.getMessage());
        }
        
        // Any exception from the page's onCancel() skips the confirmation dialog and leaves the
        // wizard open.
        if (exceptionThrown) {
        	handleExceptionalCancel();
        } else {
        	handleNonExceptionalCancel();
        }
    }
    
    /**
     * This method is called from the {@link #onCancel} method to handle
     * the scenario where wizard cancelation resulted in an
     * exception. This method can be overridden to provide custom
     * exception handling for cancelation.
     */
    protected void handleExceptionalCancel() {
    	// On a progress bar page a failed cancel steps back one page; on other pages the buttons
    	// stay disabled unless an override restores them.
    	if (_isProgressBarWizardPage) {
    		onBack();
    	}
    }
    
    /**
     * This method is called from the {@link #onCancel} method to handle
     * the scenario where there was no exception associated with the wizard
     * cancelation. This method can be overridden to provide custom
     * cancelation behavior in such cases.
     */
    protected void handleNonExceptionalCancel() {
    	int ret = JOptionPane.showConfirmDialog(this,
                WARNING_MSG, 
                WARNING_TITLE, 
                JOptionPane.YES_NO_OPTION);
        
        // Choosing No or closing the confirmation re-enables the buttons for the current page,
        // since they were disabled on click.
        if (ret == JOptionPane.YES_OPTION) {
            closeDown();
        } else {
            setButtonStyle(_currentPage);
        }
    }

    /**
     * Called internally by the wizard framework when the Commit or Execute
     * button is hit; proceeds in the same way as Next.
     */
    final void onCommit() {
        // Commit and Execute share the Next path, including the background thread and back-stack
        // checks.
        onNext();
    }

    /**
     * Called internally by the wizard framework to take down the wizard,
     * hiding and disposing the dialog.
     */
    protected void closeDown() {
        // Set before disposing so a NextThread still running sees the cancel and returns without
        // redisplaying or showing errors.
        _isCanceled = true;
        setVisible(false);
        dispose();
    }

    /**
     * Called internally by the wizard framework when a wizard is completed.
     */
    final void onFinish() {
        // Must be set before closeDown(), which disposes the dialog; callers read isFinished()
        // after the dialog returns.
        _isFinished = true;
        closeDown();
    }

    /**
     * Called internally by the wizard framework when the Back button is hit.
     */
    protected void onBack() {
        // Throws EmptyStackException if called with no prior page, e.g. from the welcome page.
        WizardPage backPage = (WizardPage)_backPages.pop();
        // Back pages are re-entered with onReturn(), not onEntry().
        setCurrentPage(backPage, false);
    }
    
    /**
     * Gets the stack of backward paged used to facilitate the back
     * button.
     * @return the backward pages.
     */
    protected Stack getBackPages() {
    	// Returns the live stack, not a copy; changes affect Back navigation and the revisit
    	// checks in addPageToStack.
    	return _backPages;
    }
    
    /**
     * Configures the wizard up to enter a new page; leaving the current page,
     * and entering the page requested.
     */
    final void onNext() {
        // The constructor starts the thread itself, so the transition runs off the caller's
        // thread.
        new NextThread();
    }

    /**
     * NextThread - performs the Next transition on its own thread, showing
     * the wait cursor on the glass pane while the current page's onNext()
     * and the entry of the next page run.
     */
    class NextThread extends Thread {     
        /**
         * Each Next uses a fresh thread; a progress bar page may chain further threads from run().
         */
        GlassPane _glassPane;
        
        /** Constructor */
        NextThread () {
            this._glassPane = (GlassPane)Wizard.this.getGlassPane();
            // start() in the constructor runs the thread as soon as the object exists.
            start();
        }

        /** Show the wait ring */
        private void startBusy() {
            this._glassPane.setWaitCursorVisible(true);
        }

        /** Remove the wait ring */
        private void endBusy () {
            this._glassPane.setWaitCursorVisible(false);
        }

        /** Thread run method */
        public void run() {

            WizardPage nextPage = null;
            
            // never block on the progress bar page
            boolean isInputDisabled = true;
            
            try {         
                // A progress bar page shows no wait cursor, so it can display its own progress
                // while onNext() runs.
                if (_isProgressBarWizardPage) {
                    isInputDisabled = false;
                }
                
                if (isInputDisabled) {
                    startBusy();
                }

                // Back and Cancel leave the focus cycle during the transition; they return when
                // the Next button regains focus.
                Wizard.this._buttonPanel.setButtonFocusability(false);
                nextPage = _currentPage.onNext();
                // A null next page is how a progress bar page goes back; the code after the try
                // handles it.
                if (nextPage != null) {
                    nextPage = getCachePage(nextPage);
                    // Called before entering the page so a WizardFlowError stops the move; it is
                    // an Error and is not caught by the handlers below.
                    addPageToStack(_currentPage, nextPage);
                    setCurrentPage(nextPage, true);
                }
            } catch (ValidationHandledException vhe) {                
                // A cancel during onNext() may surface as an exception; once closed, the wizard
                // must not redisplay the page.
                if (_isCanceled) {
                    return;
                }
                // The error has already been handled; redisplay the current page
                setCurrentPage(_currentPage, false);
            } catch (ValidationException ve) {
                // We are not certain if we are actually canceling or
                // we received an error preventing processing
                SumoLog.logError(ve);
                if (_isCanceled) {
                    return;
                }                                
                Dialog.showErrorDialog(Wizard.this, 
                                       VALIDATION_ERROR_TITLE, ve.getMessage());
                // Re-entering the same page with onReturn() restores its buttons after the
                // failure.
                setCurrentPage(_currentPage, false);
            } catch (Exception exception) {
                // We are not certain if we are actually canceling or
                // we received an error preventing processing
                SumoLog.logError(exception);
                if (_isCanceled) {
                    return;
                }
                Dialog.showErrorDialog(Wizard.this, 
                                       "Application Error", 
                                       exception.toString());
                setCurrentPage(_currentPage, false);
            } finally {
                if (isInputDisabled) {
                    endBusy();
                }
            }

            // We have reached for the next page,
            // decide whether to invoke a new nextThread()
            if (nextPage == null) {
                // the progress bar page produced no next page; go back
                if (_isProgressBarWizardPage) {
                    // Runs after the finally block, so the wait cursor is cleared before going
                    // back.
                    onBack();
                }
            } else if (nextPage instanceof ProgressBarWizardPage) {
                // Progress bar pages advance on their own
                onNext();
            }
        }
    }
     
    /**
     * Ensures that a page is not revisited: throws a WizardFlowError if the
     * next page is the current page or already appears in the back stack,
     * otherwise pushes the current page onto the back stack.
     */
    private void addPageToStack(WizardPage currentPage, WizardPage nextPage) {

        // Pages are compared by class name, so two instances of one class count as the same page,
        // matching the cache key.
        String nextPageName    = nextPage.getClass().getName();
        String currentPageName = currentPage.getClass().getName();

        //never return to self!
        if (currentPageName.equals(nextPageName)) {
            throw new WizardFlowError(nextPageName);
        }

        // never visit a page already in the stack
        ListIterator stackI = _backPages.listIterator();
        while (stackI.hasNext()) {
            WizardPage stackPage = (WizardPage)stackI.next();
            String stackPageName = stackPage.getClass().getName();
            if (stackPageName.equals(nextPageName)) {
                throw new WizardFlowError(nextPageName);
            }
        }
        // Only pushed once both checks pass, so a rejected move leaves the stack unchanged.
        _backPages.push(currentPage);
    }

    /**
     * Sets the style of the wizard based on the given wizard page.
     * @param page wizard page used to determine the wizard style.
     */
    private void setButtonStyle(WizardPage page) {
        _buttonPanel.setBackEnabled(page.isBackEnabled());
        _buttonPanel.setCancelEnabled(page.isCancelEnabled());
        _buttonPanel.setNextEnabled(page.isNextEnabled());
        // Labels come from the page, and the button panel dispatches on the label text, so these
        // labels decide what a click does.
        _buttonPanel.setNextButtonLabelAndToolTip(page.getNextButtonLabel(), page.getNextButtonToolTip());
        _buttonPanel.setCancelButtonLabelAndToolTip(page.getCancelButtonLabel(), page.getCancelButtonToolTip());
    }
    
    /**
     * return the cached page
     */
    private WizardPage getCachePage(WizardPage newWizardPage) {

        // The cache is keyed by class name: a second instance of a cached class is dropped and the
        // first is reused with its earlier state.
        String pageClassName = newWizardPage.getClass().getName();

        WizardPage page = (WizardPage)_pageCache.get(pageClassName);

        if (page != null) {
            return page;
        }

        // set the wizard pointer of the wizard page
        newWizardPage.setWizard(this);

        // perform layout
        newWizardPage.layoutPage();

        _pageCache.put(pageClassName, newWizardPage);

        return newWizardPage;
    }

    /**
     * Sets the current page of the wizard.  Move the page onto the page
     * panel and initialize its state via the onEntry() or onReturn()
     * methods as requested.
     *
     * @param page The wizard page to enter.
     */
    private void setCurrentPage(final WizardPage page, final boolean onEntry) {
        // The Next thread hands the page change to the event thread and waits for it.
        if (!SwingUtilities.isEventDispatchThread()) {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        setCurrentPage(page, onEntry);
                    }
                });
            } catch (Exception exception) {
                SumoLog.logError(exception);
            }
            return;
        }

        // Set this as the current page
        _currentPage = page;
        
        // Check for Progress Bar Wizard
        if (_currentPage instanceof ProgressBarWizardPage) {
            _isProgressBarWizardPage = true;
        } else {
            _isProgressBarWizardPage = false;
        }
        
        // Errors from onEntry() or onReturn() are logged only; the page is still shown.
        try {
            if (onEntry) {
                page.onEntry();
            } else {
                page.onReturn();
            }
        } catch (Exception exception) {
            SumoLog.logError(exception);
        }
        
        // Set the wizard style
        setButtonStyle(page);

        // Update the page panel
        _pagePanel.removeAll();
        // removeAll() before add keeps exactly one page in the page panel.
        _pagePanel.add(page);
        _pagePanel.validate();
        _pagePanel.repaint();
        
        _buttonPanel.setDefaultButton();
        // Requests focus for the next component after the page, not the page itself.
        _currentPage.transferFocus();
    }

    protected WizardPage getCurrentPage() {
		return _currentPage;
	}
    
    /** Exception thrown on incorrect programming */
    private class WizardFlowError extends Error {

        /**
         * Constructor of <code>WizardFlowError</code> class.
         *
         * @param pageName The name of the requested page.
         */
        WizardFlowError (String pageName) {
            // An Error, not an exception, so the catch blocks in NextThread let it pass.
            super("Method onNext() cannot return to the requested page (" +
                  pageName + ").  " + "The page already appears in the stack of prior " + 
                  "pages. onNext() can only return a new (never " +
                  "visited) page.  Please refer " +
                  "http://wiki.example/w/" +
                  "Storage_Management:Sumo:Wizard_Design_Page.");
        }
    }
    
}
