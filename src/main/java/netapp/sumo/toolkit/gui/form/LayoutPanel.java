package netapp.sumo.toolkit.gui.form;

import java.util.Vector;

import javax.swing.JPanel;

/**
 * An abstract superclass for LayoutPanels. These
 * are specialized panels containing layout managers
 * with convenience methods for quickly laying out
 * components. This class imposes the constraint
 * that all components are added before finish() is
 * called and that no components are added after
 * finish() is called.
 */
public abstract class LayoutPanel extends JPanel {
	
	/* Components that are added all on the same side of a layout */
	protected Vector _components;
    
	/* Components that are added to the left side */
	protected Vector _leftComponents;
    
	/* Have the components been passed on to the layout manager? */
	boolean _finished;
	
	/** Constructor */
	protected LayoutPanel() {
		// Create the components vector
		_components = new Vector();
        
		// Create the left components vector
		_leftComponents = new Vector();
        
		// No components have been added yet
		_finished = false;
	}
    
	
	/** Add a component to the layout */
	protected synchronized void addComponent(Object component) {
		// Check for addComponent() called after finish()
		if (_finished) {
			throw new IllegalStateException(
				"you called addComponent() after " +
				"finish() on an LayoutPanel");
		}
        
		// Add the component to the layout
		_components.add(component);
	}
    
	
	/** Add a component to the left side of the layout */
	protected synchronized void addComponentLeft(Object component) {
		// Check for addComponent() called after finish()
		if (_finished) {
			throw new IllegalStateException(
				"you called addComponent() after " +
				"finish() on an LayoutPanel");
		}
        
		// Add the component to the lefthand components
		_leftComponents.add(component);
	}
    
	
	/** Inform the layout manager that all components have been added. */
	public synchronized void finish() {
		// Check for finish() called too many times
		if (_finished) {
			throw new IllegalStateException(
				"you called finish() more than once on " +
				"an LayoutPanel");
		}
        
		// Mark that the components have been added
		_finished = true;
        
		// Do actual layout
		layoutComponents();
	}
    
	
	/** Layout the components for this panel. */
	abstract protected void layoutComponents();
    
	
	/** Lay out this panel, checking that finish() was called first. */
	public void doLayout() {
		// Check for finish() not called
		if (!_finished) {
			throw new IllegalStateException("you forgot to call finish() on an LayoutPanel");
		}
        
		// Do the default layout.
		super.doLayout();
	}
    
}
