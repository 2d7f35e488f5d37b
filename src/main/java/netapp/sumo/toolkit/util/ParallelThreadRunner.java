package netapp.sumo.toolkit.util;

import java.util.Iterator;

import netapp.sumo.toolkit.event.SumoLog;

/**
 * Class for running threads in parallel, waiting for all to finish.
 */
public class ParallelThreadRunner
    extends ThreadRunner {

  /**
   * sleepInterval
   */
  private static final int SLEEP_INTERVAL_MS = 200;

  public void run() {

    // This class will check periodically to see if all of its
    // threads are done, and if not, which ones are overdue.
    //
    // The sleep interval for doing this is set via
    //SLEEP_INTERVAL_MS;

    Iterator threadI = iterator();
    TrackableThread thread;

    // All threads are started before any polling begins, so they run at the same time.
    while (threadI.hasNext() && ! isStopped()) {
      thread = (TrackableThread)threadI.next();
      thread.start();
    }

    while (! isStopped()) {

      try {
        Thread.sleep(SLEEP_INTERVAL_MS);
      }
      catch (InterruptedException ie) {
        SumoLog.logError(ie);
      }

      boolean anyActiveThread = false;

      // A fresh iterator on every pass; finished or interrupted threads are removed, so each pass
      // only looks at those still running.
      threadI = iterator();
      while (threadI.hasNext()) {
        thread = (TrackableThread)threadI.next();
        if (reapIfNecessary(thread)) {
          threadI.remove();
        }
        else if (interruptIfNecessary(thread)) {
          threadI.remove();
        }
        else {
          anyActiveThread = true;
        }
      }

      // Ends once a pass finds no live thread; a stop request also ends the loop without reaping.
      if (! anyActiveThread) {
        break;
      }

    }
  }
}
