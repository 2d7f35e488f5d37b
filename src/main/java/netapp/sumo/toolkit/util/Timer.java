/*
 * Measures wall-clock milliseconds through three states: reset, started and stopped. start()
 * stamps the start time and stop() stamps the stop time. getElapsedTime() picks its formula from
 * the current state, so the reading is zero when reset, live while started and frozen once
 * stopped. Every state change goes through setState, which rejects unknown values. format and
 * toString render a reading as seconds with three millisecond digits, and main prints readings
 * across a fixed call sequence.
 */
package netapp.sumo.toolkit.util;

public class Timer {

	private static final int STATE_RESET = 0;
	private static final int STATE_STARTED = 1;
	private static final int STATE_STOPPED = 2;

	private long _start;
	private long _stop;
	
	private int _state;

	/**
	 * Starts in the reset state, so the elapsed time reads zero until start() is called.
	 */
	public Timer() {
		reset();
	}

	private void setState(int state) {

		switch (state) {
			case STATE_RESET:
			case STATE_STARTED:
			case STATE_STOPPED:
				_state = state;
			break;
			
			default:
				throw new IllegalArgumentException("unknown Timer state: " + state);
		}
	}
	
	public void start() {
		// Calling start() again while started moves the start stamp forward, which restarts the
		// measurement rather than adding to it.
		_start = System.currentTimeMillis();
		setState(STATE_STARTED);
	}

	public void stop() {
		_stop = System.currentTimeMillis();
		
		// Stopping without a start would otherwise subtract a stale or zero start stamp; copying
		// the stop stamp makes the elapsed time exactly 0.
		if (_state == STATE_RESET) {
			// Corner case: simulate 0 second timer
			_start = _stop;
		}
		
		setState(STATE_STOPPED);
	}

	public void reset() {
		// The old stamps are kept, but getElapsedTime ignores them while reset.
		setState(STATE_RESET);
	}

	/**
	 * @return elapsed time in milliseconds
	 */
	public long getElapsedTime() {
		switch (_state) {
			case STATE_RESET:
				return 0;
			case STATE_STARTED:
				return (System.currentTimeMillis() - _start);
			case STATE_STOPPED:
				return (_stop - _start);
			default:
				throw new IllegalArgumentException("unknown Timer state: " + _state);
		}
	}

	public String format(long n) {
		// Example: 12045 gives msecs 45 and secs 12, so padding 45 to 045 yields 12.045s; likewise
		// 7 yields 0.007s.
		long msecs = n % 1000;
		long secs = n / 1000;
		
		String mString = Long.toString(msecs);
		
		if (msecs < 10) {
			mString = "00" + mString;
		}
		else if (msecs < 100) {
			mString = "0" + mString;
		}
		
		return Long.toString(secs) + "." + mString + "s";
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("[ ");

		sb.append("Timer ");
		sb.append("elapsed=");
		sb.append(format(getElapsedTime()));
		
		sb.append(" ]");

		return sb.toString();
	}


///////////////////////////////////////////////////////////////////////////////////////////////////
// Command line tests
///////////////////////////////////////////////////////////////////////////////////////////////////

	public static void main(String[] argv) {
		
		Timer timer = new Timer();
		// With no start() yet, these first readings print 0.000s. Later stop() calls freeze the
		// reading, and stop() after reset() shows the zero-time corner case.
		try { Thread.sleep(500); } catch (Exception e) { }
		System.out.println("After  500ms:    " + timer);
		try { Thread.sleep(500); } catch (Exception e) { }
		System.out.println("After  500ms:    " + timer);

		System.out.println("calling start()");timer.start();
		try { Thread.sleep(500); } catch (Exception e) { }
		System.out.println("After  500ms:    " + timer);
		try { Thread.sleep(500); } catch (Exception e) { }
		System.out.println("After  500ms:    " + timer);

		System.out.println("calling stop()");timer.stop();
		try { Thread.sleep(500); } catch (Exception e) { }
		System.out.println("After  500ms:    " + timer);
		try { Thread.sleep(500); } catch (Exception e) { }
		System.out.println("After  500ms:    " + timer);
		
		System.out.println("calling start()");timer.start();
		try { Thread.sleep(500); } catch (Exception e) { }
		System.out.println("After  500ms:    " + timer);
		try { Thread.sleep(500); } catch (Exception e) { }
		System.out.println("After  500ms:    " + timer);

		System.out.println("calling reset()");timer.reset();
		try { Thread.sleep(500); } catch (Exception e) { }
		System.out.println("After  500ms:    " + timer);
		try { Thread.sleep(500); } catch (Exception e) { }
		System.out.println("After  500ms:    " + timer);

		System.out.println("calling stop()");timer.stop();
		try { Thread.sleep(500); } catch (Exception e) { }
		System.out.println("After  500ms:    " + timer);
		try { Thread.sleep(500); } catch (Exception e) { }
		System.out.println("After  500ms:    " + timer);

		System.out.println("calling start()");timer.start();
		try { Thread.sleep(500); } catch (Exception e) { }
		System.out.println("After  500ms:    " + timer);
		try { Thread.sleep(500); } catch (Exception e) { }
		System.out.println("After  500ms:    " + timer);

		System.out.println("calling stop()");timer.stop();
		try { Thread.sleep(500); } catch (Exception e) { }
		System.out.println("After  500ms:    " + timer);
		try { Thread.sleep(500); } catch (Exception e) { }
		System.out.println("After  500ms:    " + timer);
	}

}
