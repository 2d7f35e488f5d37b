package netapp.sumo.toolkit.gui.table;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTableUI;

/**
 * Table UI that allows dragging a multiple selection:
 * pressing the mouse on an already selected cell does not
 * reset the selection.
 */

public class MultiDragTableUI extends BasicTableUI {
    /**
     * Swing calls this static factory when the class is installed as the table's UI delegate.
     */
    public static ComponentUI createUI(JComponent comp) {
        return new MultiDragTableUI();
    }

    protected MouseInputListener createMouseInputListener() {
        return new LocalMouseInputHandler();
    }

    private class LocalMouseInputHandler extends MouseInputHandler {


        public void mousePressed(MouseEvent e) {
            Point origin = e.getPoint();
            int row    = table.rowAtPoint(origin);
            int column = table.columnAtPoint(origin);

            // When the press lands on an already selected cell, the event is consumed so the
            // existing multi-row selection survives and can be dragged.
            if((row != -1) && (column != -1) && table.isCellSelected(row, column)) {
               e.consume();
            }

            super.mousePressed(e);
        }
    }
}
