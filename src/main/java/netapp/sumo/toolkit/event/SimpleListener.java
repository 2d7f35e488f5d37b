/*
 * Listener that prints each received event's toString to standard output.
 */
package netapp.sumo.toolkit.event;

public class SimpleListener implements EventListener {

  public void receiveEvent(Event event) {
    System.out.println(event.toString());
  }

}
