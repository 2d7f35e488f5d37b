package netapp.sumo.toolkit.gui.controller;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import netapp.sumo.toolkit.gui.util.Focus;

/**
 * This class is useful for displaying a popup menu when the right mouse
 * button is pressed. Menu items are added to a supplied JPopupMenu instance
 * by the method addMenuItems(). This class requires that the attached
 * component supports focus listener events.<br>
 * <br>
 * If the attached component is currently focused upon right-mouse button
 * press, then the popup menu is displayed immediately. Otherwise, focus is
 * requested for the component, and once that component permanently gains
 * focus, the popup menu is displayed.<br>
 * <br>
 * <strong>Implementation Notes:</strong><br><br>
 * The popup menu is created upon each invocation, by calling the
 * method addMenuItems(), so the menu items may differ each time.<br>
 * 
 * 
 *
 */
public abstract class PopupMenuController extends AbstractController
{
  private LocalMouseListener _mouseListener;
  private LocalFocusListener _focusListener;
  /**
   * Set when a right-press had to ask for focus first. The popup then waits for focus to arrive.
   */
  private boolean _showPopupOnFocus;
  /**
   * The press that asked for the popup, kept so the menu opens at that point after focus arrives.
   */
  private MouseEvent _mouseEvent;

  public PopupMenuController()
  {
    _showPopupOnFocus = false;
    _mouseListener = new LocalMouseListener();
    _focusListener = new LocalFocusListener();
  }

  /**
   * Attaches listeners.
   *
   */
  public void attach()
  {
    getComponent().addMouseListener(_mouseListener);
    getComponent().addFocusListener(_focusListener);
  }

  /**
   * Detaches listeners.
   *
   */
  public void detach()
  {
    getComponent().removeMouseListener(_mouseListener);
    getComponent().removeFocusListener(_focusListener);
  }

  /**
   * Override this method to provide menu item instances. Menu items can be
   * added to the supplied JPopupMenu instance.
   *
   */
  public abstract void addMenuItems(JPopupMenu menu, MouseEvent event);

  /**
   * Forces a Popup menu to be displayed. Typically called after a mouse press
   * event occurs, but it can be called at other times to allow other
   * mouse gestures to trigger menu display.
   *
   * @param e Used to determine where the menu popup should occur.
   *
   */
  protected void showPopupMenu(MouseEvent e)
  {
    JPopupMenu popupMenu = new JPopupMenu();
    addMenuItems(popupMenu, e);

    // Nothing is shown when no menu items were added.
    if (popupMenu.getSubElements().length == 0)
      return;

    // The menu is placed in the coordinates of the component that received the event.
    popupMenu.show(e.getComponent(), e.getX(), e.getY());
  }

  private class LocalMouseListener implements MouseListener
  {
    public void mousePressed(MouseEvent e)
    {
      if (SwingUtilities.isRightMouseButton(e))
      {
        _mouseEvent = e;
        // Reset on every right press, so an earlier focus request that never completed cannot open
        // a stale menu.
        _showPopupOnFocus = false;

        if (!Focus.isPermanentFocusOwner(getComponent()))
        {
          _showPopupOnFocus = true;
          // If focus is refused, no menu appears until the next right-press.
          getComponent().requestFocusInWindow();
        }
        else
        {
          // This is the common path to where the menu is displayed.
          showPopupMenu(_mouseEvent);
        }
      }
    }
    public void mouseClicked(MouseEvent e){  }
    public void mouseEntered(MouseEvent e){  }
    public void mouseExited(MouseEvent e){  }
    public void mouseReleased(MouseEvent e){  }
  }

  private class LocalFocusListener implements FocusListener
  {

    public void focusGained(FocusEvent e)
    {
      // Temporary focus changes are ignored. Only a permanent gain shows the pending menu.
      if (!e.isTemporary())
      {
        if (_showPopupOnFocus)
        {
          // Cleared before showing, so a later focus gain does not open the menu a second time.
          _showPopupOnFocus = false;
          showPopupMenu(_mouseEvent);
        }
      }
    }

    public void focusLost(FocusEvent e)
    {
      if (!e.isTemporary())
      {
      }
    }
  }
}
