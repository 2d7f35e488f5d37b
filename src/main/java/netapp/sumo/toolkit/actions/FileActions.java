package netapp.sumo.toolkit.actions;

import java.awt.event.KeyEvent;

import netapp.sumo.toolkit.gui.ActionId;
import netapp.sumo.toolkit.gui.SFrame;
import netapp.sumo.toolkit.gui.node.ActionNode;
import netapp.sumo.toolkit.gui.util.AsyncOperation;

/**
 * Class that provides the actions for the file menu
 */
public class FileActions
{
  /** Defines the label for the file menu */
  public  static String  FILE_MENU_LABEL = "File";

  /* Defines the ids for the File menu actions */
  public  static final  ActionId  FILE_OPEN_ACTION_ID  
    = new ActionId("FileActions.FILE_OPEN_ACTION_ID"       );

  /**
   * Ids prefixed with the class name stay distinct from other menus' ids.
   */
  public  static final  ActionId  FILE_NEW_WINDOW_ACTION_ID 
    = new ActionId("FileActions.FILE_NEW_WINDOW_ACTION_ID" );

  public  static final  ActionId  FILE_PRINT_ACTION_ID   
    = new ActionId("FileActions.FILE_PRINT_ACTION_ID"      );

  public  static final  ActionId  FILE_CLOSE_ACTION_ID 
    = new ActionId("FileActions.FILE_CLOSE_ACTION_ID"      );

  public  static final  ActionId  FILE_EXIT_ACTION_ID    
    = new ActionId("FileActions.FILE_EXIT_ACTION_ID"       );

  /** Define all labels for the File menu labels */
  private static final  String    FILE_OPEN_LABEL        = "Open"        ;
  private static final  String    FILE_NEW_WINDOW_LABEL  = "New Window"  ;
  private static final  String    FILE_PRINT_LABEL       = "Print"       ;
  private static final  String    FILE_CLOSE_LABEL       = "Close"       ;
  private static final  String    FILE_EXIT_LABEL        = "Exit"        ;

  // Prevent object instantiation
  private FileActions() {}

  /**
   * Returns the view associated with the file menu
   *
   * @return file ActionNode for the file menu
   */
  public static ActionNode  createFileMenuAction()
  {
    ActionNode actionNode  = new ActionNode(FILE_MENU_LABEL);

    // Mnemonic key for use when in menu
    actionNode.setMnemonic((int)FILE_MENU_LABEL.charAt(0));

    return actionNode;
  }


  /**
   * Returns the view that implements creating a new window
   *
   * @return new window ActionNode for the view
   */
  public static ActionNode  createNewWindowAction()
  {
    // Id-based constructor; the display name is set separately, so the label can change without
    // touching the id.
    ActionNode actionNode  = new ActionNode(FILE_NEW_WINDOW_ACTION_ID);
    actionNode.setName(FILE_NEW_WINDOW_LABEL);

    // Mnemonic key for use when in menu
    actionNode.setMnemonic((int)FILE_NEW_WINDOW_LABEL.charAt(0));

    // Ctrl+N; no listener is attached, so callers must add behaviour.
    actionNode.setAcceleratorKeystroke(KeyEvent.VK_N, KeyEvent.CTRL_MASK  );

    return actionNode;
  }

  
  /**
   * Returns the view that implements opening a window
   *
   * @return open ActionNode for the view
   */
  public static ActionNode  createOpenAction()
  {
    ActionNode actionNode  = new ActionNode(FILE_OPEN_ACTION_ID);
    actionNode.setName(FILE_OPEN_LABEL);

    // Mnemonic key for use when in menu
    actionNode.setMnemonic((int)FILE_OPEN_LABEL.charAt(0));

    // Define keyboard alternative
    actionNode.setAcceleratorKeystroke(KeyEvent.VK_O, KeyEvent.CTRL_MASK);

    return actionNode;
  }

			

