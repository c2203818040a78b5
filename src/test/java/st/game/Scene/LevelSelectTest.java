/*
 * Walks the level select: paging by button and swipe, locked levels and their payment dialog, and
 * leaving by the shop button or back. Each scene is reached from the shop through the next button
 * at 746,444.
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
import st.game.Layer.MianBackGoundLayer;
import st.game.warDiary.Main;
import st.game.warDiary.Play;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LevelSelectTest {
	private final Play play = new Play();

	/**
	 * PhoneBill's answer is static, so it is reset to unpaid after every test.
	 */
	@After
	public void unpaid() {
		PhoneBill.answerPaid(false);
	}

	/** The level card in the middle of the screen. */
	private boolean onPage(int level) {
		return play.drawn().contains("Scene_" + level + " 207,134 387x212");
	}

	@Test
	public void pageButtonsAndSwipesStopAtTheEnds() {
		play.shop().tap(746, 444).tap(145, 240);
		assertTrue(onPage(1));
		play.tap(657, 240);
		assertTrue(onPage(2));
		play.tap(657, 240).tap(657, 240).tap(657, 240);
		assertTrue(onPage(4));
		// A left swipe on the last page stays on page 4. Two right swipes go back to page 2, a 20
		// px swipe does nothing, and page 1 is the lower end.
		play.drag(600, 240, 300, 240);
		assertTrue(onPage(4));
		play.drag(300, 240, 600, 240).drag(300, 240, 600, 240);
		assertTrue(onPage(2));
		play.drag(400, 240, 420, 240);
		assertTrue(onPage(2));
		play.drag(300, 240, 600, 240).drag(300, 240, 600, 240);
		assertTrue(onPage(1));
	}

	@Test
	public void lockedLevelsAskForPaymentAndStayLockedUnpaid() {
		play.shop().tap(746, 444).tap(657, 240);
		assertTrue(play.drew("level_lock"));
		play.tap(400, 240);
		assertEquals("解锁关卡", shadowOf(play.dialog()).getTitle());
		// Confirming while unpaid saves nothing under open, and the shop scene stays the only one
		// shown.
		play.press("确定");
		assertFalse(Main.configUtil.loadBoolean("open"));
		assertTrue(play.drew("level_lock"));
		assertEquals(Arrays.asList("SceneAddShop"), play.shownScenes());
	}

	@Test
	public void paidLevelsUnlockForGoodAndPlay() {
		play.shop().tap(746, 444).tap(657, 240);
		PhoneBill.answerPaid(true);
		play.tap(400, 240).press("确定");
		assertTrue(Main.configUtil.loadBoolean("open"));
		assertFalse(play.drew("level_lock"));
		play.tap(400, 240);
		assertTrue(play.shownScenes().contains("Loading"));
		assertEquals(2, MianBackGoundLayer.object.SceneIndex);
		// Restart, then start (400,207) and next (746,444): the unlock survives because open was
		// saved.
		play.restart().waitMs(4000).tap(400, 207).waitMs(1100).tap(746, 444).waitMs(50);
		assertFalse(play.drew("level_lock"));
	}

	@Test
	public void theShopButtonAndBackLeaveTheLevelSelect() {
		play.shop().tap(746, 444).tap(661, 74);
		assertTrue(play.drew("btn_shop_hide"));
		assertFalse(play.drew("Scene_1"));
		play.tap(746, 444).back().waitMs(1100);
		assertEquals(Arrays.asList("MainMenu"), play.shownScenes());
	}
}
