/*
 * Keeps the list of live enemies, loads their images and animation frame sequences once in the
 * constructor, and spawns new enemies from timers. The constructor publishes itself in the static
 * object field and seeds the list with one land enemy, which becomes npcFather, the anchor that
 * later spawn x positions are measured from. init clears the list and arms a boss timer whose
 * length depends on the scene. upDate then advances every enemy and removes dead ones. While that
 * timer runs, upDate keeps spawning land and air enemies and checks contact with the player; when
 * it expires, upDate spawns the scene's boss.
 */
package st.game.Layer;

import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

import java.util.ArrayList;

import qx.game.util.Util;

import st.game.Scene.GameScene;
import st.game.warDiary.Main;
import st.game.warDiary.SoundManger;

/**
 * Owns every live enemy, loads their images once, and spawns land, air and boss enemies on timers.
 * Npc subclasses reach it through the static object.
 */
public class NpcManager {
	/**
	 * Set by the constructor, so it refers to the most recently built manager; enemy subclasses
	 * use it to count kills.
	 */
	public static NpcManager object;
	/**
	 * New enemies are inserted at index 0, and render walks from index 0 upward, so newer enemies
	 * are drawn first and older ones are painted over them.
	 */
	public ArrayList<Npc> npcs = new ArrayList<Npc>();
	public final int npc_maxNub = 3;

	// Npc 标志符
	public final static int Npc_land1 = 1;
	public final static int Npc_land2 = 2;
	public final static int Npc_land3 = 3;
	/**
	 * Air ids are consecutive from Npc_air1 to Npc_air5, and land ids from Npc_land1 to Npc_land3,
	 * so the spawners pick a type with a random number between the bounds of each range.
	 */
	public final static int Npc_air1 = 4;
	public final static int Npc_air2 = 5;
	public final static int Npc_air3 = 6;
	public final static int Npc_air4 = 7;
	public final static int Npc_air5 = 8;
	public final static int Npc_Boos_1 = 9;
	public final static int Npc_Boos_2 = 10;
	public final static int Npc_Boos_3 = 11;
	/**
	 * Reset by init; raised by hit_player and by each enemy's own death handling.
	 */
	public int killed_nub = 0;// 杀死敌人的数量

	/**
	 * The gap is added after the anchor's right edge (startx plus wight), not after its startx.
	 */
	private final int creat_x_gap_min = 100;// 创建 Npc 最小距离 （相对上一个 Npc 的距离）
	private final int creat_x_gap_max = 300;// 创建 Npc 最大距离 （相对上一个 Npc 的距离）
	/**
	 * Timer handle for air spawns; it is started at 20 in the constructor so the first air enemy
	 * comes almost at once, then restarted with a random 1000 to 5000 after each spawn.
	 */
	private int NpcAi_Timer;
	/**
	 * Requested in init, so init must run before upDate reads it.
	 */
	public int Boss_timer;
	/**
	 * 
	 * Npc 血条图片
	 * 
	 */
	public Image HpStrand[];

	/**
	 * 
	 * Npc 陆军1 图片
	 * 
	 */
	protected Image Npc_Land1[];
	/**
	 * 
	 * Npc 陆军2 图片
	 * 
	 */
	protected Image Npc_Land2[];
	/**
	 * 
	 * Npc 陆军3 图片
	 * 
	 */
	protected Image Npc_Land3[];

	/**
	 * 
	 * Npc BOOS1 图片
	 * 
	 */
	protected Image Npc_Boos1[];
	/**
	 * 
	 * Npc BOOS 图片
	 * 
	 */
	protected Image Npc_Boos2[];
	/**
	 * 
	 * Npc BOOS 图片
	 * 
	 */
	protected Image Npc_Boos3[];
	/**
	 * 
	 * Npc air螺旋浆 图片
	 * 
	 */
	public Image npc_air_propellerImage[];
	/**
	 * Cycles the five propeller frames loaded below, 150 per frame, sized from the first frame.
	 */
	public FrameSequence npc_air_propellerFrameSequence;

	protected Image Npc_Air1;
	protected Image Npc_Air2;
	protected Image Npc_Air3;
	protected Image Npc_Air4;
	protected Image Npc_Air5;
    /**
     * Set only when a land enemy is created, never by air or boss spawns, so both spawners place
     * new enemies to the right of the last land enemy.
     */
    private Npc npcFather;
    protected Image effect_1_1[];
	protected Image effect_1_2[];
	protected Image effect_2_1[];
	protected Image effect_2_2[];

