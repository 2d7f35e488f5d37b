package netapp.sumo.toolkit.gui;

import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;

import netapp.sumo.toolkit.SumoApp;
import netapp.sumo.toolkit.util.FileUtil;

/**
 * Center point class for all SUMO Toolkit visual branding. You can
 * customize the placement of the SUMO icon into GUI windows by changing
 * the behavior of methods of this class.
 *
 */
class SumoBrand {

    /**
     * Applies SUMO branding to an SFrame container instance of the Toolkit's
     * GUI.
     * 
     */
    static void setupFrame(SFrame frame) {
        // The product name comes first so every frame title reads "Product - frame title".
        String titlePrefix = SumoApp.getCurrentApp().getProductName();
        frame.setTitle(titlePrefix + " - " + frame.getFrameTitle());
        frame.setIconImage(getIconImage());
    }

    /**
     * Applies SUMO branding to an SInternalFrame container instance of the
     * Toolkit's GUI.
     * 
     */
    static void setupFrame(SInternalFrame frame) {
        frame.setFrameIcon(new ImageIcon(getIconImage()));
    }

    /**
     * Applies SUMO branding to an SDialog container instance of the
     * Toolkit's GUI.
     * 
     */
    static void setupDialog(SDialog dialog) {
        dialog.frameOf().setIconImage(getIconImage());
    }

    /**
     * Windows gets LOGO_SMALL and all other platforms get LOGO_UNIX_SMALL, so frame, internal
     * frame and dialog icons stay the same within one platform.
     */
    static Image getIconImage() {
        int iconIndex;
        if (FileUtil.isWindowsPlatform())
            iconIndex = IconFactory.LOGO_SMALL;
        else
            iconIndex = IconFactory.LOGO_UNIX_SMALL;

        ImageIcon imageIcon = IconFactory.getIcon(iconIndex);
        return imageIcon.getImage();
    }

    /**
     * The image comes from the default Toolkit, which may load it lazily, so a bad file name may
     * not fail here.
     */
    static Image getIconImage(String filename) {
        Toolkit tk = Toolkit.getDefaultToolkit();
        return tk.createImage(filename);
    }

}
