package netapp.sumo.toolkit.actions;

import java.awt.event.KeyEvent;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JRadioButtonMenuItem;

import netapp.sumo.toolkit.gui.ActionId;
import netapp.sumo.toolkit.gui.IconFactory;
import netapp.sumo.toolkit.gui.node.ActionNode;

/**
 * Class that provides the actions for the view menu
 */
public class ViewActions
{
  /** Defines the label for the view menu */
  public  static String  VIEW_MENU_LABEL          = "View";

  /** Defines the label for the view goto menu */
  public  static final String  VIEW_GOTO_MENU_LABEL  = "Go To";


  /* Defines the ids for the View menu actions */
  public  static final  ActionId VIEW_ICONS_ACTION_ID    
    = new ActionId("ViewActions.VIEW_ICONS_ACTION_ID"   );

  /**
   * Icons, Tiles and Details use radio items, implying one active layout at a time.
   */
  public  static final  ActionId VIEW_TILES_ACTION_ID    
    = new ActionId("ViewActions.VIEW_TILES_ACTION_ID"   );

  public  static final  ActionId VIEW_DETAILS_ACTION_ID  
    = new ActionId("ViewActions.VIEW_DETAILS_ACTION_ID" );

  public  static final  ActionId VIEW_OBJECTS_ACTION_ID     
    = new ActionId("ViewActions.VIEW_OBJECTS_ACTION_ID"     );

  public  static final  ActionId VIEW_REPORTS_ACTION_ID   
    = new ActionId("ViewActions.VIEW_REPORTS_ACTION_ID"   );

  public  static final  ActionId VIEW_TASKS_ACTION_ID     
    = new ActionId("ViewActions.VIEW_TASKS_ACTION_ID"     );

  public  static final  ActionId VIEW_FORWARD_ACTION_ID   
    = new ActionId("ViewActions.VIEW_FORWARD_ACTION_ID"  );

  public  static final  ActionId VIEW_BACK_ACTION_ID      
    = new ActionId("ViewActions.VIEW_BACK_ACTION_ID"     );

  /** Define all labels for the View menu and actions */
  private static final  String  VIEW_ICONS_LABEL    = "Icons"   ;
  /**
   * Several mnemonics below are chosen explicitly instead of the label's first letter.
   */
  private static final  String  VIEW_TILES_LABEL    = "Tiles"   ;
  private static final  String  VIEW_DETAILS_LABEL  = "Details" ;
  private static final  String  VIEW_OBJECTS_LABEL  = "Objects"    ;
  private static final  String  VIEW_REPORTS_LABEL  = "Reports"  ;
  private static final  String  VIEW_TASKS_LABEL    = "Tasks"    ;
  private static final  String  VIEW_FORWARD_LABEL = "Forward" ;
  private static final  String  VIEW_BACK_LABEL     = "Back"    ;

  // Prevent object instantiation
  private ViewActions() {}


  /**
   * Returns the view associated with the view menu
   *
   * @return view ActionNode for the view menu
   */
  public static ActionNode  createViewMenuAction()
  {
    ActionNode actionNode  = new ActionNode(VIEW_MENU_LABEL);

    // Mnemonic key for use when in menu
    actionNode.setMnemonic((int)VIEW_MENU_LABEL.charAt(0));

    return actionNode;
  }


  /**
   * Returns the view that causes icons to be used to display storage system
   * objects
   *
   * @return icons ActionNode for the view
   */
  public static ActionNode  createIconsAction()
  {
    // Label-based constructor followed by setId, as in EditActions.
    ActionNode actionNode  = new ActionNode(VIEW_ICONS_LABEL);
    actionNode.setId(VIEW_ICONS_ACTION_ID);

    actionNode.setMnemonic((int)VIEW_ICONS_LABEL.charAt(0));

    actionNode.setAcceleratorKeystroke(KeyEvent.VK_I, KeyEvent.CTRL_MASK);

    // Radio item component; grouping with Tiles and Details is left to the caller.
    actionNode.setComponent(new JRadioButtonMenuItem());

    return actionNode;
  }


