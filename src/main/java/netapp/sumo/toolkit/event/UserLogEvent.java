package netapp.sumo.toolkit.event;

public class UserLogEvent extends LogEvent {

	public static final String NOT_SPECIFIED = "(None specified)";

	/**
	 * null means no details; getDetails then returns only the stack trace string.
	 */
	String _details = null;

	protected UserLogEvent() {
		super();
	}

	/**
	 * Do not use this way. Use methods in SumoLog
	 */
	protected UserLogEvent(int priority, String message) {
		super(priority, message);
	}

	protected UserLogEvent(int priority, String message, Throwable t) {
		super(priority, message);
		setStackTrace(t);
	}

	/**
	 * @return general description of this event
	 */
	public String getDescription() {
		// Subclasses override this to supply text; the base returns NOT_SPECIFIED.
		return NOT_SPECIFIED;
	}

	/**
	 * @return suggested steps to resolve this event
	 */
	public String getCorrectiveAction() {
		return NOT_SPECIFIED;
	}

	public void setDetails(String details) {
		_details = details;
	}

	/**
	 * Why is this not just getStackTraceString()? Clear up for where calls to
	 * getStackTraceString() are appropriate, and then merge back to
	 * getStackTraceString().
	 */
	public String getDetails() {
		StringBuffer sb = new StringBuffer();
		// When present, details come first, followed by a blank line and then the trace.
		if (_details != null) {
			sb.append(_details);
			sb.append("\n");
			sb.append("\n");
		}
		sb.append(getStackTraceString());
		return sb.toString();
	}

}
