/*
 * Static wrappers that pass a sound id straight to the game audio object, plus the id strings used
 * with them. The four project_ hooks have empty bodies.
 */
package st.game.warDiary;

import com.t3.t3opengl.t3;

public class SoundManger {

	public static void playSound(String id) {

		t3.gameAudio.playSound(id);
	}

	public static void pauseSound(String id) {
		t3.gameAudio.pauseSound(id);
	}

	public static void stopSound(String id) {
		t3.gameAudio.stopSound(id);
	}

	public static void playerSfx(String id) {

		t3.gameAudio.playSfx(id);
	}

	/**
	 * Main.onLoading sets "bg" and "propeller" to loop; the other ids have no looping flag set.
	 */
	public static final String sound = "bg";
	public static final String wj_bullet = "wj_bullet";
	public static final String wj_propeller = "propeller";
	public static final String click = "click";
	public static final String npc_air_die = "boom1";
	public static final String npc_land_die = "boom0";
	public static final String npc_hit = "npc_hit";
	public static final String gold = "gold";

	public static void project_pause() {

	}

	public static void project_resume() {

	}

	public static void project_exit() {

	}

	public static void project_enter() {

	}

}
