/*
 * Turns a client connect failure caused by running out of local TCP ports into an error-priority
 * user log event. The constructor fixes the priority and summary line, and the two getters return
 * fixed help text to show beside the caught exception.
 */
package netapp.sumo.toolkit.event.io;

import netapp.sumo.toolkit.event.PriorityEvent;
import netapp.sumo.toolkit.event.UserLogEvent;

public class AddressInUseEvent extends UserLogEvent
{
	/**
	 * The exception goes to the base event unchanged; nothing from it is read here.
	 */
	public AddressInUseEvent(Exception ex)
	{
		super(PriorityEvent.PRI_ERROR, "Address already in use: connect", ex);
	}

	public String getDescription()
	{
		// Fixed text with line breaks; it does not depend on the exception.
		return "Client ran out of TCP ports. We have seen this happen when dfm server and client are run on same Windows machine (certain versions). " +
			"We have also seen this happen when client tries to open large number of real time views.\n" +
			"It may happen because of following reasons:\n " +
			"Dfm client trying to open large number of connections to the server.\n " +
			"TCP connections from port 5000 above error out on certain versions of Windows.\n " +
			"It takes four minutes for a connection to be released in TCP/IP on certain version of Windows. ";
	}

	public String getCorrectiveAction()
	{
		return "Try to avoid running dfm server and client on the same windows machine. In case, you decide to run " +
			"dfm server and client on same windows machine, try  to tweak windows registry to enable port connections above 5000 and " +
			"reduce connection release period from 4 minutes. See Microsoft Knowledge Base article 196271 for more information.\n" +
			"Also, try to avoid opening large number of real time views on a Dfm client. ";
	}
}
