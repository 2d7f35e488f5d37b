package netapp.sumo.toolkit.gui.util.calendar;

import com.toedter.calendar.JCalendar;
import com.toedter.calendar.JDateChooser;

import java.awt.Dimension;
import java.util.Date;

import javax.swing.ImageIcon;

/**
 * This class extends the JDateChooser and overrides setEnabled() so that
 * only the sub components (the calendar button, the spinner and the editor)
 * are enabled or disabled, and overrides setSize() to give the spinner a
 * fixed size.
 */
public class JDateChooserWrapper extends JDateChooser
{
    /**
     * No calendar, date format or icon is passed here, so everything beyond the no-argument
     * JDateChooser constructor is left to it.
     */
    public JDateChooserWrapper()
    {

    }

    public JDateChooserWrapper(String dateFormatString, boolean startEmpty, ImageIcon icon)
    {
        // A null calendar leaves JDateChooser to create its own calendar.
        super(null, dateFormatString, startEmpty, icon);
    }

    public JDateChooserWrapper(Date date, String dateFormatString, boolean startEmpty, ImageIcon icon)
    {
        super(new JCalendar(date), dateFormatString, startEmpty, icon);
    }
    /**
     * Overriding inherited implementation so we only enable/disable sub component
     */
    @Override public void setEnabled(boolean enabled)
    {
        // The component itself is never enabled or disabled here; only the three sub components
        // change state.
        calendarButton.setEnabled(enabled);
        dateSpinner.setEnabled(enabled);
        editor.setEnabled(enabled);
    }
    
    /**
     * overriding the inherited implementation so we can set the minimum, preferred
     * and maximum size of the spinner (textfield inside the JDatechooser)
     */
    @Override public void setSize(int width, int height)
    {
        // The width and height passed in are ignored and the component's own size is never
        // changed; the spinner is always pinned to 200 by 2.
        dateSpinner.setMinimumSize(new Dimension(200, 2));
        dateSpinner.setMaximumSize(new Dimension(200, 2));
        dateSpinner.setPreferredSize(new Dimension(200, 2));
    }
}
