/*
 * Plays whole levels through the Play driver, with taps and drags at screen points, waits in game
 * milliseconds, and checks of what was drawn and which scenes are shown. The count and shots
 * helpers read the live enemy and player-bullet lists, so results depend on the static managers at
 * the moment of the call. Player.playerIndex and PhoneBill's answer are static and are reset where
 * a test changes them.
 */
package st.game.Layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.t3.t3opengl.t3;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import billing.PhoneBill;
import st.game.warDiary.Main;
import st.game.warDiary.Play;

/** A level as it is played, from the level select to its end. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PlayTest {
	private final Play play = new Play();

	/**
	 * Counts live enemies whose ID falls inside the inclusive range, so a whole ID range is
	 * counted in one call.
	 */
	private int count(int fromId, int toId) {
		int n = 0;
		for (Npc npc : NpcManager.object.npcs)
			if (npc.ID >= fromId && npc.ID <= toId)
				n++;
		return n;
	}

	/**
	 * Static and package-visible so that HitTest counts shots the same way.
	 */
	static int shots(int id) {
		int n = 0;
		for (Bullet b : PlayerBulletManager.object.bullets)
			n += b.ID == id ? 1 : 0;
		return n;
	}

	@Test
	public void levelOneStartsBehindTheLoadingScreen() {
		Player.playerIndex = 1;
		// 746,444 leads from the shop to the level select, and 400,240 taps the middle level card.
		play.shop().tap(746, 444).tap(400, 240);
		assertEquals(Arrays.asList("SceneAddShop", "Loading"), play.shownScenes());
		assertTrue(play.drew("loading1"));
		// At 1100 ms the game scene sits under the loading screen but is not yet running. By 5100
		// ms the loading screen is gone, play is running, level 1 is at full HP and the boss timer
		// has started.
		play.waitMs(1100);
		assertEquals(Arrays.asList("MainGame", "Loading"), play.shownScenes());
		assertFalse(MainGameLayer.run);
		play.waitMs(4000);
		assertEquals(Arrays.asList("MainGame"), play.shownScenes());
		assertTrue(MainGameLayer.run);
		assertEquals(1, MianBackGoundLayer.object.SceneIndex);
		assertEquals(100, MianUiLayer.object.showWJ.getHp(), 0);
		assertTrue(t3.timerMgr.timer_isRun(NpcManager.object.Boss_timer));
	}

	@Test
	public void aDragFliesTheAircraftAndNearTheTopScrollsTheWorld() {
		// After this drag the aircraft is expected at 350,150 and the world has not scrolled. A
		// long upward drag from y 470 to y 10 then scrolls world_y into the range 0 to 240.
		play.level1().drag(250, 160, 400, 200).waitMs(500);
		assertEquals(350, Player.object.getWjx(), 1);
		assertEquals(150, Player.object.getWjy(), 1);
		assertEquals(0, MianBackGoundLayer.world_y, 0);
		play.drag(300, 470, 300, 10).waitMs(500);
		assertTrue(MianBackGoundLayer.world_y > 0 && MianBackGoundLayer.world_y <= 240);
	}

	@Test
	public void theAircraftFiresAndEnemiesComeByLandAndAir() {
		play.level1();
		boolean parallel = false, missile = false, air = false;
		// Polls every 500 ms for up to 10 s and stops early once a parallel shot, a missile and an
		// air enemy have each been seen at least once. Land enemies only need to be present at the
		// end.
		for (int i = 0; i < 20 && !(parallel && missile && air); i++) {
			play.waitMs(500);
			parallel |= shots(PlayerBulletManager.Bullet_Parallel) > 0;
			missile |= shots(PlayerBulletManager.Bullet_daodan) > 0;
			air |= count(NpcManager.Npc_air1, NpcManager.Npc_air5) > 0;
		}
		assertTrue(parallel && missile && air);
		assertTrue(count(NpcManager.Npc_land1, NpcManager.Npc_land3) > 0);
	}

	@Test
	public void skillsEachSpendOneCharge() {
		play.level1();
		// With one charge each, every skill tap spends its charge: lightning fires at least one
		// bolt per enemy present, the blade skill fires eight, and the ray appears later, within
		// 30 steps of 16 ms after a 500 ms wait.
		PlayerBulletManager.Bullet_ray_nub = 1;
		PlayerBulletManager.Bullet_lightning_nub = 1;
		PlayerBulletManager.Bullet_yuanyuewandao_nub = 1;
		int enemies = NpcManager.object.npcs.size();
		play.tap(758, 437);
		assertEquals(0, PlayerBulletManager.Bullet_lightning_nub);
		assertTrue(shots(PlayerBulletManager.Bullet_lightning) >= enemies);
		play.tap(558, 437);
		assertEquals(0, PlayerBulletManager.Bullet_yuanyuewandao_nub);
		assertEquals(8, shots(PlayerBulletManager.Bullet_yuanyuewandao));
		play.tap(658, 437).waitMs(500);
		assertEquals(0, PlayerBulletManager.Bullet_ray_nub);
		boolean ray = false;
		for (int i = 0; i < 30 && !ray; i++) {
			play.waitMs(16);
			ray = shots(PlayerBulletManager.Bullet_ray) > 0;
		}
		assertTrue(ray);
		// The ray's charge counter is drawn as 0 at 658,447, just below its button.
		assertTrue(play.drawn().contains("number 0 uit_nubN 658,447"));
	}

	@Test
	public void noChargeNoSkill() {
		play.level1();
		PlayerBulletManager.Bullet_ray_nub = 0;
		PlayerBulletManager.Bullet_lightning_nub = 0;
		PlayerBulletManager.Bullet_yuanyuewandao_nub = 0;
		// With every charge at zero the taps fire nothing, and no count goes below zero.
		play.tap(758, 437).tap(558, 437).tap(658, 437).waitMs(600);
		assertEquals(0, shots(PlayerBulletManager.Bullet_ray) + shots(PlayerBulletManager.Bullet_lightning)
				+ shots(PlayerBulletManager.Bullet_yuanyuewandao));
		assertEquals(0, PlayerBulletManager.Bullet_ray_nub + PlayerBulletManager.Bullet_lightning_nub
				+ PlayerBulletManager.Bullet_yuanyuewandao_nub);
	}

	@Test
	public void cloudsDriftAtSpeedsFromTheirRanges() {
		play.level1();
		// HP is raised so that the player cannot die during the minute of play.
		MianUiLayer.object.showWJ.setHp(1000000);
		for (Adom cloud : MianBackGoundLayer.object.adomManager.clouds)
			assertTrue(cloud.moveSpeed >= 0.1f / 16 && cloud.moveSpeed <= 0.3f / 16);
		for (int s = 0; s < 60; s++) {
			play.waitMs(1000);
			for (Adom cloud : MianBackGoundLayer.object.adomManager.clouds)
				assertTrue(cloud.moveSpeed >= 0.1f / 16 && cloud.moveSpeed <= 0.5f / 16);
		}
	}

	@Test
	public void pauseStopsPlayUntilContinueAndBackPausesToo() {
		// 721,44 pauses the game. While paused, a drag does not move the aircraft; 400,213 resumes
		// play, back pauses again, and 400,295 on the pause panel returns to the menu after 1100
		// ms.
		play.level1().tap(721, 44);
		assertFalse(MainGameLayer.run);
		assertTrue(play.drew("pause_backgound"));
		float x = Player.object.getWjx();
		play.drag(250, 160, 450, 160);
		assertEquals(x, Player.object.getWjx(), 0);
		play.tap(400, 213);
		assertTrue(MainGameLayer.run);
		assertFalse(play.drew("pause_backgound"));
		play.back();
		assertFalse(MainGameLayer.run);
		play.tap(400, 295).waitMs(1100);
		assertEquals(Arrays.asList("MainMenu"), play.shownScenes());
	}

	@Test
	public void theSoundButtonMutesAndUnmutes() {
		// 621,44 toggles mute, and the drawn icon follows the mute state.
		play.level1().tap(621, 44);
		assertTrue(t3.gameAudio.isMute());
		assertTrue(play.drew("sound_off"));
		play.tap(621, 44);
		assertFalse(t3.gameAudio.isMute());
		assertTrue(play.drew("sound_on"));
	}

	@Test
	public void anAircraftEquippedInTheGameShopFliesAtOnce() {
		Player.playerIndex = 1;
		play.level1();
		// Marking aircraft 2 as owned lets equip work without gold. 199,238 picks it, 545,383
		// equips it, and 661,74 closes the shop and resumes play.
		Main.configUtil.saveBoolean("buy_wj2", true);
		play.tap(521, 44);
		assertFalse(MainGameLayer.run);
		assertTrue(play.drew("shop_show"));
		play.tap(199, 238).tap(545, 383).tap(661, 74);
		assertTrue(MainGameLayer.run);
		assertFalse(play.drew("shop_show"));
		play.waitMs(50);
		assertEquals(2, Player.playerIndex);
		assertTrue(play.drew("wj2_1") || play.drew("wj2_2"));
		assertTrue(play.drew("player_showui_2_1") || play.drew("player_showui_2_2"));
		// Restored because playerIndex is static and would carry into the next test.
		Player.playerIndex = 1;
	}

	@Test
	public void theBossComesAtItsTimeAndItsDeathWinsTheLevelWithNextForThatPanelOnly() {
		play.level1();
		MianUiLayer.object.showWJ.setHp(1000000);
		// The boss timer starts with the level, as the level select is tapped.
		play.waitMs(110000);
		// At 110 s there is no boss yet. By 117 s exactly one first boss is on the field and the
		// boss timer has stopped.
		assertEquals(0, count(NpcManager.Npc_Boos_1, NpcManager.Npc_Boos_3));
		play.waitMs(7000);
		assertEquals(1, count(NpcManager.Npc_Boos_1, NpcManager.Npc_Boos_1));
		assertFalse(t3.timerMgr.timer_isRun(NpcManager.object.Boss_timer));
		for (Npc npc : NpcManager.object.npcs)
			if (npc.ID == NpcManager.Npc_Boos_1)
				npc.cutHp(100000);
		// 1.5 s after the boss dies, the win panel shows its next and again buttons, play stops,
		// and lock is saved as 2.
		play.waitMs(1500);
		assertTrue(play.drew("win_text") && play.drew("passLevel0") && play.drew("again0"));
		assertFalse(MainGameLayer.run);
		assertEquals(2, Main.configUtil.loadInt("lock"));
		// Next (400,360) asks for payment. Cancelling that and tapping again (400,222) reloads the
		// level with the kill count, HP and boss timer reset.
		play.tap(400, 360);
		assertEquals("解锁关卡", shadowOf(play.dialog()).getTitle());
		play.press("取消").tap(400, 222);
		assertTrue(play.shownScenes().contains("Loading"));
		assertFalse(play.drew("win_text"));
		assertEquals(0, NpcManager.object.killed_nub);
		play.waitMs(5200);
		assertTrue(MainGameLayer.run);
		assertEquals(100, MianUiLayer.object.showWJ.getHp(), 0);
		assertTrue(t3.timerMgr.timer_isRun(NpcManager.object.Boss_timer));
		// A loss shows again and back-to-menu but no next button.
		MianUiLayer.object.showWJ.setHp(0);
		play.waitMs(1600);
		assertTrue(play.drew("lost_text") && play.drew("again0") && play.drew("backMenu0"));
		assertFalse(play.drew("passLevel0"));
	}

	@Test
	public void theLastLevelEndsOnTheFinalPanelWithNoNext() {
		// Pages to level 2, pays once to unlock, then pages twice more and starts level 4. The
		// payment answer is set back to false after use.
		play.shop().tap(746, 444).tap(657, 240);
		PhoneBill.answerPaid(true);
		play.tap(400, 240).press("确定");
		PhoneBill.answerPaid(false);
		play.tap(657, 240).tap(657, 240).tap(400, 240).waitMs(5200);
		assertEquals(4, MianBackGoundLayer.object.SceneIndex);
		MianUiLayer.object.showWJ.setHp(1000000);
		// After 295 s with huge HP, both later bosses have come and the final panel is shown
		// without a next button.
		play.waitMs(295000);
		assertEquals(2, count(NpcManager.Npc_Boos_2, NpcManager.Npc_Boos_3));
		assertTrue(play.drew("passover") && play.drew("again0") && play.drew("backMenu0"));
		assertFalse(play.drew("passLevel0"));
		assertFalse(MainGameLayer.run);
		play.tap(400, 291).waitMs(1100);
		assertEquals(Arrays.asList("MainMenu"), play.shownScenes());
	}

	@Test
	public void atNoHpTheAircraftFallsAndTheLevelIsLost() {
		Player.playerIndex = 1;
		// Scrolling first makes world_y positive, so the fall below is checked with a world offset
		// in play.
		play.level1().drag(300, 470, 300, 10).waitMs(500);
		assertTrue(MianBackGoundLayer.world_y > 1);
		MianUiLayer.object.showWJ.setHp(0);
		play.waitMs(100);
		assertTrue(play.drew("wj1_die"));
		assertFalse(play.drew("lost_text"));
		play.waitMs(1500);
		assertTrue(play.drew("lost_text") && play.drew("again0") && play.drew("backMenu0"));
		String fall = null;
		for (String line : play.drawn())
			fall = line.startsWith("wj1_die ") ? line : fall;
		// The line splits into name, x and y, so index 2 is the y of the last crash frame drawn,
		// which must be past the 480 px bottom of the screen.
		assertTrue(Float.parseFloat(fall.split("[ ,]")[2]) > 480);
		assertFalse(play.drew("passLevel0"));
		assertFalse(MainGameLayer.run);
		play.tap(400, 291).waitMs(1100);
		assertEquals(Arrays.asList("MainMenu"), play.shownScenes());
		assertNotNull(t3.gameAudio.get("bg"));
	}
}
