/*
 * Starts a drag of the DividedPane section under the gesture's origin, carrying the pane and that
 * section's model.
 */
package netapp.sumo.toolkit.gui.pane;

import java.awt.Point;
import java.awt.dnd.DragGestureEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import netapp.sumo.toolkit.gui.controller.DragController;

/**
 * Starts dragging the section of a DividedPane under the
 * drag origin.
 */
public class PaneSectionExportController extends DragController {
	private DividedPane _dividedPane;
	
	public PaneSectionExportController(DividedPane dividedPane) {
		_dividedPane = dividedPane;
	}
	
	@Override
	public void onDragBegin(DragGestureEvent e) {
		// The origin is converted into the pane's coordinates for getSectionAt, and no drag starts
		// unless a section model is found.
		Point newPoint = SwingUtilities.convertPoint(
				e.getComponent(), e.getDragOrigin(), _dividedPane); 
		JComponent section = _dividedPane.getSectionAt(newPoint);
	 	SectionModel sectionModel = _dividedPane.getSectionModel(section);
	 	if (sectionModel != null) {
	 		e.startDrag(null, 
		 		new PaneSectionTransferable(_dividedPane, sectionModel), null);
	 	}
	}
}
