package netapp.sumo.toolkit.security;

/**
 * Maintains a username, password pair.
 */
public class Credentials {

  /**
   * Default username for a filer. The default is
   * <tt>root</tt>.
   */
  public static final String DEFAULT_USER = "root";

  /**
   * The default string to use when a password is to be hidden.
   *
   */
  public static final String HIDDEN_PASSWORD = "XXXXXXXX";

  protected String _username = null;
  protected String _password = null;

  /**
   * Create a set of credentials.
   *
   * @param username Username
   * @param password Password
   *
   */
  public Credentials(String username, String password) {
    _username = username;
    _password = password;
  }

  /**
   * Create a set of credentials for the default username ,
   * {@link Credentials#DEFAULT_USER}.
   *
   * @param password Password
   *
   * @see Credentials#DEFAULT_USER
   */
  public Credentials(String password) {
    // The username defaults to "root".
    this(DEFAULT_USER, password);
  }

  /**
   *
   * Set the Platform user name.
   * @param username  User name for given Platform.
   */
  public void setUsername(String username) {
    _username = username;
  }

  /**
   * Return the Platform user name.
   *
   * @return Platform user name
   */
  public String getUsername() {
    return _username;
  }

  /**
   * Set the Platform password. This method does not display the
   * previously set password.
   *
   * @param password Platform password
   */
  public void setPassword(String password) {
    _password = password;
  }

  /**
   * Return the Platform password (cleartext).
   *
   * @return the Platform password
   */
  public String getPassword() {
    return _password;
  }

  /**
   * Whether both values are not set - <b>this is not the same as checking
   * the validity</b>.
   *
   * @return whether empty
   */
  public boolean isNull() {
    // True only when both fields are null; empty strings count as set.
    return _username == null && _password == null;
  }

  /**
   * Return a safe string representation.
   *
   * @see #toString(boolean)
   */
  public String toString() {
    // The password is masked by default so that logging an object does not expose it.
    return toString(false);
  }

  /**
   * Return a string representation of this object.
   *
   * @param showPassword Whether or not the password should be displayed in
   * plain text or not.
   *
   * @return String representation of credentials
   *
   * @see #HIDDEN_PASSWORD
   */
  public String toString(boolean showPassword) {
    StringBuffer sb = new StringBuffer();
    sb.append("[ ");
    sb.append("Credentials name=" + getUsername());
    sb.append(",");
    if (showPassword) {
      sb.append("password=" + getPassword());
    }
    else {
      sb.append("password=" + HIDDEN_PASSWORD);
    }
    sb.append(" ]");
    return sb.toString();
  }
}
