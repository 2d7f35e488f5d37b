/*
 * Checks that SumoLog prints to standard output only events at or above the debug level, while a
 * FileListener added to it writes all of them. A ConnectionRefusedEvent is written with its own
 * text rather than the bare exception message.
 */
package netapp.sumo.toolkit.event;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.ConnectException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import netapp.sumo.toolkit.event.io.ConnectionRefusedEvent;

class SumoLogTest {

    @Test
    void theConsoleGetsEventsAtTheDebugLevelAndTheFileGetsThemAll() throws IOException {
        File file = File.createTempFile("sumo", ".log");
        file.deleteOnExit();
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Sends standard output into a buffer, flushing on each write, so the test can read what
        // the console listener printed.
        System.setOut(new PrintStream(printed, true));
        try {
            // With the level at warning, the info message should not reach the console but the
            // warning should.
            SumoLog.setDebugLevel(PriorityEvent.PRI_WARNING);
            SumoLog.addEventListener(new FileListener(file.getPath()));
            SumoLog.logInfo("disk check started");
            SumoLog.logWarning("disk almost full");
            SumoLog.log(new ConnectionRefusedEvent(new ConnectException("Connection refused")));
        } finally {
            // Puts the real standard output back even when logging throws, so later tests still
            // print.
            System.setOut(console);
        }

        assertFalse(printed.toString().contains("disk check started"));
        assertTrue(printed.toString().contains("disk almost full"));
        String written = new String(Files.readAllBytes(file.toPath()));
        assertTrue(written.contains("disk check started") && written.contains("disk almost full"));
        // The file is expected to hold the event's own wording, which differs from the exception's
        // message. The written text is passed as the failure message.
        assertTrue(written.contains("Connection refused by server"), written);
    }
}
