/*
 * Comparator contract for objects that also carry a settable name.
 */
package netapp.sumo.toolkit.common;

import java.util.Comparator;

public interface NameComparator extends Comparator {
	public void setName(String name);
	public String getName();
}
