/*
 * Builds one form row for choosing how often a task repeats (hourly, daily or weekly) and converts
 * that choice to and from a schedule string of the form "(minute hour day)". In that string "*"
 * marks an unused field and the day is an index into DAYS. getSchedule reads the widgets into the
 * string, setSchedule parses a string back into the widgets, and the static formatSchedule turns a
 * string into readable text. A listener registered through setChangeListener hears changes to the
 * fields directly and radio-button clicks through actionPerformed.
 */
package netapp.sumo.toolkit.gui.util;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import netapp.sumo.toolkit.gui.form.FormRow;
import netapp.sumo.toolkit.gui.form.FormRowPanel;
import netapp.sumo.toolkit.gui.form.field.ComboBoxField;
import netapp.sumo.toolkit.gui.form.field.SpinnerField;
import netapp.sumo.toolkit.gui.wizard.Wizard;

public class TaskSchedulePanel extends FormRowPanel implements ActionListener
{
	private static final String RECURRANCE_LABEL = "Frequency of schedule";
	private static final String RECURRANCE_DESC = "Select the frequency using "
			+ "the buttons below\nThen enter the values for Day, Hour and Minute in "
			+ "the appropriate fields.";
	private static final String RECURRANCE_HOURLY = "Hourly";
	private static final String RECURRANCE_DAILY = "Daily";
	private static final String RECURRANCE_WEEKLY = "Weekly";
	/**
	 * The order matters: index 0 is Sunday through 6 for Saturday, and both getSchedule (combo
	 * index) and formatSchedule (DAYS[dayInt]) rely on it.
	 */
	private static final Object[] DAYS =
	{ "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday",
			"Saturday" };
	/**
	 * Stays null until setChangeListener runs; kept so that actionPerformed can forward
	 * radio-button clicks, which the fields' own listeners do not see.
	 */
	private ChangeListener _changeListener;
	Color _background;
	private SpinnerField _minuteSpinner;
	private SpinnerField _hourSpinner;
	private ComboBoxField _weekField;
	private JRadioButton _hourlyButton;
	private JRadioButton _dailyButton;
	private JRadioButton _weeklyButton;

	public TaskSchedulePanel()
	{
		this(Wizard.WIZARD_BEIGE);
	}

	public TaskSchedulePanel(Color background)
	{
		_background = background;
		addFormRow(getScheduleRow());
		finish();
	}

	private FormRow getScheduleRow()
	{
		FormRow row = new FormRow();
		row.setTitle(RECURRANCE_LABEL);
		row.setDescription(RECURRANCE_DESC);

		JPanel buttonPanel = new JPanel();
		GridLayout buttonLayout = new GridLayout(3, 1);
		buttonPanel.setLayout(buttonLayout);
		buttonPanel.setBackground(_background);

		_hourlyButton = new JRadioButton(RECURRANCE_HOURLY);
		_dailyButton = new JRadioButton(RECURRANCE_DAILY);
		_weeklyButton = new JRadioButton(RECURRANCE_WEEKLY);
		_hourlyButton.setBackground(_background);
		_dailyButton.setBackground(_background);
		_weeklyButton.setBackground(_background);

		_hourlyButton.addActionListener(this);
		_dailyButton.addActionListener(this);
		_weeklyButton.addActionListener(this);
		// Weekly is the starting frequency, so before any change getSchedule builds its string
		// from the defaults: minute 0, hour 0 and Sunday.
		_weeklyButton.setSelected(true);

		ButtonGroup recGroup = new ButtonGroup();
		recGroup.add(_hourlyButton);
		recGroup.add(_dailyButton);
		recGroup.add(_weeklyButton);
		buttonPanel.add(_hourlyButton);
		buttonPanel.add(_dailyButton);
		buttonPanel.add(_weeklyButton);

		JPanel fieldPanel = new JPanel();
		// A 2 by 3 grid fills row by row, so the labels form the top row and each field sits under
		// its label in the same column order.
		GridLayout fieldLayout = new GridLayout(2, 3);
		fieldPanel.setLayout(fieldLayout);
		fieldPanel.setBackground(_background);

		JLabel dayLabel = new JLabel("Day");
		dayLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		dayLabel.setVerticalAlignment(SwingConstants.BOTTOM);

		JLabel hourLabel = new JLabel("Hour");
		hourLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		hourLabel.setVerticalAlignment(SwingConstants.BOTTOM);

		JLabel minuteLabel = new JLabel("Minute");
		minuteLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		minuteLabel.setVerticalAlignment(SwingConstants.BOTTOM);

		SpinnerNumberModel minuteModel = new SpinnerNumberModel(0, 0, 59, 1);
		_minuteSpinner = new SpinnerField(null, minuteModel);
		SpinnerNumberModel hourModel = new SpinnerNumberModel(0, 0, 23, 1);
		_hourSpinner = new SpinnerField(null, hourModel);
		_weekField = new ComboBoxField(null, DAYS, "Sunday");

		fieldPanel.add(dayLabel);
		fieldPanel.add(hourLabel);
		fieldPanel.add(minuteLabel);
		fieldPanel.add(_weekField);
		fieldPanel.add(_hourSpinner);
		fieldPanel.add(_minuteSpinner);

		JPanel panel = new JPanel();
		GridLayout layout = new GridLayout(2, 1);
		panel.setLayout(layout);
		panel.add(buttonPanel);
		panel.add(fieldPanel);
		panel.setBackground(_background);
		row.addComponent(panel);
		return row;
	}

