/*
 * A thread that animates a moving black-and-white striped border around registered components.
 * Every 100 ms it takes a snapshot of the list, draws a one-pixel outline on each component with
 * colors from getColor, then bumps the shared offset so the stripes shift one pixel per cycle.
 * Components must be added before start(), since the loop checks the list only after its first
 * sleep.
 */
package netapp.sumo.toolkit.gui.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Panel;
import java.util.Vector;

public class Marquee extends Thread {
	private static final int DELAY_MS = 100;

	/**
	 * Vector methods are synchronized, so add and remove from other threads do not corrupt the
	 * toArray snapshot taken each cycle.
	 */
	Vector _items = new Vector();

	private int _offset = 0;

	void remove(Component component) {
		_items.removeElement(component);
	}

	void add(Component component) {
		_items.addElement(component);
	}

	private void drawX(Graphics g, int y1, int y2, int x) {
		for (int y = y1; y < y2; y++) {
			Color color = getColor(x, y);
			g.setColor(color);
			g.drawLine(x, y, x, y);
		}
	}

	private void drawY(Graphics g, int x1, int x2, int y) {
		for (int x = x1; x < x2; x++) {
			Color color = getColor(x, y);
			g.setColor(color);
			g.drawLine(x, y, x, y);
		}
	}

	private void draw(Component component) {
		// The thread draws directly with getGraphics from outside the event thread. A component
		// that is not displayable yields null Graphics and is skipped.
		Graphics g = component.getGraphics();
		if (g == null) {
			return;
		}
		int x1 = 0;
		int y1 = 0;
		// The loops stop before their end coordinate, so the outline covers every edge except the
		// bottom-right corner pixel.
		int x2 = component.getWidth() - 1;
		int y2 = component.getHeight() - 1;
		drawY(g, x1, x2, y1);
		drawY(g, x1, x2, y2);
		drawX(g, y1, y2, x1);
		drawX(g, y1, y2, x2);
		g.dispose();
	}

	public void run() {
		while (true) {
			try {
				// Sleeping first delays the first frame by one period; an interrupt is swallowed
				// and the cycle continues.
				sleep(DELAY_MS);
			} catch (Exception ex) {
				// ignore
			}

			// Once the list is empty at wake-up the thread ends for good; adding components later
			// does not restart it.
			if (_items.size() == 0) {
				return;
			}

			// A copy, so a component removed meanwhile does not move the index past the end.
			Object[] items = _items.toArray();
			for (int i = 0; i < items.length; i++) {
				Component component = (Component) items[i];
				draw(component);
			}

			_offset++;
		}
	}

	private Color getColor(int x, int y) {
		// A pixel is black when (y minus the shifted column) mod 8 is 0 to 3, giving four-pixel
		// diagonal stripes that move with the offset. For example, offset 3 at pixel (2, 6) gives
		// column 5 and row 6, which is black.
		x = x + _offset;
		x = x % 8;
		y = y % 8;

		switch (x) {
		case 0:
			switch (y) {
			case 0:
			case 1:
			case 2:
			case 3:
				return Color.BLACK;
			default:
				return Color.WHITE;
			}
		case 1:
			switch (y) {
			case 1:
			case 2:
			case 3:
			case 4:
				return Color.BLACK;
			default:
				return Color.WHITE;
			}
		case 2:
			switch (y) {
			case 2:
			case 3:
			case 4:
			case 5:
				return Color.BLACK;
			default:
				return Color.WHITE;
			}
		case 3:
			switch (y) {
			case 3:
			case 4:
			case 5:
			case 6:
				return Color.BLACK;
			default:
				return Color.WHITE;
			}
		case 4:
			switch (y) {
			case 4:
			case 5:
			case 6:
			case 7:
				return Color.BLACK;
			default:
				return Color.WHITE;
			}
		case 5:
			switch (y) {
			case 0:
			case 5:
			case 6:
			case 7:
				return Color.BLACK;
			default:
				return Color.WHITE;
			}
		case 6:
			switch (y) {
			case 0:
			case 1:
			case 6:
			case 7:
				return Color.BLACK;
			default:
				return Color.WHITE;
			}
		case 7:
			switch (y) {
			case 0:
			case 1:
			case 2:
			case 7:
				return Color.BLACK;
			default:
				return Color.WHITE;
			}
		default:
			return Color.WHITE;
		}
	}

	public static void main(String[] argv) {
		// Demo: three colored panels in a grid, with only the middle one given the marquee border.
		Frame frame = new Frame();
		frame.setSize(300, 300);
		frame.setLayout(new GridLayout());

		Panel panel1 = new Panel();
		panel1.setBackground(Color.BLUE);
		panel1.setSize(100, 100);
		frame.add(panel1);

		Panel panel2 = new Panel();
		panel2.setBackground(Color.RED);
		panel2.setSize(100, 100);
		frame.add(panel2);

		Panel panel3 = new Panel();
		panel3.setBackground(Color.GREEN);
		panel3.setSize(100, 100);
		frame.add(panel3);
        frame.setVisible(true);

		Marquee mar = new Marquee();
		mar.add(panel2);
		mar.start();
	}
}
