/*
 * A collapsible "window shade" section. A gradient title bar with an arrow icon sits above the
 * contents. Clicking the arrow toggles the section between its minimum size, which setTitle makes
 * equal to the title bar's size, and a size tall enough for the contents plus the title. The
 * section counts as collapsed when its preferred height equals its minimum height. Every
 * setPreferredSize call re-runs that test to pick the arrow icon, so resizes made from outside
 * keep the icon consistent. It reports no maximize or resize controls, and enabling resizing does
 * nothing.
 */
package netapp.sumo.toolkit.gui.pane;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;

import netapp.sumo.toolkit.gui.IconFactory;
import netapp.sumo.toolkit.gui.SPanel;

public class WindowShadeSection extends SPanel implements PaneSection {
    private TitleBar _title;
    private JComponent _contents;
    
    public WindowShadeSection() {
        // The title row takes its preferred height and the contents fill the remaining height.
        double[][] constraints = { { TableLayout.FILL },
                                   { TableLayout.PREFERRED, TableLayout.FILL } };
        setLayout(new TableLayout(constraints));
        
        _title = new TitleBar();
        // Starts with the rolled-down icon, matching an expanded section.
        _title.setMinimizedState(false);
        add(_title, "0,0");
    }
    
    public void setTitle(String text) {
        _title.setText(text);
        // Collapsing targets this minimum, leaving just the title visible; until setTitle is
        // called the minimum comes from the layout's own calculation.
        setMinimumSize(_title.getPreferredSize());
    }
    
    public void setContents(JComponent contents) {
        if (_contents != null) {
            remove(_contents);
        }
        
        _contents = contents;
        add(_contents, "0,1");
    }
    
    public void setPreferredSize(Dimension size) {
        super.setPreferredSize(size);
        
        // Runs after the size is stored, so the icon reflects the new size.
        _title.setMinimizedState(isMinimumSize());
    }
    
    private boolean isMinimumSize() {       
        Dimension dimA = getPreferredSize();
        Dimension dimB = getMinimumSize();
        // Only heights are compared; e.g. a preferred size of 300x24 and a minimum of 120x24 count
        // as collapsed.
        return (dimA.height == dimB.height); 
    }
    
    /**
     * A new empty list on each call, so callers may add to it.
     */
    public List getMaximizeControls() {
        // No UI affordance for it
        return new ArrayList();
    }
    
    public List getResizeControls() {
        // No UI affordance for it
        return new ArrayList();
    }
    
    public void setResizeControlEnabled(boolean isEnabled) {
        // No UI affordance for it
    }
    
    public void reattachContents() {
        // Do nothing
    }
    
    private class TitleBar extends SPanel {
        private JLabel _arrowButton;
        private JLabel _titleLabel;
        
        public TitleBar() {
            // The background is the gradient drawn in paint, not a solid fill.
            setOpaque(false);
            
            // The title label takes all the width left over after the arrow's preferred width at
            // the right.
            double[][] contraints = { { TableLayout.FILL, TableLayout.PREFERRED },
                                      { TableLayout.PREFERRED } };
            TableLayout layout = new TableLayout(contraints);
            
            setLayout(layout);
            
            _titleLabel = new JLabel();
            add(_titleLabel, "0,0");
            
            _arrowButton = new JLabel();
            // Only the arrow reacts to clicks; the title label does not.
            _arrowButton.addMouseListener(new ArrowButtonListener());
            add(_arrowButton, "1,0");
        }
        
        public void paint(Graphics g) {
            // The gradient is drawn first so that super.paint draws the label and arrow on top of
            // it.
            paintCylinderBackground(g, new Rectangle(getSize()));
            super.paint(g);
        }
        
        private void paintCylinderBackground(Graphics g, Rectangle bounds) {
            // The bounds are in this component's own coordinates, wherever the bar is placed.
            int x = bounds.x;
            int y = bounds.y;
            final int w = bounds.width;
            final int h = bounds.height;
            Color bgColor = new Color(219, 214, 189);
            Color shinyColor = new Color(246, 245, 236);
            // The gradient runs vertically from the shiny colour at the top edge to the background
            // colour at the bottom; x is the same at both ends, so each row has one flat colour.
            GradientPaint gradient = new GradientPaint(x, y, shinyColor, x, (y+h), bgColor);
            // Swing passes a Graphics2D to paint, so this cast holds during normal painting.
            Graphics2D g2d = (Graphics2D)g;
            g2d.setPaint(gradient);
            g2d.fillRect(x, y, w, h);
        }
        
        public void setText(String text) {
            _titleLabel.setText(text);
        }
        
        public void setMinimizedState(boolean isMinimized) {
            ImageIcon icon;
            if (isMinimized) {
                icon = IconFactory.getIcon(IconFactory.PANE_ROLLED_UP);
            } else {
                icon = IconFactory.getIcon(IconFactory.PANE_ROLLED_DOWN);
            }
            
            _arrowButton.setIcon(icon);
        }
        
        private class ArrowButtonListener extends MouseAdapter {
            public void mouseClicked(MouseEvent e) {
                setMinimizedState(WindowShadeSection.this.isMinimumSize());
                // A collapsed section expands and an expanded one collapses; setPreferredSize then
                // sets the arrow icon to match the new state.
                if (WindowShadeSection.this.isMinimumSize()) {
                    // Set size so that no scroll bar appears
                    Dimension dimA = _contents.getPreferredSize();
                    Dimension dimB = _title.getMinimumSize();
                    // Example: contents preferring 150x60 under a title with minimum height 22
                    // give 150x82, which fits the contents exactly below the title.
                    Dimension dimC = new Dimension(dimA.width, dimA.height+dimB.height);
                    
                    WindowShadeSection.this.setPreferredSize(dimC);
                } else {
                    // Collapses back to the minimum taken from the title in setTitle.
                    WindowShadeSection.this.setPreferredSize(WindowShadeSection.this.getMinimumSize());
                }
                
                // Redraw title
                revalidate();
                repaint();
            }
       }
    }
    
    /**********************************************************************
     *  Convenience methods for testing
     *********************************************************************/
    public static void main(String[] args) {
        // Three shade sections on a 300x300 pane, each titled and carrying a label as its
        // contents.
        DividedPane dividedPane = new DividedPane();
        dividedPane.setPreferredSize(new Dimension(300, 300));
        dividedPane.setAlwaysFill(false);
        
        // Add first WindowShadeSection
        WindowShadeSection section;
        
        section = new WindowShadeSection();
        section.setTitle("Section 0");
        section.setContents(new JLabel("Contents for Section 1"));
        dividedPane.addSection(section);
        
        // Add second WindowShadeSection
        section = new WindowShadeSection();
        section.setTitle("Section 1");
        section.setContents(new JLabel("Contents for Section 2"));
        dividedPane.addSection(section);
        
        // Add third WindowShadeSection
        section = new WindowShadeSection();
        section.setTitle("Section 2");
        section.setContents(new JLabel("Contents for Section 3"));
        dividedPane.addSection(section);
        
        JFrame frame = new JFrame();
        frame.getContentPane().add(dividedPane);
        frame.pack();
        frame.setVisible(true);
    }
}
