/*
 * Shows read-only HTML in a JEditorPane that cannot take focus, placed in a GridLayout panel
 * inside a scroll pane that becomes the field's component. The constructor sets the label first,
 * then builds the pane and loads the text, and only then hands the scroll pane to setComponent,
 * which fixes its minimum and preferred size from its current preferred size.
 * applyDefaultFontStyle restyles the loaded text with the look-and-feel editor font.
 */
package netapp.sumo.toolkit.gui.form.field;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.text.DefaultCaret;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.text.html.HTMLEditorKit;

import netapp.sumo.toolkit.gui.LookAndFeel;

public class HtmlField extends Field
{

	private JEditorPane _editorPane;


	public HtmlField( String label, String text )
	{
		setLabel(label);

		_editorPane = new JEditorPane();
		_editorPane.setEditorKit(new HTMLEditorKit());
		_editorPane.setEditable(false);
		_editorPane.setFocusable(false);
		setText(text);

		JPanel panel = new JPanel();
		panel.setLayout(new GridLayout());
		panel.add( _editorPane );

		JScrollPane scrollPane = new JScrollPane(panel);

		setComponent(scrollPane);
	}

	public void setText( String text )
	{
		_editorPane.setText( text );
		_editorPane.setCaret(new DefaultCaret());
	}


	public void applyDefaultFontStyle()
	{
		// Applies default look & feel font to the html text.
		
		// obtain default style
		Font font = (Font)UIManager.get("EditorPane.font");

		// Create a style using the default look & fel
		MutableAttributeSet attr = new SimpleAttributeSet();
		StyleConstants.setFontFamily(attr, font.getFamily());	
		StyleConstants.setFontSize(attr, font.getSize());	

		// Apply style to the document
		StyledDocument doc = (StyledDocument) _editorPane.getDocument();
		// Passing false merges the family and size into the existing character attributes instead
		// of replacing them; the range 0 to length covers only the text present now, so text set
		// later needs another call.
		doc.setCharacterAttributes(0, doc.getLength(), attr, false);
	}


	
	/** Testing method
	 * 
	 * @param args
	 */
	public static void main(String args[])
	{
		LookAndFeel.setLookAndFeel();
		
		HtmlField field = new HtmlField("label","Here is some text");
		field.applyDefaultFontStyle();
		field.setLayout(Field.LAYOUT_LABEL_ON_TOP);
		// Sets both the minimum and the preferred size of the scroll pane, replacing the size
		// taken in the constructor.
		field.setComponentPreferredSize( new Dimension(300, 300) );

		JFrame frame = new JFrame();
		frame.getContentPane().add(field);
		frame.pack();
		frame.setVisible(true);
	}


}
