/*
 * Static ordering helpers for NameComparator objects, sorting by name.
 */
package netapp.sumo.toolkit.common;

public class NameSorter {
	private NameSorter() {
	}

	public static int compareUnique(Object o1, Object o2) {
		int diff = compare(o1, o2);
		
		if (diff != 0)
			return diff;
		
		return o1.hashCode() - o2.hashCode();
	}

	public static int compare(Object o1, Object o2) {
		NameComparator n1 = (NameComparator)o1;
		NameComparator n2 = (NameComparator)o2;
		int diff = n1.getName().compareToIgnoreCase(n2.getName());
		
		if (diff != 0)
			return diff;
		
		// Names equal ignoring case fall back to case-sensitive order, so "ABC" precedes "abc"
		// because 'A' is 65 and 'a' is 97.
		return n1.getName().compareTo(n2.getName());
	}
	

}
