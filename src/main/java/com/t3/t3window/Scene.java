/*
 * An abstract base for full-screen scenes that are sized to the MainGame buffer, centred, and
 * given the default show and hide actions. It routes its own events to enter and exit, and its
 * parent's events to pause and resume. Its navigation helpers fetch other scenes from t3.sceneMgr
 * by name. gotoScene swaps scenes, showScene pauses this scene under a new one, and back2Scene
 * hides this scene and resumes the named scene.
 */
package com.t3.t3window;

import com.t3.ControlAction;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;

public abstract class Scene extends Window {
	/** 初始化 */
	public abstract void init();

	public abstract void pause();

	public abstract void resume();

	public abstract void enter();

	public abstract void exit();

	/**
	 * A hook that receives every event of this scene before codes 9 and 10 are mapped to exit and
	 * enter.
	 */
	public void event(int event) {
	}

	public void show(boolean is_play_action) {
		super.show(is_play_action);
		// After the inherited show, set_state(1) is also applied.
		this.set_state(1);
	}

	public String getName() {
		return d_name;
	}

	public void this_event(int event) {
		event(event);
		switch (event) {
		case 9:
			exit();
			break;
		case 10:
			enter();
			break;
		}
	}

	public void child_event(int event, int handle) {
	}

	/**
	 * Uses the same codes as this_event, but here code 9 calls pause and code 10 calls resume.
	 */
	public void father_event(int event) {
		switch (event) {
		case 9:
			pause();
			break;
		case 10:
			resume();
			break;
		}
	}

	public void gotoScene(String name, boolean play) {// 直接跳所对应的场景
		this.hide(false);
		t3.sceneMgr.getScene(name).show(play);
	}

	public void gotoScene(boolean now, String name, boolean play) {// 直接跳所对应的场景
		this.hide(now);
		t3.sceneMgr.getScene(name).show(play);
	}

	/**
	 * Keeps this scene rather than hiding it. It calls both the pause() hook and setPause before
	 * showing the named scene.
	 */
	public void showScene(String name, boolean play) { // 进入下一级窗口，当前窗口暂停
		this.pause();
		this.setPause();
		t3.sceneMgr.getScene(name).show(play);
	}

	/**
	 * The counterpart of showScene, which undoes both the setPause and the pause() hook on the
	 * named scene.
	 */
	public void back2Scene(String name) { // 返回某一上级窗口，恢复显示
		this.hide(false);
		t3.sceneMgr.getScene(name).setResume();
		t3.sceneMgr.getScene(name).resume();
	}

	/**
	 * 
	 * @param name
	 *            程序中场景的名字
	 */
	public Scene(String name) {
		// getName returns this name. With the centre position and the 0.5 anchor, the scene covers
		// the whole buffer.
		d_name = name;
		setSize(MainGame.d_bufWidth, MainGame.d_bufHeight);
		setPosition(MainGame.d_bufWidth / 2f, MainGame.d_bufHeight / 2f);
		setAnchorf(0.5f, 0.5f);
		set_hide_action(ControlAction.control_hide);
		set_show_action(ControlAction.control_show);
	}

	String d_name;
}
