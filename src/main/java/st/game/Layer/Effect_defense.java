/*
 * Timed shield animation. Play starts a 10000 timer. While that timer runs and has not expired,
 * render draws the looping frames at the given center and sets defense true. Otherwise render sets
 * defense false and draws nothing.
 */
package st.game.Layer;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

class Effect_defense {

	   /**
	    * Only render writes this flag, so it shows the state at the last draw.
	    */
	   boolean defense=false;
	   private Image []im={t3.image("defense1"),t3.image("defense2"),t3.image("defense3")};
	   private  FrameAnimation frameAnimation=new FrameAnimation(){};
	   private FrameSequence frameSequence=t3.frameMgr.createFrameSequence("Effect_Hp", im[0].getWidth(),im[0].getHeight());
	   private int Defense_timer;
	
	public Effect_defense() {
			frameSequence.addFrame(400, im);
			frameAnimation.playFrameSequence(frameSequence);
			frameAnimation.setMode(FrameAnimation.MODE_LOOP);
			Defense_timer=t3.timerMgr.request_timer();
		}
		public void render(Graphics g,float center_x,float center_y){
			if(t3.timerMgr.timer_isOvertime(Defense_timer)){
				defense=false;
				return ;
			}
			if(!t3.timerMgr.timer_isRun(Defense_timer)){
				defense=false;
				return ;
			}
			defense=true;
			frameAnimation.paintf(g, center_x,center_y+MianBackGoundLayer.world_y, 0.5f, 0.5f, 1, 1, 0, 0xffffffff);
			
		}
		public void upDate(){
			// upDate uses the same checks as render, so the frames hold still while the shield is
			// inactive.
			if(t3.timerMgr.timer_isOvertime(Defense_timer)){
				return ;
			}
			if(!t3.timerMgr.timer_isRun(Defense_timer)){
				return ;
			}
			
			frameAnimation.upDate();
			
		}
		
		public void Play(){
			
			t3.timerMgr.timer_start(Defense_timer,10000);
		}


}
