package netapp.sumo.toolkit.gui;

/**
 * Action key compared by identity, since equals is not overridden; the name only feeds toString.
 */
public class ActionId{
    
    public final static ActionId SEPARATOR = new ActionId("SEPARATOR");
    
    private final String _name;
    
    public ActionId(String name) {
	_name = name;
    }	
    
    public String toString() {
	return _name;
    }   
    
}
