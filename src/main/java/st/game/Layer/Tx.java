/*
 * Base type for short-lived visual effects held by TxManger; subclasses draw and advance
 * themselves and set die when finished.
 */
package st.game.Layer;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.Image;
import com.t3.t3window.Graphics;

abstract class Tx
{
	protected Image[] im;
	protected float x, y;
	protected FrameAnimation animation;
	/**
	 * Once true, TxManger removes the effect on its next update pass.
	 */
	public boolean die = false;

	public abstract void render(Graphics g);

	public abstract void upDate();
}
