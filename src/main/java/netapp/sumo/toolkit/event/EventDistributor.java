/*
 * Contract for registering listeners and firing events to them.
 */
package netapp.sumo.toolkit.event;

public interface EventDistributor {
	void addListener(EventListener listener);
	void removeListener(EventListener listener);
	void fireEvent(Event eventRef);
}
