/*
 * Four-image animation at 400 per frame, in once mode, drawn centered at a given point. The
 * constructor only builds the frames; play() starts the sequence, after which upDate advances it
 * and render draws it offset by world_y.
 */
package st.game.Layer;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

class Effect_Hp {

	   private Image []im={t3.image("effect_hp_1"),t3.image("effect_hp_2"),t3.image("effect_hp_3"),t3.image("effect_hp_4")};
	   private  FrameAnimation frameAnimation=new FrameAnimation(){};
	   private FrameSequence frameSequence=t3.frameMgr.createFrameSequence("Effect_Hp", im[0].getWidth(),im[0].getHeight());
	    
	   public Effect_Hp() {
			frameSequence.addFrame(400, im);
			frameAnimation.setMode(FrameAnimation.MODE_ONCE);
		}
		public void render(Graphics g,float center_x,float center_y){
			frameAnimation.paintf(g, center_x,center_y+MianBackGoundLayer.world_y, 0.5f, 0.5f, 1, 1, 0, 0xffffffff);
			
		}
		public void upDate(){
			frameAnimation.upDate();
			
		}
		
		public void play(){
			frameAnimation.playFrameSequence(frameSequence);
		}


}
