package netapp.sumo.toolkit.util;

import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import netapp.sumo.toolkit.event.SumoLog;

/**
 * Generic utility methods for dealing with files.
 */
public class FileUtil {

  static final String OS_NAME = "os.name";
  static final String OS_WINDOWS_PREFIX = "Windows";
  static final String OS_MAC_PREFIX = "Mac";

  static final String BROWSER_WIN_PATH = "rundll32";
  static final String BROWSER_WIN_FLAG = "url.dll,FileProtocolHandler";
  static final String BROWSER_OTHER_PATH = "netscape";
  static final String BROWSER_OTHER_FLAG = "-remote openURL";
  static final String FILE_PREFIX = "netappPerfView";
  static final String FILE_SUFFIX = ".tmp";

  /**
   * Private constructor because this class is not
   * meant to be instantiated.
   */
  private FileUtil() {
  }

  /**
   * Display the given URL in a mechanism that is appropriate
   * to the running platform.
   * <p/>
   * Currently, this implementation is slightly naive - it invokes
   * Netscape rather than tries to be cross platform/browser.
   *
   * @param url The URL (as a <code>String</code>) to display
   */
  public static void displayUrl(String url) {
    boolean windows = isWindowsPlatform();
    boolean apple = isApplePlatform();
    String cmd = null;
    String[] cmdArgs = null;
    Process p = null;

    try {
      // version for Windows
      if (windows) {

        // create exec string
        cmd = BROWSER_WIN_PATH + " "
            + BROWSER_WIN_FLAG + " " + url;

        // launch browser
        p = Runtime.getRuntime().exec(cmd);

      }
      else {
        // exec string for netscape behavior
        cmd = BROWSER_OTHER_PATH + " "
            + BROWSER_OTHER_FLAG + "(" + url + ")";

        // launch netscape, OS X requires special processing
        if (apple) {
          // On Mac the command is split on spaces into an argument array; a URL that holds spaces
          // is split too.
          cmdArgs = (String[])
              tokenizeToArray(cmd, " ");
          p = Runtime.getRuntime().exec(cmdArgs);
        }
        else {
          p = Runtime.getRuntime().exec(cmd);
        }

        // wait for exit code -- if it's 0, command
        // worked.  If not, retry deprecated command.
        try {
          // Blocks until the first browser command exits; on a non-zero code, a plain "url" form
          // is tried once.
          int exitCode = p.waitFor();
          if (exitCode != 0) {

            // exec string for netscape behavior
            cmd = BROWSER_OTHER_PATH + " " + url;

            // launch netscape, OS X requires special processing
            if (apple) {
              cmdArgs = (String[])
                  tokenizeToArray(cmd, " ");
              p = Runtime.getRuntime().exec(cmdArgs);
            }
            else {
              p = Runtime.getRuntime().exec(cmd);
            }
          }
        }
        catch (InterruptedException x) {
          SumoLog.logException(x);
        }
      }
    }
    catch (IOException x) {
      SumoLog.logException(x);
    }
  }

  /**
   * Return if the current platform is Windows.
   *
   * @return <code>true</code> if Windows
   */
  public static boolean isWindowsPlatform() {
    String os = System.getProperty(OS_NAME);

    if (os != null && os.startsWith(OS_WINDOWS_PREFIX)) {
      return true;
    }

    return false;
  }

  /**
   * Return if the current platform is Apple OS X.
   *
   * @return <code>true</code> if Apple OS X
   */
  public static boolean isApplePlatform() {
    String os = System.getProperty(OS_NAME);

    if (os != null && os.startsWith(OS_MAC_PREFIX)) {
      return true;
    }

    return false;
  }

  /**
   * Split a string into multiple tokens
   *
   * @param   value  string to split
   * @param   delim   delimiter characters
   * @return Object[] object array of String token
   */
  public static Object[] tokenizeToArray(String value, String delim) {

    Vector list = new Vector();
    StringTokenizer tokenizer = new StringTokenizer(value, delim);

    while (tokenizer.hasMoreElements())
      list.add(tokenizer.nextToken());

    // A String[], so callers may cast the result to String[].
    return list.toArray(new String[list.size()]);
  }

  /**
   * Create a temporary file
   *
   * @param targetFile file whose parent directory holds the temp file
   * (ignored on Windows, where the default temp directory is used)
   * @return File temporary file
   */
  public static File createTempFile(File targetFile)
      throws IOException {
    File tmpFile;
    // On Windows the file goes in the default temp directory; elsewhere it goes next to
    // targetFile, hidden by the leading dot, so targetFile must have a parent.
    if (isWindowsPlatform())
      tmpFile = File.createTempFile(
          FileUtil.FILE_PREFIX, FileUtil.FILE_SUFFIX);
    else
      tmpFile = File.createTempFile(
          "." + FileUtil.FILE_PREFIX, FileUtil.FILE_SUFFIX, targetFile.getParentFile());//"."to show temp file as invisible, better aesthetics
    return tmpFile;
  }

}
