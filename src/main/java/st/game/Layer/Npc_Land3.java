/*
 * Runs an animated ground vehicle that scrolls left with the world, aims a barrel at the player
 * within 0 to 20 degrees and fires a three-stone fan every 3000. im[0] to im[3] loop as the body,
 * im[4] is the barrel and im[6] is drawn on death. upDate moves, animates, fires and handles
 * death, while AI updates the barrel angle and the muzzle point that upDate fires from.
 */
package st.game.Layer;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.Vector2;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

import st.game.warDiary.SoundManger;

class Npc_Land3 extends Npc {

	public Npc_Land3(Image[] im, float startx, float starty, int ID) {
		super(startx, starty, ID, im);
		// Lifts the body by its height so its bottom edge rests on the given y.
		this.starty -= im[0].getHeight();

		// makeimg
		Image[] npc = {im[0], im[1], im[2], im[3]};

		npcAnimation = new FrameAnimation() {

		};

		FrameSequence npcFrameSequence = t3.frameMgr.createFrameSequence("npc2", im[0].getWidth(), im[0].getHeight());

		// Each body frame lasts 300, so one loop of the four frames takes 1200.
		npcFrameSequence.addFrame(300, npc);
		npcAnimation.playFrameSequence(npcFrameSequence);

		npcAnimation.setMode(FrameAnimation.MODE_LOOP);

		gunLength = im[4].getWidth();
		gun_anchor = new Vector2(72, 46);
		gun = new Vector2(gun_anchor.d_x - (float) Math.cos(T3Math.DegToRad(nowAngle)) * gunLength, gun_anchor.d_y
				+ (float) Math.sin(T3Math.DegToRad(nowAngle)) * gunLength);

		bulletTime = t3.timerMgr.request_timer();
		t3.timerMgr.timer_start(bulletTime, 3000);
		// Starts the hp bar at 300.
		init_HpStrand(hpStrand, hpStrand[0].getWidth() / 3.0F, hpStrand[0].getHeight(), 300, true);
	}

	@Override
	public void render(Graphics g) {
		center_x = this.startx + im[0].getWidth() / 2.0F;
		center_y = this.starty + im[0].getHeight() / 2.0F;
		paint_effect_1(g);
		npcAnimation.paint(g, startx, starty + MianBackGoundLayer.world_y, 0, 0, 1, 1, 0, -1);

		// The barrel is drawn after the body, so it shows on top; the hp bar above sits 50 px over
		// the body's top edge.
		g.drawImagef(im[4], startx + gun_anchor.d_x, starty + gun_anchor.d_y + MianBackGoundLayer.world_y, 1.2f, 1.2f, 1, 1,
				nowAngle, -1);// 炮筒
		render_HpStrand(g, center_x, starty + MianBackGoundLayer.world_y - 50);
		paint_effect_2(g);
	}

	@Override
	public void render_die(Graphics g) {
		// Bottom-aligns the wreck with the body: y = starty + im[0] height - im[6] height.
		g.drawImagef(im[6], startx, starty + MianBackGoundLayer.world_y + im[0].getHeight() - im[6].getHeight(), 0, 0, 1, 1, 0, -1);
	}

	@Override
	public void upDate() {
		// Scrolls with the ground at world speed times frame time.
		startx -= MianBackGoundLayer.worldMoveSpeend * MainGame.lastTime();
		npcAnimation.upDate();

		if (t3.timerMgr.timer_isOvertime(bulletTime)) {
			// Fires stones at nowAngle and 15 degrees to either side, e.g. 20, 5 and 35 at the top
			// of the arc.
			NpcBulletManager.object.craetBullet(gun.d_x, gun.d_y, NpcBulletManager.Bullet_stone, nowAngle);
			NpcBulletManager.object.craetBullet(gun.d_x, gun.d_y, NpcBulletManager.Bullet_stone, nowAngle - 15);
			NpcBulletManager.object.craetBullet(gun.d_x, gun.d_y, NpcBulletManager.Bullet_stone, nowAngle + 15);
			t3.timerMgr.timer_start(bulletTime, 3000);
		}

		// Death runs only while dieShowTime is false: an effect, a gold drop, showDie, a kill
		// count and the "boom0" sound.
		if (getHp() < 0 && !dieShowTime) {
			TxManger.object.creat(center_x, center_y, TxManger.Tx_landNpcDie);
			Prop_Manager.object.cread(center_x, center_y, Prop_Manager.Prop_gold);
			showDie();
			NpcManager.object.killed_nub += 1;
			SoundManger.playerSfx("boom0");
		}
		moveDie();
	}

	@Override
	public void AI() {
		// Aims at the player only while the player's angle lies from 0 to 20 degrees; otherwise
		// the barrel keeps its last angle.
		if (getAngleForWj() >= minAngle && getAngleForWj() <= maxAngle) {
			nowAngle = getAngleForWj();
		}
		// The muzzle is half of im[4]'s width out from the anchor, raised 16 px. At 0 degrees it
		// lies straight left, at x = startx + 72 - width/2 and y = starty + 46 - 16.
		gun.d_x = startx + gun_anchor.d_x - (float) (Math.cos(T3Math.DegToRad(nowAngle)) * (im[4].getWidth() * 0.5F));
		gun.d_y = starty + gun_anchor.d_y - (float) (Math.sin(T3Math.DegToRad(nowAngle)) * (im[4].getWidth() * 0.5F)) - 16;

	}

	private float maxAngle = 20;// 最大角度
	/**
	 * Together with maxAngle, this bounds the arc the barrel can track.
	 */
	private float minAngle = 0;// 最小角度
	private float nowAngle = 0;// 当前角度
	private float gunLength = 0;

	/** 调整炮台位置 **/

	public Vector2 gun_anchor, gun;
}
