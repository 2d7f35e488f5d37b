/*
 * Lays out a row or column of sections in a TableLayout and lets the user resize them by dragging
 * resize controls or maximize one through maximize controls. Each added component is tracked by a
 * SectionModel held in a DividedPaneModel, which keeps the full ordered list and the visible list;
 * any component that is not a PaneSection is first wrapped in a ResizableSection. A drag or
 * maximize copies on-screen positions into logical locations and shifts them with
 * slideUp/slideDown so that no section shrinks below its minimum. It then turns the gaps back into
 * pixel and percent sizes, and redrawPane rebuilds the table constraints. Nested panes report to
 * their parent, so a pane whose sections are all hidden is hidden in the parent too.
 */
package netapp.sumo.toolkit.gui.pane;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstraints;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyChangeListener;
import java.util.EventListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import netapp.sumo.toolkit.gui.ActionId;
import netapp.sumo.toolkit.gui.SPanel;
import netapp.sumo.toolkit.gui.node.ActionNode;

/**
 * A panel divided into resizable sections, laid out either
 * vertically or horizontally.
 */
public class DividedPane extends SPanel {
	// special size values that can be passed to setSectionSize
	public final static double FILL_SIZE = -2.0;
	public final static double PREFERRED_SIZE = -1.0;
	
	public final static int VERTICAL_ORIENTATION = 0;
	public final static int HORIZONTAL_ORIENTATION = 1;

	public final static String PANE_SECTION_LOCATION_PROPERTY = "PANE_SECTION_LOCATION_PROPERTY";
	private boolean _isVertical;
	private DividedPaneModel _model;
	/**
	 * Panel size seen at the last recalculation. Percent sizes are reapplied only when the size
	 * differs, and starting at 0x0 makes the first real layout apply them.
	 */
	Dimension _lastPanelSize = new Dimension(0,0);
	/**
	 * Set by the enclosing DividedPane when this pane is inserted as one of its sections, so that
	 * visibility changes here can hide or show this pane there.
	 */
	DividedPane _parentDividedPane;
	
	// true: when a section is resized, the last section takes up the slack.
	// false: the sizes are not stretched to the end of the pane.
	private boolean _isAlwaysFill = true;

	public DividedPane() {
		this(VERTICAL_ORIENTATION);
	}
	
	public DividedPane(int orientation) {
		_model = new DividedPaneModel();
		if (orientation == DividedPane.HORIZONTAL_ORIENTATION)
			_isVertical = false;
		else
			_isVertical = true;
			
		this.setLayout(new TableLayout());
	}
	
	void setParentDividedPane(DividedPane parent) {
		_parentDividedPane = parent;
	}
	
	public void setAlwaysFill(boolean isAlwaysFill) {
		_isAlwaysFill = isAlwaysFill;
	}

	public boolean isAlwaysFill() {
		return _isAlwaysFill;
	}
	
	public void addSection(JComponent section) {
		insertSection(section, _model.getSections().size());
	}
	
	public void insertSection(JComponent section, int index) {
		if (section instanceof DividedPane) {
			((DividedPane)section).setParentDividedPane(this);
		}
		
		if (!(section instanceof PaneSection)) {
			// if the section is not already a PaneSection, add a resizable wrapper
			ResizableSection resizableSection = new ResizableSection(_isVertical);
			resizableSection.setContents(section);
			section = resizableSection;
		} 
		
		// the real table constraints are set in resetTableLayoutConstraints
		this.add(section, "0,0");
			
		SectionModel sectionModel = new SectionModel(section, _isVertical);
			
	 	// Add the mouse listeners
	 	PaneSection paneSection = (PaneSection)section;
		// Each resize control gets its own listener bound to this section's model, registered for
		// both button and motion events.
		Iterator iter = paneSection.getResizeControls().iterator();
		while (iter.hasNext()) {
			JComponent comp = (JComponent)iter.next();
			ResizeSectionModelListener l = new ResizeSectionModelListener(
					comp, sectionModel);
			comp.addMouseMotionListener(l);
			comp.addMouseListener(l);
		}
	 	
		iter = paneSection.getMaximizeControls().iterator();
		while (iter.hasNext()) {
			JComponent comp = (JComponent)iter.next();
			MaximizeSectionListener l = new MaximizeSectionListener(
					comp, sectionModel);
			comp.addMouseMotionListener(l);
			comp.addMouseListener(l);
		}

		// index is a position in the full section list, so hidden sections count toward it.
		_model.insertSection(sectionModel, index);
		redrawPane();
	}
	
