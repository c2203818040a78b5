/*
 * Weapon shop screen offering six items: three weapons at indexes 0 to 2 and three bullet packs at
 * 3 to 5. Each item button calls showIndex, which stores the selection, switches the Shop_show
 * preview and decides which of the overlapping buy/bought and equip/equipped buttons are visible.
 * The buy button checks MianUiLayer gold against SceneAddShop.object.gold[shop_show.showId] and
 * deducts it. A weapon purchase saves its buy_wj flag, and a bullet purchase adds 10 to a
 * PlayerBulletManager counter. paint draws the highlight, name, stars, bullet count and current
 * gold from this shared state.
 */
package st.game.Scene;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;

import qx.game.util.Util;

import st.game.Layer.MianUiLayer;
import st.game.Layer.Player;
import st.game.Layer.PlayerBulletManager;
import st.game.warDiary.Main;

//武器商店
class Shop extends Layer {
	/**
	 * Keys of the saved purchase flags; showIndex rebuilds them as "buy_wj" + (index + 1), so
	 * these strings must keep that pattern.
	 */
	private String buy_wj1 = "buy_wj1";
	private String buy_wj2 = "buy_wj2";
	private String buy_wj3 = "buy_wj3";
	private Image[] shop_wj1; // 第一、第二、第三武器图标
	private Image[] shop_wj2;
	private Image[] shop_wj3;
	private Image[] shop_uit;
	private Image[] shop_uit_explain;
	private Image shop_uit_nub_bg;
	private Image[] wj_name_im;
	private Image show_shop_backgound;
	private Image[] index_im;
	/**
	 * Selected item, 0 to 5; paint and both button handlers branch on it, and it also indexes
	 * wj_name_im and, minus 3, shop_uit_explain.
	 */
	private int index = 0;
	/**
	 * Centre of the selection marker, taken from the pressed item button; showIndex leaves it
	 * unchanged when passed -1.
	 */
	private float show_index_x, show_index_y;
	/**
	 * Weapon currently equipped, 0 to 2; showIndex compares it with index to choose equip versus
	 * equipped.
	 */
	private int now_wj = 0;

	private Image im_ac, im_hit, im_star;

	public int get_now_wj() {
		return now_wj;
	}

	Shop_show shop_show;

	public Shop() {
		super(0, 0, 800, 480, 0, 0);
		// 购买增加金币
		Button btn_buyGold = new Button(520, 32, t3.image("buy00")) {
			public void down(int handle) {
				t3.message("buy_garld");
			}
		};
		addChild(btn_buyGold);

		shop_show = new Shop_show();// 显示游戏背景上的（当前可购买的武器的转动图片）
		btn_buy = new Button(402, 383.5f, t3.image("buy")) {
			public void down(int handle) {
				// Case 0 does nothing: the constructor saves buy_wj1 as true before the first
				// showIndex.
				switch (index) {
				case 0:
					break;
				case 1:
					// Price comes from shop_show.showId, which showIndex keeps equal to index, so
					// both must change together.
					if (MianUiLayer.object.getGold() >= SceneAddShop.object.gold[shop_show.showId]) {
						MianUiLayer.object.cutGold(SceneAddShop.object.gold[shop_show.showId]);
						Main.configUtil.saveBoolean(buy_wj2, true);
					} else {
						Main.object.shoufei("showfei_garld");
						// 元宝不够，提示充值
					}
					// Refreshes the buttons so a successful purchase swaps buy for bought and
					// shows equip.
					showIndex(index, -1, -1);
					break;
				case 2:
					if (MianUiLayer.object.getGold() >= SceneAddShop.object.gold[shop_show.showId]) {
						MianUiLayer.object.cutGold(SceneAddShop.object.gold[shop_show.showId]);
						Main.configUtil.saveBoolean(buy_wj3, true);
					} else {
						Main.object.shoufei("showfei_garld");
						// 元宝不够，提示充值
					}
					showIndex(index, -1, -1);
					break;
				case 3:
					if (MianUiLayer.object.getGold() >= SceneAddShop.object.gold[shop_show.showId]) {
						// Bullet packs add 10 per purchase and are saved right away; the button
						// state does not change, so no showIndex call follows.
						PlayerBulletManager.Bullet_ray_nub += 10;
						PlayerBulletManager.object.savebullet_nub();
						MianUiLayer.object.cutGold(SceneAddShop.object.gold[shop_show.showId]);
						// This break leaves the switch, so the top-up prompt below runs only when
						// gold is short.
						break;
					}
					Main.object.shoufei("showfei_garld");
					break;
				case 4:
					if (MianUiLayer.object.getGold() >= SceneAddShop.object.gold[shop_show.showId]) {
						PlayerBulletManager.Bullet_lightning_nub += 10;
						PlayerBulletManager.object.savebullet_nub();
						MianUiLayer.object.cutGold(SceneAddShop.object.gold[shop_show.showId]);
						break;
					}
					Main.object.shoufei("showfei_garld");
					break;
				case 5:
					if (MianUiLayer.object.getGold() >= SceneAddShop.object.gold[shop_show.showId]) {
						PlayerBulletManager.Bullet_yuanyuewandao_nub += 10;
						PlayerBulletManager.object.savebullet_nub();
						MianUiLayer.object.cutGold(SceneAddShop.object.gold[shop_show.showId]);
						break;
					}
					Main.object.shoufei("showfei_garld");
					break;
				}
			}
		};// 购买按钮
		// Shares its position with btn_buy; showIndex makes sure only one of the pair is visible.
		btn_buyed = new Button(402, 383.5f, t3.image("buyed")) { // 已购买按钮
			public void down(int handle) {
			}
		};
		btn_equipe = new Button(545, 383.5f, t3.image("equip")) {
			public void down(int handle) {
				switch (index) {
				case 0:
					// Equipping a weapon also stores it one-based in Player.playerIndex, so weapon
					// 1 gives 2. Refreshing then shows the equipped button.
					now_wj = index;
					showIndex(index, -1, -1);
					Player.playerIndex = index + 1;
					break;
				case 1:
					now_wj = index;
					showIndex(index, -1, -1);
					Player.playerIndex = index + 1;
					break;
				case 2:
					now_wj = index;
					showIndex(index, -1, -1);
					Player.playerIndex = index + 1;
					break;
				// Bullet packs cannot be equipped.
				default:
					break;
				}

			}
		};
		btn_equipeed = new Button(545, 383.5f, t3.image("equiped")) {
			public void down(int handle) {
			}
		};
		addChild(btn_buy);
		addChild(btn_buyed);
		addChild(btn_equipe);
		addChild(btn_equipeed);
		// All four are added hidden; the showIndex call at the end of init_button shows the right
		// pair.
		btn_buy.hide(false);
		btn_buyed.hide(false);
		btn_equipe.hide(false);
		btn_equipeed.hide(false);
		addChild(shop_show);
		Main.configUtil.saveBoolean(buy_wj1, true);// 保存游戏的第一件武器
		// init_Image must run before init_button, which builds buttons from shop_wj and shop_uit.
		// shop_show and the four buy/equip buttons must exist first, because init_button ends with
		// a showIndex call.
		init_Image();
		init_button();
		// 退出商店
		addChild(new Button(661, 74, t3.image("shop_exit")) {
			public void down(int handle) {
				SceneAddShop.object.gotoMainMenu();
			}
		});
		// 选关
		addChild(new Button(746, 444, t3.image("btn_next")) {
			public void down(int handle) {
				SceneAddShop.object.showChossScene();
			}
		});

	}

