/*
 * Checks small helpers: an SGML encode and decode round trip, a settings key read from the app's
 * settings file, the property event for Result's maximum, byte counts formatted in binary units,
 * tokenizing into an array, and the exception for a missing image.
 */
package netapp.sumo.toolkit.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;

import org.junit.jupiter.api.Test;

import netapp.sumo.toolkit.SumoApp;

class UtilTest {

    @Test
    void sgmlDecodeGivesBackWhatEncodeWasGiven() {
        // The text holds "<" and an accented letter, so the round trip covers more than plain
        // letters.
        String text = "if a<1; then caf\u00e9";
        assertEquals(text, SGML.decode(SGML.encode(text)));
        // The first semicolon closes the numeric reference and the second stays as text.
        assertEquals("A;", SGML.decode("&#65;;"));
    }

    @Test
    void settingsReadTheConfirmRealTimeKeyFromTheFile() throws IOException {
        SumoApp app = SumoApp.getCurrentApp();
        File file = new File(app.getInstallDir(), app.getShortProductName() + ".settings");
        // Overwrites the app's settings file with a single key set to false.
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("gui.perf.confirmRealTime=false\n");
        }
        Settings.load();
        // The file's false wins over the default of true passed to the getter.
        assertFalse(Settings.getDefault().getConfirmRealTime(true));
    }

    @Test
    void settingTheMaximumTellsTheMaximumsListeners() {
        Result result = new Result();
        List<String> heard = new ArrayList<>();
        result.addPropertyChangeListener(e -> heard.add(e.getPropertyName() + " " + e.getNewValue()));
        result.setMaximumValue(100);
        // Exactly one event is heard, named MAXIMUM_VALUE_PROPERTY and carrying the new value 100.
        assertEquals(List.of(Result.MAXIMUM_VALUE_PROPERTY + " 100"), heard);
    }

    @Test
    void aByteCountReadsInBinaryUnits() {
        // 3 << 29 is 1610612736 bytes, 1.5 times 1024 cubed. 10235 / 1024 is about 9.995 and
        // 102350 / 1024 about 99.95, and these round to 10 and 100. 12641 / 1024 is about 12.34
        // and keeps one decimal, while whole results such as 2048 / 1024 drop it.
        assertEquals("1.5 GB", Unit.format(String.valueOf(3L << 29), "B", true));
        assertEquals("10 KB", Unit.format("10235", "B", true));
        assertEquals("100 KB", Unit.format("102350", "B", true));
        assertEquals("10 MB", Unit.format("10485000", "B", true));
        assertEquals("1.5 KB", Unit.format("1536", "B", true));
        assertEquals("12.3 KB", Unit.format("12641", "B", true));
        assertEquals("150 KB", Unit.format("153600", "B", true));
        assertEquals("2 KB", Unit.format("2048", "B", true));
        Unit unit = new Unit(2048L, "B");
        // Formats once before setValue, so the next assertion shows that toString follows the
        // later value.
        unit.toString();
        unit.setValue(3L << 29);
        assertEquals("1.5 GB", unit.toString());
    }

    @Test
    void tokensComeAsAStringArray() {
        // The result is cast to String[], so the array must be created as one and not as Object[].
        String[] tokens = (String[]) FileUtil.tokenizeToArray("open -a url", " ");
        assertArrayEquals(new String[] {"open", "-a", "url"}, tokens);
    }

    @Test
    void aMissingImageIsAMissingResource() {
        // loadImage must throw MissingResourceException for this name.
        assertThrows(MissingResourceException.class, () -> SumoResource.loadImage(UtilTest.class, "none.png"));
    }
}
