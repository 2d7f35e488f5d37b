/*
 * Checks that a second launch on a port the first launcher holds hands over to the first launcher,
 * whose reLaunchAction then runs. The test starts a child JVM with the same class path; its main
 * builds a MutexLauncher on that port and must exit with status 0 within 30 seconds.
 */
package netapp.sumo.toolkit.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class MutexLauncherTest {

    static class Action implements LaunchAction {
        /**
         * Counted down once by reLaunchAction so the test can wait for the hand-over.
         */
        final CountDownLatch _relaunched = new CountDownLatch(1);

        public void reLaunchAction() {
            _relaunched.countDown();
        }

        public void onContactFailed() {
        }

        public void onReLaunchFailed() {
        }
    }

    /** The second launch: it finds the port taken, contacts the first and exits. */
    public static void main(String[] args) {
        new MutexLauncher(new Action(), Integer.parseInt(args[0]));
    }

    @Test
    void aSecondLaunchHandsOverToTheFirst() throws Exception {
        int port;
        // Binding port 0 yields a free port number; the socket is closed again so the launcher can
        // bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Action first = new Action();
        new MutexLauncher(first, port);

        Process second = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
            "-cp", System.getProperty("java.class.path"), MutexLauncherTest.class.getName(), String.valueOf(port))
            .inheritIO().start();
        assertTrue(second.waitFor(30, TimeUnit.SECONDS));
        assertEquals(0, second.exitValue());
        // The relaunch is awaited separately, for up to 10 seconds, after the child has exited.
        assertTrue(first._relaunched.await(10, TimeUnit.SECONDS));
    }
}