	public void init_Image() {
		shop_wj1 = new Image[] { t3.image("wj1_1"), t3.image("wj1_2") };
		shop_wj2 = new Image[] { t3.image("wj2_1"), t3.image("wj2_2") };
		shop_wj3 = new Image[] { t3.image("wj3_1"), t3.image("wj3_2") };
		shop_uit=new Image[]{t3.image("shop_guangshu"),t3.image("shop_shandian"),t3.image("shop_wandao")};
		wj_name_im = new Image[] { t3.image("wj1_name"), t3.image("wj2_name"), t3.image("wj3_name"),
				t3.image("bullet1_name"), t3.image("bullet2_name"), t3.image("bullet3_name") };
		shop_uit_explain = new Image[] {};
		index_im = new Image[] { t3.image("index_im_1"), t3.image("index_im_2") };

		show_shop_backgound = t3.image("shop_show");

		shop_uit_explain = new Image[] { t3.image("bullet1_explain"), t3.image("bullet2_explain"),
				t3.image("bullet3_explain") };

		shop_uit_nub_bg = t3.image("shop_uit_nub_bg");
		im_ac = t3.image("im_ac");
		im_hit = t3.image("im_hit");
		im_star = t3.image("start");
	}

	public void init_button() {
		// Weapon icons use the first frame, scaled by 0.8 and mirrored by the negative x scale;
		// each button passes its own position so the marker is drawn over it.
		Button btn_wj1 = new Button(199, 131, shop_wj1[0], -0.8f, 0.8f) {
			public void down(int handle) {
				showIndex(0, x(), y());
			}
		};
		Button btn_wj2 = new Button(199, 238, shop_wj2[0], -0.8f, 0.8f) {
			public void down(int handle) {
				showIndex(1, x(), y());
			}
		};
		Button btn_wj3 = new Button(205, 343, shop_wj3[0], -0.8f, 0.8f) {
			public void down(int handle) {
				showIndex(2, x(), y());
			}
		};
		Button btn_V = new Button(360, 126, shop_uit[0]) {
			public void down(int handle) {
				showIndex(3, x(), y());
			}
		};
		Button btn_L = new Button(485, 126, shop_uit[1]) {
			public void down(int handle) {
				showIndex(4, x(), y());
			}
		};
		Button btn_R = new Button(611, 126, shop_uit[2]) {
			public void down(int handle) {
				showIndex(5, x(), y());
			}
		};
		addChild(btn_wj1);
		addChild(btn_wj2);
		addChild(btn_wj3);
		addChild(btn_L);
		addChild(btn_R);
		addChild(btn_V);
		// Starts with weapon 0 selected and the marker on its button.
		showIndex(0, btn_wj1.x(), btn_wj1.y());
	}

