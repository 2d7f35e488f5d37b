package netapp.sumo.toolkit.gui.viewer;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import netapp.sumo.toolkit.actions.ViewActions;
import netapp.sumo.toolkit.gui.SPanel;
import netapp.sumo.toolkit.gui.action.ActionModel;
import netapp.sumo.toolkit.gui.event.ShowEvent;
import netapp.sumo.toolkit.gui.event.SumoComponentEvent;
import netapp.sumo.toolkit.gui.node.ActionNode;
import netapp.sumo.toolkit.gui.pane.DividedPane;

/**
 * Shows a selector beside a page holder and keeps a Back/Forward history of ShowEvents; each
 * ShowEvent the panel receives is added to it, and browsing the history adds nothing.
 */
public class ViewerPanel extends SPanel
{
    // The divided pane which shows the selection panel and the viewer page
    protected DividedPane dividedPane;

    // the page holder which holds the viewer page
    protected SPanel pageHolder;

    // The history object which tracks the previous/next viewer pages
    private History _history = new History();

    // the selection panel and it's container
    private SPanel _selectorHolder; // Selection panel holder JPanel
    private Component _selector; // Selection panel

    // The page currently being displayed
    private Component _page;
    
    /**
     * The <code>History</code> class keeps track of previous and next viewer
     * pages selected.
     */
    private class History
    {
        // the events
        private ArrayList _eventList;

        // selected event index
        private int _eventIndex;

        // the maximum number of events to be kept in history
        private int MAX_HISTORY = 15;

        /**
         * History constructor
         */
        public History()
        {
            // An index of -1 means nothing is selected, so Back and Forward both start disabled.
            _eventList = new ArrayList();
            _eventIndex = -1;
        }


        /**
         * Add an event after the current event index, dropping any events
         * past the current index.
         * @param e - Event
         */
        public void addEvent(ShowEvent e)
        {
            // The old Back/Forward state is captured before the list changes, so the actions are
            // refreshed only when that state actually flips.
            boolean isBackEnabled = isBackEnabled();
            boolean isForwardEnabled = isForwardEnabled();

            // Remove all items past the current event index
            for(int ii = _eventList.size() -1; ii > _eventIndex; ii--)
            {
                // Removing from the end keeps the lower indices valid while the loop runs; adding
                // after going back discards the forward entries, as a browser does.
                _eventList.remove(ii);
            }

            // After trimming, the new event lands at the end, and the index points at it.
            _eventIndex = _eventList.size();
            // MAX_HISTORY is never consulted, so the list grows without a limit.
            _eventList.add(e);

            // If we don't have the same back or forward choices then update
            // the actions
            if(isBackEnabled != isBackEnabled() ||
                isForwardEnabled != isForwardEnabled())
            {
                ActionModel.updateActions(ViewerPanel.this);
            }
        }

        /**
         * is there something to go back to?
         * @return
         */
        public boolean isBackEnabled()
        {
            // Index 0 is the first entry, so there is nothing before it.
            if(_eventIndex > 0)
            {
                return true;
            }

            return false;
        }

        /**
         * is there something to go forward to?
         * @return
         */
        public boolean isForwardEnabled()
        {
            // For example, with three events and an index of 1, Forward is enabled; with an index
            // of 2 it is not.
            if(_eventIndex < _eventList.size() - 1)
            {
                return true;                
            }

            return false;
        }

        /**
         * Go back and display the viewer with the selected settings
         */
        public void goBack()
        {
            // Callers must check isBackEnabled first, because at index 0 this asks for index -1
            // and get throws.
            browseTo(_eventIndex - 1);
        }

        /**
         * Go forward and display the viewer with the selected settings
         */
        public void goForward()
        {
            browseTo(_eventIndex + 1);
        }

        /**
         * browse to the index specified in the array list
         * @param index
         */
        public void browseTo(int index)
        {
            // Get the selected event
            _eventIndex = index;
            // The index is stored before get runs, so an index out of range leaves _eventIndex
            // changed even though get throws.
            ShowEvent e = (ShowEvent)_eventList.get(_eventIndex);

            // And display the event
            setPageFromHistory(e);
        }

    }

