package netapp.sumo.toolkit.gui.event;

import java.util.HashMap;

/**
 *  A class to vehicle interesting events between sumo objects.
 */

public class SumoComponentEvent
{

    private Object _source;
    
    private Object _id;
    
    // This class assumes when it is being used the user know how to use the
    // properties field. For instance, what keys should be passed etc must
    // have been defined when the application was developed.
    
    private HashMap _properties;


    /**
     * The id tells listeners what kind of event this is, since SumoComponentListener has a single
     * callback for all events.
     */
    public void setId(Object id)
    {
        _id = id;
    }

    public Object getId()
    {
        return _id;
    }

    public void setSource(Object source)
    {
        _source = source;
    }
    
    public Object getSource()
    {
        return _source;
    }
    
    public void setProperty(Object key, Object value)
    {
        // The map is created on the first put, so events without properties never allocate one.
        if (_properties == null) _properties = new HashMap();
        _properties.put(key, value);
    }
    
    public Object getProperty(Object key)
    {
        // Returns null both for a missing key and for a key stored with a null value.
        if (_properties == null) return null;
        return _properties.get(key);
    }

}