	public String getSchedule()
	{
		String schedule = null;
		// Hourly ignores hour and day, e.g. minute 15 gives "(15 * *)".
		if (_hourlyButton.isSelected())
		{
			String minute = _minuteSpinner.getValue();
			schedule = minute + " * *";
		}
		else if (_dailyButton.isSelected())
		{
			String minute = _minuteSpinner.getValue();
			String hour = _hourSpinner.getValue();
			schedule = minute + " " + hour + " *";
		}
		else if (_weeklyButton.isSelected())
		{
			String minute = _minuteSpinner.getValue();
			String hour = _hourSpinner.getValue();
			// The combo index is the day number, so Tuesday at 14:30 gives "(30 14 2)".
			int day = ((JComboBox) _weekField.getComponent()).getSelectedIndex();
			schedule = minute + " " + hour + " " + day;
		}
		// schedule is still null only when none of the three buttons is selected.
		if (schedule != null)
		{
			schedule = "(" + schedule + ")";
		}
		return schedule;
	}

	public void setSchedule(String schedule)
	{
		if (schedule != null)
		{
			// Using "() " as delimiters strips the parentheses and spaces: "(30 14 2)" yields 30,
			// 14 and 2. With fewer than three tokens the panel is left unchanged.
			StringTokenizer tokenizer = new StringTokenizer(schedule, "() ");
			if (!tokenizer.hasMoreTokens())
			{
				return;
			}
			String minute = tokenizer.nextToken();
			if (!tokenizer.hasMoreTokens())
			{
				return;
			}
			String hour = tokenizer.nextToken();
			if (!tokenizer.hasMoreTokens())
			{
				return;
			}
			String day = tokenizer.nextToken();

			// The minute token must be an integer, since new Integer throws NumberFormatException
			// otherwise.
			_minuteSpinner.getModel().setValue(new Integer(minute));

			// An hour of "*" means hourly whatever the day token says. setSelected does not fire
			// an ActionEvent, so the enabled states are set here instead of in actionPerformed.
			if (hour.equals("*"))
			{
				_hourlyButton.setSelected(true);
				_weekField.setEnabled(false);
				_hourSpinner.setEnabled(false);
			}
			else
			{
				_hourSpinner.getModel().setValue(new Integer(hour));
				_hourSpinner.setEnabled(true);
				if (day.equals("*"))
				{
					_dailyButton.setSelected(true);
					_weekField.setEnabled(false);
				}
				else
				{
					_weeklyButton.setSelected(true);
					_weekField.setEnabled(true);
					((JComboBox) _weekField.getComponent())
							.setSelectedIndex(Integer.parseInt(day));
				}
			}
		}
	}