	public FrameSequence se_effect_1_1;
	public FrameSequence se_effect_1_2;
	public FrameSequence se_effect_2_1;
	public FrameSequence se_effect_2_2;
	/**
	 * Reads MianBackGoundLayer.object.scene1 when seeding the first enemy, so the background layer
	 * must be built before this manager.
	 */
	public NpcManager() {
		NpcAi_Timer = t3.timerMgr.request_timer();
		object = this;
		HpStrand = new Image[2];
		HpStrand[0] = t3.image("HpStrand0");
		HpStrand[1] = t3.image("HpStrand1");

		Npc_Land1 = new Image[3];
		Npc_Land1[0] = t3.image("land_1");
		Npc_Land1[1] = t3.image("land_1_barrel");
		Npc_Land1[2] = t3.image("land_1_die");

		Npc_Land2 = new Image[6];
		Npc_Land2[0] = t3.image("land_2_1");
		Npc_Land2[1] = t3.image("land_2_2");
		Npc_Land2[2] = t3.image("land_2_3");
		Npc_Land2[3] = t3.image("land_2_barrel");
		Npc_Land2[4] = t3.image("land_2_die_1");
		Npc_Land2[5] = t3.image("land_2_die_2");

		Npc_Land3 = new Image[7];
		Npc_Land3[0] = t3.image("land_3_1");
		Npc_Land3[1] = t3.image("land_3_2");
		Npc_Land3[2] = t3.image("land_3_3");
		Npc_Land3[3] = t3.image("land_3_4");
		Npc_Land3[4] = t3.image("land_3_barrel");
		Npc_Land3[5] = t3.image("land_3_die1");
		Npc_Land3[6] = t3.image("land_3_die2");

		Npc_Boos1 = new Image[3];
		Npc_Boos1[0] = t3.image("boss_1_1");
		Npc_Boos1[1] = t3.image("boss_1_2");
		Npc_Boos1[2] = t3.image("boss_1_die");

		Npc_Boos2 = new Image[4];
		Npc_Boos2[0] = t3.image("boss_2_1");
		Npc_Boos2[1] = t3.image("boss_2_2");
		Npc_Boos2[2] = t3.image("boss_2_hit");
		Npc_Boos2[3] = t3.image("boss_2_die");

		Npc_Boos3 = new Image[5];
		Npc_Boos3[0] = t3.image("boss_3_1");
		Npc_Boos3[1] = t3.image("boss_3_2");
		Npc_Boos3[2] = t3.image("boss_3_3");
		Npc_Boos3[3] = t3.image("boss_3_barrel1");
		Npc_Boos3[4] = t3.image("boss_3_barrel2");

		t3.imgMgr.getImageset("air_propeller").createImage("fly", 1, 6);// 直升飞机空螺旋桨动画导入
		npc_air_propellerImage = new Image[5];
		npc_air_propellerImage[0] = t3.imgMgr.getImage("air_propeller", "fly1");
		npc_air_propellerImage[1] = t3.imgMgr.getImage("air_propeller", "fly2");
		npc_air_propellerImage[2] = t3.imgMgr.getImage("air_propeller", "fly3");
		npc_air_propellerImage[3] = t3.imgMgr.getImage("air_propeller", "fly4");
		npc_air_propellerImage[4] = t3.imgMgr.getImage("air_propeller", "fly5");
		// Frame size comes from the first frame, so all five frames are expected to share its
		// size.
		npc_air_propellerFrameSequence = t3.frameMgr.createFrameSequence("npc_air_propeller", npc_air_propellerImage[0].getWidth(), npc_air_propellerImage[0].getHeight());
		npc_air_propellerFrameSequence.addFrame(150, npc_air_propellerImage);

		Npc_Air1 = t3.image("air_1");
		Npc_Air2 = t3.image("air_2");
		Npc_Air3 = t3.image("air_3");
		Npc_Air4 = t3.image("air_4");
		Npc_Air5 = t3.image("air_5");
		// The seed enemy always uses scene1's lowest path y, whatever scene is active.
		Npc npc = new Npc_Land1(Npc_Land1, 300, MianBackGoundLayer.object.scene1.getMinWay_y(), Npc_land1);
		npcs.add(npc);
		npcFather = npc;
		// effect
		effect_1_1 = new Image[3];
		effect_1_1[0] = t3.image("effect_1_1");
		effect_1_1[1] = t3.image("effect_1_2");
		effect_1_1[2] = t3.image("effect_1_3");
		effect_1_2 = new Image[3];
		effect_1_2[0] = t3.image("effect_1_4");
		effect_1_2[1] = t3.image("effect_1_5");
		effect_1_2[2] = t3.image("effect_1_6");

		effect_2_1 = new Image[3];
		effect_2_1[0] = t3.image("effect_2_1");
		effect_2_1[1] = t3.image("effect_2_2");
		effect_2_1[2] = t3.image("effect_2_3");
		effect_2_2 = new Image[3];
		effect_2_2[0] = t3.image("effect_2_4");
		effect_2_2[1] = t3.image("effect_2_5");
		effect_2_2[2] = t3.image("effect_2_6");
		// Each effect sequence takes its size from its first image and shows its three images at
		// 150 per frame.
		se_effect_1_1 = t3.frameMgr.createFrameSequence("effect_1_1", effect_1_1[0].getWidth(), effect_1_1[0].getHeight());
		se_effect_1_2 = t3.frameMgr.createFrameSequence("effect_1_2", effect_1_2[0].getWidth(), effect_1_2[0].getHeight());
		se_effect_2_1 = t3.frameMgr.createFrameSequence("effect_2_1", effect_2_1[0].getWidth(), effect_2_1[0].getHeight());
		se_effect_2_2 = t3.frameMgr.createFrameSequence("effect_2_2", effect_2_2[0].getWidth(), effect_2_2[0].getHeight());

		se_effect_1_1.addFrame(150, effect_1_1);
		se_effect_1_2.addFrame(150, effect_1_2);
		se_effect_2_1.addFrame(150, effect_2_1);
		se_effect_2_2.addFrame(150, effect_2_2);
		t3.timerMgr.timer_start(NpcAi_Timer, 20);

	}

