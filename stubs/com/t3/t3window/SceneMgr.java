// Stand-in for the com.t3 engine (not part of this project): the scenes in the order added (the
// last on top), and the way frames, touches, keys and lifecycle events reach them.
package com.t3.t3window;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.HashMap;

public class SceneMgr {
	private final ArrayList<Scene> scenes = new ArrayList<Scene>();
	/** The window that took each pointer's press. */
	private final HashMap<Integer, Window> captured = new HashMap<Integer, Window>();

	/** Adds the scene hidden and calls its init() at once. */
	public void addScene(Scene scene, boolean init) {
		scene.d_ishide = false;
		scenes.add(scene);
		scene.init();
	}

	public Scene getScene(String name) {
		for (Scene s : scenes)
			if (s.getName().equals(name))
				return s;
		return null;
	}

	public ArrayList<Scene> shown() {
		ArrayList<Scene> shown = new ArrayList<Scene>();
		for (Scene s : scenes)
			if (s.d_ishide)
				shown.add(s);
		return shown;
	}

	public void upDate() {
		for (Scene s : shown())
			s.upDateAll();
	}

	public void paint(Graphics g) {
		g.begin();
		for (Scene s : shown())
			s.paintAll(g);
	}

	/** Sends father_event(event) to the shown scenes: 9 when the app pauses, 10 when it resumes. */
	public void event(int event) {
		for (Scene s : shown())
			s.father_event(event);
	}

	/** Hands a key to the shown scenes, top first, until one takes it. */
	public boolean key(boolean down, int keyCode, KeyEvent event) {
		ArrayList<Scene> shown = shown();
		for (int i = shown.size() - 1; i >= 0; i--)
			if (down ? shown.get(i).KeyPressed(keyCode, event) : shown.get(i).KeyReleased(keyCode, event))
				return true;
		return false;
	}

	private Window touchTree(int kind, int id, float x, float y, Window skip) {
		ArrayList<Scene> shown = shown();
		for (int i = shown.size() - 1; i >= 0; i--) {
			Window w = shown.get(i).touch(kind, id, x, y, skip);
			if (w != null)
				return w;
		}
		return null;
	}

	/**
	 * A press goes to the topmost window under it that takes it, which keeps the pointer; its
	 * moves and release go to that window first, then to the windows under the point.
	 */
	public void touch(int kind, int id, float x, float y) {
		if (kind == Window.PRESS) {
			captured.put(id, touchTree(kind, id, x, y, null));
			return;
		}
		Window owner = kind == Window.RELEASE ? captured.remove(id) : captured.get(id);
		if (owner != null && owner.d_ishide) {
			float[] p = owner.toLocal(x, y);
			if (owner.handle(kind, id, p[0], p[1]))
				return;
		}
		touchTree(kind, id, x, y, owner);
	}
}
