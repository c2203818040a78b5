// Stand-in for the com.t3 engine (not part of this project): a named list of frames.
package com.t3.t3opengl;

import java.util.ArrayList;

public class FrameSequence {
	public final String name;
	public final Size size;
	private final int id;
	private final ArrayList<Frame> frames = new ArrayList<Frame>();

	public static class Size {
		public float d_width;
		public float d_height;
	}

	FrameSequence(int id, String name, float width, float height) {
		this.id = id;
		this.name = name;
		size = new Size();
		size.d_width = width;
		size.d_height = height;
	}

	public int getId() {
		return id;
	}

	public int getLength() {
		return frames.size();
	}

	public Frame get(int i) {
		return frames.get(i);
	}

	/** One frame of time ms for each image, drawn from its top-left corner. */
	public void addFrame(int time, Image... images) {
		for (Image image : images)
			addFramef(image, new Vector2(0, 0), new Vector2(0, 0), new Vector2(1, 1), 1, 0, time);
	}

	/** One frame of one image; anchor is a fraction of the image's size. */
	public void addFramef(Image image, Vector2 pos, Vector2 anchor, Vector2 scale, float alpha,
			float angle, int time) {
		Frame.Part part = new Frame.Part();
		part.d_im = image;
		part.d_pos = pos;
		part.d_anchor = new Vector2(anchor.d_x * image.getWidth(), anchor.d_y * image.getHeight());
		part.d_scale = scale;
		part.d_angle = angle;
		part.d_colour = new Colour(alpha, 1f, 1f, 1f);
		Frame frame = new Frame(time);
		frame.add(part);
		frames.add(frame);
	}
}
