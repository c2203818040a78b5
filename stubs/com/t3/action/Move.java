// Stand-in for the com.t3 engine (not part of this project): moves a window's position.
package com.t3.action;

import com.t3.t3opengl.Vector2;

public class Move extends Action {
	private Vector2 from, to;

	public static Move To(Vector2 from, Vector2 to, int duration, int delay) {
		Move move = new Move();
		move.from = from;
		move.to = to;
		move.setDuration(duration);
		move.setDelay(delay);
		move.d_actionVal = new ActionDate(ACTION_MOVE);
		return move;
	}

	public ActionDate countDate(int time) {
		d_actionVal.setVec(from, to, ActionDate.progress(this, time));
		return d_actionVal;
	}
}
