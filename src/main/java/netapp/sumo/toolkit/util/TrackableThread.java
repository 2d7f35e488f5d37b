package netapp.sumo.toolkit.util;

/**
 * <p>A trackable thread is a thread with a Result and a timer.</p>
 * 
 */
public abstract class TrackableThread extends Thread implements Trackable {

  ///////////////////////////////////////////////////////////////////
  //
  //  Constants
  //
  ///////////////////////////////////////////////////////////////////
  
  /**
   * <p>20 seconds.</p>
   */
  public static long DEFAULT_API_TIMEOUT = 20 * 1000;
  
  ///////////////////////////////////////////////////////////////////
  //
  //  Member Variables
  //
  ///////////////////////////////////////////////////////////////////

  /**
   * <p>The timer identifying how long the thread has been run.</p>
   */
  private Timer _timer = new Timer();
  
  /**
   * One Result per thread, created with the thread and shared by reference with any ThreadRunner
   * it is added to.
   */
  private Result _result = new Result();
  
  ///////////////////////////////////////////////////////////////////
  //
  //  Constructors and Initialization
  //
  ///////////////////////////////////////////////////////////////////
  
  public TrackableThread() {
  }

  ///////////////////////////////////////////////////////////////////
  //
  //  Actions
  //
  ///////////////////////////////////////////////////////////////////

  public void start() {
    
    // The Result is told it has started before the thread begins, so a runner never sees a running
    // thread with an unstarted Result.
    getResult().start();
    
    startTimer();
    
    super.start();
    
  }
  
  /**
   * <p>Stops the timer running for this thread.</p>
   */
  public void stopTimer() {

    _timer.stop();

  }
  
  /**
   * Called by start(), so a thread's time-out counts from its start.
   */
  public void startTimer() {
    
    _timer.start();
    
  }

  /**
   * <p>Gets the amount of time available for this thread to
   * run until it's supposed to conclude its tasks.</p>
   */
  protected long getTimeout() {
    
    // The timeout is read from settings on every call, so a changed setting applies to threads
    // already running. The default is 20000 ms.
    return Settings.getDefault().getApiTimeout( DEFAULT_API_TIMEOUT );
    
  }
  
  protected Timer getTimer() {
    
    return _timer;
    
  }
  
  protected long getElapsedTime() {
    
    return getTimer().getElapsedTime();
    
  }
  
  ///////////////////////////////////////////////////////////////////
  //
  //  Functionality Overrides
  //
  ///////////////////////////////////////////////////////////////////
  
  public boolean isOverdue() {
    
    // Strictly greater than, so a thread at exactly the timeout is not yet overdue. Before
    // startTimer the elapsed time is 0.
    return getElapsedTime() > getTimeout();
    
  }
  
  public Result getResult() {
    
    return _result;
    
  }
  
}
