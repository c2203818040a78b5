/*
 * Enemy bullet that moves in a straight line at speed 0.2 along its angle. Its Magic_effect is
 * rendered first, then the first image is drawn centered with no rotation.
 */
package st.game.Layer;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.Vector2;
import com.t3.t3window.Graphics;

import qx.game.util.Magic_effect;

class Bullet_stone extends NpcBullet {

	public Bullet_stone(Image[] im,float start_x,float start_y,float gravity,float Angle,boolean HpStrand,int hit) {
	   magic_effect=new Magic_effect();
		x=start_x;
		y=start_y;
		speed=0.2f;
		// At angle 0, move is (-0.2, 0), heading left; at 180 it is (0.2, 0), heading right.
		move=new Vector2(-(float)Math.cos(T3Math.DegToRad(Angle))*speed,(float)Math.sin(T3Math.DegToRad(Angle))*speed);
		this.im=im;
		angle=Angle;
		w=im[0].getWidth();
		h=im[0].getHeight();
		this.hit=hit;
		}

	@Override
	public void render(Graphics g) {
		magic_effect.render(g);
		g.drawImagef(im[0], x, y+MianBackGoundLayer.world_y, 0.5f, 0.5f, 1, 1, 0, 0xffffffff);
		
	}

	@Override
	public void upDate() {
		x+=move.d_x*MainGame.lastTime();
		y-=move.d_y*MainGame.lastTime();
		Death();
	}

}
