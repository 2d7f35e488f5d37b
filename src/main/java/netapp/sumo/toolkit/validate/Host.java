/*
 * Checks connection settings: a port string is parsed and range-checked, and a host must resolve.
 */
package netapp.sumo.toolkit.validate;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class Host {

    public static int validatePort(String port) throws ValidationException {
        final String errMessage = "The host port must be a number between 0 and 65535.";
        try {
            // Text like "80a" throws NumberFormatException and gets the same message as an
            // out-of-range "70000".
            int portI = Integer.parseInt(port);
            if (portI < 0 || portI > 65535) {
				throw new ValidationException(errMessage);        	
        	}
        	return portI;
        }
        catch (NumberFormatException nfe) {
            throw new ValidationException(errMessage);        
        }

    }

    public static void validateHost(String host) throws UnknownHostException {
        try {
            // The resolved address is discarded; only whether the lookup succeeds matters.
            InetAddress.getByName(host);            
        }        
        catch (UnknownHostException uhe) {
            // Rethrows with the host name included for display.
            throw new UnknownHostException("The host '" + host + "' is unknown (could not be resolved).");
        }
    }

}
