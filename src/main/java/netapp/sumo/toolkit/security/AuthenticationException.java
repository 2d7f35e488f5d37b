package netapp.sumo.toolkit.security;

/**
 * Thrown when an authentication fails.
 */
public class AuthenticationException
    extends Exception {

  public AuthenticationException(String message) {
    super(message);
  }
}
