// Stand-in for the com.t3 engine (not part of this project): scales a window.
package com.t3.action;

import com.t3.t3opengl.Vector2;

public class Scale extends Action {
	private Vector2 from, to;

	public static Scale To(Vector2 from, Vector2 to, int duration, int delay) {
		Scale scale = new Scale();
		scale.from = from;
		scale.to = to;
		scale.setDuration(duration);
		scale.setDelay(delay);
		scale.d_actionVal = new ActionDate(ACTION_SCALE);
		return scale;
	}

	public static Scale To(float fromX, float fromY, float toX, float toY, int duration, int delay) {
		return To(new Vector2(fromX, fromY), new Vector2(toX, toY), duration, delay);
	}

	public ActionDate countDate(int time) {
		d_actionVal.setVec(from, to, ActionDate.progress(this, time));
		return d_actionVal;
	}
}
