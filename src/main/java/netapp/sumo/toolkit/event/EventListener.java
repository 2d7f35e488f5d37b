/*
 * Single callback through which listeners are given events to handle.
 */
package netapp.sumo.toolkit.event;

public interface EventListener {
	void receiveEvent(Event event);
}
