// Stand-in for the com.t3 engine (not part of this project): a 2D vector.
package com.t3.t3opengl;

public class Vector2 {
	public float d_x;
	public float d_y;

	public Vector2() {
	}

	public Vector2(float x, float y) {
		d_x = x;
		d_y = y;
	}

	public void setXY(float x, float y) {
		d_x = x;
		d_y = y;
	}
}
