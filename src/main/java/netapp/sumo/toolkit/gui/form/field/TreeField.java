/*
 * A JTree that just stores a label string; it is not a Field panel, and nothing here displays the
 * label.
 */
package netapp.sumo.toolkit.gui.form.field;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

public class TreeField extends JTree
{
	private String _label;

	public TreeField( DefaultMutableTreeNode tree )
	{
		super(tree);
	}

	public TreeField( String label, DefaultMutableTreeNode tree )
	{
		this(tree);
		setLabel(label);
	}

	public void setLabel( String label )
	{
		_label = label;
	}
	
	public String getLabel()
	{
		return _label;
	}
}
