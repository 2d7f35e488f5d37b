/*
 * Shows a label with an optional arrow that, when clicked, pops the given drop component up
 * directly beneath this panel. The arrow and all click and hover handling are on only while the
 * drop component is not on screen anywhere else. DropComponentController turns the drop-down off
 * when that component is shown outside a popup and back on when it is hidden. ButtonController
 * calls attach on that controller only while this button is displayable and detach when it is not.
 * Each click builds a fresh JPopupMenu, whose listener empties it as it closes so the drop
 * component is released.
 */
package netapp.sumo.toolkit.gui;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.HierarchyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import netapp.sumo.toolkit.gui.controller.ComponentHierarchyController;

/**
 * A drop down button that could be used with any component that has no border.
 */
public class SDropDownButton extends SPanel 
{
		
	private JLabel _label;
	private JLabel _dropDownArrow;
	private TableLayout _tableLayout;
	private boolean _isDropControllerAdded;  
	private Component _dropComponent; 
	private boolean _isDropDownEnabled;
	
	public SDropDownButton(Component dropDownComp) {
		
		initialize(dropDownComp);
	}
	
	public SDropDownButton(Component dropDownComp, Icon icon, int alignment) {
		
		initialize(dropDownComp);
		
		_label.setHorizontalAlignment(alignment);
		_label.setIcon(icon);
	}
	
	private void initialize(Component dropDownComp)
	{
		setOpaque(false);
		
		_dropComponent = dropDownComp;
		setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
			
		_label = new JLabel();
		_label.setOpaque(false);
		
		_dropDownArrow = new JLabel(IconFactory.getIcon(IconFactory.WHITE_DROP_DOWN_ARROW));
		_dropDownArrow.setVisible(false);
		_isDropDownEnabled = false;
		
		// Column 1 holds the arrow and starts at width 0, so the arrow takes no space until
		// setDropDownEnabled(true) widens it to PREFERRED.
		double [][] constraints ={{TableLayout.PREFERRED, 0}, 
		                          {TableLayout.PREFERRED}};
		_tableLayout = new TableLayout(constraints);
				
		setLayout(_tableLayout);
		
		add(_label, "0,0");		
		add(_dropDownArrow, "1,0");
		
		LocalMouseListener  mouseListener = new LocalMouseListener();
		addMouseListener(mouseListener);
		addMouseMotionListener(mouseListener);
		
		// button controller
		new ButtonController(this);		
		
		// drop component controller
		_isDropControllerAdded = false;
		// _isDropDownEnabled was just set to false, so this enables the arrow only when the drop
		// component is not showing. If it is showing, the early return in setDropDownEnabled
		// leaves everything disabled. This call needs _tableLayout and _dropDownArrow to exist
		// already.
		setDropDownEnabled(!_dropComponent.isShowing());
	}
	
	/**
	 * Set text that will be displayed by this button.
	 * 
	 * @param text
	 */
	public void setText(String text) {
		
		_label.setText(text);
	}
	
	/**
	 * Set font that this button should use to display text.
	 * 
	 * @param font
	 */
	public void setFont(Font font) {
		
		// The superclass constructor can install look-and-feel colors and fonts through these
		// overridden setters before initialize has created _label, so the null check guards that
		// early call.
		if (_label != null) {
			_label.setFont(font);
			
		}
	}
	
	/**
	 * Set the foreground of this button.
	 * 
	 * @param color
	 */
	public void setForeground(Color color) {
		
		if (_label != null) {
			_label.setForeground(color);
			
		}
	}
	
	/**
	 * 
	 * @return Returns true if the drop down is enabled, false otherwise.
	 */
	private boolean isDropDownEnabled() {
		
		return _isDropDownEnabled;
	}
	
