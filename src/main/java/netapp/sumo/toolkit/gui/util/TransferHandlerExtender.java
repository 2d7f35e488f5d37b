package netapp.sumo.toolkit.gui.util;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.InputEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.TransferHandler;

import netapp.sumo.toolkit.event.SumoLog;

/**
 * Transfer handler that delegates to a wrapped transfer handler, reaching its
 * protected methods through reflection.
 * 
 */
public class TransferHandlerExtender extends TransferHandler
{
	private TransferHandler _originalTransferHandler;

	/**
	 * Creates a transfer handler that delegates to the given one.
	 * 
	 * @param originalTransferHandler
	 *            The transfer handler to delegate to.
	 */
	public TransferHandlerExtender(TransferHandler originalTransferHandler)
	{
		_originalTransferHandler = originalTransferHandler;
	}

	/**
	 * @see javax.swing.TransferHandler#canImport(javax.swing.JComponent,
	 *      java.awt.datatransfer.DataFlavor[])
	 */
	@Override
	public boolean canImport(JComponent comp, DataFlavor[] transferFlavors)
	{
		return _originalTransferHandler.canImport(comp, transferFlavors);
	}

	/**
	 * @see javax.swing.TransferHandler#createTransferable(javax.swing.JComponent)
	 */
	@Override
	protected Transferable createTransferable(JComponent comp)
	{
		// createTransferable is protected in TransferHandler, so it cannot be called on the
		// wrapped handler directly and is reached through reflection.
		return (Transferable) invokeProtectedAccessMethod("createTransferable",
				new Class[] { JComponent.class }, new Object[] { comp });
	}

	/**
	 * @see javax.swing.TransferHandler#exportAsDrag(javax.swing.JComponent,
	 *      java.awt.event.InputEvent, int)
	 */
	@Override
	public void exportAsDrag(JComponent comp, InputEvent e, int action)
	{
		_originalTransferHandler.exportAsDrag(comp, e, action);
	}

	/**
	 * Calls the protected exportDone method of the wrapped transfer handler.
	 * 
	 * @see javax.swing.TransferHandler#exportDone(javax.swing.JComponent,
	 *      java.awt.datatransfer.Transferable, int)
	 */
	@Override
	protected void exportDone(JComponent source, Transferable data, int action)
	{
		// The int action must be boxed and declared as Integer.TYPE so getDeclaredMethod finds the
		// primitive-int signature.
		invokeProtectedAccessMethod("exportDone", new Class[] { JComponent.class,
				Transferable.class, Integer.TYPE }, new Object[] { source, data,
				new Integer(action) });
	}

	/**
	 * @see javax.swing.TransferHandler#exportToClipboard(javax.swing.JComponent,
	 *      java.awt.datatransfer.Clipboard, int)
	 */
	@Override
	public void exportToClipboard(JComponent comp, Clipboard clip, int action)
	{
		_originalTransferHandler.exportToClipboard(comp, clip, action);
	}

	/**
	 * @see javax.swing.TransferHandler#getSourceActions(javax.swing.JComponent)
	 */
	@Override
	public int getSourceActions(JComponent comp)
	{
		return _originalTransferHandler.getSourceActions(comp);
	}

	/**
	 * @see javax.swing.TransferHandler#getVisualRepresentation(java.awt.datatransfer.Transferable)
	 */
	@Override
	public Icon getVisualRepresentation(Transferable t)
	{
		return _originalTransferHandler.getVisualRepresentation(t);
	}

	/**
	 * @see javax.swing.TransferHandler#importData(javax.swing.JComponent,
	 *      java.awt.datatransfer.Transferable)
	 */
	@Override
	public boolean importData(JComponent comp, Transferable t)
	{
		return _originalTransferHandler.importData(comp, t);
	}

	/**
	 * Invokes the provided method of the wrapped TransferHandler.
	 * 
	 * @param methodName
	 *            Method to execute.
	 * @param classesArgs
	 *            Types of method argument, used for reflection.
	 * @param argsValues
	 *            Array of argument values to invoke the method with.
	 * @return Result of invocation - Object returned from target.
	 */
	private Object invokeProtectedAccessMethod(String methodName,
			Class[] classesArgs, Object[] argsValues)
	{
		Object result = null;
		try
		{
			// The lookup is on TransferHandler.class, so the base declaration is found and invoke
			// still dispatches to any override in the wrapped handler's class.
			Method method = TransferHandler.class.getDeclaredMethod(methodName,
					classesArgs);
			// Needed to call a protected method from outside the class hierarchy of the wrapped
			// instance.
			method.setAccessible(true);
			// Every result is cast to Transferable, so this helper only fits methods that return a
			// Transferable or void; any other return type throws ClassCastException, which is not
			// caught.
			result = (Transferable) method.invoke(_originalTransferHandler, argsValues);
		}
		catch (IllegalArgumentException ex)
		{
			SumoLog.logError(ex);
		}
		catch (IllegalAccessException ex)
		{
			SumoLog.logError(ex);
		}
		catch (InvocationTargetException ex)
		{
			SumoLog.logError(ex);
		}
		catch (NoSuchMethodException ex)
		{
			SumoLog.logError(ex);
		}
		catch (SecurityException ex)
		{
			SumoLog.logError(ex);
		}
		return result;
	}
}
