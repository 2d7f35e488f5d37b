package netapp.sumo.toolkit.event;

/**
 * Passes on only LogEvents at least as severe as the current debug level.
 */
public class ConsoleLogListener extends SimpleListener {

	public void receiveEvent(Event event) {
		// filter out what we do not want to log
		if (!(event instanceof LogEvent))
			return;

		LogEvent logEvent = (LogEvent)event;
		if (!logEvent.isAsSevere(SumoLog.getDebugLevel()))
			return;

		super.receiveEvent(event);
	}
}
