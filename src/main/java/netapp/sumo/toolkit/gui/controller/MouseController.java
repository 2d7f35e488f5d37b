/*
 * Turns mouse and mouse-motion events from the attached component into hook methods that
 * subclasses override, each doing nothing by default. One private listener serves both listener
 * types, so attach and detach each register or remove it twice. Press, release and click first
 * call a left-button hook when button 1 is in the modifiers, then always call the general hook, so
 * an override sees the specific call before the general one.
 */
package netapp.sumo.toolkit.gui.controller;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * This class is a wrapper around the MouseListener interface and
 * MouseMotionListener interface. The events of the listeners have been
 * replaced by methods, as follows:<br>
 * <UL>
 * <LI>void onLeftButtonPressed(MouseEvent)</LI>
 * <LI>void onLeftButtonReleased(MouseEvent)</LI>
 * <LI>void onLeftButtonClicked(MouseEvent)</LI>
 * <LI>void onDoubleClicked(MouseEvent)</LI>
 * <LI>void onMousePressed(MouseEvent)</LI>
 * <LI>void onMouseReleased(MouseEvent)</LI>
 * <LI>void onMouseClicked(MouseEvent)</LI>
 * <LI>void onMouseEntered(MouseEvent)</LI>
 * <LI>void onMouseExited(MouseEvent)</LI>
 * <LI>void onMouseDragged(MouseEvent)</LI>
 * <LI>void onMouseMoved(MouseEvent)</LI>
 * </UL>
 * <br>
 * 
 *
 */
public class MouseController extends AbstractController
{
  private LocalMouseListener _listener;

  public MouseController()
  {
    _listener = new LocalMouseListener();
  }

  public void attach()
  {
    getComponent().addMouseListener(_listener);
    getComponent().addMouseMotionListener(_listener);
  }

  public void detach()
  {
    getComponent().removeMouseListener(_listener);
    getComponent().removeMouseMotionListener(_listener);
  }

  public void onLeftButtonPressed(MouseEvent e)
  {
  }

  public void onLeftButtonReleased(MouseEvent e)
  {
  }

  public void onLeftButtonClicked(MouseEvent e)
  {
  }

  public void onDoubleClicked(MouseEvent e)
  {
  }

  public void onMousePressed(MouseEvent e)
  {
  }

  public void onMouseReleased(MouseEvent e)
  {
  }

  public void onMouseClicked(MouseEvent e)
  {
  }

  public void onMouseEntered(MouseEvent e)
  {
  }

  public void onMouseExited(MouseEvent e)
  {
  }

  public void onMouseDragged(MouseEvent e)
  {
  }

  public void onMouseMoved(MouseEvent e)
  {
  }

  private class LocalMouseListener implements MouseListener, MouseMotionListener
  {

    public void mousePressed(MouseEvent e)
    {
      // A right-button press skips onLeftButtonPressed but still reaches onMousePressed below.
      if ((e.getModifiers() & InputEvent.BUTTON1_MASK) != 0)
      {
        onLeftButtonPressed(e);
      }

      onMousePressed(e);
    }

    public void mouseReleased(MouseEvent e)
    {
      if ((e.getModifiers() & InputEvent.BUTTON1_MASK) != 0)
      {
        onLeftButtonReleased(e);
      }

      onMouseReleased(e);
    }

    public void mouseClicked(MouseEvent e)
    {
      if ((e.getModifiers() & InputEvent.BUTTON1_MASK) != 0)
      {
        // The click count picks the hook: 1 calls onLeftButtonClicked, 2 calls onDoubleClicked,
        // and 3 or more calls neither. A double click first delivers an event with count 1 and
        // then one with count 2, so both hooks run.
        if (e.getClickCount() == 1)
        {
          onLeftButtonClicked(e);
        }
        else if (e.getClickCount() == 2)
        {
          onDoubleClicked(e);
        }
      }

      // Runs for every click, whatever the button or count, after any left-button hook.
      onMouseClicked(e);
    }

    public void mouseEntered(MouseEvent e)
    {
      onMouseEntered(e);
    }

    public void mouseExited(MouseEvent e)
    {
      onMouseExited(e);
    }

    /**
     * Drags arrive here for any button, because no left-button check is made.
     */
    public void mouseDragged(MouseEvent e)
    {
      onMouseDragged(e);
    }

    public void mouseMoved(MouseEvent e)
    {
      onMouseMoved(e);
    }

  }
}
