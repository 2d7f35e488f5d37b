package netapp.sumo.toolkit.security;

/**
 * Thrown when the user indicates they want to abandon authentication
 * or do not wish to proceed.
 */
public class AuthenticationCancelledException
    extends Exception {

  public AuthenticationCancelledException() {
    super();
  }

  public AuthenticationCancelledException(String message) {
    super(message);
  }
}
