/*
 * Icon plus label text, drawn together by LogWindowCellRenderer in one cell.
 */
package netapp.sumo.toolkit.event;

import javax.swing.ImageIcon;

class IconData {
  public ImageIcon icon;
  public String text;
  
  public IconData(ImageIcon iconArg, String textArg) {
  	icon = iconArg;
  	text = textArg;
  }
}
