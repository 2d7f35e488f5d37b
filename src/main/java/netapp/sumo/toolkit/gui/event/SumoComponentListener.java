package netapp.sumo.toolkit.gui.event;

/**
 *  A listener interface for SumoComponents.
 */
 
public interface SumoComponentListener
{

    // Only one callback for all events 
    // look at the event's id to find out what kind of event
    
    public void onSumoComponentEvent(SumoComponentEvent event);
    
    
}
