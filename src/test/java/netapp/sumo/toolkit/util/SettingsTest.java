/*
 * Checks that committed settings land in a properties file in the current app's install directory,
 * named after its short product name, and come back after load. Also checks that the vendor name
 * is read from a vendor.properties file in the same directory.
 */
package netapp.sumo.toolkit.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

import org.junit.jupiter.api.Test;

import netapp.sumo.toolkit.SumoApp;

class SettingsTest {

    @Test
    void settingsGoToTheAppsFileAndComeBackAfterLoad() throws IOException {
        Settings settings = new Settings();
        settings.setDFMServerName("dfm.example");
        settings.setPort(8443);
        settings.commit();

        SumoApp app = SumoApp.getCurrentApp();
        File file = new File(app.getInstallDir(), app.getShortProductName() + ".settings");
        Properties written = new Properties();
        try (FileReader reader = new FileReader(file)) {
            written.load(reader);
        }
        // Only the values are checked, so the assertion does not depend on the key names in the
        // file.
        assertTrue(written.containsValue("dfm.example") && written.containsValue("8443"));

        Settings.load();
        // The getters' arguments differ from the stored values, so these assertions show that the
        // loaded values are the ones returned.
        assertEquals("dfm.example", Settings.getDefault().getDFMServerName(null));
        assertEquals(8443, Settings.getDefault().getPort(0));
    }

    @Test
    void theVendorNameComesFromVendorProperties() throws IOException {
        File file = new File(SumoApp.getCurrentApp().getInstallDir(), "vendor.properties");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("vendor=ibm\n");
        }
        // loadProperties rereads the file just written before the name is read.
        Vendor.loadProperties();
        assertEquals("ibm", Vendor.getVendorName());
    }
}
