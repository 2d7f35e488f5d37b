package netapp.sumo.toolkit.gui.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;

import netapp.sumo.toolkit.gui.LookAndFeel;

/**
 * A raised bevel: the highlight colour along the top and left edges, the shadow colour along the
 * bottom and right.
 */
public class RaisedBorder implements Border
{
  private Insets _insets;

  public RaisedBorder(int top, int left, int bottom, int right)
  {
    _insets = new Insets(top, left, bottom, right);
  }

  public Insets getBorderInsets(Component c)
  {
    // Every caller gets this same Insets object, so changing the returned object changes the
    // border.
    return _insets;
  }

  public boolean isBorderOpaque()
  {
    return true;
  }

  public void paintBorder(Component c, Graphics g, int x, int y, int w, int h)
  {
    paintBevel(g, x, y, w, h,
        LookAndFeel.getEdgeHighlightColor(), LookAndFeel.getEdgeShadowColor());
  }

  /**
   * Draws the top and left edges in one colour and the bottom and right edges in the other.
   */
  static void paintBevel(Graphics g, int x, int y, int w, int h, Color topLeft, Color bottomRight)
  {
    // Reduced by one so the lines fall on the last row and column.
    w--;
    h--;

    // With x 0 and w 10, the lines run from column 0 to column 9. The bottom-right colour is drawn
    // last, so it wins at the top-right and bottom-left corners.
    g.setColor(topLeft);
    g.drawLine(x,y, x+w,y);
    g.drawLine(x,y, x,y+h);
    g.setColor(bottomRight);
    g.drawLine(x,y+h, x+w,y+h);
    g.drawLine(x+w,y, x+w,y+h);
  }
}
