/*
 * Maps the same image keys as ImageResources to relative image file paths, held in a static table
 * of {key, path} rows served through ListResourceBundle. Keys are made by
 * IconFactory.getImageString from IconFactory constants when the class is initialized. Only the
 * three logo rows and the two wizard-page rows point to other files than in ImageResources; every
 * other row is the same, so a change to a shared icon has to be made in both tables to keep them
 * alike.
 */
package netapp.sumo.toolkit.util.resources;

import java.util.ListResourceBundle;

import netapp.sumo.toolkit.gui.IconFactory;

/**
 * This class is common interface to get ImageResourceBundle
 * All application will use this.
 *
 * @see ResourceBundle
 */
public class ImageResources_ibm extends ListResourceBundle {
    /**
     * Made public, though ListResourceBundle declares it protected, so code outside the bundle can
     * read every row. The superclass calls it on the first lookup in an instance and builds its
     * own key-to-path map from the rows, which then answers all later lookups.
     */
    @Override
    public Object[][] getContents() {
 	    // The static array is returned as is, shared by all instances rather than copied.
 	    return contents;
    }

    /**
     * A null key or path in any row makes ListResourceBundle throw NullPointerException while it
     * builds its map, so each IconFactory constant listed must give a non-null string from
     * getImageString. Rows whose keys come out equal leave only the last row's path in the map.
     * Paths may repeat: common/icon-unknown.gif backs both UNKNOWN_MARK and EVENT_UNKNOWN. An
     * exception from getImageString here stops initialization of the whole class, so every lookup
     * in this bundle fails, not just one key.
     */
    static final Object[][] contents = {
		// LOCALIZE THIS BUNDLE

 		{ IconFactory.getImageString(IconFactory.FOLDER_ICON_LARGE), "common/temporary/folder32.gif" },//Image
 		{ IconFactory.getImageString(IconFactory.FOLDER_ICON_SMALL), "common/temporary/folder16.gif" },//Image
 		{ IconFactory.getImageString(IconFactory.DOCUMENT_ICON_LARGE), "common/temporary/document32.gif" },
 		{ IconFactory.getImageString(IconFactory.DOCUMENT_ICON_SMALL), "common/temporary/document16.gif" },

		{ IconFactory.getImageString(IconFactory.NAV_FORWARD_SMALL), "common/navigation/forward16.gif" },
		{ IconFactory.getImageString(IconFactory.NAV_BACK_SMALL), "common/navigation/back16.gif" },
		{ IconFactory.getImageString(IconFactory.NAV_UP_SMALL), "common/navigation/up16.gif" },

		{ IconFactory.getImageString(IconFactory.PANE_ROLLED_UP), "common/pane/rolledUp.gif" },
		{ IconFactory.getImageString(IconFactory.PANE_ROLLED_DOWN), "common/pane/rolledDown.gif" },
		{ IconFactory.getImageString(IconFactory.SORT_ASCENDING), "common/table/sortUp.gif" },
		{ IconFactory.getImageString(IconFactory.SORT_DESCENDING), "common/table/sortDown.gif" },

        { IconFactory.getImageString(IconFactory.CHECK_MARK), "common/icon-check.gif"}, 
        { IconFactory.getImageString(IconFactory.UNCHECK_MARK), "common/icon-x.gif"}, 
        { IconFactory.getImageString(IconFactory.UNKNOWN_MARK), "common/icon-unknown.gif"}, 
        { IconFactory.getImageString(IconFactory.STATUS_NORMAL), "common/icon-status-normal.gif"}, 
        { IconFactory.getImageString(IconFactory.STATUS_NOT_NORMAL), "common/icon-status-not-normal.gif"}, 
        { IconFactory.getImageString(IconFactory.WHITE_DROP_DOWN_ARROW), "common/icon-white-drop-down-arrow.gif"}, 
        { IconFactory.getImageString(IconFactory.NAMESPACE_LINK), "common/namespace/link.png"}, 
        { IconFactory.getImageString(IconFactory.NAMESPACE_PROTECTED_LINK), "common/icon-protected-link.gif"}, 
        { IconFactory.getImageString(IconFactory.NAMESPACE_ROOT), "common/namespace/namespace.png"}, 
        { IconFactory.getImageString(IconFactory.NAMESPACE_TARGET), "common/namespace/target.gif"}, 
        { IconFactory.getImageString(IconFactory.NAMESPACE_ALL), "common/namespace/namespace-folder.png"}, 
        { IconFactory.getImageString(IconFactory.SHARED_FOLDER), "common/namespace/shared-folder.png"}, 
        { IconFactory.getImageString(IconFactory.CHECKBOX), "common/icon-checkbox.gif"}, 
        { IconFactory.getImageString(IconFactory.POLICY_FOLDER), "common/namespace/policy-folder.png"}, 
        { IconFactory.getImageString(IconFactory.POLICY), "common/namespace/policy.png"}, 
        { IconFactory.getImageString(IconFactory.SCHEDULED_TASK_FOLDER), "common/namespace/scheduled-task-folder.png"}, 
        { IconFactory.getImageString(IconFactory.SCHEDULED_TASK), "common/namespace/scheduled-task.png"}, 

        { IconFactory.getImageString(IconFactory.EVENT_EMERGENCY), "common/event/IcnCritical.gif"}, 
        { IconFactory.getImageString(IconFactory.EVENT_CRITICAL), "common/event/IcnMajor.gif"}, 
        { IconFactory.getImageString(IconFactory.EVENT_ERROR), "common/event/IcnMinor.gif"}, 
        { IconFactory.getImageString(IconFactory.EVENT_WARNING), "common/event/IcnWarning.gif"}, 
        { IconFactory.getImageString(IconFactory.EVENT_UNKNOWN), "common/icon-unknown.gif"}, 
        { IconFactory.getImageString(IconFactory.EVENT_INFORMATION), "common/event/IcnInfo.gif"}, 
        { IconFactory.getImageString(IconFactory.EVENT_NORMAL), "common/event/IcnNormal.gif"}, 

        { IconFactory.getImageString(IconFactory.NAMESPACE_ICON_LARGE), "common/namespace/namespace-32x32.png"}, 
        { IconFactory.getImageString(IconFactory.PERFVIS_ICON_LARGE), "common/perfvis/perfvis-32x32.png"}, 
        { IconFactory.getImageString(IconFactory.MIGRATION_ICON_LARGE), "common/namespace/migration-32x32.png"}, 
        { IconFactory.getImageString(IconFactory.STORAGE_ICON_LARGE), "common/storage/storage-32x32.gif"},

        { IconFactory.getImageString(IconFactory.LOGO_LARGE), "ibm/logo-32x32-ibm.gif"},
		{ IconFactory.getImageString(IconFactory.LOGO_SMALL), "ibm/logo-16x16-ibm.gif"},
		{ IconFactory.getImageString(IconFactory.LOGO_UNIX_SMALL), "ibm/logo-unix-16x16-ibm.gif"},

		{ IconFactory.getImageString(IconFactory.PERF_VIEW_NEW), "common/toolBar/New16.gif"},
		{ IconFactory.getImageString(IconFactory.FILE_OPEN), "common/toolBar/Open16.gif"},
		{ IconFactory.getImageString(IconFactory.FILE_SAVE), "common/toolBar/Save16.gif"},
		{ IconFactory.getImageString(IconFactory.FILE_PRINT), "common/toolBar/Print16.gif"},
		{ IconFactory.getImageString(IconFactory.EDIT_CUT), "common/toolBar/Cut16.gif"},
		{ IconFactory.getImageString(IconFactory.EDIT_COPY), "common/toolBar/Copy16.gif"},
		{ IconFactory.getImageString(IconFactory.EDIT_PASTE), "common/toolBar/Paste16.gif"},
		
		{ IconFactory.getImageString(IconFactory.LEGEND), "common/Legend24.gif"},
		{ IconFactory.getImageString(IconFactory.ZOOM_OUT), "common/ZoomOut24.gif"},
		{ IconFactory.getImageString(IconFactory.ZOOM_IN), "common/ZoomIn24.gif"},
		{ IconFactory.getImageString(IconFactory.PAUSE), "common/Pause24.gif"},
		{ IconFactory.getImageString(IconFactory.PLAY), "common/Play24.gif"},
		
		{ IconFactory.getImageString(IconFactory.ICON_FILER), "common/icon-filer.gif"},
		{ IconFactory.getImageString(IconFactory.ICON_FILER_DISABLED), "common/filer-disabled.png"},		
		{ IconFactory.getImageString(IconFactory.ICON_VFILER), "common/icon-vfiler.gif"},
		{ IconFactory.getImageString(IconFactory.ICON_VFILER_DISABLED), "common/vfiler-disabled.png"},
		{ IconFactory.getImageString(IconFactory.ICON_STATION), "common/icon-station.gif"},		
		{ IconFactory.getImageString(IconFactory.DOMAIN), "common/icon-domain.gif"},
		{ IconFactory.getImageString(IconFactory.SERVER), "common/icon-server.gif"},

		{ IconFactory.getImageString(IconFactory.MIDDLE_WIZARD_PAGE), "ibm/wizard/MiddleWizardPageDefaultImage-ibm.jpg"},//Jpg
		{ IconFactory.getImageString(IconFactory.EDGE_WIZARD_PAGE), "ibm/wizard/EdgeWizardPageDefaultImage-ibm.jpg"},//Jpg
		
		// END OF MATERIAL TO LOCALIZE
    };
}
