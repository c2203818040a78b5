// Stand-in for the com.t3 engine (not part of this project): what an action sets at a given
// time: a position (ACTION_MOVE), a scale (ACTION_SCALE) or a colour (ACTION_COLOUR).
package com.t3.action;

import com.t3.t3opengl.Colour;
import com.t3.t3opengl.Vector2;

public class ActionDate {
	public final int d_type;
	public final Vector2 d_vec = new Vector2();
	public final Colour d_colour = new Colour();

	ActionDate(int type) {
		d_type = type;
	}

	/** How far an action has gone at time ms after its combo started, 0 before its delay, 1 after. */
	static float progress(Action action, int time) {
		if (time <= action.d_delay)
			return 0;
		if (action.d_duration <= 0 || time >= action.d_delay + action.d_duration)
			return 1;
		return (time - action.d_delay) / (float) action.d_duration;
	}

	void setVec(Vector2 from, Vector2 to, float f) {
		d_vec.setXY(from.d_x + (to.d_x - from.d_x) * f, from.d_y + (to.d_y - from.d_y) * f);
	}
}
