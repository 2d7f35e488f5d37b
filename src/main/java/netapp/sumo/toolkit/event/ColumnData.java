/*
 * Title, width and alignment for one log table column.
 */
package netapp.sumo.toolkit.event;

class ColumnData {
	String _title;
	int _width;
	int _alignment;

	public ColumnData(String title, int width, int alignment) {
		_title = title;
		_width = width;
		_alignment = alignment;
	}
}
