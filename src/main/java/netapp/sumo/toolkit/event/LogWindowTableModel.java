/*
 * Swing table model that keeps user log events in a TreeSet whose comparator sets the row order,
 * and renders each row as severity icon and text, id, message and formatted time. addEvent inserts
 * an event, trims the set once it passes LogWindow.MAX_EVENTS and tells the table to refresh. To
 * change the order, set _sortCol and _sortAsc, then call sortData, which rebuilds the set under a
 * comparator for that column. Rows are found by walking the set's iterator, so the set's current
 * order is the row order.
 */
package netapp.sumo.toolkit.event;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.TreeSet;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

import netapp.sumo.toolkit.SumoApp;

/**
 * An AbstractTableModel holding the UserLogEvents shown in the log window,
 *   kept in LogWindowTableModel._events.
 * _sortCol defines how entries are sorted.
 *
 **/

class LogWindowTableModel extends AbstractTableModel {

  /**
   * Must match the number of entries in cols, since getColumnName indexes that array directly.
   */
  static final int NUMBER_OF_COLUMNS = 4;

  /**
   * These indices select the header in cols, the cell value in getValueAt and the comparator in
   * sortData.
   */
  static final int COLUMN_PRIORITY = 0;
  static final int COLUMN_ID = 1;
  static final int COLUMN_MESSAGE = 2;
  static final int COLUMN_TIME = 3;

  // What are we currently sorted on?
  int _sortCol = COLUMN_PRIORITY;
  // Are we sorted ascending?
  boolean _sortAsc = true;

  /**
   * Headers in column-index order; getColumnName returns each entry's _title.
   */
  public static final ColumnData [] cols = {
    new ColumnData("Severity", 30, JLabel.LEFT),
    new ColumnData("Id",       40, JLabel.CENTER),
    new ColumnData("Event",   180, JLabel.LEFT),
    new ColumnData("Triggered",70, JLabel.CENTER)
      };

  /**
   * Built when the class loads, so SumoApp.getCurrentApp() must already be available the first
   * time this class is used.
   */
  public static String IMAGE_FILE_PREFIX = 
    SumoApp.getCurrentApp().getImageDir() + 
    SumoApp.getCurrentApp().getSeparator() +
    "event" + SumoApp.getCurrentApp().getSeparator();
  public static String IMAGE_UP_FILENAME = 
    IMAGE_FILE_PREFIX + "SortUp.gif";
  public static String IMAGE_DOWN_FILENAME =
    IMAGE_FILE_PREFIX + "SortDown.gif";

  public static ImageIcon colUpIcon;
  public static ImageIcon colDownIcon;

  /**
   * A TreeSet keeps only one of any elements its comparator calls equal, so the comparator decides
   * which events count as duplicates.
   */
  TreeSet _events;

  LogWindowTableModel() {
    super();
    // The set starts with a default LogEvent comparator; _sortCol and _sortAsc only take effect
    // once sortData rebuilds it.
    _events = new TreeSet( new LogEvent());
    // The icons are static but reloaded by each new model.
    colUpIcon = new ImageIcon(IMAGE_UP_FILENAME);
    colDownIcon = new ImageIcon(IMAGE_DOWN_FILENAME);
  }

  // Add an event to the TreeSet.
  public synchronized void addEvent(UserLogEvent event) {
    _events.add(event);
    // Don't hang onto too many elements in our TreeSet :-) The oldest goes, whatever the sort:
    // a new LogEvent compares by time.
    if (_events.size() > LogWindow.MAX_EVENTS) {
      // Collections.min scans every event, so each trimming insert costs a full pass.
      _events.remove(Collections.min(_events, new LogEvent()));
    }
    fireTableDataChanged();
  }

  public javax.swing.Icon getColumnIcon(int col) {
    // Example: with _sortCol 3 and _sortAsc false, column 3 gets the down icon and every other
    // column gets null.
    return (col == _sortCol) ? (_sortAsc ? colUpIcon : colDownIcon) : null;
  }

  public synchronized void sortData() {
    LogEvent defaultSort = new LogEvent();
    // Maps the table column to the matching LogEvent sort method, passing the current direction
    // along.
    switch(_sortCol) {
      case COLUMN_PRIORITY:
        defaultSort.setSortMethod(LogEvent.SORT_METHOD_PRIORITY, _sortAsc);
        break;
      case COLUMN_ID:
        defaultSort.setSortMethod(LogEvent.SORT_METHOD_ID, _sortAsc);
        break;
      case COLUMN_MESSAGE:
        defaultSort.setSortMethod(LogEvent.SORT_METHOD_MESSAGE, _sortAsc);
        break;
      case COLUMN_TIME:
        defaultSort.setSortMethod(LogEvent.SORT_METHOD_TIME, _sortAsc);
        break;
      default:
        throw new IllegalArgumentException("unknown sort column: " + 
          _sortCol);
    }
    // Each event is copied into a new set ordered by the new comparator. This does not fire a
    // table change, so the caller must refresh the view.
    TreeSet sortedEvents = new TreeSet(defaultSort);
    Iterator iEvents = _events.iterator();
    while (iEvents.hasNext()) {
      LogEvent event = (LogEvent) iEvents.next();
      sortedEvents.add(event);
    }
    _events = sortedEvents;
  }

  public int getRowCount() {
    return _events.size();
  }

  public int getColumnCount() {
    return NUMBER_OF_COLUMNS;
  }

  public String getColumnName(int column) {
    return cols[column]._title;
  }

  // We're evilly expecting row to be zero based.
  // Yes. This is evil. There *has* to be a better way.
  public UserLogEvent getEvent(int row) {
    UserLogEvent ulogEvent = null;
    Iterator it = _events.iterator();
    // The loop calls next() row+1 times; for row 2 it stops on the third element. Filling a whole
    // table this way costs time quadratic in the row count.
    for (int i = 0; i <= row; i++) {
      ulogEvent = (UserLogEvent) it.next();
    }
    return ulogEvent;
  }

  public Object getValueAt(int row, int column) {
    UserLogEvent ulogEvent = getEvent(row);
    switch (column) {
      case LogWindowTableModel.COLUMN_PRIORITY:
        return new IconData(LogWindow.getIcon(
            ulogEvent.getPriority()),
          LogWindow.getText(ulogEvent.getPriority()));
      case LogWindowTableModel.COLUMN_ID:
        return (ulogEvent.getID());
      case LogWindowTableModel.COLUMN_MESSAGE:
        return(ulogEvent.getMessage());
      case LogWindowTableModel.COLUMN_TIME:
        Date date = ulogEvent.getDate();
        // The pattern gives the abbreviated month, the day and the 24-hour time, with no year.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd HH:mm:ss");
        return(sdf.format(date));
      default:
        throw new IllegalArgumentException("no handler for column: " +
          column);
    }
  }

  public Class getColumnClass(int column) {
    // The class comes from row 0's value, for example IconData for the severity column and String
    // for the time column.
    return getValueAt(0, column).getClass();
  }

}
