/*
 * Turns AWT hierarchy events on the attached component into hook methods that subclasses override,
 * each empty by default. attach and detach add or remove a single private listener. That listener
 * reads the event's change flags and can call several hooks for one event, in the order parent,
 * displayability, showing.
 */
package netapp.sumo.toolkit.gui.controller;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

/**
 * This class is a wrapper around the HierarchyListener interface. The event-based
 * listener is replaced with methods, as follows:<br>
 * <UL>
 * <LI>void onParentChanged(HierarchyEvent)</LI>
 * <LI>void onDisplayable(HierarchyEvent)</LI>
 * <LI>void onNotDisplayable(HierarchyEvent)</LI>
 * <LI>void onShown(HierarchyEvent)</LI>
 * <LI>void onHidden(HierarchyEvent)</LI>
 * </UL>
 *
 */
public class ComponentHierarchyController extends AbstractController
{
  private LocalHierarchyListener _listener;

  public ComponentHierarchyController()
  {
    _listener = new LocalHierarchyListener();
  }
  
  public void attach()
  {
    getComponent().addHierarchyListener(_listener);
  }

  public void detach()
  {
    getComponent().removeHierarchyListener(_listener);
  }

  public void onParentChanged(HierarchyEvent e)
  {
  }

  public void onDisplayable(HierarchyEvent e)
  {
  }

  public void onNotDisplayable(HierarchyEvent e)
  {
  }

  public void onShown(HierarchyEvent e)
  {
  }

  public void onHidden(HierarchyEvent e)
  {
  }

  private class LocalHierarchyListener implements HierarchyListener
  {
    public void hierarchyChanged(HierarchyEvent e)
    {
      // Events with any other id are ignored.
      if(e.getID() == HierarchyEvent.HIERARCHY_CHANGED)
      {
        long flags = e.getChangeFlags();
        // The flags are a bit mask and one event can carry several, so the checks are separate ifs
        // rather than else-if.
        if ((flags & HierarchyEvent.PARENT_CHANGED) > 0)
        {
          onParentChanged(e);
        }

        if ((flags & HierarchyEvent.DISPLAYABILITY_CHANGED) > 0)
        {
          // The component's current state, not the event, picks which hook of the pair runs.
          if (getComponent().isDisplayable())
            onDisplayable(e);
          else
            onNotDisplayable(e);

        }

        // Showing depends on the whole ancestor chain, so this can fire when a parent is shown or
        // hidden even though the component itself is unchanged.
        if ((flags & HierarchyEvent.SHOWING_CHANGED) > 0)
        {
          if (getComponent().isShowing())
            onShown(e);
          else
            onHidden(e);
        }
      }
    }
  }
}
