// Stand-in for the com.t3 engine (not part of this project): one image file and the images cut
// from it.
package com.t3.t3opengl;

import java.util.HashMap;

public class Imageset {
	final Image image;
	final HashMap<String, Image> images = new HashMap<String, Image>();

	Imageset(Image image) {
		this.image = image;
	}

	/** Cuts the image into (to - from) equal columns named prefix + from ... prefix + (to - 1). */
	public void createImage(String prefix, int from, int to) {
		int width = image.getWidth() / (to - from);
		for (int i = from; i < to; i++)
			images.put(prefix + i, new Image(prefix + i, width, image.getHeight()));
	}
}
