/*
 * Wraps a text component supplied by a subclass through setTextComponent, which must run before
 * setText, getText, setEnabled or setEditable, since they use the stored component directly.
 * setTextComponent installs a transfer handler that accepts dropped file lists, enables dragging,
 * adds a right-click popup of cut, copy and paste, and turns document insertions and removals into
 * change events. When scrolled, the scroll pane becomes the field's component while the text stays
 * reachable through getTextComponent.
 */
package netapp.sumo.toolkit.gui.form.field;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.TransferHandler;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.MouseInputAdapter;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.JTextComponent;

import netapp.sumo.toolkit.actions.EditActions;
import netapp.sumo.toolkit.event.SumoLog;
import netapp.sumo.toolkit.gui.util.SystemClipboard;
import netapp.sumo.toolkit.gui.util.TransferHandlerExtender;

public class TextComponentField extends Field
{
	
	private JTextComponent _textComponent;


	
	public void setTextComponent( JTextComponent textComponent, boolean isScrollable )
	{
		_textComponent = textComponent;
		// The component's own handler goes to the wrapper's constructor; the overrides below defer
		// to super for data that is not a file list.
		_textComponent.setTransferHandler( new LocalTransferHandler(_textComponent.getTransferHandler()) );
		_textComponent.setDragEnabled( true );
		_textComponent.addMouseListener(new LocalMouseListener());
		_textComponent.getDocument().addDocumentListener(new DocumentListener(){
			public void insertUpdate(DocumentEvent e)
			{
				fireChanged();
			}
			public void removeUpdate(DocumentEvent e)
			{
				fireChanged();
			}
			// Attribute-only changes leave the text as it is, so they fire no change event.
			public void changedUpdate(DocumentEvent e)
			{
			}
		});
		
		// With scrolling, getComponent returns the scroll pane, so Field methods such as
		// setComponentPreferredSize size the scroll pane rather than the text.
		if (isScrollable)
		{
			JScrollPane scrollPane = new JScrollPane(_textComponent);
			setComponent(scrollPane);
		}
		else
		{
			setComponent(_textComponent);
		}
	}

	
	public JTextComponent getTextComponent()
	{
		return _textComponent;
	}

	public void setText( String text )
	{
		_textComponent.setText( text );
	}
	
	public String getText()
	{
		return _textComponent.getText();
	}
	
	/**
	 * Overrides Field.setEnabled so the text component itself is toggled even when a scroll pane
	 * is the field's component.
	 */
	public void setEnabled(boolean isEnabled)
	{
		_textComponent.setEnabled( isEnabled );
	}
	
	
	public void setEditable(boolean isEditable)
	{
		_textComponent.setEditable( isEditable );
	}
	
	
	private class LocalMouseListener extends MouseInputAdapter
	{
		public void mousePressed(MouseEvent e)
		{
			// Both pressed and released are checked because platforms differ in which event is the
			// popup trigger.
			if( e.isPopupTrigger() )
				showPopup( e );
		}
		
		public void mouseReleased(MouseEvent e)
		{
			if( e.isPopupTrigger() )
				showPopup( e );
		}

		/**
		 * A new menu is built on each trigger so its enabled states match the current selection
		 * and clipboard; the event coordinates fit the text component because the listener is
		 * attached to it.
		 */
		private void showPopup(MouseEvent e)
		{
			JPopupMenu popup = createPopupMenu();
			popup.show(_textComponent, e.getX(), e.getY());
		}
	}
	
	
	
	private JPopupMenu createPopupMenu()
	{
		// A selection from 3 to 7 gives 4, enabling Copy and, when editable, Cut; with no
		// selection start equals end and both stay disabled.
		int selLength = _textComponent.getSelectionEnd() - _textComponent.getSelectionStart();
		
		JPopupMenu popup = new JPopupMenu();
		
		JMenuItem menuItem;
		
		// === Cut ===
		menuItem = new JMenuItem( new DefaultEditorKit.CutAction() );
		menuItem.setText( EditActions.createCutAction().getName() );
		menuItem.setEnabled( _textComponent.isEditable() && selLength > 0 );
		popup.add( menuItem);
				
		// === Copy ===
		menuItem = new JMenuItem( new DefaultEditorKit.CopyAction() );
		menuItem.setText( EditActions.createCopyAction().getName() );
		menuItem.setEnabled( selLength > 0 );
		popup.add( menuItem);
				
		// === Paste ===
		menuItem = new JMenuItem( new DefaultEditorKit.PasteAction() );
		menuItem.setText( EditActions.createPasteAction().getName() );

		if( _textComponent.isEditable() )
		{
			Transferable t = SystemClipboard.getContents();
			
			TransferHandler th = _textComponent.getTransferHandler();
			// This reaches LocalTransferHandler.canImport, so a clipboard holding a file list
			// enables Paste on an editable field.
			menuItem.setEnabled(  th.canImport(_textComponent, t.getTransferDataFlavors() )  );
		}
		else
		{
			menuItem.setEnabled( false ); // No point in Pasting if we're not editable
		}
		popup.add( menuItem);
				
		return popup;
	}
	
	
	
	


	private class LocalTransferHandler extends TransferHandlerExtender
	{
		public LocalTransferHandler( TransferHandler originalTransferHandler )
		{			
			super(originalTransferHandler);
		}
		
		
		/** true if this component can import the data */
		public boolean canImport(JComponent comp, DataFlavor[] transferFlavors)
		{
			// File lists are accepted whatever the base handler says, if the field is editable.
			for (int i = 0; i < transferFlavors.length; i++)
			{
				// A file list anywhere among the offered flavors settles the answer by editability
				// alone, without asking the base handler.
				if (transferFlavors[i].equals(DataFlavor.javaFileListFlavor))
				{
					return _textComponent.isEditable();
				}
			}

			return super.canImport(comp, transferFlavors);
		}


		/**
		 * Inserts the paths of dropped files, one per line, at the caret position.
		 * 
		 * @param comp
		 *          The Component that receives the data.
		 * @param t
		 *          The Transferable to use to get the File data flavor.
		 * @return true if the data transfer is accepted
		 */
		public boolean importData(JComponent comp, Transferable t)
		{
			if (t.isDataFlavorSupported(DataFlavor.javaFileListFlavor))
			{
				List fileList = null;
				try
				{
					fileList = (List) t.getTransferData(DataFlavor.javaFileListFlavor);
				}
				catch (UnsupportedFlavorException ex)
				{
					SumoLog.logError(ex);
					return false;
				}
				catch (IOException ex)
				{
					SumoLog.logError(ex);
					return false;
				}

				// Each path is followed by a newline, so dropping files /a and /b inserts /a,
				// newline, /b, newline at the caret.
				Iterator iter = fileList.iterator();
				StringBuffer strBuf = new StringBuffer();
				while (iter.hasNext())
				{
					File file = (File) iter.next();
					strBuf.append(file.getPath()).append("\n");
				}

				int pos = _textComponent.getCaretPosition();
				try
				{
					_textComponent.getDocument().insertString(pos, strBuf.toString(), null);
				}
				catch (BadLocationException ex)
				{
					// A bad caret position is only logged; the drop is still reported as accepted.
					SumoLog.logError(ex);
				}

				return true;
			}

			return super.importData(comp, t);
		}

	}

}
