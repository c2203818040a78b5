/*
 * Abstract base for enemy craft: it keeps a world position (startx, starty), draws with
 * MianBackGoundLayer.world_y added, and leaves per-type update, AI and drawing to subclasses.
 * Death takes two routes: moveDie sets die once the craft has passed the left edge, while showDie
 * starts a timer during which show_die_update lets the craft fall before die is set. Two overlay
 * effects share one timer started by play_effect, and their paint methods drain hp through the
 * inherited cutHp while that timer runs. The looping propeller animation is switched on by
 * show_Propeller.
 */
package st.game.Layer;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.Vector2;
import com.t3.t3opengl.log;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

import qx.game.util.HpStrand;

abstract class Npc extends HpStrand {

	protected  FrameAnimation air_PropellerAnimation;
	protected  int bulletTime;
	// 贼子弹生成时间;
	protected  float center_x;
	protected  float center_y;
	protected  FrameAnimation npcAnimation;
	protected  Image[] npc_air_propeller;
	  protected float startx = 0;
	protected float starty = 0;
	protected  final int bulletSpeed = 3000;
	protected  boolean die = false;
	protected  boolean dieShowTime = false;
	protected  int dieShowTimer;
	protected  final int die_show_time = 1000;
	protected  boolean air_Propeller = false;

	protected int ID;
	protected Image[] im;
	public float hight; // 贼高度;
	public float wight; // 贼宽度;
	public Image[] hpStrand;

	public Npc(float startx, float starty,int ID,Image[] im) {
		this.im=im;
		this.ID=ID;
		this.startx = startx;
		this.starty = starty;
		// Size comes from the first frame, so im must hold at least one image.
		this.hight = im[0].getHeight();
		this.wight = im[0].getWidth();
		// NpcManager.object must already exist, or this line and the effect sequence copies below
		// fail.
		hpStrand = NpcManager.object.HpStrand;
		// Each instance requests its own timer from the shared timer manager; effect_timer below
		// is requested the same way at field initialization, before this constructor body runs.
		this.dieShowTimer = t3.timerMgr.request_timer();
		this.an_effect_1= new FrameAnimation() {
			
		};
		this.an_effect_2=new FrameAnimation() {
			
		};
		this.se_effect_1_1=NpcManager.object.se_effect_1_1;
		this.se_effect_1_2=NpcManager.object.se_effect_1_2;
		this.se_effect_2_1=NpcManager.object.se_effect_2_1;
		this.se_effect_2_2=NpcManager.object.se_effect_2_2;
		
		if(an_effect_1==null){
			log.v("xxxxxxxxxxx"+an_effect_1);
		}
		if(se_effect_1_1==null){
			log.v("xxxxxxxxxx"+se_effect_1_1);
		}
	}
	
	public  void show_Propeller()
	{
		air_Propeller =true;
		// A fresh animation is built on every call, so calling again restarts the looping
		// propeller sequence from its start.
		air_PropellerAnimation =new FrameAnimation (){
			
		};
		air_PropellerAnimation.playFrameSequence(NpcManager.object.npc_air_propellerFrameSequence);
		air_PropellerAnimation.setMode(FrameAnimation.MODE_LOOP);
	}
	
	public void render_Propeller(Graphics g){
		if(air_Propeller)
		{if(ID==NpcManager.Npc_air4){
			this.air_PropellerAnimation.paintf(g, this.startx-10,
					this.starty+MianBackGoundLayer.world_y+27+10, 0,0.5f, 1, 1, 0, -1);
		}else{this.air_PropellerAnimation.paintf(g, this.startx-10,
				this.starty+MianBackGoundLayer.world_y+27, 0,0.5f, 1, 1, 0, -1);}
		
		
	}
	
	}
	
	public void upDate_Propeller(){
		if(air_Propeller)
		this.air_PropellerAnimation.upDate();
	}
	
	public abstract void upDate();

	public abstract void render(Graphics g);
	public abstract void AI();
	

	public void moveDie() {
		// Example: with wight 80 the flag is set once startx drops below -100, which is the
		// craft's full width past the left edge plus 20.
		if (this.startx < -wight-20) {

			this.die = true;
		}
	}

	public void showDie() {

		// Starts the fall phase only; die itself is set later by show_die_update when this timer
		// runs out.
		t3.timerMgr.timer_start(dieShowTimer,die_show_time );
		dieShowTime = true;

	}

	public abstract void render_die(Graphics g);