	public void setChangeListener(ChangeListener listener)
	{
		_changeListener = listener;
		// The same listener is also kept for actionPerformed, so radio-button clicks reach it too.
		_minuteSpinner.addChangeListener(listener);
		_hourSpinner.addChangeListener(listener);
		_weekField.addChangeListener(listener);
	}

	@Override
	public void actionPerformed(ActionEvent ae)
	{
		if (_changeListener != null)
		{
			// The listener is told before the fields are enabled or disabled, and the radio button
			// is the event source.
			_changeListener.stateChanged(new ChangeEvent(ae.getSource()));
		}
		// A JRadioButton's action command defaults to its text, so it is matched against the label
		// constants.
		String command = ae.getActionCommand();

		if (command.equals(RECURRANCE_HOURLY))
		{
			_minuteSpinner.setEnabled(true);
			_hourSpinner.setEnabled(false);
			_weekField.setEnabled(false);
		}
		else if (command.equals(RECURRANCE_DAILY))
		{
			_minuteSpinner.setEnabled(true);
			_hourSpinner.setEnabled(true);
			_weekField.setEnabled(false);
		}
		else if (command.equals(RECURRANCE_WEEKLY))
		{
			_minuteSpinner.setEnabled(true);
			_hourSpinner.setEnabled(true);
			_weekField.setEnabled(true);
		}
	}

	public static String formatSchedule(String schedule)
	{
		if (schedule == null)
		{
			return "Run now";
		}

		StringTokenizer tokenizer = new StringTokenizer(schedule.trim(), "() ");
		// Exactly three tokens are required: "(5 * *)" is accepted, "(5 *)" gives "Invalid
		// schedule".
		if (tokenizer.countTokens() != 3)
		{
			return "Invalid schedule";
		}

		String minute = tokenizer.nextToken();
		String hour = tokenizer.nextToken();
		String day = tokenizer.nextToken();

		// Pads a single-digit minute, so "5" prints as "05".
		if (minute.length() < 2)
		{
			minute = "0" + minute;
		}

		StringBuffer sb = new StringBuffer();
		sb.append("Every ");
		// "*" means every day; any other value must be an integer index 0 to 6 into DAYS.
		if (day.equals("*"))
		{
			sb.append("Day, ");
		}
		else
		{
			int dayInt = Integer.parseInt(day);
			day = DAYS[dayInt].toString();
			sb.append(day);
			sb.append(", ");
		}
		// "(5 * *)" gives "Every Day, Every hour after 05 minutes." and "(30 14 2)" gives "Every
		// Tuesday, at 2:30 PM".
		if (hour.equals("*"))
		{
			sb.append("Every hour after " + minute + " minutes.");
		}
		else
		{
			String ampm = " AM";
			int hourInt = Integer.parseInt(hour);
			// Converts to 12-hour time: 13 becomes "1 PM", 12 stays "12 PM" and 0 becomes
			// "12 AM".
			if (hourInt >= 12)
			{
				ampm = " PM";
				if (hourInt > 12)
				{
					hourInt -= 12;
				}
			}
			else if (hourInt == 0)
			{
				hourInt = 12;
			}
			sb.append("at ").append(hourInt).append(":").append(minute).append(
					ampm);
		}
		return sb.toString();
	}

	public static void main(String[] args)
	{
		// With no argument, or more than one, the schedule stays null and prints as "Run now".
		String schedule = null;
		if (args.length == 1)
		{
			schedule = args[0];
		}
		System.out.println("Unformatted schedule: " + schedule);
		String formattedSchedule = TaskSchedulePanel.formatSchedule(schedule);
		System.out.println("Formatted: " + formattedSchedule);
	}
}
