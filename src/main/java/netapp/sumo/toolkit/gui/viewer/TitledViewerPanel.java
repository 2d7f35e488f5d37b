package netapp.sumo.toolkit.gui.viewer;

import java.awt.Component;
import java.awt.Point;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import netapp.sumo.toolkit.gui.report.TitledPanel;

/**
 * TitledViewerPanel is the same as ViewerPanel except that there is a title
 * which spans multiple columns vertically. 
 */
public class TitledViewerPanel extends ViewerPanel
{
    // the titled panel is used to draw the vertical title
    private TitledPanel _titledPanel;

    public TitledViewerPanel()
    {
        // The divided pane is taken out of the panel so it can be re-parented inside the titled
        // panel; a component can have only one parent.
        remove(dividedPane); // Remove divided pane from parent JPanel

        // Add vertical title
        _titledPanel = new TitledPanel(4);
        _titledPanel.setContents(dividedPane); // Add divided pane to rotate
        // Each time the page holder section moves, the vertical title follows to the new x
        // position, so it stays lined up with the page.
        dividedPane.addSectionLocationListener(pageHolder,
                new PropertyChangeListener()
                {
                    public void propertyChange(PropertyChangeEvent evt)
                    {
                        Point loc =
                                (Point)evt.getNewValue();
                        // The new value is cast to Point; any other value type would fail with a
                        // ClassCastException.
                        _titledPanel.setTitleLocation(loc.x);
                    }
                });

        // Add to parent contents
        add(_titledPanel, "0,0");
    }

    /**
     * Set the title
     * @param title
     */
    public void setTitle(Component title)
    {
        // The constructor sets up the titled panel, so this can be called at any time after
        // construction.
        _titledPanel.setTitle(title);
    }
}
