package netapp.sumo.toolkit.util;

/**
 * Simple interface which must be implemented for a launch
 * action to be meaningful. Called by MutexLauncher
 */

public interface LaunchAction {

  /**
   * Method to define the task when this program is about to be re-launched.
   */
  public void reLaunchAction();

  /**
   * Method to specify any necessary steps when contact to the already
   * launched app fails.
   */
  public void onContactFailed();

  /**
   * Method to specify any necessary steps when the re-launch action fails.
   */
  public void onReLaunchFailed();

}
