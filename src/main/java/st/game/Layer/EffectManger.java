/*
 * Owns the active hit effects, which all share one three-image sequence at 150 per frame built
 * once. creat adds an Effect_hitPlayer at a point, and upDate removes any effect whose die flag is
 * set.
 */
package st.game.Layer;

import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

import java.util.ArrayList;

class EffectManger {
	   ArrayList<Effect> arrayList=new ArrayList<Effect>();
	   Image []im={t3.image("hurt_0"),t3.image("hurt_1"),t3.image("hurt_2")};
	   FrameSequence frameSequence=t3.frameMgr.createFrameSequence("fram", im[0].getWidth(),im[0].getHeight());
	public EffectManger() {
		frameSequence.addFrame(150, im);
	}
	public void render(Graphics g){
		for(int i=0;i<arrayList.size();i++){
			arrayList.get(i).render(g);
		}
	}
	public void upDate(){
		for(int i=0;i<arrayList.size();i++){
			arrayList.get(i).upDate();
			if(arrayList.get(i).die){
				// Decrementing the index keeps it on the element that shifted down, so that
				// element is not skipped.
				arrayList.remove(i--);
			}
		}
	}
	public void creat(float x,float y){
		Effect effect=new Effect_hitPlayer(frameSequence,x,y);
		arrayList.add(effect);
	}
}
