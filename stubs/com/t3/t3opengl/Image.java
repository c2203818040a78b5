// Stand-in for the com.t3 engine (not part of this project): an image known by its name and
// size; nothing is uploaded or drawn.
package com.t3.t3opengl;

public class Image {
	public final String name;
	private final int width;
	private final int height;

	public Image(String name, int width, int height) {
		this.name = name;
		this.width = width;
		this.height = height;
	}

	public int width() {
		return width;
	}

	public int height() {
		return height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
