package netapp.sumo.toolkit.gui.controller;

import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.util.TooManyListenersException;

/**
 * This class is a wrapper around the DropTargetListener interface. The
 * event-based listener is replaced with the following methods:<br>
 * <UL>
 * <LI>void onDragOver(DropTargetDragEvent)</LI>
 * <LI>void onDrop(DropTargetDropEvent)</LI>
 * </UL>
 * <br>
 * <br>
 * <strong>Implementation Notes:</strong><br><br>
 * This class enables the installation of a DropTarget on the attached
 * component. No actual DnD operation occurs with this class. Use another DnD
 * Controller class to provide that functionality, or supply onDrop() with that
 * functionality.<br>
 * <br>
 *
 */
public class DropController extends AbstractController
{
  /**
   * One DropTarget is kept for the life of the controller. Attaching and detaching only move it
   * between components.
   */
  private DropTarget _dropTarget;
  private DropTargetListener _listener;

  public DropController()
  {
    _listener = new LocalDropTargetListener();
    _dropTarget = new DropTarget();
    // This exception not normally thrown.
    try
    {
      // A DropTarget accepts only one listener. This one is new, so the exception is not expected
      // here.
      _dropTarget.addDropTargetListener(_listener);
    }
    catch (TooManyListenersException ex)
    {
    }
  }

  public void attach()
  {
    // sets component
    _dropTarget.setComponent(getComponent());
  }

  public void detach()
  {
    _dropTarget.setComponent(null);
  }

  /**
   * Called repeatedly while a drag moves over the component.
   */
  public void onDragOver(DropTargetDragEvent e)
  {
  }

  /**
   * Override this method to accept or reject the drop. Nothing is done by default.
   */
  public void onDrop(DropTargetDropEvent e)
  {
  }

  private class LocalDropTargetListener implements DropTargetListener
  {

    public void dragEnter(DropTargetDragEvent e)
    {
    }

    public void dragExit(DropTargetEvent e)
    {
    }

    public void dropActionChanged(DropTargetDragEvent e)
    {
    }

    public void dragOver(DropTargetDragEvent e)
    {
      onDragOver(e);
    }

    public void drop(DropTargetDropEvent e)
    {
      onDrop(e);
    }
    
  }

}
