package netapp.sumo.toolkit.actions;

import java.awt.event.KeyEvent;

import netapp.sumo.toolkit.gui.ActionId;
import netapp.sumo.toolkit.gui.node.ActionNode;

/**
 * Class that provides the actions for the help menu
 */
public class HelpActions
{
  /** Defines the label for the help menu */
  public  static String  HELP_MENU_LABEL  = "Help"   ;

  /* Defines the ids for the Help menu actions */
  public  static final  ActionId HELP_CONTENTS_ACTION_ID  
    = new ActionId("HelpActions.HELP_CONTENTS_ACTION_ID" );

  /**
   * The id string matches the constant's qualified name, keeping ids unique across menus.
   */
  public  static final  ActionId HELP_ABOUT_ACTION_ID     
    = new ActionId("HelpActions.HELP_ABOUT_ACTION_ID"    );

  /** Define all labels for the Help menu and actions */
  private static final  String  HELP_CONTENTS_LABEL = "Help Contents";
  /**
   * Contents uses its label's first letter 'H' as mnemonic; About takes 'A' explicitly.
   */
  private static final  String  HELP_ABOUT_LABEL    = "About"        ;

  // Prevent object instantiation
  private HelpActions() {}


  /**
   * Returns the view associated with the help menu
   *
   * @return help ActionNode for the help menu
   */
  public static ActionNode  createHelpMenuAction()
  {
    // Mnemonic 'H' from the menu label.
    ActionNode actionNode  = new ActionNode(HELP_MENU_LABEL);

    // Mnemonic key for use when in menu
    actionNode.setMnemonic((int)HELP_MENU_LABEL.charAt(0));

    return actionNode;
  }


  /**
   * Returns the view that provides help contents to the user
   *
   * @return contents ActionNode for the view
   */
  public static ActionNode  createContentsAction()
  {
    // F1 accelerator below needs no modifier.
    ActionNode actionNode  = new ActionNode(HELP_CONTENTS_ACTION_ID);
    actionNode.setName(HELP_CONTENTS_LABEL);

    // Mnemonic key for use when in menu
    actionNode.setMnemonic((int)HELP_CONTENTS_LABEL.charAt(0));

    // Define keyboard alternative
    actionNode.setAcceleratorKeystroke(KeyEvent.VK_F1);

    return actionNode;
  }


  /**
   * Returns the view that provides information about the tool
   *
   * @return about ActionNode for the view
   */
  public static ActionNode  createAboutAction()
  {
    // No accelerator, only the mnemonic, and no listener is attached.
    ActionNode actionNode  = new ActionNode(HELP_ABOUT_ACTION_ID);
    actionNode.setName(HELP_ABOUT_LABEL);

    // Mnemonic key for use when in menu
    actionNode.setMnemonic((int)'A');

    return actionNode;
  }
}
