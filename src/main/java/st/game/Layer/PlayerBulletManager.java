/*
 * Fires, moves, draws and removes the player's bullets, all kept in one shared list. upDate is the
 * per-frame step: it moves each bullet, tests for npc hits, drops a dead bullet, runs the timed
 * volley and spawns ray shots while the ray window is open. The volley, the ray window and the ray
 * spacing each run on their own timer from t3.timerMgr. Lightning, ray and yuanyuewandao attacks
 * are started from outside through cread_lightning, cread_player_ray and cread_yuanyuewandao. The
 * counts of each special attack are static and persist through Main.configUtil.
 */
package st.game.Layer;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.log;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

import java.util.ArrayList;

import qx.game.util.Util;

import st.game.warDiary.Main;
import st.game.warDiary.SoundManger;

/**
 * Owns every player bullet. It spawns them from timers, moves them, tests them against
 * NpcManager.object.npcs and drops dead ones. The constructor publishes itself through the static
 * object field.
 */
public class PlayerBulletManager {
	/**
	 * Kind ids, matched against Bullet.ID in upDate_hit and against the id argument in cread.
	 */
	public static final int Bullet_Parallel = 0;
	public static final int Bullet_lightning = 1;
	public static final int Bullet_ray = 2;
	public static final int  Bullet_yuanyuewandao =3;
    public static final int  Bullet_daodan =4;
	/**
	 * Set by the constructor, so other classes reach the newest instance through it.
	 */
	public static PlayerBulletManager object;
	/**
	 * Shared by render, upDate and every spawn method, and drawn in index order, so later bullets
	 * draw on top.
	 */
	public ArrayList<Bullet> bullets = new ArrayList<Bullet>();

	/**
	 * Gap passed to the volley timer in bulletAI, so one volley fires each time this period runs
	 * out.
	 */
	private final int bulletSpeed = 200;
	public final int  bullet_ray_maxtime=5000;
	public final int  bullet_lightning_maxtime=5000;
	
	/**
	 * Spaces the ray shots while the ray window is open; cread_player_ray starts it and cread_ray
	 * restarts it.
	 */
	private int ray_gad_timer=t3.timerMgr.request_timer();
	
	private Image[] bullet_parallel; // 平行动物炮
	private Image[] bullet_lightning; //雷电术
	private Image[] bullet_ray_im; // 大招光束炮
	private Image[] bullet_yuanyuewandao_im;//圆月弯刀
    private Image[] Bullet_daodan_im;
	/**
	 * Timer for the regular volley, started in the constructor and restarted in bulletAI.
	 */
	private int bulletTime;
    /**
     * Timer for the ray window; upDate spawns ray shots only while it has not run out.
     */
    private int  bullet_ray;
	
	/**
	 * Remaining uses of each special attack, static so they outlive any one manager. The defaults
	 * are replaced when the constructor loads the stored counts.
	 */
	public static int Bullet_lightning_nub=2;
	public static int Bullet_ray_nub=1;
	public static int Bullet_yuanyuewandao_nub=3;
	
	/**
	 * Keys bullet_1, bullet_2 and bullet_3 hold the ray, lightning and yuanyuewandao counts, in
	 * that order; loadbullet_nub reads the same keys.
	 */
	public void savebullet_nub(){
		Main.configUtil.saveInt("bullet_1", Bullet_ray_nub);
		Main.configUtil.saveInt("bullet_2", Bullet_lightning_nub);
		Main.configUtil.saveInt("bullet_3", Bullet_yuanyuewandao_nub);
		
		log.v("存储大招数量" + Main.configUtil.loadInt("bullet_1"));
		log.v("存储大招数量" + Main.configUtil.loadInt("bullet_2"));
		log.v("存储大招数量" + Main.configUtil.loadInt("bullet_3"));

	}
	
	/**
	 * Overwrites all three static counts with the stored values, replacing the defaults.
	 */
	public void loadbullet_nub(){
		Bullet_ray_nub=Main.configUtil.loadInt("bullet_1");
		Bullet_lightning_nub=Main.configUtil.loadInt("bullet_2");
		Bullet_yuanyuewandao_nub=Main.configUtil.loadInt("bullet_3");
		
		
		
		log.v("读取大招数量" + Main.configUtil.loadInt("bullet_1"));
		log.v("读取大招数量" + Main.configUtil.loadInt("bullet_2"));
		log.v("读取大招数量" + Main.configUtil.loadInt("bullet_3"));

	}

