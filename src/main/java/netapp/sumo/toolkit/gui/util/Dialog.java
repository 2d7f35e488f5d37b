/*
 * Static helpers that show JOptionPane dialogs parented to the frame that holds a given component.
 * The screen size is read once when the class loads and feeds both the test for oversized error
 * text and the default size of scrolling dialogs. Error text that is too wide or has too many
 * lines goes to a read-only TextAreaField in a scrolling dialog instead of a plain message, and a
 * ResultSet's errors are first joined into one newline-separated string.
 */
package netapp.sumo.toolkit.gui.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import netapp.sumo.toolkit.gui.form.field.TextAreaField;
import netapp.sumo.toolkit.util.ResultSet;

public class Dialog {
    private static double screenWidth;
    private static double screenHeight;
    static {
	// A throwaway JOptionPane gives access to the Toolkit; later changes of screen size are not
	// seen.
	JOptionPane optionPane = new JOptionPane();
	Dimension d = optionPane.getToolkit().getScreenSize();
	screenHeight = d.getHeight();
	screenWidth = d.getWidth();
    }

    private Dialog() {
    }

    public static int showConfirmDialog(Component comp, String title,
	    String msg) {
	JFrame frame = WindowUtil.getParentFrame(comp);
	return JOptionPane.showConfirmDialog(frame, msg, title,
		JOptionPane.YES_NO_OPTION);
    }

    public static String showInputDialog(Component comp, String title,
	    String msg) {
	JFrame frame = WindowUtil.getParentFrame(comp);
	return JOptionPane.showInputDialog(frame, msg, title,
		JOptionPane.INFORMATION_MESSAGE);
    }

    public static void showMessageDialog(Component comp, String title,
	    String msg) {
	JFrame frame = WindowUtil.getParentFrame(comp);
	JOptionPane.showMessageDialog(frame, msg, title,
		JOptionPane.INFORMATION_MESSAGE);
    }

    public static void showWarningDialog(Component comp, String title,
	    String msg) {
	JFrame frame = WindowUtil.getParentFrame(comp);
	JOptionPane.showMessageDialog(frame, msg, title,
		JOptionPane.WARNING_MESSAGE);
    }

    public static void showErrorDialog(Component comp, String title, String msg) {
	JFrame frame = WindowUtil.getParentFrame(comp);
        boolean bigMsg = isTooBigMessage(comp, msg);
        if (!bigMsg)
	    JOptionPane.showMessageDialog(frame, msg, title,
		    JOptionPane.ERROR_MESSAGE);
	else {
            // An empty subtitle and zero rows and columns make showScrollDialog fall back to its
            // screen-based size.
            showScrollErrorDialog(comp,title,"",msg,0,0);
        }
    }

    /**
     * Walks msg one newline at a time, counting lines and measuring each segment in the
     * component's font against a quarter of the screen width. On a 1600-pixel screen the limit is
     * 400 pixels; seven short lines reach a sixth newline and return true, while six short lines
     * pass, their last segment being measured after the loop.
     */
    private static boolean isTooBigMessage(Component comp, String msg){
        if (comp==null) //if we don't have a component use the default
            comp = new JOptionPane();
        FontMetrics fm = comp.getFontMetrics(comp.getFont());
        int strWidth = fm.stringWidth(msg);
        int idx = msg.indexOf('\n');
        int lines = 0;
        // An empty line, a newline in the first position, counts as a line too.
        while (idx>=0){
            lines++;
            if (lines>5){
                //we must have too many lines
                return true;
            }
            String subMsg = msg.substring(0,idx);
            strWidth = fm.stringWidth(subMsg);
            if (strWidth>(screenWidth)/4) { //must be too big
                return true;
            }
            msg = msg.substring(idx+1);
            idx = msg.indexOf('\n');
        }
        // measure the remaining (last) line
        strWidth = fm.stringWidth(msg);
        if (strWidth>(screenWidth)/4) { //must be too big
            return true;
        }
        return false;
    }
    
    public static void showErrorDialog(Component comp, String title,
	    ResultSet resultSet) {
	String errs = formatErrorMessages(resultSet);
	showErrorDialog(comp, title, errs);
    }

    public static void showScrollErrorDialog(Component comp, String title, 
            String subtitle, ResultSet resultSet,int rows, int cols) {
	JFrame frame = WindowUtil.getParentFrame(comp);
	String errs = formatErrorMessages(resultSet);
        showScrollErrorDialog(frame, title, subtitle, errs, rows, cols);
    }
    /**
     * Appends each error's message plus a newline, in list order; an empty error list gives an
     * empty string.
     */
    public static String formatErrorMessages(ResultSet resultSet) {
	StringBuffer message = new StringBuffer();
	List errors = resultSet.getErrors();
	for (int ii = 0; ii < errors.size(); ii++) {
	    Exception ex = (Exception) errors.get(ii);
	    message.append(ex.getMessage());
	    message.append("\n");
	}
	return message.toString();
    }

    private static void showScrollDialog(Component comp, String title, String subtitle, 
            String bigMsg, int rows, int cols, int optionPane) {
	JFrame frame = WindowUtil.getParentFrame(comp);
	TextAreaField errorField = new TextAreaField(subtitle,
		bigMsg, rows, cols);
	errorField.setEditable(false);
	errorField.setLayout(TextAreaField.LAYOUT_LABEL_ON_TOP);
        // A zero row or column count replaces the text area's size with a third of the screen
        // width by an eighth of its height, e.g. 640 by 135 on a 1920 by 1080 screen.
        if (rows==0 || cols==0)
            errorField.setComponentPreferredSize(new Dimension(
                (int)screenWidth/3,(int)screenHeight/8));
        
	JOptionPane.showMessageDialog(frame, errorField, title, optionPane);
    }
    public static void showScrollErrorDialog(Component comp, String title, 
            String subtitle, String bigMsg, int rows, int cols) {
        showScrollDialog(comp, title, subtitle, bigMsg,rows, cols,JOptionPane.ERROR_MESSAGE);
    }
    public static void showScrollMessageDialog(Component comp, String title, 
            String subtitle, String bigMsg, int rows, int cols) {
        showScrollDialog(comp, title, subtitle, bigMsg,rows, cols,JOptionPane.INFORMATION_MESSAGE);
    }
    public static int showScrollConfirmDialog(Component comp, String title, 
            String subtitle, String bigMsg, int rows, int cols) {
	JFrame frame = WindowUtil.getParentFrame(comp);
	TextAreaField errorField = new TextAreaField(subtitle,
		bigMsg, rows, cols);
	errorField.setEditable(false);
	errorField.setLayout(TextAreaField.LAYOUT_LABEL_ON_TOP);
        // Unlike showScrollDialog, no default size is applied here when rows or cols is 0; the
        // result is the JOptionPane YES, NO or CLOSED option value.
        return JOptionPane.showConfirmDialog(frame, errorField, title,
		JOptionPane.YES_NO_OPTION);
    }
    public static void main (String [] args){
        // Joins the arguments, each followed by a newline, and shows them as an error, so six or
        // more arguments always reach the scrolling dialog.
        String msg = "";
        for (int ii=0;ii<args.length;ii++){
            msg+=args[ii]+"\n";
        }
        Dialog.showErrorDialog(null, "Error", msg);
    }
}
