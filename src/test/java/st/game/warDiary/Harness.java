/*
 * Runs a single Robolectric test that launches the game and replays commands from standard input,
 * printing each command, any error, every started intent, and when the activity finishes. A
 * command that fails prints its exception and the script goes on.
 */
package st.game.warDiary;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: launches Main in Robolectric on an 800x480 landscape screen and reads commands,
 * one a line, from standard input (see README).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Harness {
	public static void main(String[] args) {
		// The exit status is 0 only when the run test passes, so a calling script can check it.
		int failures = JUnitCore.runClasses(Harness.class).getFailureCount();
		System.exit(failures == 0 ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		Play play = new Play().launch();
		System.out.println("launched st.game.warDiary.Main");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		boolean finished = false;
		// Blank lines and lines starting with # are skipped.
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.trim().split("\\s+");
			if (w[0].isEmpty() || w[0].startsWith("#"))
				continue;
			System.out.println("> " + line.trim());
			try {
				run(play, w);
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
			// Drains every intent started by the command, so each one is printed once.
			for (Intent i; (i = shadowOf(play.main).getNextStartedActivity()) != null;)
				System.out.println("intent: " + i.getAction() + " " + i.getDataString());
			// finished holds the previous state, so the message prints only on the change to
			// finishing.
			if (play.main.isFinishing() && !finished)
				System.out.println("activity finished");
			finished = play.main.isFinishing();
		}
	}

	private static float f(String s) {
		return Float.parseFloat(s);
	}

	private static void run(Play play, String[] w) {
		switch (w[0]) {
		case "wait":
			// Waits are parsed as long, while point arguments are floats.
			play.waitMs(Long.parseLong(w[1]));
			break;
		case "tap":
			play.tap(f(w[1]), f(w[2]));
			break;
		case "drag":
			play.drag(f(w[1]), f(w[2]), f(w[3]), f(w[4]));
			break;
		case "key":
			// Back is the only key accepted; anything else is reported as an error.
			if (!w[1].equals("back"))
				throw new IllegalArgumentException("only key back");
			play.back();
			break;
		case "screen":
			System.out.println("scenes: " + String.join(", ", play.shownScenes()));
			for (String d : play.drawn())
				System.out.println("  " + d);
			break;
		case "dialog":
			if (play.dialog() == null) {
				System.out.println("no dialog");
				break;
			}
			ShadowAlertDialog d = shadowOf(play.dialog());
			System.out.println("title: " + d.getTitle());
			System.out.println("message: " + d.getMessage());
			System.out.println("buttons: " + String.join(", ", play.dialogButtons()));
			break;
		case "press":
			play.press(w[1]);
			break;
		case "pause":
			play.controller.pause();
			break;
		case "resume":
			play.controller.resume();
			break;
		case "restart":
			play.restart();
			break;
		default:
			// Unknown words are thrown and printed by the loop's catch instead of ending the run.
			throw new IllegalArgumentException("unknown command " + w[0]);
		}
	}
}
