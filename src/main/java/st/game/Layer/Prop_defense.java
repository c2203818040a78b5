/*
 * A single-image pickup drawn shifted by world_y that scrolls left at 1.2 times the world speed
 * and is marked dead through moveDie once off the left edge.
 */
package st.game.Layer;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3window.Graphics;

class Prop_defense extends Prop {
	public Prop_defense(float startx, float starty, int ID, Image image) {
		super(startx, starty, ID, image);
	}

	@Override
	public void render(Graphics g) {
		g.drawImagef(image, startx, starty
				+ MianBackGoundLayer.world_y, 0, 0, 1, 1, 0, -1);
	}

	@Override
	public void upDate() {
		startx -=MianBackGoundLayer. worldMoveSpeend * MainGame.lastTime() * 1.2;
		moveDie();
	}

}
