/*
 * Player missile on a fixed 225-degree heading at speed 0.3, drawn rotated by 90 plus that angle.
 * Its center is its own position.
 */
package st.game.Layer;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.Vector2;
import com.t3.t3window.Graphics;

class Bullet_daodan extends Bullet {
      float movespeed=0.3f;
      float angle=225;
      /**
       * Fields are set in the order written, so angle and movespeed are ready here. Cos and sin of
       * 225 are both about -0.707, which gives move ≈ (0.212, -0.212). So x grows, and y grows too
       * because upDate subtracts d_y.
       */
      Vector2 move=new Vector2(-(float)Math.cos(T3Math.DegToRad(angle))*movespeed,(float)Math.sin(T3Math.DegToRad(angle))*movespeed);
	public Bullet_daodan(Image[] imBullet, float startx, float starty,
			int hurt, int id) {
		super(imBullet, startx, starty, hurt, id);
	}
@Override
public void render(Graphics g) {
	  g.drawImagef(imbullet[0], startX, startY+MianBackGoundLayer.world_y, 0.5f, 0.5f, 1, 1, 90+angle, 0xffffffff);
	  center_x=startX;
	  center_y=startY;
}

@Override
public void upDate() {
	startX+=move.d_x*MainGame.lastTime();
	startY-=move.d_y*MainGame.lastTime();
	die();
}
}
