/*
 * Player bullet that loops all its images as an animation while it moves right at its own
 * moveSpeed field of 0.5. Render reads the size of the frame it drew from the animation and
 * derives the bullet's center from it.
 */
package st.game.Layer;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

class Bullet_YuanyueWandao extends Bullet {
    private float moveSpeed=0.5f;
    private FrameAnimation frameAnimation=new FrameAnimation(){};

	public Bullet_YuanyueWandao( Image []imBullet, float startx, float starty,int hurt,int id) {
		super( imBullet,  startx,  starty,hurt,id);
		// The sequence is sized from the first image, and every image becomes a frame lasting 150.
		FrameSequence frameSequence=t3.frameMgr.createFrameSequence("yuanyuewandao", imBullet[0].getWidth(),imBullet[0].getHeight());
		frameSequence.addFrame(150, imBullet);
		frameAnimation.playFrameSequence(frameSequence);
		frameAnimation.setMode(FrameAnimation.MODE_LOOP);
	}
    
	@Override
	public void render(Graphics g) {
		frameAnimation.paintf(g, startX, startY+MianBackGoundLayer.world_y, 0, 0, 1, 1, 0, 0xffffffff);
		 showWight=frameAnimation.getShowImageWight();
		 showHight=frameAnimation.getShowImageHight();
		 center_x=startX+showWight/2;
		 center_y=startY+showHight/2;
	}

	@Override
	public void upDate() {//子弹移动
		// The animation advances before the move and the edge check.
		frameAnimation.upDate();
		startX+=moveSpeed*MainGame.lastTime();
		die();
	}

}
