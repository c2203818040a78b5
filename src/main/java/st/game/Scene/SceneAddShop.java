/*
 * Scene named "SceneAddShop" that holds the shop page and the level-choice page and swaps between
 * them without animation. init creates ChossScene first, records level 1 through saveLevel, then
 * creates the Shop and hides the choice page. Progress is kept in Main.configUtil: the int under
 * "lock" holds the highest level ever passed to saveLevel, and the boolean "open" decides whether
 * levels 2 to 4 are locked. The back key returns to MainMenu, and gotoMainGame goes through the
 * Loading scene.
 */
package st.game.Scene;

import android.view.KeyEvent;

import com.t3.action.ComboAction;
import com.t3.action.Scale;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.Vector2;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;

import st.game.warDiary.Main;
import st.game.warDiary.SoundManger;

public class SceneAddShop extends Scene {
	public Shop shop;
	public ChossScene chossScene;
	private Image backGound;
	private Image main_backGound;
	public static SceneAddShop object=null;
	public final int gold[]={100,150,200,150,150,100};
	ComboAction hideAction;
	ComboAction showAction;
	/**
	 * Config key under which the highest reached level is stored.
	 */
	String lock_text="lock";
	/**
	 * Forwards to ChossScene.openLevel, which stores the open flag and unlocks the buttons.
	 */
	public void openLevel(){
		chossScene.openLevel();		
	}
	public SceneAddShop() {
		super("SceneAddShop");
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
		backGound = t3.image("shop_scene_backGound");
		main_backGound=t3.image("shop_scene_mian_backgound");

		chossScene = new ChossScene();
		// Must come after chossScene exists, because saveLevel calls initChossBtn, which reads
		// its buttons. Level 1 is stored as reached.
		object.saveLevel(1);
		shop = new Shop();
		addChild(chossScene);
		addChild(shop);
		chossScene.hide(false);
	}
	public void gotoMainGame() {
		gotoScene(true, "Loading", true);
	}
	public void gotoMainMenu() {
		gotoScene(true, "MainMenu", true);
	}

	public void showShop(){
		shop.show(false);
		chossScene.hide(false);
	}
	public void showChossScene(){
		// initChossBtn runs both before and after the swap, so the lock icons match the stored
		// flag whenever the page appears.
		initChossBtn();
		chossScene.show(false);
		shop.hide(false);
		initChossBtn();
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
		SoundManger.playSound("bg");
	}

	@Override
	public void paint(Graphics g) {

		g.Scissor(0, 0,800,480);
		g.drawImagef(main_backGound, 0.0f, 0.0f, 0, 0, 1.0f, 1.0f, 0.0f, -1);
		// Drawn second and centred on the buffer, so it lies over the full-screen background.
		g.drawImagef(backGound, Main.d_bufWidth/2.0f, Main.d_bufHeight/2.0f, 0.5f, 0.5f, 1f, 1f, 0, -1);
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
				gotoScene(true,"MainMenu", true);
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

	public void saveLevel(int i){//i是传入的关卡数，save用来存储关卡
		// Only a higher level replaces the stored one. For example, with 1 stored, saveLevel(3)
		// stores 3, and a later saveLevel(2) leaves 3.
		if(i > Main.configUtil.loadInt(lock_text))//如果数值表示的关卡比已存的关卡大，也就是有升级的表现
		{
			Main.configUtil.saveInt(lock_text,i);//更新关卡，再次存数
		}
		// Refreshes the lock icons even when the stored level did not change.
		initChossBtn();
	}
	public void initChossBtn(){//初始化关卡界面
		// Lock state follows the open flag alone, and the stored level number is not read here.
		// Index 0 can only be unlocked by this method and is never locked by it.
		if(Main.configUtil.loadBoolean("open")) {
			/*已开启时解锁所有关卡图标*/
			for (int i = 0; i < chossScene.btn_chosslevel.length; i++) {
				chossScene.btn_chosslevel[i].setLock(false);
			}
		}else {
			chossScene.btn_chosslevel[1].setLock(true);
			chossScene.btn_chosslevel[2].setLock(true);
			chossScene.btn_chosslevel[3].setLock(true);
		}
	}
}
