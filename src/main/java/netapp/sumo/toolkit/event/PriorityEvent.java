/*
 * Abstract event that adds a severity level from 1 (debug) to 8 (emergency), converts between
 * levels and their display strings, and compares severities. It also adds a priority ordering to
 * Event's comparison: _sortMethod picks either the severity comparison here or the superclass's
 * compareAbsolute.
 */
package netapp.sumo.toolkit.event;

public abstract class PriorityEvent extends Event {

  /**
   * A higher number means more severe; isAsSevere and getPriorityEvent both rely on this numeric
   * order.
   */
  public static final int PRI_EMERGENCY = 8;
  public static final int PRI_ALERT = 7;
  public static final int PRI_CRITICAL = 6;
  public static final int PRI_ERROR = 5;
  public static final int PRI_WARNING = 4;
  public static final int PRI_NOTICE = 3;
  public static final int PRI_INFO = 2;
  public static final int PRI_DEBUG = 1;
  /**
   * Holds 1 to 8 once the constructor has run, because checkPriority rejects anything else.
   */
  int _priority;

  /**
   * Must differ from the sort method values Event handles, since every other value goes to the
   * superclass.
   */
  public static final int SORT_METHOD_PRIORITY = 100;
  int _sortMethod = SORT_METHOD_TIME;

  /**
   * Index i holds the string for priority i+1; getPriorityEvent depends on this order.
   */
  private static String [] _priorityStrings = {
    PriorityEvent.getPriorityString(PriorityEvent.PRI_DEBUG),
    PriorityEvent.getPriorityString(PriorityEvent.PRI_INFO),
    PriorityEvent.getPriorityString(PriorityEvent.PRI_NOTICE),
    PriorityEvent.getPriorityString(PriorityEvent.PRI_WARNING),
    PriorityEvent.getPriorityString(PriorityEvent.PRI_ERROR),
    PriorityEvent.getPriorityString(PriorityEvent.PRI_CRITICAL),
    PriorityEvent.getPriorityString(PriorityEvent.PRI_ALERT),
    PriorityEvent.getPriorityString(PriorityEvent.PRI_EMERGENCY)
  };

  public PriorityEvent(int priority) {
    super();
    // An out-of-range priority throws before any state is set.
    checkPriority(priority);
    _priority = priority;
  }
 
  public PriorityEvent() {
    this(PRI_DEBUG);
  }

  private static void checkPriority(int priority) {
    if ((priority > PRI_EMERGENCY) || (priority < PRI_DEBUG)) {
      throw new IllegalArgumentException("unknown priority: " + priority);
    }
  }

  public int getPriority() {
    return _priority;
  }

  /**
   * Out-of-range values give "???" rather than an exception.
   */
  public static String getPriorityString(int priority) {
    switch (priority) {
      case PRI_EMERGENCY:
        return "EMERGENCY";
      case PRI_ALERT:
        return "ALERT";
      case PRI_CRITICAL:
        return "CRITICAL";
      case PRI_ERROR:
        return "Error";
      case PRI_WARNING:
        return "Warning";
      case PRI_NOTICE:
        return "Notice";
      case PRI_INFO:
        return "Information";
      case PRI_DEBUG:
        return "Debug";
      default:
        return "???";
      }
  }

  public String getPriorityString() {
    return getPriorityString(_priority);
  }

  /**
   * Example: "Warning" sits at index 3, giving 1+3 = 4, PRI_WARNING. The match is case-sensitive,
   * so "WARNING" throws.
   */
  public static int getPriorityEvent(String priorityString) {
    for (int index = 0; index < _priorityStrings.length; index++) {
      if (_priorityStrings[index].equals(priorityString)) {
        return (PRI_DEBUG + index);
      }
    }
    throw new IllegalArgumentException("unknown priority string: " +
      priorityString);
  }

  /**
   * Returns the lookup array itself, so callers must not change its entries.
   */
  public static String[] getPriorityStrings() {
    return _priorityStrings;
  }

  /**
   * Compare arguments, returning true if first arg is at least as bad
   *   as the second.
   **/
  public static boolean isAsSevere(int priority0, int priority1) {
    // Example: (5,4) and (4,4) both give true, (3,4) gives false.
    return (priority0 >= priority1);
  }

  public static boolean isAsSevere(PriorityEvent event0, PriorityEvent event1) {
    return isAsSevere(event0._priority, event1._priority);
  }

  public boolean isAsSevere(int priority) {
    return isAsSevere(_priority, priority);
  }
  public boolean isAsSevere(PriorityEvent event) {
    return isAsSevere(_priority, event._priority);
  }

  /**
   * Produces the date, then the id and priority string in brackets, separated by a colon.
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(this.getDate());
    sb.append(" [");
    sb.append(getID());
    sb.append(":");
    sb.append(getPriorityString());
    sb.append("]");
    return sb.toString();
  }

  /**
   * SORT_METHOD_PRIORITY is kept here; any other value is handed to the superclass and then kept
   * here too, so a method chosen after priority replaces it.
   */
  public void setSortMethod(int sortMethod) {
    switch(sortMethod) {
      case SORT_METHOD_PRIORITY:
      _sortMethod = sortMethod;
      break;
      default:
      super.setSortMethod(sortMethod);
      _sortMethod = sortMethod;
      break;
    }
  }

  protected int compareAbsolute(Event e0, Event e1) { 
    PriorityEvent pe0 = (PriorityEvent) e0;
    PriorityEvent pe1 = (PriorityEvent) e1;
    switch(_sortMethod) {
      case SORT_METHOD_PRIORITY:
        // Compare priority using isAsSevere(); events of equal priority
        //   are ordered by hash code.
        boolean pe0higher = pe0.isAsSevere(pe1);
        boolean pe1higher = pe1.isAsSevere(pe0);
        if (pe0higher && !pe1higher) {
          return 1;
        } else if (!pe0higher && pe1higher) {
          return -1;
        } else { // pe0.isAsSevere(pe1) && pe1.isAsSevere(pe0)
          // Ties fall back to the hash-code difference, so two distinct events of equal priority
          // both stay in a TreeSet unless their hash codes match.
          return (pe0.hashCode() - pe1.hashCode());
        }
      default:
        // Every non-priority method uses Event's ordering.
        return super.compareAbsolute(e0, e1);
    }
  } 

}