	/**
	 * Set if this drop down button is enabled or not.
	 * 
	 * @param enabled
	 */
	public void setDropDownEnabled(boolean enabled) {
		
		// An unchanged state returns at once, which skips needless relayout and repaint.
		if (enabled == _isDropDownEnabled) {
			return;
		}
		_isDropDownEnabled = enabled;
		
		double[] horzConstraints = new double[2];
		
		horzConstraints[0] = TableLayout.PREFERRED;
		if (_isDropDownEnabled) {
			horzConstraints[1] = TableLayout.PREFERRED; 
		} else {
			horzConstraints[1] = 0;
		}
		
		// Swapping the column array and laying out immediately resizes the arrow cell without
		// waiting for the next validation pass.
		_tableLayout.setColumn(horzConstraints);
		_tableLayout.layoutContainer(this);
		
		_dropDownArrow.setVisible(enabled);
		
		validate();
		repaint();
	}
	
	//---------- Drop Down Button Mouse Listener ---------------------
	private class LocalMouseListener implements MouseListener,  MouseMotionListener 
	{
		public void mousePressed(MouseEvent e) {
		}

		public void mouseReleased(MouseEvent e) {
		}

		public void mouseClicked(MouseEvent e) {				
						
			if (!isDropDownEnabled()) { // no user interaction while the drop component is visible
				return;
			}
				
			// A new popup is built on every click and shown at (0, getHeight()), which puts it
			// flush under this button's bottom edge.
			LocalPopupMenuListener popupListener = new LocalPopupMenuListener();
	        JPopupMenu popupMenu = new JPopupMenu();
	        popupMenu.add(_dropComponent);
	        popupMenu.addPopupMenuListener(popupListener);
			popupMenu.show( SDropDownButton.this, 0, SDropDownButton.this.getHeight());						
		}

		public void mouseEntered(MouseEvent e) {			
						
			if (!isDropDownEnabled()) { // no user interaction while the drop component is visible
				return;
			}
					
			// The one-pixel white line border is the same width as the empty border it replaces,
			// so the label does not shift on hover.
			setBorder(BorderFactory.createLineBorder(Color.white));
		}

		public void mouseExited(MouseEvent e) {					
			setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		}		

		//	 implementation of MouseMotionListener		
		public void mouseDragged(MouseEvent e){
		}

		public void mouseMoved(MouseEvent e){
		}
	}	
	
	//---------- Emulated Pull Down Menu Listener -------------
	private class LocalPopupMenuListener implements PopupMenuListener
	{
		public void popupMenuCanceled(PopupMenuEvent e) {
		}
		public void popupMenuWillBecomeInvisible(PopupMenuEvent e){
			// Removing all items takes the drop component out of the popup, so the next click, or
			// another container, can take it as a child again.
			JPopupMenu popup = (JPopupMenu)e.getSource();
			popup.removeAll();
		}
		public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
			
		}
	}
	
	//---------- Button Controller -------------------------
	private class ButtonController extends ComponentHierarchyController {
		
		DropComponentController  _dropCompController;
		
		public ButtonController(Component comp) {
			setComponent(comp);
			// The controller is created and then detached at once, so it is attached only through
			// onDisplayable.
			_dropCompController = new DropComponentController(_dropComponent);
			_dropCompController.detach();
		}

		public void onNotDisplayable(HierarchyEvent e)
		{
			if (_isDropControllerAdded) {
				_dropCompController.detach();
				_isDropControllerAdded = false;
			}
		}

		public void onDisplayable(HierarchyEvent e)
		{
			if (!_isDropControllerAdded) {
				_dropCompController.attach();	
				_isDropControllerAdded = true;
			}
		}
	}	
	
	// ------------ DropComponent Controller ----------------
	private class DropComponentController extends ComponentHierarchyController 
	{
		
		public DropComponentController(Component comp) {
			
			setComponent(comp);
		}
		
		public void onShown(HierarchyEvent e)
		{			
			// Showing inside our own popup is this button's normal use, so only a showing
			// elsewhere disables the drop-down.
			if (_dropComponent.getParent() instanceof JPopupMenu) {
				return;
			}
			setDropDownEnabled(false);
		}
		
		public void onHidden(HierarchyEvent e)
		{
			Component parent = _dropComponent.getParent();
			// If the drop component hid itself inside the popup, the popup is closed and the
			// component made visible again so the next popup can display it.
			if (parent instanceof JPopupMenu) {
				if(!_dropComponent.isVisible()) {
					parent.setVisible(false);
					_dropComponent.setVisible(true);
				}				
			}			
			setDropDownEnabled(true);
		}
	}		
	
}