    /**
     * ViewerPanel constructor
     */
    public ViewerPanel()
    {
        // Split pane
        dividedPane = new DividedPane(DividedPane.HORIZONTAL_ORIENTATION);

        // Selection panel
        _selectorHolder = new SPanel();
        // A 1x1 grid makes the single child fill the whole holder.
        _selectorHolder.setLayout(new GridLayout(1, 1));
        dividedPane.addSection(_selectorHolder);

        // Viewer panel holder
        pageHolder = new SPanel();
        pageHolder.setLayout(new GridLayout(1, 1));
        dividedPane.addSection(pageHolder);

        // section size of the viewer page holder
        dividedPane.setSectionSize(pageHolder, DividedPane.FILL_SIZE);

        // Add split pane to parent container
        setLayout(new GridLayout(1, 1));
        // The "0,0" constraint is ignored by GridLayout; the divided pane simply fills the panel.
        add(dividedPane, "0,0");
    }

    /**
     * Sets the selection panel, replacing any previous one.
     * @param selector - Component corresponding to the selection panel
     */
    public void setSelector(Component selector)
    {
        // Only the previous selector is removed, so the holder never shows two at once.
        if(_selector != null)
        {
            _selectorHolder.remove(_selector);
        }

        _selector = selector;
        // The holder is not validated here, unlike setPage, so a replacement may not appear until
        // the next layout pass.
        _selectorHolder.add(_selector);
    }

    /**
     * remove the old page (if loaded) and display the new page, updating
     * the actions
     * @param e - show event corresponding to setting the new page
     */
    protected void setPage(ShowEvent e)
    {
        // Remove the old page if one exists
        if(_page != null)
        {
            pageHolder.remove(_page);
        }

        // retrieve and set the new page
        _page = (Component)e.getObject();
        pageHolder.add(_page);
        // validate and repaint are needed because a component was added to a container that is
        // already showing.
        pageHolder.validate();
        pageHolder.repaint();

        // Update the actions
        ActionModel.updateActions(this);
    }

    /**
     * Displays a page selected from the history
     *
     * @param e
     */
    protected void setPageFromHistory(ShowEvent e)
    {
        // This is a separate hook from setPage, so subclasses can treat history navigation
        // differently.
        setPage(e);
    }


    /**
     * Add the dynamic actions available to this viewer panel
     * plus the divided pane's dynamic
     * actions. This includes:
     * Back - browse the last viewed history page if available
     * Forward - browse the next viewer history page if available
     * @param actions
     */
    public void getDynamicActions(List actions)
    {
        // Get the divided pane's dynamic actions
        dividedPane.getDynamicActions(actions);

        // Add a back action
        ActionNode backAction = ViewActions.createBackAction();
        // The enabled state is a snapshot taken when the actions are built; addEvent calls
        // updateActions so the actions are rebuilt when that state changes.
        backAction.setEnabled(_history.isBackEnabled());
        backAction.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                _history.goBack();
            }
        });
        actions.add(backAction);

        // Add a forward action
        ActionNode forwardAction = ViewActions.createForwardAction();
        forwardAction.setEnabled(_history.isForwardEnabled());
        forwardAction.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                _history.goForward();
            }
        });
        actions.add(forwardAction);
    }

    /**
     * This overriden implementation is to allow the user to register
     * for an SPanel a ShowEvent which will display the page.
     * @param e
     */
    protected void receivedSumoComponentEvent(SumoComponentEvent e)
    {
        // ShowEvents are handled here and are not passed on to listeners.
        if(e instanceof ShowEvent)
        {
            // record the new page in the history, then display it
            ShowEvent showEvent = (ShowEvent) e;
            _history.addEvent(showEvent);
            setPage(showEvent);
        }
        // If anybody wants to listen to an event they can do it by registering
        // with this panel
        else
        {
            // All other events are forwarded to whoever registered with this panel.
            super.fireSumoComponentEvent(e);
        }
    }
}
