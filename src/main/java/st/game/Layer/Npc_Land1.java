/*
 * Runs a ground turret that scrolls left with the world, turns its barrel toward the player within
 * a limited arc and fires a three-stone fan every 3000. AI aims the barrel and recomputes the
 * muzzle in world coordinates; upDate fires from that muzzle, moves the turret and handles death.
 * render draws the body, the barrel and the hp bar, and render_die draws im[2] in the body's
 * place.
 */
package st.game.Layer;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.Vector2;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

import st.game.warDiary.SoundManger;

class Npc_Land1 extends Npc {

	public Npc_Land1(Image[] im, float startx, float starty, int ID) {
		super(startx, starty, ID, im);
		// Lifts the turret by its body height so its bottom edge sits on the given y.
		this.starty -= im[0].getHeight();
		gunLength = im[0].getWidth();
		gun_anchor = new Vector2(53, 51);
		gun = new Vector2(gun_anchor.d_x - (float) Math.cos(T3Math.DegToRad(nowAngle)) * gunLength, gun_anchor.d_y
				+ (float) Math.sin(T3Math.DegToRad(nowAngle)) * gunLength);
		bulletTime = t3.timerMgr.request_timer();
		t3.timerMgr.timer_start(bulletTime, 3000);
		// Starts the hp bar at 200.
		init_HpStrand(hpStrand, hpStrand[0].getWidth() / 3.0F, hpStrand[0].getHeight(), 200, true);

	}

	@Override
	public void render(Graphics g) {
		center_x = this.startx + im[0].getWidth() / 2.0F;
		center_y = this.starty + im[0].getHeight() / 2.0F;
		paint_effect_1(g);
		g.drawImagef(im[0], startx, starty + MianBackGoundLayer.world_y, 0, 0, 1, 1, 0, -1);
		// The barrel is drawn after the body, rotated by nowAngle around its anchor; AI uses 1.6
		// times im[1]'s width as the muzzle length.
		g.drawImagef(im[1], startx + gun_anchor.d_x, starty + gun_anchor.d_y + MianBackGoundLayer.world_y, 1.6f, 0.8f, 1, 1, nowAngle, -1);// 炮筒
		render_HpStrand(g, center_x, starty + MianBackGoundLayer.world_y - 20);
		paint_effect_2(g);
	}

	@Override
	public void render_die(Graphics g) {
		g.drawImagef(im[2], startx, starty + MianBackGoundLayer.world_y + im[0].getHeight() - im[2].getHeight(), 0, 0, 1, 1, 0, -1);
	}

	@Override
	public void upDate() {
		if (t3.timerMgr.timer_isOvertime(bulletTime)) {
			// Fires a fan at nowAngle and nowAngle plus or minus 15 degrees, e.g. -5, -20 and 10
			// at the starting angle.
			NpcBulletManager.object.craetBullet(gun.d_x, gun.d_y, NpcBulletManager.Bullet_stone, nowAngle);
			NpcBulletManager.object.craetBullet(gun.d_x, gun.d_y, NpcBulletManager.Bullet_stone, nowAngle - 15);
			NpcBulletManager.object.craetBullet(gun.d_x, gun.d_y, NpcBulletManager.Bullet_stone, nowAngle + 15);
			t3.timerMgr.timer_start(bulletTime, 3000);
		}
		// Scales the world scroll speed by frame time so the turret keeps pace with the ground.
		startx -= MianBackGoundLayer.worldMoveSpeend * MainGame.lastTime();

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
		// Follows the player only inside the arc from -5 to 20 degrees; outside it the barrel
		// keeps its last angle.
		if (getAngleForWj() >= minAngle && getAngleForWj() <= maxAngle) {
			nowAngle = getAngleForWj();
		}
		gun.d_x = startx + gun_anchor.d_x - (float) (Math.cos(T3Math.DegToRad(nowAngle)) * (im[1].getWidth() * 1.6)) + 7;
		gun.d_y = starty + gun_anchor.d_y - (float) (Math.sin(T3Math.DegToRad(nowAngle)) * (im[1].getWidth() * 1.6)) - 4;

	}

	private float maxAngle = 20;// 最大角度
	private float minAngle = -5;// 最小角度
	/**
	 * Starts at minAngle, the bottom of the aiming arc.
	 */
	private float nowAngle = -5;// 当前角度
	private float gunLength = 0;

	/** 调整炮台位置 **/

	public Vector2 gun_anchor, gun;

}
