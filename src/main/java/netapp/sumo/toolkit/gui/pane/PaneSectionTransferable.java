/*
 * Wraps a DividedPane and one of its SectionModels as a Transferable so a section can be moved by
 * AWT drag and drop within the same JVM. It offers a single JVM-local object-reference flavor, and
 * asking for that flavor hands back this object itself, so the receiver reads the pane and model
 * through the getters.
 */
package netapp.sumo.toolkit.gui.pane;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import netapp.sumo.toolkit.event.SumoLog;

public class PaneSectionTransferable implements Transferable {
    /**
     * Created once by the static block below; it stays null if constructing the flavor throws
     * ClassNotFoundException, which is only logged.
     */
    public static DataFlavor PANE_SECTION_DATA_FLAVOR;
    
    /*
     * Transferables are passed around in the same JVM, simply encapsulate the Transferable in
     * order to use Drag & Drop.
     */
    static {
        try {
            PANE_SECTION_DATA_FLAVOR = new DataFlavor("application/x-java-jvm-local-objectref;class=\"" + PaneSectionTransferable.class.getName() + "\"");
        } catch (ClassNotFoundException ex) {
            SumoLog.logError(ex);
        }
    }
    
    private DividedPane _dividedPane;
    private SectionModel _sectionModel;
    
    public PaneSectionTransferable(DividedPane dividedPane, SectionModel sectionModel) {
        _dividedPane = dividedPane;
        _sectionModel = sectionModel;
    }

    // Transferable method implementations
    
    public Object getTransferData(DataFlavor flavor) {
        Object data = null;
        // Identity comparison: only the shared static instance matches, and any other flavor
        // yields null rather than an UnsupportedFlavorException.
        if (PANE_SECTION_DATA_FLAVOR == flavor) {
            data = this;
        }
        return data;
    }

    public DataFlavor[] getTransferDataFlavors() {
        // Exactly one flavor is ever advertised.
        DataFlavor[] flavors = new DataFlavor[1];
        flavors[0] = PANE_SECTION_DATA_FLAVOR;
        return flavors;
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        boolean isSupported = false;
        // Same identity test as getTransferData, so the two methods always agree.
        if (PANE_SECTION_DATA_FLAVOR == flavor) {
            isSupported = true;
        }
        return isSupported;
    }

    /** Getters */

    public DividedPane getDividedPane() {
        return _dividedPane;
    }
    
    public SectionModel getSectionModel() {
        return _sectionModel;
    }
}