	public void removeSection(JComponent section) {
		if (section instanceof DividedPane) {
			((DividedPane)section).setParentDividedPane(null);
		}
		
		// The lookup accepts either the wrapper or the wrapped contents, then switches to the
		// wrapper, since the wrapper is what was added to the panel and owns the controls.
		SectionModel sectionModel = getSectionModel(section);
	 	section = sectionModel.getSectionComponent();
	 	
		this.remove(section);
		
	 	// Remove the mouse listeners
	 	PaneSection paneSection = (PaneSection)section;
		Iterator iter = paneSection.getResizeControls().iterator();
		while (iter.hasNext()) {
			JComponent comp = (JComponent)iter.next();
			// Only the first listener of exactly this class is taken off each control, which is
			// the one insertSection attached.
			EventListener listener = findEventListener(comp, 
					MouseMotionListener.class, 
					ResizeSectionModelListener.class);
			if (listener != null) {
				ResizeSectionModelListener l = (ResizeSectionModelListener)listener;
				comp.removeMouseMotionListener(l);
				comp.removeMouseListener(l);
			}
		}
	 	
		iter = paneSection.getMaximizeControls().iterator();
		while (iter.hasNext()) {
			JComponent comp = (JComponent)iter.next();
			EventListener listener = findEventListener(comp, 
					MouseMotionListener.class, 
					MaximizeSectionListener.class);
			if (listener != null) {
				MaximizeSectionListener l = (MaximizeSectionListener)listener;
				comp.removeMouseMotionListener(l);
				comp.removeMouseListener(l);
			}
		}

		_model.removeSection(sectionModel);
		redrawPane();
	}
		
	public void setSectionSize(JComponent section, double size) {
		SectionModel sectionModel = getSectionModel(section);
		// Any value below 1.0, the two special values included, is kept as a percent of the pane,
		// so 0.25 means a quarter; 1.0 and up is a pixel size, so 150 means 150 pixels.
		if (size == FILL_SIZE || size == PREFERRED_SIZE || size < 1.0) {
			sectionModel.setPercentSize(size);
		} else {
			sectionModel.setPreferredSize((int)size);
		}
	}

	public void addSectionLocationListener(
		JComponent section,
		PropertyChangeListener listener) {
		
		SectionModel sectionModel = getSectionModel(section);
		sectionModel.addPropertyChangeListener(PANE_SECTION_LOCATION_PROPERTY, listener);
	}
	
	// the sections of the panel may have been moved around.  notify
	// all interested parties so they can update.
	protected void fireSectionLocationChange() {
		Iterator iter = _model.getVisibleSections().iterator();
		while (iter.hasNext()) {
			SectionModel sectionModel = (SectionModel)iter.next();
			
			// The old value is null, so the current location is always passed on, even when it has
			// not changed.
			sectionModel.getPropertyChangeListeners().firePropertyChange(
					PANE_SECTION_LOCATION_PROPERTY, 
					null,
					sectionModel.getSectionComponent().getLocation());
		}
	}
	
	public void maximizeSection(JComponent section) {
		SectionModel sectionModel = getSectionModel(section);

		// The slide helpers work only on logical locations, so those must be seeded from the
		// current screen positions first.
		setLogicalSectionLocations();
		
		// move this section to 0, the rest will follow
		moveSectionTo(sectionModel, 0);

		// collapse below section to far off
		SectionModel nextSection = _model.getNextVisibleSection(sectionModel);
	 	if (nextSection != null) {
	 		// Example with height 300, no insets, sections at 0, 100 and 200, each with minimum
	 		// 20: moving the middle section to 0 can take only 80 from the first, leaving the
	 		// middle at 20. Pushing the last section to 10000 is clamped to its 80 of room, so it
	 		// lands at 280, and the sizes become 20, 260 and 20.
	 		moveSectionTo(nextSection, 10000);
	 	}
		
		setSizesFromLogicalSectionLocations();
		redrawPane();
	}
	