	private Button btn_buy;
	private Button btn_buyed;
	private Button btn_equipe; // 装备
	private Button btn_equipeed;// 已装备

	// 显示将要购买的武器
	public void showIndex(int index, float x, float y) {
		this.index = index;
		shop_show.play_id(index);// 商店背景图上（转动武器）的显示动画
		// Passing -1 for either coordinate keeps the previous marker position; the buy and equip
		// handlers use this.
		if (x != -1 && y != -1) {
			this.show_index_x = x;
			this.show_index_y = y;
		}
		if (index < 3) { // 如果是前三把武器
			// A weapon counts as bought only if its saved flag is true. For a bought weapon, the
			// equip pair shows equipped when it is now_wj and equip otherwise.
			if (Main.configUtil.loadBoolean("buy_wj" + (index + 1))) {	//如果存储变量为真		
				btn_buy.hide(false);
				btn_buyed.show(false);
				if(get_now_wj()==index){
					btn_equipeed.show(false);
					btn_equipe.hide(false);
				}else{
					btn_equipe.show(false);
					btn_equipeed.hide(false);
				}
			} else {
				btn_buy.show(false);
				btn_buyed.hide(false);
				btn_equipe.hide(false);
				btn_equipeed.hide(false);
			}
		} else {
			btn_buy.show(false);
			btn_buyed.hide(false);
			btn_equipe.hide(false);
			btn_equipeed.hide(false);
		}
	}

	public void paint(Graphics g) {
		if (index < 3) {
			// Weapons use marker image 1 and bullet packs image 0, centred on the stored button
			// position.
			g.drawImagef(index_im[1], show_index_x, show_index_y, 0.5f, 0.5f, 1, 1, 0, -1);
		} else {
			g.drawImagef(index_im[0], show_index_x, show_index_y, 0.5f, 0.5f, 1, 1, 0, -1);
		}
		// 背景
		g.drawImagef(show_shop_backgound, 283, 187, 0, 0, 1, 1, 0, -1);
		// 名称
		if (index < wj_name_im.length) {
			g.drawImagef(wj_name_im[index], 298, 202, 0, 0, 1, 1, 1, -1);
		}
		// 血量攻速

		if (index < 3) {
			g.drawImagef(im_hit, 300, 260, 0, 0, 1, 1, 1, -1);
			g.drawImagef(im_ac, 300, 306, 0, 0, 1, 1, 1, -1);

			// Star counts are the weapon stat plus 2. For example, wj_hit_num[index] of 1 draws 3
			// stars.
			Util.paint_star(g, (Player.wj_hit_num[index] + 2), 1, -7, 384, 265, im_star);
			Util.paint_star(g, (Player.wj_ac_num[index] + 2), 1, -7, 384, 306, im_star);
		} else {
			g.drawImagef(im_hit, 300, 260, 0, 0, 1, 1, 1, -1);
			// Bullet packs show as many stars as their index, so 3, 4 or 5.
			Util.paint_star(g, index, 1, -7, 384, 265, im_star);

			// index - 3 maps the bullet packs 3 to 5 onto explain images 0 to 2.
			g.drawImagef(shop_uit_explain[index - 3], 300, 306, 0, 0, 1, 1, 1, -1);
			g.drawImagef(shop_uit_nub_bg, 520, 350, 0, 0, 1, 1, 0, -1);
			// Shows the owned count of the selected bullet type from the PlayerBulletManager
			// static counters.
			switch (index) {
			case 3:
				g.drawNumber(t3.image("shop_uit_nubN"), 600, 355, 0, 0, 1, 1, 0, PlayerBulletManager.Bullet_ray_nub, 2,
						-1);
				break;
			case 4:
				g.drawNumber(t3.image("shop_uit_nubN"), 600, 355, 0, 0, 1, 1, 0,
						PlayerBulletManager.Bullet_lightning_nub, 2, -1);
				break;
			case 5:
				g.drawNumber(t3.image("shop_uit_nubN"), 600, 355, 0, 0, 1, 1, 0,
						PlayerBulletManager.Bullet_yuanyuewandao_nub, 2, -1);
				break;
			}
		}
		// 元宝
		g.drawImagef(t3.image("goldText"), 307, 12, 0, 0, 1, 1, 0, -1);
		g.drawNumber(t3.image("gold_nubN"), 367, 25, 0, 0, 1, 1, 0, MianUiLayer.object.getGold(), 2, -1);
		// 默认选中
		g.drawImagef(t3.image("btn_shop_hide"), 140, 44.5f, 0.5f, 0.5f, 1, 1, 0, -1);
	}

	/**
	 * These touch handlers do nothing and return false.
	 */
	public boolean OnTouchPressed(int id, float x, float y) {
		return false;
	}

	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}

	public boolean OnTouchReleased(int id, float x, float y) {
		return false;
	}
}
