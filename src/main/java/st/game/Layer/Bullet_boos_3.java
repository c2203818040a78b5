/*
 * Enemy projectile that plays its frame sequence once while y falls by movespeed 0.05 times
 * Main.lastTime(). When the animation ends, it marks itself dead and adds ten stone bullets to
 * NpcBulletManager's shared list.
 */
package st.game.Layer;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3window.Graphics;

import st.game.warDiary.Main;

class Bullet_boos_3 extends NpcBullet {
     float movespeed=0.05f;
     Image image;
     FrameAnimation frameAnimation;
	public Bullet_boos_3(FrameSequence frameSequence,float start_x,float start_y,int hit,Image im) {
		x=start_x;
		y=start_y;
		image=im;
		frameAnimation=new FrameAnimation(){
			@Override
			public void playEnd(String name) {
				int i;
				death=true;
				for(i=0;i<10;i++){
					 // Stone angles are i*30-60, from -60 to 210 in steps of 30. Each stone starts
					 // at the current x,y and deals 20 damage.
					 NpcBullet t=new Bullet_stone(new Image[]{image}, x, y, 0, i*30-60, false, 20);
					   NpcBulletManager.object.npcBullets.add(t);
				}
			}
			
		};
		frameAnimation.playFrameSequence(frameSequence);
		frameAnimation.setMode(FrameAnimation.MODE_ONCE);
	}

	@Override
	public void render(Graphics g) {
	   frameAnimation.paint(g, x, y+MianBackGoundLayer.world_y, 0.5f, 0.5f, 1, 1, 0, 0xffffffff);	
	}

	@Override
	public void upDate() {
		frameAnimation.upDate();
		y-=movespeed*Main.lastTime();
	}

}
