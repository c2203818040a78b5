/*
 * Shows each image found in the assets "logo" folder in turn, fading it in, holding it, then
 * fading it out. A single timer drives this, and upDate moves through the phases whenever the
 * timer reports overtime. After the last image it deletes the image sets, hides this scene and
 * shows the "loading" scene. If there are no images, enter makes that switch at once. The timer is
 * paused and resumed together with the scene.
 */
package com.t3.t3window;

import android.view.KeyEvent;

import com.t3.t3opengl.Colour;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.TimerMgr;
import com.t3.t3opengl.t3;

import java.io.IOException;

public class Logo extends Scene {
	public Logo() {
		super("logo");
		load();
	}

	/**
	 * If listing the assets fails, name becomes null, and this is treated the same as an empty
	 * folder.
	 */
	public void load() {
		try {
			name = MainGame.d_activity.getAssets().list("logo");
		} catch (IOException e) {
			name = null;
			e.printStackTrace();
		}
		if (name == null || name.length == 0)
			return;
		im = new Image[name.length];
		for (int i = 0; i < name.length; i++) {
			im[i] = t3.imgMgr.loadImage("logo/" + name[i]);
		}
	}

	public void init() {
	}

	public void enter() {
		if (name == null || name.length == 0) {
			t3.sceneMgr.getScene("logo").hide(false);
			t3.sceneMgr.getScene("loading").show(true);
			return;
		}
		// Starts the fade-in phase for the current image, with its duration taken from show.
		t3.timerMgr.timer_start(timerId, show);
		state = 0;
	}

	public void exit() {
	}

	public void pause() {
		t3.timerMgr.timer_pause(timerId);
	}

	public void resume() {
		t3.timerMgr.timer_resume(timerId);
	}

	/**
	 * Consumes the back key so it cannot leave the logo sequence.
	 */
	public boolean KeyPressed(int keyCode, android.view.KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return true;
		return false;
	}

	public boolean KeyReleased(int keyCode, android.view.KeyEvent event) {
		return false;
	}

	public void paint(Graphics g) {
		g.drawImagef(im[count], width() / 2f, height() / 2f, 0.5f, 0.5f, 1.0f,
				1.0f, 0.0f, colour.d_argb);
	}

	/**
	 * The local state is the timer's status. this.state is the phase: 0 is fade-in, 1 is hold and
	 * 2 is fade-out, and the ratio drives the alpha in each.
	 */
	public void upDate() {
		int state = t3.timerMgr.timer_getState(timerId);
		if (state == TimerMgr.STATE_RUN) {
			float ratio = t3.timerMgr.timer_getRatio(timerId);
			if (this.state == 0)
				colour.setAlpha(ratio);
			else if (this.state == 1)
				colour.setAlpha(1.0f);
			else {
				colour.setAlpha(1.0f - ratio);
			}
		} else if (state == TimerMgr.STATE_OVERTIME) {
			// When a timer runs out, the next phase begins: the hold uses time, the fade-out uses
			// hide, and phase 3 moves on to the next image at phase 0.
			this.state++;
			if (this.state == 3) {
				count++;
				// With 3 names, the third fade-out makes count 3. Since 3 >= 3, count is set back
				// to 2 so paint still indexes a valid image.
				if (count >= name.length) {
					for (int i = 0; i < name.length; i++) {
						t3.imgMgr.deleteImageset(name[i]);
					}
					count = name.length - 1;
					t3.sceneMgr.getScene("logo").hide(false);
					t3.sceneMgr.getScene("loading").show(true);
				} else
					t3.timerMgr.timer_start(timerId, show);
				this.state = 0;
			} else if (this.state == 1)
				t3.timerMgr.timer_start(timerId, time);
			else
				t3.timerMgr.timer_start(timerId, hide);
		}
	}

	public void action_end(int id) {
	}

	public boolean OnTouchPressed(int id, float x, float y) {
		return false;
	}

	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}

	public boolean OnTouchReleased(int id, float x, float y) {
		return false;
	}

	Image[] im;
	String[] name = null;
	int show = 250;
	int time = 1500;
	int hide = 250;
	int state = 0;
	/**
	 * A single timer requested once and restarted for every phase of every image.
	 */
	int timerId = t3.timerMgr.request_timer();
	int count = 0;
	float alpha = 0.0f;
	/**
	 * Starts as white, and only its alpha changes during fades.
	 */
	Colour colour = new Colour(0xffffff);
}
