/*
 * Hands out Swing icons by small integer id, loading each one lazily from the class path and
 * caching it. Static initializers run in textual order: the counter numbers the id fields in
 * declaration order, the arrays are then sized from its final value, and the static block fills
 * each id's resource bundle key. getIcon turns a key into a path through the current application's
 * image directory and image bundle, so that application must be set up before the first lookup of
 * each id.
 */
package netapp.sumo.toolkit.gui;

import javax.swing.ImageIcon;

import netapp.sumo.toolkit.SumoApp;

public class IconFactory
{
    /**
     * Only static members are used, so no instance is ever created.
     */
    private IconFactory()
    {
    }
    
    // running counter used to assign consecutive icon ids
    private static int numIcons = 0;
    
    /**
     * Each id takes the counter's value and then bumps it, so FOLDER_ICON_LARGE is 0,
     * FOLDER_ICON_SMALL is 1, and so on down to EDGE_WIZARD_PAGE at 62. Inserting a field shifts
     * every id below it, so ids should be referred to by name, not kept as stored numbers.
     */
    public static int FOLDER_ICON_LARGE = numIcons++;
    public static int FOLDER_ICON_SMALL = numIcons++;
    public static int DOCUMENT_ICON_LARGE = numIcons++;
    public static int DOCUMENT_ICON_SMALL = numIcons++;
    
    public static int NAV_FORWARD_SMALL = numIcons++;
    public static int NAV_BACK_SMALL = numIcons++;
    public static int NAV_UP_SMALL = numIcons++;
    
    public static int PANE_ROLLED_UP = numIcons++;
    public static int PANE_ROLLED_DOWN = numIcons++;
    
    public static int SORT_ASCENDING = numIcons++;
    public static int SORT_DESCENDING = numIcons++;
    
    public static int CHECK_MARK = numIcons++;
    public static int UNCHECK_MARK = numIcons++;
    public static int UNKNOWN_MARK = numIcons++;
    
    public static int STATUS_NORMAL = numIcons++;
    public static int STATUS_NOT_NORMAL = numIcons++;
    
    public static int WHITE_DROP_DOWN_ARROW = numIcons++;
    
    public static int DOMAIN = numIcons++;
    public static int SERVER = numIcons++;
    public static int NAMESPACE_LINK = numIcons++;
    public static int NAMESPACE_PROTECTED_LINK = numIcons++;
    public static int NAMESPACE_TARGET = numIcons++;
    public static int NAMESPACE_ROOT = numIcons++;
    public static int NAMESPACE_ALL = numIcons++;
    public static int SHARED_FOLDER = numIcons++;
    
    public static int CHECKBOX = numIcons++;
    
    public static int POLICY_FOLDER = numIcons++;
    public static int POLICY = numIcons++;
    public static int SCHEDULED_TASK_FOLDER = numIcons++;
    public static int SCHEDULED_TASK = numIcons++;
    
    
    public static int NAMESPACE_ICON_LARGE = numIcons++;
    public static int PERFVIS_ICON_LARGE = numIcons++;
    public static int MIGRATION_ICON_LARGE = numIcons++;
    public static int STORAGE_ICON_LARGE = numIcons++;
    
    public static int LOGO_LARGE = numIcons++;
    public static int LOGO_SMALL = numIcons++;
    public static int LOGO_UNIX_SMALL = numIcons++;
    
    public static int PERF_VIEW_NEW = numIcons++;
    public static int FILE_OPEN = numIcons++;
    public static int FILE_SAVE = numIcons++;
    public static int FILE_PRINT = numIcons++;
    
    public static int EDIT_CUT = numIcons++;
    public static int EDIT_COPY = numIcons++;
    public static int EDIT_PASTE = numIcons++;
    
    public static int LEGEND = numIcons++;
    
    public static int ZOOM_OUT = numIcons++;
    public static int ZOOM_IN = numIcons++;
    
    public static int PAUSE = numIcons++;
    public static int PLAY = numIcons++;
    
    
    public static int ICON_FILER = numIcons++;
    public static int ICON_FILER_DISABLED = numIcons++;
    public static int ICON_VFILER = numIcons++;
    public static int ICON_VFILER_DISABLED = numIcons++;
    public static int ICON_STATION = numIcons++;
            
