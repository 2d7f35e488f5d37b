package netapp.sumo.toolkit.gui;

import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * A read-only label that shows every line of a text holding line breaks.
 */
public class SLabel extends JTextArea
{
    public SLabel(String text)
    {
        super(text);
        setEditable(false);
        setFocusable(false);
        // Not opaque, so the parent's background shows through, as it does behind a JLabel.
        setOpaque(false);
        setBorder(null);
        setFont(UIManager.getFont("Label.font"));
        setForeground(UIManager.getColor("Label.foreground"));
    }
}
