/*
 * Draws and drives a boss that glides to a hold point at the right edge of the screen and fires
 * from a barrel whose angle stays at 22 degrees. upDate fires a stone on its own 3000 timer,
 * handles death per scene, sets the hold point and advances the muzzle-flash animation. AI steps
 * the boss toward that point, recomputes the muzzle in world coordinates and calls creat whenever
 * bullet_timer expires. creat fires the current pattern, then either restarts bullet_timer for the
 * pattern's next shot or picks a new pattern and waits bullet_gad.
 */
package st.game.Layer;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.Vector2;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

import qx.game.util.Util;

import st.game.Scene.GameScene;
import st.game.warDiary.Main;

class Npc_Boos_3 extends Npc {

	public Npc_Boos_3(float startx, float starty, int ID, Image[] im) {
		super(startx, starty, ID, im);
		// Lifts the boss by its body height plus 50, so its bottom edge sits 50 px above the given
		// y.
		this.starty = this.starty - im[0].getHeight() - 50;
		gunLength = im[3].getWidth();
		gun_anchor = new Vector2(105, 36);
		// This first muzzle point is relative to the body only, since startx and starty are not
		// added; AI overwrites it with world coordinates.
		gun = new Vector2(gun_anchor.d_x - (float) Math.cos(T3Math.DegToRad(nowAngle)) * gunLength, gun_anchor.d_y
				+ (float) Math.sin(T3Math.DegToRad(nowAngle)) * gunLength);

		// bulletTime drives the single stone shot in upDate and is separate from bullet_timer,
		// which paces the patterns in creat.
		bulletTime = t3.timerMgr.request_timer();
		t3.timerMgr.timer_start(bulletTime, 3000);
		frameAnimation = new FrameAnimation() {

		};
		// Loops im[1] and im[2] at 150 per frame; render paints this animation over the body.
		frameSequence = t3.frameMgr.createFrameSequence("luantan", im[1].getWidth(), im[1].getHeight());

		frameSequence.addFrame(150, im[1], im[2]);
		frameAnimation.playFrameSequence(frameSequence);
		frameAnimation.setMode(FrameAnimation.MODE_LOOP);

		init_HpStrand(hpStrand, hpStrand[0].getWidth() / 3.0F, hpStrand[0].getHeight(), 5000, true);
		// The first pattern shot waits bullet_gad; after that creat restarts this timer with the
		// gap of whichever pattern is running.
		bullet_timer = t3.timerMgr.request_timer();
		t3.timerMgr.timer_start(bullet_timer, bullet_gad);
		init_HpStrand(hpStrand, hpStrand[0].getWidth() / 3.0F, hpStrand[0].getHeight(), 7000, true);
	}

	@Override
	public void render(Graphics g) {
		// The center is computed here in render, and upDate reads it to place the death effect.
		center_x = this.startx + im[0].getWidth() / 2.0F;
		center_y = this.starty + im[0].getHeight() / 2.0F;
		paint_effect_1(g);
		// The barrel is drawn before the body, so the body covers its base; every y here adds
		// MianBackGoundLayer.world_y.
		g.drawImagef(im[3], startx + gun_anchor.d_x, starty + gun_anchor.d_y + MianBackGoundLayer.world_y, 1, 1, 1, 1, nowAngle, -1);// 炮筒
		g.drawImagef(im[0], startx, starty + MianBackGoundLayer.world_y, 0, 0, 1, 1, 0, -1);
		render_HpStrand(g, center_x, starty + MianBackGoundLayer.world_y - 20);
		// The animation is centred horizontally on the body and placed 20 px above its center.
		frameAnimation.paintf(g, startx + im[0].getWidth() / 2.0F, center_y + MianBackGoundLayer.world_y - 20, 0.5f, 0, 1, 1, 0, -1);

		render_HpStrand(g, center_x, starty + MianBackGoundLayer.world_y - 20);

		paint_effect_2(g);
	}

