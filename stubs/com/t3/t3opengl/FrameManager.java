// Stand-in for the com.t3 engine (not part of this project): frame sequences by id.
package com.t3.t3opengl;

import java.util.ArrayList;

public class FrameManager {
	private final ArrayList<FrameSequence> sequences = new ArrayList<FrameSequence>();

	public FrameSequence createFrameSequence(String name, float width, float height) {
		FrameSequence fs = new FrameSequence(sequences.size(), name, width, height);
		sequences.add(fs);
		return fs;
	}

	public FrameSequence getFrameSequence(int id) {
		return id >= 0 && id < sequences.size() ? sequences.get(id) : null;
	}
}
