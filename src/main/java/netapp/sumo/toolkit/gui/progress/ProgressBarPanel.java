/*
 * Shows a one-line status message above a progress bar, stacked in one column with a three-pixel
 * gap between them. Callers drive it through the public setters, which write straight into the
 * shared range model and the label; main builds a sample half-full panel in a frame.
 */
package netapp.sumo.toolkit.gui.progress;

import info.clearthought.layout.TableLayout;

import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import netapp.sumo.toolkit.gui.LookAndFeel;

public class ProgressBarPanel extends JPanel {

	private JLabel _statusLabel;
	private JProgressBar _progressBar;
	DefaultBoundedRangeModel _rangeModel;

	public ProgressBarPanel() {
		layoutPanel();
	}

	private void layoutPanel() {
		// create components
		_rangeModel = new DefaultBoundedRangeModel();
		_progressBar = new JProgressBar(_rangeModel);
		// The label starts as a single space rather than empty, so the message row keeps a line of
		// text height before any message is set.
		_statusLabel = new JLabel(" ");
		
		// layout
		double[][] constraints = new double[][] { 
			{TableLayout.FILL},
			{TableLayout.PREFERRED,3,  TableLayout.PREFERRED}
		};
		TableLayout layout = new TableLayout(constraints);
		setLayout(layout);
		
		this.add(_statusLabel, "0,0");
		this.add(_progressBar, "0,2");
	}
	
	public void setProgressRange(int min, int max) {
		// The range model keeps minimum <= value <= maximum, so setting the bounds can shift the
		// current value into the new range.
		_rangeModel.setMinimum(min);
		_rangeModel.setMaximum(max);
	}
	
	public void setProgressValue(int value) {
		_rangeModel.setValue(value);
	}

	public void setProgressMessage(String msg) {
		_statusLabel.setText(msg);
	}

	public static void main(String[] args) {
		LookAndFeel.setLookAndFeel();
		ProgressBarPanel panel = new ProgressBarPanel();
		panel.setProgressRange(1, 100);
		panel.setProgressValue(50);
		panel.setProgressMessage("I'm progressing");
		JFrame frame = new JFrame();
		frame.getContentPane().add(panel);
		frame.pack();
		frame.setVisible(true);
	}

}
