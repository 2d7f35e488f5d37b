/*
 * Accepts drag-and-drop of pane sections into the one DividedPane it was built for. During a drag,
 * onDragOver accepts only data offered in the pane-section flavor. On drop, onDrop checks that
 * flavor again and extracts the transferable. It then requires that the transferable's pane be
 * this exact instance, converts the drop point into the pane's coordinates and queries the section
 * there. Only then does it accept and complete the drop; every failed check rejects it instead.
 */
package netapp.sumo.toolkit.gui.pane;

import java.awt.Component;
import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.io.IOException;

import javax.swing.SwingUtilities;

import netapp.sumo.toolkit.event.SumoLog;
import netapp.sumo.toolkit.gui.controller.DropController;

public class PaneSectionImportController extends DropController {
    /**
     * Compared by reference in onDrop, so a section dragged from any other DividedPane, even an
     * equivalent one, is rejected.
     */
    private DividedPane _dividedPane;
    
    public PaneSectionImportController(DividedPane dividedPane) {
        _dividedPane = dividedPane;
    }
    
    /**
     * Only PaneSectionTransferables are acceptable.
     */
    @Override
    public void onDragOver(DropTargetDragEvent e) {
        if (e.isDataFlavorSupported(PaneSectionTransferable.PANE_SECTION_DATA_FLAVOR)) {
            // Accepts with whatever action the user gesture proposed (move, copy, link), without
            // narrowing it.
            e.acceptDrag(e.getDropAction());
        } else {
            e.rejectDrag();
        }
    }
    
    @Override
    public void onDrop(DropTargetDropEvent e) {
        // Checked again before any data is read, so the getTransferData helper below only asks for
        // a flavor the drop reports as available.
        if (!e.isDataFlavorSupported(PaneSectionTransferable.PANE_SECTION_DATA_FLAVOR)) {
            e.rejectDrop();
            return;
        }
        
        Transferable transferable = e.getTransferable();
        PaneSectionTransferable paneSectionTransferable = this.getTransferData(transferable);
        
        // Null means the helper caught and logged a flavor or I/O failure.
        if (paneSectionTransferable == null) {
            e.rejectDrop();
            return;
        }
        
        // Only allow drags within the same dividedPane
        if (_dividedPane != paneSectionTransferable.getDividedPane()) {
            e.rejectDrop();
            return;
        }
        
        // The drop point doesn't exist in DividedPane's coords; transform it to our coords
        Component source = ((DropTarget)e.getSource()).getComponent();
        // Null component arguments aside, convertPoint maps from the drop-target component into
        // the pane's coordinate space, e.g. a point at (5,10) in a child placed at (0,40) becomes
        // (5,50).
        Point newPoint = SwingUtilities.convertPoint(source, e.getLocation(), _dividedPane);
        
        _dividedPane.getSectionAt(newPoint);
        
        // The drop must be accepted before dropComplete is reported, as the AWT drag-and-drop
        // protocol requires.
        e.acceptDrop(e.getDropAction());
        e.dropComplete(true);
    }

    /**
     * Returns null instead of propagating either checked exception, after logging it, so every
     * caller has to test for null.
     */
    private PaneSectionTransferable getTransferData(Transferable transferable) {
        PaneSectionTransferable paneSectionTransferable = null;
        try {
            paneSectionTransferable = (PaneSectionTransferable)transferable.getTransferData(PaneSectionTransferable.PANE_SECTION_DATA_FLAVOR);
        } catch (UnsupportedFlavorException ex) {
            SumoLog.logError(ex);
        } catch (IOException ex) {
            SumoLog.logError(ex);
        }
        return paneSectionTransferable;
    }
}
