/*
 * Short beam from the player's center toward a target Npc that lasts 50 on a timer. Each render
 * re-anchors the beam at the player and re-aims it at the npc. upDate then copies the latest
 * negated angle into the OBB and checks the timer.
 */
package st.game.Layer;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

import qx.game.util.OBB;

class Bullet_ray extends Bullet {
	 private OBB obb;
	 private int live_time;
	 private Npc npc;
	    float angle=0;
	public Bullet_ray(Image[] imBullet, float startx, float starty,
			int hurt, int id,Npc mNpc) {
		super(imBullet, startx, starty, hurt, id);
		npc=mNpc;
		live_time=t3.timerMgr.request_timer();
		t3.timerMgr.timer_start(live_time, 50);
		obb=new OBB(startx, starty, imBullet[0].getWidth(), imBullet[0].getHeight());
	}

	@Override
	public void render(Graphics g) {
		 startX=  Player.object.getPlayerCenterX();
		 // Here startY already includes world_y, so the stored start is a screen position. Other
		 // bullets add world_y only when drawing.
		 startY=  Player.object.getPlayerCenterY()+MianBackGoundLayer.world_y;
		 angle=T3Math.getAngle(startX, startY, npc.center_x, npc.center_y+MianBackGoundLayer.world_y);
		 g.drawImagef(imbullet[0], startX, startY, 0, 0, 1, 1, -angle, 0xffffffff);
	}

	@Override
	public void upDate() {
		if(t3.timerMgr.timer_isOvertime(live_time)){
			die=true;
		}
		obb.setRotation(-angle);
		die();
	}

}
