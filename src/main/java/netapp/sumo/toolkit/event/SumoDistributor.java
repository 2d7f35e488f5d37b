/*
 * Keeps a set of listeners and hands each fired event to every one of them. Sending, adding and
 * removing all synchronize on the set, so changes wait for any delivery in progress. A listener
 * that throws during delivery is dropped and a LogEvent is logged about it.
 */
package netapp.sumo.toolkit.event;

import java.util.HashSet;
import java.util.Iterator;

public class SumoDistributor implements EventDistributor {
  /**
   * A HashSet ignores duplicate listeners and gives no fixed delivery order.
   */
  private HashSet _listeners;

  public SumoDistributor() {
    super();
    _listeners = new HashSet();
  }

  public void fireEvent(Event event) {
    synchronized(_listeners) {
      Iterator it = _listeners.iterator();
      while(it.hasNext()) {
        EventListener listener = (EventListener) it.next();
        try {
          listener.receiveEvent(event);
        } catch (Throwable t) {
          // remove this listener!
          it.remove();
          SumoLog.log(new LogEvent("removed listener: " + t.getMessage()));
        }
      }
    }
  }

  public void addListener(EventListener listener) {
    synchronized(_listeners) {
      try {
        _listeners.add(listener);
      } catch (Throwable t) {
        SumoLog.log(new LogEvent("could not add listener: " + 
              t.getMessage()));
      }
    }
  }
  public void removeListener(EventListener listener) {
    synchronized(_listeners) {
      try {
        _listeners.remove(listener);
      } catch (Throwable t) {
        SumoLog.log(new LogEvent("could not remove listener: " + 
              t.getMessage()));
      }
    }
  }

}
