/*
 * Keeps, for a DividedPane, the ordered list of every section's SectionModel and a derived list of
 * just the visible ones, which the pane's sliding and layout code walks in order. Inserting or
 * removing a section rebuilds the visible list. A caller that changes a section's visibility must
 * call resetVisibleSectionList itself.
 */
package netapp.sumo.toolkit.gui.pane;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

class DividedPaneModel {

	private ArrayList _sections = new ArrayList();
	private ArrayList _visibleSections = new ArrayList();
	
	void addSection(SectionModel sectionModel) {
		insertSection(sectionModel, _sections.size());
	}
	
	void insertSection(SectionModel sectionModel, int index) {
		_sections.add(index, sectionModel);
		resetVisibleSectionList();
	}
	
	void removeSection(SectionModel sectionModel) {
		_sections.remove(sectionModel);
		resetVisibleSectionList();
	}
	
	// returns the SectionModel whose section component is the given component
	SectionModel getSectionModel(JComponent section) {
		Iterator iter = _sections.iterator();
		while (iter.hasNext()) {
			SectionModel sectionModel = (SectionModel)iter.next();
			if (sectionModel.getSectionComponent() == section)
				return sectionModel;
		}
		return null;
	}
	
	List getSections() {
		return _sections;
	}
	
	/**
	 * The visible list is replaced rather than edited on each reset, so a reference held across a
	 * reset no longer reflects it.
	 */
	List getVisibleSections() {
		return _visibleSections;
	}

	void resetVisibleSectionList() {
		ArrayList list = new ArrayList();
			
		Iterator iter = _sections.iterator();
		while (iter.hasNext()) {
			SectionModel sectionModel = (SectionModel)iter.next();
			if (sectionModel.isVisible()) {
				list.add(sectionModel);
			}
		}
		
		_visibleSections = list;
		
		// the first visible section has nothing above it to resize against
		for (int ii = 0; ii < list.size(); ii++) {
			SectionModel sectionModel = (SectionModel)list.get(ii);
			PaneSection paneSection = 
				(PaneSection)sectionModel.getSectionComponent();
			paneSection.setResizeControlEnabled(ii != 0);
		}
	}
 
	/**
	 * Returns null for the last visible section and for any section not in the visible list.
	 */
	SectionModel getNextVisibleSection(SectionModel sectionModel) {
		int index = _visibleSections.indexOf(sectionModel);
		if ((index < 0) || (index == (_visibleSections.size() - 1)))
			return null;
		
		return (SectionModel)_visibleSections.get(index + 1);
	}
	
	SectionModel getPreviousVisibleSection(SectionModel sectionModel) {
		int index = _visibleSections.indexOf(sectionModel);
		if (index <= 0)
			return null;
	
		return (SectionModel)_visibleSections.get(index - 1);
	}
}
