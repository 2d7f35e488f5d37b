package netapp.sumo.toolkit.gui;

import java.util.List;

import netapp.sumo.toolkit.gui.action.ActionProvider;
import netapp.sumo.toolkit.gui.event.SumoComponentEvent;
import netapp.sumo.toolkit.gui.event.SumoComponentListener;

/**
 * This interface defines the base functionality required by all visual components
 * of the Toolkit GUI subsystem.
 *
 */
public interface SumoComponent extends ActionProvider {

    /**
     * Add an object which implements the SumoComponentListener interface to this
     * sumo component. Using multiple listeners is supported by this interface.
     *
     */
    public void addSumoComponentListener(SumoComponentListener listener);

    /**
     * Remove an object which implements the SumoComponentListener interface from
     * this sumo component.
     *
     */
    public void removeSumoComponentListener(SumoComponentListener listener);
    
    /**
     * Delivers the event to every listener registered on this component.
     */
    public void fireSumoComponentEvent(SumoComponentEvent event);

    /**
     * Add any ActionNode objects which are dynamically created based on the
     * state of the SUMO component.
     *
     */
    public void getDynamicActions(List actions);

    // Returns a List containing any Popup ActionNodes based on the current
    // state of the SUMO component.
    public List getPopupActions();

}
