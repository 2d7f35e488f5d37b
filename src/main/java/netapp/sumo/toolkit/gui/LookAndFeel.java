/*
 * Installs the system look and feel and then fills a set of shared static colors. The property
 * colors are set only when that look and feel is the Windows class. It also registers custom tree
 * and table UI classes and finally forces every font default to one plain font of size 11. All
 * state lives in static fields that stay null until setLookAndFeel runs, and getDefaultFont throws
 * if it is called first. A failed install is logged, not thrown, and leaves the colors unset, but
 * the font step still runs.
 */
package netapp.sumo.toolkit.gui;

import java.awt.Color;
import java.awt.Font;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import netapp.sumo.toolkit.event.SumoLog;

public class LookAndFeel
{
    // static utility class, not instantiable
    private LookAndFeel()
    {
    }

    /**
     * Point size of the single font that setDefaultFont installs for every font key.
     */
    public final static int DEFAULT_FONT_SIZE = 11;

    /**
     * Null until setLookAndFeel runs; getDefaultFont relies on this to catch the wrong call order.
     */
    private static Font _defaultFont = null;

    /**
     * These five are set only by setXPColors, so they stay null unless the Windows look and feel
     * was installed.
     */
    private static Color _propertyTitleColor = null;
    private static Color _propertyLineColor = null;
    private static Color _propertyBackgroundColor = null;
    private static Color _loweredPanelColor = null;
    private static Color _lighterLoweredPanelColor = null;

    /**
     * Set by setCommonColors, so they stay null if installing the look and feel threw.
     */
    private static Color _edgeShadowColor = null;
    private static Color _edgeHighlightColor = null;

    private static Color _selectionWithoutFocusColor = null;
    private static Color _selectionWithFocusColor = null;

    private static Color _alternateTableRowColor = null;

    /**
     * True only after the Windows look and feel class was installed successfully.
     */
    private static boolean _isPrettyWindows = false;

    public static void setLookAndFeel()
    {

        try {
            SumoLog.logNotice("Current look and feel is '" + UIManager.getLookAndFeel() + "'");
            String lookAndFeel = UIManager.getSystemLookAndFeelClassName();
            SumoLog.logNotice("Setting look and feel to '" + lookAndFeel + "'");

            // If this throws, control jumps to the catch blocks, which log the error and skip all
            // color and UI class setup.
            UIManager.setLookAndFeel(lookAndFeel);
            setCommonColors();

            // Only an exact class-name match picks the XP branch; any other system look and feel
            // takes the non-XP path.
            String windowsLaf = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
	    if (lookAndFeel.equals(windowsLaf))
            {
                _isPrettyWindows = true;
                setXPColors();
            } else
            {
                setNonXPColors();
            }

            //To use the custom MultTree & Table UI, we need to overwrite the default UI class.
            UIDefaults uidef = UIManager.getLookAndFeelDefaults();
            // These are class names in the look and feel's own defaults, so trees and tables
            // created afterwards get these UI delegates.
            uidef.put("TreeUI", "netapp.sumo.toolkit.gui.tree.MultiDragTreeUI");
            uidef.put("TableUI", "netapp.sumo.toolkit.gui.table.MultiDragTableUI");

        } catch (ClassNotFoundException cnfe)
        {
            SumoLog.logError(cnfe);
        } catch (InstantiationException ie)
        {
            SumoLog.logError(ie);
        } catch (IllegalAccessException iae)
        {
            SumoLog.logError(iae);
        } catch (UnsupportedLookAndFeelException ulafe)
        {
            SumoLog.logError(ulafe);
        }

        // set font last, after the look and feel has been installed
        setDefaultFont();

    }

    /**
     * A family name Java does not know falls back to the Dialog logical font. The key test is
     * case-sensitive: "Label.font" matches the first test, while "Menu.acceleratorFont" ends in a
     * capital F and matches only the second.
     */
    private static synchronized void setDefaultFont()
    {
        // get the platform's default font
        _defaultFont = new Font("Default", Font.PLAIN, DEFAULT_FONT_SIZE);

        // force every font entry in the UI defaults to the default font
	Hashtable oUIDefault = UIManager.getDefaults();
	// Keys come from the combined defaults, and each match is written back through UIManager.put
	// as an override above the look and feel's value.
	Enumeration oKey = oUIDefault.keys();

	String oStringKey = null;
	while (oKey.hasMoreElements()) {
            oStringKey = oKey.nextElement().toString();
            if (oStringKey.endsWith("font") || oStringKey.endsWith("acceleratorFont"))
                UIManager.put(oStringKey, _defaultFont);
        }
    }

    public static boolean isPrettyWindows()
    {
        return _isPrettyWindows;
    }

    public static Font getDefaultFont()
    {
        // Throws instead of returning null, so a missing setLookAndFeel call shows up at once
        // rather than as a null font later.
        if (_defaultFont == null)
        {
            throw new IllegalStateException("call setLookAndFeel() before " +
                "calling getDefaultFont()");
        }
        return _defaultFont;
    }

    /**
     * Like the other four property-color getters, this returns null unless setXPColors ran.
     */
    public static Color getPropertyTitleColor()
    {
        return _propertyTitleColor;

    }

    public static Color getPropertyLineColor()
    {
        return _propertyLineColor;
    }

    public static Color getPropertyBackgroundColor()
    {
        return _propertyBackgroundColor;
    }

    public static Color getLoweredPanelColor()
    {
        return _loweredPanelColor;
    }

    public static Color getLighterLoweredPanelColor()
    {
        return _lighterLoweredPanelColor;
    }

    public static Color getEdgeShadowColor()
    {
        return _edgeShadowColor;
    }

    public static Color getEdgeHighlightColor()
    {
        return _edgeHighlightColor;
    }

    public static Color getSelectionWithoutFocusColor()
    {
        return _selectionWithoutFocusColor;
    }

    public static Color getSelectionWithFocusColor()
    {
        return _selectionWithFocusColor;
    }

    public static Color getAlternateTableRowColor()
    {
        return _alternateTableRowColor;
    }

    /**
     * Colors used by every look and feel; called before the branch-specific setter.
     */
    protected static void setCommonColors()
    {
        _edgeShadowColor = new Color(0xac, 0xa8, 0x99);
        _edgeHighlightColor = Color.white;
        _selectionWithoutFocusColor = new Color(0xec, 0xe9, 0xd8);
        _selectionWithFocusColor = new Color(0x31, 0x6a, 0xc5);

        // Color scheme for alternate row color
        _alternateTableRowColor = new Color(242, 245, 250);

    }

    /**
     * Besides the five property colors, it puts three TabbedPane colors into UIManager, which
     * tabbed panes read when their UI is installed.
     */
    protected static void setXPColors()
    {
        _propertyTitleColor = new Color(0x00, 0x46, 0xd5);
        _propertyLineColor = new Color(0xd0, 0xd0, 0xbf);
        _propertyBackgroundColor = new Color(0xfc, 0xfc, 0xfe);
        _loweredPanelColor = new Color(0xef, 0xed, 0xde);
        _lighterLoweredPanelColor = new Color(0xf6, 0xf5, 0xee);

        UIManager.put("TabbedPane.shadow", new Color(0x91, 0x9b, 0x9c));
        UIManager.put("TabbedPane.darkShadow", new Color(0xd0, 0xce, 0xbf));
        UIManager.put("TabbedPane.highlight", new Color(0x91, 0x9b, 0x9c));

    }

    /**
     * Empty, so on other look and feels the property colors and TabbedPane overrides stay unset.
     */
    protected static void setNonXPColors()
    {
    }
}
