package netapp.sumo.toolkit;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.ResourceBundle;

import netapp.sumo.toolkit.event.SumoLog;

/**
 * Base class for sumo applications.
 */
public class SumoApp
{
  /** Static instance to the current sumo app running */
  private static   SumoApp      _current              = new SumoApp();

  /** Provide properties for product information */
  private static   final String PRODUCT_NAME          = "Generic Sumo Application";
  /**
   * Each getter below returns one of these defaults; subclasses override the getter rather than
   * change the constant.
   */
  private static   final String PRODUCT_NAME_MEDIUM   = "Sumo App";
  private static   final String PRODUCT_NAME_SHORT    = "sumo";

  /**
   * System property name for the working directory; getInstallDir resolves "." instead of reading
   * it.
   */
  protected static final String PROPERTY_CWD          = "user.dir";
  protected static final String THIS_DIR              = "." ;
  protected static final String LIBRARY_DIR           = "lib";
  protected static final String IMAGES_DIR            = "images";  
  protected static final String HELP_DIR              = "help";
  
  /**
   * Loaded once per instance at construction with the default locale; a missing bundle throws
   * MissingResourceException and the constructor fails.
   */
  protected static final String RESOURCE_BUNDLE_PATH  = "netapp.sumo.toolkit.util.resources.ImageResources";
  
  protected static final String VENDOR_NETAPP         = "netapp";
  /**
   * A string we can use to indicate that a value/string is unknown
   */
  public    static final String UNKNOWN               = "???";

  /** Defines a GUI-less or console based application */
  protected        boolean      _isThereAGUI          = false;
  
  /**
   * Starts true, so isOperationSuccessful reports success until something sets it false.
   */
  private          boolean      _operationSuccessful  = true;
  
  /**
   * Public and mutable, so code may bypass setDebugMode; both paths change the same field.
   */
  public           boolean      _isDebugMode          = false;
  
  /** The image resource bundle */
  private          ResourceBundle _imagesResource     = ResourceBundle.getBundle(RESOURCE_BUNDLE_PATH, 
                                                                                 Locale.getDefault());

  /**
   * Creates a new application specified by Sumo tools
   */
  public SumoApp()
  {
    // Save the application for future reference
    setCurrent(this);
  }
  
  /**
   * Returns whether log events are output to the console. Applications
   * may override this method.
   */
  public boolean logToConsole()
  {    
    return true;
  }

  /**
   * Sets the current application
   *
   * @param current - The application instance you wish to set as current
   */
  public static void setCurrent(SumoApp current)
  {
    // Last writer wins: every SumoApp constructor calls this, so the most recently constructed app
    // replaces the previous one.
    _current = current;
  }

  /**
   * Return the application instance. Apps that are derived should set
   * themselves (<i>setCurrent()</i>) to being the current application
   * in its constructor.
   *
   * @return Current Sumo toolkit application
   */
  public static SumoApp getCurrentApp()
  {
    // Never null after class init, since the static field starts as a plain SumoApp; a subclass
    // replaces it only once constructed.
    return _current;
  }

  /**
   * Return the full name of the product. Each application using the
   * Sumo toolkit should return an appropriate value.
   *
   * @return the full name of the product
   */
  public String getProductName()
  {
    return PRODUCT_NAME;
  }

  /**
   * Return the product name of the product. Each application using the
   * Sumo toolkit should return an appropriate value.
   *
   * @return the medium name of the product
   */
  public String getMediumProductName()
  {
    return PRODUCT_NAME_MEDIUM;
  }

  /**
   * Return the short name of the product. Each application using the
   * Sumo toolkit should return an appropriate value.
   *
   * @return the short name of the product
   */
  public String getShortProductName()
  {
    return PRODUCT_NAME_SHORT;
  }

  /**
   * Return the server being used by default. This in an optional
   * value, and need not be implemented by derivatives.
   *
   * @return the default server to use
   */
  public String getServer()
  {
    // Null means no default server; callers must handle null.
    return null;
  }

  /**
   * Return the login being used by default. This in an optional
   * value, and need not be implemented by derivatives.
   *
   * @return the default login to use
   */
  public String getLogin()
  {
    // Null means no default login; callers must handle null.
    return null;
  }

