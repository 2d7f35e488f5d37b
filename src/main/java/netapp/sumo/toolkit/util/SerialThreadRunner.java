package netapp.sumo.toolkit.util;

import java.util.Iterator;

/**
 * Class for running threads serially.
 */
public class SerialThreadRunner extends ThreadRunner {

  private boolean _continueOnFailure = false;

  /**
   * Constructor for an empty <code>SerialThreadRunner</code>.
   */
  public SerialThreadRunner() {
  }

  /**
   * Construct a thread runner initialized with a single thread.
   *
   * @param thread the thread to add to this thread runner
   */
  public SerialThreadRunner(TrackableThread thread) {
    super(thread);
  }

  /**
   * This constructor creates a thread runner and sets how it behaves if one
   * of the threads fails.
   *
   * @param continueOnFailure if <code>true</code>, then subsequent threads
   * will be run even if one fails
   */
  public SerialThreadRunner(boolean continueOnFailure) {
    setContinueOnFailure(continueOnFailure);
  }

  /**
   * Set the behaviour of the runner between each run()
   *
   * @param cof Whether to run subsequent threads if one of the threads
   * doesn't return ok. If <code>true</code>, then subsequent will be run.
   */
  public void setContinueOnFailure(boolean cof) {
    _continueOnFailure = cof;
  }

  /**
   * Return whether the runner will continue to the subsequent thread if one
   * fails. When <code>true</code>, then subsequent threads will always be
   * run.
   *
   * @return Whether subsequent threads will be run if one fails
   */
  public boolean getContinueOnFailure() {
    return _continueOnFailure;
  }

  /**
   * This routine will be called after the last thread has finished, to
   * determine whether subsequent threads should be run.
   *
   * @return true if we should continue
   */
  protected boolean shouldContinue(TrackableThread thread) {
    // Assumes every thread carries a non-null Result.
    Result result = thread.getResult();
    if (result.isOk()) {
      return true;
    }
    else {
      return getContinueOnFailure();
    }
  }

  /**
   * Run each TrackableThread serially until no more are left, checking for
   * overdue threads and reaping as appropriate.
   */
  public void run() {

    Iterator threadI = iterator();
    TrackableThread thread;

    while (threadI.hasNext() && ! isStopped()) {
      thread = (TrackableThread)threadI.next();
      thread.start();

      // Waits one timeout slice at a time until the thread is reaped, falls overdue or the runner
      // is stopped.
      while ((! thread.isOverdue()) && ! isStopped()) {
        try {
          thread.join(thread.getTimeout());
        }
        catch (InterruptedException e) {
          // in a given time allotment for thread to
          // run, thread was not complete.
        }

        // Re-poll the thread
        if (reapIfNecessary(thread)) {

          // done, so remove from list
          threadI.remove();

          // With a reaped thread, a failed Result ends the whole run unless continue-on-failure is
          // set.
          if (shouldContinue(thread)) {
            break;
          }
          else {
            return;
          }
        }
      }
      // Reached when the thread is overdue or the runner was stopped; a thread that is interrupted
      // is removed and its Result decides whether to go on.
      if (interruptIfNecessary(thread)) {
        threadI.remove();
        if (shouldContinue(thread)) {
          // continue for loop
        }
        else {
          break;
        }
      }
    }
  }
}
