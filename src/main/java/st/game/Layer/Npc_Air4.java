/*
 * Moves an enemy aircraft left at a random multiple of the world scroll speed and fires an aimed
 * bullet each time its 3000 timer runs out. render stores center_x and center_y from the first
 * image, and upDate fires bullets and places the death effect from those values, so it uses the
 * center from the last render. On death it drops gold, counts the kill and plays a sound.
 */
package st.game.Layer;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.log;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

import qx.game.util.Util;

import st.game.warDiary.SoundManger;

class Npc_Air4 extends Npc {
	/** 飞机移动速度 */
	float moveSpeed;
	

	public Npc_Air4(float startx, float starty, boolean Propeller, int ID,
			Image[] im) {
		super(startx, starty, ID, im);
		show_Propeller();
		// The random factor is divided by 10 in upDate, so 15 gives a horizontal step of 1.5 times
		// worldMoveSpeend times the frame time.
		moveSpeed = Util.getRandom(11, 20);
		bulletTime = t3.timerMgr.request_timer();
		t3.timerMgr.timer_start(bulletTime, 3000);
		log.v("moveSpeed"+moveSpeed);
	}

	public void render(Graphics g) {
		center_x=startx+im[0].getWidth()/2f;
		center_y=starty+im[0].getHeight()/2f;
		paint_effect_1(g);
		g.drawImagef(im[0], startx, MianBackGoundLayer.world_y+starty, 0, 0, 1, 1, 0, -1);
		paint_effect_2(g);
	}

	@Override
	public void render_die(Graphics g) {
		g.drawImagef(im[0], startx, MianBackGoundLayer.world_y+starty, 0, 0, 1, 1,-45, -1);
	}

	@Override
	public void AI() {
		 
		
	}

	@Override
	public void upDate() {
		startx=startx-MianBackGoundLayer.worldMoveSpeend*MainGame.lastTime()*moveSpeed/10;
		// Restarting the timer right after each shot gives one bullet per 3000 interval.
		if (t3.timerMgr.timer_isOvertime(bulletTime)) {
			NpcBulletManager.object.craetBullet(center_x, center_y, NpcBulletManager.Bullet_air_1, getAngleForWj());
			t3.timerMgr.timer_start(bulletTime, 3000);
		}
		moveDie();
		// Only hp below zero counts, so hp of exactly 0 does not trigger death; dieShowTime must
		// still be false.
		if (getHp()<0&&!dieShowTime) {
			//死亡
			TxManger.object.creat(center_x, center_y, TxManger.Tx_landNpcDie);
			showDie();
			Prop_Manager.object.cread(center_x, center_y, Prop_Manager.Prop_gold);
			NpcManager.object.killed_nub++;
			SoundManger.playerSfx("boom1");
		}
	}
	
}
