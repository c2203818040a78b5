package st.game.Layer;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Vector2;
import com.t3.t3window.Graphics;

/**
 * Gold coin that glides toward target while the world scrolls under it.
 */
class Prop_gold extends Prop {
	Vector2 target;
	
	FrameSequence frameSequence;
	private float moveSpeend=1.2f;
	FrameAnimation frameAnimation;
	
	public Prop_gold(float startx, float starty, int ID, Image[] im,Vector2 target,FrameSequence frameSequence) {
		super(startx, starty, ID, im);
		this.target=target;
		frameAnimation  = new FrameAnimation(){};
		frameAnimation.playFrameSequence(frameSequence);//播放动画
        frameAnimation.setMode(FrameAnimation.MODE_LOOP);
	}

	@Override
	public void render(Graphics g) {
		frameAnimation.paintf(g, startx, starty
				+ MianBackGoundLayer.world_y,0.5f,0.5f,1, 1, 0, -1);
	}

	@Override
	public void upDate() {
		frameAnimation.upDate();
		// Dividing the gap by gap/moveSpeend gives a fixed step of ±1.2 per update. Example: a gap
		// of 10 moves 1.2, and a gap under 1.2 is closed. The zero check avoids dividing by zero
		// once on target.
		float time_x=Math.abs(target.d_x-startx)/moveSpeend;
	   if(time_x!=0)
		startx += (target.d_x-startx)/Math.max(time_x, 1);
		
	   float time_y=Math.abs(target.d_y-starty)/moveSpeend;
		   if(time_y!=0)
		starty += (target.d_y-starty)/Math.max(time_y, 1);
	
		// Shifting target too keeps the destination fixed against the scenery.
		startx -= MianBackGoundLayer.worldMoveSpeend * MainGame.lastTime() ;
		target.d_x -= MianBackGoundLayer.worldMoveSpeend * MainGame.lastTime() ;
		moveDie();
	}

}
