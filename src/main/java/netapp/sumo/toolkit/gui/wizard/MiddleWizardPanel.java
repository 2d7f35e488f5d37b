package netapp.sumo.toolkit.gui.wizard;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import netapp.sumo.toolkit.gui.LookAndFeel;
import netapp.sumo.toolkit.gui.form.PaddedPanel;

/**
 * Panel responsible for displaying a wizard panel along with title
 * and description.
 * 
 */

class MiddleWizardPanel extends JPanel {
    /**
     * Content uses the wizard beige, so it stands apart from the white header.
     */
    private static final Color CONTENT_PANEL_BGCOLOR = Wizard.WIZARD_BEIGE;

    private static final Color TITLE_PANEL_BGCOLOR = Color.WHITE;
    private static final Color IMAGE_PANEL_BGCOLOR = Color.WHITE;

    // Amount of padding to put on the side of the title text
    private static final int SIDE_PADDING_TITLE = 17;

    // Amount of padding to put on the side for the generic content of a wizard
    // page.  
    private static final int SIDE_PADDING_CONTENT = 28;

    // The content panel insets
    private static final Insets CONTENT_INSETS = new Insets(8, SIDE_PADDING_CONTENT, 8,
            SIDE_PADDING_CONTENT);

    /**
     * The bottom inset is 0 so the description sits right under the title.
     */
    private static final Insets TITLE_INSETS = new Insets(8, SIDE_PADDING_TITLE, 0,
            SIDE_PADDING_TITLE);

    /**
     * The description uses the content side padding of 28, so it lines up with the body rather
     * than the title's 17.
     */
    private static final Insets TITLE_DESC_INSETS = new Insets(7, SIDE_PADDING_CONTENT, 14,
    SIDE_PADDING_CONTENT);
    
    // Is the page scrollable
    private boolean _isScrollable;

    // The panel title
    private String _title;

    // The panel description under the title
    private String _titleDesc;

    // The panel content
    private JPanel _content;

    // The icon panel
    private JPanel _imagePanel;

    // Image holder label
    private JLabel _imageLabel;

    // Panel to hold the page contents
    private JPanel _contentPanel;

    // Panel to hold the page title and description
    private JPanel _titlePanel;

    // Page title label
    private JLabel _titleLabel;

    // Image to be displayed
    private ImageIcon _imageIcon;

    /**
     * Constructor saves off the wizard page title, content and image to be
     * rendered.
     * 
     * @param title
     * @param titleDesc
     * @param content
     * @param imageIcon
     * @param isScrollable
     */
    public MiddleWizardPanel(String title, String titleDesc, JPanel content,
            ImageIcon imageIcon, boolean isScrollable) {
        // save off the values
        _title = title;
        _titleDesc = titleDesc;
        _content = content;
        _imageIcon = imageIcon;
        _isScrollable = isScrollable;

        // layout the panel
        layoutPanel();
    }

    /**
     * creates the image panel for the image to the left of the title
     * and message string
     */
    private void createImagePanel() {
        _imagePanel = new JPanel(new GridLayout(1, 1));
        _imagePanel.setBackground(IMAGE_PANEL_BGCOLOR);

        // Create the logo panel
        _imageLabel = new JLabel();
        _imageLabel.setIcon(_imageIcon);

        // add the image label to the panel
        _imagePanel.add(_imageLabel);
    }

    /**
     * creates the panel to display the wizard page
     */
    private void createPagePanel() {
        // Create the current page holder
        PaddedPanel contentPanelHolder = new PaddedPanel();
        _contentPanel = contentPanelHolder.getInnerPanel();
        _contentPanel.setBackground(CONTENT_PANEL_BGCOLOR);
        contentPanelHolder.setBackground(CONTENT_PANEL_BGCOLOR);
    }

    /**
     * creates the title panel. This includes the title along with the page
     * description line
     */
    private void createTitlePanel() {
        // Create the title panel
        _titlePanel = new JPanel();
        _titleLabel = new JLabel();
        JLabel titleDescLabel = new JLabel();
        _titlePanel.setBackground(TITLE_PANEL_BGCOLOR);

        GridBagLayout gbl = new GridBagLayout();
        _titlePanel.setLayout(gbl);

        // Set the title in a bold version of the default font
        Font font = LookAndFeel.getDefaultFont();
        // Only the style changes; the font name and size match the default.
        Font titleFont = new Font(font.getName(), Font.BOLD, font.getSize());
        _titleLabel.setFont(titleFont);
        _titleLabel.setText(_title);
        _titleLabel.setHorizontalAlignment(SwingConstants.LEFT);

        GridBagConstraints gbc;
        gbc = new GridBagConstraints();
        gbc.insets = TITLE_INSETS;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        // Horizontal fill together with LEFT alignment keeps long titles anchored to the left.
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbl.setConstraints(_titleLabel, gbc);
        _titlePanel.add(_titleLabel);

        // Create the description label
        titleDescLabel.setText(_titleDesc);
        titleDescLabel.setHorizontalAlignment(SwingConstants.LEFT);

        // position the description below the title
        gbc = new GridBagConstraints();
        gbc.insets = TITLE_DESC_INSETS;
        // Zero weights keep all spare header height on the title row.
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbl.setConstraints(titleDescLabel, gbc);
        _titlePanel.add(titleDescLabel);
    }

    /**
     * This method does the layout of the wizard page. This includes a heading
     * label showing the title and description along with a image icon. Below
     * these is the actual page contents which are generated by each individual
     * page.
     */
    public final void layoutPanel() {
        // set the background of the parent
        setBackground(CONTENT_PANEL_BGCOLOR);
        
        // Create the panels
        createImagePanel();
        createTitlePanel();
        createPagePanel();

        // Page layout (do it here instead of in a page dependet function because
        // the subclass may reference a component on the layout)
        GridBagLayout gbl = new GridBagLayout();
        setLayout(gbl);
        GridBagConstraints gbc;

        // Title panel
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.FIRST_LINE_START;
        // Title in cell (0,0); the image panel, added next, follows in the same row.
        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridwidth = 1;
        gbc.weightx = 1.0;
        gbl.setConstraints(_titlePanel, gbc);
        add(_titlePanel);

        // Image panel
        // this should stretch to accomodate the height of the title panel
        // as well as the body
        gbc = new GridBagConstraints();
        // The image stretches vertically to the height of the header row and is not padded.
        gbc.fill = GridBagConstraints.VERTICAL;
        gbl.setConstraints(_imagePanel, gbc);
        add(_imagePanel);

        // Add the separator
        JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
        
        // Separator
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        // The separator spans the full width under both the title and the image.
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbl.setConstraints(separator, gbc);
        add(separator);
        
        
        // Content panel
        gbc = new GridBagConstraints();
        // With no gridy set, the content follows on the row after the separator, spanning all
        // columns.
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = CONTENT_INSETS;
        gbl.setConstraints(_contentPanel, gbc);
        
        // The given content panel's background is overwritten, so any color a page set is lost.
        _content.setBackground(CONTENT_PANEL_BGCOLOR);

        // If we allow scrolling, put the page panel inside a scrollpane
        if (_isScrollable) {
            JScrollPane scroll = new JScrollPane(_content,
                    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                    JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            // The scroll pane has no border so the content edges meet the beige area without a
            // frame.
            scroll.setBorder(BorderFactory.createEmptyBorder());

            _contentPanel.add(scroll);
        } else {
            _contentPanel.add(_content);
        }
        add(_contentPanel);
    }
}
