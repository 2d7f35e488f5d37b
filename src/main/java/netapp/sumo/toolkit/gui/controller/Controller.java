/*
 * Contract for objects bound to one component, which they attach listeners to and detach them
 * from.
 */
package netapp.sumo.toolkit.gui.controller;

import java.awt.Component;

public interface Controller
{
  public void setComponent(Component comp);

  public Component getComponent();

  public void attach();

  public void detach();
}
