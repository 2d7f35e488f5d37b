package netapp.sumo.toolkit.event;

import java.io.FileNotFoundException;

import netapp.sumo.toolkit.SumoApp;
import netapp.sumo.toolkit.util.Settings;

/**
 * SumoLog: logging facility, derived from SumoDistributor
 *
 * Right now, we log any Event to a single log file.  Listeners are
 *   added by:
 * SumoLog.addEventListener(myListener);
 * myListener.receiveEvent(Event) will be called.
 *
 **/
public class SumoLog extends SumoDistributor {

  /**
   * Both names are computed from SumoApp at class load.
   */
  private static final String LOG_FILE_NAME =
    SumoApp.getCurrentApp().getShortProductName() + ".log";

  private static String logFilePath = 
    SumoApp.getCurrentApp().getInstallDir() + 
    SumoApp.getCurrentApp().getSeparator() + 
    LOG_FILE_NAME;

  // TODO: This should be by class or somesuch.
  static SumoLog _sumoLog = new SumoLog();

  /**
   * Runs during static init after logFilePath is set, since _sumoLog is declared after it.
   */
  private SumoLog() {
    if (SumoApp.getCurrentApp().logToConsole()) {
      addConsoleListener(this);
    }
  }

  public static void addEventListener(EventListener listener) {
    _sumoLog.addListener(listener);
  }

  private void addConsoleListener(SumoLog sumoLog) {
    sumoLog.addListener(new ConsoleLogListener());
  }

  /**
   * Reads the path at call time, so setLogFilePath must come first for the new path to be used.
   */
  public static void addEventListeners() {
    // Add the standard listener here.
    // Default is just to write to a file.
    String fileName = getLogFilePath();
    try {
      _sumoLog.addListener(new FileListener(fileName));
      logDebug("added listener to " + fileName);
    } catch (FileNotFoundException fnf) {
      // No file listener was added, so this error reaches only listeners already registered, such
      // as the console one.
      logError("could not log to " + fileName);
      logException(fnf);
    }
  }

  /**
   * Set the debug level, specified by PriorityEvent
   **/
  public static void setDebugLevel(int debugLevel) {
    // Writes through a new Settings and commit(); getDebugLevel reads Settings.getDefault() and
    // passes PRI_INFO to it.
    Settings settings = new Settings();
    settings.setDebugLevel(debugLevel);
    settings.commit();
  }

  public static int getDebugLevel() {
    return Settings.getDefault().getDebugLevel(PriorityEvent.PRI_INFO);
  }

  public static String getLogFilePath() {
    return logFilePath;
  }

  /**
   * Only getLogFilePath reads this, so it affects addEventListeners calls made afterwards.
   */
  public static void setLogFilePath(String logFilePath) {
    SumoLog.logFilePath = logFilePath;
  }

  /**
   * Log an event.  Used by applications to indicate that something has
   * happened.
   * 
   * @param event the Event we're logging
   **/
  public static void log(LogEvent event) {
    // Synchronous: returns only after every listener has handled the event or been dropped.
    _sumoLog.fireEvent(event);
  }

  /**
   * Create a debugging-related Event.
   * @param message The Event text.
   **/
  public static void logDebug(String message) {
    log(PriorityEvent.PRI_DEBUG, message);
  }

  /**
   * Create an information-related Event.
   * @param message The Event text.
   **/
  public static void logInfo(String message) {
    log(PriorityEvent.PRI_INFO, message);
  }

  /**
   * Create a notice-related Event.
   * @param message The Event text.
   **/
  public static void logNotice(String message) {
    log(PriorityEvent.PRI_NOTICE, message);
  }

  /**
   * Log a warning.
   * @param message The Event text.
   **/
  public static void logWarning(String message) {
    log(PriorityEvent.PRI_WARNING, message);
  }

  /**
   * Log a Throwable.
   **/
  public static void logError(Throwable throwable) {
    logException(PriorityEvent.PRI_ERROR, throwable);
  }

  /**
   * Create an error-related Event.
   * @param message The Event text.
   **/
  public static void logError(String message) {
    // A plain message is wrapped in an Exception so it logs through the same stack-trace path as a
    // thrown error.
    logError(new Exception(message));
  }

  /**
   * Log a Throwable as critical to the system
   * @param throwable The Throwable to log.
   **/
  public static void logCritical(Throwable throwable) {
    logException(PriorityEvent.PRI_CRITICAL, throwable);
  }

  /**
   * Create a Critical-related Event.
   * @param message The Event text.
   **/
  public static void logCritical(String message) {
    logCritical(new Exception(message));
  }

  /**
   * Log a Throwable at Alert Level
   * @param throwable The Throwable to log.
   **/
  public static void logAlert(Throwable throwable) {
    logException(PriorityEvent.PRI_ALERT, throwable);
  }

  /**
   * Create an Alert-related Event.
   * @param message The Event text.
   **/
  public static void logAlert(String message) {
    logAlert(new Exception(message));
  }

  /**
   * Log a Throwable as an Emergency
   * @param throwable The Throwable to log.
   **/
  public static void logEmergency(Throwable throwable) {
    logException(PriorityEvent.PRI_EMERGENCY, throwable);
  }

  /**
   * Log as an Emergency
   * @param message The Event text.
   **/
  public static void logEmergency(String message) {
    logEmergency(new Exception(message));
  }

  /**
   * Create an event.
   * @param priority The priority, one of the PriorityEvent.PRI_ constants
   * @param message The Event text.
   **/
  public static void log(int priority, String message) {
    LogEvent event = new LogEvent(priority, message);
    log(event);
  }

  /**
   * Create an event based on an exception.
   * @param priority The priority, one of the PriorityEvent.PRI_ constants
   * @param throwable The Throwable causing this error.
   **/
  public static void logException(int priority, Throwable throwable) {
    // The logged text is the stack trace string of the throwable, not only its message.
    log(priority, Event.getStackTraceString(throwable));
  }

  public static void logException(Throwable throwable) {
    logException(PriorityEvent.PRI_ERROR, throwable);
  }

  /**
   * The main routine, intended for testing/unit tests.
   **/
  public static void main(String[] argv) {
    logWarning("this is a warning");
    logError("this is an error");
  }
}