	public void setSectionVisibleActionId(JComponent section, ActionId id, String name) {
		SectionModel sectionModel = getSectionModel(section);
		sectionModel.setVisibleActionId(id);
		sectionModel.setVisibleActionName(name);
	}
	
	public void setSectionVisible(JComponent section, boolean isVisible) {
		SectionModel sectionModel = getSectionModel(section);
	 	section = sectionModel.getSectionComponent();
	 	
		// An unchanged state returns at once, so the component is never added or removed twice,
		// and a repeated call from a child pane does nothing.
		if (isVisible == sectionModel.isVisible()) {
			return;
		}
		
		if (isVisible) {
			sectionModel.setVisible(true);
			
			// A reshown section is added with a placeholder cell; resetTableLayoutConstraints
			// gives it its real one.
			this.add(section, "0,0");
			
			PaneSection paneSection = (PaneSection)section;
			paneSection.reattachContents();
		} else {
			sectionModel.setVisible(false);
			this.remove(section);
		}
		
		// This must come before the count below and before the redraw, since both read the visible
		// list.
		_model.resetVisibleSectionList();
		
		if (_parentDividedPane != null) {
			// Only the counts zero and one are reported. Zero hides this pane in the parent, and
			// one shows it again after it had become empty; if it is already shown, the parent's
			// early return makes the call harmless.
			int numPanes = _model.getVisibleSections().size();
			if (numPanes == 0) {
				_parentDividedPane.setSectionVisible(this, false);
			} else if (numPanes == 1) {
				_parentDividedPane.setSectionVisible(this, true);
			}
		}

	 	this.revalidate();
	 	redrawPane();
  	} 
  	
  	public boolean isSectionVisible(JComponent section) {
	 	SectionModel sectionModel = getSectionModel(section);
		return sectionModel.isVisible();
	}
	
	@Override
	public void getDynamicActions(List actions) {
		super.getDynamicActions(actions);
		getSectionVisibleActions(actions);
	}
	
	/**
	 * Adds one toggle action for each section that has a visible action id, hidden sections
	 * included; the selected state mirrors whether the section is currently shown.
	 */
	protected void getSectionVisibleActions(List actions) {
		Iterator iter = _model.getSections().iterator();
		while (iter.hasNext()) {
			SectionModel sectionModel = (SectionModel)iter.next();
			ActionId id = sectionModel.getVisibleActionId();
			if (id == null) {
				continue;
			}
			
			ActionNode actionNode = new ActionNode(id);
			actionNode.setSelected(sectionModel.isVisible());
			actionNode.setName(sectionModel.getVisibleActionName());
			actionNode.setEnabled(true);
			actionNode.addActionListener(new ToggleVisibleListener(sectionModel.getSectionComponent()));
			actions.add(actionNode);
		}
	}
	
	private class ToggleVisibleListener implements ActionListener {
		private JComponent _section;
		
		public ToggleVisibleListener(JComponent section) {
			_section = section;
		}
		
		public void actionPerformed(ActionEvent e) {
			setSectionVisible(_section, !isSectionVisible(_section));
		}
	}
	
	/**
	 * A PaneSection is looked up directly. Any other component is matched against the contents of
	 * each ResizableSection wrapper. null means the component belongs to no section here.
	 */
	SectionModel getSectionModel(JComponent section) {
		if (section instanceof PaneSection) {
			return _model.getSectionModel(section);
		}
		
		// if this isn't a PaneSection, then search the contents
		Iterator iter = _model.getSections().iterator();
		while (iter.hasNext()) {
			SectionModel sectionModel = (SectionModel)iter.next();
			JComponent sectionComp = sectionModel.getSectionComponent();
			if (sectionComp instanceof ResizableSection) {
				ResizableSection resizableSection = (ResizableSection)sectionComp;
				if (resizableSection.getContents() == section) {
					return sectionModel;
				}
			}
		}
		
		return null;
 	}
		