	/**
	 * Loads the saved counts before publishing itself, then loads the sprites. The volley timer is
	 * started at once, so the first volley waits one full period; the ray timer is only requested.
	 */
	public PlayerBulletManager() {
		loadbullet_nub();
		object = this;
		this.bullet_parallel = new Image[] {
				t3.image("bullet1")};
		this.bullet_lightning = new Image[] {
				t3.image("lightning1"), 
				t3.image("lightning2"),
				t3.image("lightning3"),
				t3.image("lightning4"),
				t3.image("lightning5"),
				t3.image("lightning6") };
		this.bullet_ray_im = new Image[] {
				t3.image("dazhao_1")};
		this.bullet_yuanyuewandao_im = new Image[] {
				t3.image("yuanyuewandao1"), 
				t3.image("yuanyuewandao2"),
				t3.image("yuanyuewandao3"),
				t3.image("yuanyuewandao4")};
		this.Bullet_daodan_im = new Image[] {
				t3.image("daodan")};
		bulletTime = t3.timerMgr.request_timer();

		 t3.timerMgr.timer_start(bulletTime, bulletSpeed);
		 bullet_ray= t3.timerMgr.request_timer();
	}

	/**
	 * Empties the list; the timers keep running.
	 */
	public void init(){
		bullets.removeAll(bullets);
	}
	
	public void render(Graphics g) {
		for (int i = 0; i < bullets.size(); i++) {
			bullets.get(i).render(g);
		}
	}

	/**
	 * Each bullet is checked against each npc in turn, so a piercing bullet can hit several npcs
	 * in one update.
	 */
	private void upDate_hit() {
		
		
		for (int j = 0; j < bullets.size(); j++) {
			Bullet bullet =bullets.get(j);
			npcs: for (int i = 0; i < NpcManager.object.npcs.size(); i++) {
				Npc npc = NpcManager.object.npcs.get(i);
               // Only bullets whose right edge is still inside the buffer width can hit.
               if(bullet.startX+bullet.showWight<Main.d_bufWidth){
					if (Math.abs(bullet.center_x - npc.center_x) < (bullet.showWight + npc.wight)/2.0F
							&& Math.abs(bullet.center_y - npc.center_y) < (bullet.showHight + npc.hight)/2.0F) {
						// Yuanyuewandao pierces: it stays in the list and damages every
						// overlapping npc on each update. Daodan deals 30 to the first npc it
						// meets and is removed. All other kinds deal 20, are removed and end hit
						// checking for this frame.
						switch (bullet.ID) {
						case PlayerBulletManager.Bullet_yuanyuewandao:
							npc.cutHp(bullet.hurt);
							SoundManger.playerSfx("npc_hit");
							break;
						case PlayerBulletManager.Bullet_daodan:
							TxManger.object.creat(bullet.startX+bullet.showWight, bullet.center_y, TxManger.Tx_animation);
							npc.cutHp(30);
							bullets.remove(j--);
							SoundManger.playerSfx("npc_hit");
							break npcs;
						default:
							TxManger.object.creat(bullet.startX+bullet.showWight, bullet.center_y, TxManger.Tx_animation);
							npc.cutHp(20);
							bullets.remove(j);
							SoundManger.playerSfx("npc_hit");
							return;
						}
					}
				}
			}
		}
	
	
	}

	

	/**
	 * Hits are tested after moving, so a bullet collides at its new position.
	 */
	public void upDate() {
		for (int i = 0; i < bullets.size(); i++) {
			bullets.get(i).upDate();
		}
		upDate_hit();
		for (int i = 0; i < bullets.size(); i++) {
			if (bullets.get(i).die) {
				bullets.remove(i);
				return;
			}
		}
		
		bulletAI();
		// While the window set by cread_player_ray is open, one ray shot is tried on each update;
		// cread_ray lets it through only when its gap timer has run out.
		if(!t3.timerMgr.timer_isOvertime(bullet_ray)){
			cread_ray(30, bullet_ray);
		}
	}

	/**
	 * Each volley is two parallel bullets from the two barrels around the wj point, hurt 10, plus
	 * one daodan from barrel 1 around the player centre, hurt 30.
	 */
	public void bulletAI() {

		if (t3.timerMgr.timer_isOvertime(bulletTime)) {
			cread(Player.object.getWjx(), Player.object.getWjy(), 10,
					PlayerBulletManager.Bullet_Parallel);
			 cread(Player.object.center.d_x, Player.object.center.d_y,
			 30,PlayerBulletManager.Bullet_daodan);
			
			SoundManger.playerSfx("wj_bullet");
			t3.timerMgr.timer_start(bulletTime, bulletSpeed);
			
			
		}
	}
	
	/**
	 * With no npc alive no shot is made. The target is a random npc, which also plays effect 1.
	 * After each shot ray_gad_timer is restarted with 5.
	 */
	private void cread_ray(int hurt, int id) {
		if(t3.timerMgr.timer_isOvertime(ray_gad_timer) && NpcManager.object.npcs.size() > 0){
			// The index runs from 0 to size minus 1, so any live npc can be chosen.
			Npc target= NpcManager.object.npcs.get(Util.getRandom(0, NpcManager.object.npcs.size()-1));
			// The start point is the player centre shifted by world_y.
			Bullet bullet = new Bullet_ray( bullet_ray_im,Player.object.getPlayerCenterX(),
					Player.object.getPlayerCenterY()
							+ MianBackGoundLayer.world_y, hurt,
					PlayerBulletManager.Bullet_ray,target);
	       	bullets.add(bullet); 
	       	target.play_effect(1);
	       	t3.timerMgr.timer_start(ray_gad_timer, 5);
		}

	}

