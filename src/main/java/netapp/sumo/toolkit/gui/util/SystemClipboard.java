/*
 * Gives static access to the platform system clipboard, which is fetched once from the default
 * toolkit when the class loads. clear replaces the contents with one shared transferable that
 * offers no data flavors, so readers find an empty clipboard rather than the previous contents.
 */
package netapp.sumo.toolkit.gui.util;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

public class SystemClipboard
{
	private static EmptyTransferable _emptyTransferable = new EmptyTransferable();
	private static Clipboard _clipboard = Toolkit.getDefaultToolkit()
			.getSystemClipboard();

	private SystemClipboard()
	{
	}

	public static Transferable getContents()
	{
		return _clipboard.getContents(null);
	}

	public static void clear()
	{
		_clipboard.setContents(_emptyTransferable, null);
	}

	public static void setContents(Transferable t, ClipboardOwner owner)
	{
		_clipboard.setContents(t, owner);
	}

	/**
	 * Used to clear the system clip board.
	 */
	private static class EmptyTransferable implements Transferable
	{
		@Override
		public Object getTransferData(DataFlavor flavor)
		{
			return null;
		}

		@Override
		public DataFlavor[] getTransferDataFlavors()
		{
			// An empty flavor array, together with isDataFlavorSupported answering false, tells
			// callers that nothing can be read.
			return new DataFlavor[0];
		}

		@Override
		public boolean isDataFlavorSupported(DataFlavor flavor)
		{
			return false;
		}
	}
}
