/*
 * Checks that validatePort returns a port string as an int and rejects a number above 65535 and a
 * non-number with one message.
 */
package netapp.sumo.toolkit.validate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class HostTest {

    @Test
    void validatePortAcceptsAPortAndRejectsOthersWithItsMessage() throws ValidationException {
        assertEquals(8080, Host.validatePort("8080"));
        // 70000 is out of range and "x" is not a number, yet both must give the same message.
        for (String port : new String[] {"70000", "x"}) {
            ValidationException e = assertThrows(ValidationException.class, () -> Host.validatePort(port));
            assertEquals("The host port must be a number between 0 and 65535.", e.getMessage());
        }
    }
}