	/**
	 * Converts the point into each visible section's own coordinates and returns the first section
	 * that contains it, or null if the point lies on no visible section.
	 */
	public JComponent getSectionAt(Point mouseLoc) {
		// iterate through the contained components
		Iterator iter = _model.getVisibleSections().iterator();
		while (iter.hasNext()) {
			SectionModel sectionModel = (SectionModel)iter.next();
			JComponent section = sectionModel.getSectionComponent();
			Point relativePoint = SwingUtilities.convertPoint(this, mouseLoc, section);
			if (section.contains(relativePoint))
				return section;
		}
		return null;
	}
	
	/**
	 * Matches only the exact runtime class among the listeners registered under eventListenerType,
	 * and returns the first match or null.
	 */
	private EventListener findEventListener(
			JComponent comp, 
			Class eventListenerType,
			Class eventListener) {
		EventListener[] listeners = comp.getListeners(eventListenerType);
		for (int ii = 0; ii < listeners.length; ii++) {
			if (listeners[ii].getClass() == eventListener) {
				return listeners[ii];
			} 
		}
		return null;
	}

	/**
	 * Moves a section's leading edge as its resize control is dragged. Each drag event reseeds
	 * logical locations from the screen, moves this section's start to the dragged position and
	 * converts the result back into sizes.
	 */
	private class ResizeSectionModelListener extends MouseAdapter  
			implements MouseMotionListener, MouseListener {
		private SectionModel _sectionModel;
		private Component _resizeControl;
		private Point _dragStartLocation;
		private boolean _isDragged;
		
		public ResizeSectionModelListener(
			Component resizeControl,
			SectionModel sectionModel) {
			_resizeControl = resizeControl;
			_sectionModel = sectionModel;
			_isDragged = false;
		}
		
		public void mouseEntered(MouseEvent e) {
		}

		public void mouseExited(MouseEvent e) {
		}

		public void mousePressed(MouseEvent e) {
			_dragStartLocation = e.getPoint();
			// The pane takes the control's cursor so the cursor stays while the pointer leaves the
			// small control mid-drag; mouseReleased clears it so the pane inherits its parent's
			// cursor again.
			DividedPane.this.setCursor(_resizeControl.getCursor());
		}
		
		public void mouseReleased(MouseEvent e) {
			_isDragged = false;
			DividedPane.this.setCursor(null);
		}
		
		public void mouseDragged(MouseEvent e) { 
			// The first visible section has nothing above it to take space from, which matches its
			// disabled resize control.
			if (_model.getPreviousVisibleSection(_sectionModel) == null) {
				return;
			}
			
	 		_isDragged = true;
	 		
			setLogicalSectionLocations();

			// figure out where we dropped it at.
			int newLoc = getDragLocation(_sectionModel.getSectionComponent(), e);
			moveSectionTo(_sectionModel, newLoc);

			setSizesFromLogicalSectionLocations();
			redrawPane();
		}

		public void mouseMoved(MouseEvent e) {
		}
		
		/**
		 * The new start is the section's current start plus the mouse offset since the press,
		 * along the pane's axis. For example, a section at y=150 pressed at y=3 in the control and
		 * dragged to y=10 gives 157.
		 */
		private int getDragLocation(Component comp, MouseEvent e) {
			Point compLoc = comp.getLocation();
			Point mouseLoc = e.getPoint();

			if (_isVertical) {
				double yLoc = mouseLoc.getY() - _dragStartLocation.getY();
					
				return (int)(compLoc.getY() + yLoc);
			} else {
				double xLoc = mouseLoc.getX() - _dragStartLocation.getX();
					
				return (int)(compLoc.getX() + xLoc);
			}
		}
	}
	
