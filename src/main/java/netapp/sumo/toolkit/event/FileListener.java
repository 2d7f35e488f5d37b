/*
 * Writes each received event's text to a file as a CRLF-terminated line, flushed immediately.
 */
package netapp.sumo.toolkit.event;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileListener extends FileOutputStream implements EventListener {

	public FileListener(String fileName) throws FileNotFoundException {
		super(fileName);
	}
	
	public void receiveEvent(Event event) {
		// An IOException is swallowed, so delivery never fails.
		try {
			write(event.toString().getBytes());
			write('\r');
			write('\n');
			flush();
		} catch (IOException ioe) {
			// do nothing
		}
	}
}
