/*
 * Stand-in for the Windows look and feel's tree UI, which only Windows JDKs
 * ship. gui/tree/MultiDragTreeUI extends it; this plain version adds nothing
 * to javax.swing.plaf.basic.BasicTreeUI, which holds every member it calls.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicTreeUI;

public class WindowsTreeUI extends BasicTreeUI
{
}
