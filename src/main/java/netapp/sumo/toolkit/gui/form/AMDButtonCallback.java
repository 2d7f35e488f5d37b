package netapp.sumo.toolkit.gui.form;

import netapp.sumo.toolkit.validate.ValidationException;

/**
 * Receives the Add, Modify and Delete clicks from an AMDButtonPanel. Only onAdd may throw
 * ValidationException, and the panel logs it and shows its message.
 */
public interface AMDButtonCallback 
{
    /**
    * Called when the user clicks the Add... button.
    */
    public void onAdd() throws ValidationException;
    
    /**
    * Called when the user clicks the Modify button.
    * Theoretically, if this method is called then the
    * modify button should have been enabled as well.
    */
    public void onModify();
    
    /**
    * Called when the user clicks the Delete button.
    * Theoretically, if this method is called then the 
    * delete button should have been enabled as well.
    */
    public void onDelete();
}
