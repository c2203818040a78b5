// Stand-in for the com.t3 engine (not part of this project): registers the images under
// assets/, sizes read from each PNG's header.
package com.t3.t3opengl;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class ImageMgr {
	private final HashMap<String, Imageset> sets = new HashMap<String, Imageset>();

	/** Registers every image in assets/dir under its file name without the extension. */
	public void loadImageForDir(String dir) {
		try {
			for (String file : MainGame.d_activity.getAssets().list(dir))
				loadImage(dir + "/" + file);
		} catch (IOException e) {
			log.v("no image folder " + dir);
		}
	}

	public Image loadImage(String path) {
		String name = path.substring(path.lastIndexOf('/') + 1);
		if (name.indexOf('.') > 0)
			name = name.substring(0, name.lastIndexOf('.'));
		try (InputStream in = MainGame.d_activity.getAssets().open(path)) {
			DataInputStream data = new DataInputStream(in);
			data.skipBytes(16); // signature, IHDR length and type
			Image image = new Image(name, data.readInt(), data.readInt());
			sets.put(name, new Imageset(image));
			return image;
		} catch (IOException e) {
			log.v("no image " + path);
			return null;
		}
	}

	public Image getImage(String name) {
		Imageset set = sets.get(name);
		return set == null ? null : set.image;
	}

	public Image getImage(String set, String name) {
		return sets.get(set).images.get(name);
	}

	public Imageset getImageset(String name) {
		return sets.get(name);
	}

	public void deleteImageset(String name) {
		sets.remove(name);
	}
}
