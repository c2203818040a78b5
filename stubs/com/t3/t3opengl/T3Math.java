// Stand-in for the com.t3 engine (not part of this project): angle helpers.
package com.t3.t3opengl;

public class T3Math {
	public static float DegToRad(float degrees) {
		return (float) Math.toRadians(degrees);
	}

	/** Degrees 0-360 of the way from (x1, y1) to (x2, y2), counter-clockwise on screen. */
	public static float getAngle(float x1, float y1, float x2, float y2) {
		float angle = (float) Math.toDegrees(Math.atan2(y1 - y2, x2 - x1));
		return angle < 0 ? angle + 360 : angle;
	}

	public static float getAngle(Vector2 from, Vector2 to) {
		return getAngle(from.d_x, from.d_y, to.d_x, to.d_y);
	}
}