	@Override
	public void render_die(Graphics g) {
		// Bottom-aligns the death image with the body: y = starty + body height - im[2] height.
		g.drawImagef(im[2], startx, starty + MianBackGoundLayer.world_y + im[0].getHeight() - im[2].getHeight(), 0, 0, 1, 1, 0, -1);
	}

	public void touch() {
		NpcBulletManager.object.craetBullet(gun.d_x, gun.d_y, NpcBulletManager.Bullet_stone, nowAngle);
	}

	@Override
	public void upDate() {
		// This stone fires along the barrel every 3000, whatever pattern creat is running.
		if (t3.timerMgr.timer_isOvertime(bulletTime)) {
			NpcBulletManager.object.craetBullet(gun.d_x, gun.d_y, NpcBulletManager.Bullet_stone, nowAngle);
			t3.timerMgr.timer_start(bulletTime, 3000);
		}

		switch (MianBackGoundLayer.object.SceneIndex) {
		// In scene 4 the loop only continues or breaks, so the death effect, kill count and
		// showWin1 after it run on each update that reaches this case, with no hp check.
		case 4:
			for (int i = 0; i < NpcManager.object.npcs.size(); i++) {
				if (NpcManager.object.npcs.get(i).die) {
					continue;
				}
				break;
			}
			TxManger.object.creat(center_x, center_y, TxManger.Tx_landNpcDie);
			showDie();
			NpcManager.object.killed_nub += 1;
			GameScene.object.showWin1();
			break;
		default:
			// In every other scene death starts once hp drops below zero, only while dieShowTime
			// is false, and ends with showWin.
			if (getHp() < 0 && !dieShowTime) {
				TxManger.object.creat(center_x, center_y, TxManger.Tx_landNpcDie);
				showDie();
				NpcManager.object.killed_nub += 1;
				GameScene.object.showWin();

			}
			break;
		}
		hit_target.d_x = Player.object.getPlayerCenterX();
		hit_target.d_y = Player.object.getPlayerCenterY();

		// The hold point is the buffer width minus wight. Its y is the current starty, so time_y
		// in AI is 0 and the boss only moves sideways.
		location_target.d_x = Main.d_bufWidth - wight;
		location_target.d_y = starty;
		frameAnimation.upDate();
		moveDie();
	}

	public void creat() {
		// Patterns 1 and 2 spawn from this copy of the muzzle point, while pattern 0 spawns from
		// the body center.
		bullet_fa.d_x = gun.d_x;
		bullet_fa.d_y = gun.d_y;
		switch (bullet_index) {
		case 0:

			NpcBulletManager.object.craetBullet(center_x, center_y, NpcBulletManager.Bullet_boos_3_3, 0);
			// bullet_1_nub is 0, so this check fails on the first shot: pattern 0 fires once, then
			// a new pattern is picked and waits bullet_gad.
			if (bullet_1_now_nub < bullet_1_nub) {
				bullet_1_now_nub++;
				t3.timerMgr.timer_start(bullet_timer, bullet_1_time_gad);
			} else {
				bullet_1_now_nub = 0;
				bullet_index = Util.getRandom(0, 2);
				t3.timerMgr.timer_start(bullet_timer, bullet_gad);
			}
			break;
		case 1:
			NpcBulletManager.object.craetBullet(bullet_fa.d_x, bullet_fa.d_y, NpcBulletManager.Bullet_boos_1, 15);
			NpcBulletManager.object.craetBullet(bullet_fa.d_x, bullet_fa.d_y, NpcBulletManager.Bullet_boos_1, 0);
			NpcBulletManager.object.craetBullet(bullet_fa.d_x, bullet_fa.d_y, NpcBulletManager.Bullet_boos_1, -15);
			// The counter runs 0 to 3, giving four three-way volleys, each at 15, 0 and -15
			// degrees and 500 apart, before the pattern switches.
			if (bullet_2_now_nub < bullet_2_nub) {
				bullet_2_now_nub++;
				t3.timerMgr.timer_start(bullet_timer, bullet_2_time_gad);
			} else {
				bullet_2_now_nub = 0;
				bullet_index = Util.getRandom(0, 2);
				t3.timerMgr.timer_start(bullet_timer, bullet_gad);
			}
			break;
		case 2:
			// The angle is n*5 - 15 for n = 0..8, sweeping -15, -10, ... 25 degrees, so the sweep
			// has nine shots 200 apart.
			NpcBulletManager.object.craetBullet(bullet_fa.d_x, bullet_fa.d_y, NpcBulletManager.Bullet_boos_1, bullet_3_now_nub * 5 - 15);
			if (bullet_3_now_nub < bullet_3_nub) {
				bullet_3_now_nub++;
				t3.timerMgr.timer_start(bullet_timer, bullet_3_time_gad);
			} else {
				bullet_index = Util.getRandom(0, 2);
				bullet_3_now_nub = 0;
				t3.timerMgr.timer_start(bullet_timer, bullet_gad);
			}
			break;
		}

	}

