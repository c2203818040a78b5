// Stand-in for the com.t3 engine's renderer (none is rebuilt): draws nothing, but records what
// each frame draws, in buffer coordinates, so that it can be printed and checked.
package com.t3.t3window;

import com.t3.t3opengl.Colour;
import com.t3.t3opengl.Image;

import java.util.ArrayList;
import java.util.Locale;

public class Graphics {
	/** Where the window being painted lies: its top-left in the buffer and its scale. */
	float tx, ty, sx = 1, sy = 1;
	/** One line for each thing the frame drew, in order. */
	public final ArrayList<String> d_frame = new ArrayList<String>();

	void begin() {
		d_frame.clear();
		tx = ty = 0;
		sx = sy = 1;
	}

	private String at(float x, float y) {
		return String.format(Locale.ROOT, "%.0f,%.0f", tx + x * sx, ty + y * sy);
	}

	public void drawImage(Image im, float x, float y) {
		drawImage(im, x, y, 0, 0, 1, 1, 0, -1);
	}

	/** Records the image's name, its top-left corner and its size as drawn (rotation aside). */
	public void drawImage(Image im, float x, float y, float anchorX, float anchorY, float scaleX,
			float scaleY, float angle, int colour) {
		if (im == null) {
			d_frame.add("missing image at " + at(x, y));
			return;
		}
		float w = im.getWidth() * scaleX, h = im.getHeight() * scaleY;
		float left = x - anchorX * scaleX, top = y - anchorY * scaleY;
		d_frame.add(String.format(Locale.ROOT, "%s %s %.0fx%.0f", im.name,
				at(Math.min(left, left + w), Math.min(top, top + h)), Math.abs(w * sx), Math.abs(h * sy)));
	}

	/** As drawImage, with the anchor as fractions of the image's size. */
	public void drawImagef(Image im, float x, float y, float anchorFx, float anchorFy, float scaleX,
			float scaleY, float angle, int colour) {
		if (im == null)
			drawImage(null, x, y, 0, 0, scaleX, scaleY, angle, colour);
		else
			drawImage(im, x, y, anchorFx * im.getWidth(), anchorFy * im.getHeight(), scaleX, scaleY,
					angle, colour);
	}

	public void drawNumber(Image digits, float x, float y, float anchorFx, float anchorFy,
			float scaleX, float scaleY, float angle, int number, int spacing, int colour) {
		d_frame.add("number " + number + " " + (digits == null ? "missing" : digits.name) + " " + at(x, y));
	}

	public void drawLine(float x1, float y1, float x2, float y2, float lineWidth, Colour colour) {
		d_frame.add("line " + at(x1, y1) + " " + at(x2, y2));
	}

	public void drawRect(float x1, float y1, float x2, float y2, float x3, float y3, float x4,
			float y4, int colour) {
		d_frame.add("rect " + at(x1, y1) + " " + at(x3, y3));
	}

	/** Records the clip rectangle; nothing is clipped. */
	public void Scissor(int x, int y, int width, int height) {
		d_frame.add("scissor " + x + "," + y + " " + width + "x" + height);
	}
}
