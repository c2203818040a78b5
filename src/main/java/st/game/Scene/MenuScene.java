/*
 * Main menu scene named "MainMenu". init creates the start, exit, more-games, about and help
 * buttons, then adds the About and Help panels and hides them without animation. Start switches to
 * the SceneAddShop scene. The about and help buttons call show or hide on their panel depending on
 * its d_ishide field. The back key calls hide on Help or About by the same field, or otherwise
 * sends the exit button's message. enter and resume play the bg sound, pause pauses it, and each
 * lifecycle method logs the scene name.
 */
package st.game.Scene;

import android.view.KeyEvent;

import com.t3.action.ComboAction;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.log;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;

import st.game.warDiary.DianXinSdk;
import st.game.warDiary.SoundManger;

public class MenuScene extends Scene {
	private Image backGoundImage;
	public About about;
	public Help help;
	public ComboAction showAction;
	public ComboAction hideAction;
	public MenuScene() {
		super("MainMenu");
	}

	@Override
	public void init() {
		backGoundImage = t3.image("MenuBackGound");
		Button start = new Button(400, 207, t3.image("btn_startgame")) {
			public void down(int handle) {
				MenuScene.this.gotoScene(true, "SceneAddShop", true);
			}

			public void action_end(int id) {
			}
		};
		start.setMoveAction(-1);
		Button btn_exit = new Button(400, 353, t3.image("btn_exit")) {
			public void down(int handle) {
				// Passes this string to t3.message; the back key sends the same string in its last
				// branch.
				t3.message("886");
			}
		};
		Button btn_moregame = new Button(400, 280, t3.image("btn_moregame")) {
			public void down(int handle) {
				DianXinSdk.sendMessage(998);
			}
		};
		Button btn_about = new Button(67, 438, t3.image("btn_about")) {
			@Override
			public void down(int handle) {
				if (!about.d_ishide) {
					about.show(true);
				} else {
					about.hide(true);
				}
			}
		};
		Button btn_help = new Button(154, 438, t3.image("btn_help")) {
			@Override
			public void down(int handle) {
				if(!help.d_ishide)
				{help.show(true);}
				else
				{help.hide(true);}
			}
		};
		addChild(start);
		addChild(btn_exit);
		addChild(btn_about);
		addChild(btn_help);
		addChild(btn_moregame);

		// The panels are created after the buttons but before any press can happen, because the
		// button handlers and KeyPressed read their fields.
		about =new About();
		addChild(about);
		about.hide(false);

		help =new Help();
		addChild(help);
		help.hide(false);
	}

	@Override
	public void enter() {
		SoundManger.playSound("bg");
		log.v(getName()+"场景开始");
	}

	@Override
	public void exit() {
		log.v(getName()+"场景退出");
	}

	@Override
	public void pause() {
		SoundManger.pauseSound("bg");
		log.v(getName()+"场景切后台");

	}

	@Override
	public void resume() {
		SoundManger.playSound("bg");
		log.v(getName()+"场景恢复");
	}

	@Override
	public void paint(Graphics g) {

		// Clips drawing to the 800 by 480 area, then draws the background from the top-left
		// corner.
		g.Scissor(0, 0,800,480);
		g.drawImagef(backGoundImage, 0.0f, 0.0f, 0, 0, 1.0f, 1.0f, 0.0f, -1);
	}

	@Override
	public void upDate() {

	}

	@Override
	public void action_end(int id) {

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
		boolean b = false;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Help is checked before About, and the message is sent only when neither d_ishide
				// field is true.
				if (help.d_ishide) { 
					help.hide(true);
				}else if(about.d_ishide){
					about.hide(true);
				}else {

					t3.message("886");
				}
				// Every branch of the back key reports it as handled.
				b = true;
				break;
			default:
				break;
		}
		return b;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

}
