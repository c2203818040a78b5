// Stand-in for the com.t3 engine (not part of this project): pages of windows in rows and
// columns; the current page sits in the middle, a sideways swipe turns one page.
package com.t3.t3window;

import java.util.ArrayList;

public class TagSlide extends Window {
	static final float SWIPE = 50;
	private int rows = 1, cols = 1, row, line;
	private float intervalW, intervalH;
	private final ArrayList<Window> tags = new ArrayList<Window>();
	private final ArrayList<int[]> places = new ArrayList<int[]>();
	private boolean sliding;
	private float startX;

	public void set_row_line(int rows, int cols) {
		this.rows = rows;
		this.cols = cols;
	}

	public void set_interval(float w, float h) {
		intervalW = w;
		intervalH = h;
	}

	/** Only sideways swipes turn pages here, locked or not. */
	public void lengthways_lock(boolean lock) {
	}

	public void addTag(Window w, int row, int col) {
		tags.add(w);
		places.add(new int[] { row, col });
		addChild(w);
		place();
	}

	/** The current column. */
	public int line() {
		return line;
	}

	public void setTag(int row, int col) {
		this.row = Math.max(0, Math.min(rows - 1, row));
		line = Math.max(0, Math.min(cols - 1, col));
		place();
	}

	private void place() {
		for (int i = 0; i < tags.size(); i++)
			tags.get(i).setPosition(width() / 2 + (places.get(i)[1] - line) * intervalW,
					height() / 2 + (places.get(i)[0] - row) * intervalH);
	}

	public boolean OnTouchPressed(int id, float x, float y) {
		sliding = true;
		startX = x;
		return true;
	}

	/** A drag that a tag lets go of starts a swipe here. */
	public boolean OnTouchMoved(int id, float x, float y) {
		if (!sliding) {
			sliding = true;
			startX = x;
		}
		return true;
	}

	public boolean OnTouchReleased(int id, float x, float y) {
		if (!sliding)
			return false;
		sliding = false;
		if (x - startX <= -SWIPE)
			setTag(row, line + 1);
		else if (x - startX >= SWIPE)
			setTag(row, line - 1);
		return true;
	}
}
