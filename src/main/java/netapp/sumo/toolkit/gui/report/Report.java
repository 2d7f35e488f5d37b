package netapp.sumo.toolkit.gui.report;

import java.util.List;

import netapp.sumo.toolkit.gui.node.ReportNode;

/**
 * Provides a TaskReport that provides generic reports that can be inserted a report
 * viewer.  These reports typically present tabular or summary information about a 
 * collection of objects.
 */
public interface Report {

	/**
	 * Returns the node that describes this report, for example the one a header combo box displays
	 * and uses to fire a ShowEvent.
	 */
	ReportNode getReportNode();
	
	/**
	 * @return a list of TaskAction objects that can be performed against the objects
	 *  in this report.  Returns null if there are none and the default tasks are to
	 *  be used.
	 */
	List getTaskActions();
	
	/**
	 * @return the context menu items that have to appear with the report.
	 */
	List getPopupActions();
	
	/**
	 * @return the dynamic context menu actions that these actions depend on data 
	 *  within the row. Returns null, if there are none.
	 */
	List getDynamicActions();
	
}
