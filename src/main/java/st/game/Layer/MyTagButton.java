/*
 * Provides a tappable window drawn from an image, with an optional lock overlay drawn centred on
 * it while lock is set. A press records where it started and plays the down action. A move of more
 * than 10 pixels on either axis turns the gesture into a drag. A release that is not a drag sets
 * found, and the next upDate calls down(d_handle), which subclasses override to react. -1 in
 * either action field turns that action off.
 */
package st.game.Layer;

import android.view.KeyEvent;

import com.t3.ControlAction;
import com.t3.t3opengl.Image;
import com.t3.t3window.Graphics;
import com.t3.t3window.Window;

public class MyTagButton extends Window {

	/**
	 * Both start as the ControlAction button actions, and the setters can replace them.
	 */
	int  action_down, action_up;
	float x, y;
	boolean down, move;
	boolean found;
	Image im, im_lock;
	private boolean lock = false;

	/**
	 * Size comes from the image, and the anchor is its centre, so _x and _y give the button's
	 * centre.
	 */
	public MyTagButton(Image im, float _x, float _y) {
		super();
		setSize(im.width(),
				im.height());
		setAnchor(im.width() / 2.0f,
				im.height() / 2.0f);
		setMaxTouchCount(1);
		setPosition(_x, _y);
		action_down = ControlAction.button_down_action;
		action_up = ControlAction.button_up_action;
		down = false;
		move = false;
		found = false;
		this.im = im;
	}

	/**
	 * Takes an explicit size instead of the image's size, and takes the overlay image used while
	 * locked.
	 */
	public MyTagButton(Image im, Image im_lock, float _x, float _y,
			float _width, float _height) {
		super();
		setSize(_width, _height);
		setAnchor(_width / 2.0f,
				_height / 2.0f);
		setMaxTouchCount(1);
		setPosition(_x, _y);
		action_down = ControlAction.button_down_action;
		action_up = ControlAction.button_up_action;
		down = false;
		move = false;
		found = false;
		this.im = im;
		this.im_lock = im_lock;
	}

	@Override
	public void paint(Graphics g) {

		g.drawImage(im, 0, 0, 0, 0, 1.0f, 1.0f, 0, -1);
		if (lock){
			g.drawImagef(im_lock, width() / 2.0f, height() / 2.0f, 0.5f, 0.5f,
					1.0f, 1.0f, 0, -1);
		}
		
	}

	@Override
	public void upDate() {
		// The tap fires here rather than in OnTouchReleased. found is cleared after the call, so
		// each tap calls down once.
		if (found) {
			down(d_handle);
			found=false;
		}
	}
	@Override
	public void action_end(int action) {
		
	}

	@Override
	public boolean OnTouchPressed(int ID, float X, float Y) {
		x = X;
		y = Y;
		if (action_down != -1) {
			play_action(action_down, 1.0f);
		}
		down = true;
		// Returning true claims the press for this button.
		return true;
	}

	@Override
	public boolean OnTouchMoved(int ID, float X, float Y) {
		
		if (!move) {
			// For example, after a press at (100,100), a move to (112,104) gives a change of 12 in
			// x, so it becomes a drag. A move to (105,108) stays under 10 on both axes, so it
			// remains a tap.
			if (Math.abs(x - X) > 10.0f
					|| Math.abs(y - Y) > 10.0f) {
				move = true;
				return false;
			}
		} else {
			// Once a drag has started, this and every later move returns false.
			return false;
		}
		return true;
	}

	@Override
	public boolean OnTouchReleased(int ID, float X, float Y) {
		// The up action plays on release for a tap and for a drag, as long as the press began on
		// this button. Only a tap sets found.
		if (down && !move) {
			found = true;
			if (action_up != -1) {
				play_action(action_up, 1.0f);
			}
			move= false;
			down = false;
		} else {
			if (down) {
				if (action_up != -1) {
					play_action(action_up, 1.0f);
				}
			}
			move=false;
			down = false;
			// A release after a drag, or with no press recorded, returns false and leaves found
			// unset.
			return false;
		}
		return true;
	}

	@Override
	public void this_event(int event) {
		
	}

	@Override
	public void father_event(int event) {
	
	}

	@Override
	public void child_event(int event, int handle) {
		
	}

	@Override
	public boolean KeyPressed(int key, KeyEvent e) {
		return false;
	}

	@Override
	public boolean KeyReleased(int key, KeyEvent e) {
		return false;
	}
	public void down(int handle) {

	}
	public void setDownAction(int action) {
		action_down = action;
	}
	public void setUpAction(int action) {		
		action_up = action;
	}
	public boolean isLock() {
		return lock;
	}
	public void setLock(boolean lock) {
		this.lock = lock;
	}
	
}
