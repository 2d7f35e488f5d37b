/*
 * Base for internal frames created resizable, closable, maximizable and iconifiable, styled by
 * SumoBrand, with subclasses supplying a frame title.
 */
package netapp.sumo.toolkit.gui;

import javax.swing.JInternalFrame;

/** 
 * JInternalFrame that conforms to Sumo look.
 */
public abstract class SInternalFrame extends JInternalFrame 
{ 
  protected SInternalFrame(String title)
  { 
    super(title, true, true, true, true);
    SumoBrand.setupFrame(this);
  }
  
  protected abstract String getFrameTitle();
  
  }
