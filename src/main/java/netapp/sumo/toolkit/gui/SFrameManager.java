package netapp.sumo.toolkit.gui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.swing.JOptionPane;

import netapp.sumo.toolkit.SumoApp;
import netapp.sumo.toolkit.event.ApplicationClosingListener;

/**
 * Class to hold and manage all current application frames.
 */
public class SFrameManager
{
    private List _currentApplicationClosingListeners = new ArrayList();
    private List _openFrames = new ArrayList();

    /**
     * Read once when the class loads, so a current app must exist before the manager class is
     * first used.
     */
    private static final String WARNING_TITLE = SumoApp.getCurrentApp()
            .getProductName();
    private static final String WARNING_MSG = "Currently there are other windows open";

    private static SFrameManager _sFrameManager;

    public synchronized void addApplicationClosingListener(
            ApplicationClosingListener listener)
    {
        _currentApplicationClosingListeners.add(listener);
    }

    public synchronized void removeApplicationClosingListener(
            ApplicationClosingListener listener)
    {
        _currentApplicationClosingListeners.remove(listener);
    }

    public synchronized void addFrame(SFrame frame)
    {
        _openFrames.add(frame);
    }

    public synchronized void removeFrame(SFrame frame)
    {
        _openFrames.remove(frame);
    }

    /**
     * Get the number of frames that are currently open in this session.
     * 
     * @return Number of open frames.
     */
    public int getOpenFrameCount()
    {
        return _openFrames.size();
    }

    /**
     * Get a list of the frames that are currently open in this session.
     * 
     * @return List of open frames.
     */
    public List getOpenFrames()
    {
        // Returns the live list, so callers see, and could change, later additions and removals.
        return (_openFrames);
    }

    /**
     * Check whether the given frame is currently open.
     * 
     * @return true if the frame is among the open frames
     */
    public boolean isFramePresent(SFrame inputFrame)
    {
        return _openFrames.contains(inputFrame);
    }

    /**
     * Get the particular frame with a matching title substring
     * 
     * @return SFrame with matching title
     */
    public SFrame getFrame(String title)
    {
        int nbrOpenFrames = getOpenFrameCount();
        for (int i = 0; i < nbrOpenFrames; i++)
        {
            SFrame frame = (SFrame) getOpenFrames().get(i);
            String frameTitle = frame.getTitle();
            // Matches on a substring; the first open frame containing the text wins, and an empty
            // title matches any frame.
            if (frameTitle.indexOf(title) != -1)
            {
                return frame;
            }
        }
        return null;
    }

    /**
     * Get the number of active listeners or closing methods for the current
     * application.
     * 
     * @return The number of active listeners.
     */
    public int getActiveListeners()
    {
        return _currentApplicationClosingListeners.size();
    }

    /**
     * Lazy creation without synchronization; concurrent first calls could create two instances.
     */
    public static SFrameManager getInstance()
    {
        if (_sFrameManager == null)
        {
            _sFrameManager = new SFrameManager();
        }
        return (_sFrameManager);
    }

    public Object clone() throws CloneNotSupportedException
    {
        throw new CloneNotSupportedException();
    }

    /**
     * Close all open frames and exit the current application. If there is
     * more than one active closing listener, the user is asked to confirm,
     * and every listener other than the parameter frame is instructed to call
     * its #close() method.
     * 
     * @param frame
     *            the frame that requested closing; it is not closed through
     *            its listener
     */
    public void closeAll(SFrame frame)
    {
        int nbrActiveListeners = getActiveListeners();
        // With only one listener the user is not asked and the app exits at once.
        if (nbrActiveListeners > 1)
        {
            String msg = "Close all "
                    + SumoApp.getCurrentApp().getProductName() + " windows and exit?";
            int ret = JOptionPane.showConfirmDialog(frame, msg, WARNING_TITLE,
                    JOptionPane.YES_NO_OPTION);
            if (ret != JOptionPane.YES_OPTION)
            {
                return; // don't close the windows
            }
            else
            {
                // closing a listener may remove it from the live list
                List listeners = new ArrayList(_currentApplicationClosingListeners);
                for (int i = 0; i < listeners.size(); i++)
                {
                    ApplicationClosingListener applicationClosingListener = (ApplicationClosingListener) listeners
                            .get(i);
                    // The requesting frame is skipped, since its own close would go back into the
                    // group-closing path.
                    if (frame != applicationClosingListener) // we don't want
                                                             // to call this
                                                             // method because
                                                             // it replicates
                                                             // this methods
                                                             // behavior
                    {
                        applicationClosingListener.close();
                    }
                }
            }
        }
        exitApp();
    }

    /**
     * Close all open frames that have the same group as the parameter frame.
     * If there is more than one closing listener in the group, the user is
     * asked to confirm and all of them are instructed to call their #close()
     * method. Otherwise the application exits if this is the last open frame,
     * or just the parameter frame is closed.
     * 
     * @param frame
     *            the frame whose group is closed
     */
    public void closeGroup(SFrame frame)
    {
        List groupedListeners = new ArrayList();

        Iterator listenerIterator = _currentApplicationClosingListeners
                .iterator();
        while (listenerIterator.hasNext())
        {
            ApplicationClosingListener applicationClosingListener = (ApplicationClosingListener) listenerIterator
                    .next();
            // Objects.equals lets null group names match each other without throwing.
            if (Objects.equals(frame.getApplicationGroupName(), applicationClosingListener
                    .getApplicationGroupName()))
            {
                groupedListeners.add(applicationClosingListener);
            }
        }

        // Listeners of a single-member group are closed through frame.close or the app exit below,
        // never through the confirmation loop.
        if (groupedListeners.size() > 1)
        {
            String message = "This will close all "
                    + frame.getApplicationGroupName()
                    + " windows. Do you want to continue?";
            int ret = JOptionPane.showConfirmDialog(null, message, WARNING_TITLE,
                    JOptionPane.YES_NO_OPTION);
            if (ret != JOptionPane.YES_OPTION)
            {
                return; // don't close the windows
            }
            else
            {
                // Iterates the snapshot list, because close() removes listeners from the live list
                // during the loop.
                Iterator groupIterator = groupedListeners.iterator();
                while (groupIterator.hasNext())
                {
                    ApplicationClosingListener applicationClosingListener = (ApplicationClosingListener) groupIterator
                            .next();
                    applicationClosingListener.close();
                }
            }
        }
        else if (getOpenFrameCount() < 2)
        {
            exitApp();
        }
        else
        {
            frame.close();
        }
    }

    /**
     * Allow the current application to shutdown gracefully.
     */
    private void exitApp()
    {
        SumoApp.getCurrentApp().gracefullyExit();
    }

    // prevent instantiation of SFrameManager objects
    private SFrameManager()
    { // empty
    }
}
