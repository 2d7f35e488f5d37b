package netapp.sumo.toolkit.util;

import java.awt.Component;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import netapp.sumo.toolkit.SumoApp;
import netapp.sumo.toolkit.event.SumoLog;
import netapp.sumo.toolkit.gui.util.Dialog;

/**
 * Holds user preferences as two layers: pending changes in this instance and the values loaded
 * from or written to the settings file. Reads check pending changes first, and commit copies them
 * into the file layer before writing.
 */
public class Settings {

	/**
	 * Used both as the error dialog title and as the debug log line when saving fails.
	 */
	private static final String COMMIT_ERROR_TITLE = "Error Saving User Preferences";

	private static final String KEY_DFM_SERVER         = "dfm.default.server";
	private static final String KEY_DFM_LOGIN          = "dfm.default.login";
	private static final String KEY_PASSWORD           = "dfm.default.password";
	private static final String KEY_DFM_PORT           = "dfm.default.port";
	private static final String KEY_DFM_PROTOCOL       = "dfm.default.protocol";

	private static final String KEY_STANDALONE_LOGIN    = "filer.default.login";
	private static final String KEY_STANDALONE_PORT     = "filer.default.port";
	private static final String KEY_STANDALONE_PROTOCOL = "filer.default.protocol";
	private static final String KEY_STANDALONE_FILERS  = "standalone.filers";
	
	private static final String KEY_GUI_PERF_SIZE_WIDTH = "gui.perf.size.width";
	private static final String KEY_GUI_PERF_SIZE_HEIGHT= "gui.perf.size.height";
	
	private static final String KEY_CONFIRM_REAL_TIME   = "gui.perf.confirmRealTime";
	private static final String KEY_CONFIRM_SAMPLE_RATE = "gui.perf.confirmSampleRate";
	private static final String KEY_CONFIRM_DFM_UPGRADE = "gui.perf.confirmDFMUpgrade";
	
	private static final String KEY_GUI_LOOK_AND_FEEL   = "gui.lookAndFeel";

	private static final String KEY_LOG_XML                 = "log.xml";
	private static final String KEY_LOG_API_TIME            = "log.api.time";
	private static final String KEY_LOGFILE_VIEWER_LINES    = "gui.logfile.viewer.lines";
	private static final String KEY_DEBUG_ENABLED 			= "debug.mode.enabled";
	private static final String KEY_DEBUG_LEVEL				= "debug.level";
	private static final String KEY_CLIENT_LAUNCH_COUNT 	= "client.launch.count";
	private static final String KEY_CLIENT_THREAD_POOL_SIZE = "client.thread.poolSize";
	private static final String KEY_CLIENT_API_TIMEOUT 		= "client.api.timeout";
	private static final String KEY_CLIENT_CONNECTION_MODE  = "client.connection.mode";
	private static final String KEY_CLIENT_CREDENTIAL_SHARE = "client.credentials.share";
	/**
	 * These two values are the only ones getConnectionMode returns other than null.
	 */
	public static final String DFM_CONNECTION_MODE = "dfm";
	public static final String STANDALONE_CONNECTION_MODE = "standalone";

	///////////////////////////////////////////////////////
	//	Singleton pattern
	///////////////////////////////////////////////////////
	private static Settings _persistentSettings;
	/**
	 * Returns the single shared instance built in the static block below. It is never null once
	 * the class is loaded.
	 */
	public static Settings getDefault() {
		return _persistentSettings;
	}

	// Local properties instance
	private Properties _properties = new Properties();

	// Only writted to disk during persist()
	private static Properties _persistentProperties;

	static {
		// this static block is needed to ensure that the static _persistentProperties
		// is created before construction the static _persistentSettings object.
		_persistentProperties = new Properties();
		// The Properties must exist before the instance is built, and this block runs in textual
		// order. Moving this line above the previous one would leave the shared instance reading
		// an unset field.
		_persistentSettings = new Settings();
	}

	/**
	 * Lookup order is pending value, then file value, then the caller's default. A key deleted
	 * from the pending layer still falls back to its file value.
	 */
	private String getProperty(String key, String defaultValue) {
		String value = _properties.getProperty(key);

		if (value == null) {
			value = _persistentProperties.getProperty(key);
			if (value == null) {
				return defaultValue;
			}
		}
		
		return value;
	}
	
