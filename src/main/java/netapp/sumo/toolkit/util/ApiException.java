package netapp.sumo.toolkit.util;

public class ApiException extends Exception {

  private String _serverName;

  public ApiException(String serverName, Exception exception) {
    // Keeps only the message of the wrapped exception, not the exception itself as the cause; a
    // null exception throws here.
    super(exception.getMessage());
    _serverName = serverName;
  }

  public String getServerName() {
    return _serverName;
  }

  public Exception getException() {
    // Returns this wrapper, not the exception passed in.
    return this;
  }
}