	/**
	 * The boss delay grows by 60000 per scene, from 120000 for scene 1 to 300000 for scene 4; for
	 * any other value the timer is requested but never started.
	 */
	public void init(int sceen) {
		// Removing every element of the list from itself empties it.
		npcs.removeAll(npcs);
		killed_nub = 0;
		Boss_timer = t3.timerMgr.request_timer();
		switch (sceen) {
		case 1:
			t3.timerMgr.timer_start(Boss_timer, 120000);
			break;
		case 2:
			t3.timerMgr.timer_start(Boss_timer, 180000);
			break;
		case 3:
			t3.timerMgr.timer_start(Boss_timer, 240000);
			break;
		case 4:
			t3.timerMgr.timer_start(Boss_timer, 300000);
			break;
		}

	}

	/**
	 * A dying enemy is drawn with its death image instead of its normal one, but the propeller
	 * pass runs for every entry either way.
	 */
	public void render(Graphics g) {
		for (int i = 0; i < npcs.size(); i++) {
			if (npcs.get(i).dieShowTime) {
				npcs.get(i).render_die(g);
			} else {
				npcs.get(i).render(g);
			}
			npcs.get(i).render_Propeller(g);
		}

	}

	/**
	 * Each enemy updates movement, AI, death display, both effects and propeller in that order;
	 * dead entries are dropped in the same pass.
	 */
	public void upDate() {

		for (int i = 0; i < npcs.size(); i++) {
			npcs.get(i).upDate();
			npcs.get(i).AI();
			npcs.get(i).show_die_update();
			npcs.get(i).upDate_effect_1();
			npcs.get(i).upDate_effect_2();
			npcs.get(i).upDate_Propeller();
			if (npcs.get(i).die) {
				if (npcs.get(i).ID == Npc_Boos_1) {
					// remove(i--) steps the index back so the loop does not skip the next element:
					// with [A, B, C], removing B at i=1 sets i to 0, and the loop's i++ then
					// visits C at 1. Only the first boss's death ends the level with a win.
					npcs.remove(i--);
					GameScene.object.showWin();
				} else
					npcs.remove(i--);

			}
		}
		// Once the boss delay expires, the scene's boss is spawned; scene 4 gets both the third
		// and the second boss.
		if (t3.timerMgr.timer_isOvertime(Boss_timer)) {
			switch (MianBackGoundLayer.object.SceneIndex) {
			case 1:

				object.creatNpc(200, 200, Npc_Boos_1);
				break;
			case 2:
				object.creatNpc(200, 200, Npc_Boos_2);
				break;
			case 3:
				object.creatNpc(200, 200, Npc_Boos_3);

				break;
			case 4:
				object.creatNpc(200, 200, Npc_Boos_3);
				object.creatNpc(200, 200, Npc_Boos_2);
				break;
			}

			// Restarted with 10 and paused at once; whether later frames take the spawning branch
			// below depends on what timer_isRun reports for a paused timer.
			t3.timerMgr.timer_start(Boss_timer, 10);
			t3.timerMgr.timer_pause(Boss_timer);
		}
		else if(t3.timerMgr.timer_isRun(Boss_timer))
		{
			creatNpcAi_Land();
			creatNpcAi_Air();
			hit_player();
		}

	}

