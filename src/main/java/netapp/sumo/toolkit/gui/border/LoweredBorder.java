package netapp.sumo.toolkit.gui.border;

import java.awt.Component;
import java.awt.Graphics;

import netapp.sumo.toolkit.gui.LookAndFeel;

/**
 * A sunken bevel: the shadow colour along the top and left edges, the highlight colour along the
 * bottom and right. The default inset is 1 pixel on every side.
 */
public class LoweredBorder extends RaisedBorder
{
  public LoweredBorder()
  {
    super(1,1,1,1);
  }

  public LoweredBorder(int top, int left, int bottom, int right)
  {
    super(top, left, bottom, right);
  }

  public void paintBorder(Component c, Graphics g, int x, int y, int w, int h)
  {
    // RaisedBorder's bevel with the two colours swapped. The insets are kept by RaisedBorder.
    paintBevel(g, x, y, w, h,
        LookAndFeel.getEdgeShadowColor(), LookAndFeel.getEdgeHighlightColor());
  }
}