	public void show_die_update() {
		if (dieShowTime) {
			// Each listed ID moves down by 0.4 times the last frame time, so a frame time of 16
			// adds 6.4 to starty; IDs not listed stay put but still expire with the timer.
			switch (this.ID) {
			case NpcManager.Npc_air1:
				this.starty +=MainGame.lastTime()*0.4;
				break;
			case NpcManager.Npc_air2:
				this.starty +=MainGame.lastTime()*0.4;
				break;
			case NpcManager.Npc_air3:
				this.starty +=MainGame.lastTime()*0.4;
				break;
			case NpcManager.Npc_air4:
				this.starty +=MainGame.lastTime()*0.4;
				break;
			case NpcManager.Npc_air5:
				this.starty +=MainGame.lastTime()*0.4;
				break;
			case NpcManager.Npc_Boos_1:
				this.starty +=MainGame.lastTime()*0.4;
				break;
			case NpcManager.Npc_Boos_2:
				this.starty +=MainGame.lastTime()*0.4;
				break;
			case NpcManager.Npc_Boos_3:
				this.starty +=MainGame.lastTime()*0.4;
				break;

			}
					
			if (t3.timerMgr.timer_isOvertime(dieShowTimer)){
				
				this.die = true;
			}
		}
	}
	/**
	 * 得到贼与玩家机的角度
	 */
	public float getAngleForWj() {
		float wjx = Player.object.getPlayerCenterX();
		float wjy = Player.object.getPlayerCenterY();
		// The craft's reference point is offset 53,51 from startx, starty, and the library angle
		// is subtracted from 360.
		return 360- T3Math.getAngle(new Vector2(wjx, wjy), new Vector2(
				this.startx + 53, this.starty + 51));
	}
	
	/**
	 * Initialized with the field, before the constructor body, so every instance holds this timer
	 * alongside dieShowTimer.
	 */
	int effect_timer=t3.timerMgr.request_timer();
	public FrameAnimation an_effect_1;
	public FrameAnimation an_effect_2;
	public FrameSequence se_effect_1_1;
	public FrameSequence se_effect_1_2;
	public FrameSequence se_effect_2_1;
	public FrameSequence se_effect_2_2;
	public void play_effect(int id){
		// Only ids 0 and 1 do anything; each loops a pair of sequences and (re)starts the shared
		// 5000-long effect timer, so a new call replaces whatever effect was playing.
		switch (id) {
		case 0:
			this.an_effect_1.playFrameSequence(se_effect_1_1);
			this.an_effect_2.playFrameSequence(se_effect_1_2);
			this.an_effect_1.setMode(FrameAnimation.MODE_LOOP);
			this.an_effect_2.setMode(FrameAnimation.MODE_LOOP);
			t3.timerMgr.timer_start(effect_timer,5000);
			
			break;
		case 1:
			this.an_effect_1.playFrameSequence(se_effect_2_1);
			this.an_effect_2.playFrameSequence(se_effect_2_2);
			this.an_effect_1.setMode(FrameAnimation.MODE_LOOP);
			this.an_effect_2.setMode(FrameAnimation.MODE_LOOP);
			t3.timerMgr.timer_start(effect_timer,5000);
			
			break;
		}
	}
	protected void paint_effect_1(Graphics g){
		// Acts only while the effect timer runs and has not expired; cutHp(3) runs on every paint
		// call in that window, so total damage grows with the number of frames drawn.
		if(!t3.timerMgr.timer_isOvertime(effect_timer))
		if(t3.timerMgr.timer_isRun(effect_timer)){
			
			cutHp(3);
			// Scale follows the craft size: for wight 136 the horizontal factor is (136+100)/236 =
			// 1.
			an_effect_1.paintf(g, center_x, MianBackGoundLayer.world_y+center_y,0.5f, 0.5f, 
					(wight+100)/236f, (hight+100)/220f,0,-1);
			log.v(an_effect_1.getShowImageWight()+"");
		}
	}
	protected void paint_effect_2(Graphics g){
		if(!t3.timerMgr.timer_isOvertime(effect_timer))
		if(t3.timerMgr.timer_isRun(effect_timer)){
			// Same window as paint_effect_1, but with a fixed 5 hp per paint call and unscaled
			// drawing.
			cutHp(5);
			an_effect_2.paintf(g, center_x, MianBackGoundLayer.world_y+center_y, 0.5f, 0.5f, 1f, 1f,0,-1);
		}
	}
	protected void upDate_effect_1(){
		// Advances the animation only in the same window in which it is drawn.
		if(!t3.timerMgr.timer_isOvertime(effect_timer))
		if(t3.timerMgr.timer_isRun(effect_timer)){
		 an_effect_1.upDate();}
	}
	protected void upDate_effect_2(){
		if(!t3.timerMgr.timer_isOvertime(effect_timer))
		if(t3.timerMgr.timer_isRun(effect_timer)){
		 an_effect_2.upDate();
		}
	}

}