  /**
   * Return the password being used by default. This in an optional
   * value, and need not be implemented by derivatives.
   *
   * @return the default password to use
   */
  public String getPassword()
  {
    // Null means no default password; callers must handle null.
    return null;
  }

  protected void addEventListeners()
  {
    // Delegates listener registration to SumoLog; subclasses overriding this should call super to
    // keep logging wired.
    SumoLog.addEventListeners();
  }

  /**
   * Returns the library directory for the current application
   *
   * @return relative path to applications library directory
   */
  public String getLibraryDir()
  {
    // Relative path; resolve it against getInstallDir when a full path is needed.
    return LIBRARY_DIR;
  }

  /**
   * Returns the directory that has the images for the current
   * application
   *
   * @return the relative path to the images directory
   */
  public String getImageDir()
  {
    // Relative path, not resolved against the install directory here.
    return IMAGES_DIR;
  }


  /**
   * Method to return the appropriate value for the separator directive
   * on the current filesystem
   */
  public String getSeparator()
  {
    // Get the system properties
    return (String)System.getProperties().get("file.separator");
  }


  /**
   * Method used to return the installation directory of the application,
   * taken to be the current working directory.
   *
   * @return canonical path of the current directory, or its absolute path
   *         if the canonical path cannot be resolved
   */
  public String getInstallDir()
  {
    // "." resolves against the working directory at call time, so the result follows user.dir
    // rather than the jar location.
    File installDir = new File(THIS_DIR);
    try
    {
      // Canonical form removes "." and symlinks, e.g. "/opt/app/." becomes "/opt/app".
      return installDir.getCanonicalPath();
    }
    catch (IOException ioe)
    {
      // Fallback keeps the trailing "." segment, but still returns a usable path instead of
      // failing.
      return installDir.getAbsolutePath();
    }
  }


  /**
   * Method used to return the home directory of the user running the
   * application
   *
   * @return home directory path specified by the user.home system property
   */
  public String getHomeDir()
  {
    // Get the system properties
    return (String)System.getProperties().get("user.home");
  }

  /**
   * Logs that the application is exiting and exits the JVM.
   */
  public void gracefullyExit()
  {
    // Logged before exit so the message is written while the JVM is still running.
    SumoLog.logInfo(this.getProductName()+" is exiting ...");

    // Finally, exit the program
    System.exit(0);
  }
  
  /**
   * Returns true/false depending upon if app is a GUI-less or a GUI based app
   *
   * @return true for a GUI based app and false otherwise
   */
  public boolean isThereAGUI()
  {
    return _isThereAGUI;
  }
  
  /**
   * Sets whether app is GUI-less or GUI based
   */
  public void setIsThereAGUI(boolean isThereAGUI)
  {
    // Only records the flag; no GUI is created or removed here.
    _isThereAGUI = isThereAGUI;
    return;
  }
  
  /**
   * Returns true/false depending upon if app is running in debug mode or not
   * 
   * @return true for app running in debug mode and false otherwise
   */
  public boolean isDebugMode()
  {
    return _isDebugMode;
  }
  
  /**
   * Sets app debug mode to true/false
   *
   * @param isDebugMode - debug mode value
   */
  public void setDebugMode(boolean isDebugMode)
  {
    // Same field as the public _isDebugMode.
    _isDebugMode = isDebugMode;
    return;
  }
  
  /** 
   * Sets whether the last operation was successful or not 
   */
  public void setOperationSuccessful(boolean operationSuccessful)
  {
    // Single shared flag, so overlapping operations overwrite each other's result.
    _operationSuccessful = operationSuccessful;
    return;
  }
  
  /** 
   * Returns whether or not the last operation was successful 
   */
  public boolean isOperationSuccessful()
  {
    return _operationSuccessful;
  }

  /** Sets the image resource bundle */
  public void setImageResourceBundle(ResourceBundle bundle)
  {
    // Replaces the bundle loaded at construction; null is stored as given.
    _imagesResource = bundle;
    return;
  }
  
  /** Returns the resource bundle */
  public ResourceBundle getImageResourceBundle()
  {
    // Returns whatever was set last, including null.
    return _imagesResource;
  }
}
