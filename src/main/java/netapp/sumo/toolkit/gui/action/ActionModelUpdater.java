/*
 * An ancestor that ActionModel.updateActions finds and asks to refresh its actions.
 */
package netapp.sumo.toolkit.gui.action;

public interface ActionModelUpdater
{
  public void updateActions();
}
