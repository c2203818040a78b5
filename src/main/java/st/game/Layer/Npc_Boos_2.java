/*
 * Runs the second boss, which moves, animates and fires the same three patterns as the first boss,
 * and differs in what ends the fight. In scene 4 it dies and calls showWin1 only once every entry
 * in NpcManager's list has its die flag set. In other scenes hp below zero kills it and calls
 * showWin. upDate sets the target from the player's center, and AI steps toward it and calls creat
 * when bullet_timer expires. render stores the center that creat and the death effect read.
 */
package st.game.Layer;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.Vector2;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

import qx.game.util.Util;

import st.game.Scene.GameScene;
import st.game.warDiary.Main;

class Npc_Boos_2 extends Npc {
	
	
	private Vector2 hit_target = new Vector2();
	private Vector2 location_target = new Vector2();
	/**
	 * Per-axis step length used by AI on each call.
	 */
	private float moveSpeend = 1.2f;
	
	private int bullet_index = 0;

	
	private final int bullet_1_nub = 10;
	private int bullet_1_now_nub = 0;
	private int bullet_1_time_gad = 500;
	
	
	private int bullet_2_now_nub = 0;
	/**
	 * Volleys fire at counts 0 through 3, four in all.
	 */
	private final int bullet_2_nub =3 ;
	private int bullet_2_time_gad = 500;
	
	private int bullet_3_now_nub=0;
	/**
	 * Fan shots run at counts 0 through 8, nine in all.
	 */
	private final int bullet_3_nub=8;
	private int bullet_3_time_gad=200;
	
	/**
	 * Pause before the first attack and after each finished pattern.
	 */
	private int bullet_gad=3000;
	private Vector2 bullet_fa=new Vector2();
	
	private Image[] npc;
	private int bullet_timer;
	
	
	public Npc_Boos_2(float startx, float starty, int ID, Image[] im) {
		super(startx, starty, ID, im);
		 
		   
		npcAnimation = new FrameAnimation() {};
		FrameSequence fs= t3.frameMgr.createFrameSequence("npc_boos_2", im[0].getWidth(), im[0].getHeight());
		npc =new Image[] { im[0], im[1] };
		// One 150 entry holding both images, played on loop.
		fs.addFrame(150, npc); 
		npcAnimation.playFrameSequence(fs);
		npcAnimation.setMode(FrameAnimation.MODE_LOOP);
		
		
		bullet_timer=t3.timerMgr.request_timer();
		t3.timerMgr.timer_start(bullet_timer, bullet_gad);

		// Same setup as the first boss but passes 5000 in place of 3000.
		init_HpStrand(hpStrand, hpStrand[0].getWidth()/3f, hpStrand[0].getHeight(), 5000f, true);

	}
	/** 绘制血条 */

	@Override
	public void render(Graphics g) {
		npcAnimation.paintf(g, startx, MianBackGoundLayer.world_y+starty, 0, 0, 1, 1, 0,-1);
		// Drawn after the sprite so the bar stays on top, using the center stored by the previous
		// render.
		render_HpStrand(g, center_x, starty+MianBackGoundLayer.world_y-20);
		hight=npcAnimation.getShowImageHight();
		center_x=startx+im[0].getWidth()/2f;
		center_y=starty+im[0].getHeight()/2f;
	}

	@Override
	public void render_die(Graphics g) {
		

	}

	@Override
	public void upDate() {
		npcAnimation.upDate();
		
		
		hit_target.d_x=Player.object.getPlayerCenterX();
		hit_target.d_y=Player.object.getPlayerCenterY();
		

		
		// The target x keeps the boss wight away from the buffer's right edge.
		location_target.d_x=Main.d_bufWidth-wight;
		location_target.d_y=hit_target.d_y-npcAnimation.getShowImageHight()/2f;
		
		// Scene 4 ends the fight on the state of all NPCs instead of this boss's hp.
		switch (MianBackGoundLayer.object.SceneIndex) {
		
		case 4:
			
			// Any NPC whose die flag is false leaves upDate early, so nothing below runs on this
			// frame; with an empty list the loop does nothing and the win runs at once.
			for (int i = 0; i < NpcManager.object.npcs.size(); i++) {
				
				
				if (!NpcManager.object.npcs.get(i).die) {
					
					return;
				}
				
			}
			
			// This branch checks only the die flags, not hp or dieShowTime.
			TxManger.object.creat(center_x, center_y, TxManger.Tx_landNpcDie);
			showDie();
			NpcManager.object.killed_nub++;
			GameScene.object.showWin1();
			
			
			break;

		default:
			
				// Outside scene 4 the fight ends when hp drops below zero, once, while dieShowTime
				// is false.
				if (getHp()<0&&!dieShowTime) {
					//死亡
					TxManger.object.creat(center_x, center_y, TxManger.Tx_landNpcDie);
					showDie();
					NpcManager.object.killed_nub++;
					GameScene.object.showWin();
				}
			
			break;
		}
		
	}
	
