/*
 * Lets an enclosing container give its ActionModel to ActionModel.getActionModel.
 */
package netapp.sumo.toolkit.gui.action;

public interface ActionModelProvider
{
  public ActionModel getActionModel();
}
