/*
 * Keeps one running copy per port: the constructor binds a server socket and starts a listener
 * thread, or, if either step throws, briefly connects to the copy already bound on loopback and
 * exits the process. In the running copy, the listener accepts each connection and, for loopback
 * clients only, calls the action's reLaunchAction, switching to onReLaunchFailed if that throws.
 */
package netapp.sumo.toolkit.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import netapp.sumo.toolkit.event.SumoLog;

public class MutexLauncher {

  private MutexSocket _mutexSocket;

  private LaunchAction _launchAction;

  public MutexLauncher(LaunchAction action, int port) {
    try {
      // Set before the socket is created so the failure path can still call onContactFailed.
      _launchAction = action;
      _mutexSocket = new MutexSocket(port);
      Thread t = new ListenerThread();
      t.start();
    }
    catch (Exception e) {
      // connect to existing running copy
      contactListener(port);
      System.exit(0);
    }
  }

  private void contactListener(int port) {
    try {
      // The connection itself is the whole signal; nothing is sent over it.
      Socket socket = new Socket(InetAddress.getByName("127.0.0.1"), port);
      socket.close();
    }
    catch (Exception ex) {
      _launchAction.onContactFailed();
    }
  }

  private MutexSocket getSocket() {
    return _mutexSocket;
  }

  private void reLaunch() {
    try {
      _launchAction.reLaunchAction();
    }
    catch (Exception ex) {
      // Something went wrong in the re-launch
      _launchAction.onReLaunchFailed();
    }
  }

  class ListenerThread extends Thread {

    private MutexSocket _socket;

    ListenerThread() {
      _socket = getSocket();
    }

    public void run() {
      // Loops forever; an accept or close error is logged and accepting resumes.
      while (true) {
        SumoLog.logInfo("waiting for MutexLauncher socket connection request");
        Socket socket;
        try {
          socket = _socket.getServerSocket().accept();
          // only local connections trigger a re-launch
          if (socket.getInetAddress().isLoopbackAddress())
            reLaunch();
          socket.close();
        }
        catch (IOException io) {
          SumoLog.logInfo("Exception trying to relaunch application ");
          SumoLog.logException(io);
        }
      }
    }
  }
}