  /**
   * Returns the view that implements printing what's in the window
   *
   * @return print ActionNode for the view
   */
  public static ActionNode  createPrintAction()
  {
    ActionNode actionNode  = new ActionNode(FILE_PRINT_ACTION_ID);
    actionNode.setName(FILE_PRINT_LABEL);

    // Mnemonic key for use when in menu
    actionNode.setMnemonic((int)FILE_PRINT_LABEL.charAt(0));

    // Define keyboard alternative
    actionNode.setAcceleratorKeystroke(KeyEvent.VK_P, KeyEvent.CTRL_MASK);

    return actionNode;
  }

					
  /**
   * Returns the view that implements closing a window
   *
   * @return close ActionNode for the view
   */
  public static ActionNode  createCloseAction(SFrame frame)
  {
    ActionNode actionNode  = new ActionNode(FILE_CLOSE_ACTION_ID);
    actionNode.setName(FILE_CLOSE_LABEL);

    // Mnemonic key for use when in menu
    actionNode.setMnemonic((int)FILE_CLOSE_LABEL.charAt(0));

    // Define keyboard alternative
    actionNode.setAcceleratorKeystroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);

    // The operation is built per call and bound to this frame; enabled state is read once at
    // creation.
    AsyncOperation  op    = new WindowCloseOp(frame);
    actionNode.setEnabled(op.isEnabled());
    actionNode.addActionListener(op);

    return actionNode;
  }


  /**
   * Returns the view that implements exiting the application. The default
   * label is used when no name is given.
   *
   * @return exit ActionNode for the view
   */
  public static ActionNode  createExitAction(SFrame frame, String name)
  {
    ActionNode actionNode  = new ActionNode(FILE_EXIT_ACTION_ID);
    // Empty or null name falls back to "Exit"; equalsIgnoreCase against "" is just an emptiness
    // test.
    if (name == null || name.equalsIgnoreCase(""))
    {
      actionNode.setName(FILE_EXIT_LABEL);
    }
    else
    {
      actionNode.setName(name);
    }

    // Mnemonic key for use when in menu
    actionNode.setMnemonic((int)'X');

    // No accelerator is set for exit, only the 'X' mnemonic.
    AsyncOperation  op    = new WindowExitOp(frame);
    actionNode.setEnabled(op.isEnabled());
    actionNode.addActionListener(op);

    return actionNode;
  }


  /** Asynchronous operation to close a displayed frame */
  public static class WindowCloseOp  extends  AsyncOperation
  {
    /**
     * Null frame is tolerated: execute then does nothing.
     */
    private SFrame    _sFrame = null;

    /** Only constructor, specifies the frame to close */
    public WindowCloseOp(SFrame sFrame)
    {
      _sFrame = sFrame;
    }

    /** Used to invoke the desired op */
    @Override
    public void execute()
    {
      // Guards a null frame passed to the constructor.
      if (_sFrame != null)
      {
        _sFrame.close();
      }
    }

    /** Called when execution is done in order to post update to GUI */
    @Override
    public void updateComponent()
    {
    }

    // Always enabled
    @Override
    public boolean isEnabled()
    {
      // Constant true, so the node enabled at creation never greys out through this op.
      return true;
    }
  }


  /** Asynchronous operation to exit the application through a frame */
  public static class WindowExitOp  extends  AsyncOperation
  {
    /**
     * No null guard here, unlike WindowCloseOp.
     */
    private SFrame    _sFrame = null;

    /** Only constructor, specifies the frame used to exit */
    public WindowExitOp(SFrame sFrame)
    {
      _sFrame = sFrame;
    }

    /** Used to invoke the desired op */
    @Override
    public void execute()
    {
      // Throws NullPointerException if constructed with a null frame.
      _sFrame.exit();
    }


    /** Called when execution is done in order to post update to GUI */
    @Override
    public void updateComponent()
    {
    }

    // Always enabled
    @Override
    public boolean isEnabled()
    {
      // Constant true, so the exit item is enabled at creation.
      return true;
    }
  }
}
