package netapp.sumo.toolkit.gui.event;

/**
 *  Event fired when actions change
 */
 
public class ActionChangeEvent extends SumoComponentEvent
{

}
