package netapp.sumo.toolkit.security;

/**
 * Thrown when the system exits an Authentication Frame
 * without the user indicating they want to cancel.
 */
public class AuthenticationExitedException
    extends Exception {

  public AuthenticationExitedException() {
    super();
  }

  public AuthenticationExitedException(String message) {
    super(message);
  }
}