	@Override
	public void AI() {
		// The player's angle only gates a reset to 22, which is also the starting value, so the
		// barrel keeps 22 degrees.
		if (getAngleForWj() >= minAngle && getAngleForWj() <= maxAngle) {
			nowAngle = 22;
		}
		// Dividing the offset by distance / moveSpeend gives a step of moveSpeend toward the
		// target. For example, 60 px away gives time 50 and a step of 1.2; under 1.2 away the step
		// lands on it. The zero check avoids dividing by zero once the boss is on the target.
		float time_x = Math.abs(location_target.d_x - startx) / moveSpeend;
		if (time_x != 0)
			startx += (location_target.d_x - startx) / Math.max(time_x, 1);

		float time_y = Math.abs(location_target.d_y - starty) / moveSpeend;
		if (time_y != 0)
			starty += (location_target.d_y - starty) / Math.max(time_y, 1);

		// Subtracting cos and sin points the barrel left and upward for positive angles, with a
		// length of 1.6 times im[3]'s width. With a 50 px image at 22 degrees, x = startx + 105 -
		// 74.2 + 7 and y = starty + 36 - 30.0 - 4.
		gun.d_x = startx + gun_anchor.d_x - (float) (Math.cos(T3Math.DegToRad(nowAngle)) * (im[3].getWidth() * 1.6)) + 7;
		gun.d_y = starty + gun_anchor.d_y - (float) (Math.sin(T3Math.DegToRad(nowAngle)) * (im[3].getWidth() * 1.6)) - 4;

		// Each branch of creat restarts bullet_timer, so the next expiry fires the next shot or
		// starts the next pattern.
		if (t3.timerMgr.timer_isOvertime(bullet_timer)) {
			creat();
		}

	}

	/**
	 * Degree range for the getAngleForWj check in AI.
	 */
	private float maxAngle = 20;// 最大角度
	private float minAngle = -5;// 最小角度
	private float nowAngle = 22;// 当前角度
	private float gunLength = 0;
	private Vector2 hit_target = new Vector2();
	private Vector2 location_target = new Vector2();
	/**
	 * The largest step, in px, that AI moves the boss per call.
	 */
	private float moveSpeend = 1.2f;
	private int bullet_index = 0;
	/**
	 * The number of extra shots after the first in pattern 0, compared with bullet_1_now_nub.
	 */
	private final int bullet_1_nub = 0;
	private int bullet_1_now_nub = 0;
	private int bullet_1_time_gad = 500;
	private int bullet_2_now_nub = 0;
	private final int bullet_2_nub = 3;
	private int bullet_2_time_gad = 500;
	private int bullet_3_now_nub = 0;
	private final int bullet_3_nub = 8;
	private int bullet_3_time_gad = 200;
	/**
	 * The pause before a newly picked pattern fires; the constructor also uses it for the first
	 * shot.
	 */
	private int bullet_gad = 3000;

	/**
	 * The spawn point that creat fills from gun before each shot.
	 */
	private Vector2 bullet_fa = new Vector2();
	/** 调整炮台位置 **/

	public Vector2 gun_anchor, gun;
	private FrameAnimation frameAnimation;
	private FrameSequence frameSequence;
	private int bullet_timer;

}
