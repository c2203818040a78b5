/*
 * Player bullet that moves straight right at moveSpeed 0.5 using a single image. Its center is set
 * in render, so it stays 0 until the first draw.
 */
package st.game.Layer;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3window.Graphics;

class Bullet_Parallel extends Bullet {
	private Image imbullet;
	public Bullet_Parallel( Image []imBullet, float startx, float starty,int hurt,int id) {
		super( imBullet,  startx,  starty,hurt,id);
		if(imBullet.length==1){
			 imbullet=imBullet[0];
			 showWight=imbullet.getWidth();
			 showHight=imbullet.getHeight();
		}
	}
    
	@Override
	public void render(Graphics g) {
		g.drawImagef(imbullet, startX, startY+MianBackGoundLayer.world_y, 0, 0, 1, 1, 0, 0xffffffff);
		showWight=imbullet.getWidth();
		 showHight=imbullet.getHeight();
		 center_x=startX+showWight/2;
		 center_y=startY+showHight/2;
	}

	@Override
	public void upDate() {//子弹移动
		// The bullet only moves along x, then die() checks it against the buffer edges.
		startX+=moveSpeed*MainGame.lastTime();
		die();
	}

}
