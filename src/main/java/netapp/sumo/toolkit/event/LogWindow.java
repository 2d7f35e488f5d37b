/*
 * Frame listing user log events in a sortable table and opening a details dialog on double-click.
 * receiveEvent forwards UserLogEvents into LogWindowTableModel. JTable shows that model through
 * columns built from the model's column data, with LogWindowCellRenderer cells and JLabel headers.
 * Header clicks change the model's sort column or direction, refresh the header icons, re-sort and
 * tell the table to reload. getIcon and getText map event priorities to a severity icon and word,
 * shared with LogDescWindow through a static icon cache.
 */
package netapp.sumo.toolkit.event;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import netapp.sumo.toolkit.SumoApp;
import netapp.sumo.toolkit.gui.SFrame;

public class LogWindow extends SFrame implements EventListener {
	/**
	 * main uses this as its loop count, adding three events per pass.
	 */
	static final int MAX_EVENTS = 200;
	static final int WIDTH = 700;
	static final int HEIGHT = 200;
	static final String ICON_NORMAL = "IcnNormal.gif";
	static final String ICON_INFO = "IcnInfo.gif";
	static final String ICON_WARNING = "IcnWarning.gif";
	static final String ICON_MINOR = "IcnMinor.gif";
	static final String ICON_MAJOR = "IcnMajor.gif";
	static final String ICON_CRITICAL = "IcnCritical.gif";

	static final String TEXT_NORMAL = "Normal";
	static final String TEXT_INFO = "Info";
	static final String TEXT_WARNING = "Warning";
	static final String TEXT_MINOR = "Minor";
	static final String TEXT_MAJOR = "Major";
	static final String TEXT_CRITICAL = "Critical";

	/**
	 * Static icon cache shared by all windows and the details dialog, keyed by icon file name.
	 */
	static Hashtable _iconHash = new Hashtable();
	LogWindowTableModel _data;
	JTable _table;


	public LogWindow() {
		super();

		//remove focus border
		UIManager.put("Table.focusHighlightBorder", new LineBorder(Color.black, 0));

		_data = new LogWindowTableModel();
		_table = new JTable();
		// Turned off before setModel so JTable builds no default columns; the loop below supplies
		// them instead.
		_table.setAutoCreateColumnsFromModel(false);
		_table.setModel(_data);
		_table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		_table.getSelectionModel().addListSelectionListener(new ListSelListener());
		_table.addMouseListener(new TableMouseListener());

		// Adds one column per model column, with width and alignment from
		// LogWindowTableModel.cols. Each column gets its own renderer so alignments stay separate,
		// and a JLabel header renderer that ColumnListener later casts to set sort icons.
		for (int k = 0; k < _data.getColumnCount(); k++) {
			DefaultTableCellRenderer renderer = new LogWindowCellRenderer();
			renderer.setHorizontalAlignment(LogWindowTableModel.cols[k]._alignment);
			TableColumn col = new TableColumn(k, LogWindowTableModel.cols[k]._width, renderer, null);
			col.setHeaderRenderer(createDefaultRenderer());
			_table.addColumn(col);
		}

		JTableHeader header = _table.getTableHeader();
		header.setUpdateTableInRealTime(true);
		header.addMouseListener(new ColumnListener());
		// Columns can be dragged, so view and model column indices can differ; ColumnListener
		// converts between them.
		header.setReorderingAllowed(true);

		JScrollPane sp = new JScrollPane();
		sp.getViewport().setBackground(_table.getBackground());
		sp.getViewport().add(_table);
		getContentPane().add(sp);

		setSize(WIDTH, HEIGHT);
	}



	protected String getFrameTitle() {
		return "Error Log";
	}

	public void addEvent(UserLogEvent event) {
		_data.addEvent(event);
	}

	public void addAppClosingListener() {
	}

