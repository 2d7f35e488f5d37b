package netapp.sumo.toolkit.gui.event;

/**
 *  Basically an event fired to ask for display or moment related to an object
 */
 
public class ShowEvent extends SumoComponentEvent
{

    /**
     * Stays null when built with the no-argument constructor until setObject is called.
     */
    private Object _object;
    
    public ShowEvent()
    {
    }
    
    public ShowEvent(Object object)
    {
        _object = object;
    }

    public void setObject(Object object)
    {
        _object = object;
    }

    public Object getObject()
    {
        return _object;
    }
    

}