    public static int EVENT_EMERGENCY = numIcons++;
    public static int EVENT_CRITICAL = numIcons++;
    public static int EVENT_ERROR = numIcons++;
    public static int EVENT_WARNING = numIcons++;
    public static int EVENT_UNKNOWN = numIcons++;
    public static int EVENT_INFORMATION = numIcons++;
    public static int EVENT_NORMAL = numIcons++;
    
    /**
     * The last id declared, so after it the counter holds 63, the total number of ids.
     */
    public static int MIDDLE_WIZARD_PAGE = numIcons++;
    public static int EDGE_WIZARD_PAGE = numIcons++;
    
    /**
     * Read after the last id, so it equals the id count; a new id must be declared above this
     * line, or it will index past the end of both arrays.
     */
    private static int MAX_ICONS = numIcons;
    
    /**
     * Cache of loaded icons, indexed by id; a null slot means that icon has not been loaded yet.
     */
    private static ImageIcon _icons[] = new ImageIcon[MAX_ICONS];
    /**
     * Bundle key for each id. The static block fills all 63 slots, each with the field's own name,
     * such as "SERVER" for id 18.
     */
    private static String _iconPaths[] = new String [MAX_ICONS];
    
    static {
	// Must stay below the arrays and id fields it uses, because static initialization follows
	// textual order.
	_iconPaths[FOLDER_ICON_LARGE] = "FOLDER_ICON_LARGE";
        _iconPaths[FOLDER_ICON_SMALL] = "FOLDER_ICON_SMALL";
        _iconPaths[DOCUMENT_ICON_LARGE] = "DOCUMENT_ICON_LARGE";
        _iconPaths[DOCUMENT_ICON_SMALL] = "DOCUMENT_ICON_SMALL";
        _iconPaths[NAV_FORWARD_SMALL] = "NAV_FORWARD_SMALL";
        _iconPaths[NAV_BACK_SMALL] = "NAV_BACK_SMALL";
        _iconPaths[NAV_UP_SMALL] = "NAV_UP_SMALL";
        _iconPaths[PANE_ROLLED_UP] = "PANE_ROLLED_UP";
	_iconPaths[PANE_ROLLED_DOWN] = "PANE_ROLLED_DOWN";
        _iconPaths[SORT_ASCENDING] = "SORT_ASCENDING";
        _iconPaths[SORT_DESCENDING] = "SORT_DESCENDING";
        _iconPaths[CHECK_MARK] = "CHECK_MARK";
        _iconPaths[UNCHECK_MARK] = "UNCHECK_MARK";
        _iconPaths[UNKNOWN_MARK] = "UNKNOWN_MARK";
        _iconPaths[STATUS_NORMAL] = "STATUS_NORMAL";
        _iconPaths[STATUS_NOT_NORMAL] = "STATUS_NOT_NORMAL";
	_iconPaths[WHITE_DROP_DOWN_ARROW] = "WHITE_DROP_DOWN_ARROW";
        _iconPaths[DOMAIN] = "DOMAIN";
        _iconPaths[SERVER] = "SERVER";
	_iconPaths[NAMESPACE_LINK] = "NAMESPACE_LINK";
	_iconPaths[NAMESPACE_PROTECTED_LINK] = "NAMESPACE_PROTECTED_LINK";
	_iconPaths[NAMESPACE_ROOT] = "NAMESPACE_ROOT";
	_iconPaths[NAMESPACE_TARGET] = "NAMESPACE_TARGET";
	_iconPaths[NAMESPACE_ALL] = "NAMESPACE_ALL";
	_iconPaths[SHARED_FOLDER] = "SHARED_FOLDER";
	_iconPaths[CHECKBOX] = "CHECKBOX";
	_iconPaths[POLICY_FOLDER] = "POLICY_FOLDER";
	_iconPaths[POLICY] = "POLICY";
	_iconPaths[SCHEDULED_TASK_FOLDER] = "SCHEDULED_TASK_FOLDER";
	_iconPaths[SCHEDULED_TASK] = "SCHEDULED_TASK";
	_iconPaths[EVENT_EMERGENCY] = "EVENT_EMERGENCY";
	_iconPaths[EVENT_CRITICAL] = "EVENT_CRITICAL";
	_iconPaths[EVENT_ERROR] = "EVENT_ERROR";
	_iconPaths[EVENT_WARNING] = "EVENT_WARNING";
	_iconPaths[EVENT_UNKNOWN] = "EVENT_UNKNOWN";
	_iconPaths[EVENT_INFORMATION] = "EVENT_INFORMATION";
	_iconPaths[EVENT_NORMAL] = "EVENT_NORMAL";
	_iconPaths[NAMESPACE_ICON_LARGE] = "NAMESPACE_ICON_LARGE";
	_iconPaths[PERFVIS_ICON_LARGE] = "PERFVIS_ICON_LARGE";
	_iconPaths[MIGRATION_ICON_LARGE] = "MIGRATION_ICON_LARGE";
	_iconPaths[STORAGE_ICON_LARGE] = "STORAGE_ICON_LARGE";
	_iconPaths[LOGO_LARGE] = "LOGO_LARGE";
	_iconPaths[LOGO_SMALL] = "LOGO_SMALL";
	_iconPaths[LOGO_UNIX_SMALL] = "LOGO_UNIX_SMALL";
	
	_iconPaths[PERF_VIEW_NEW] = "PERF_VIEW_NEW";
	_iconPaths[FILE_OPEN] = "FILE_OPEN";
	_iconPaths[FILE_SAVE] = "FILE_SAVE";
	_iconPaths[FILE_PRINT] = "FILE_PRINT";
	_iconPaths[EDIT_CUT] = "EDIT_CUT";
	_iconPaths[EDIT_COPY] = "EDIT_COPY";
	_iconPaths[EDIT_PASTE] = "EDIT_PASTE";
	_iconPaths[LEGEND] = "LEGEND";
	_iconPaths[ZOOM_OUT] = "ZOOM_OUT";
	_iconPaths[ZOOM_IN] = "ZOOM_IN";
	_iconPaths[PAUSE] = "PAUSE";
	_iconPaths[PLAY] = "PLAY";
	_iconPaths[ICON_FILER] = "ICON_FILER";
	_iconPaths[ICON_FILER_DISABLED] = "ICON_FILER_DISABLED";
	_iconPaths[ICON_VFILER] = "ICON_VFILER";
	_iconPaths[ICON_VFILER_DISABLED] = "ICON_VFILER_DISABLED";
	_iconPaths[ICON_STATION] = "ICON_STATION";
	_iconPaths[MIDDLE_WIZARD_PAGE] = "MIDDLE_WIZARD_PAGE";
	_iconPaths[EDGE_WIZARD_PAGE] = "EDGE_WIZARD_PAGE";

    }
    
