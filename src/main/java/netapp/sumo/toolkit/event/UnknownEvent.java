/*
 * Error-priority user log event with a fixed message, optionally carrying a throwable's stack
 * trace.
 */
package netapp.sumo.toolkit.event;

/**
 * Event for errors of unknown origin.
 *
 **/
public class UnknownEvent extends UserLogEvent {
    
  public UnknownEvent() {
    super(PriorityEvent.PRI_ERROR, "Unknown error");
  }

  public UnknownEvent(Throwable throwable) {
    // this() sets the priority and message before the trace is attached.
    this();
    setStackTrace(throwable);
  }

  public String getDescription() {
    return "An error of unknown origin occurred.  Please report the detalis of this error to Example Corp Customer Support.\n";
  }

}
