// Stand-in for the com.t3 engine (not part of this project): the game's activity. It runs the
// frame loop on the main looper (timers, actions, then each shown scene's upDate and paint), and
// hands touches (in buffer coordinates), keys and the lifecycle to the scenes.
package com.t3.t3opengl;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.t3.MsgHandler;
import com.t3.t3window.Graphics;
import com.t3.t3window.Loading;
import com.t3.t3window.Logo;
import com.t3.t3window.Window;

public abstract class MainGame extends Activity {
	private static final int FRAME_MS = 16;
	public static MainGame d_activity;
	public static int d_bufWidth = 800;
	public static int d_bufHeight = 480;
	private static int lastTime;
	/** What the last frame drew. */
	public final Graphics graphics = new Graphics();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private long lastFrame;
	private int backgroundColour;
	private final Runnable frame = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			lastTime = (int) (now - lastFrame);
			lastFrame = now;
			t3.timerMgr.upDate(lastTime);
			t3.sceneMgr.upDate();
			t3.sceneMgr.paint(graphics);
			handler.postDelayed(this, FRAME_MS);
		}
	};

	public abstract void init();

	public abstract void main();

	/** ms that the last frame took. */
	public static int lastTime() {
		return lastTime;
	}

	public void setSize(int width, int height) {
		d_bufWidth = width;
		d_bufHeight = height;
	}

	public void setBackgroundColour(int colour) {
		backgroundColour = colour;
	}

	/** No frame counter is drawn here, shown or not. */
	public void isShowFps(boolean show) {
	}

	/** Called after the scenes had a key's release; true when the game took it. */
	public boolean KeyUp(int keyCode, KeyEvent msg) {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		d_activity = this;
		t3.reset();
		t3.msgHandler = new MsgHandler();
		init();
		t3.sceneMgr.addScene(new Logo(), true);
		t3.sceneMgr.addScene(new Loading(), true);
		t3.sceneMgr.getScene("logo").show(true);
		main();
		View view = new View(this);
		view.setBackgroundColor(backgroundColour);
		setContentView(view);
	}

	@Override
	protected void onResume() {
		super.onResume();
		lastFrame = SystemClock.uptimeMillis();
		handler.post(frame);
		t3.sceneMgr.event(10);
	}

	@Override
	protected void onPause() {
		handler.removeCallbacks(frame);
		t3.sceneMgr.event(9);
		super.onPause();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent e) {
		int kind;
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			kind = Window.PRESS;
			break;
		case MotionEvent.ACTION_MOVE:
			kind = Window.MOVE;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			kind = Window.RELEASE;
			break;
		default:
			return true;
		}
		View screen = getWindow().getDecorView();
		float toBufX = screen.getWidth() > 0 ? d_bufWidth / (float) screen.getWidth() : 1;
		float toBufY = screen.getHeight() > 0 ? d_bufHeight / (float) screen.getHeight() : 1;
		int from = kind == Window.MOVE ? 0 : e.getActionIndex();
		int to = kind == Window.MOVE ? e.getPointerCount() : from + 1;
		for (int i = from; i < to; i++)
			t3.sceneMgr.touch(kind, e.getPointerId(i), e.getX(i) * toBufX, e.getY(i) * toBufY);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return t3.sceneMgr.key(true, keyCode, event) || super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return t3.sceneMgr.key(false, keyCode, event) || KeyUp(keyCode, event)
				|| super.onKeyUp(keyCode, event);
	}
}
