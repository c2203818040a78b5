/*
 * Creates and owns every active enemy bullet: the constructor registers the instance in the static
 * object, loads the bullet images and builds the six-frame boss-3 sequence, and craetBullet turns
 * an id into the matching bullet type in npcBullets. Each upDate first advances and purges
 * bullets, then tests the rest against the player's collide box, and finally advances the hit
 * effects; render draws bullets before effects.
 */
package st.game.Layer;

import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.Vector2;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

import java.util.ArrayList;

public class NpcBulletManager {
	public ArrayList<NpcBullet> npcBullets = new ArrayList<NpcBullet>();
	public static NpcBulletManager object;

	public NpcBulletManager() {
		NpcBulletManager.object = this;

		this.magic_effect_im=new Image[]{
				t3.image("qaws"),
		};
		this.bullet_stone_im = new Image[] { t3.image("land_1_bullet")};
		this.bullet_boss_im = new Image[] {
				t3.image("boss_bullet_1"), t3.image("boss_bullet_2"),
				t3.image("boss_bullet_3") };
		this.bullet_boss_3_im = new Image[] {
				t3.image("boss3_bullet_1"), t3.image("boss3_bullet_2"),
				t3.image("boss3_bullet_3"), t3.image("boss3_bullet_4"),
				t3.image("boss3_bullet_5"), t3.image("boss3_bullet_6") };
		this.bullet_air_im=t3.image("bullet_air");
		// Sized by frame 4 and built only after its images are loaded; every frame lasts 300 in
		// the frame manager's time.
		this.bullet_boss_3_sFrameSequence = t3.frameMgr.createFrameSequence(
				"boss_3_bullet", this.bullet_boss_3_im[4].getWidth(),
				this.bullet_boss_3_im[4].getHeight());
		this.bullet_boss_3_sFrameSequence.addFramef(this.bullet_boss_3_im[0],
				new Vector2(0, 0), new Vector2(0.5f, 0.5f), new Vector2(1, 1),
				1, 0, 300);
		this.bullet_boss_3_sFrameSequence.addFramef(this.bullet_boss_3_im[1],
				new Vector2(0, 0), new Vector2(0.5f, 0.5f), new Vector2(1, 1),
				1, 0, 300);
		this.bullet_boss_3_sFrameSequence.addFramef(this.bullet_boss_3_im[2],
				new Vector2(0, 0), new Vector2(0.5f, 0.5f), new Vector2(1, 1),
				1, 0, 300);
		this.bullet_boss_3_sFrameSequence.addFramef(this.bullet_boss_3_im[3],
				new Vector2(0, 0), new Vector2(0.5f, 0.5f), new Vector2(1, 1),
				1, 0, 300);
		this.bullet_boss_3_sFrameSequence.addFramef(this.bullet_boss_3_im[4],
				new Vector2(0, 0), new Vector2(0.5f, 0.5f), new Vector2(1, 1),
				1, 0, 300);
		this.bullet_boss_3_sFrameSequence.addFramef(this.bullet_boss_3_im[5],
				new Vector2(0, 0), new Vector2(0.5f, 0.5f), new Vector2(1, 1),
				1, 0, 300);
		// Created last; render and upDate use it, so they need this constructor to have run.
		effectManger=new EffectManger();
	}

	public void init() {
		// Removing the list's own elements empties it.
		this.npcBullets.removeAll(this.npcBullets);
	}

	public void render(Graphics g) {
		for (int i = 0; i < this.npcBullets.size(); i++) {
			this.npcBullets.get(i).render(g);
		}
		effectManger.render(g);
	}

	EffectManger effectManger;
	
	public void upDate() {
		
		for (int i = 0; i < this.npcBullets.size(); i++) {
			this.npcBullets.get(i).upDate();
			if (this.npcBullets.get(i).death) {
				// Stepping i back after remove keeps the bullet that shifted into slot i from
				// being skipped.
				this.npcBullets.remove(i);
				i--;
			}

			
			
		}
		for(int i = 0; i < this.npcBullets.size(); i++) {
			

			NpcBullet bullet=this.npcBullets.get(i);
			// Overlap test on centres; example: w 20 and d_width 40 give a horizontal limit of (20
			// + 40/2)/2 = 20.
			if(Math.abs(bullet.x-Player.object.collide.d_center_x)<
					(bullet.w+Player.object.collide.d_width/2f)/2f&&
					Math.abs(bullet.y-Player.object.collide.d_center_y)<
							(bullet.h+Player.object.collide.d_hight)/2f){
			// At most one bullet hits per upDate: the hit cuts the player's hp by bullet.hit,
			// spawns an effect at the bullet and removes it, and the return also skips
			// effectManger.upDate for that frame.
			MianUiLayer.object.showWJ.cutHp(bullet.hit);
			effectManger.creat(bullet.x, bullet.y);
			this.npcBullets.remove(bullet);
			
			
			return;}
					}
		effectManger.upDate();
	}

	/**
	 * 创建子弹
	 * 
	 * @param x
	 *            x
	 * @param y
	 *            y
	 * @param id
	 *            子弹ID
	 * @param angle
	 *            angle
	 */
	// 本类常量：
	public static final int Bullet_stone = 0; // 石头子弹

	public static final int Bullet_boos_1 = 1; // boos子弹

	public static final int Bullet_boos_3_3 = 2; // boos第3个形态的子弹

	public static final int Bullet_air_1 = 3; // 飞机子弹 

	protected Image magic_effect_im[];// 巫女魔法效果图片
	protected Image bullet_stone_im[]; // 陆地boss子弹
	protected Image bullet_boss_im[]; // boss第1、2个形态的子弹
	protected Image bullet_boss_3_im[]; // boss第3个形态的子弹
	protected Image bullet_air_im; // 飞机子弹
	
	protected FrameSequence bullet_boss_3_sFrameSequence; // 贼3的子弹
	/**
	 * Ids outside the four constants add no bullet; the boss-1 bullet always uses the first boss
	 * image.
	 */
	public void craetBullet(float x, float y, int id, float angle) {
		NpcBullet  npcBullet;
		switch (id) {
		case Bullet_stone:
			npcBullet = new Bullet_stone(this.bullet_stone_im, x, y, 0.1f,
					angle, true, 5);
			this.npcBullets.add(npcBullet);
			break;
		case Bullet_boos_1:
			npcBullet = new Bullet_Boos(this.bullet_boss_im[0],new Vector2(x, y), angle,10);
			this.npcBullets.add(npcBullet);

			break;
		case Bullet_boos_3_3:
			npcBullet = new Bullet_boos_3(
					this.bullet_boss_3_sFrameSequence, x, y, 5,this.bullet_boss_3_im[0]);
			this.npcBullets.add(npcBullet);
			break;
		case Bullet_air_1:
			npcBullet= new Bullet_air(this.bullet_air_im,x,y,angle);
			this.npcBullets.add(npcBullet);
			break;
		}

	}

}
