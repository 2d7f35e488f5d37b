/*
 * Priority event carrying a text message, identified by the current app's short product name and
 * able to sort by message.
 */
package netapp.sumo.toolkit.event;

import netapp.sumo.toolkit.SumoApp;

public class LogEvent extends PriorityEvent {
	public static final int SORT_METHOD_MESSAGE = 200;

	private String _message;

	protected LogEvent() {
	}

	public LogEvent(int priority, String message) {
		super(priority);
		_message = message;
	}

	public LogEvent(String message) {
		_message = message;
	}

	public String getID() {
		return SumoApp.getCurrentApp().getShortProductName();
	}

	public String getMessage() {
		return _message;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(getDate());
		sb.append(" [");
		sb.append(getID());
		sb.append(":");
		sb.append(getPriorityString());
		sb.append("]: ");
		sb.append(getMessage());

		return sb.toString();
	}

	/**
	 * Accepts SORT_METHOD_MESSAGE here and defers other values to Event, which rejects unknown
	 * ones.
	 */
	public void setSortMethod(int sortMethod) {
		switch (sortMethod) {
		case SORT_METHOD_MESSAGE:
			_sortMethod = sortMethod;
			break;

		default:
			super.setSortMethod(sortMethod);
		}
	}

	/**
	 * Both events must be LogEvents. Message order is case-sensitive with a hash-code tie-break,
	 * and the other sort methods fall through to Event.
	 */
	protected int compareAbsolute(Event e1, Event e2) {
		LogEvent log1 = (LogEvent)e1;
		LogEvent log2 = (LogEvent)e2;

		switch (_sortMethod) {
		case SORT_METHOD_MESSAGE:
			int idDiff = log1.getMessage().compareTo(log2.getMessage());

			if (idDiff != 0)
				return idDiff;

			return e1.hashCode() - e2.hashCode();

		default:
			return super.compareAbsolute(e1, e2);
		}
	}
}
