package netapp.sumo.toolkit.gui.controller;

import java.awt.Component;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;

/**
 * This class is a wrapper around the DragSourceListener interface and
 * DragGestureListener interface. The events of the listeners have been
 * replaced by methods, as follows:<br>
 * <UL>
 * <LI>void onDragBegin(DragGestureEvent)</LI>
 * <LI>void onDragEnd(DragSourceDropEvent)</LI>
 * </UL>
 * <br>
 * <br>
 * <strong>Implementation Notes:</strong><br><br>
 * The default DragSource is used.<br>
 * <br>
 * No actual DnD operation occurs with this class. Use another DnD Controller
 * class to provide that functionality, or supply onDragBegin() with that
 * functionality.<br>
 * <br>
 * The drag gesture recognizer is created once and reused whenever the
 * component is changed.
 *
 */
public class DragController extends AbstractController
{
  /**
   * Created once, on the first setComponent call, and then moved to each new component.
   */
  LocalDragSourceListener _listener;
  DragGestureRecognizer _recognizer;

  public DragController()
  {
    _listener = new LocalDragSourceListener();
  }

  /**
   * The recognizer has to exist before super.setComponent runs, because that call triggers attach,
   * which uses it.
   */
  public void setComponent(Component comp)
  {
    // optimize for reusing recognizer.

    if (_recognizer == null)
    {
      DragSource dragSource = DragSource.getDefaultDragSource();
      _recognizer = dragSource.createDefaultDragGestureRecognizer(
                            comp,
                            DnDConstants.ACTION_COPY_OR_MOVE,
                            _listener);
    }

    super.setComponent(comp);
  }

  public void attach()
  {
    _recognizer.setComponent(getComponent());
    // The listener is registered on the shared default DragSource, so it also hears drags from
    // other components while attached.
    DragSource.getDefaultDragSource().addDragSourceListener(_listener);

  }

  public void detach()
  {
    // A null component stops gesture recognition without throwing the recognizer away.
    _recognizer.setComponent(null);
    DragSource.getDefaultDragSource().removeDragSourceListener(_listener);
  }

  public void onDragBegin(DragGestureEvent e)
  {
  }

  public void onDragEnd(DragSourceDropEvent e)
  {
  }

  private class LocalDragSourceListener
      implements DragGestureListener, DragSourceListener
  {

    public void dragGestureRecognized(DragGestureEvent e)
    {
      onDragBegin(e);
    }

    public void dragDropEnd(DragSourceDropEvent e)
    {
      onDragEnd(e);
    }

    public void dragEnter(DragSourceDragEvent e)
    {
    }

    public void dragExit(DragSourceEvent e)
    {
    }

    public void dragOver(DragSourceDragEvent e)
    {
    }

    public void dropActionChanged(DragSourceDragEvent e)
    {
    }
    
  }

}
