/*
 * A button row with Add..., Modify... and Delete... buttons that forwards each click to an
 * AMDButtonCallback. The constructor builds the buttons, lays them out with fixed gaps and then
 * calls finish(), and all three buttons start enabled. Owners switch Modify and Delete on and off
 * through the setEnabled methods. Only a failing Add is caught here: it is logged and its message
 * is shown in an error dialog.
 */
package netapp.sumo.toolkit.gui.form;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;

import netapp.sumo.toolkit.event.SumoLog;
import netapp.sumo.toolkit.gui.util.Dialog;

public class AMDButtonPanel extends ButtonPanel implements ActionListener 
{
    protected AMDButtonCallback _callback;
    
    private static final String LABEL_ADD = "Add...";
    private static final String LABEL_MODIFY = "Modify...";
    private static final String LABEL_DELETE = "Delete...";

    /**
     * Pixel gap inserted between neighbouring buttons by addButtons.
     */
    protected static final int PADDING = 6;
    protected JButton _addButton;
    protected JButton _modifyButton;
    protected JButton _deleteButton;

    public AMDButtonPanel(AMDButtonCallback callback)
    {
        super();
        _callback = callback;
        // A null background makes the panel paint with its parent's background, and the buttons
        // get the same treatment in constructButtons.
        setBackground(null);
        constructButtons();
        addButtons();
        finish();
    }

	protected void constructButtons()
	{
        _addButton = new JButton(LABEL_ADD);
        _modifyButton = new JButton(LABEL_MODIFY);
        _deleteButton = new JButton(LABEL_DELETE);

        _addButton.addActionListener(this);
        _modifyButton.addActionListener(this);
        _deleteButton.addActionListener(this);

        _addButton.setBackground(null);
        _modifyButton.setBackground(null);
        _deleteButton.setBackground(null);

        setEnabledAdd(true);
        setEnabledModify(true);
        setEnabledDelete(true);
	}
	
	protected void addButtons()
	{
        addButton(_addButton);
        addPadding(PADDING);
        addButton(_modifyButton);
        addPadding(PADDING);
        addButton(_deleteButton);
	}
	
	public void setEnabledAdd(boolean enable)
	{
	    _addButton.setEnabled(enable);
	}
	
	public void setEnabledModify(boolean enable)
	{
	    _modifyButton.setEnabled(enable);
	}
	
	public void setEnabledDelete(boolean enable)
	{
	    _deleteButton.setEnabled(enable);
	}
	
    public void actionPerformed(ActionEvent e)
    {
        // The buttons set no action command, so Swing reports each button's text; the label
        // constants therefore serve both as captions and as the keys matched here.
        if( LABEL_ADD.equals(e.getActionCommand()) ) {
            try {
            // Any exception from onAdd, including ValidationException, is logged and its message
            // shown.
            _callback.onAdd();
            }catch(Exception exc){
                SumoLog.logError(exc);
                // String.valueOf turns a null exception message into the text "null" rather than
                // failing.
                Dialog.showErrorDialog(this, LABEL_ADD, String.valueOf(exc.getMessage()));
            }
        } else if( LABEL_MODIFY.equals(e.getActionCommand()) ) {
            _callback.onModify();
        } else if( LABEL_DELETE.equals(e.getActionCommand()) ) {
            _callback.onDelete();
        }
    }

    // //////////////////////////////////////////////////////////////////////////
    // Test Method
    // //////////////////////////////////////////////////////////////////////////
    public static void main(String[] args)
    {
        // Opens a 600 by 200 frame holding a panel with no callback, for viewing the layout.
        JFrame frame = new JFrame();
        frame.setSize(600, 200);
        
        AMDButtonPanel panel = new AMDButtonPanel(null);
        
        frame.getContentPane().add(panel);
        
        frame.setVisible(true);
    }
}
