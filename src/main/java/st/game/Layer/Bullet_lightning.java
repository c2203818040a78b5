/*
 * Player attack drawn as a looping animation at the target Npc's center x. It ends when its 5000
 * timer runs out or when the target's die flag is set.
 */
package st.game.Layer;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

class Bullet_lightning extends Bullet {
	  private FrameAnimation frameAnimation=new FrameAnimation(){

			@Override
			public void playEnd(String name) {
				
			}};
	       Npc target_npc;
	       int timer;
	public Bullet_lightning(Image[] imBullet, float startx, float starty,
			int hurt, int id,Npc npc) {
		super(imBullet, startx, starty, hurt, id);
		FrameSequence frameSequence=t3.frameMgr.createFrameSequence("light", imBullet[0].getWidth(),imBullet[0].getHeight());
		frameSequence.addFrame(150, imBullet);
		frameAnimation.playFrameSequence(frameSequence);
		frameAnimation.setMode(FrameAnimation.MODE_LOOP);
		target_npc=npc;
		// Each bullet requests its own timer, and upDate checks it for expiry every frame.
		timer=t3.timerMgr.request_timer();
		t3.timerMgr.timer_start(timer,5000);
	}
	@Override
	public void render(Graphics g) {
		frameAnimation.paintf(g, target_npc.center_x, 0.5f, 0.5f, 0, 1, 1, 0, 0xffffffff);	
	}

	@Override
	public void upDate() {
		if(t3.timerMgr.timer_isOvertime(timer)){
			die = true;
		}

		frameAnimation.upDate();
		// The bullet also dies with its target, so it never keeps drawing at a dead npc.
		if(target_npc.die){
			die = true;
		}
	    die();
	}

}
