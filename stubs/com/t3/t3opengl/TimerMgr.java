// Stand-in for the com.t3 engine (not part of this project): count-down timers that advance by
// the time of each frame.
package com.t3.t3opengl;

import java.util.ArrayDeque;
import java.util.ArrayList;

public class TimerMgr {
	public static final int STATE_STOP = 0;
	public static final int STATE_RUN = 1;
	public static final int STATE_PAUSE = 2;
	public static final int STATE_OVERTIME = 3;

	private static class Timer {
		int state = STATE_STOP;
		float elapsed;
		int duration;
		float speed = 1;
	}

	private final ArrayList<Timer> timers = new ArrayList<Timer>();
	private final ArrayDeque<Integer> released = new ArrayDeque<Integer>();

	public int request_timer() {
		if (!released.isEmpty())
			return released.pop();
		timers.add(new Timer());
		return timers.size() - 1;
	}

	public void release_timer(int id) {
		timer_cancel(id);
		released.push(id);
	}

	public void timer_start(int id, int ms) {
		timer_start(id, ms, 1f);
	}

	public void timer_start(int id, int ms, float speed) {
		Timer t = timers.get(id);
		t.state = STATE_RUN;
		t.elapsed = 0;
		t.duration = ms;
		t.speed = speed;
		if (ms <= 0)
			t.state = STATE_OVERTIME;
	}

	public void timer_pause(int id) {
		if (timers.get(id).state == STATE_RUN)
			timers.get(id).state = STATE_PAUSE;
	}

	public void timer_resume(int id) {
		if (timers.get(id).state == STATE_PAUSE)
			timers.get(id).state = STATE_RUN;
	}

	public void timer_cancel(int id) {
		timers.get(id).state = STATE_STOP;
	}

	public int timer_getState(int id) {
		return timers.get(id).state;
	}

	public boolean timer_isRun(int id) {
		return timers.get(id).state == STATE_RUN;
	}

	public boolean timer_isOvertime(int id) {
		return timers.get(id).state == STATE_OVERTIME;
	}

	/** How far past its end a timer ran, in ms. */
	public int timer_getOvertime(int id) {
		Timer t = timers.get(id);
		return t.state == STATE_OVERTIME ? (int) (t.elapsed - t.duration) : 0;
	}

	/** The share of its time that a running timer has used, 0-1. */
	public float timer_getRatio(int id) {
		Timer t = timers.get(id);
		return t.duration <= 0 ? 1 : Math.min(1f, t.elapsed / t.duration);
	}

	void upDate(int ms) {
		for (Timer t : timers) {
			if (t.state == STATE_RUN || t.state == STATE_OVERTIME)
				t.elapsed += ms * t.speed;
			if (t.state == STATE_RUN && t.elapsed >= t.duration)
				t.state = STATE_OVERTIME;
		}
	}
}
