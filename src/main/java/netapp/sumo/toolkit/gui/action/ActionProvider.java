/*
 * Implementors append their current dynamic actions to the list that the caller passes in.
 */
package netapp.sumo.toolkit.gui.action;

import java.util.List;

public interface ActionProvider
{
    void getDynamicActions(List actions);
}
