/*
 * A scene that paints loading.png and, on each update, drives Main.onLoading with a rising step
 * number until it hides itself. Showing it runs a two-step colour combo, and exiting deletes the
 * "loading" image set.
 */
package com.t3.t3window;

import android.view.KeyEvent;

import com.t3.action.Color;
import com.t3.action.ComboAction;
import com.t3.t3opengl.Colour;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;

import st.game.warDiary.Main;

public class Loading extends Scene {
	public Loading() {
		super("loading");
		// show时播放动画
		ComboAction show = t3.cactMgr.create(true);
		// The first step changes the colour to white, and the second keeps it at white.
		show.addAction(Color.To(new Colour(0f, 1f, 1f, 1f), new Colour(1f, 1f, 1f, 1f), 200, 0));
		show.addAction(Color.To(new Colour(1f, 1f, 1f, 1f), new Colour(1f, 1f, 1f, 1f), 200, 200));
		set_show_action(show.getID());
	}

	public void init() {
	}

	public void enter() {
	}

	public void exit() {
		t3.imgMgr.deleteImageset("loading");
	}

	public void pause() {
	}

	public void resume() {
	}

	/**
	 * Loaded when the scene object is created, and paint draws nothing while this is null.
	 */
	Image back = t3.imgMgr.loadImage("loading.png");

	public void paint(Graphics g) {
		if (back != null)
			g.drawImage(back, 0f, 0f);
	}

	int count = 0;

	/**
	 * The value is passed before it is incremented, so steps 0 through 11 run; the call with 11
	 * leaves count at 12, which is greater than 11 and hides the scene.
	 */
	public void upDate() {
		Main.onLoading(count++);
		if (count > 11)
			hide(false);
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

	public boolean KeyPressed(int keyCode, android.view.KeyEvent event) {
		return false;
	}

	public boolean KeyReleased(int keyCode, android.view.KeyEvent event) {
		return false;
	}
}
