package netapp.sumo.toolkit.actions;

import netapp.sumo.toolkit.gui.ActionId;
import netapp.sumo.toolkit.gui.node.ActionNode;

/**
 * Class that provides the actions for the tools menu
 */
public class ToolsActions
{
  /** Defines the label for the tools menu */
  public  static String   TOOLS_MENU_LABEL         = "Tools"  ;

  /* Defines the ids for the Tools menu actions */
  public  static final ActionId  TOOLS_OPTIONS_ACTION_ID  
    = new  ActionId("ToolsActions.TOOLS_OPTIONS_ACTION_ID" );

  /** Define all labels for the Tools menu and actions */
  private static final String   TOOLS_OPTIONS_LABEL   = "Options" ;

  // Prevent object instantiation
  private ToolsActions() {}


  /**
   * Returns the view associated with the tools menu
   *
   * @return tools ActionNode for the tools menu
   */
  public static ActionNode  createToolsMenuAction()
  {
    // Mnemonic 'T' comes from the label, so renaming the public label changes it.
    ActionNode actionNode  = new ActionNode(TOOLS_MENU_LABEL);

    // Mnemonic key for use when in menu
    actionNode.setMnemonic((int)TOOLS_MENU_LABEL.charAt(0));


    return actionNode;
  }


  /**
   * Returns the view that gets preferences
   *
   * @return options ActionNode for the view
   */
  public static ActionNode  createOptionsAction()
  {
    // Options has neither mnemonic nor accelerator; it is reached by mouse or menu navigation
    // only.
    ActionNode actionNode  = new ActionNode(TOOLS_OPTIONS_ACTION_ID);
    actionNode.setName(TOOLS_OPTIONS_LABEL);

    return actionNode;
  }
}
