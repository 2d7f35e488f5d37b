package netapp.sumo.toolkit.gui.form;

import netapp.sumo.toolkit.event.SumoLog;
import netapp.sumo.toolkit.validate.ValidationException;
import netapp.sumo.toolkit.validate.ValidationHandledException;

/**
 *  An abstract class suitable for subclassing onto an ActionListener for
 *  a button in a dialog. Implement buttonHandler() to do the appropriate thing
 *  for the button.
 *
 *  Just subclass and implement buttonHandler() to implement the appropriate
 *  button action, and then create and start the subclass in the actionPerformed()
 *  method of the button. The subclass will automatically disable the dialog
 *  until the method completes and then enable the dialog when it is done.
 *
 *  Note that this does not cancel the dialog after the code completes.
 *  The default behavior is to simply return control to the dialog after
 *  executing the buttonHandler. Implement cancel in *your* buttonHandler.
 */

abstract class DialogButtonThread extends Thread
{
    /**
     *  The dialog in which this button appears.
     */

    OCDialog _dialog;
    /**
     *  Construct a DialogButtonThread for the specified OCDialog.
     */

    DialogButtonThread(OCDialog dialog)
    {
        // The creator starts the thread, once a subclass constructor has set its own fields.
        super();
        _dialog = dialog;
    }

    /**
     *  This is the non-Swing wrapper for a button press in a dialog. It should
     *  be replaced by the code that actually does the appropriate button.
     */

    abstract void buttonHandler() throws ValidationException;

    /**
     *  Wrapper for buttonHandler(), which catches any exceptions thrown
     *  and displays the error dialog.
     */

    public void run()
    {
        // Runs off the event thread; the dialog is changed directly from this thread, both when
        // buttons are disabled and enabled and when the error dialog is shown.
        try {
            _dialog.disableButtons();
            buttonHandler();
            return;
        } catch (ValidationHandledException vhe) {
            // The exception was handled by the component itself, do nothing.
        } catch (ValidationException ve) {
            // We get this if (a) this method throws a ValidationException OR
            // (b) this method invoked some code that threw a ValidationException
            // that it didn't catch.
            SumoLog.logError(ve);
            // Only plain ValidationExceptions are logged and shown. ValidationHandledException is
            // caught first, so it reaches neither step.
            _dialog.showErrorDialog(ve);
        } catch (Exception e) {
            // OOPS. This isn't a validation exception, eh?
            SumoLog.logError(e);
            // Other exceptions are logged and shown too. Buttons are still re-enabled by finally,
            // whatever the outcome.
            _dialog.showErrorDialog(e);
            return;
        } finally {
            _dialog.enableButtons();
        }
    }

}
