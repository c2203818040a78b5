/*
 * Enemy bullet that flies in a straight line from its start point at a fixed angle and speed 0.3,
 * drawn rotated about its center.
 */
package st.game.Layer;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.Vector2;
import com.t3.t3window.Graphics;

class Bullet_Boos extends NpcBullet {

	public Bullet_Boos(Image im, Vector2 start, float Angle, int hit) {
		
			this.image=im;
			x=start.d_x;
			y=start.d_y;
			speed=0.3f;
			angle=Angle;
			// Angle 0 gives move (-0.3, 0), which goes left. Angle 90 gives (0, 0.3), and because
			// upDate subtracts d_y, y falls.
			move=new Vector2(-(float)Math.cos(T3Math.DegToRad(Angle))*speed,(float)Math.sin(T3Math.DegToRad(Angle))*speed);
			w=im.getWidth();
			h=im.getHeight();
			this.hit=hit;
		
	}

	@Override
	public void render(Graphics g) {
		g.drawImagef(image, x, y+MianBackGoundLayer.world_y, 0.5f, 0.5f, 1, 1, angle, 0xffffffff);
	}

	@Override
	public void upDate() {
		x+=move.d_x*MainGame.lastTime();
		y-=move.d_y*MainGame.lastTime();
		Death();
	}

}
