/*
 * Sets up the game activity and stages its asset loading. init runs first: it stores the instance
 * in a static field, fixes the size at 800 by 480, opens the settings store and keeps the screen
 * on. onLoading is driven by step number: steps 0 and 1 load image folders, step 10 loads audio,
 * step 11 registers the scenes and shows "MainMenu", and any other step does nothing.
 */
package st.game.warDiary;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.WindowManager.LayoutParams;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;

import qx.game.util.ConfigUtil;

import st.game.Scene.GameScene;
import st.game.Scene.MenuScene;
import st.game.Scene.MyLoading;
import st.game.Scene.SceneAddShop;

public class Main extends MainGame {
	public static Main object;
	public static ConfigUtil configUtil;
	
	public int shoufei_index=0;
	public void init() {
		// Set before any other setup so that code elsewhere can reach this instance through the
		// static field.
		object = this;
				
		setSize(800, 480);
		configUtil=new ConfigUtil(this, "configUtil");
		// 保持常屏
		getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
		DianXinSdk.init(this);
	}

	
	public void showfei_level(){
		DianXinSdk.sendMessage(0);
		
	}
	public void showfei_grade(){
		// When the "open" flag is false, message "004" goes out in place of sendMessage(1).
		if(!configUtil.loadBoolean("open")){
			t3.message("004");
		}else
			DianXinSdk.sendMessage(1);
	}
	

	
	
	public void shoufei(String msg){
		t3.message(msg);
	}
	
	public void main() {
		setBackgroundColour(Color.WHITE);
		d_activity.isShowFps(false);
		
	}

	public static void onLoading(int step) {
		switch (step) {
		case 0:
			t3.imgMgr.loadImageForDir("MainMenu");
			t3.imgMgr.loadImageForDir("GameBackGound");
			t3.imgMgr.loadImageForDir("Player");
			t3.imgMgr.loadImageForDir("Npc");
			t3.imgMgr.loadImageForDir("ui");
			t3.imgMgr.loadImageForDir("tx");
			t3.imgMgr.loadImageForDir("shop_scene");
			t3.imgMgr.loadImageForDir("game");
			t3.imgMgr.loadImageForDir("Pause");
			break;
		case 1:
			t3.imgMgr.loadImageForDir("dj");
			t3.imgMgr.loadImageForDir("passorlost");
			break;
		case 10:
			t3.gameAudio.initialize("audio");
			// 加载声音，
			t3.gameAudio.get(SoundManger.sound).setLooping(true);
			t3.gameAudio.get(SoundManger.wj_propeller).setLooping(true);

			break;
		case 11:
			t3.sceneMgr.addScene(new SceneAddShop(), true);
			t3.sceneMgr.addScene(new MenuScene(), true);
			t3.sceneMgr.addScene(new GameScene(), true);
			t3.sceneMgr.addScene(new MyLoading(), true);
			// Must come after the addScene calls above, since getScene looks the scene up by name
			// among those already added.
			t3.sceneMgr.getScene("MainMenu").show(true);

			break;
		}
	}

	@Override
	public boolean KeyUp(int keyCode, KeyEvent msg) {
		// Only the back key returns true, so it is consumed; menu and all other keys return false
		// and pass on.
		boolean handled = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:// 菜单键
			break;
		case KeyEvent.KEYCODE_BACK:// 返回键
			handled = true;
			break;
		default:
			break;
		}
		return handled;
	}

}
