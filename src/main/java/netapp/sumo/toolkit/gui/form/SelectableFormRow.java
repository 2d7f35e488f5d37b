/*
 * A form row that also carries one selectable component, such as a radio button, which
 * SelectableFormRowPanel lays out west of the row's components; the setter also makes it
 * non-opaque.
 */
package netapp.sumo.toolkit.gui.form;

import javax.swing.JComponent;

public class SelectableFormRow extends FormRow {
	private JComponent _selectableComponent;
	
	public SelectableFormRow() {
	}
	
	public SelectableFormRow(JComponent selectableComponent) {
		this();
		_selectableComponent = selectableComponent;
	}	
	
	public JComponent getSelectableComponent() {
		return _selectableComponent;
	}
	
	public void setSelectableComponent(JComponent _selectableComponent) {
		this._selectableComponent = _selectableComponent;
		_selectableComponent.setOpaque(false);
	}
}