    /**
     * Returns the cached icon, loading it on first request. An id outside 0 to 62 throws
     * ArrayIndexOutOfBoundsException, and a key missing from the image bundle throws
     * MissingResourceException.
     */
    public static ImageIcon getIcon(int iconId)
    {
	ImageIcon icon = _icons[iconId];
	if (icon == null)
	{
	    
	    // Example: for SERVER the key is "SERVER"; with an image directory "images" and a bundle
	    // value "server.gif", the path becomes "/images/server.gif".
	    String key = _iconPaths[iconId];
	    // The bundle value is relative to the image directory, which lies at the root of the
	    // class path; class path resources always use '/' as their separator.
	    String path = "/" + SumoApp.getCurrentApp().getImageDir() + "/" +
		    SumoApp.getCurrentApp().getImageResourceBundle().getString(key);
	    // If no resource exists at the path, getResource returns null and the ImageIcon
	    // constructor fails on it.
	    icon = new ImageIcon(IconFactory.class.getResource(path));
            // Cached only after a successful load, so a failed lookup is tried again on the next
            // call.
            _icons[iconId] = icon;
	}
	return icon;
    }
    /**
     * Returns the bundle key, not a file path; it neither reads the bundle nor loads the icon.
     */
    public static String getImageString(int id)
    {
	return _iconPaths[id];
    }

}
