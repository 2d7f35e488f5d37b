package netapp.sumo.toolkit.gui;

import java.util.ArrayList;
import java.util.List;

import netapp.sumo.toolkit.gui.event.ActionChangeEvent;
import netapp.sumo.toolkit.gui.event.SumoComponentEvent;
import netapp.sumo.toolkit.gui.event.SumoComponentListener;

/**
 * This class is the abstract foundation for all visual components of the
 * toolkit.
 * 
 *
 */
public class SumoComponentAdapter implements SumoComponent
{
  /**
   * Add and remove lock on this list, but firing does not.
   */
  private ArrayList _listeners;

  protected SumoComponentAdapter()
  {
    _listeners = new ArrayList();
  }

  /**
   * Add an object which implements the SumoComponentListener interface to this
   * sumo component. Using multiple listeners is supported by this interface.
   * 
   */
  public void addSumoComponentListener(SumoComponentListener listener)
  {
    synchronized(_listeners)
    {
      _listeners.add(listener);
    }
  }

  /**
   * Remove an object which implements the SumoComponentListener interface from
   * this sumo component.
   * 
   */
  public void removeSumoComponentListener(SumoComponentListener listener)
  {
    synchronized(_listeners)
    {
      _listeners.remove(listener);
    }
  }


    public void fireSumoComponentEvent(SumoComponentEvent event)
    {
        // Walks backwards, so a listener that removes itself while handling the event does not
        // make the loop skip the next listener.
        for(int ii=_listeners.size()-1; ii>=0; ii--)
        {
            SumoComponentListener listener;
            listener = (SumoComponentListener)_listeners.get(ii);
            listener.onSumoComponentEvent(event);
        }
    }

  /**
   * Add any ActionNode objects which are dynamically created based on the
   * state of the SUMO component.
   * 
   */
  public void getDynamicActions(List actions)
  {
  }

  /**
   * Returns a fresh empty list on each call, so callers may add to it without affecting other
   * callers.
   */
  public List getPopupActions()
  {
    return new ArrayList();
  }

  /**
   * Tells listeners that this component's actions have changed, so action state can be refreshed.
   */
  public void fireActionChanged()
  {
      SumoComponentEvent event = new ActionChangeEvent();
      fireSumoComponentEvent(event);
  }
}
