/*
 * Base for controllers that hook listeners onto one component and move them when the component
 * changes.
 */
package netapp.sumo.toolkit.gui.controller;

import java.awt.Component;

public abstract class AbstractController implements Controller
{
  private Component _comp;

  public void setComponent(Component comp)
  {
    // detach runs while the old component is still stored, so subclasses remove their listeners
    // from that component before attach uses the new one.
    if (_comp != null)
      detach();

    _comp = comp;

    attach();
  }

  public Component getComponent()
  {
    return _comp;
  }

  public abstract void attach();
  public abstract void detach();

}
