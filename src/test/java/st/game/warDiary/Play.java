/*
 * Drives Main in simulated time: waitMs runs whatever the main looper has due, including the
 * game's repeating frame task, so each input step ends with a wait for the frames that handle it.
 * controller and main stay null until launch, so launch, or a shortcut built on it, must come
 * first.
 */
package st.game.warDiary;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Button;

import com.t3.t3opengl.t3;
import com.t3.t3window.Scene;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Drives a launched Main the way a player would: time, touches, keys and dialogs. */
public class Play {
	public ActivityController<Main> controller;
	public Main main;

	public Play launch() {
		// setup() runs create, start and resume, so the first frame is posted but runs only at the
		// next wait.
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
		return this;
	}

	/** Launched and past the logo and loading: the main menu. */
	public Play menu() {
		return launch().waitMs(4000);
	}

	/** The shop before a level, from the menu's Start. */
	public Play shop() {
		// Points are screen pixels, which MainGame scales to the buffer. With the default 800x480
		// buffer on this 800x480 screen the scale is 1.
		return menu().tap(400, 207).waitMs(1100);
	}

	/** Level 1 from the level select, past the loading screen: play runs. */
	public Play level1() {
		return shop().tap(746, 444).tap(400, 240).waitMs(5000);
	}

	/** Leaves the activity as the system would and launches it anew; saved data stays. */
	public Play restart() {
		// Pausing first lets onPause stop the old frame loop before the new launch starts its own.
		controller.pause().stop().destroy();
		return launch();
	}

	public Play waitMs(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		return this;
	}

	/** One touch event (MotionEvent.ACTION_...) at a buffer point. */
	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		main.dispatchTouchEvent(e);
		e.recycle();
	}

	/** A press and release at one point, then a few frames so that the click is handled. */
	public Play tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// No frame runs between down and up; the 50 ms after give the game about three.
		touch(MotionEvent.ACTION_UP, x, y);
		return waitMs(50);
	}

	/** A press, ten moves a frame apart, and a release at the end. */
	public Play drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 10; i++) {
			waitMs(16);
			// drag(0, 0, 100, 0) moves to 10, 20 ... 100, one frame apart, so the release lands on
			// the last move's point.
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		return waitMs(50);
	}

	public Play back() {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return waitMs(50);
	}

	public List<String> shownScenes() {
		List<String> names = new ArrayList<String>();
		for (Scene s : t3.sceneMgr.shown())
			names.add(s.getName());
		return names;
	}

	/** What the last frame drew, a line each. */
	public List<String> drawn() {
		return new ArrayList<String>(main.graphics.d_frame);
	}

	public boolean drew(String image) {
		for (String line : main.graphics.d_frame)
			if (line.startsWith(image + " "))
				return true;
		return false;
	}

	/** The dialog on screen, or null. */
	public AlertDialog dialog() {
		android.app.Dialog d = ShadowDialog.getLatestDialog();
		// The latest dialog may already be dismissed; isShowing makes that read as null.
		return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
	}

	public List<String> dialogButtons() {
		List<String> labels = new ArrayList<String>();
		for (int which : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL,
				DialogInterface.BUTTON_NEGATIVE }) {
			// This throws when no dialog shows. AlertDialog hides buttons given no label rather
			// than dropping them, hence the visibility check.
			Button b = dialog().getButton(which);
			if (b != null && b.getVisibility() == android.view.View.VISIBLE)
				labels.add(b.getText().toString());
		}
		return labels;
	}

	public Play press(String label) {
		for (int which : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL,
				DialogInterface.BUTTON_NEGATIVE }) {
			Button b = dialog().getButton(which);
			if (b != null && label.contentEquals(b.getText())) {
				b.performClick();
				return waitMs(50);
			}
		}
		// A misspelt label fails the test here instead of pressing nothing.
		throw new IllegalArgumentException("no dialog button " + label);
	}
}