	/**
	 * Maps a priority to one of six icon files and loads each file once. The first call for a file
	 * builds the path imageDir/event/file using the app's separator and caches the ImageIcon in
	 * _iconHash; later calls return the cached icon. Several priorities share a file, for example
	 * PRI_CRITICAL and PRI_ALERT both give the major icon. Unknown priorities throw
	 * IllegalArgumentException.
	 */
	public static ImageIcon getIcon(int priority) {
		String iconFilename;

		switch (priority) {
			case PriorityEvent.PRI_DEBUG:
				iconFilename = ICON_NORMAL;
				break;

			case PriorityEvent.PRI_INFO:
			case PriorityEvent.PRI_NOTICE:
				iconFilename = ICON_INFO;
				break;

			case PriorityEvent.PRI_WARNING:
				iconFilename = ICON_WARNING;
				break;

			case PriorityEvent.PRI_ERROR:
				iconFilename = ICON_MINOR;
				break;

			case PriorityEvent.PRI_CRITICAL:
			case PriorityEvent.PRI_ALERT:
				iconFilename = ICON_MAJOR;
				break;

			case PriorityEvent.PRI_EMERGENCY:
				iconFilename = ICON_CRITICAL;
				break;

			default:
				throw new IllegalArgumentException("unknown priority: "+ priority);
		}


		ImageIcon icon = (ImageIcon)_iconHash.get(iconFilename);
		if (icon != null)
			return icon;

		String filename = SumoApp.getCurrentApp().getImageDir() +
		SumoApp.getCurrentApp().getSeparator() +
		"event" +
		SumoApp.getCurrentApp().getSeparator() +
		iconFilename;
		Toolkit tk = Toolkit.getDefaultToolkit();
		Image image = tk.createImage(filename);
		icon = new ImageIcon(image);
		_iconHash.put(iconFilename, icon);
		return icon;
	}

	/**
	 * Uses the same priority grouping as getIcon to give the severity word shown beside the icon;
	 * unknown priorities throw IllegalArgumentException.
	 */
	public static String getText(int priority) {
		String text;

		switch (priority) {
			case PriorityEvent.PRI_DEBUG:
				text = TEXT_NORMAL;
				break;

			case PriorityEvent.PRI_INFO:
			case PriorityEvent.PRI_NOTICE:
				text = TEXT_INFO;
				break;

			case PriorityEvent.PRI_WARNING:
				text = TEXT_WARNING;
				break;

			case PriorityEvent.PRI_ERROR:
				text = TEXT_MINOR;
				break;

			case PriorityEvent.PRI_CRITICAL:
			case PriorityEvent.PRI_ALERT:
				text = TEXT_MAJOR;
				break;

			case PriorityEvent.PRI_EMERGENCY:
				text = TEXT_CRITICAL;
				break;

			default:
				throw new IllegalArgumentException("unknown priority: "+ priority);
		}

		return text;
	}

	/**
	 * Hides rather than disposes, so the table keeps its events and the window can be shown again.
	 */
	public void windowClosing(WindowEvent event) {
		setVisible(false);
	}

	/**
	 * Ignores every event that is not a UserLogEvent, so the window can listen alongside other
	 * event types.
	 */
	public void receiveEvent(Event event) {
		if (!(event instanceof UserLogEvent))
			return;

		UserLogEvent ulogEvent = (UserLogEvent)event;
		addEvent(ulogEvent);
	}

	/**
	 * Pauses one second, ignoring interruption; main calls it only when shouldSleep is set.
	 */
	private static void sleep() {
		try {
			Thread.sleep(1000);
		} catch (Exception e) {
		}
	}

