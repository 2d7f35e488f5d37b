/*
 * Modal dialog showing the full details of one UserLogEvent. initialize lays out a single
 * TableLayout column. It holds the message, the priority icon and text taken from LogWindow, and
 * then the description, corrective action and details. Each of the last three sits in a read-only,
 * word-wrapped scroll area styled like a label. The dialog is packed to its content, fixed in size
 * and centred on its parent.
 */
package netapp.sumo.toolkit.event;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class LogDescWindow extends JDialog {
	static final String TITLE = "Error Log Description";
	
	public LogDescWindow(JFrame parent, UserLogEvent ulogEvent) {
		super(parent, TITLE, true);
		initialize(parent, ulogEvent);
	}
	
	/**
	 * Builds a 7-row by 80-column label-styled text area inside a scroll pane and adds it at the
	 * given "column, row" TableLayout cell.
	 */
	private JTextArea createTextArea(String text, String where) {

		int COLUMNS = 80;
		int ROWS = 7;
		JTextArea textArea = new JTextArea(ROWS, COLUMNS);
		configureAsLabel(textArea);
		textArea.setText(text);
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.getViewport().setBackground(textArea.getBackground());
		scrollPane.getViewport().add(textArea);
		getContentPane().add(scrollPane, where);
		// Moves the caret to the start so the scroll view opens at the top of long text.
		textArea.setCaretPosition(0);
		
		return textArea;
	}
	
	private void initialize(JFrame parent, UserLogEvent ulogEvent) {
		double b = 10; //border size
		double vg = 10; //vertical gap size
		double p = TableLayout.PREFERRED;
		double f = TableLayout.FILL;

		// Every component goes in column 1, and rows alternate between content and 10-pixel gaps.
		// Rows 7, 11 and 15 fill spare height for the text areas, while the other content rows
		// take their preferred size.
		double layout[][] = {
			{b, p, f, b},
	    	{b, p, vg, p, vg, p, vg, f, vg, p, vg, f, vg, p, vg, f, b}
		};

		Font font = UIManager.getFont("Label.font");
		// Bold variant of the look-and-feel label font, keeping the same face and size.
		Font boldFont = new Font(font.getName(), Font.BOLD, font.getSize());
			
		getContentPane().setLayout(new TableLayout(layout));
		JLabel lblMsg = new JLabel("Message: ");
		getContentPane().add(lblMsg, "1, 1");
		lblMsg.setText(ulogEvent.getMessage());
 		ImageIcon icon = LogWindow.getIcon(ulogEvent.getPriority());
 		String text = LogWindow.getText(ulogEvent.getPriority());
 		JLabel lblIcon = new JLabel();
		getContentPane().add(lblIcon, "1, 3");
		lblIcon.setIcon(icon);
		lblIcon.setText(text);
		
		JLabel lblDesc = new JLabel("Description:");
		lblDesc.setFont(boldFont);
		getContentPane().add(lblDesc, "1, 5");
		createTextArea(ulogEvent.getDescription(), "1, 7");

		JLabel lblAction = new JLabel("Corrective Action:");
		lblAction.setFont(boldFont);
		getContentPane().add(lblAction, "1, 9");
		createTextArea(ulogEvent.getCorrectiveAction(), "1, 11");
		
		JLabel lblDetails = new JLabel("Details:");
		lblDetails.setFont(boldFont);
		getContentPane().add(lblDetails, "1, 13");
		createTextArea(ulogEvent.getDetails(), "1, 15");
		
		// pack must run after all components are added; a null parent centres the dialog on
		// screen.
		pack();
		setResizable(false);
		setLocationRelativeTo(parent);
	}
		
	protected String getFrameTitle() {
		return TITLE;
	}

	/**
	 * Makes a text area read-only and wrapping at word boundaries, with label colours and font
	 * plus a black line border.
	 */
	public static void configureAsLabel(JTextArea textArea) {
			textArea.setLineWrap(true);
			textArea.setWrapStyleWord (true);
			textArea.setEditable (false);
			textArea.setBackground ((Color) (UIManager.get ("Label.background")));
			textArea.setForeground ((Color) (UIManager.get ("Label.foreground")));
			textArea.setFont (UIManager.getFont ("Label.font"));
			textArea.setBorder (BorderFactory.createLineBorder (Color.black));
	}	
	
	public static void main(String[] argv) {
		// A made-up event, so the dialog has something to show.
		UserLogEvent event = new UserLogEvent(PriorityEvent.PRI_ERROR, "Could not reach the server") {
			public String getDescription() {
				return "The server did not answer within the time-out.";
			}

			public String getCorrectiveAction() {
				return "Check that the server is running, then try again.";
			}
		};
		LogDescWindow log = new LogDescWindow(null, event);
		log.setVisible(true);
	}
}
