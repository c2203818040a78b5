// Stand-in for the com.t3 engine (not part of this project): one frame of a sequence, made of
// one or more placed images.
package com.t3.t3opengl;

import java.util.ArrayList;

public class Frame {
	public int d_time;
	public int d_size;
	private final ArrayList<Part> parts = new ArrayList<Part>();

	public static class Part {
		public Image d_im;
		public Vector2 d_pos;
		public Vector2 d_anchor;
		public Vector2 d_scale;
		public float d_angle;
		public Colour d_colour;
	}

	Frame(int time) {
		d_time = time;
	}

	void add(Part part) {
		parts.add(part);
		d_size = parts.size();
	}

	public Part getFrame(int i) {
		return parts.get(i);
	}
}
