/*
 * One-shot hit flash at a point that plays the given sequence once, centered and offset by
 * world_y. Its playEnd callback sets die, so EffectManger removes it right after the update that
 * ends the animation.
 */
package st.game.Layer;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3window.Graphics;

class Effect_hitPlayer extends Effect {
      FrameAnimation frameAnimation=new FrameAnimation(){

		@Override
		public void playEnd(String name) {
			Effect_hitPlayer.this.die=true;
		}};
		
		float x,y;
	public Effect_hitPlayer(FrameSequence frameSequence,float x,float y) {
		frameAnimation.playFrameSequence(frameSequence);
		frameAnimation.setMode(FrameAnimation.MODE_ONCE);
		this.x=x;
		this.y=y;
	}

	@Override
	public void render(Graphics g) {
        frameAnimation.paintf(g, x, y+MianBackGoundLayer.world_y, 0.5f, 0.5f, 1, 1, 0, 0xffffffff);
        
        
	}

	@Override
	public void upDate() {
		frameAnimation.upDate();
	}

}
