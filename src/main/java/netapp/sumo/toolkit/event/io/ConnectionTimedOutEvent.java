/*
 * Error-priority user log event for a connect attempt that timed out, pairing the caught exception
 * with fixed text that lists three likely causes and a remedy.
 */
package netapp.sumo.toolkit.event.io;

import netapp.sumo.toolkit.event.PriorityEvent;
import netapp.sumo.toolkit.event.UserLogEvent;

public class ConnectionTimedOutEvent extends UserLogEvent
{
	public ConnectionTimedOutEvent(Exception ex)
	{
		super(PriorityEvent.PRI_ERROR, "Connection with server timed out", ex);
	}

	public String getDescription()
	{
		StringBuffer buffer = new StringBuffer();
		// Each cause is numbered on its own line and the text ends with a newline, so it reads as
		// multi-line text.
		buffer.append("An attempt by the client to connect to the server timed out.  " +
			"This typically means one of \n1) The server machine is down (or rebooting)\n" +
			"2) The server name/IP address does not map to a live host\n" +
			"3) The server is too busy to service requests\n");
		return buffer.toString();
	}

	public String getCorrectiveAction()
	{
		return "Make sure that the name/IP address specified for the server is correct, " +
		"and that the server is available for requests.";
	}
}
