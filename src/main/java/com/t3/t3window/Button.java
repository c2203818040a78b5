/*
 * A touch button that draws a normal image centred in its own bounds, with an optional pressed
 * image and background image. A press marks it down and plays the down action and sound. A release
 * inside the bounds plays the up sound and sets a pending-click flag. The next upDate clears that
 * flag and calls down(handle), which subclasses override to react to the click. Every constructor
 * centres the anchor, allows one touch and installs the default ControlAction ids and ButtonSfx
 * sounds.
 */
package com.t3.t3window;

import android.view.KeyEvent;

import com.t3.ButtonSfx;
import com.t3.ControlAction;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;

public class Button extends Window {
	private Image backGoundImage;

	/**
	 * The touch size comes from width and height rather than from the image, and the half-size
	 * anchor makes (_x, _y) the button's centre.
	 */
	public Button(float _x, float _y, float width, float height, Image _im) {
		setAnchor(width / 2, height / 2);
		setPosition(_x, _y);
		setMaxTouchCount(1);
		setSize(width, height);
		im = _im;
		downIm = null;
		action_down = ControlAction.button_down_action;
		action_move = ControlAction.button_move_action;
		action_up = ControlAction.button_up_action;
		down = false;
		found = false;
		downSfx = ButtonSfx.downSfx;
		upSfx = ButtonSfx.upSfx;
		intercept = false;
		init();
		scale_x = 1;
		scale_y = 1;
	}

	/**
	 * Takes the touch size from the image, so the hit area matches the drawn picture at scale 1.
	 */
	public Button(float _x, float _y, Image _im) {
		setAnchor(_im.width() / 2f, _im.height() / 2f);
		setPosition(_x, _y);
		setMaxTouchCount(1);
		setSize(_im.width(), _im.height());
		im = _im;
		downIm = null;
		action_down = ControlAction.button_down_action;
		action_move = ControlAction.button_move_action;
		action_up = ControlAction.button_up_action;
		down = false;
		found = false;
		downSfx = ButtonSfx.downSfx;
		upSfx = ButtonSfx.upSfx;
		intercept = false;
		init();
		scale_x = 1;
		scale_y = 1;
	}

	/**
	 * Scale changes only the drawing, because the touch size still uses the unscaled image. An
	 * image 100 wide at scale_x 2 draws 200 wide but reacts only over 100.
	 */
	public Button(float _x, float _y, Image _im, float scale_x, float scale_y) {
		setAnchor(_im.width() / 2f, _im.height() / 2f);
		setPosition(_x, _y);
		setMaxTouchCount(1);
		setSize(_im.width(), _im.height());
		im = _im;
		downIm = null;
		action_down = ControlAction.button_down_action;
		action_move = ControlAction.button_move_action;
		action_up = ControlAction.button_up_action;
		down = false;
		found = false;
		downSfx = ButtonSfx.downSfx;
		upSfx = ButtonSfx.upSfx;
		intercept = false;
		this.scale_x = scale_x;
		this.scale_y = scale_y;
		init();
	}

	/**
	 * The up image sets the size, and the down image replaces it only while pressed.
	 */
	public Button(float _x, float _y, Image _up, Image _down) {
		setAnchor(_up.width() / 2f, _up.height() / 2f);
		setPosition(_x, _y);
		setMaxTouchCount(1);
		setSize(_up.width(), _up.height());
		im = _up;
		downIm = _down;
		action_down = ControlAction.button_down_action;
		action_move = ControlAction.button_move_action;
		action_up = ControlAction.button_up_action;
		down = false;
		found = false;
		downSfx = ButtonSfx.downSfx;
		upSfx = ButtonSfx.upSfx;
		intercept = false;
		init();
		scale_x = 1;
		scale_y = 1;
	}

	/**
	 * An empty hook that each constructor calls after the images, actions and sounds are set, for
	 * subclasses to override.
	 */
	public void init() {
	}

