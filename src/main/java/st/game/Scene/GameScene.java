/*
 * Gameplay scene named "MainGame". init builds the background, game, UI, result and pause layers
 * and hides the result and pause layers without animation. Pause and resume of play toggle the
 * static MainGameLayer.run flag together with the pause layer, and the result layer is shown in a
 * win, lost or second win state. The show and hide actions scale from 1 to 1 over 1000, so a
 * transition is timed but does not change the scene's size. The static object field lets other
 * classes reach these methods on the most recent instance.
 */
package st.game.Scene;

import android.view.KeyEvent;

import com.t3.action.ComboAction;
import com.t3.action.Scale;
import com.t3.t3opengl.Vector2;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;

import st.game.Layer.MainGameLayer;
import st.game.Layer.MianBackGoundLayer;
import st.game.Layer.MianUiLayer;
import st.game.Layer.PassOrLost;
import st.game.Layer.PauseLayer;
import st.game.warDiary.SoundManger;

public class GameScene extends Scene {
	public MianBackGoundLayer gameBackGound;
	public MainGameLayer mainGameLayer;
	public MianUiLayer mianUiLayer;
	public PassOrLost passOrLostLayer;
	public PauseLayer pauseLayer;
	public static GameScene object = null;
	float x1 = 0.0f;
	float y1 = 0.0f;
	ComboAction hideAction;
	ComboAction showAction;

	public GameScene() {
		super("MainGame");
		object = this;
		showAction = t3.cactMgr.create(true);
		showAction.addAction(Scale.To(new Vector2(1, 1), new Vector2(1, 1), 1000, 0));
		hideAction = t3.cactMgr.create(true);
		hideAction.addAction(Scale.To(new Vector2(1, 1), new Vector2(1, 1), 1000, 0));
		set_show_action(showAction.getID());
		set_hide_action(hideAction.getID());
	}

	@Override
	public void init() {
		gameBackGound = new MianBackGoundLayer();
		mainGameLayer = new MainGameLayer();
		mianUiLayer = new MianUiLayer();
		passOrLostLayer = new PassOrLost();
		pauseLayer = new PauseLayer();
		addChild(gameBackGound);
		addChild(mainGameLayer);
		addChild(mianUiLayer);
		addChild(passOrLostLayer);
		addChild(pauseLayer);//暂停层
		passOrLostLayer.hide(false);
		pauseLayer.hide(false);
	}

	/**
	 * Hides the result layer without animation before leaving, so it is already hidden if this
	 * scene is shown again.
	 */
	public void HidePassOrLostGoToMenu() {
		passOrLostLayer.hide(false);
		object.gotoScene(true, "MainMenu", true);
	}
	public void showPause() {
		// Clears the shared static run flag that MyLoading also sets; hidePause sets it back to
		// true.
		MainGameLayer.run = false;
		pauseLayer.show(false);
	}
	public void hidePause() {
		MainGameLayer.run = true;
		pauseLayer.hide(false);
	}

	public void showWin() {

		passOrLostLayer.show(false);
		// show only makes the layer visible; showWin then chooses which result it displays.
		passOrLostLayer.showWin();
	}

	public void showLost() {
		passOrLostLayer.show(false);
		passOrLostLayer.showLost();
	}

	public void showWin1() {
		passOrLostLayer.show(false);
		passOrLostLayer.showWin_1();
	}

	@Override
	public void enter() {
	}

	@Override
	public void exit() {

	}

	@Override
	public void pause() {
		SoundManger.pauseSound("bg");
	}

	@Override
	public void resume() {
		// On return from the background, the result layer is hidden and its win and lost flags are
		// cleared before the bg sound that pause() stopped is restarted.
		passOrLostLayer.hide(false);
		passOrLostLayer.win = false;
		passOrLostLayer.lost = false;
		SoundManger.playSound("bg");
	}

	@Override
	/**
	 * 绘制场景
	 */
	public void paint(Graphics g) {

	}

	@Override
	/**
	 * 场景刷新
	 */
	public void upDate() {

	}

	@Override
	/**
	 * 场景移动动画结束
	 */
	public void action_end(int id) {

	}

	@Override
	/**
	 * 触摸按下事件
	 */
	public boolean OnTouchPressed(int id, float x, float y) {

		return false;
	}

	@Override
	/**
	 * 触摸移动事件
	 */
	public boolean OnTouchMoved(int id, float x, float y) {
		float x2 = x1 - x;
		float y2 = y1 - y;
		// Both differences must be below 10, and negative values also pass. For example, x1 = 0
		// and x = 50 give -50, which qualifies.
		if (x2 < 10 && y2 < 10) {
			OnTouchSpend(x2, y2);
		}

		return false;
	}

	public boolean OnTouchSpend(float x2, float y2) {

		return false;
	}

	@Override
	/**
	 * 触摸抬起事件
	 */
	public boolean OnTouchReleased(int id, float x, float y) {

		return false;
	}

	/**
	 * 按键按下事件
	 */
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		boolean b = false;
		switch (keyCode) {
			// The back key opens the pause layer and reports the key as handled.
			case KeyEvent.KEYCODE_BACK:
				showPause();
				b = true;
				break;
			default:
				break;
		}
		return b;
	}

	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

	/**
	 * 场景显示
	 */
	public void showThis() {
		// Switches to the Loading scene, whose show action later forwards to MainGame.
		gotoScene(true, "Loading", true);
	}
}
