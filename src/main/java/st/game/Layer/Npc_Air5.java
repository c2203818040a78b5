/*
 * Moves an enemy aircraft left at a random multiple of the world scroll speed and fires an aimed
 * bullet each time its 3000 timer runs out, exactly as the other light aircraft does. Bullets and
 * death effects start at the center stored by the last render. The death check runs before moveDie
 * here, so a kill on this frame is handled before moveDie runs.
 */
package st.game.Layer;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.log;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

import qx.game.util.Util;

import st.game.warDiary.SoundManger;

class Npc_Air5 extends Npc {
	/** 飞机移动速度 */
	float moveSpeed;

	public Npc_Air5(float startx, float starty, boolean Propeller, int ID,
			Image[] im) {
		super(startx, starty, ID, im);
		show_Propeller();
		moveSpeed = Util.getRandom(11, 20);

		bulletTime = t3.timerMgr.request_timer();
		t3.timerMgr.timer_start(bulletTime, 3000);
		log.v("moveSpeed" + moveSpeed);
	}

	public void render(Graphics g) {
		// The center is kept in fields because upDate reads it to aim and place bullets, so it
		// lags one render behind any movement.
		center_x = startx + im[0].getWidth() / 2f;
		center_y = starty + im[0].getHeight() / 2f;
		paint_effect_1(g);

		g.drawImagef(im[0], startx, MianBackGoundLayer.world_y + starty, 0, 0,
				1, 1, 0, -1);
		paint_effect_2(g);
	}

	@Override
	public void render_die(Graphics g) {
		// The dying frame is the normal image drawn at -45 instead of 0, at the same screen
		// position.
		g.drawImagef(im[0], startx, MianBackGoundLayer.world_y + starty, 0, 0,
				1, 1, -45, -1);
	}

	@Override
	public void AI() {

	}

	@Override
	public void upDate() {
		// With moveSpeed 20 the aircraft covers twice worldMoveSpeend times the frame time per
		// update.
		startx = startx - MianBackGoundLayer.worldMoveSpeend * MainGame.lastTime() * moveSpeed / 10;
		if (t3.timerMgr.timer_isOvertime(bulletTime)) {
			NpcBulletManager.object.craetBullet(center_x, center_y, NpcBulletManager.Bullet_air_1, getAngleForWj());
			t3.timerMgr.timer_start(bulletTime, 3000);
		}
		// Only hp below zero counts, and the block runs only while dieShowTime is false.
		if (getHp() < 0 && !dieShowTime) {
			// 死亡
			TxManger.object.creat(center_x, center_y, TxManger.Tx_landNpcDie);
			showDie();
			Prop_Manager.object.cread(center_x, center_y, Prop_Manager.Prop_gold);
			NpcManager.object.killed_nub++;
			SoundManger.playerSfx("boom1");
		}
		moveDie();
	}

}
