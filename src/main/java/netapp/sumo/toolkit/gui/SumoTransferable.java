/*
 * Abstract Transferable that also records the component a transfer started from and an int
 * transfer action; subclasses supply the data and the flavors.
 */
package netapp.sumo.toolkit.gui;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

public abstract class SumoTransferable implements Transferable
{
  private Component _comp;
  /**
   * Can be changed after construction through setTransferAction, so it holds whatever value was
   * set last.
   */
  private int _transferAction;

  public SumoTransferable(Component comp, int transferAction)
  {
    _comp = comp;
    _transferAction = transferAction;
  }

  public Component getOriginComponent()
  {
    return _comp;
  }

  public int getTransferAction()
  {
    return _transferAction;
  }

  public void setTransferAction(int transferAction)
  {
    _transferAction = transferAction;
  }

  public abstract Object getTransferData(DataFlavor flavor);

  public abstract DataFlavor[] getTransferDataFlavors();

  public abstract boolean isDataFlavorSupported(DataFlavor flavor);
  
}
