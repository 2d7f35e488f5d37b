package netapp.sumo.toolkit.event;

/**
 * Callbacks run when the application exits.
 */
public interface ApplicationClosingListener {
	public void applicationClosing(); // the application was told to exit
	public String getApplicationGroupName(); // prompt the listener for the apps. group name
	public void close(); // release all objects
}
