package netapp.sumo.toolkit.gui.util;

public class Selection {

    private Selection() {
    }

    /**
     *	Verifies that the given selection containes only a single object of
     * the given class
     *	@param selection the selection to verify as a single selction of a given
     *		class
     *	@param cls the class to compare selections to
     *	@return true if the selection contains only a single object of a single
     *		type that is equal to the class parameter.
     *
     */
    public static boolean isSingleSelection(Object[] selection, Class cls) {
	// A null element throws NullPointerException.
	if ((selection == null) || (selection.length!=1))
	    return false;
	// The class must match exactly. Instances of subclasses are rejected.
	if (!(selection[0].getClass() == cls))
	    return false;
	return true;
    }

    /**
     *	Verifies that all the objects in an array are of the given class.
     *	@param selection the selection to verify as a homogenous selection of a
     *		given class
     *	@param cls the class to compare selections to
     *	@return true if the selection is not empty and every object in it is of
     *		a type that is equal to the class parameter.
     *
     */
    public static boolean isHomogenousSelection(Object[] selection,
	    Class cls ) {
	// A null or empty selection returns false. Every element must be non-null and of exactly cls.
	if ((selection == null) || (selection.length==0))
	    return false;
	int ii;
	for (ii=0;ii<selection.length;ii++) {
	    if (selection[ii].getClass()!= cls) {
		return false;
	    }
	}
	return true;
    }
}
