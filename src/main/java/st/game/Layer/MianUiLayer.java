/*
 * Builds the in-game HUD: three skill buttons that spend stored counts of special bullets, plus
 * pause, sound and shop buttons, a Uit_nub child that draws those counts, and the shop panel. Gold
 * is kept in the inner Gold object and stored through Main.configUtil under "gold_nub"; adding or
 * cutting gold saves at once. ShowWJ draws the player portrait and HP bar, and it starts the
 * player's death display when HP reaches zero. Opening the shop clears MainGameLayer.run to freeze
 * gameplay, and hide_shop sets it again. init refills HP, hides the shop and reloads gold.
 */
package st.game.Layer;

import android.view.KeyEvent;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.Vector2;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;

import qx.game.util.HpStrand;

import st.game.Scene.GameScene;
import st.game.warDiary.Main;

public class MianUiLayer extends Layer {
	/**
	 * Set in the constructor; MainGameLayer.enter calls init through it.
	 */
	public static MianUiLayer object =null ;
	public ShowWJ showWJ= null ;
	Uit_nub uit_nub = null ;
	public Gold gold = null ;
	Shop_game shop_game = null;
	public MianUiLayer() {
		super(0, 0, 800, 480, 0, 0);
		object =this;
		showWJ= new ShowWJ();
		 Button btn_UniqueSkill_1 = new Button(658.0f,
				 437.0f, t3.image("btn_1_1"), t3.image("btn_1_2")) {
			@Override
			public void down(int handle) {
				// A press fires only while the stored count is above zero. The count then drops by
				// one, and savebullet_nub is called so the new count is kept. The other two skill
				// buttons follow the same steps.
				if (PlayerBulletManager.Bullet_ray_nub>0) {
					PlayerBulletManager.object
							.cread_player_ray(20, PlayerBulletManager.Bullet_ray);
					PlayerBulletManager.Bullet_ray_nub-- ;
					PlayerBulletManager.object.savebullet_nub();
				}
			}
		};
		btn_UniqueSkill_1
				.setBackGoundImage(t3.image("btn_backgound"));
		btn_UniqueSkill_1.setMoveAction(-1);
		this.addChild(btn_UniqueSkill_1);
		 Button btn_UniqueSkill_2 = new Button(758.0f,
				 437.0f, t3.image("btn_2_1"), t3.image("btn_2_2")) {
			@Override
			public void down(int handle) {
				if (PlayerBulletManager.Bullet_lightning_nub>0){
				PlayerBulletManager.object
						.cread_lightning(0, 0, 1, PlayerBulletManager.Bullet_lightning);
					PlayerBulletManager.Bullet_lightning_nub--;
					PlayerBulletManager.object.savebullet_nub();}
			}
		};
		btn_UniqueSkill_2
				.setBackGoundImage(t3.image("btn_backgound"));
		btn_UniqueSkill_2.setMoveAction(-1);
		this.addChild(btn_UniqueSkill_2);

		 Button btn_UniqueSkill_3 = new Button(558.0f,
				 437.0f, t3.image("btn_3_1"), t3.image("btn_3_2")) {
			@Override
			public void down(int handle) {
				if (PlayerBulletManager.Bullet_yuanyuewandao_nub>0){
				PlayerBulletManager.object
						.cread_yuanyuewandao(50, PlayerBulletManager.Bullet_yuanyuewandao);
					PlayerBulletManager.Bullet_yuanyuewandao_nub--;
					PlayerBulletManager.object.savebullet_nub();}
			}
		};
		Button btn_Pause = new Button(721.5f,
				44.0f, t3.image("Pause1")) {
			@Override
			public void down(int handle) {
				GameScene.object.showPause();
			}
		};

		// The image starts as sound_on. init switches it to sound_off when audio is already muted,
		// and each press flips the mute state and swaps the icon to match.
		Button btn_sound= new Button(621.5f,
				44.0f, t3.image("sound_on")) {
			@Override
			public void down(int handle) {

				if (t3.gameAudio.isMute()) {
					t3.gameAudio.setMute(false);
					this.im = t3.image("sound_on");

				} else {
					t3.gameAudio.setMute(true) ;
					this.im = t3.image("sound_off");

				}
			}
			@Override
			public void init(){
				if (t3.gameAudio.isMute()){
					this.im = t3.image("sound_off");
				}
			}
		};
		this.addChild(btn_sound);

		Button btn_shop= new Button(521.5f,
				44.0f, t3.image("btn_shop")) {
			@Override
			public void down(int handle) {
					// Clearing run first stops MainGameLayer and the background from updating
					// while the shop is open.
					MainGameLayer.run= false;
					shop_game.show(false);
			}
		};
		this.addChild(btn_shop);


		this.addChild(btn_Pause);
		btn_UniqueSkill_3
				.setBackGoundImage(t3.image("btn_backgound"));
		btn_UniqueSkill_3.setMoveAction(-1);
		this.addChild(btn_UniqueSkill_3);
		uit_nub = new Uit_nub();
		this.addChild(uit_nub);
		gold = new Gold();
		// btn_shop's handler reads shop_game only when it is pressed, which happens after this
		// assignment.
		shop_game = new Shop_game();
		this.addChild(shop_game);
		// The shop starts hidden and appears only through btn_shop.
		shop_game.hide(false);
	}

