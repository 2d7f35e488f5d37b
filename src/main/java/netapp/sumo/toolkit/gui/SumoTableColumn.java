/*
 * Abstract base for the toolkit's table columns; it adds nothing to DefaultSortedTableColumn.
 */
package netapp.sumo.toolkit.gui;

import netapp.sumo.toolkit.gui.table.DefaultSortedTableColumn;

public abstract class SumoTableColumn extends DefaultSortedTableColumn
{
}