	/**
	 * Boxes overlap when the distance between centers is under half the summed sizes on both axes.
	 * For example, an enemy 100 wide and a player 60 wide touch when their x centers are less than
	 * 80 apart. On contact the player loses 10 hp and the enemy is flagged die, so the next upDate
	 * removes it.
	 */
	public void hit_player() {
		for (int i = 0; i < npcs.size(); i++) {
			Npc npc = npcs.get(i);
			if ((Math.abs(npc.center_x - Player.object.center.d_x) < (npc.wight / 2.0f + Player.object.getPlayer_W() / 2.0f) && (Math.abs(npc.center_y - Player.object.center.d_y) < (npc.hight / 2.0f + Player.object.getPlayer_H() / 2.0f)))) {

				MianUiLayer.object.showWJ.cutHp(10);
				TxManger.object.creat(npc.center_x, npc.center_y, TxManger.Tx_landNpcDie);
				npc.die = true;
				SoundManger.playerSfx("npc_hit");
				object.killed_nub++;
			}
		}
	}

	/**
	 * 定时产生空中 Npc
	 */
	private void creatNpcAi_Air() {
		// The air y range runs from -150 to scene1's highest path y minus 300 in every scene, and
		// x lies 100 to 300 past the anchor's right edge.
		if (npcFather != null && t3.timerMgr.timer_isOvertime(NpcAi_Timer)) {

			float creatY = Util.getRandom(-150, (int) MianBackGoundLayer.object.scene1.getMaxWay_y() - 300);
			float creatX = npcFather.startx + npcFather.wight + Util.getRandom(100, 300);

			creatNpc(creatX, creatY, Util.getRandom(Npc_air1, Npc_air5));
			t3.timerMgr.timer_start(NpcAi_Timer, Util.getRandom(1000, 5000));

		}

	}

	private void creatNpcAi_Land() {

		// When the list is empty, a first land enemy is placed at x 800 on the current scene's
		// lowest path and becomes the new anchor.
		if (npcs.size() < 1) {
			Npc npc=null;
			switch(MianBackGoundLayer.object.SceneIndex)
			{
			case 1:
				npc=new Npc_Land1(Npc_Land1, 800, MianBackGoundLayer.object.scene1.getMinWay_y(),
					Npc_land1);
				break;
			case 2:
				npc=new Npc_Land1(Npc_Land1, 800, MianBackGoundLayer.object.scene2.getMinWay_y(),
							Npc_land1);
				break;
			case 3:
				npc=new Npc_Land1(Npc_Land1, 800, MianBackGoundLayer.object.scene3.getMinWay_y(),
						Npc_land1);
				break;
			case 4:
				npc=new Npc_Land1(Npc_Land1, 800, MianBackGoundLayer.object.scene4.getMinWay_y(),
						Npc_land1);
				break;
			}
			
			npcs.add(npc);
			npcFather = npc;
		}
		if (npcFather != null) {
			// Example: anchor startx 800, wight 120 and gap 200 give 1120. Each call adds at most
			// one land enemy and moves the anchor to it. The chain therefore grows by one per
			// frame until the next x would pass 200 beyond the layer width.
			float creatX = npcFather.startx + npcFather.wight + Util.getRandom(creat_x_gap_min, creat_x_gap_max);
			float creatY = 0;
			if (creatX > MianBackGoundLayer.object.width() + 200) {
				return;
			}
			int temp_id = Util.getRandom(Npc_land1, Npc_land3);
			switch(MianBackGoundLayer.object.SceneIndex)
			{
			case 1:
				creatY=Util
				.getRandom((int) MianBackGoundLayer.object.scene1.getMinWay_y(), (int) MianBackGoundLayer.object.scene1.getMaxWay_y());
				break;
			case 2:
				creatY=Util
						.getRandom((int) MianBackGoundLayer.object.scene2.getMinWay_y(), (int) MianBackGoundLayer.object.scene2.getMaxWay_y());
				break;
			case 3:
				creatY=Util
						.getRandom((int) MianBackGoundLayer.object.scene3.getMinWay_y(), (int) MianBackGoundLayer.object.scene3.getMaxWay_y());
				break;
			case 4:
				creatY=Util
						.getRandom((int) MianBackGoundLayer.object.scene4.getMinWay_y(), (int) MianBackGoundLayer.object.scene4.getMaxWay_y());
				break;
			}

			creatNpc(creatX, creatY, temp_id);

		}
	}
	/**
	 * Returns a random y between the active scene's path bounds, or -1 if the scene index is not 1
	 * to 4; only the third boss uses it.
	 */
	private float getCreat_y()
	{
		float creat_bg_y=-1;
		switch(MianBackGoundLayer.object.SceneIndex)
		{
		case 1:
			creat_bg_y = Util.getRandom((int)MianBackGoundLayer.object.scene1.getMinWay_y(), (int)MianBackGoundLayer.object.scene1.getMaxWay_y());
		break;
		case 2:
			creat_bg_y = Util.getRandom((int)MianBackGoundLayer.object.scene2.getMinWay_y(), (int)MianBackGoundLayer.object.scene1.getMaxWay_y());
		break;
		case 3:
		creat_bg_y = Util.getRandom((int)MianBackGoundLayer.object.scene3.getMinWay_y(), (int)MianBackGoundLayer.object.scene3.getMaxWay_y());
		break;
		case 4:
		creat_bg_y = Util.getRandom((int)MianBackGoundLayer.object.scene4.getMinWay_y(), (int)MianBackGoundLayer.object.scene4.getMaxWay_y());
		break;
		}
		return creat_bg_y;
	}

