package netapp.sumo.toolkit.util;

/**
 * <p>Interface representing an object that contains a 
 * Result object and tracks work activities.</p>
 * 
 */
public interface Trackable {

  /**
   * <p>Retrieves the Result for this object.</p>
   */
  public Result getResult();
  
  /**
   * <p>Indicates whether the Trackable is considered to be overdue
   * with its work.</p>
   * 
   * <p>For example, if the work is timer-based and has exceeded
   * a certain amount of time, the implementer does whatever checking
   * is necessary to return true.</p>
   */
  public boolean isOverdue();
  
}
