// Stand-in for the com.t3 engine (not part of this project): the engine's log.
package com.t3.t3opengl;

public class log {
	public static void v(String msg) {
		android.util.Log.v("t3", msg);
	}
}
