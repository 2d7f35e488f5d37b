/*
 * Opaque Swing border that paints a single line along the bottom edge in the look-and-feel edge
 * shadow color. Its insets, 1 on each side by default, only reserve space.
 */
package netapp.sumo.toolkit.gui.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;

import netapp.sumo.toolkit.gui.LookAndFeel;

public class UnderlineBorder implements Border
{
  private Insets _insets;

  public UnderlineBorder()
  {
    _insets = new Insets(1,1,1,1);
  }

  public UnderlineBorder(int top, int left, int bottom, int right)
  {
    _insets = new Insets(top, left, bottom, right);
  }

  public Insets getBorderInsets(Component c)
  {
    return _insets;
  }

  public boolean isBorderOpaque()
  {
    return true;
  }

  public void paintBorder(Component c, Graphics g, int x, int y, int w, int h)
  {
    Color color = LookAndFeel.getEdgeShadowColor();

    // Both sizes shrink by one so the line lands on the last row inside the area, for example row
    // 19 from column 0 to 99 when x and y are 0, w is 100 and h is 20.
    w--;
    h--;

    g.setColor(color);
    g.drawLine(x,y+h, x+w,y+h);
  }
}
