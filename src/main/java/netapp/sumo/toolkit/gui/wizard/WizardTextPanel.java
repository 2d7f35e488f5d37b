package netapp.sumo.toolkit.gui.wizard;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This is a simple text panel for use by wizards. Clients should call setText
 * to set the text to be displayed. The text is rendered as HTML, so it wraps
 * to fit within the displayed panel.
 */
@SuppressWarnings("serial")
public class WizardTextPanel extends JPanel {

  private JLabel _label;

  public WizardTextPanel() {
    final GridBagLayout gbl = new GridBagLayout();
    setLayout(gbl);

    _label = new JLabel();

    GridBagConstraints gbc = new GridBagConstraints();
    // The 40-pixel bottom inset keeps text clear of the area above the separator.
    gbc.insets  = new Insets(7,15,40,15);
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.fill    = GridBagConstraints.BOTH;
    gbl.setConstraints(_label, gbc);
    add(_label);
  } 

  public WizardTextPanel(String htmlText) {
    this();
    setText(htmlText);
  }

  /**
   * Text is wrapped in html tags so JLabel renders it as HTML and wraps it; any markup in htmlText
   * is interpreted.
   */
  public void setText(String htmlText) { _label.setText("<html>" + htmlText + "</html>"); }
}
