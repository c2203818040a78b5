/*
 * Scrolls and paints four tiled background layers, each at its own leftward speed. upDate moves
 * each layer by its speed times MainGame.lastTime(), wraps it, then adds to the shared world_x.
 * paint draws the layers back to front at world_y and then the lower-limit line. The constructor
 * needs MianBackGoundLayer.object to exist already.
 */
package st.game.Layer;

import com.t3.t3opengl.Colour;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

class Scene4 {
	private final float minWay_y = 380;
	private final float maxWay_y = 440;

	private float x1 = 0;
	private float y1 = -240;

	private float move1 = 0.005f;

	private float x2 = 0;
	private float y2 = 0;

	private float move2 = 0.02f;

	private float x3 = 0;
	private float y3 = 0;

	private float move3 = 0.03f;

	private float x4 = 0;
	private float y4 = 0;

	private float move4 = 0.05f;

	private float downLineAstrict = 780;

	private Image backgound[] = { t3.image("backgound4_1"),
			t3.image("backgound4_2"), t3.image("backgound4_3"),
			t3.image("backgound4_4") };

	public Scene4() {

		// Layers 2 and 3 each sit on top of layer 4, overlapping it by 80.
		y2 = MianBackGoundLayer.object.height() - backgound[3].getHeight()
				- backgound[1].getHeight() + 80;

		y3 = MianBackGoundLayer.object.height() - backgound[3].getHeight()
				- backgound[2].getHeight() + 80;

		// Layer 4's bottom is aligned with the object's height.
		y4 = MianBackGoundLayer.object.height() - backgound[3].getHeight();

	}

	public void paint(Graphics g) {

		// 第一层背景
		for (int i = 0; i < 3; i++) {
			// Tiles are spaced one image width apart, less 0.5 per step, so they overlap slightly.
			g.drawImagef(backgound[0], x1 + (i * backgound[0].getWidth())
					- (i * 0.5f), y1 + MianBackGoundLayer.world_y,
					0, 0, 1, 1, 0, -1);
		}

		// 第二层背景
		for (int i = 0; i < 2; i++) {
			g.drawImagef(backgound[1], x2 + (i * backgound[1].getWidth())
					- (i * 0.5f), y2 + MianBackGoundLayer.world_y,
					0, 0, 1, 1, 0, -1);
		}

		// 第三层背景
		for (int i = 0; i < 3; i++) {
			g.drawImagef(backgound[2], x3 + (i * backgound[2].getWidth())
					- (i * 0.5f), y3 + MianBackGoundLayer.world_y,
					0, 0, 1, 1, 0, -1);
		}

		// 第四层背景
		for (int i = 0; i < 4; i++) {
			// backgound[3] is drawn last with four tiles, so it covers the earlier layers where
			// they meet.
			g.drawImagef(backgound[3], x4 + (i * backgound[3].getWidth())
					- (i * 0.5f), y4 + MianBackGoundLayer.world_y,
					0, 0, 1, 1, 0, -1);
		}

		// Drawn from x 0 to 800, two units thick, at the current lower limit.
		g.drawLine(0, this.getDownLineAstrict(), 800,
				this.getDownLineAstrict(), 2, Colour.ONE);
	}

	public void upDate() {

		// 背景（第一层）
		x1 -= (move1 * MainGame.lastTime());

		if (x1 + backgound[0].getWidth() <= 0) {
			x1 = 0;
		}
		// 背景（第二层）
		x2 -= (move2 * MainGame.lastTime());

		if (x2 + backgound[1].getWidth() <= 0) {
			x2 = 0;
		}

		// 背景（第三层）
		x3 -= (move3 * MainGame.lastTime());

		if (x3 + backgound[2].getWidth() <= 0) {
			x3 = 0;
		}
		// 背景（第四层）
		x4 -= (move4 * MainGame.lastTime());

		if (x4 + backgound[3].getWidth() <= 0) {
			x4 = 0;
		}

		// With worldMoveSpeend 0.1 and lastTime 16, world_x grows by 1.6 on this call.
		MianBackGoundLayer.world_x += MianBackGoundLayer.worldMoveSpeend
				* MainGame.lastTime();
	}

	/**
	 * 得到下线
	 */
	public float getDownLineAstrict() {
		return this.downLineAstrict + MianBackGoundLayer.world_y;
	}

	public void setDownLineAstrict(float dowlLineAstrict) {
		this.downLineAstrict = dowlLineAstrict;
	}

	public float getMinWay_y() {
		return minWay_y;
	}

	public float getMaxWay_y() {
		return maxWay_y;
	}

}
