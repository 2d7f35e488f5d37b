package netapp.sumo.toolkit.gui.node;

import javax.swing.JComponent;

/**
 * This extends PresentationNode by supporting a report component.
 */
public class ReportNode extends PresentationNode {
	/**
	 * Default constructor
	 */
	public ReportNode() {
		super();
	}

	/**
	 * Construct w/ given name
	 *
	 * @param name Name of this node
	 */
	public ReportNode(String name) {
		super(name);
	}

	/**
	 * Get report component rather than just a name
	 *
	 * @return JComponent to be used for report
	 */
	public JComponent getReport() {
		// Always null here; subclasses supply the component.
		return null;
	}
}
