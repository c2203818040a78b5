// Stand-in for the com.t3 engine (not part of this project): actions that run together on one
// window, each after its own delay.
package com.t3.action;

import com.t3.t3window.Window;

import java.util.ArrayList;

public class ComboAction {
	private final int id;
	private final ArrayList<Action> actions = new ArrayList<Action>();

	ComboAction(int id) {
		this.id = id;
	}

	public int getID() {
		return id;
	}

	public void addAction(Action action) {
		actions.add(action);
	}

	/** The time at which the last action ends. */
	public int getLength() {
		int length = 0;
		for (Action a : actions)
			length = Math.max(length, a.d_delay + a.d_duration);
		return length;
	}

	/** Sets on the window what each action gives at time ms. */
	public void apply(int time, Window w) {
		for (Action a : actions) {
			ActionDate date = a.countDate(time);
			if (date.d_type == Action.ACTION_MOVE)
				w.setPosition(date.d_vec.d_x, date.d_vec.d_y);
			else if (date.d_type == Action.ACTION_SCALE)
				w.setScale(date.d_vec.d_x, date.d_vec.d_y);
			else if (date.d_type == Action.ACTION_COLOUR)
				w.setColour(date.d_colour);
		}
	}
}
