// Stand-in for the com.t3 engine (not part of this project): a 2D affine matrix; each call
// applies its step after the ones before it.
package com.t3.t3opengl;

public class Matrix {
	float a = 1, b, c, d = 1, tx, ty;

	public void LoadIdentity() {
		a = d = 1;
		b = c = tx = ty = 0;
	}

	public void Translate(float x, float y) {
		tx += x;
		ty += y;
	}

	public void Scale(float x, float y) {
		a *= x;
		c *= x;
		tx *= x;
		b *= y;
		d *= y;
		ty *= y;
	}

	public void Rotate(float degrees) {
		float cos = (float) Math.cos(T3Math.DegToRad(degrees));
		float sin = (float) Math.sin(T3Math.DegToRad(degrees));
		float na = a * cos - b * sin, nb = a * sin + b * cos;
		float nc = c * cos - d * sin, nd = c * sin + d * cos;
		float ntx = tx * cos - ty * sin, nty = tx * sin + ty * cos;
		a = na;
		b = nb;
		c = nc;
		d = nd;
		tx = ntx;
		ty = nty;
	}

	/** out = m applied to in; in and out may be the same vector. */
	public void Multiply(Matrix m, Vector2 in, Vector2 out) {
		float x = in.d_x * m.a + in.d_y * m.c + m.tx;
		float y = in.d_x * m.b + in.d_y * m.d + m.ty;
		out.setXY(x, y);
	}
}
