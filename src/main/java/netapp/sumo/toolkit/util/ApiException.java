package netapp.sumo.toolkit.util;

public class ApiException extends Exception {

  private String _serverName;
  private Exception _exception;

  public ApiException(String serverName, Exception exception) {
    // Takes the message of the wrapped exception and keeps it for getException, not as the
    // cause; a null exception throws here.
    super(exception.getMessage());
    _serverName = serverName;
    _exception = exception;
  }

  public String getServerName() {
    return _serverName;
  }

  public Exception getException() {
    return _exception;
  }
}
