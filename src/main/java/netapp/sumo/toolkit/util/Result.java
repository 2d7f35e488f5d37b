package netapp.sumo.toolkit.util;

import com.jgoodies.binding.beans.Model;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Encapsulate the result of any arbitrary operation
 * including messages and exceptions.
 */
public class Result extends Model {

  /**
   * Constant to indicate nothing has happened or completed.
   */
  public static final int NONE = -1;

  /**
   * Constant to indicate something has started and is not complete.
   */
  public static final int STARTED = 0;

  /**
   * Constant to indicate something completed successfully (ok).
   */
  public static final int SUCCEEDED = -2;

  /**
   * Constant to indicate something failed (failed).
   */
  public static final int FAILED = -3;

  public static final String PROGRESS_PROPERTY = "progressValue";

  public static final String MESSAGE_PROPERTY = "messageValue";

  public static final String EXCEPTION_PROPERTY = "exceptionValue";

  public static final String MAXIMUM_VALUE_PROPERTY = "maximumValue";

  /*
   * Private current status field
   */
  private int _status = NONE;

  /**
   * Internal field to track the maximum for the range of status values. If
   * zero, the range is undefined. If non-zero, this gets set when status is
   * set to the appropriate values. The goal is to keep _status between
   * STARTED and _maximumStatus in a typical lifecycle.
   */
  private int _maximumStatus = 0;

  /*
   * A list of messages that we save, holding Strings in them.
   */
  private ArrayList _messages = new ArrayList();

  /*
   *  Private Exception field, set as needed.
   */
  private Exception _exception;

  /**
   * Create a Result object. The status will be <code>NONE</code>.
   *
   */
  public Result() {
    this(NONE);
  }

  /**
   * Create a Result object.
   *
   * @param  status Integer constant. This may be any value.
   */
  public Result(int status) {
    setStatus(status);
  }

  /**
   * Create a Result object. The status will be one of <code>SUCCEEDED</code>
   * (if <code>isOk</code>)
   * or else <code>FAILED</code>.
   *
   * @param   isOk  Indicates the success of something. If <code>true</code>,
   * then the status will be set as though {@link #setOk}. If <code>false</code>,
   * then the status will be set as though {@link #setFailed}.
   */
  public Result(boolean isOk) {
    this(isOk ? SUCCEEDED : FAILED);
  }

  /**
   * Create a Result.
   *
   * @param   isOk  if isOk is true, then we're doing an ok Result.
   * @param   message  A message to save in this Result
   */
  public Result(boolean isOk, String message) {
    this(isOk);
    addMessage(message);
  }

  /**
   * String append method, just a convenience.
   *
   * @param   message  A message to append to the list of messages in this
   * Result
   */
  public void append(String message) {
    addMessage(message);
  }

  /**
   * StringBuffer append method, just a convenience.
   *
   * @param   message  A message, in a StringBuffer, to append to the list of
   * messages in this Result
   */
  public void append(StringBuffer message) {
    addMessage(message);
  }

  /**
   * Set the Result Message attribute to a String.
   *
   * @param   message  A message String to add to the list of messages in this
   * Result
   */
  public void addMessage(String message) {
    _messages.add(message);
    // Null old and new values make every message change reach listeners, since equal non-null
    // values would be dropped.
    firePropertyChange(MESSAGE_PROPERTY, null, null);
  }

  /**
   * Set the Result Message attribute to a StringBuffer. Converts the
   * StringBuffer to a String by calling <code>toString()</code> on it.
   *
   * @param   message  the message, in a StringBuffer, to add to the list of
   * messages in this Result
   */
  public void addMessage(StringBuffer message) {
    _messages.add(message.toString());
    firePropertyChange(MESSAGE_PROPERTY, null, null);
  }

  /**
   * Return this Result messages in an iterator.
   *
   * @return    an iterator over all the messages in this result. If there are
   * none, then it will be an empty iterator.
   */
  public Iterator getMessages() {
    return _messages.iterator();
  }

  /**
   * Return this Result message (a StringBuffer). Allocates a StringBuffer and
   * appends all the messages in the list, all on one line.
   *
   * @return the messages in this result, as a StringBuffer
   */
  public StringBuffer getMessage() {
    return getMessage("");
  }
  /**
   * Return this Result message (a StringBuffer). Allocates a StringBuffer and
   * appends all the messages in the list, all on one line.
   * 
   * @param separator used to delimit the message strings.
   *
   * @return the messages in this result, as a StringBuffer
   */
  public StringBuffer getMessage(String separator) {
    StringBuffer sb = new StringBuffer();
    Iterator messageI = getMessages();
    // The separator goes only between messages, e.g. ["a","b"] with ", " gives "a, b".
    String sep = ""; // first time no separator.
    while (messageI.hasNext()) {
      sb.append(sep);
      sb.append((String)messageI.next());
      sep = separator; // second time forward use separator.
    }
    return sb;
  }

  /**
   * Returns whether this Result contains a message (or not).
   *
   * @return <code>true</code> if there is a message (or multiple) in this
   * Result
   */
  public boolean hasMessage() {
    return _messages.size() != 0;
  }

  /**
   * Clear the message list.
   */
  public void clearMessage() {
    _messages.clear();
    firePropertyChange(MESSAGE_PROPERTY, null, null);
  }

