package netapp.sumo.toolkit.gui.form;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTMLDocument;

import netapp.sumo.toolkit.gui.LookAndFeel;

/**
 * Disabled, borderless HTML JEditorPane that uses the default font
 */
public class SEditorPane extends JEditorPane {
    public SEditorPane() {
        setContentType("text/html");
        setEnabled(false);

        setBorder(BorderFactory.createEmptyBorder());
    }

    /* Applies the look and feel's default font family and size
	 * to the whole document.
	 */
    private void setFontStyle() {
        HTMLDocument doc = (HTMLDocument) getDocument();

        // Only the font family and size are set; they are merged into each character's own
        // attributes, so bold, italic and links stay.
        SimpleAttributeSet sas = new SimpleAttributeSet();
        Font defaultFont = LookAndFeel.getDefaultFont();

        sas.addAttribute(StyleConstants.FontFamily, defaultFont.getFamily());
        // The size is stored as a string, for example 12 becomes "12".
        sas.addAttribute(StyleConstants.FontSize, Integer.toString(defaultFont.getSize()));

        // Passing false merges the attributes into every character, from 0 to the document length.
        doc.setCharacterAttributes(0, doc.getLength(), sas, false);
    }

    @Override
    public void setText(String str) {
        super.setText(str);
        // The default font is reapplied after every setText, because loading new HTML resets the
        // character attributes.
        setFontStyle();
    }

}
