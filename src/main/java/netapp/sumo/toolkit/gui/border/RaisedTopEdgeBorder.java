/*
 * Opaque Swing border that paints a single line along the top edge in the look-and-feel edge
 * highlight color. Its insets, 2 on each side by default, only reserve space and are not painted.
 */
package netapp.sumo.toolkit.gui.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;

import netapp.sumo.toolkit.gui.LookAndFeel;

public class RaisedTopEdgeBorder implements Border
{
  private Insets _insets;

  public RaisedTopEdgeBorder()
  {
    _insets = new Insets(2,2,2,2);
  }

  public RaisedTopEdgeBorder(int top, int left, int bottom, int right)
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
    Color topColor = LookAndFeel.getEdgeHighlightColor();

    // The width shrinks by one so the line ends on the last pixel inside the area, for example
    // columns 0 through 99 when x is 0 and w is 100.
    w--;

    g.setColor(topColor);
    g.drawLine(x,y,x+w,y);
  }
}
