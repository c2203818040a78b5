/*
 * Base for effects; subclasses set die so that EffectManger drops them.
 */
package st.game.Layer;

import com.t3.t3window.Graphics;

abstract class Effect {
	public boolean die=false;
	public abstract void render(Graphics g);
	public abstract void upDate();
}
