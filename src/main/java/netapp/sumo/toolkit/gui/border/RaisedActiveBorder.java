package netapp.sumo.toolkit.gui.border;

import java.awt.Component;
import java.awt.Graphics;

import netapp.sumo.toolkit.gui.LookAndFeel;

/**
 * The raised bevel of a title button under the mouse: a second shadow line inside the bottom and
 * right edges makes it stand out further than RaisedBorder.
 */
public class RaisedActiveBorder extends RaisedBorder
{
  public RaisedActiveBorder(int top, int left, int bottom, int right)
  {
    super(top, left, bottom, right);
  }

  public void paintBorder(Component c, Graphics g, int x, int y, int w, int h)
  {
    super.paintBorder(c, g, x, y, w, h);

    // Each line sits one pixel inside the outer shadow. The outer bottom line is at y+h-1, this
    // one is at y+h-2.
    g.setColor(LookAndFeel.getEdgeShadowColor());
    g.drawLine(x+1,y+h-2, x+w-2,y+h-2);
    g.drawLine(x+w-2,y+1, x+w-2,y+h-2);
  }
}
