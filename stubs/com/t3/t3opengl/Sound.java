// Stand-in for the com.t3 engine's audio (no audio device here): one sound's state; nothing is
// played.
package com.t3.t3opengl;

public class Sound {
	boolean looping;
	boolean playing;
	boolean paused;

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public boolean isLooping() {
		return looping;
	}

	public boolean isPlaying() {
		return playing;
	}
}
