package netapp.sumo.toolkit.actions;

import java.awt.event.KeyEvent;

import netapp.sumo.toolkit.gui.ActionId;
import netapp.sumo.toolkit.gui.node.ActionNode;

/**
 * Class that provides the actions for the edit menu
 */
public class EditActions
{
  /** Defines the label for the edit menu */
  public  static String   EDIT_MENU_LABEL = "Edit";

  /* Defines the ids for the Edit menu actions */
  public  static final ActionId EDIT_CUT_ACTION_ID  
    = new ActionId("EditActions.EDIT_CUT_ACTION_ID"    );

  /**
   * The string passed to each ActionId is unique per action, keeping actions distinguishable.
   */
  public  static final ActionId EDIT_COPY_ACTION_ID 
    = new ActionId("EditActions.EDIT_COPY_ACTION_ID"   );

  public  static final ActionId EDIT_PASTE_ACTION_ID    
    = new ActionId("EditActions.EDIT_PASTE_ACTION_ID"  );

  public  static final ActionId EDIT_DELETE_ACTION_ID 
    = new ActionId("EditActions.EDIT_DELETE_ACTION_ID" );

  public  static final ActionId EDIT_SELECT_ALL_ACTION_ID
    = new ActionId("EditActions.EDIT_SELECT_ALL_ACTION_ID");

  public  static final ActionId EDIT_PROPERTIES_ACTION_ID 
    = new ActionId("EditActions.EDIT_PROPERTIES_ACTION_ID");

  /** Define all labels for the Edit menu and actions */
  private static final String   EDIT_CUT_LABEL        = "Cut"       ;
  /**
   * First letters of these labels supply most mnemonics below, so renaming a label changes its
   * mnemonic key.
   */
  private static final String   EDIT_COPY_LABEL       = "Copy"      ;
  private static final String   EDIT_PASTE_LABEL      = "Paste"     ;
  private static final String   EDIT_DELETE_LABEL     = "Delete"    ;
  private static final String   EDIT_SELECT_ALL_LABEL = "Select All";
  private static final String   EDIT_PROPERTIES_LABEL = "Properties";

  // Prevent object instantiation
  private EditActions() {}


  /**
   * Returns the view associated with the edit menu
   *
   * @return edit ActionNode for the edit menu
   */
   public static ActionNode  createEditMenuAction()
  {
    // The menu node has no id or accelerator; it only groups the item nodes.
    ActionNode actionNode  = new ActionNode(EDIT_MENU_LABEL);

    // Mnemonic key for use when in menu
    actionNode.setMnemonic((int)EDIT_MENU_LABEL.charAt(0));

    return actionNode;
  }


  /**
   * Returns the view that implements the cut operation
   *
   * @return cut ActionNode for the view
   */
   public static ActionNode  createCutAction()
  {
    // Label-based constructor with the id set afterward, unlike the id-based constructor used in
    // FileActions.
    ActionNode actionNode  = new ActionNode(EDIT_CUT_LABEL);
    actionNode.setId(EDIT_CUT_ACTION_ID);

    // 'T' rather than the first letter, because 'C' is taken by Copy in this menu.
    actionNode.setMnemonic((int)'T');

    // Ctrl+X; CTRL_MASK is the older modifier constant from KeyEvent.
    actionNode.setAcceleratorKeystroke(KeyEvent.VK_X, KeyEvent.CTRL_MASK);

    return actionNode;
  }

  
  /**
   * Returns the view that implements the copy operation
   *
   * @return copy ActionNode for the view
   */
   public static ActionNode  createCopyAction()
  {
    ActionNode actionNode  = new ActionNode(EDIT_COPY_LABEL);
    actionNode.setId(EDIT_COPY_ACTION_ID);

    // 'C' from "Copy"; Cut uses 'T' to avoid clashing with it.
    actionNode.setMnemonic((int)EDIT_COPY_LABEL.charAt(0));

    actionNode.setAcceleratorKeystroke(KeyEvent.VK_C, KeyEvent.CTRL_MASK);

    return actionNode;
  }


  /**
   * Returns the view that implements the paste operation
   *
   * @return paste ActionNode for the view
   */
   public static ActionNode  createPasteAction()
  {
    ActionNode actionNode  = new ActionNode(EDIT_PASTE_LABEL);
    actionNode.setId(EDIT_PASTE_ACTION_ID);

    // Mnemonic key for use when in menu
    actionNode.setMnemonic((int)EDIT_PASTE_LABEL.charAt(0));

    // Define keyboard alternative
    actionNode.setAcceleratorKeystroke(KeyEvent.VK_V, KeyEvent.CTRL_MASK);

    return actionNode;
  }

			

  /**
   * Returns the view that implements the delete operation
   *
   * @return delete ActionNode for the view
   */
   public static ActionNode  createDeleteAction()
  {
    // Delete takes no modifier so the plain Delete key triggers it.
    ActionNode actionNode  = new ActionNode(EDIT_DELETE_LABEL);
    actionNode.setId(EDIT_DELETE_ACTION_ID);

    // Mnemonic key for use when in menu
    actionNode.setMnemonic((int)EDIT_DELETE_LABEL.charAt(0));

    // Define keyboard alternative
    actionNode.setAcceleratorKeystroke(KeyEvent.VK_DELETE);

    return actionNode;
  }
		
  /**
   * Returns the view that implements the select all operation
   *
   * @return select all ActionNode for the view
   */
   public static ActionNode  createSelectAllAction()
  {
    // 'A' is picked explicitly since 'S' would be the label's first letter.
    ActionNode actionNode  = new ActionNode(EDIT_SELECT_ALL_LABEL);
    actionNode.setId(EDIT_SELECT_ALL_ACTION_ID);

    // Mnemonic key for use when in menu
    actionNode.setMnemonic((int)'A');

    // Define keyboard alternative
    actionNode.setAcceleratorKeystroke(KeyEvent.VK_A, KeyEvent.CTRL_MASK);

    return actionNode;
  }
  
    /**
     * Returns the view that implements the show properties operation
     *
     * @return properties ActionNode for the view
     */
    public static ActionNode  createPropertiesAction()
    {
      // No mnemonic is set for this item; only Alt+Enter reaches it from the keyboard.
      ActionNode actionNode  = new ActionNode(EDIT_PROPERTIES_LABEL);
      actionNode.setId(EDIT_PROPERTIES_ACTION_ID);

      // Define keyboard alternative
      actionNode.setAcceleratorKeystroke(KeyEvent.VK_ENTER, KeyEvent.ALT_MASK);

      return actionNode;
    }
}
