/*
 * Air enemy that moves left at a random per-instance speed and fires an aimed air bullet whenever
 * its 3000 bullet timer expires, then restarts it. Its center is recomputed from the image size on
 * each render, and bullets, the death effect and the gold drop appear there.
 */
package st.game.Layer;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.log;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

import qx.game.util.Util;

import st.game.warDiary.SoundManger;

class Npc_Air1 extends Npc {
	float moveSpeed = Util.getRandom(10, 20);

	public Npc_Air1(float startx, float starty, boolean Propeller, int id, Image[] im) {
		super(startx, starty, id, im);
		bulletTime = t3.timerMgr.request_timer();
		t3.timerMgr.timer_start(bulletTime, 3000);
		log.v("moveSpeed" + moveSpeed);
	}

	@Override
	public void AI() {

	}

	@Override
	public void render(Graphics g) {
		center_x = startx + im[0].getWidth() / 2.0f;
		center_y = starty + im[0].getHeight() / 2.0f;
		paint_effect_1(g);
		g.drawImagef(im[0], startx, starty + MianBackGoundLayer.world_y, 0, 0, 1, 1, 0, -1);
		paint_effect_2(g);
	}

	@Override
	public void render_die(Graphics g) {
		center_x = startx + im[0].getWidth() / 2.0f;
		center_y = starty + im[0].getHeight() / 2.0f;
		g.drawImagef(im[0], startx, starty + MianBackGoundLayer.world_y, 0, 0, 1, 1, -45, -1);
	}

	@Override
	public void upDate() {

		// With moveSpeed 15, each frame moves 1.5 times worldMoveSpeend times the frame time.
		startx -= MianBackGoundLayer.worldMoveSpeend * MainGame.lastTime() * moveSpeed / 10.0f;

		{
			if (t3.timerMgr.timer_isOvertime(bulletTime)) {

				NpcBulletManager.object.craetBullet(center_x, center_y, NpcBulletManager.Bullet_air_1, getAngleForWj());
				t3.timerMgr.timer_start(bulletTime, 3000);

			}
		}

		// Hp must drop strictly below zero; the !dieShowTime guard keeps the kill from being
		// counted again while the death display runs.
		if (getHp() < 0 && !dieShowTime) {
			TxManger.object.creat(center_x, center_y, TxManger.Tx_landNpcDie);
			showDie();
			Prop_Manager.object.cread(center_x, center_y, Prop_Manager.Prop_gold);
			NpcManager.object.killed_nub++;
			SoundManger.playerSfx("boom1");
		}
		moveDie();

	}

}