	/**
	 * Properties rejects null keys and values, so passing null here throws NullPointerException.
	 */
	private void setProperty(String key, String value) {
		_properties.setProperty(key, value);
	}
	
	/**
	 * Only the pending layer is cleared. The file layer keeps the key, so persist still writes it
	 * and later reads still return it.
	 */
	private void deleteProperty(String key) {
		_properties.remove(key);
	}

	/**
	 * Sets an integer value property
	 */
	private void setIntegerProperty(String key, int value) {
		setProperty(key, Integer.toString(value));
	}
	
	/**
	 * A stored value that is not a valid int makes this throw NumberFormatException. The default
	 * is used only when the key is absent from both layers.
	 */
	private int getIntegerProperty(String key, int defaultValue) {
		String value = getProperty(key, null);
		
		if (value == null) {
			return defaultValue;
		}

		return Integer.parseInt(value);
	}

	/**
	 * Sets a long value property
	 */
	private void setLongProperty(String key, long value) {
		setProperty(key, Long.toString(value));
	}
	
	/**
	 * A stored value that is not a valid long makes this throw NumberFormatException.
	 */
	private long getLongProperty(String key, long defaultValue) {
		String value = getProperty(key, null);

		if (value == null) {
			return defaultValue;
		}
		
		return Long.parseLong(value);
	}

	/**
	 * Sets a boolean value property
	 */
	private void setBooleanProperty(String key, boolean value) {
		setProperty(key, Boolean.toString(value));
	}
	
	/**
	 * Any stored text other than "true", ignoring case, reads as false. The default is not used in
	 * that case.
	 */
	private boolean getBooleanProperty(String key, boolean defaultValue) {
		String value = getProperty(key, null);
		
		if (value == null) {
			return defaultValue;
		}
		
		return Boolean.valueOf(value);
	}
	
	/**
	 * Sets a string array value property
	 */
	private void setStringArrayProperty(String key, String[] value) {
		setProperty(key, toCommaSeparated(value));
	}
	
	/**
	 * Only a missing key gives back the default. A stored empty string yields a one-element array
	 * holding "".
	 */
	private String[] getStringArrayProperty(String key, String[] defaultValue) {
		String value = getProperty(key, null);
		
		if (value == null) {
			return defaultValue;
		}
		
		return fromCommaSeparated(value);
	}

	/**
	 * Converts an array of strings into a comma separated string
	 * @param arr a string array
	 * @return comma separated string
	 */
	private String toCommaSeparated(String[] arr) {
		// Example: {"a","b"} becomes "a,b", and an empty array becomes "". Items are not escaped,
		// so an item containing a comma splits into two on the next read.
		StringBuffer value = new StringBuffer();
		for (int i = 0; i < arr.length; i++) {
			// add separator
			if (i > 0) {
				value.append(",");
			}
			// add item
			value.append(arr[i]);
		}
		return value.toString();
	}

	/**
	 * Converts a comma separated string into an array of strings
	 * @param value a comma separated string
	 * @return string array
	 */
	private String[] fromCommaSeparated(String value) {
		// String.split drops trailing empty strings, so "a,b," reads back as {"a","b"}.
		return value.split(",");
	}

	/**
	 * Saves any changes in properties to persistent storage.
	 * No exception is thrown if a problem is encountered.
	 */
	public void commit() {
		// Failures are only logged, so callers cannot tell whether the file was written.
		try {
			persist();

		} catch (IOException e) {
			SumoLog.logDebug(COMMIT_ERROR_TITLE);
			SumoLog.logException(e);
		}
	}

	/**
	 * Saves any changes in properties to persistent storage.
	 * An error dialog is shown if a problem is encountered.
	 */
	public void commit(Component component) {
		// On failure the user sees a dialog with the exception message, and the error is also
		// logged.
		try {
			persist();

		} catch (IOException e) {
			Dialog.showErrorDialog(component, COMMIT_ERROR_TITLE, e.getMessage());
			SumoLog.logDebug(COMMIT_ERROR_TITLE);
			SumoLog.logException(e);
		}
	}

