// Stand-in for the com.t3 engine (not part of this project): a window in the window tree. Its
// position is its anchor point in its parent; children paint above it in the order added and
// take touches before it.
package com.t3.t3window;

import android.view.KeyEvent;

import com.t3.action.ComboAction;
import com.t3.t3opengl.Colour;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;

import java.util.ArrayList;

public class Window {
	private static int handles = 0;
	public int d_handle = ++handles;
	/** The engine's name for "shown": true while the window is shown. */
	public boolean d_ishide = true;
	private Window father;
	private final ArrayList<Window> children = new ArrayList<Window>();
	private float posX, posY, width, height, anchorX, anchorY, scaleX = 1, scaleY = 1;
	private final Colour colour = new Colour();
	private int showAction = -1, hideAction = -1;
	private boolean paused;
	private ComboAction action;
	private float actionTime, actionSpeed;
	private boolean actionHides;

	public void paint(Graphics g) {
	}

	public void upDate() {
	}

	public void action_end(int id) {
	}

	public void this_event(int event) {
	}

	public void father_event(int event) {
	}

	public void child_event(int event, int handle) {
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

	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

	public void setSize(float w, float h) {
		width = w;
		height = h;
	}

	public void setAnchor(float x, float y) {
		anchorX = x;
		anchorY = y;
	}

	/** The anchor as fractions of the size set so far. */
	public void setAnchorf(float fx, float fy) {
		setAnchor(fx * width, fy * height);
	}

	public void setPosition(float x, float y) {
		posX = x;
		posY = y;
	}

	public void setScale(float x, float y) {
		scaleX = x;
		scaleY = y;
	}

	public void setColour(Colour c) {
		colour.setARGB(c.d_alpha, c.d_red, c.d_green, c.d_blue);
	}

	/** Every window here takes any number of pointers. */
	public void setMaxTouchCount(int count) {
	}

	public float width() {
		return width;
	}

	public float height() {
		return height;
	}

	public float x() {
		return posX;
	}

	public float y() {
		return posY;
	}

	public int length() {
		return children.size();
	}

	public void addChild(Window child) {
		child.father = this;
		children.add(child);
	}

	public void set_show_action(int id) {
		showAction = id;
	}

	public void set_hide_action(int id) {
		hideAction = id;
	}

	/** Nothing here reads a window's state. */
	public void set_state(int state) {
	}

	public void setPause() {
		paused = true;
	}

	public void setResume() {
		paused = false;
	}

	/** Shows the window (playing its show action if asked) and sends it this_event(10). */
	public void show(boolean play) {
		d_ishide = true;
		action = null;
		if (play && showAction != -1)
			play_action(showAction, 1);
		this_event(10);
	}

	/** Hides the window at once, or after its hide action if asked; then this_event(9). */
	public void hide(boolean play) {
		if (!d_ishide)
			return;
		if (play && hideAction != -1) {
			play_action(hideAction, 1);
			actionHides = true;
			return;
		}
		action = null;
		d_ishide = false;
		this_event(9);
	}

	public void play_action(int id, float speed) {
		action = t3.cactMgr.get(id);
		actionTime = 0;
		actionSpeed = speed;
		actionHides = false;
		action.apply(0, this);
	}

	public boolean isPlayActoin() {
		return action != null;
	}

	private void runAction() {
		ComboAction a = action;
		actionTime += MainGame.lastTime() * actionSpeed;
		a.apply((int) actionTime, this);
		if (actionTime < a.getLength())
			return;
		action = null;
		if (actionHides) {
			d_ishide = false;
			this_event(9);
		}
		action_end(a.getID());
	}

	/** One frame: the running action, then upDate, then the shown children. */
	void upDateAll() {
		if (!d_ishide)
			return;
		if (action != null)
			runAction();
		if (!paused)
			upDate();
		for (Window child : new ArrayList<Window>(children))
			child.upDateAll();
	}

	void paintAll(Graphics g) {
		if (!d_ishide)
			return;
		float tx = g.tx, ty = g.ty, sx = g.sx, sy = g.sy;
		g.tx += (posX - anchorX * scaleX) * sx;
		g.ty += (posY - anchorY * scaleY) * sy;
		g.sx *= scaleX;
		g.sy *= scaleY;
		paint(g);
		for (Window child : new ArrayList<Window>(children))
			child.paintAll(g);
		g.tx = tx;
		g.ty = ty;
		g.sx = sx;
		g.sy = sy;
	}

	/** A point of the parent's in this window's coordinates. */
	private float[] fromParent(float x, float y) {
		return new float[] { (x - posX + anchorX * scaleX) / scaleX, (y - posY + anchorY * scaleY) / scaleY };
	}

	/** A point of the buffer in this window's coordinates. */
	float[] toLocal(float x, float y) {
		if (father == null)
			return fromParent(x, y);
		float[] p = father.toLocal(x, y);
		return fromParent(p[0], p[1]);
	}

	public static final int PRESS = 0, MOVE = 1, RELEASE = 2;

	boolean handle(int kind, int id, float x, float y) {
		if (kind == PRESS)
			return OnTouchPressed(id, x, y);
		if (kind == MOVE)
			return OnTouchMoved(id, x, y);
		return OnTouchReleased(id, x, y);
	}

	/**
	 * Hands a touch (x, y in the parent's coordinates) to the topmost shown window under it,
	 * children before their parent, until one takes it; returns that one. skip is passed over.
	 */
	Window touch(int kind, int id, float x, float y, Window skip) {
		if (!d_ishide || paused)
			return null;
		float[] p = fromParent(x, y);
		if (!(p[0] >= 0 && p[1] >= 0 && p[0] < width && p[1] < height))
			return null;
		for (int i = children.size() - 1; i >= 0; i--) {
			Window w = children.get(i).touch(kind, id, p[0], p[1], skip);
			if (w != null)
				return w;
		}
		return this != skip && handle(kind, id, p[0], p[1]) ? this : null;
	}
}
