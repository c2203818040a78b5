/*
 * Drives the main menu's buttons, dialogs and panels, the raw touch rules behind a click, and the
 * music's reaction to the activity pausing. Scene changes are checked after the 1100 ms
 * transition, and panel changes after 300 ms.
 */
package st.game.Scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.t3.t3opengl.t3;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import st.game.warDiary.Play;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuTest {
	private final Play play = new Play();

	@Test
	public void startOpensTheShopBeforeTheLevelSelect() {
		// 400,207 is start; the shop scene opens with its shop panel hidden and its level chooser
		// visible.
		play.menu().tap(400, 207).waitMs(1100);
		assertEquals(Arrays.asList("SceneAddShop"), play.shownScenes());
		assertTrue(SceneAddShop.object.shop.d_ishide);
		assertFalse(SceneAddShop.object.chossScene.d_ishide);
		assertTrue(play.drew("btn_shop_hide"));
		assertFalse(play.drew("Scene_1"));
	}

	@Test
	public void exitAsksFirstAndOnlyConfirmFinishes() {
		// 400,353 is exit. Cancelling closes the dialog without finishing; only confirming
		// finishes the activity.
		play.menu().tap(400, 353);
		assertEquals("退出游戏", shadowOf(play.dialog()).getTitle());
		play.press("取消");
		assertNull(play.dialog());
		assertFalse(play.main.isFinishing());
		play.tap(400, 353).press("确定");
		assertTrue(play.main.isFinishing());
	}

	@Test
	public void moreGamesOpensThePortalPage() {
		// 400,280 starts an ACTION_VIEW intent, which Robolectric records rather than opens.
		play.menu().tap(400, 280);
		Intent intent = shadowOf(play.main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://m.gameportal.example", intent.getDataString());
	}

	@Test
	public void aboutAndHelpOpenFromTheirButtonsAndCloseOnATouch() {
		// 67,438 opens About, and any touch closes it; 154,438 opens Help, and only that same
		// button closes it.
		play.menu().tap(67, 438).waitMs(300);
		assertTrue(play.drawn().contains("backgound_about 0,0 800x480"));
		play.tap(600, 100).waitMs(300);
		assertFalse(play.drew("backgound_about"));
		assertTrue(play.shownScenes().contains("MainMenu"));
		play.tap(154, 438).waitMs(300);
		assertTrue(play.drew("help_backgound"));
		play.tap(154, 438).waitMs(300);
		assertFalse(play.drew("help_backgound"));
	}

	@Test
	public void backClosesHelpThenAboutThenAsksToExit() {
		// Help's button is still free while About grows from the screen's centre.
		play.menu().tap(67, 438).tap(154, 438).waitMs(300);
		assertTrue(play.drew("help_backgound") && play.drew("backgound_about"));
		play.back().waitMs(300);
		assertFalse(play.drew("help_backgound"));
		assertTrue(play.drew("backgound_about"));
		assertNull(play.dialog());
		play.back().waitMs(300);
		assertFalse(play.drew("backgound_about"));
		assertNull(play.dialog());
		play.back();
		assertEquals("退出游戏", shadowOf(play.dialog()).getTitle());
		assertFalse(play.main.isFinishing());
	}

	@Test
	public void aButtonClicksOnlyOnAReleaseInsideIt() {
		play.menu();
		// A release 30 px below the exit button does nothing, while a release at 450,380 still
		// clicks it, so the button's lower edge lies between y 380 and y 383.
		play.touch(MotionEvent.ACTION_DOWN, 400, 353);
		play.touch(MotionEvent.ACTION_UP, 400, 383);
		play.waitMs(50);
		assertNull(play.dialog());
		play.touch(MotionEvent.ACTION_DOWN, 400, 353);
		play.touch(MotionEvent.ACTION_MOVE, 450, 380);
		play.touch(MotionEvent.ACTION_UP, 450, 380);
		play.waitMs(50);
		assertEquals("退出游戏", shadowOf(play.dialog()).getTitle());
	}

	@Test
	public void goingToTheBackgroundPausesTheMusic() {
		play.menu();
		// Pausing and resuming the controller stops and restarts the bg track.
		play.controller.pause();
		assertFalse(t3.gameAudio.get("bg").isPlaying());
		play.controller.resume();
		assertTrue(t3.gameAudio.get("bg").isPlaying());
	}
}