	/**
	 * Writes current properties to persistent storage.
	 */
	private void persist() throws IOException {
		
		SumoLog.logInfo("saving settings to " + getFilePath());

		// Pending values are merged over the file values, so keys never set this session keep what
		// was loaded. The pending layer is not cleared afterwards.
		Enumeration keys = _properties.propertyNames();
		while (keys.hasMoreElements()) {
			String key = (String) keys.nextElement();
			_persistentProperties.setProperty(key, _properties.getProperty(key));
		}
		
		// The stream is closed whether or not store succeeds.
		FileOutputStream fos = new FileOutputStream(getFilePath());
		try {
			_persistentProperties.store(fos,FILE_HEADER);
		} finally {
			fos.close();
		}

	}

	/**
	 * Loads properties from the persistent storage.
	 */
	public static void load() throws IOException {

		SumoLog.logInfo("loading settings from " + getFilePath());

		// load merges into the existing file layer, so keys already present stay unless the file
		// overrides them. A missing file throws FileNotFoundException, which is an IOException.
		FileInputStream fis = new FileInputStream(getFilePath());
		try {
			_persistentProperties.load(fis);
		} finally {
			fis.close();
		}
	}
	
	///////////////////////////////////////////////////////
	//
	//	Accessors / Mutators
	//
	///////////////////////////////////////////////////////
	
	private static final String FILE_HEADER = SumoApp.getCurrentApp().getProductName() + " Persistent Registry";
	private static final String FILE_SUFFIX = "settings";
	/**
	 * The application is asked for its name when the class initializes, so the current app must
	 * already be available before Settings is first touched.
	 */
	private static final String FILE_NAME = SumoApp.getCurrentApp().getShortProductName() + "." + FILE_SUFFIX;

	private static String getFilePath() {
		// Example: an install directory "/opt/x", a separator "/" and a short name "abc" give
		// "/opt/x/abc.settings".
		return SumoApp.getCurrentApp().getInstallDir() + SumoApp.getCurrentApp().getSeparator() + FILE_NAME;
	}

	/**
	 * Gets the most recent DFM login name.
	 * @param defaultValue used if no value was found.
	 */
	public String getDFMLoginName(String defaultValue) {
		return getProperty(KEY_DFM_LOGIN, defaultValue);
	}

	/**
	 * Sets the DFM login name.
	 */
	public void setDFMLoginName(String name) {
		setProperty(KEY_DFM_LOGIN, name);
	}

	/**
	 * Gets the most recent DFM server name.
	 * @param defaultValue used if no value was found.
	 */
	public String getDFMServerName(String defaultValue) {
		return getProperty(KEY_DFM_SERVER, defaultValue);
	}

	/**
	 * Sets the DFM server name.
	 */
	public void setDFMServerName(String name) {
		setProperty(KEY_DFM_SERVER, name);
	}


	/**
	 *  Sets the port number for the connection
	 * 	@param port connection
	 */
	public void setPort(int port) {
		// Writes the same key as setDFMPort, so the two setters share one value.
		setIntegerProperty(KEY_DFM_PORT, port);
	}

	/**
	 * Returns the port number for the connection
	 * @param default value if no prior value
	 * @return port connection
	 */
	public int getPort(int port) {
		return getIntegerProperty(KEY_DFM_PORT, port);
	}

	/**
	 * 	sets the communication protocol for the connection
	 *  @param protocol the protocl used for connection
	 */
	public void setProtocol(String protocol) {
		// Writes the same key as setDFMProtocol.
		setProperty(KEY_DFM_PROTOCOL, protocol);
	}

	/**
	 *  Gets the communication protocol for the connection
	 *  @param protocol return value if its not set
	 *  @return protocol used for connection, i.e. http or https
	 */
	public String getProtocol(String protocol) {
		return getProperty(KEY_DFM_PROTOCOL, protocol);
	}

	/**
	 *  Sets the port number for the connection
	 * 	@param port connection
	 */
	public void setDFMPort(int port) {
		setIntegerProperty(KEY_DFM_PORT, port);
	}

	/**
	 * Returns the port number for the connection
	 * @param default value if no prior value
	 * @return port connection
	 */
	public int getDFMPort(int port) {
		return getIntegerProperty(KEY_DFM_PORT, port);
	}

	/**
	 * 	sets the communication protocol for the connection
	 *  @param protocol the protocl used for connection
	 */
	public void setDFMProtocol(String protocol) {
		setProperty(KEY_DFM_PROTOCOL, protocol);
	}

	/**
	 *  Gets the communication protocol for the connection
	 *  @param protocol return value if its not set
	 *  @return protocol used for connection, i.e. http or https
	 */
	public String getDFMProtocol(String protocol) {
		return getProperty(KEY_DFM_PROTOCOL, protocol);
	}

