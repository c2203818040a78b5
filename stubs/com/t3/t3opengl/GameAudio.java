// Stand-in for the com.t3 engine's audio (no audio device here): keeps each sound's state
// (playing, paused, looping) and the mute switch; plays nothing.
package com.t3.t3opengl;

import java.io.IOException;
import java.util.TreeMap;

public class GameAudio {
	final TreeMap<String, Sound> sounds = new TreeMap<String, Sound>();
	private boolean mute;

	/** Registers every file in assets/dir under its name without the extension. */
	public void initialize(String dir) {
		try {
			for (String file : MainGame.d_activity.getAssets().list(dir))
				sounds.put(file.replaceFirst("\\.[^.]*$", ""), new Sound());
		} catch (IOException e) {
			log.v("no sound folder " + dir);
		}
	}

	public Sound get(String id) {
		return sounds.get(id);
	}

	public void playSound(String id) {
		Sound s = sounds.get(id);
		if (s != null) {
			s.playing = true;
			s.paused = false;
		}
	}

	public void pauseSound(String id) {
		Sound s = sounds.get(id);
		if (s != null && s.playing) {
			s.playing = false;
			s.paused = true;
		}
	}

	public void stopSound(String id) {
		Sound s = sounds.get(id);
		if (s != null)
			s.playing = s.paused = false;
	}

	/** A one-shot effect: it ends as it starts, so it leaves no state behind. */
	public void playSfx(String id) {
	}

	public boolean isMute() {
		return mute;
	}

	public void setMute(boolean mute) {
		this.mute = mute;
	}
}
