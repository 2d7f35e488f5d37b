package netapp.sumo.toolkit.gui.pane;

import java.awt.Dimension;
import java.awt.Point;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.event.SwingPropertyChangeSupport;

import netapp.sumo.toolkit.gui.ActionId;

/** 
 *  Base PaneSection class, containing information which is common to
 *  all types of sections.  Contains configuration data for a PaneSection.
 */
class SectionModel {
    private boolean _isVisible;
    private double _percentSize;
    private JComponent _sectionComponent;
    private boolean _isVertical;
    private boolean _isFillSection;
    private Point _logicalLocation;
    private SwingPropertyChangeSupport _propertyChangeListeners;
    private ActionId _visibleActionId;
    private String _visibleActionName;

    SectionModel(JComponent sectionComponent, boolean isVertical) {
        _sectionComponent = sectionComponent;
        _propertyChangeListeners = new SwingPropertyChangeSupport(_sectionComponent);
        _isVertical = isVertical;
        
        // Default state
        _isVisible  = true;
        _percentSize = DividedPane.PREFERRED_SIZE;
        _logicalLocation = new Point();
    }
    
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        _propertyChangeListeners.addPropertyChangeListener(propertyName, listener);
    }
    
    SwingPropertyChangeSupport getPropertyChangeListeners() {
        return _propertyChangeListeners;
    }
    
    public void setVisibleActionId(ActionId id) {
        _visibleActionId = id;
    }
    
    public ActionId getVisibleActionId() {
        return _visibleActionId;
    }
    
    public void setVisibleActionName(String name) {
        _visibleActionName = name;
    }
    
    public String getVisibleActionName() {
        return _visibleActionName;
    }
    
    void setVisible(boolean isVisible) {
        _isVisible = isVisible;
    }
    
    boolean isVisible() {
        return _isVisible;
    }
    
    void setVertical(boolean isVertical) {
        _isVertical = isVertical;
    }
    
    boolean isVertical() {
        return _isVertical;
    }
    
    void setPercentSize(double percentSize) {
        _percentSize = percentSize;
    }
    
    double getPercentSize() {
        return _percentSize;
    }
    
    /** Size management methods */
    
    /** 
     * Set the preferred size to the specified value.
     * 
     * @param size The specified size.
     */
    void setPreferredSize(int size) {
        Dimension dim = new Dimension(_sectionComponent.getPreferredSize());
        
        if (_isVertical) {
            dim.height = size;
        } else {
            dim.width = size;
        }
        
        _sectionComponent.setPreferredSize(dim);
    }
    
    /**
     * Return orientation-specific preferred size
     * 
     * @return The appropriate concrete component size
     */
    int getPreferredSize() {
        Dimension dim = getSectionComponent().getPreferredSize();
        
        if (_isVertical) {
            return dim.height;
        } else {
            return dim.width;
        }
    }
    
    /** Return orientation-specific minimum size.
     * 
     * @return The minimum concrete size which a section can have.
     */
    int getMinimumSize() {
        Dimension min = getSectionComponent().getMinimumSize();
        int size = 0;
        if (_isVertical) {
            size = min.height;
        } else {
            size = min.width;
        }
        
        return size;
    }
        
    /** Indicates if the preferred size of this section is set to the minimum.
     * 
     * @return User-oriented indication of a SectionModel's state.
     */
    boolean isMinimumSize() {
        return getPreferredSize() == getMinimumSize();        
    }
    
    JComponent getSectionComponent() {
        return _sectionComponent;
    }
    
    /**
     * Logical location within the ordered list of panes.
     * @param location
     */
    void setLogicalLocation(int location) {
        if (_isVertical) {
            _logicalLocation.y = location;
        } else {
            _logicalLocation.x = location;
        }
    }
    
    int getLogicalLocation() {
        if (_isVertical) {
            return _logicalLocation.y;
        } else {
            return _logicalLocation.x;
        }
    }
    
    void setFillSection(boolean isFillSection) {
        _isFillSection = isFillSection;
    }
    
    boolean isFillSection() {
        return _isFillSection;
    }
}
