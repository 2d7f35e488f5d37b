/*
 * Keeps a map from ids to Swing Actions and copies the state of dynamically built ActionNodes onto
 * them. setAction registers an Action, or a whole ActionNode tree, under its id. updateActions
 * then picks one node per id from a list and pushes that node's mnemonic, name, icon, accelerator,
 * enabled and selected state into the registered action. The static helpers find a model or an
 * updater among a component's Swing ancestors.
 */
package netapp.sumo.toolkit.gui.action;

import java.awt.Component;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import netapp.sumo.toolkit.gui.node.ActionNode;

public class ActionModel
{
  /**
   * Uses the ActionModel of the nearest ancestor container that implements ActionModelProvider,
   * and returns null when no ancestor does.
   */
  public static ActionModel getActionModel(Component comp)
  {
    ActionModelProvider provider;
    provider = (ActionModelProvider)SwingUtilities.getAncestorOfClass(ActionModelProvider.class, comp);

    if (provider != null)
      return provider.getActionModel();

    return null;
  }

  /**
   * Does nothing when no ancestor implements ActionModelUpdater.
   */
  public static void updateActions(Component comp)
  {
    ActionModelUpdater updater;
    updater = (ActionModelUpdater)SwingUtilities.getAncestorOfClass(ActionModelUpdater.class, comp);

    if (updater != null)
      updater.updateActions();
  }

  /**
   * Keys are whatever ids callers pass, and a later setAction with an equal key replaces the
   * earlier action.
   */
  private HashMap _actionMap;

  public ActionModel()
  {
    _actionMap = new HashMap();
  }

  public void setAction(Object key, Action action)
  {
    _actionMap.put(key, action);
  }

  /**
   * Walks the node's whole subtree depth first and registers each node that has a non-null id, so
   * nodes without an id are skipped but their children are still visited.
   */
  public void setAction(ActionNode actionNode)
  {
    if (actionNode.getId() != null)
      _actionMap.put(actionNode.getId(), actionNode);

    for(Enumeration enumeration = actionNode.children(); enumeration.hasMoreElements();)
    {
      ActionNode child = (ActionNode)enumeration.nextElement();
      setAction(child);
    }
  }

  public void setActions(List actionNodes)
  {
    for (Iterator iter=actionNodes.iterator(); iter.hasNext(); )
    {
      ActionNode actionNode = (ActionNode)iter.next();
      setAction(actionNode);
    }
  }

  public Action getAction(Object key)
  {
    return (Action)_actionMap.get(key);
  }

  /**
   * Keeps one node per id before updating. A disabled node never replaces one already chosen, an
   * enabled node replaces a disabled one, and two enabled nodes throw. For example, with disabled
   * A, enabled B and disabled C for the same id, A is stored first, B replaces it and C is
   * skipped, so only B is applied.
   */
  public void updateActions(List actionNodes)
  {
    HashMap dynamicActions = new HashMap();

    for(Iterator iter = actionNodes.iterator(); iter.hasNext();)
    {
      ActionNode node = (ActionNode)iter.next();
      Object id = node.getId();

      ActionNode existing = (ActionNode)dynamicActions.get(id);
      if (existing != null)
      {
        if (existing.isEnabled() && !node.isEnabled()
          || !existing.isEnabled() && !node.isEnabled())
        {
          // existing wins
          continue;
        }
        if (existing.isEnabled() && node.isEnabled())
        {
          throw new IllegalArgumentException("Two ActionNode bjects with the same ActionId are enabled at the same time. ActionId = "+id);
        }
      }

      dynamicActions.put(id, node);
    }

    for(Iterator iter = dynamicActions.values().iterator(); iter.hasNext();)
    {
      ActionNode node = (ActionNode)iter.next();
      updateAction(node);
    }
  }

  public void updateAction(ActionNode actionNode)
  {
    // Nodes whose id has no registered action are silently ignored.
    Action action = getAction(actionNode.getId());
    if (action == null)
      return;

    updateActionValues(action, actionNode);
  }

  private void updateActionValues(Action action, ActionNode actionNode)
  {
    String oldName;
    String newName;

    // A mnemonic of zero or less means the node sets none, so the current one is kept.
    int newMnemonic = actionNode.getMnemonic();
    // Each value below is written only when the node supplies one and it differs from the current
    // value, so unchanged properties get no putValue call.
    if (newMnemonic > 0)
    {
      int oldMnemonic = 0;
      Integer oldMnemonicInt = (Integer)action.getValue(Action.MNEMONIC_KEY);
      if(oldMnemonicInt != null)
        oldMnemonic = oldMnemonicInt.intValue();

      if (oldMnemonic != newMnemonic)
       action.putValue(Action.MNEMONIC_KEY, new Integer(newMnemonic));
    }

    newName = actionNode.getName();
    if (newName != null)
    {
      oldName = (String)action.getValue(Action.NAME);
      if(!newName.equals(oldName))
        action.putValue(Action.NAME, newName);
    }

    ImageIcon newIcon;
    newIcon = actionNode.getSmallIcon();
    if (newIcon != null)
    {
      ImageIcon oldIcon = (ImageIcon)action.getValue(Action.SMALL_ICON);
      // Icons are compared by reference, so an equal but distinct ImageIcon is still written.
      if(newIcon != oldIcon)
        action.putValue(Action.SMALL_ICON, newIcon);
    }

    KeyStroke newStroke = actionNode.getAcceleratorKeystroke();
    if(newStroke != null)
    {
      KeyStroke oldStroke = (KeyStroke)action.getValue(Action.ACCELERATOR_KEY);

      if(!newStroke.equals(oldStroke))
        action.putValue(Action.ACCELERATOR_KEY, newStroke);
    }

    // Unlike the other values, enabled is always synced, so a disabled node disables the
    // registered action.
    if(action.isEnabled() != actionNode.isEnabled())
    {
      action.setEnabled(actionNode.isEnabled());
    }

    if(action instanceof ActionNode)
    {
      ActionNode target = (ActionNode)action;

      // Removing the old listeners first makes the registered action forward only to the node
      // applied last, not to every node applied before it.
      target.clearActionListeners();
      target.addActionListener(actionNode);

      // Selection is copied only when the registered node's component is a button, such as a
      // toggle or check box.
      if(target.getComponent() instanceof AbstractButton)
      {
        AbstractButton button = (AbstractButton)target.getComponent();
        button.setSelected(actionNode.isSelected());
      }
    }
  }

}
