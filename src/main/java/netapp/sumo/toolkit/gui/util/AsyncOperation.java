package netapp.sumo.toolkit.gui.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A worker that is started when an action is performed.
 */
public abstract class AsyncOperation extends SumoWorker implements
		ActionListener {

	/**
	 * This always returns true, so the operation is always enabled.
	 */
	public boolean isEnabled() {
		return true;
	}

	/**
	 * Each action event starts the worker.
	 */
	public void actionPerformed(ActionEvent e) {
		start();
	}
}
