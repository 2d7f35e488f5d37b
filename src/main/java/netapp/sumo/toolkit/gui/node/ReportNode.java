package netapp.sumo.toolkit.gui.node;

import javax.swing.JComponent;

/**
 * This extends PresentationNode by supporting a report component.
 * getName() returns the name given to the constructor, not a name set
 * later through setName().
 */
public class ReportNode extends PresentationNode {
	/**
	 * Hides PresentationNode's name; setName changes only the superclass field, so getName and
	 * toString still show the constructor value.
	 */
	private String _name;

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
		_name = name;
	}

	/**
	 * @return Name for this node
	 * @see netapp.sumo.toolkit.gui.node.PresentationNode#getName()
	 */
	public String getName() {
		return _name;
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
