/*
 * One cloud drifting left at its speed, with an image index picked at random in the constructor.
 * Once its right edge passes x 0, it removes itself from the manager's list.
 */
package st.game.Layer;

import com.qx.util.QxMath;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3window.Graphics;

class Cloud extends Adom {
      private int index=0;
	public Cloud(Image[] im, float startx, float starty, float moveSpeed) {
		super(im, startx, starty, moveSpeed);
		index=QxMath.getRandomForInt(0, im.length-1);
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(image[index], x, y+MianBackGoundLayer.world_y, 0, 0, 1, 1, 0, 0xffffffff);
	}

	@Override
	public void upDate() {
		x-=moveSpeed*MainGame.lastTime();
		if(x+image[index].getWidth()<0){
			AdomManager.object.clouds.remove(this);
		}
	}

}
