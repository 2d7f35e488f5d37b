package netapp.sumo.toolkit.gui;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.List;

import javax.swing.JFrame;

import netapp.sumo.toolkit.event.ApplicationClosingListener;
import netapp.sumo.toolkit.gui.util.GlassPane;

/**
 * SFrame represents the top-level window of a Java application.
 * 
 */
public abstract class SFrame extends JFrame implements WindowListener,
        ApplicationClosingListener
{

    private boolean _hasShown;
    private SFrameManager _frameManager;

    /**
     * Sets the wait cursor on each SFrame that currently exists
     * 
     * @param isVisible
     *            True = display false = not
     */
    public static void setWaitCursorVisible(Object source, boolean isVisible)
    {
        // Every managed frame is assumed to have a GlassPane; frames built without the manager
        // have none and are never in the list.
        int nbrOpenFrames = SFrameManager.getInstance().getOpenFrameCount();
        List openFrames = SFrameManager.getInstance().getOpenFrames();
        for (int ii = 0; ii < nbrOpenFrames; ii++)
        {
            SFrame frame = (SFrame) openFrames.get(ii);
            GlassPane glassPane = (GlassPane) frame.getGlassPane();
            glassPane.setWaitCursorVisible(source, isVisible);
        }
    }

    /**
     * Instantiates an application frame with a frame manager. Use
     * setVisible(true) to display this frame. Use method requestFocus after
     * displaying this to set input focus on this frame.
     */
    public SFrame()
    {
        this(true);
    }

    /**
     * Instantiates an application frame. Use setVisible(true) to display this
     * frame. Use method requestFocus after displaying this to set input focus
     * on this frame.
     * 
     * @param useFrameManager
     *            true=enroll this frame in frame manager false=don't use frame
     *            manager
     */
    protected SFrame(boolean useFrameManager)
    {
        // Without the manager, _frameManager stays null, and close, exit and listener registration
        // quietly do nothing.
        if (useFrameManager)
        {
            _hasShown = false;
            _frameManager = SFrameManager.getInstance();
            setGlassPane(new GlassPane());
            addWindowListener(this);
            addAppClosingListener();
        }
        SumoBrand.setupFrame(this);
    }

    public void addAppClosingListener()
    {
        if (_frameManager != null)
        {
            _frameManager.addApplicationClosingListener(this);
        }
    }

    public void setVisible(boolean b)
    {
        // Placement and manager registration happen only on the first show; later hide and show
        // cycles keep the position.
        if (b && !_hasShown)
        {
            _hasShown = true;
            // Placement is computed before addFrame, so the open-frame count used for the offset
            // excludes this frame.
            Point location = getNextLocation(getPreferredSize());
            setLocation(location);
            if (_frameManager != null)
            {
                _frameManager.addFrame(this);
            }
        }
        super.setVisible(b);
    }

    /**
     * @see netapp.sumo.toolkit.event.ApplicationClosingListener#applicationClosing()
     */
    public void applicationClosing()
    {
    }

    /**
     * Close this frame, or exit its group if it is the last open frame.
     */
    public void close()
    {
        int nbrOpenFrames = SFrameManager.getInstance().getOpenFrameCount();
        // With fewer than two open frames, closing turns into exiting the group, which may exit
        // the application.
        if (nbrOpenFrames < 2)
        {
            exit();
        }
        else
        {
            // The closing hook runs before the frame is unregistered and disposed.
            applicationClosing();

            if (_frameManager != null)
            {
                _frameManager.removeApplicationClosingListener(this);
                _frameManager.removeFrame(this);
            }
            this.dispose();
        }
    }

    /**
     * Close all frames in the group of this frame.
     */
    public void exit()
    {
        if (_frameManager != null)
        {
            _frameManager.closeGroup(this);
        }
    }

    /**
     * @see netapp.sumo.toolkit.event.ApplicationClosingListener#getApplicationGroupName()
     */
    public String getApplicationGroupName()
    {
        return (getFrameTitle());
    }

    public SFrameManager getFrameManager()
    {
        return (_frameManager);
    }

    /**
     * Calculate the location where the next frame should be placed on the
     * screen.
     * 
     * @return A Point specifying a location on the screen for the next frame.
     */
    protected Point getNextLocation(Dimension frameSize)
    {
        // The offset cycles every 10 frames: with 12 frames open, the offset is 30*2 = 60 pixels
        // on each axis.
        int OFFSET = 30;

        Dimension screenSize = this.getToolkit().getScreenSize();

        // choose a good location reasonably close to the center of the screen
        // with a little offset depending on the
        // number of existing windows
        int xLoc = (screenSize.width - frameSize.width) / 4;
        int yLoc = (screenSize.height - frameSize.height) / 4;
        int x = SFrameManager.getInstance().getOpenFrameCount();
        xLoc += (OFFSET * (x % 10));
        yLoc += (OFFSET * (x % 10));
        return (new Point(xLoc, yLoc));
    }

    /**
     * Get the unique name of this frame.
     * 
     * @return String that could be used as frame title to display frame.
     */
    protected abstract String getFrameTitle();

    /**
     * @see java.awt.event.WindowListener#windowActivated(java.awt.event.WindowEvent)
     */
    public void windowActivated(WindowEvent event)
    {
    }

    /**
     * @see java.awt.event.WindowListener#windowClosed(java.awt.event.WindowEvent)
     */
    public void windowClosed(WindowEvent event)
    {
    }

    /**
     * @see java.awt.event.WindowListener#windowClosing(java.awt.event.WindowEvent)
     */
    public void windowClosing(WindowEvent event)
    {
        SFrameManager frameManager = SFrameManager.getInstance();

        // Frames never shown or already removed do nothing on close, which prevents a second close
        // run.
        if (frameManager.isFramePresent(this))
        {
            int nbrOpenFrames = frameManager.getOpenFrameCount();
            if (nbrOpenFrames < 2)
            {
                exit();
            }
            else
            {
                close();
            }
        }
    }

    /**
     * @see java.awt.event.WindowListener#windowDeactivated(java.awt.event.WindowEvent)
     */
    public void windowDeactivated(WindowEvent event)
    {
    }

    /**
     * @see java.awt.event.WindowListener#windowDeiconified(java.awt.event.WindowEvent)
     */
    public void windowDeiconified(WindowEvent event)
    {
    }

    /**
     * @see java.awt.event.WindowListener#windowIconified(java.awt.event.WindowEvent)
     */
    public void windowIconified(WindowEvent event)
    {
    }

    /**
     * @see java.awt.event.WindowListener#windowOpened(java.awt.event.WindowEvent)
     */
    public void windowOpened(WindowEvent event)
    {
    }
}
