package netapp.sumo.toolkit.util;

import java.util.Iterator;
import java.util.Vector;

import netapp.sumo.toolkit.event.SumoLog;

/**
 * <p>ThreadRunner provides an easy-to-use way to run a group of threads
 * while guaranteeing that each one is run and terminated upon completion.</p>
 * 
 */
public abstract class ThreadRunner {
  
  ////////////////////////////////////////////////////////////
  //
  // Member Variables
  //
  ////////////////////////////////////////////////////////////
  
  /**
   * <p>Contains the Vector of threads being run.</p>
   */
  protected Vector _threads = new Vector();

  /**
   * <p>Contains the collected results of all threads on
   * this ThreadRunner.</p>
   */
  protected ResultSet _results = new ResultSet();
  
  /**
   * <p>A flag indicating whether this ThreadRunner was stopped by
   * the stop method at any time.</p>
   */
  protected boolean _stopped = false;
  
  ////////////////////////////////////////////////////////////
  //
  // Constructors and Initialization
  //
  ////////////////////////////////////////////////////////////
  
  /**
   * <p>Constructs a ThreadRunner instance.</p>
   */
  public ThreadRunner() {
    
  }
  
  /**
   * <p>Constructs a ThreadRunner instance.  After construction, the
   * ThreadRunner can be run.</p>
   * 
   * @param thread the thread to be run in the ThreadRunner
   */
  public ThreadRunner( TrackableThread thread ) {
    
    // The overridable add is called from the constructor, so a subclass's add runs before the
    // subclass's own fields are initialized.
    add( thread );
    
  }
  
  ////////////////////////////////////////////////////////////
  //
  // Runtime Methods
  //
  ////////////////////////////////////////////////////////////

  /**
   * <p>Adds a thread to the ThreadRunner.</p>
   * 
   * @param thread the thread to be added to the ThreadRunner
   */
  public void add( TrackableThread thread ) {
    
    _threads.add( thread );
    
    // Each thread's Result is kept in the same order the threads were added. Subclasses count
    // results to know how many threads exist.
    _results.add( thread.getResult() );
    
  }
  
  /**
   * <p>Retrieves all results from the ThreadRunner's threads, in
   * the form of a result set.</p>
   */
  public ResultSet getResults() {
    
    return _results;
    
  }
  
  /**
   * <p>Gets the threads currently included in the ThreadRunner.</p>
   * 
   * @return a ListIterator of TrackableThread 
   * objects that belong to the ThreadRunner
   */
  public Iterator iterator() {

    return _threads.listIterator();
    
  }
  
  /**
   * <p>Gets the number of threads assocated with the ThreadRunner.</p>
   */
  public int size() {
    
    return _threads.size();
   
  }
  
  /**
   * <p>Runs all threads included in the ThreadRunner.</p>
   */
  public abstract void run();
  
  /**
   * <p>Stops the ThreadRunner from any further actions.</p>
   * 
   * <p>Note:  If you are attempting to stop a running ThreadRunner from
   * another thread, you should call this method for the object that sponsored
   * the launching of the ThreadRunner.</p>
   */
  public void stop() {
    
    // The flag is set before the threads are interrupted, so code that checks isStopped sees it
    // even while the interrupts are still being sent.
    _stopped = true;
    
    Iterator threads = iterator();
    
    while( threads.hasNext() ) {

      TrackableThread thread = (TrackableThread) threads.next();

      // An interrupt only asks the thread to stop; the thread is not forced to end here.
      thread.interrupt();

    }
    
  }
  
  /**
   * <p>Returns true if the ThreadRunner was specifically stopped by a call to
   * the stop method while it was running.  The ThreadRunner is either in the 
   * process of cleaning up or it is has completed.</p>
   * 
   * <p>Once a ThreadRunner is stopped, it's stopped for good.  It cannot be
   * further resumed or started with the completion of another thread.</p>
   */
  protected boolean isStopped() {
    return _stopped;
  }
  
  /**
   * Times out a live thread that is past its deadline: its timer is stopped, it is interrupted,
   * and a timeout exception is added to its Result. Returns true only in that case.
   */
  protected boolean interruptIfNecessary( TrackableThread thread ) {

    if ( thread.isAlive() ) { 

      // the thread is overdue
      // if it's still alive, contact the thread and tell it
      // to wrap up work
      if ( thread.isOverdue() ) {
        
        thread.stopTimer();
        
        // Integer division truncates, so 20000 ms gives 20 and 1500 ms gives 1.
        long seconds = (thread.getTimeout() / 1000);

        SumoLog.logWarning( "ThreadRunner: timing out '" + thread.getName() + "' after " + seconds + " seconds" );
        
        thread.interrupt();
        
        Result result = thread.getResult();

        // For any result, set the message to describe the timing out, even if
        // it's already at error status.
        
        StringBuffer errorMsg = new StringBuffer( "Requested operation did not complete in " );
        errorMsg.append( seconds );
        // Example: 1 second gives "1 second", and 20 seconds gives "20 seconds".
        errorMsg.append( " second" + ( seconds == 1 ? "" : "s" ) );
        errorMsg.append( "\nThis could be due to network latency or server problems." );
        errorMsg.append( "\nThe operation is still running and may succeed or fail later." );
        errorMsg.append( "\nYou may refresh the screen to see the result of the operation" );
        
        // The thread keeps running after this, so its own later work can still change the same
        // Result.
        result.addException( new Exception( errorMsg.toString() ) );
        
        return true;
      }

    }
    
    return false;
    
  }
  
  /**
   * <p>Stops the thread's timer and reaps it if the thread is no
   * longer alive.</p>
   * 
   * @param thread the thread to check
   * @return true or false indicating whether the thread was reaped
   */
  protected boolean reapIfNecessary( TrackableThread thread ) {
    
    // Threads that are not alive are reaped, and this includes threads that were never started.
    if ( thread.isAlive() == false ) { 

      thread.stopTimer();

      reap( thread );
      
      return true;

    }
    
    return false;
    
  }
  
  /**
   * <p>Default functionality for evaluating the result of a thread's run
   * process.</p>
   * 
   * @param thread the thread to evaluate
   */
  protected void reap( TrackableThread thread ) {
    
    Result r = thread.getResult();
    
    // if no status was set, mark it as an error since the thread
    // didn't get in the right state before finishing
      
    if ( Result.STARTED == r.getStatus() ) {
      // A status still at STARTED when the thread ends becomes FAILED, so a thread that never set
      // a status is not mistaken for success.
      r.setStatus( Result.FAILED );
    }
    
  }
  
}