  /**
   * Returns the view that causes tiles to be used to display storage system
   * objects
   *
   * @return tiles ActionNode for the view
   */
  public static ActionNode  createTilesAction()
  {
    ActionNode actionNode  = new ActionNode(VIEW_TILES_LABEL);
    actionNode.setId(VIEW_TILES_ACTION_ID);

    // 'L' is used because 'T' is taken by Tasks in this menu.
    actionNode.setMnemonic((int)'L');

    actionNode.setAcceleratorKeystroke(KeyEvent.VK_L, KeyEvent.CTRL_MASK);

    actionNode.setComponent(new JRadioButtonMenuItem());

    return actionNode;
  }


  /**
   * Returns the view that causes the details to be used to display storage
   * system objects
   *
   * @return details ActionNode for the view
   */
  public static ActionNode  createDetailsAction()
  {
    ActionNode actionNode  = new ActionNode(VIEW_DETAILS_LABEL);
    actionNode.setId(VIEW_DETAILS_ACTION_ID);

    actionNode.setMnemonic((int)VIEW_DETAILS_LABEL.charAt(0));

    actionNode.setAcceleratorKeystroke(KeyEvent.VK_D, KeyEvent.CTRL_MASK);

    actionNode.setComponent(new JRadioButtonMenuItem());

    return actionNode;
  }


  /**
   * Returns the view that causes the storage system objects panel to be toggled
   *
   * @return storage system objects ActionNode for the view
   */
  public static ActionNode  createObjectsAction()
  {
    // Check-box item toggles the objects panel on and off.
    ActionNode actionNode  = new ActionNode(VIEW_OBJECTS_LABEL);
    actionNode.setId(VIEW_OBJECTS_ACTION_ID);

    // 'B' since 'O' is not used here; Ctrl+B matches it.
    actionNode.setMnemonic((int)'B');

    actionNode.setAcceleratorKeystroke(KeyEvent.VK_B, KeyEvent.CTRL_MASK);

    actionNode.setComponent(new JCheckBoxMenuItem());

    return actionNode;
  }


  /**
   * Returns the view that causes the generated reports panel to be toggled
   *
   * @return reports ActionNode for the report panel
   */
  public static ActionNode  createReportsAction()
  {
    ActionNode actionNode  = new ActionNode(VIEW_REPORTS_LABEL);
    actionNode.setId(VIEW_REPORTS_ACTION_ID);

    // 'E' from "Reports", since 'R' is not chosen.
    actionNode.setMnemonic((int)'E');

    actionNode.setAcceleratorKeystroke(KeyEvent.VK_E, KeyEvent.CTRL_MASK);

    actionNode.setComponent(new JCheckBoxMenuItem());

    return actionNode;
  }


  /**
   * Returns the view that causes the asynchronous task panel to be toggled
   *
   * @return async tasks ActionNode for the view
   */
  public static ActionNode  createTasksAction()
  {
    ActionNode actionNode  = new ActionNode(VIEW_TASKS_LABEL);
    actionNode.setId(VIEW_TASKS_ACTION_ID);

    // Ctrl+A is also the Select All accelerator in EditActions; both menus share the keystroke.
    actionNode.setMnemonic((int)'A');

    actionNode.setAcceleratorKeystroke(KeyEvent.VK_A, KeyEvent.CTRL_MASK);

    actionNode.setComponent(new JCheckBoxMenuItem());

    return actionNode;
  }


  /**
   * Returns the view that causes forward movement in the navigation history
   *
   * @return forward ActionNode for the view
   */
  public static ActionNode  createForwardAction()
  {
    // No mnemonic or accelerator; forward navigation is icon-driven.
    ActionNode actionNode  = new ActionNode(VIEW_FORWARD_LABEL);
    actionNode.setId(VIEW_FORWARD_ACTION_ID);


    // Icon is fetched through IconFactory at creation time.
    actionNode.setSmallIcon(IconFactory.getIcon(IconFactory.NAV_FORWARD_SMALL));

    return actionNode;
  }


  /**
   * Returns the view that causes backward movement in the navigation history
   *
   * @return back ActionNode for the view
   */
  public static ActionNode  createBackAction()
  {
    // Mirrors the forward action with its own back icon.
    ActionNode actionNode  = new ActionNode(VIEW_BACK_LABEL);
    actionNode.setId(VIEW_BACK_ACTION_ID);

    actionNode.setSmallIcon(IconFactory.getIcon(IconFactory.NAV_BACK_SMALL));

    return actionNode;
  }
}