	/**
	 * A release on a maximize control maximizes the section only if no drag happened since the
	 * last release; any drag in between cancels it.
	 */
	private class MaximizeSectionListener extends MouseAdapter  
			implements MouseMotionListener, MouseListener {
		private SectionModel _sectionModel;
		private Component _maximizeControl;
		private boolean _isDragged;
		
		public MaximizeSectionListener(
			Component maximizeControl,
			SectionModel sectionModel) {
			_maximizeControl = maximizeControl;
			_sectionModel = sectionModel;
			_isDragged = false;
		}
		
		public void mouseEntered(MouseEvent e) {
		}

		public void mouseExited(MouseEvent e) {
		}

		public void mousePressed(MouseEvent e)  {
		}
		
		public void mouseReleased(MouseEvent e)  {
	 		if (!_isDragged) {
	 			DividedPane.this.maximizeSection(_sectionModel.getSectionComponent());
	 		}
	 		_isDragged = false;
		}
		
		public void mouseDragged(MouseEvent e)  {
	 		_isDragged = true;
		}
		
		public void mouseMoved(MouseEvent e)  { }
	  } 
	  

	/**
	 * Returns how far the section actually moved, which can be less than asked once the sections
	 * in the way reach their minimum sizes.
	 */
	private int moveSectionTo(
			SectionModel sectionModel,
			int location) {
		// calculate how far the component has moved
		int amountToMove = location - sectionModel.getLogicalLocation();
		
		// positive slides down the pane; negative slides up
		if (amountToMove >= 0) {
			return slideDown(sectionModel, amountToMove);
		} else {
			return slideUp(sectionModel, Math.abs(amountToMove));
		}
	}
	
	// move the section up, taking the room from the sections above it
	private int slideUp(
			SectionModel sectionModel,
			int amountToMove) {

		// get the section directly above this section
		SectionModel prevSection = _model.getPreviousVisibleSection(sectionModel);

		// The first visible section has no room above it, so it stays put and reports zero.
		if (prevSection == null) {
			return 0;
		}
		
		// find out how much room there is.
		int overlapSpace = getOverlapSpace(prevSection);
		
		int actualAmount = amountToMove;

		// The previous section gives up to its minimum, and the rest is asked of sections further
		// up. Whatever they cannot give is dropped, so the total can fall short of amountToMove.
		if (amountToMove > overlapSpace) {
			actualAmount = overlapSpace;
			
			// and then keep searching up the rest of the sections
			actualAmount += slideUp(prevSection, amountToMove - overlapSpace);
		}

		sectionModel.setLogicalLocation(sectionModel.getLogicalLocation() - actualAmount);
		
		return actualAmount;
	}
	
	/**
	 * Moving this section's start down shrinks the section itself first. Any excess pushes the
	 * following sections down in turn, and the last section is stopped by the pane's far edge.
	 */
	private int slideDown(
			SectionModel sectionModel,
			int amountToMove) {
		
		// find out how much room there is.
		int overlapSpace = getOverlapSpace(sectionModel);
		
		int actualAmount = amountToMove;

		if (amountToMove > overlapSpace) {
			actualAmount = overlapSpace;
			
			SectionModel nextSection = _model.getNextVisibleSection(sectionModel); 
			if (nextSection != null) {
				// keep searching for available space
				actualAmount += slideDown(nextSection, amountToMove - overlapSpace);
			}
		}
		sectionModel.setLogicalLocation(sectionModel.getLogicalLocation() + actualAmount);
		
		return actualAmount;
	}
		
	/**
	 * Sizes and constraints are recalculated before TableLayout places the components, and
	 * listeners are notified afterwards so they read the new locations.
	 */
	public void doLayout() { 
		recalcSectionPositions();
		
		super.doLayout();
		fireSectionLocationChange();
	}
	
	private void redrawPane() {
		recalcSectionPositions();
		
		// invalidate followed by validate makes the layout, and so doLayout, run now rather than
		// later.
		invalidate();
  		validate();
		repaint();
	}
	
	private void recalcSectionPositions() {
		// The fill section is chosen first, because the constraints built at the end depend on it.
		setFillSection();
		
		Dimension currentSize = this.getSize();
		
		if (!_lastPanelSize.equals(currentSize)) {
			_lastPanelSize = currentSize;
			setSizesUsingPercent();
		}
		
		resetTableLayoutConstraints();
	}
	
