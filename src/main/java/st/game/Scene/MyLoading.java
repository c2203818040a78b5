/*
 * Loading screen named "Loading" that paints one full image and uses its own transition actions to
 * move into gameplay. Its show action is a move from (0,0) to (0,0) over 1000. When that action
 * ends, action_end clears MainGameLayer.run and switches to MainGame. Its hide action moves the
 * scene from (0,0) to (-800,0) with arguments 1000 and 3000, and the run flag is set again when it
 * ends.
 */
package st.game.Scene;

import android.view.KeyEvent;

import com.t3.action.ComboAction;
import com.t3.action.Move;
import com.t3.t3opengl.Vector2;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;

import st.game.Layer.MainGameLayer;

public class MyLoading extends Scene {
	ComboAction hideAction;
	ComboAction showAction;
	
	public MyLoading() {
		super("Loading");
		// A top-left anchor makes the move targets place the scene's corner, so x = -800 slides
		// the 800-wide image fully off the left edge.
		setAnchorf(0, 0);
		showAction = t3.cactMgr.create(true);
		showAction.addAction(Move.To(new Vector2(0, 0), new Vector2(0, 0), 1000, 0));
		hideAction = t3.cactMgr.create(true);
		hideAction.addAction(Move.To(new Vector2(0, 0), new Vector2(-800, 0), 1000, 3000));
		set_show_action(showAction.getID());
		set_hide_action(hideAction.getID());
	}

	@Override
	public void init() {

	}

	@Override
	public void enter() {

	}

	@Override
	public void exit() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(t3.image("loading1"), 0f, 0f, 0, 0, 1, 1, 0, -1);
	}

	@Override
	public void upDate() {

	}

	@Override
	public void action_end(int id) {
		if (id == showAction.getID()) {
			// run stays false while this scene still covers the screen, until the hide move
			// finishes.
			MainGameLayer.run = false;
			gotoScene(true, "MainGame", true);
		}
		if (id == hideAction.getID()) {
			MainGameLayer.run = true;
		}
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}
}
