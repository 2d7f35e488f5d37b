package netapp.sumo.toolkit.gui.tree;

import com.sun.java.swing.plaf.windows.WindowsTreeUI;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.tree.TreePath;

/**
 * Tree UI that leaves an already selected row's selection alone on press, so a multi-row selection
 * can be dragged, and applies the click's selection on release instead.
 */
public class MultiDragTreeUI extends WindowsTreeUI
{
    public MultiDragTreeUI()
    {
    }

    public static ComponentUI createUI(JComponent comp)
    {
        return new MultiDragTreeUI();
    }

    protected MouseListener createMouseListener()
    {
        return new MouseHandler();
    }
    
    public class MouseHandler extends MouseAdapter
    {
        /**
         * Path that was already selected when the mouse went down; it is cleared on every release
         * so a later release cannot match a stale press.
         */
        private TreePath alreadySelectedPath = null;
        
        public MouseHandler()
        {
            super();
        }

        public void mousePressed(MouseEvent e) 
        {
            if(getTree() == null || !getTree().isEnabled())
                return;

            getTree().requestFocus();

            TreePath path = MultiDragTreeUI.this.getClosestPathForLocation(getTree(), e.getX(), e.getY());
            if(path == null) 
                return;

            Rectangle bounds = MultiDragTreeUI.this.getPathBounds(getTree(), path);
            // Presses below the bottom of the closest row's bounds fall in empty space and change
            // nothing.
            if(e.getY() > (bounds.y + bounds.height))
                return;

            // The expand/collapse control is checked before the label bounds test, since the
            // handle lies outside the label's x range.
            if (SwingUtilities.isLeftMouseButton(e))
                checkForClick(path, e.getX(), e.getY());

            int x = e.getX();
            // Only presses on the label itself start an edit or change the selection.
            if(x > bounds.x && x <= (bounds.x + bounds.width)) 
            {
                if (!startEdit(path, e))
                {
                    // if the path is already selected then don't change the selection
                    // and prepare to allow dragging, so switch the selction on mouse release
                    if (getTree().isPathSelected(path))
                    {
                        // Selection is deferred so a drag that starts here carries every selected
                        // row.
                        alreadySelectedPath = path;
                    }
                    else
                    {
                        alreadySelectedPath = null;
                        selectPath(path, e);
                    }
                }
            }
        }

        public void mouseReleased(MouseEvent e) 
        {
            if(getTree() == null || !getTree().isEnabled())
            {
                alreadySelectedPath = null;
                return;
            }

            // Release repeats the press hit test so selection only happens when press and release
            // land on the same row label.
            TreePath path = MultiDragTreeUI.this.getClosestPathForLocation(getTree(), e.getX(), e.getY());
            if(path == null) 
            {
                alreadySelectedPath = null;
                return;
            }

            Rectangle bounds = MultiDragTreeUI.this.getPathBounds(getTree(), path);
            // A release in empty space ends the click too, so a later press off the label
            // cannot reuse the remembered path.
            if(e.getY() > (bounds.y + bounds.height))
            {
                alreadySelectedPath = null;
                return;
            }

            int x = e.getX();
            if(x > bounds.x && x <= (bounds.x + bounds.width)) 
            {
                // if the mouse was pressed and released on the same path, but the 
                // path was already selected when the mouse was pressed, then this
                // is a click which missed a drag, so select the node on mouse release
                if (alreadySelectedPath == path)
                    selectPath(path, e);
            }
            
            alreadySelectedPath = null;
        }
    }

    /**
     * The hooks below are protected so subclasses can change click, edit or selection handling
     * without replacing the mouse handler.
     */
    protected JTree getTree()
    {
        return tree;
    }

    protected void checkForClick(TreePath path, int mouseX, int mouseY)
    {
        checkForClickInExpandControl(path, mouseX, mouseY);
    }

    protected boolean startEdit(TreePath path, MouseEvent e)
    {
        return startEditing(path, e);
    }

    protected void selectPath(TreePath path, MouseEvent e)
    {
        selectPathForEvent(path, e);
    }
}