	/**
	 * Sets the default login
	 * @param login the default value
	 */
	public void setLogin(String login) {
		// Writes the same key as setDFMLoginName.
		setProperty(KEY_DFM_LOGIN, login);
	}

	/**
	 * Gets the default login
	 * @param login value of the login if instance var has not been set
	 */
	public String getLogin(String login) {
		return getProperty(KEY_DFM_LOGIN, login);
	}
	
	
	// Standalone filer settings
	/**
	 * Gets a list of filers to be shown as tabs. These are the filers that 
	 * existed when the app was last closed.
	 */
	public String[] getFilers() {
		// With no saved value the result is an empty array, never null.
		return getStringArrayProperty(KEY_STANDALONE_FILERS, new String[]{});
	}
	/**
	 * Sets a list of filers, to be shown as tabs the next time the app launches.
	 */
	public void setFilers(String[] filers) {
		setStringArrayProperty(KEY_STANDALONE_FILERS, filers);
	}
	/**
	 * Gets the most recent filer login name.
	 * @param defaultValue used if no value was found.
	 */
	public String getFilerLoginName(String defaultValue) {
		return getProperty(KEY_STANDALONE_LOGIN, defaultValue);
	}
	/**
	 * Sets the filer login name.
	 */
	public void setFilerLoginName(String name) {
		setProperty(KEY_STANDALONE_LOGIN, name);
	}
	/**
	 *  Sets the port number for the connection
	 * 	@param port connection
	 */
	public void setFilerPort(int port) {
		setIntegerProperty(KEY_STANDALONE_PORT, port);
	}
	/**
	 * Returns the port number for the connection
	 * @param default value if no prior value
	 * @return port connection
	 */
	public int getFilerPort(int port) {
		return getIntegerProperty(KEY_STANDALONE_PORT, port);
	}
	/**
	 * 	sets the communication protocol for the connection
	 *  @param protocol the protocl used for connection
	 */
	public void setFilerProtocol(String protocol) {
		setProperty(KEY_STANDALONE_PROTOCOL, protocol);
	}
	/**
	 *  Gets the communication protocol for the connection
	 *  @param protocol return value if its not set
	 *  @return protocol used for connection, i.e. http or https
	 */
	public String getFilerProtocol(String protocol) {
		return getProperty(KEY_STANDALONE_PROTOCOL, protocol);
	}


	/**
	 * Gets the performance GUI width
	 * @param defaultValue used if no value was found.
	 */
	public int getPerfGuiWidth(int defaultValue) {
		return getIntegerProperty(KEY_GUI_PERF_SIZE_WIDTH, defaultValue);
	}

	/**
	 * Sets the performance GUI width
	 */
	public void setPerfGuiWidth(int width) {
		setIntegerProperty(KEY_GUI_PERF_SIZE_WIDTH, width);
	}

	/**
	 * Gets the performance GUI height
	 * @param defaultValue used if no value was found.
	 */
	public int getPerfGuiHeight(int defaultValue) {
		return getIntegerProperty(KEY_GUI_PERF_SIZE_HEIGHT, defaultValue);
	}

	/**
	 * Sets the performance GUI height
	 */
	public void setPerfGuiHeight(int height) {
		setIntegerProperty(KEY_GUI_PERF_SIZE_HEIGHT, height);
	}





	/**
	 * Gets the user choice for DFM upgrades
	 * @param defaultValue used if no value was found.
	 */
	public boolean getConfirmDFMUpgrade(boolean defaultValue) {
		return getBooleanProperty(KEY_CONFIRM_DFM_UPGRADE, defaultValue);
	}

	/**
	 * Sets the user choice for DFM upgrades
	 */
	public void setConfirmDFMUpgrade(boolean confirm) {
		setBooleanProperty(KEY_CONFIRM_DFM_UPGRADE,confirm);
	}

	/**
	 * Gets the user choice for realtime performance
	 * @param defaultValue used if no value was found.
	 */
	public boolean getConfirmRealTime(boolean defaultValue) {
		return getBooleanProperty(KEY_CONFIRM_REAL_TIME, defaultValue);
	}
	
	/**
	 * Sets the user choice for realtime performance
	 */
	public void setConfirmRealTime(boolean confirm) {
		setBooleanProperty(KEY_CONFIRM_REAL_TIME, confirm);
	}
	