	/**
	 * Fills the table with 600 sample events, three per pass over MAX_EVENTS loops, and shows the
	 * frame.
	 */
	public static void main(String[] argv) {
		LogWindow log = new LogWindow();
		boolean shouldSleep = false;

		for (int i = 0; i < MAX_EVENTS; i++) {
			log._data.addEvent(new UserLogEvent(PriorityEvent.PRI_CRITICAL, "Critical message alert"));
			if (shouldSleep)
				sleep();

			log._data.addEvent(new UserLogEvent(PriorityEvent.PRI_DEBUG, "Everything normal"));
			if (shouldSleep)
				sleep();

			log._data.addEvent(new UserLogEvent(PriorityEvent.PRI_WARNING, "Watch out"));
			if (shouldSleep)
				sleep();
		}

		log.setVisible(true);
		log.setSize(600, 200);
	}

	/**
	 * On a header click, the column under the pointer, converted to its model index, becomes the
	 * sort column; clicking the current sort column flips the direction instead. For example, when
	 * sorted ascending on model column 1, a click there gives descending. A later click on column
	 * 2 then sorts by it still descending, because _sortAsc is left unchanged.
	 */
	class ColumnListener extends MouseAdapter {
		public void mouseClicked(MouseEvent e) {
			TableColumnModel colModel = _table.getColumnModel();
			int colModelIndex = colModel.getColumnIndexAtX(e.getX());
			int modelIndex = colModel.getColumn(colModelIndex).getModelIndex();

			if (modelIndex < 0)
				return;

			// toggle sort direction if already sorting table by model clicked
			if (_data._sortCol == modelIndex)
				_data._sortAsc = !_data._sortAsc;

			// otherwise sort by the clicked column
			else
				_data._sortCol = modelIndex;

			// set icons
			for (int i = 0; i < _data.getColumnCount(); i++) {
				TableColumn col = colModel.getColumn(i);
				int index = col.getModelIndex();
				// Header renderers come from createDefaultRenderer, a DefaultTableCellRenderer, so
				// this JLabel cast holds.
				JLabel renderer = (JLabel)col.getHeaderRenderer();
				renderer.setIcon(_data.getColumnIcon(index));
			}
			_table.getTableHeader().repaint();



			// sort the data from the model
			_data.sortData();
			// let JTable know that the data has changed
			_table.tableChanged(new TableModelEvent(_data));
			// repaint the table
			_table.repaint();
		}
	}

	/**
	 * A double-click opens the modal details dialog for the event in the clicked row; single
	 * clicks only select.
	 */
	class TableMouseListener extends MouseAdapter {
		public void mouseClicked(MouseEvent e) {
			if (e.getClickCount() == 2) {
				Point pt = e.getPoint();
				int row = _table.rowAtPoint(pt);
				UserLogEvent ulogEvent = _data.getEvent(row);

				LogDescWindow descWin = new LogDescWindow(null, ulogEvent);
				descWin.setVisible(true);
			}
		}
	}

	class ListSelListener implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent evt) {
		}
	}

	/**
	 * Creates and returns a renderer for table headers.
	 * This is a <code>JLabel</code> based <code>TableCellRenderer</code>.
	 *
	 * @see javax.swing.table.TableColumn#setHeaderRenderer
	 * @see javax.swing.JLabel
	 * @see javax.swing.table.TableCellRenderer
	 * @return a <code>DefaultTableCellRenderer</code> which renders table headers
	 */
	protected TableCellRenderer createDefaultRenderer() {
		// Copies the header's colours and font when a table is available, shows null as empty
		// text, and draws the look-and-feel header cell border.
		DefaultTableCellRenderer label = new DefaultTableCellRenderer() {
			public Component getTableCellRendererComponent(JTable table, 
			Object value,
			boolean isSelected,
			boolean hasFocus,
			int row,
			int column) {
				if (table != null) {
					JTableHeader header = table.getTableHeader();

					if (header != null) {
						setForeground(header.getForeground());
						setBackground(header.getBackground());
						setFont(header.getFont());
					}
				}

				setText((value == null) ? "" : value.toString());
				setBorder(UIManager.getBorder("TableHeader.cellBorder"));
				return this;
			}
		};

		label.setHorizontalAlignment(SwingConstants.CENTER);
		return label;
	}	
}
