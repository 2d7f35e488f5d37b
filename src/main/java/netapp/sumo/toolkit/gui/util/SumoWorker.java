package netapp.sumo.toolkit.gui.util;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import netapp.sumo.toolkit.event.SumoLog;
import netapp.sumo.toolkit.gui.SFrame;

/**
 * SUMO implementation of swing worker that executes its work in a separate
 * thread and then updates the user interface in the swing event thread.
 */

public abstract class SumoWorker
{

	/**
	 * Tells if the worker has completed. This should be used as a polling
	 * function.
	 */
	private volatile boolean _isDone = false;
	/**
	 * Only a flag for callers to check; nothing in this class reads it to stop work.
	 */
	private boolean _isCanceled;

	/**
	 * Constructor to be called by sub-classes.
	 */
	public SumoWorker()
	{
	}

	/**
	 * Start's the protected methods using a thread safe mechanism.
	 */
	public void start()
	{
		new WorkerThread().start();
		return;
	}

	/**
	 * Tells whether the worker has completed its execute/updateComponent
	 * methods. This can be used during a status poll to determine if a pending
	 * task is complete.
	 */
	public boolean isDone()
	{
		return _isDone;
	}

	/**
	 * Sets this worker to canceled. This method is just a "token" that is used
	 * to set a flag in the worker that the caller can check to determine if the
	 * worker was canceled.
	 */
	public void setCanceled(boolean isCanceled)
	{
		_isCanceled = isCanceled;
	}

	/**
	 * Tells whether this worker was canceled. This just checks a flag set by
	 * the caller when setCanceled has been called. It does not actually stop
	 * the execution of any code, it just represents a token that can be set and
	 * checked by external objects.
	 */
	public boolean isCanceled()
	{
		return _isCanceled;
	}

	/**
	 * Runs in the worker thread before execute. Returning false from this
	 * method will cause the operation to be aborted.
	 */
	boolean preExecute()
	{
		return true;
	}

	/**
	 * Execution should do it's work, and should not depend on swing component
	 * data at run time. Everything the execution will need should be initialized
	 * in the constructor and/or in the pre-execution. If the execution depends
	 * on user interface input, then it is possible that those values could change
	 * during execution if the execution is run in a different thread.
	 */
	public abstract void execute();

	/**
	 * Runs in the worker thread after execute, so it should not interact
	 * directly with the screen components.
	 */
	void postExecute()
	{
	}

	/**
	 * Updates the component in the swing event thread.
	 */
	public abstract void updateComponent();

	/**
	 * Post-update should not take a lot of CPU time, since it is running in the
	 * swing event thread.
	 */
	void postUpdateComponent()
	{
	}

	/**
	 * This is the actual runnable that contains the thread protected code.
	 */
	private class WorkerThread extends Thread
	{
		@Override
		public void run()
		{
			try
			{
				// Returning here skips the wait cursor, execute and the UI update, and leaves
				// isDone false.
				if (!preExecute())
				{
					// preExecute() return false, so here we abort
					// the operation.
					return;
				}

				SFrame.setWaitCursorVisible(this, true);

				// Execute the task. This is the actual "work" portion of the
				// operation. It should not interact with any of the remaining
				// swing components, so it can be run directly in this thread.
				execute();

				// Runs in this thread as well, so it should not interact
				// directly with the components.
				postExecute();
			}
			catch (Throwable th)
			{
				th.printStackTrace();
				SumoLog.logError(th);
			}

			// Now we update the screen.
			try
			{
				// Blocks this worker thread until updateComponent and postUpdateComponent finish
				// on the event thread, so isDone is set only after the screen has been updated.
				SwingUtilities.invokeAndWait(new UpdateThread());
			}
			catch (InterruptedException ex)
			{
				SumoLog.logError(ex);
			}
			catch (InvocationTargetException ex)
			{
				// The exception thrown by the update code is logged rather than its reflective
				// wrapper.
				SumoLog.logError(ex.getTargetException());
			}
			// Set from the worker thread without synchronization, so a polling thread may see the
			// change late.
			_isDone = true;
			SFrame.setWaitCursorVisible(this, false);
		}
	}

	/**
	 * Updates the swing component.
	 */
	private class UpdateThread extends Thread
	{
		@Override
		public void run()
		{
			// Update the components; this runs in the swing event thread.
			updateComponent();

			postUpdateComponent();
		}
	}
}