	/**
	 * Draws in local coordinates around the button's centre, with the background first so it sits
	 * underneath.
	 */
	public void paint(Graphics g) {
		if (backGoundImage != null)
			g.drawImagef(backGoundImage, width() / 2f, height() / 2f, 0.5f, 0.5f,
					scale_x, scale_y, 0, -1);
		if (downIm != null && down)
			g.drawImagef(downIm, width() / 2f, height() / 2f, 0.5f, 0.5f, scale_x,
					scale_y, 0, -1);
		else
			g.drawImagef(im, width() / 2f, height() / 2f, 0.5f, 0.5f, scale_x,
					scale_y, 0, -1);
	}

	/**
	 * Runs the click callback from the update pass instead of inside the touch handler. Clearing
	 * found makes each qualifying release give exactly one down() call.
	 */
	public void upDate() {
		if (found == true) {
			down(d_handle);
			found = false;
		}
	}

	public void action_end(int id) {
	}

	public void this_event(int event) {
	}

	public void father_event(int event) {
	}

	public void setDownAction(int id) {
		action_down = id;
	}

	public void setUpAction(int id) {
		action_up = id;
	}

	public void setMoveAction(int id) {
		action_move = id;
	}

	/**
	 * An empty click hook that upDate calls. Override it to act on a completed click.
	 */
	public void down(int handle) {
	}

	public void child_event(int event, int handle) {
	}

	/**
	 * Always returns true, so the press is consumed even when no action or sound is set. An action
	 * id of -1 disables the animation.
	 */
	public boolean OnTouchPressed(int id, float x, float y) {
		this.x = x;
		this.y = y;
		down = true;
		if (action_down != -1)
			play_action(action_down, 1);
		if (downSfx != "")
			t3.gameAudio.playSfx(downSfx);
		return true;
	}

	public boolean OnTouchMoved(int id, float x, float y) {
		// The move action starts only when isPlayActoin() returns false, so it does not restart
		// over an action already playing.
		if (!isPlayActoin())
			if (action_move != -1)
				play_action(action_move, 1);
		// The bounds test uses local coordinates with strict comparisons, so with width 100, x =
		// 100 counts as outside and the move is rejected. When intercept is set, moves are
		// accepted anywhere while the button is down.
		if (down
				&& ((x > 0 && x < width() && y > 0 && y < height()) || intercept))
			move = true;
		else
			return false;
		return true;
	}

	/**
	 * Ignores a release without a prior press. The up action plays wherever the finger lifts, but
	 * the sound and the click only happen inside the bounds.
	 */
	public boolean OnTouchReleased(int id, float x, float y) {
		if (down) {
			if (x > 0 && x < width() && y > 0 && y < height()) {
				found = true;
				if (upSfx != "")
					t3.gameAudio.playSfx(upSfx);
			}
			if (action_up != -1)
				play_action(action_up, 1);
			down = false;
			move = false;
		} else
			return false;
		return true;
	}

	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

	public void setDownSfx(String name) {
		downSfx = name;
	}

	public void setUpSfx(String name) {
		upSfx = name;
	}

	/**
	 * Affects only OnTouchMoved, and a release outside the bounds still gives no click.
	 */
	public void intercept(boolean bool) {
		intercept = bool;
	}

	public Image getBackGoundImage() {
		return backGoundImage;
	}

	public void setBackGoundImage(Image backGoundImage) {
		this.backGoundImage = backGoundImage;
	}

	public Image im;
	public Image downIm;
	/**
	 * A pending click set by OnTouchReleased and consumed by upDate.
	 */
	boolean found;
	public boolean move;
	public boolean down;
	/**
	 * Action ids passed to play_action, where -1 means no action.
	 */
	int action_up;
	int action_down;
	int action_move;
	float x;
	float y;
	String upSfx;
	String downSfx;
	boolean intercept;
	/**
	 * Applied only in paint, never to the touch size.
	 */
	private float scale_x;
	private float scale_y;
}
