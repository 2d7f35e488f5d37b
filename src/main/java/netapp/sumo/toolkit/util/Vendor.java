/*
 * Reads settings from a properties file in the application's install directory into one static
 * Properties shared by the class, and answers the vendor name from it. Until loadProperties has
 * run, or when the file lacks the vendor key, getVendorName returns its built-in default.
 */
package netapp.sumo.toolkit.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import netapp.sumo.toolkit.SumoApp;
import netapp.sumo.toolkit.event.SumoLog;

public class Vendor {
	
	private static final String FILE_NAME = "vendor.properties";
	
	private static final String KEY_VENDOR_NAME = "vendor";
	
	private static Properties _properties = new Properties();
	
	
	public static void loadProperties() throws IOException {
		
		SumoLog.logInfo("loading settings from " + getFilePath());
		// Opened before the try, so a missing file throws to the caller with nothing left to
		// close.
		FileInputStream	fis = new FileInputStream(getFilePath());
		try {
			_properties.load(fis);
		} finally {
			fis.close();
		}
	}
	
	private static String getFilePath() {

		
		return SumoApp.getCurrentApp().getInstallDir() + 
			   SumoApp.getCurrentApp().getSeparator() + 
			   FILE_NAME;
	}
	
	public static String getVendorName() {
		
		return getProperty(KEY_VENDOR_NAME, "netapp");
	}
	
	
	private static String getProperty(String key, String defaultValue) {

		String		value = _properties.getProperty(key);
		
		if (value == null) {
			value = _properties.getProperty(key);
		
			if (value == null) {
				return defaultValue;
			}
		}

		return value;
	}

}
