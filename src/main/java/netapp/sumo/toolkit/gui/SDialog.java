package netapp.sumo.toolkit.gui;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;

import netapp.sumo.toolkit.gui.util.WindowUtil;

/**
 * This SDialog class is a general dialog to be used throughout Sumo.
 */
public class SDialog extends JDialog
{

  private Window _window;

  /**
   * Create a new dialog with WINDOW as its parent dialog.
   */
  public SDialog(JDialog window, String title, boolean isModal) 
  {
  	super(window, title, isModal);
  	_window = window;
  	// Centering runs before any size is set; the setSize overrides center again once a size is
  	// known.
  	centerDialog();
    SumoBrand.setupDialog(this);
  }

  public SDialog(JFrame frame) 
  {
    // A null frame is replaced by the focused frame before the superclass call, so the dialog and
    // the later centering use the same parent.
    super((frame == null) ? (frame = WindowUtil.getFocusedFrame()) : frame);
    // Holds the substituted frame, not the null argument, since the conditional assigned to the
    // parameter.
    _window = frame;
    centerDialog();
    SumoBrand.setupDialog(this);
  }
  
  public SDialog(JFrame frame, boolean isModal) 
  {
    this(frame);
    setModal(isModal);
  }
  
  public SDialog(JFrame frame, String title, boolean isModal) 
  {
    this(frame);
    setTitle(title);
    setModal(isModal);
  }

  /**
   * Override setSize(Dimension size) to make sure this
   * Dialog is always centered on the parent window.
   * @param size The size Dimension set on this dialog.
   */
  public void setSize(Dimension size)
  {
    super.setSize( size );
    centerDialog();
  }

  /**
     * Override setSize(int width, int height) to make sure this
     * Dialog is always centered on the parent window.
     * @param width The width set on this dialog
     * @param height The height set on this dialog
     */
  public void setSize(int width, int height)
  {
    super.setSize(width, height);
    centerDialog();
  }

  protected void centerDialog()
  {
    WindowUtil.centerWindow(this, _window);
  }

  /**
   * Walks up the parent chain until a Frame is found; a chain without a Frame ends in a
   * NullPointerException at the top.
   */
  private Frame frameOf(Container c) 
  {
    if (c instanceof Frame) {
      return((Frame)c);
    } else {
      return(frameOf(c.getParent()));
    }
  }

  Frame frameOf() 
  {
    return(frameOf(this));
  }
}
