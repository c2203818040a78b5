/*
 * Launches Main on an 800x480-pixel landscape screen (mdpi is one pixel per dp) and checks the
 * start of the game. The logo scene shows and draws first. After 4 s of simulated time only
 * MainMenu shows, with its background, five buttons and the looping "bg" sound.
 */
package st.game.warDiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.t3.t3opengl.t3;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LaunchTest {
	@Test
	public void logoAndLoadingLeadToTheMainMenuWithItsMusic() {
		Play play = new Play().launch();
		assertEquals(Arrays.asList("logo"), play.shownScenes());
		// By now the frame loop has run, and drew reads only the latest frame.
		assertTrue(play.waitMs(100).drew("logo"));
		play.waitMs(4000);
		assertEquals(Arrays.asList("MainMenu"), play.shownScenes());
		for (String button : new String[] { "MenuBackGound", "btn_startgame", "btn_exit", "btn_moregame",
				"btn_about", "btn_help" })
			assertTrue(button, play.drew(button));
		assertTrue(t3.gameAudio.get("bg").isPlaying());
		assertTrue(t3.gameAudio.get("bg").isLooping());
	}
}
