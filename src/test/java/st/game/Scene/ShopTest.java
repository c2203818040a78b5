/*
 * Exercises the shop: choosing items, buying with gold, equipping aircraft, gold bought through
 * PhoneBill, skill packs, and the ways out. Gold and purchases are saved through Main.configUtil,
 * so some tests restart the app to check that they survive.
 */
package st.game.Scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import billing.PhoneBill;
import st.game.Layer.MianUiLayer;
import st.game.Layer.Player;
import st.game.Layer.PlayerBulletManager;
import st.game.warDiary.Main;
import st.game.warDiary.Play;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ShopTest {
	private final Play play = new Play();

	/**
	 * PhoneBill's answer is static, so it is reset to unpaid after every test.
	 */
	@After
	public void unpaid() {
		PhoneBill.answerPaid(false);
	}

	/**
	 * Saves the gold and then reloads it into the UI, so the saved and shown amounts agree.
	 */
	private void setGold(int gold) {
		Main.configUtil.saveInt("gold_nub", gold);
		MianUiLayer.object.loadGold();
	}

	@Test
	public void choosingAnItemShowsItsPriceAndButtons() {
		// 199,238 picks aircraft 2 at 150 gold, not yet owned; 199,131 picks aircraft 1, owned and
		// equipped; 485,126 picks an item with a charge counter.
		play.shop().tap(199, 238);
		assertTrue(play.drawn().contains("index_im_2 134,190 130x96"));
		assertTrue(play.drawn().contains("number 150 gold_nubN 550,310"));
		assertTrue(play.drew("wj2_name") && play.drew("buy"));
		assertFalse(play.drew("buyed") || play.drew("equip"));
		play.tap(199, 131);
		assertTrue(play.drew("buyed") && play.drew("equiped"));
		assertFalse(play.drew("buy") || play.drew("equip"));
		play.tap(485, 126);
		assertTrue(play.drew("index_im_1") && play.drew("bullet2_name") && play.drew("shop_uit_nub_bg"));
	}

	@Test
	public void buyingAnAircraftSpendsGoldForGood() {
		play.shop();
		setGold(500);
		// 402,383 buys the item: 500 - 150 = 350. Ownership is saved as buy_wj2, and 350 stays
		// through a level and a restart.
		play.tap(199, 238).tap(402, 383);
		assertEquals(350, MianUiLayer.object.getGold());
		assertTrue(Main.configUtil.loadBoolean("buy_wj2"));
		assertTrue(play.drew("buyed") && play.drew("equip"));
		play.tap(746, 444).tap(400, 240).waitMs(5000);
		assertEquals(350, MianUiLayer.object.getGold());
		play.restart().waitMs(4000);
		assertEquals(350, MianUiLayer.object.getGold());
	}

	@Test
	public void withoutEnoughGoldTheShopOffersGoldInstead() {
		// 205,343 picks aircraft 3, which costs more than the starting 100 gold. Nothing is
		// bought; a dialog offers gold, and confirming it leads to a second dialog because the
		// game is not yet activated. The ray item at 360,126 is refused the same way.
		play.shop().tap(205, 343).tap(402, 383);
		assertEquals(100, MianUiLayer.object.getGold());
		assertFalse(Main.configUtil.loadBoolean("buy_wj3"));
		assertEquals("金币不足", shadowOf(play.dialog()).getTitle());
		play.press("确定");
		assertEquals("未激活游戏", shadowOf(play.dialog()).getTitle());
		play.press("确定");
		int rays = PlayerBulletManager.Bullet_ray_nub;
		play.tap(360, 126).tap(402, 383);
		assertEquals(rays, PlayerBulletManager.Bullet_ray_nub);
		assertEquals("金币不足", shadowOf(play.dialog()).getTitle());
	}

	@Test
	public void goldIsBilledOnlyOnceTheGameIsActivated() {
		// 520,32 buys gold. Before open is saved it stops at the activation dialog; with open
		// saved but unpaid nothing changes; once paid, 100 + 3000 = 3100, which is also saved.
		play.shop().tap(520, 32);
		assertEquals("购买金币", shadowOf(play.dialog()).getTitle());
		play.press("确定");
		assertEquals("未激活游戏", shadowOf(play.dialog()).getTitle());
		play.press("确定");
		Main.configUtil.saveBoolean("open", true);
		play.tap(520, 32).press("确定");
		assertEquals(100, MianUiLayer.object.getGold());
		PhoneBill.answerPaid(true);
		play.tap(520, 32).press("确定");
		assertEquals(3100, MianUiLayer.object.getGold());
		assertEquals(3100, Main.configUtil.loadInt("gold_nub"));
	}

	@Test
	public void aPackAddsTenChargesThatAreKeptAsTheyAreSpent() {
		play.shop();
		int blades = PlayerBulletManager.Bullet_yuanyuewandao_nub;
		// 611,126 buys a pack of ten blades for all 100 gold. One blade is spent in a level at
		// 558,437, so after a restart the count is nine more than at the start and is shown in the
		// shop.
		play.tap(611, 126).tap(402, 383);
		assertEquals(blades + 10, PlayerBulletManager.Bullet_yuanyuewandao_nub);
		assertEquals(0, MianUiLayer.object.getGold());
		assertTrue(play.drew("buy"));
		play.tap(746, 444).tap(400, 240).waitMs(5000).tap(558, 437);
		play.restart().waitMs(4000).tap(400, 207).waitMs(1100).tap(611, 126);
		assertEquals(blades + 9, PlayerBulletManager.Bullet_yuanyuewandao_nub);
		assertTrue(play.drawn().contains("number " + (blades + 9) + " shop_uit_nubN 600,355"));
	}

	@Test
	public void equipChoosesTheAircraftThatFlies() {
		play.shop();
		Main.configUtil.saveBoolean("buy_wj2", true);
		// Equipping at 545,383 sets the static playerIndex to the chosen aircraft: 2 for 199,238
		// and 1 for 199,131.
		play.tap(199, 238).tap(545, 383);
		assertEquals(2, Player.playerIndex);
		assertTrue(play.drew("equiped"));
		play.tap(199, 131).tap(545, 383);
		assertEquals(1, Player.playerIndex);
	}

	@Test
	public void exitNextAndBackLeaveTheShop() {
		// 661,74 and back both leave the shop for the menu, while next at 746,444 shows the level
		// cards.
		play.shop().tap(661, 74).waitMs(1100);
		assertEquals(Arrays.asList("MainMenu"), play.shownScenes());
		play.tap(400, 207).waitMs(1100).back().waitMs(1100);
		assertEquals(Arrays.asList("MainMenu"), play.shownScenes());
		play.tap(400, 207).waitMs(1100).tap(746, 444).waitMs(50);
		assertTrue(play.drew("Scene_1"));
		assertFalse(play.drew("btn_shop_hide"));
	}
}