	// Find a section that has a FILL_SIZE and 
	// mark it as the fill section
	private void setFillSection() {
		// With always-fill off, the fill flags are not touched at all.
		if (!isAlwaysFill()) {
			return;
		}
		
		List visibleSections = _model.getVisibleSections(); 
		
		// first reset all sections fill status.
		Iterator iter = visibleSections.iterator();
		while (iter.hasNext()) {
			SectionModel sectionModel = (SectionModel)iter.next();
			sectionModel.setFillSection(false);
		}
		
		// Count the sections that are already minimized and remember
		// the last one that is not.  If all of the sections except
		// one are minimized, then make that one the fill section.
		SectionModel fillSection = null;
		int minSectionCount = 0;
		iter = visibleSections.iterator();
		while (iter.hasNext()) {
			SectionModel sectionModel = (SectionModel)iter.next();
			if (sectionModel.isMinimumSize()) {
				minSectionCount++;
			} else {
				fillSection = sectionModel;
			}
		}
		// For example, three visible sections with two minimized leave one that becomes the fill
		// section. An empty list never matches, because a count of 0 is not -1.
		if (minSectionCount == visibleSections.size() - 1) {
			fillSection.setFillSection(true);
			return;
		}
	
		// if there is a non-minimized section set to FILL_SIZE, then mark
		// the first one as the fill section.
		iter = _model.getVisibleSections().iterator();
		while (iter.hasNext()) {
			SectionModel sectionModel = (SectionModel)iter.next();
			double percentSize = sectionModel.getPercentSize();
		
			if (!sectionModel.isMinimumSize() && (percentSize == FILL_SIZE)) { 
				sectionModel.setFillSection(true);
				return;
			}
		}
		
		// at this point, no fill section was found.  so make 
		// the last visible section the fill section.
		if (visibleSections.size() > 0) {
			fillSection = (SectionModel)visibleSections.get(visibleSections.size() - 1);
			fillSection.setFillSection(true);
		}
	}
	
	/**
	 * Builds one size per visible section along the pane's axis and a single size across it.
	 * TableLayout reads -1.0 as fill and -2.0 as preferred, so the fill section's PREFERRED_SIZE
	 * (-1.0) takes the leftover space, the others' FILL_SIZE (-2.0) sizes them to their preferred
	 * size, and the one cross-axis cell spans the pane.
	 */
	private void resetTableLayoutConstraints() {
		List visibleList = _model.getVisibleSections();
		
		double cons1[] = new double[1];
		cons1[0] = PREFERRED_SIZE;
		
		double cons[] = new double[visibleList.size()];
		
		TableLayout tableLayout = (TableLayout)this.getLayout();
		
		// sectionCount is the number of sections
		int sectionCount = visibleList.size();
		
		// Section ii goes to cell (0, ii) in a vertical pane and (ii, 0) in a horizontal one; the
		// constraint string lists the column first.
		for (int ii = 0; ii < sectionCount; ii++) {
			SectionModel sectionModel = (SectionModel)visibleList.get(ii);
			if (sectionModel.isFillSection()) { 
				cons[ii] = PREFERRED_SIZE;
			} else {
				cons[ii] = FILL_SIZE;
			}
			
			if (_isVertical) {
				tableLayout.setConstraints(
						sectionModel.getSectionComponent(),
						new TableLayoutConstraints("0," + ii));
			} else {
				tableLayout.setConstraints(
						sectionModel.getSectionComponent(),
						new TableLayoutConstraints(""+ii+",0"));
			}
		}
		
		if (_isVertical) {
			tableLayout.setColumn(cons1);
			tableLayout.setRow(cons);
		} else {
			tableLayout.setColumn(cons);
			tableLayout.setRow(cons1);
		}
	}
	
	/**
	 * Length along the pane's axis inside the insets, of which percent sizes are fractions.
	 */
	private int getContainerSize() {
		Insets insets = this.getInsets();
		int availableSpace;
		if (_isVertical) {
			availableSpace = this.getHeight();
			availableSpace -= (insets.top + insets.bottom);
		} else {
			availableSpace = this.getWidth();
			availableSpace -= (insets.left + insets.right);
		}
		return availableSpace;
	}
	
