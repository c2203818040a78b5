/*
 * Enemy bullet that travels in a straight line at speed 0.2 along its angle, drawn rotated about
 * its center.
 */
package st.game.Layer;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.Vector2;
import com.t3.t3window.Graphics;

class Bullet_air extends NpcBullet {
    float movespeed=0.3f;
	public Bullet_air(Image im,float x,float y,float angle) {
		this.image=im;
		this.x=x;
		this.y=y;
		this.angle=angle;
		this.speed=0.2f;
		// At angle 45, cos and sin are both about 0.707, so move ≈ (-0.141, 0.141). The bullet
		// heads left while y falls.
		this.move=new Vector2(-(float)Math.cos(T3Math.DegToRad(angle))*speed,(float)Math.sin(T3Math.DegToRad(angle))*speed);
		w=im.getWidth();
		h=im.getHeight();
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
