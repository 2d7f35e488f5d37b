/*
 * Error-priority user log event for a connection the server reset during a request, pairing the
 * caught exception with fixed cause and remedy text.
 */
package netapp.sumo.toolkit.event.io;

import netapp.sumo.toolkit.event.PriorityEvent;
import netapp.sumo.toolkit.event.UserLogEvent;

public class ConnectionResetEvent extends UserLogEvent
{
	public ConnectionResetEvent(Exception ex)
	{
		super(PriorityEvent.PRI_ERROR, "Connection with server reset", ex);
	}

	public String getDescription()
	{
		// The buffer only ever holds one constant, so the result always ends with a newline.
		StringBuffer buffer = new StringBuffer();
		buffer.append("A connection from the client to the server reset.  " +
			"This means the server closed the connection during the request.\n");
		return buffer.toString();
	}

	public String getCorrectiveAction()
	{
		return "Make sure that the server is up and running.";
	}
}
