package netapp.sumo.toolkit.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

/**
 * Similar to Result, but maintains multiple results sets.
 */
public class ResultSet {

  private Object _data;

  private ArrayList _results = new ArrayList();

  /**
   * Create a ResultSet, which is composed of Result objects.
   */
  public ResultSet() {
  }

  /**
   * Create a ResultSet with at least one Result object.
   *
   * @param result the first result to include
   */
  public ResultSet(Result result) {
    add(result);
  }

  /**
   * Append to the set.
   *
   * @param result Result to append to the set.
   */
  public void add(Result result) {
    _results.add(result);
  }

  /**
   * Iterate over the set of Result objects.
   *
   * @return Iterator of Result objects
   */
  public Iterator iterator() {
    return _results.iterator();
  }

  /**
   * Returns <code>true</code> if all Result objects are ok. <b>Returns true
   * if
   * empty set</b>
   * .
   *
   * @return <code>true</code> if every result in this set returns ok
   */
  public boolean isCompletelySuccessful() {
    // An empty set counts as successful.
    Iterator values = iterator();
    Result r;

    while (values.hasNext()) {
      r = (Result)values.next();
      if (!r.isOk()) {
        return false;
      }
    }

    return true;
  }

  /**
   * Get size of result data set.
   *
   * @return size of the set
   */
  public int size() {
    return _results.size();
  }

  /**
   * Return data object set by user.
   *
   * @return Object set by the calling program.
   */
  public Object getData() {
    return _data;
  }

  /**
   * Set an object into this ResultSet. This can be anything.
   *
   * @param data Object to set into this ResultSet.
   */
  public void setData(Object data) {
    _data = data;
  }

  /**
   * Return an extracted list of the Exceptions. If a Result doesn't have an
   * exception, then it is skipped over (i.e. the size of the set will
   * probably not match the size of the Vector).
   *
   * @return     A new Vector holding the Exceptions.
   */
  public Vector getErrors() {
    Vector errors = new Vector();
    Result r;

    Iterator values = iterator();
    while (values.hasNext()) {
      r = (Result)values.next();
      if (r.hasException()) {
        // Only Results that hold an exception add one, so the Vector may be shorter than the set.
        errors.addElement(r.getException());
      }
    }
    return errors;
  }

  /**
   * Return all of the Result messages appended together.
   *
   * @return  a String with the messages in this result set
   */
  public String getMessages() {
    StringBuffer sb = new StringBuffer();
    Result r;

    Iterator values = iterator();
    while (values.hasNext()) {
      r = (Result)values.next();
      // Messages are run together with no separator, both within and between Results.
      sb.append(r.getMessage());
    }

    return sb.toString();
  }

  /**
   * Return a representation of the ResultSet for debugging and printing.
   *
   * @return  a String with information about the Exceptions stored here
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();

    sb.append("[ResultSet ");
    sb.append("success=");
    sb.append(isCompletelySuccessful());

    Iterator values = iterator();
    while (values.hasNext()) {
      Result r = (Result)values.next();
      if (r.hasException()) {
        sb.append("exception='");
        sb.append(r.getException());
        sb.append("'");
      }
    }
    sb.append(" ]");
    return sb.toString();
  }

  /**
   * Test method. For demo, creates a result.
   *
   * @param argv the command line arguments
   */
  public static void main(String[] argv) {

    ResultSet mResult = new ResultSet();

    System.out.println(mResult);

    Result r = new Result();
    mResult.add(r);
    r.addMessage("I'm trying");
    r.addException(new ApiException("MyServer", new Exception("ooops ...")));
    System.out.println(mResult);

  }
}
