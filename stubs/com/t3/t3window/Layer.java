// Stand-in for the com.t3 engine (not part of this project): a window placed by position, size
// and anchor fractions; its hooks do nothing.
package com.t3.t3window;

public class Layer extends Window {
	public Layer(float x, float y, float width, float height, float anchorFx, float anchorFy) {
		setPosition(x, y);
		setSize(width, height);
		setAnchorf(anchorFx, anchorFy);
	}
}
