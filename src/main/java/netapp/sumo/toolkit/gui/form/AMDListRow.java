/*
 * A form row that edits a list of values: a scrolling JList over a DefaultListModel, with an
 * AMDButtonPanel beneath it. The row acts both as the panel's callback and as the list's selection
 * listener. Add and Modify prompt for text through input dialogs, Delete asks for confirmation and
 * removes every selected entry, and each change resets the list's model and notifies the optional
 * ChangeListener. Selection changes switch Modify on for exactly one selected entry and Delete on
 * for one or more.
 */
package netapp.sumo.toolkit.gui.form;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import netapp.sumo.toolkit.gui.LookAndFeel;
import netapp.sumo.toolkit.gui.util.Dialog;
import netapp.sumo.toolkit.util.Validate;

public class AMDListRow extends FormRow implements ListSelectionListener, AMDButtonCallback 
{
    /**
     * Noun placed in every prompt and dialog title, e.g. "Delete " + _objType.
     */
    private String _objType;
    private javax.swing.DefaultListModel _listModel;
    private javax.swing.JList _list = new javax.swing.JList();
    private AMDButtonPanel _buttonPanel;	
    /**
     * May be null; when set, it receives a ChangeEvent whose source is the list after each add,
     * modify or delete.
     */
    private javax.swing.event.ChangeListener _changeListener;

    public AMDListRow(String objType, Vector objects, ChangeListener changeListener)
    {
        super();
        
        _objType = objType;
        if (objects == null)
        	objects = new Vector();
        _changeListener = changeListener;
        // The model is filled before createRow registers the selection listener, so loading the
        // initial values fires no valueChanged.
        setObjects(objects);
        createRow();
    }

    public AMDListRow(String objType, Vector objects) 
    {
        this(objType, objects, null);
    }

	public AMDListRow(String objType)
	{
		this(objType, null, null);
	}

	public JList getListComponent()
	{
		return _list;
	}

	/**
	 * Copies the entries into a new Vector, so changing the result leaves the list unchanged.
	 */
	public Vector getObjects() 
	{
		Vector elements = new Vector(_listModel.size());
		for (int i=0; i<_listModel.size(); i++) {
			elements.addElement(_listModel.getElementAt(i));
		}	
		return elements;
	}

	private void createRow()
	{
        // We have a listSrollPane and a button panel
        // for the buttons add, delete, modify
        // The butttons wil be managed by an instance of
        // a ButtonPanel
		
		// create a panel having the list of objects and buttons beneath that
		
        // set up the layout
        double [][] constraints = {{TableLayout.FILL},{TableLayout.PREFERRED, TableLayout.PREFERRED}};
        JPanel panel = new JPanel();
        panel.setLayout(new TableLayout(constraints));
        
        _list.addListSelectionListener(this);
		_list.setVisibleRowCount(5);
		
		JScrollPane listScrollPane = new JScrollPane(_list);
		
		panel.add(listScrollPane, "0,0");
		
		// create the buttonpanel and its callback
		_buttonPanel = new AMDButtonPanel(this);
        _buttonPanel.setBackground(LookAndFeel.getPropertyBackgroundColor());
		// Nothing is selected yet, so only Add starts enabled.
		_buttonPanel.setEnabledModify(false);
		_buttonPanel.setEnabledDelete(false);
		
		// add it to the panel
		panel.add(_buttonPanel, "0,1");
		addComponent(panel);
	}
	
	public void setListRows(int rows)
	{
	    _list.setVisibleRowCount(rows);
	}
	
	public void setButtonPanelBackGround(java.awt.Color bg)
	{
	    _buttonPanel.setBackground(bg);
	}
		
	public void valueChanged(javax.swing.event.ListSelectionEvent lse) 
	{
		boolean modifyEnabled = false;
        boolean deleteEnabled = false;
		
		// Acts only on the final event of a selection gesture, not on the intermediate ones.
		if (lse.getValueIsAdjusting()) return;
		
		int size = _listModel.getSize();
		int selSize = _list.getSelectedIndices().length;
		// E.g. three entries with two selected gives Modify off and Delete on; with exactly one
		// selected, both are on.
		if( size == 0 || selSize == 0 ) {
            //not a thing to select from;  reset state of Modify and Delete buttons
            _buttonPanel.setEnabledDelete( false );
            _buttonPanel.setEnabledModify( false );
		} else {
		    modifyEnabled = ( selSize == 1 ) ? true : false;
	        deleteEnabled = true;
	        
	        _buttonPanel.setEnabledModify( modifyEnabled );
	        _buttonPanel.setEnabledDelete( deleteEnabled );
		}
	}
	
