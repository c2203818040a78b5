/*
 * Each test builds a fresh three-frame sequence and then moves the shared timer and the animation
 * forward together. Frame changes therefore follow only the milliseconds passed in, never the wall
 * clock.
 */
package com.t3.t3opengl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import st.game.warDiary.Play;

/** FrameAnimation's modes and frame skipping, on three frames of 100 ms; time moves by hand. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class FrameAnimationTest {
	private FrameSequence fs;
	private FrameAnimation anim;

	@Before
	public void threeFrames() {
		// The menu is started first so that t3's frame manager, timer and images are available to
		// the lines below.
		new Play().menu();
		anim = new FrameAnimation();
		fs = t3.frameMgr.createFrameSequence("test", 10, 10);
		fs.addFrame(100, t3.image("dz1"), t3.image("dz2"), t3.image("dz3"));
	}

	/**
	 * The timer is moved first so that anim.upDate sees the new time; in the other order every
	 * check would lag by one step.
	 */
	private void pass(int ms) {
		t3.timerMgr.upDate(ms);
		anim.upDate();
	}

	@Test
	public void frameTimeThatRunsOverSkipsTheFramesItCovers() {
		anim.playFrameSequence(fs);
		pass(50);
		assertEquals(0, anim.frame_id);
		// 50 + 200 = 250 ms, and frames change at 100 and 200, so one update shows frame 2 and
		// skips frame 1.
		pass(200);
		assertEquals(2, anim.frame_id);
		pass(40);
		assertEquals(2, anim.frame_id);
		// 290 + 20 = 310 ms passes the 300 ms end, and the default mode wraps back to frame 0.
		pass(20);
		assertEquals(0, anim.frame_id);
	}

	@Test
	public void onceEndsOnNothingAndTheEndModesHoldTheirFrame() {
		anim.setMode(FrameAnimation.MODE_ONCE);
		anim.playFrameSequence(fs);
		// 310 ms is past the 300 ms that the three frames last together.
		pass(310);
		assertNull(anim.frame);
		assertFalse(anim.isPlaying());
		anim.setMode(FrameAnimation.MODE_ONCE_END);
		anim.playFrameSequence(fs);
		pass(310);
		assertSame(fs.get(2), anim.frame);
		anim.setMode(FrameAnimation.MODE_ONCE_BEGIN);
		anim.playFrameSequence(fs);
		pass(310);
		assertSame(fs.get(0), anim.frame);
	}

	@Test
	public void bounceTurnsBackWithoutShowingTheEndFrameTwice() {
		// The trace runs 0, 1, 2, then 1, 0, then 1, 2, so each end frame shows once per turn.
		anim.setMode(FrameAnimation.MODE_LOOP_);
		anim.playFrameSequence(fs);
		pass(100);
		pass(100);
		assertEquals(2, anim.frame_id);
		pass(100);
		assertEquals(1, anim.frame_id);
		pass(100);
		assertEquals(0, anim.frame_id);
		pass(100);
		assertEquals(1, anim.frame_id);
		pass(100);
		assertEquals(2, anim.frame_id);
	}
}