	/**
	 * Turns each fractional percent into pixels; for example, 0.25 of 400 gives 100. Fill,
	 * preferred and minimized sections keep their current preferred size.
	 */
	private void setSizesUsingPercent() {
		int containerSize = getContainerSize();
		
		Iterator iter = _model.getVisibleSections().iterator();
		while (iter.hasNext()) {
			SectionModel sectionModel = (SectionModel)iter.next();
			double percentSize = sectionModel.getPercentSize();
			if ((percentSize == FILL_SIZE) || 
					(percentSize == PREFERRED_SIZE) ||
					sectionModel.isMinimumSize()) {
				continue;
			}
			
			double newSize = containerSize * percentSize;
			sectionModel.setPreferredSize((int)newSize);
		}
	}
	
	/**
	 * Far edge of the usable area along the axis, where the last section ends.
	 */
	private int getMaxContainerLocation() {
		Insets insets = this.getInsets();
		if (_isVertical) {
			return (this.getHeight() - insets.bottom);
		} else {
			return (this.getWidth() - insets.right);
		}
	}
	
	private int getMinContainerLocation() {
		Insets insets = this.getInsets();
		if (_isVertical) {
			return insets.top;
		} else {
			return insets.left;
		}
	}
	
	/**
	 * Room the section can give up: the distance from its start to the next section's start, or to
	 * the far edge for the last section, less its minimum size. For example, a start of 100, a
	 * next start of 200 and a minimum of 20 give 80.
	 */
	private int getOverlapSpace(SectionModel sectionModel) {
		SectionModel nextSection = _model.getNextVisibleSection(sectionModel);
		
		// default it to logical_location of zero
		int size = 0;
		if (nextSection != null) {
			size = nextSection.getLogicalLocation();
		} else {
			if (_isVertical) {
				// The far end, as in getMaxContainerLocation: the bottom inset for a vertical pane
				// and the right inset for a horizontal one.
				size = this.getHeight() - this.getInsets().bottom;
			} else {
				size = this.getWidth() - this.getInsets().right;
			}
		}
		size -= sectionModel.getLogicalLocation();
		size -= sectionModel.getMinimumSize();
		
		return size;
	}
	
	/**
	 * Slide calculations start from what is on screen, so any earlier logical values are
	 * overwritten.
	 */
	private void setLogicalSectionLocations() {
		Iterator iter = _model.getVisibleSections().iterator();
		while (iter.hasNext()) {
			SectionModel sectionModel = (SectionModel)iter.next();
		
			Point location = sectionModel.getSectionComponent().getLocation();
			
			if (_isVertical) {
				sectionModel.setLogicalLocation(location.y);
			} else {
				sectionModel.setLogicalLocation(location.x);
			}
		}
	}

	/**
	 * Each section's size becomes the gap to the next section's start, and the last one runs to
	 * the far edge. With always-fill off, the last section keeps its size.
	 */
	private void setSizesFromLogicalSectionLocations() {
		Iterator iter = _model.getVisibleSections().iterator();
		while (iter.hasNext()) {
			SectionModel sectionModel = (SectionModel)iter.next();
		
			int nextLoc;
	
			SectionModel nextSection = _model.getNextVisibleSection(sectionModel);
			if (nextSection != null) {
				nextLoc = nextSection.getLogicalLocation();
			} else {
				if (!isAlwaysFill()) {
					break;
				}
				nextLoc = getMaxContainerLocation();
			}
			
			// now adjust the size based on where the top is
			int top = sectionModel.getLogicalLocation();

			int size = nextLoc - top;
			sectionModel.setPreferredSize(size);
			resetPercentSize(sectionModel);
		}
	}
	
	/**
	 * Keeps the percent in step with a new pixel size so that a later panel resize scales it; for
	 * example, 120 px in a 300 px pane becomes 0.4. Minimized sections and those marked fill or
	 * preferred keep their value.
	 */
	private void resetPercentSize(SectionModel sectionModel) {
		if (sectionModel.isMinimumSize()) {
			// don't change percent size
			return;
		}
		double percentSize = sectionModel.getPercentSize();
		if ((percentSize == PREFERRED_SIZE) || (percentSize == FILL_SIZE)) {
			// don't change percent size
			return;
		}
		sectionModel.setPercentSize(
				((double)sectionModel.getPreferredSize()) / getContainerSize());
	}
}