	/**
	 * Land spawns become the new anchor; air and boss spawns do not. Air types get a one-image
	 * array looked up by name, and bosses ignore x and y and start 20 past Main.d_bufWidth. An
	 * unknown Id adds nothing.
	 */
	public void creatNpc(float x, float y, int Id) {
		switch (Id) {
		case Npc_land1:
			Npc npc= new Npc_Land1(Npc_Land1, x, y, Npc_land1);
			npcFather=npc;
			npcs.add(0,npc);
			break;
		case Npc_land2:
			Npc npc2= new Npc_Land2(Npc_Land2, x, y, Npc_land2);
			npcFather=npc2;
			npcs.add(0,npc2);
			break;
		case Npc_land3:
			Npc npc3=  new Npc_Land3(Npc_Land3, x, y, Npc_land3);
			npcFather=npc3;
			npcs.add(0,npc3);
			break;
		case Npc_air1:
			Npc npc4= new Npc_Air1(x, y, true, Npc_air1, new Image[] { t3.image("air_1") });
			npcs.add(0,npc4);
			break;
		case Npc_air2:
			Npc npc5= new Npc_Air2(x, y, true, Npc_air2, new Image[] { t3.image("air_2") });
			npcs.add(0,npc5);
			break;
		case Npc_air3:
			Npc npc6=new Npc_Air3(x, y, true, Npc_air3, new Image[] { t3.image("air_3") });
			npcs.add(0,npc6);
			break;
		case Npc_air4:
			Npc npc7=new Npc_Air4(x, y, true, Npc_air4, new Image[] { t3.image("air_4") });
			npcs.add(0,npc7);
			break;
		case Npc_air5:
			Npc npc8=new Npc_Air5(x, y, true, Npc_air5, new Image[] { t3.image("air_5") });
			npcs.add(0,npc8);
			break;
		case Npc_Boos_1:
			// Reuses the npc variable declared in the Npc_land1 case, which is in scope for the
			// whole switch block.
			npc=new Npc_Boos_1(Main.d_bufWidth+20, 200, Npc_Boos_1, Npc_Boos1);
			npcs.add(0,npc);
			break;
		case Npc_Boos_2:
			npc=new Npc_Boos_2(Main.d_bufWidth+20, 200, Npc_Boos_2, Npc_Boos2);
			npcs.add(0,npc);
			break;
		case Npc_Boos_3:
			npc=new Npc_Boos_3(Main.d_bufWidth+20, getCreat_y(), Npc_Boos_3, Npc_Boos3);
			npcs.add(0,npc);
			break;

		}

	}

}
