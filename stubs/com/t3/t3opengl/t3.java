// Stand-in for the com.t3 engine (not part of this project): the engine's managers.
package com.t3.t3opengl;

import com.t3.MsgHandler;
import com.t3.action.ComboActionMgr;
import com.t3.t3window.SceneMgr;

public class t3 {
	public static ImageMgr imgMgr;
	public static SceneMgr sceneMgr;
	public static TimerMgr timerMgr;
	public static FrameManager frameMgr;
	public static ComboActionMgr cactMgr;
	public static GameAudio gameAudio;
	static MsgHandler msgHandler;

	/** New managers for a new launch. */
	static void reset() {
		imgMgr = new ImageMgr();
		sceneMgr = new SceneMgr();
		timerMgr = new TimerMgr();
		frameMgr = new FrameManager();
		cactMgr = new ComboActionMgr();
		gameAudio = new GameAudio();
	}

	public static Image image(String name) {
		return imgMgr.getImage(name);
	}

	/** Hands msg to the MsgHandler, which acts on it on the UI thread. */
	public static void message(String msg) {
		msgHandler.sendMessage(msg);
	}
}
