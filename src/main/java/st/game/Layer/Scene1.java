/*
 * Draws and scrolls three tiled background layers for parallax and advances the shared world_x.
 * Each layer moves left at its own speed scaled by frame time and jumps back to 0 once a full tile
 * has passed. Its three tiles still cover the view after the jump. The constructor reads
 * MianBackGoundLayer.object, so that layer must exist first. It also holds the walkable y band and
 * the lower limit used by other classes.
 */
package st.game.Layer;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

class Scene1 {
	private final float minWay_y = 318;
	private final float maxWay_y = 380;

	private float x1 = 0;
	private float y1 = -240;
	/**
	 * Speeds per unit of MainGame.lastTime; layer 1 moves slowest, and layer 2 fastest and is
	 * drawn last.
	 */
	private float move1 = 0.005f;

	private float x2 = 0;
	private float y2 = 0;
	private float move2 = 0.05f;

	private float x3 = 0;
	private float y3 = 0;
	private float move3 = 0.03f;

	private float downLineAstrict = 380;

	private Image[] backgound;

	public Scene1() {

		backgound = new Image[] { t3.image("backgound1_1"),// 目标背景
				t3.image("backgound1_2"),
				t3.image("backgound1_3"), };

		// Places layer 2 so its bottom hangs 50 below the layer height; layer 3 sits 30 above it.
		y2 = MianBackGoundLayer.object.height() - backgound[1].getHeight()
				+ 50;

		y3 = y2 - 30;
	}

	public void paint(Graphics g) {
		for (int i = 0; i < 3; i++) {// 背景1
			// Each tile is pulled 0.5 left per index so neighbours overlap slightly. Layer order
			// 1, 3, 2 keeps the fastest layer in front.
			g.drawImagef(
					backgound[0],
					x1 + i * backgound[0].getWidth() - i * 0.5f,
					y1 + MianBackGoundLayer.world_y, 0, 0, 1, 1, 0, -1);
		}

		for (int i = 0; i < 3; i++) {// 背景3
			g.drawImagef(
					backgound[2],
					x3 + i * backgound[2].getWidth() - i * 0.5f,
					y3 + MianBackGoundLayer.world_y, 0, 0, 1, 1, 0, -1);
		}

		for (int i = 0; i < 3; i++) {// 背景2
			g.drawImagef(
					backgound[1],
					x2 + i * backgound[1].getWidth() - i * 0.5f,
					y2 + MianBackGoundLayer.world_y, 0, 0, 1, 1, 0, -1);
		}

	}

	public void upDate() {

		x1 -= move1 * MainGame.lastTime();
		// Resetting to 0 once a full tile width is gone loops the strip.
		if (x1 + backgound[0].getWidth() <= 0) {
			x1 = 0;
		}
		x2 -= move2 * MainGame.lastTime();
		if (x2 + backgound[1].getWidth() <= 0) {
			x2 = 0;
		}
		x3 -= move3 * MainGame.lastTime();
		if (x3 + backgound[2].getWidth() <= 0) {
			x3 = 0;
		}

		MianBackGoundLayer.world_x +=MianBackGoundLayer.worldMoveSpeend * MainGame.lastTime();

	}

	public float getDownLineAstrict() {
		// Returns the limit shifted by world_y, in the same frame as rendering, while the setter
		// takes the unshifted value.
		return downLineAstrict + MianBackGoundLayer.world_y;
	}

	public void setDownLineAstrict(float downLineAstrict) {
		this.downLineAstrict = downLineAstrict;
	}

	public float getMinWay_y() {

		return minWay_y;
	}

	public float getMaxWay_y() {
		return maxWay_y;
	}

}