	/**
	 * Reverses btn_shop: it hides the panel and lets gameplay run again.
	 */
	public  void  hide_shop(){
			shop_game.hide(false);
			MainGameLayer.run = true;
	}
	/**
	 * Restores full HP, hides the shop and reloads gold from storage.
	 */
	public void init(){
		showWJ.setHp((int)showWJ.Hp_max);
		shop_game.hide(false);
		// Replaces the in-memory gold with the stored value. Because add_gold and cut_gold save at
		// once, this reload keeps their changes.
		loadGold();
	}
	public void loadGold(){
		this.gold.gold= Main.configUtil.loadInt("gold_nub");
	}
	public void saveGold(){

		Main.configUtil.saveInt("gold_nub", this.gold.gold);
	}
	public int getGold(){
		return gold.gold;
	}
	/**
	 * Subtracts through Gold.cut_gold, which saves at once. No check against the current total is
	 * done here.
	 */
	public void cutGold(int nub){
		gold.cut_gold(nub);
		}
	/**
	 * On first run the "gold_boolan" flag is false, so 100 is stored under "gold_nub" and the flag
	 * is set. loadGold then reads that 100, which replaces the field's starting value of 300.
	 * Later runs skip the flag block and load whatever total was saved last.
	 */
	public class Gold{
		int gold = 300;
		public Gold() {
			if(!Main.configUtil.loadBoolean("gold_boolan")){
				Main.configUtil.saveInt("gold_nub", 100);
				Main.configUtil.saveBoolean("gold_boolan",true);
			}
			loadGold();
		}
		public void loadGold(){
			this.gold= Main.configUtil.loadInt("gold_nub");
		}
		public void saveGold(){

			Main.configUtil.saveInt("gold_nub", gold);
		}
		/**
		 * Adding or cutting gold saves at once.
		 */
		public void add_gold(int nub){
			this.gold += nub ;
			saveGold();
		}
		public void cut_gold(int nub){
			this.gold -= nub ;
			saveGold();
		}
		/**
		 * Both methods are empty; MianUiLayer.paint draws the gold total itself.
		 */
		public void render(Graphics g){

		}
		public void upDate(){}
	}
	/**
	 * A full-screen layer that draws each skill count at the x of its button (558, 658, 758), 10
	 * pixels below the button's y.
	 */
	class Uit_nub extends Layer {
		public Uit_nub() {
			super(0, 0, 800, 480, 0, 0);

		}

