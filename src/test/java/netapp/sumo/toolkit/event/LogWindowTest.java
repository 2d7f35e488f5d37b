/*
 * Tests the log window and its table model. Events logged through SumoLog reach a listening
 * LogWindow, which keeps only user events and at most 200 of them. A header click sorts by one
 * column. The model drops the oldest event, by time, once full. On a LogEvent comparator, the last
 * sort method set is the one used.
 */
package netapp.sumo.toolkit.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.Test;

class LogWindowTest {

    /**
     * Reads the message column of every row in the model's current order, so a sort shows up as a
     * change in the returned list.
     */
    static List<String> messages(TableModel model) {
        List<String> messages = new ArrayList<>();
        for (int row = 0; row < model.getRowCount(); row++) {
            messages.add((String) model.getValueAt(row, LogWindowTableModel.COLUMN_MESSAGE));
        }
        return messages;
    }

    @Test
    void theLogWindowKeepsTwoHundredUserEventsAndSortsThemByAColumn() {
        LogWindow window = new LogWindow();
        SumoLog.addEventListener(window);
        // Not a UserLogEvent, so the window should leave it out, and every kept row starts with
        // "failure".
        SumoLog.logWarning("not a user event");
        // 205 events go in and the table keeps 200. The letter cycles through a to z, so sorting
        // the messages gives a different order than logging them.
        for (int ii = 0; ii < 205; ii++) {
            SumoLog.log(new UserLogEvent(PriorityEvent.PRI_ERROR, "failure " + (char) ('a' + ii % 26) + ii));
        }
        TableModel model = window._table.getModel();
        assertEquals(200, model.getRowCount());
        assertTrue(messages(model).stream().allMatch(m -> m.startsWith("failure")));

        JTableHeader header = window._table.getTableHeader();
        Rectangle cell = header.getHeaderRect(LogWindowTableModel.COLUMN_MESSAGE);
        // A single left click inside the message column's header cell asks the table to sort by
        // that column.
        header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0,
            cell.x + 2, cell.y + 2, 1, false, MouseEvent.BUTTON1));
        List<String> sorted = new ArrayList<>(messages(model));
        Collections.sort(sorted);
        List<String> shown = messages(model);
        // The first click may sort either way, so the expected list is reversed when the shown
        // rows are in descending order.
        if (!shown.equals(sorted)) {
            Collections.reverse(sorted);
        }
        assertEquals(sorted, shown);
        window.dispose();
    }

    @Test
    void theOldestEventGoesWhateverTheSortAndTheLastChosenSortMethodHolds() throws InterruptedException {
        LogWindowTableModel model = new LogWindowTableModel();
        // Sorts the model while it is still empty, before any event is added.
        model.sortData();
        UserLogEvent oldest = new UserLogEvent(PriorityEvent.PRI_WARNING, "oldest");
        model.addEvent(oldest);
        // Waits more than a second so that the first event is clearly older than every later one.
        Thread.sleep(1100);
        UserLogEvent later = new UserLogEvent(PriorityEvent.PRI_INFO, "later");
        model.addEvent(later);
        for (int ii = 2; ii < 200; ii++) {
            model.addEvent(new UserLogEvent(PriorityEvent.PRI_DEBUG, "later " + ii));
        }
        model.addEvent(new UserLogEvent(PriorityEvent.PRI_CRITICAL, "newest"));
        // 201 events were added, so one has to go. The assertions show it is the oldest by time,
        // not the last one in the model's sort.
        assertEquals(200, model.getRowCount());
        List<String> shown = messages(model);
        assertFalse(shown.contains("oldest"));
        assertTrue(shown.contains("newest"));

        LogEvent comparator = new LogEvent();
        comparator.setSortMethod(PriorityEvent.SORT_METHOD_PRIORITY);
        // Time is set after priority, so comparing by time puts the earlier event first.
        comparator.setSortMethod(Event.SORT_METHOD_TIME);
        assertTrue(comparator.compare(oldest, later) < 0);
    }
}
