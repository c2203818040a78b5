/*
 * Level-choice page inside SceneAddShop: four level buttons sit in a slide of one row and four
 * columns, two page buttons step between columns, and an exit button brings the shop back. Levels
 * 2 to 4 are locked or unlocked from the stored "open" flag, and this class never locks level 1.
 * Pressing an allowed level sets up the game background for that level number, switches scenes
 * through SceneAddShop and enters the main game layer. Pressing a blocked level calls
 * Main.object.shoufei instead. The static object field holds the most recently constructed
 * instance.
 */
package st.game.Scene;

import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.t3.t3window.TagSlide;

import st.game.Layer.MainGameLayer;
import st.game.Layer.MianBackGoundLayer;
import st.game.Layer.MyTagButton;
import st.game.warDiary.Main;

// 选择场景
class ChossScene extends Layer {
	/**
	 * Index i holds level i + 1. It is sized to four in init, and openLevel and
	 * SceneAddShop.initChossBtn reach indices 1 to 3 by position.
	 */
	public MyTagButton btn_chosslevel[];
	public static ChossScene object = null;

	public ChossScene() {
		super(0, 0, 800, 480, 0, 0);
		object = this;
		init();
	}

	int temp = 0;

	/**
	 * Delegates to the shop held by SceneAddShop.object, so that scene must have created its Shop
	 * first.
	 */
	public int get_now_wj()
	{
		return SceneAddShop.object.shop.get_now_wj();
	}
	@Override
	public void paint(Graphics g) {
		g.drawImagef(t3.image("btn_scene_hide"), 140f,  44.5f,0.5f, 0.5f, 1f, 1f, 0,
				-1);
	}
	/**
	 * Stores the open flag and unlocks levels 2 to 4 at once. The level buttons read the flag
	 * again on each press, so they work immediately.
	 */
	public void openLevel()
	{
		Main.configUtil.saveBoolean("open",true);
		btn_chosslevel[1].setLock(false);
		btn_chosslevel[2].setLock(false);
		btn_chosslevel[3].setLock(false);


	}
	
	public void init() {
		btn_chosslevel = new MyTagButton[4];
		btn_chosslevel[0] = new MyTagButton(t3.image("Scene_1"), t3.image("level_lock"), 0, 0, 387, 212) {
			@Override
			public void down(int handle) {
				SceneAddShop.object.gotoMainGame();
				MianBackGoundLayer.object.initScene(1);
				MainGameLayer.object.enter(1);
			}
		};
		btn_chosslevel[1] = new MyTagButton(t3.image("Scene_2"), t3.image("level_lock"), 0, 0, 387, 212) {
			@Override
			public void down(int handle) {
				// The gate reads the stored flag on every press and does not use the button's lock
				// state.
				if(Main.configUtil.loadBoolean("open")) {
					{MianBackGoundLayer.object.initScene(2);
						SceneAddShop.object.gotoMainGame();
						MainGameLayer.object.enter(2);}
				}else {
					Main.object.shoufei("showfei_level");
				}
			}
		};
		btn_chosslevel[2] = new MyTagButton(t3.image("Scene_3"), t3.image("level_lock"), 0, 0, 387, 212) {
			@Override
			public void down(int handle) {
				if(Main.configUtil.loadBoolean("open")) {
					{MianBackGoundLayer.object.initScene(3);
						SceneAddShop.object.gotoMainGame();
						MainGameLayer.object.enter(3);}
				}else {
					Main.object.shoufei("showfei_level");
				}
			}
		};
		btn_chosslevel[3] = new MyTagButton(t3.image("Scene_4"), t3.image("level_lock"), 0, 0, 387, 212) {
			@Override
			public void down(int handle) {
				if(Main.configUtil.loadBoolean("open")) {
					{MianBackGoundLayer.object.initScene(4);
						SceneAddShop.object.gotoMainGame();
						MainGameLayer.object.enter(4);}
				}else {
					Main.object.shoufei("showfei_level");
				}
			}
		};
		TagSlide ts = new TagSlide();
		ts.setSize(800, 480);
		// One row and four columns; the page buttons below move between columns 0 and 3 using
		// line() and setTag.
		ts.set_row_line(1, 4);
		ts.set_interval(600, 480);
		ts.setAnchorf(0.5f, 0.5f);
		ts.setPosition(400, 240);
		ts.lengthways_lock(true);
		if(Main.configUtil.loadBoolean("open")) {
			btn_chosslevel[1].setLock(false);
			btn_chosslevel[2].setLock(false);
			btn_chosslevel[3].setLock(false);
		}else {

			btn_chosslevel[1].setLock(true);
			btn_chosslevel[2].setLock(true);
			btn_chosslevel[3].setLock(true);
		}
		ts.addTag(btn_chosslevel[0], 0, 0);
		ts.addTag(btn_chosslevel[1], 0, 1);
		ts.addTag(btn_chosslevel[2], 0, 2);
		ts.addTag(btn_chosslevel[3], 0, 3);
		addChild(ts);

		Button PageUpButton = new Button(145, 240, t3.image("PageUp")) {
			@Override
			public void down(int handle) {
				// Stops at column 0. For example, from column 2 a press moves to column 1.
				if (ts.line() > 0) {
					ts.setTag(0, ts.line() - 1);
				}
			}
		};
		addChild(PageUpButton);

		Button PageDownButton = new Button(657, 240, t3.image("PageDown")) {
			@Override
			public void down(int handle) {
				// The upper bound of 3 matches the four columns, so a press on the last column
				// does nothing.
				if (ts.line() < 3) {
					ts.setTag(0, ts.line() + 1);
				}
			}
		};
		addChild(PageDownButton);

		Button shop_exitButton = new Button(661, 74, t3.image("shop_exit")) {
			@Override
			public void down(int handle) {
				// Returns to the shop through the parent scene, which also hides this page.
				SceneAddShop.object.showShop();
			}
		};
		addChild(shop_exitButton);

	}
}
