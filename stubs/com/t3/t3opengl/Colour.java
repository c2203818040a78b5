// Stand-in for the com.t3 engine (not part of this project): an ARGB colour, channels 0-1.
package com.t3.t3opengl;

public class Colour {
	public static final Colour ONE = new Colour(1f, 1f, 1f, 1f);
	public float d_alpha, d_red, d_green, d_blue;
	public int d_argb;

	public Colour() {
		this(1f, 1f, 1f, 1f);
	}

	public Colour(int argb) {
		setARGB(argb);
	}

	public Colour(int a, int r, int g, int b) {
		this(a / 255f, r / 255f, g / 255f, b / 255f);
	}

	public Colour(float a, float r, float g, float b) {
		setARGB(a, r, g, b);
	}

	public void setARGB(int argb) {
		setARGB((argb >>> 24) / 255f, (argb >> 16 & 0xff) / 255f, (argb >> 8 & 0xff) / 255f,
				(argb & 0xff) / 255f);
	}

	public void setARGB(float a, float r, float g, float b) {
		d_alpha = a;
		d_red = r;
		d_green = g;
		d_blue = b;
		d_argb = Math.round(a * 255) << 24 | Math.round(r * 255) << 16 | Math.round(g * 255) << 8
				| Math.round(b * 255);
	}

	public void setAlpha(float alpha) {
		setARGB(alpha, d_red, d_green, d_blue);
	}

	public void setAlpha(int alpha) {
		setAlpha(alpha / 255f);
	}
}
