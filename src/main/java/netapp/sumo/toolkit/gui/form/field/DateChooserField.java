package netapp.sumo.toolkit.gui.form.field;

import info.clearthought.layout.TableLayout;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

import netapp.sumo.toolkit.gui.LookAndFeel;
import netapp.sumo.toolkit.gui.util.calendar.JDateChooserWrapper;

/** DateChooser field. This field can accept military time
or 12 hour time */
public class DateChooserField extends Field {
	/**
	 * These arrays are static, shared by all instances, and refilled with the same values by each
	 * constructor.
	 */
	private final static String[] MILITARY_HOURS = new String[24];
	private final static String[] TWELVE_HOURS = new String[12];
	private final static String[] MINUTES = new String[60];

	private JDateChooserWrapper _date;
	private JComboBox _hours;
	private JComboBox _minutes;
	private boolean _military;	
	private JPanel _panel;

	public DateChooserField(String label, String format, boolean militaryTime,
			 Date initialDate, Integer initialHours, Integer initalMinutes) {
		this(label, format, militaryTime);
		_date.setDate(initialDate);
		// The items are strings, so the Integers are selected by their text; the minutes through
		// MINUTES, which pads them to two digits. A value with no match leaves the selection
		// unchanged, and a null argument throws.
		_hours.setSelectedItem(initialHours.toString());
		_minutes.setSelectedItem(MINUTES[initalMinutes.intValue()]);

	}
		
	public DateChooserField(String label, String format, boolean militaryTime) {
		// build up minute array
		String zero = "0";
		StringBuffer buf = null;
		for (int i = 0; i < 60; i++) {
			if (i < 10) {
				// Minutes below 10 are zero-padded, so 5 becomes "05"; this keeps the format that
				// setDate matches.
				buf = new StringBuffer(zero).append(i);
			} else {
				buf = new StringBuffer(new Integer(i).toString());
			}
			MINUTES[i] = buf.toString();
		}

		// build up military hours array
		for (int i = 0; i < 24; i++) {
			MILITARY_HOURS[i] = new Integer(i).toString();
		}

		// build up 12 hour array
		for (int i = 0; i <= 11; i++) {
			// The twelve-hour values run from "1" to "12".
			TWELVE_HOURS[i] = new Integer(i + 1).toString();
		}

		// set up panel
		_panel = new JPanel();
		_panel.setOpaque(false);

		// set up boolean for military time
		_military = militaryTime;

		// format panel
		double contraints[][] = { { TableLayout.PREFERRED, 5,
				TableLayout.PREFERRED, TableLayout.PREFERRED },
				{ TableLayout.PREFERRED } };
		_panel.setLayout(new TableLayout(contraints));

		// build components
		URL location = getClass().getResource("/com/toedter/calendar/images/JDateChooserIcon.gif");
		ImageIcon icon = new ImageIcon(location);
		_date = new JDateChooserWrapper(format, false, icon);
		_date.addPropertyChangeListener("date", new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent e) {
				fireChanged();
			}
		});

		_minutes = new JComboBox(MINUTES);
		_minutes.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				fireChanged();
			}			
		});

		if (_military) {
			_hours = new JComboBox(MILITARY_HOURS);
		} else {
			_hours = new JComboBox(TWELVE_HOURS);
		}		
		_hours.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				fireChanged();
			}
		});

		setLabel(label);

		// layout MasterPanel
		_panel.add(_date, "0,0");
		_panel.add(_hours, "2,0");
		_panel.add(_minutes, "3,0");

		setComponent(_panel);
	}

	public void setDate(Date date) {
		Calendar tempCalendar = Calendar.getInstance();
		tempCalendar.setTime(date);

		_date.setDate(date);

		// combo box items are strings, so select by matching string
		_minutes.setSelectedItem(MINUTES[tempCalendar.get(Calendar.MINUTE)]);
		if (_military) {
			_hours.setSelectedItem(Integer.toString(tempCalendar.get(Calendar.HOUR_OF_DAY)));
		} else {
			// Calendar.HOUR runs from 0 to 11; noon and midnight give 0, which shows as "12".
			int hour = tempCalendar.get(Calendar.HOUR);
			_hours.setSelectedItem(Integer.toString(hour == 0 ? 12 : hour));
		}
	}

	public Date getDate() {
		Calendar tempCalendar = Calendar.getInstance();
		Date tempDate = _date.getDate();
		// The date part comes from the chooser; the hour and minute set below replace those in it.
		tempCalendar.setTime(tempDate);

		tempCalendar.set(Calendar.MINUTE, getSelectedInt(_minutes));
		
		if (_military) {
			tempCalendar.set(Calendar.HOUR_OF_DAY, getSelectedInt(_hours));
		} else {
			// "12" is hour 0 of the half-day, so it does not roll into the next one. The existing
			// AM/PM value is kept.
			tempCalendar.set(Calendar.HOUR, getSelectedInt(_hours) % 12);
		}

		return tempCalendar.getTime();
	}

	public JDateChooserWrapper getDateChooser() {
		return _date;
	}

	public JComboBox getHoursChooser() {
		return _hours;
	}

	public JComboBox getMinutesChooser() {
		return _minutes;
	}

	@Override
	public void setEnabled(boolean enabled) {
		_hours.setEnabled(enabled);
		_minutes.setEnabled(enabled);
		_date.setEnabled(enabled);
	}

	private int getSelectedInt(Object object) {
		String selected = ((JComboBox) object).getSelectedItem().toString();
		// The minute items parse with a leading zero, so "07" gives 7.
		return Integer.parseInt(selected);
	}
	public static void main(String[] args) {
		LookAndFeel.setLookAndFeel();
		DateChooserField field = new DateChooserField("label", "yyyy-MM-dd", false);
		JFrame frame = new JFrame();
		frame.getContentPane().add(field);
		frame.pack();
		frame.setVisible(true);
	}
}
