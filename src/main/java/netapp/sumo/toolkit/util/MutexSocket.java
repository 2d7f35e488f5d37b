package netapp.sumo.toolkit.util;

import java.net.ServerSocket;

/**
 * Implementation of a Socket listener that enforces mutual exclusion for the
 * set port number.  Connection attempts wait in a queue.
 */

public class MutexSocket {

  /**
   * The server socket bound to the port.
   */
  private ServerSocket _server;

  /**
   * Create am object by associating a socket with port "portNumber".
   */
  public MutexSocket(int portNumber) throws Exception {
    // Fails if the port is already bound, and this failure is what lets only one copy own the
    // port.
    _server = new ServerSocket(portNumber);
  }

  public ServerSocket getServerSocket() {
    return _server;
  }
}
