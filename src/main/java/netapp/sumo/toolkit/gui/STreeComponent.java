package netapp.sumo.toolkit.gui;

import netapp.sumo.toolkit.gui.tree.TreeModelComponent;

/**
 * Base class for Sumo tree components.
 */
public abstract class STreeComponent extends TreeModelComponent
{
    // empty.
}