	/**
	 * Gets the user choice for sample rate
	 * @param defaultValue used if no value was found.
	 */
	public boolean getConfirmSampleRate(boolean defaultValue) {
		return getBooleanProperty(KEY_CONFIRM_SAMPLE_RATE, defaultValue);
	}
	
	/**
	 * Sets the user choice for sample rate
	 */
	public void setConfirmSampleRate(boolean confirm) {
		setBooleanProperty(KEY_CONFIRM_SAMPLE_RATE,confirm);
	}



	/**
	 * Gets the user choice for the look-and-feel property
	 */
	public String getGuiLookAndFeel() {
		// Returns null when no value has been saved.
		return getProperty(KEY_GUI_LOOK_AND_FEEL, null);
	}


	/**
	 * Sets the user choice for the look-and-feel property
	 */
	public void setGuiLookAndFeel(String lnf) {
		setProperty(KEY_GUI_LOOK_AND_FEEL,lnf);
	}

	public boolean getlogXML() {
		return getBooleanProperty(KEY_LOG_XML, false);
	}
	
	public void setlogXML(boolean logXml) {
		setBooleanProperty(KEY_LOG_XML, logXml);
	}

	public boolean getlogAPITime() {
		return getBooleanProperty(KEY_LOG_API_TIME, false);
	}
	
	public void setlogAPITime(boolean logApiTime) {
		setBooleanProperty(KEY_LOG_API_TIME, logApiTime);
	}
	
	public int getLogViewerLines(int defaultValue) {
		return getIntegerProperty(KEY_LOGFILE_VIEWER_LINES, defaultValue);
	}

	public void setLogViewerLines(int lines) {
		setIntegerProperty(KEY_LOGFILE_VIEWER_LINES, lines);
	}

	public void setIsDebugModeEnabled(boolean isEnabled) {
		setBooleanProperty(KEY_DEBUG_ENABLED, isEnabled);
	}

	public boolean isDebugModeEnabled() {
		return getBooleanProperty(KEY_DEBUG_ENABLED, false);
	}

	public int getDebugLevel(int defaultValue) {
		return getIntegerProperty(KEY_DEBUG_LEVEL, defaultValue);
	}

	public void setDebugLevel(int level) {
		setIntegerProperty(KEY_DEBUG_LEVEL, level);
	}

	public String getConnectionMode() {
		// When the key is absent the mode is "dfm". Any stored value other than the two known
		// modes returns null, so callers must handle null.
		String value = getProperty(KEY_CLIENT_CONNECTION_MODE, DFM_CONNECTION_MODE);
		if(value.equals(DFM_CONNECTION_MODE)) {
			return DFM_CONNECTION_MODE;
		}else if(value.equals(STANDALONE_CONNECTION_MODE)) {
			return STANDALONE_CONNECTION_MODE;
		}else {
			return null;
 		}
	}

	public void setConnectionMode(String mode) {
		setProperty(KEY_CLIENT_CONNECTION_MODE, mode);
	}

	public int getClientLaunchCount() {
		// Starts at 0 when the key has never been set.
		return getIntegerProperty(KEY_CLIENT_LAUNCH_COUNT, 0);
	}

	public void setClientLaunchCount(int count) {
		setIntegerProperty(KEY_CLIENT_LAUNCH_COUNT, count);
	}

	public int getThreadPoolSize(int defaultValue) {
		return getIntegerProperty(KEY_CLIENT_THREAD_POOL_SIZE, defaultValue);
	}

	public void setThreadPoolSize(int size) {
		setIntegerProperty(KEY_CLIENT_THREAD_POOL_SIZE, size);
	}

	public long getApiTimeout(long defaultValue) {
		// Consulted by TrackableThread as its timeout, in milliseconds.
		return getLongProperty(KEY_CLIENT_API_TIMEOUT, defaultValue);
	}

	public void setApiTimeout(long timeout) {
		setLongProperty(KEY_CLIENT_API_TIMEOUT, timeout);
	}
	
	public boolean isCredentialSharingEnabled(boolean defaultValue) {
		return getBooleanProperty(KEY_CLIENT_CREDENTIAL_SHARE, defaultValue);
	}
	
	public void setAllowCredentialSharing(boolean allowSharing) {
		setBooleanProperty(KEY_CLIENT_CREDENTIAL_SHARE, allowSharing);
	}

}