	public void onDelete() 
	{
        int ret = netapp.sumo.toolkit.gui.util.Dialog.showConfirmDialog(
                                    null, "Delete " + _objType,
                                    "Do you want to delete the selected " + _objType + "(s) ?");
        // Any answer other than Yes leaves the list untouched.
        if (ret != JOptionPane.YES_OPTION ) {
            return;
        }        	

		// The selected values are captured first, since each removal shifts the indices of the
		// entries after it.
		Object[] selObjects = _list.getSelectedValues();
		
		for( int index = 0; index < selObjects.length; ++index ) {
		    Object obj = selObjects[ index ];
		    _listModel.removeElement (obj);
		}
		
		// JList.setModel clears the selection, which fires valueChanged and turns Modify and
		// Delete off again.
		_list.setModel(_listModel);
		
		if (_changeListener != null) {
		    _changeListener.stateChanged (new ChangeEvent(_list));
		}
	}

	public void onModify() 
	{
		// Modify is enabled only while exactly one entry is selected, so this index and the value
		// below both refer to that entry.
		int selIndex = _list.getSelectedIndex();
		String oldValue = _list.getSelectedValue().toString();
        String message = "Enter the new  " + _objType;
        Object newObject = JOptionPane.showInputDialog (SwingUtilities.getWindowAncestor (_list),
                message,
                "Modify " + _objType,
                JOptionPane.INFORMATION_MESSAGE,
                null,
                null,
                oldValue);
        // Cancelling the dialog returns null and leaves the entry unchanged.
        if (newObject == null) return;
        
        String newValue = newObject.toString().trim();

		if (Validate.isNullOrBlank (newValue)) 
			return;
		
		// The trimmed text replaces the entry as a String; unlike addNewObject, no duplicate check
		// is made here.
		_listModel.setElementAt (newValue, selIndex);
		_list.setModel (_listModel);
		
		if (_changeListener != null) {
		    _changeListener.stateChanged (new ChangeEvent (_list));
		}
	}

	public void onAdd() 
	{
        String message = "Enter a new " + _objType;
        String newValue = JOptionPane.showInputDialog (
                SwingUtilities.getWindowAncestor (_list),
                message,
                "Enter " + _objType,
                JOptionPane.INFORMATION_MESSAGE );
        // A cancelled dialog yields null, which addNewObject checks before anything else.
        addNewObject (newValue);
    }
    
    public void addNewObject (String newObject)
    {
        if (Validate.isNullOrBlank (newObject)) return;
        
        newObject = newObject.trim();

        // Case-insensitive duplicate check on the trimmed text: with "Alpha" present, entering "
        // alpha " is dropped. Each element is cast to String, so the list is expected to hold only
        // Strings.
        Enumeration listEnum = _listModel.elements();
        while (listEnum.hasMoreElements()) {
            String elem = (String) listEnum.nextElement();
            if (newObject.equalsIgnoreCase (elem))
                return;
        }
        
        // Add and set the list's model
        _listModel.addElement (newObject);
        // Resetting the model also clears the selection, so Modify and Delete go off after each
        // add.
        _list.setModel (_listModel);
        
        if (_changeListener != null) {
            _changeListener.stateChanged (new ChangeEvent(_list));
        }
    }
	
	public void setObjects(Vector objects)
	{
        // Builds a fresh model on each call, copying the Vector's elements rather than keeping the
        // Vector itself.
        _listModel = new javax.swing.DefaultListModel();
        if (objects != null) {
            for (int i = 0; i < objects.size(); i++) {
                _listModel.addElement (objects.elementAt (i));
            }
        }
        _list.setModel (_listModel);
	}
	
	public Object [] getSelectedObjects()
	{
        return _list.getSelectedValues();
	}
	
}