	public void creat()
	{   
		
		// The muzzle is 56 left of and 25 below the center stored by render.
		bullet_fa.d_x=center_x-56;
		bullet_fa.d_y=center_y+25;
		switch (bullet_index) {
		case 0:
			NpcBulletManager.object.craetBullet(bullet_fa.d_x, bullet_fa.d_y,NpcBulletManager.Bullet_boos_1, 0);
			// At count 10 the shot just fired was the last one: the count resets, a new pattern is
			// picked and bullet_gad starts.
			if (bullet_1_now_nub<bullet_1_nub) {
				bullet_1_now_nub++;
				t3.timerMgr.timer_start(bullet_timer, bullet_1_time_gad);
			}else {
				bullet_1_now_nub=0;
				bullet_index=Util.getRandom(0, 2);
				t3.timerMgr.timer_start(bullet_timer, bullet_gad);
				
			}
			break;
			
		case 1:
			 // Three bullets spread at 15, 0 and -15 per volley.
			 NpcBulletManager.object.craetBullet(bullet_fa.d_x, bullet_fa.d_y,NpcBulletManager.Bullet_boos_1, 15);
			 NpcBulletManager.object.craetBullet(bullet_fa.d_x, bullet_fa.d_y,NpcBulletManager.Bullet_boos_1, 0);
			 NpcBulletManager.object.craetBullet(bullet_fa.d_x, bullet_fa.d_y,NpcBulletManager.Bullet_boos_1, -15);
	         if (bullet_2_now_nub<bullet_2_nub) {
				 
	        	 bullet_2_now_nub++;
	        	 t3.timerMgr.timer_start(bullet_timer, bullet_2_time_gad);
	        	 
			}else {
				
				 bullet_2_now_nub=0;
				 bullet_index=Util.getRandom(0, 2);
				 t3.timerMgr.timer_start(bullet_timer, bullet_gad);
			}
			break;
			
		case 2:
			// The angle rises by 5 per shot: count 0 gives -15, 4 gives 5, 8 gives 25.
			NpcBulletManager.object.craetBullet(bullet_fa.d_x, bullet_fa.d_y,NpcBulletManager.Bullet_boos_1, bullet_3_now_nub*5-15);
			if (bullet_3_now_nub<bullet_3_nub) {
				
				
				bullet_3_now_nub++;
				t3.timerMgr.timer_start(bullet_timer, bullet_3_time_gad);
			}else {
				// The next pattern is chosen at random, so the same one can run twice in a row.
				bullet_index=Util.getRandom(0, 2);
				bullet_3_now_nub=0;
				t3.timerMgr.timer_start(bullet_timer, bullet_gad);
			}
			
			break;

		default:
			break;
		}
	}

	@Override
	public void AI() {
		
		
		// Each call moves a fixed moveSpeend (1.2) per axis toward the target, e.g. 12 px in ten
		// calls; under 1.2 away the step lands on it. The zero check avoids division by zero on
		// arrival.
		float time_x = Math.abs(location_target.d_x -startx) / moveSpeend;
		if (time_x != 0) {
			startx = startx + (location_target.d_x - startx) / Math.max(time_x, 1);
		}
		
		 float time_y = Math.abs(location_target.d_y - starty) / moveSpeend;
			if (time_y != 0) {
				starty = starty+ (location_target.d_y -starty) / Math.max(time_y, 1);
			}
			
			
			
			
	       // creat restarts the timer itself, with either the pattern gap or bullet_gad.
	       if (t3.timerMgr.timer_isOvertime(bullet_timer))
	       {
	    	   creat();
	       }
			
			
			
			
	}


}
