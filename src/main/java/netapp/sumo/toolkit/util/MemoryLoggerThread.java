package netapp.sumo.toolkit.util;

import netapp.sumo.toolkit.event.PriorityEvent;
import netapp.sumo.toolkit.event.SumoLog;

/**
 * Check memory and report when it has changed.
 */
public class MemoryLoggerThread extends Thread {

  /*
   *  How often to check memory and log it
   */
  private long _delayMinutes = 1L;

  private long _lastTotal = 0L;

  /**
   * Start a new thread which will check memory and log it. This thread will
   * continue until the application dies.
   *
   */
  public MemoryLoggerThread() {
    // The thread starts from inside the constructor; it loops until interrupted.
    start();
  }

  /**
   * Log memory usage if the debug level is severe enough.
   */
  void traceMemory() {
    // Fast check to see if we need to do anything
    int sumoDebug = SumoLog.getDebugLevel();
    // Returns early unless the debug level is at least as severe as level 2.
    if (!PriorityEvent.isAsSevere(PriorityEvent.PRI_INFO, sumoDebug)) {
      return;
    }
    long total = Runtime.getRuntime().totalMemory();
    long free = Runtime.getRuntime().freeMemory();
    // Don't trace if there's no total change
    if (total == _lastTotal) {
      return;
    }
    SumoLog.logInfo("memory total: " + Unit.format(Long.toString(total),
        "B") + " (" + Unit.format(Long.toString(free), "B") + " free)");
    _lastTotal = total;
  }

  /**
   * Main execution body. Report memory at specified intervals.
   *
   * @see #traceMemory
   */
  public void run() {
    while (true) {
      traceMemory();
      try {
        sleep(_delayMinutes * 60 * 1000);
      }
      catch (InterruptedException ie) {
        SumoLog.logError("MemoryLoggerThread interrupted");
        break;
      }
    }
  }
}
