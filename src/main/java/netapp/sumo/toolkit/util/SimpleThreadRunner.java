package netapp.sumo.toolkit.util;

/**
 * <p>A SerialThreadRunner that contains one and only one thread.</p>
 * 
 * <p>Your code may create a new instance of the class, add a thread,
 * and call <code>run</code>, just like any other ThreadRunner.</p>
 * 
 */
public class SimpleThreadRunner extends SerialThreadRunner {
  
  /**
   * <p>Constructs a SerialThreadRunner that will stop running all
   * threads the very first time it encounters a thread that fails
   * to reach a status of Result.STATUS_SUCCESS.</p>
   */
  public SimpleThreadRunner() {
    // Passing false here means the runner stops after the first thread that does not succeed.
    super( false ); // *** DO NOT CHANGE ***
  }
  
  /**
   * <p>Constructs a SimpleThreadRunner with the associated
   * thread as the one and only one thread it will run.</p>
   * 
   * @param thread the only thread to run
   */
  public SimpleThreadRunner( TrackableThread thread ) {
    super( thread );
    // This super constructor adds the thread, so the failure policy can only be set afterwards.
    setContinueOnFailure( false ); // *** DO NOT CHANGE ***
  }
  
  ///////////////////////////////////////////////////////////
  //
  // Functionality Overrides
  //
  ///////////////////////////////////////////////////////////
  
  /**
   * <p>Overrides the superclass's method to prevent the SimpleThreadRunner from running
   * more than one thread.</p>
   */
  protected boolean shouldContinue( TrackableThread thread ) {
    
    // Always returns false, so no thread after the first is ever run.
    return false;
    
  }

  /**
   * <p>Adds the specified thread to the SimpleThreadRunner.</p>
   * 
   * <p>Note:  Only a single thread can be added to SimpleThreadRunner.</p>
   * 
   * @param thread the thread to be added
   */
  public void add( TrackableThread thread ) {
    
    // Each added thread adds one result, so the result count doubles as the thread count. A second
    // add throws.
    int size = getResults().size();
    
    if ( 0 == size ) {
      super.add( thread ); 
    } else {
      throw new IllegalStateException( "A SimpleThreadRunner can have only a single thread." );
    }
    
  }

  /**
   * <p>Convenience method:  Returns the only result from a
   * SimpleThreadRunner.</p>
   */
  public Result getSimpleResult() {
    
    // Fails fast when no thread has been added, instead of failing on the iterator of an empty
    // set.
    int size = getResults().size(); 
    
    if ( 0 == size ) {
      throw new IllegalStateException( "You must add a thread to the SimpleThreadRunner before getting its result." );
    }
    
    // Only one result can exist, so the first one is the only one.
    return (Result) getResults().iterator().next();
    
  }
  
}