  /**
   * Returns whether the Result has an Exception.
   *
   * @return <code>true</code> if this Result has an Exception
   */
  public boolean hasException() {
    return null != _exception;
  }

  /**
   * Return the Exception set in this Result.
   *
   * @return the Exception, or null if there is none
   */
  public Exception getException() {
    return _exception;
  }

  /**
   * Set or add an exception.
   *
   * @param e the Exception to store in the Result. Only the most recent is
   * kept, prior ones are discarded.
   */
  public void addException(Exception e) {
    _exception = e;
    // Storing an exception always marks the Result FAILED, replacing any earlier status or
    // progress.
    setStatus(FAILED);
    firePropertyChange(EXCEPTION_PROPERTY, null, e);
  }

  /**
   * Set the status of the object.
   * 
   * @param status Status as described by one of the
   * <code>NONE, STARTED, SUCCEEDED, FAILED</code> constants.
   */
  public void setStatus(int status) {
    int oldStatus = _status;
    // Assertion. If the status is an arbitrary positive number,
    // then the value has to be less than the max.
    if ((status > STARTED) && (status > getMaximumValue())) {
      throw new IllegalArgumentException("Result status value ("
          + status + ") must be less than the maximum ("
          + getMaximumValue() + ").");
    }
    _status = status;
    // Progress listeners get both the old and the new value; the maximum has a property of its
    // own.
    firePropertyChange(PROGRESS_PROPERTY, oldStatus, status);
  }

  /**
   * Get the status setting.
   *
   * @return int Integer indicating the current status.
   */
  public int getStatus() {
    return _status;
  }

  /**
   * Set the Result to indicate a failure. Equivalent to calling
   * <code>setStatus(Result.FAILED)</code>.
   */
  public void setFailed() {
    setStatus(FAILED);
  }

  /**
   * Set the Result to indicate success. Equivalent to calling
   * <code>setStatus(Result.SUCCEEDED)</code>.
   */
  public void setOk() {
    setStatus(SUCCEEDED);
  }

  public void start() {
    setStatus(STARTED);
  }

  /**
   * Return whether the status indicates success.
   *
   * @see #setOk
   * @return true if status is SUCCEEDED
   */
  public boolean isOk() {
    return _status == SUCCEEDED;
  }

  /**
   * Return whether the status indicates failure.
   *
   * @see #setFailed
   * @return true if status is FAILED
   */
  public boolean isFailed() {
    return _status == FAILED;
  }

  /**
   * Return whether the status indicates something has started
   *
   * @see #start
   * @return true if any integer >= STARTED
   */
  public boolean isStarted() {
    // Progress values above STARTED also count as started, while SUCCEEDED and FAILED are
    // negative, so they do not.
    return _status >= STARTED;
  }

  /**
   * Return whether the status indicates something is finished (either in
   * success or failure. This is semantically different from ! isStarted().
   * isStarted()==true only indicates something has started, but might still
   * be running.
   *
   * @return true either SUCCEEDED or FAILED
   */
  public boolean isFinished() {
    return _status == SUCCEEDED || _status == FAILED;
  }

  /**
   * Set the maximum for a range of values this result will contain.
   *
   * @param max maximum value. 0 is no maximum value
   * @see #hasMaximumValue
   */
  public void setMaximumValue(int max) {
    int oldMax = _maximumStatus;
    _maximumStatus = max;
    firePropertyChange(MAXIMUM_VALUE_PROPERTY, oldMax, max);
  }

  /**
   * Return the maximum value.
   *
   * @return maximum status having 0 mean no maximum.
   */
  public int getMaximumValue() {
    return _maximumStatus;
  }

  /**
   * Return if this result has a maximum value.
   *
   * @return true if maximum value is non-zero
   */
  public boolean hasMaximumValue() {
    return 0 != _maximumStatus;
  }

  /**
   * Returns a short String with the status and any exception and/or message.
   *
   * @return The String representation of this result
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(getClass().getName());
    sb.append(": ");
    switch (_status) {
      case SUCCEEDED:
        sb.append("Ok");
        break;
      case STARTED:
        sb.append("Started");
        break;
      case FAILED:
        sb.append("Failed");
        break;
      default:
        // NONE and any positive progress value both print as "Not started".
        sb.append("Not started");
    }
    if (hasMessage()) {
      sb.append(",message=");
      sb.append(getMessage());
    }
    if (hasException()) {
      sb.append(",exception=");
      sb.append(getException());
    }
    sb.append(",status=");
    sb.append(_status);
    sb.append(" ]");
    return sb.toString();
  }

  /**
   * For testing and illustration. Prints various forms of Results to stdout.
   *
   * @param argv The command line arguments
   */
  public static void main(String[] argv) {
    System.out.println(new Result(true));
    System.out.println(new Result(false));
    System.out.println(new Result(true, "some output"));
    System.out.println(new Result(false, "some more output"));
    Result r = new Result();
    r.start();
    System.out.println(r);
    r.addException(new Exception("oops"));
    System.out.println(r);
    r.addMessage("Failed to do the thing");
    System.out.println(r);
    r.setStatus(13); // This should throw the exception
  }
}
