/*
 * Base class for timestamped events that can order one another. Each event records its creation
 * time in whole seconds, and subclasses supply its ID. The same object also acts as a Comparator
 * whose sort key and direction are set with setSortMethod and setSortMethodReverse. Because it
 * extends Exception, an event carries a stack trace, which can be replaced from another Throwable
 * or rendered as text.
 */
package netapp.sumo.toolkit.event;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.Comparator;
import java.util.Date;

public abstract class Event extends Exception implements Comparator {
	public static final int SORT_METHOD_TIME = 1;
	public static final int SORT_METHOD_ID = 2;

	// in Unix time
	private long _timestamp;
	private int _sortMethod = SORT_METHOD_TIME;
	private boolean _sortMethodReverse = false;
		
	protected Event() {
		// Milliseconds are cut to whole seconds and getDate multiplies back, so 12345678 ms reads
		// as 12345000 ms.
		_timestamp = (System.currentTimeMillis()/1000);
	}

	public abstract String getID();
	
	public long getTimeStamp() {
		return _timestamp;
	}
	
	public Date getDate() {
		return new Date(_timestamp*1000);
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(getDate());
		sb.append(" [");
		sb.append(getID());
		sb.append("]");	

		return sb.toString();
	}

	public void setSortMethodReverse(boolean sortMethodReverse) {
		_sortMethodReverse = sortMethodReverse;
	}

	public void setSortMethod(int sortMethod) {
		switch (sortMethod) {
		case SORT_METHOD_TIME:
		case SORT_METHOD_ID:
			_sortMethod = sortMethod;
			break;
		default:
			throw new IllegalArgumentException("unknown sort method: "+ sortMethod);
		}
	}

	public void setSortMethod(int sortMethod, boolean sortMethodReverse) {
		setSortMethod(sortMethod);
		setSortMethodReverse(sortMethodReverse);
	}

	protected int compareAbsolute(Event e1, Event e2) {
		long diff;
		
		switch (_sortMethod) {
		case SORT_METHOD_TIME:
			diff = e1.getTimeStamp() - e2.getTimeStamp();
			if (diff < 0)
				return -1;
			else if (diff > 0) 
				return 1;
			
			// Events from the same second fall back to hash codes, so they compare equal only when
			// those codes match.
			return e1.hashCode() - e2.hashCode();
	
		case SORT_METHOD_ID:
			int idDiff = e1.getID().compareTo(e2.getID());
			
			if (idDiff != 0)
				return idDiff;
			
			return e1.hashCode() - e2.hashCode();
		
		default:
			throw new IllegalArgumentException("unknown sort method: "+ _sortMethod);	
		}
	}

	public static String getStackTraceString(Throwable t) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintWriter pw = new PrintWriter(out);
		t.printStackTrace(pw);
		pw.flush();
		// Decodes with the platform default charset; without the flush above, buffered text would
		// be lost.
		return new String(out.toByteArray());
	}
	
	public String getStackTraceString() {
		return getStackTraceString(this);
	}
	

	public void setStackTrace(Throwable t) {
		StackTraceElement[] ste = t.getStackTrace();
		setStackTrace(ste);
	}
	
	/**
	 * Uses this instance's sort settings, not those of the two events being compared.
	 */
	public int compare(Object o1, Object o2){
		Event e1 = (Event)o1;
		Event e2 = (Event)o2;
	
		if (_sortMethodReverse)
			return -compareAbsolute(e1, e2);
		
		return compareAbsolute(e1, e2);
	}
}
