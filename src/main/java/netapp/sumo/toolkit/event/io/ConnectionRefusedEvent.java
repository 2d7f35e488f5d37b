/*
 * Error-priority user log event for a connection the server refused, pairing the caught exception
 * with fixed text that explains the cause and suggests restarting the server or fixing the
 * client's port.
 */
package netapp.sumo.toolkit.event.io;

import netapp.sumo.toolkit.event.PriorityEvent;
import netapp.sumo.toolkit.event.UserLogEvent;

public class ConnectionRefusedEvent extends UserLogEvent
{
	public ConnectionRefusedEvent(Exception ex)
	{
		super(PriorityEvent.PRI_ERROR, "Connection refused by server", ex);
	}

	public String getDescription()
	{
		return "The server refused a connection request from the client. " +
			"This typically means that the server did not have a TCP listener on the port requested by the client.";
	}

	public String getCorrectiveAction()
	{
		return "Restart the server process on the server host, or change the client configuration so that it makes requests on the correct port number.";
	}
}