		@Override
		public void paint(Graphics g) {
			g.drawNumber(t3.image("uit_nubN"),
					658.0f, 447.0f,
					0.0f, 0.0f, 1,
					1, 0,PlayerBulletManager.Bullet_ray_nub, 2, -1);

			g.drawNumber(t3.image("uit_nubN"),
					758.0f, 447.0f,
					0.0f, 0.0f, 1,
					1, 0,PlayerBulletManager.Bullet_lightning_nub, 2, -1);
			g.drawNumber(t3.image("uit_nubN"),
					558.0f, 447.0f,
					0.0f, 0.0f, 1,
					1, 0,PlayerBulletManager.Bullet_yuanyuewandao_nub, 2, -1);

		}
	}
	@Override
	public void paint(Graphics g) {
		showWJ.render(g);
		g.drawImagef(t3.image("goldText"),300.0f, 30.0f,0,0,1,1,0,-1);
		// Draws the live gold.gold value, so gold changes show up on the next frame.
		g.drawNumber(t3.image("gold_nubN"),360.0f,50.0f,0,0,1,1,0,gold.gold,2,-1);
	}
	@Override
	public void upDate() {
		showWJ.upDate();
	}
	@Override
	public void action_end(int action) {
	}
	@Override
	public boolean OnTouchPressed(int ID, float X, float Y) {
		return false;
	}
	@Override
	public boolean OnTouchMoved(int ID, float X, float Y) {
		return false;
	}
	@Override
	public boolean OnTouchReleased(int ID, float X, float Y) {
		return false;
	}
	@Override
	public boolean KeyPressed(int key, KeyEvent e) {
		return false;
	}
	@Override
	public boolean KeyReleased(int key, KeyEvent e) {
		return false;
	}
	@Override
	public void this_event(int event) {
	}
	@Override
	public void father_event(int event) {
	}
	@Override
	public void child_event(int event, int handle) {
	}
	/**
	 * Loads one pair of portrait frames for each player index from 0 to 2 and plays them as a
	 * loop. It also draws the HP bar and checks each update whether the player has died.
	 */
	class ShowWJ extends HpStrand {
		private Vector2 Location = new Vector2(3.0f,
				5.0f);
		private Image[][] im = {
				{ t3.image("player_showui_1_1"),
						t3.image("player_showui_1_2"), },
				{ t3.image("player_showui_2_1"),
						t3.image("player_showui_2_2"), },
				{ t3.image("player_showui_3_1"),
						t3.image("player_showui_3_2"), }, };
		private Image[] hp_strand = { t3.image("wj_hp_Strand0"),
				t3.image("wj_hp_Strand1"), };
		private FrameAnimation frameAnimation = new FrameAnimation() {
		};
		/**
		 * All three sequences use the name "showwj" and take their size from im[0][0].
		 */
		FrameSequence player_1 = t3.frameMgr.createFrameSequence("showwj",
				im[0][0].getWidth(), im[0][0].getHeight());
		FrameSequence player_2, player_3;
		public ShowWJ() {
			player_1.addFrame(150, im[0]);
			player_2 = t3.frameMgr.createFrameSequence("showwj",
					im[0][0].getWidth(), im[0][0].getHeight());
			player_2.addFrame(150, im[1]);
			player_3 = t3.frameMgr.createFrameSequence("showwj",
					im[0][0].getWidth(), im[0][0].getHeight());
			player_3.addFrame(150, im[2]);
			frameAnimation.playFrameSequence(player_1);
			frameAnimation.setMode(FrameAnimation.MODE_LOOP);
			init_HpStrand(
					hp_strand,
					hp_strand[0].getWidth(),
					hp_strand[0].getHeight(), 100, true);
		}
		@Override
		public void cutHp(int hp) {
				int damage = hp ;
				if (Player.object.effect_defense.defense){
					damage = hp * 2/10;
				}
				Hp_now -= damage;
				Hp_im_now_wight = Hp_now / Hp_max * Hp_im_wight;
		}

		/**
		 * Selects the portrait for player 0, 1 or 2; any other index keeps the sequence already
		 * playing.
		 */
		public void init(int Player_Index) {
			switch (Player_Index) {
			case 0:
				frameAnimation.playFrameSequence(player_1);
				break;
			case 1:
				frameAnimation.playFrameSequence(player_2);
				break;
			case 2:
				frameAnimation.playFrameSequence(player_3);
				break;
			}
		}
		public void render(Graphics g) {
			render_HpStrand(g, 115.0f,
					63.0f);
			// Drawn after the HP bar, so the portrait sits on top where the two overlap.
			frameAnimation.paint(g, Location.d_x, Location.d_y,
					0.0f, 0.0f, 1, 1,
					0, -1);
		}
		public void upDate() {
			frameAnimation.upDate();
			// Repeats on every update while HP is at or below zero, until PassOrLost.object.lost
			// becomes true.
			if (getHp()<=0&&!PassOrLost.object.lost){
				Player.object.show_die_show();
			}
		}
	}
}