	/**
	 * Each barrel offset is added to the given start point. Ids other than Bullet_Parallel and
	 * Bullet_daodan spawn nothing.
	 */
	private void cread(float startx, float starty, int hurt, int id) {
		
		switch (id) {
		case PlayerBulletManager.Bullet_Parallel:
	     	Bullet bullet = new Bullet_Parallel( bullet_parallel, startx
		                +Player.object.player_barrel_1.d_x,
		                Player.object.player_barrel_1.d_y + starty, hurt, id);
		        Bullet bullet1 = new Bullet_Parallel( bullet_parallel,
		        Player.object.player_barrel_2.d_x + startx,
		                Player.object.player_barrel_2.d_y	 + starty, hurt, id);
		        bullets.add(bullet1);
				bullets.add(bullet);
			break;
		case PlayerBulletManager.Bullet_daodan:
			Bullet bullet2 = new Bullet_daodan( Bullet_daodan_im, Player.object.player_barrel_1.d_x + startx,
	                Player.object.player_barrel_1.d_y + starty, hurt, id);
			bullets.add(bullet2);
			break;
		default:
			break;
		}

	}

	/**
	 * One lightning bullet per live npc, each aimed at that npc, which also plays effect 0. With
	 * no npcs, nothing is spawned.
	 */
	public void cread_lightning(float startx, float starty, int hurt, int id) {
		for(int i=0;i<NpcManager.object.npcs.size();i++){
			Bullet bullet = new Bullet_lightning( bullet_lightning,
					startx, starty, hurt, id,NpcManager.object.npcs.get(i));
			NpcManager.object.npcs.get(i).play_effect(0);
			bullets.add(bullet);
		}
	
	}

	/**
	 * Spawns nothing itself. It opens a window of bullet_ray_maxtime, and the first shot waits 500
	 * on ray_gad_timer. upDate then creates the shots.
	 */
	public void cread_player_ray(int hurt, int id) {
        t3.timerMgr.timer_start(bullet_ray, bullet_ray_maxtime);
        t3.timerMgr.timer_start(ray_gad_timer, 500);
	}
	
	 /**
	  * Spawns eight piercing blades at x -10, stacked upward one frame height apart from the lower
	  * limit.
	  */
	 public void cread_yuanyuewandao(int hurt, int id){
		 // The lowest blade's top sits one frame height above the down line. Example: with a line
		 // of 380 and 40-pixel frames, the blades start at 340, 300, 260 and up to 60.
		 float line=MianBackGoundLayer.object.getDownLineAstrict()-bullet_yuanyuewandao_im[0].getHeight();
		 
		 Bullet bullet = new Bullet_YuanyueWandao( bullet_yuanyuewandao_im,
		   		    -10,line, hurt, PlayerBulletManager.Bullet_yuanyuewandao);
		 Bullet bullet1 = new Bullet_YuanyueWandao( bullet_yuanyuewandao_im,
		   		    -10,line-bullet_yuanyuewandao_im[0].getHeight(), hurt, PlayerBulletManager.Bullet_yuanyuewandao);
		 Bullet bullet2 = new Bullet_YuanyueWandao( bullet_yuanyuewandao_im,
		   		    -10,line-bullet_yuanyuewandao_im[0].getHeight()*2, hurt, PlayerBulletManager.Bullet_yuanyuewandao);
		 Bullet bullet3 = new Bullet_YuanyueWandao( bullet_yuanyuewandao_im,
		   		    -10,line-bullet_yuanyuewandao_im[0].getHeight()*3, hurt, PlayerBulletManager.Bullet_yuanyuewandao);
		 Bullet bullet4 = new Bullet_YuanyueWandao( bullet_yuanyuewandao_im,
		   		    -10,line-bullet_yuanyuewandao_im[0].getHeight()*4, hurt, PlayerBulletManager.Bullet_yuanyuewandao);
		 Bullet bullet5 = new Bullet_YuanyueWandao( bullet_yuanyuewandao_im,
		   		    -10,line-bullet_yuanyuewandao_im[0].getHeight()*5, hurt, PlayerBulletManager.Bullet_yuanyuewandao);
		 Bullet bullet6 = new Bullet_YuanyueWandao( bullet_yuanyuewandao_im,
		   		    -10,line-bullet_yuanyuewandao_im[0].getHeight()*6, hurt, PlayerBulletManager.Bullet_yuanyuewandao);
		 Bullet bullet7 = new Bullet_YuanyueWandao( bullet_yuanyuewandao_im,
		   		    -10,line-bullet_yuanyuewandao_im[0].getHeight()*7, hurt, PlayerBulletManager.Bullet_yuanyuewandao);
		
		   bullets.add(bullet);
		   bullets.add(bullet1);
		   bullets.add(bullet2);
		   bullets.add(bullet3);
		   bullets.add(bullet4);
		   bullets.add(bullet5);
		   bullets.add(bullet6);
		   bullets.add(bullet7);
		
	 }


}
