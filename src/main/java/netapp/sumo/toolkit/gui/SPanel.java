/*
 * Panel that acts as a SumoComponent by handing listener lists, popup actions and event firing to
 * a SumoComponentAdapter. Each child added through the two add overrides gets the shared
 * EventForwarder registered as its listener, and remove unregisters it. Events from children reach
 * receivedSumoComponentEvent, which by default re-fires them to this panel's own listeners, so
 * events bubble up through nested panels. Subclasses can override that method to handle or filter
 * events before passing them on.
 */
package netapp.sumo.toolkit.gui;

import java.awt.Component;
import java.util.List;

import javax.swing.JPanel;

import netapp.sumo.toolkit.gui.event.SumoComponentEvent;
import netapp.sumo.toolkit.gui.event.SumoComponentListener;
import netapp.sumo.toolkit.gui.util.SumoComponentUtil;

/**
 * Basic Sumo panel class that implements SumoComponent.
 * 
 * <P>
 * This class forwards all SumoComponentEvents to any listening SumoComponents.
 * </P>
 */
public class SPanel extends JPanel implements SumoComponent
{
    private SumoComponentAdapter _sumoCompAdapter = new SumoComponentAdapter();

    private EventForwarder _eventForwarder = new EventForwarder();

    public void addSumoComponentListener(SumoComponentListener listener)
    {
        _sumoCompAdapter.addSumoComponentListener(listener);
    }

    public void removeSumoComponentListener(SumoComponentListener listener)
    {
        _sumoCompAdapter.removeSumoComponentListener(listener);
    }

    public void getDynamicActions(List actions)
    {
        SumoComponentUtil.getDynamicActions(this, actions);
    }

    public java.util.List getPopupActions()
    {
        return _sumoCompAdapter.getPopupActions();
    }

    public void fireActionChanged()
    {
        _sumoCompAdapter.fireActionChanged();
    }

    public void fireSumoComponentEvent(SumoComponentEvent e)
    {
        _sumoCompAdapter.fireSumoComponentEvent(e);
    }

    public Component add(Component comp)
    {
        SumoComponentUtil.addSumoComponentListener(_eventForwarder, comp);
        return super.add(comp);
    }

    /**
     * Only this add overload and add(Component) register the forwarder; any other add overload
     * skips it.
     */
    public void add(Component comp, Object constraints)
    {
        SumoComponentUtil.addSumoComponentListener(_eventForwarder, comp);
        super.add(comp, constraints);
    }

    public void remove(Component comp)
    {
        SumoComponentUtil.removeSumoComponentListener(_eventForwarder, comp);
        super.remove(comp);
    }
    
    /**
     * Every child is removed whatever the argument is, and each removal goes through remove so its
     * forwarder is unregistered. getComponents returns an array that removal does not change, so
     * the loop sees every child.
     */
    public void removeAll(Component comp)
    {
    	Component[] comps = getComponents();
        for (int ii=0; ii<comps.length; ii++) 
        {
            remove(comps[ii]);
        }
    }

    // ---------- overridable ----------
    protected void receivedSumoComponentEvent(SumoComponentEvent e)
    {
        fireSumoComponentEvent(e);
    }

    // ---------- inner classes ----------

    private class EventForwarder implements SumoComponentListener
    {
        public void onSumoComponentEvent(SumoComponentEvent e)
        {
            receivedSumoComponentEvent(e);
        }
    }

}
