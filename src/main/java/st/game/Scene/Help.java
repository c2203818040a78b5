/*
 * Help panel: a full-screen layer that the framework scales from 0 to full size on show and back
 * to 0 on hide, using the two actions registered here. It paints the help_backgound image, and any
 * touch press starts the animated hide.
 */
package st.game.Scene;

import com.t3.action.ComboAction;
import com.t3.action.Scale;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;

// 帮助界面
class Help extends Layer {
	Image backgound_help_im;
	ComboAction hideAction;
	ComboAction showAction;

	public Help() {
		// An 800 by 480 layer anchored at its top-left, so the scaling runs from that corner.
		super(0,0,800, 480, 0, 0);
		backgound_help_im = t3.image("backgound_about");
		showAction = t3.cactMgr.create(true);
		showAction.addAction(Scale.To(0, 0, 1, 1, 200, 0));// 显示动画
		hideAction = t3.cactMgr.create(true);
		hideAction.addAction(Scale.To(1, 1, 0, 0, 200, 0));// 隐藏动画
		set_show_action(showAction.getID());
		set_hide_action(hideAction.getID());
	}

	public void paint(Graphics g) {
		g.drawImagef(t3.image("help_backgound"), 0f, 0f, 0f, 0f, 1f, 1f, 0.f,
				-1);
	}

	/**
	 * This handler and the two below return true, marking the touch as handled by this panel.
	 */
	public boolean OnTouchPressed(int id, float x, float y) {
		hide(true);
		return true;
	}

	public boolean OnTouchMoved(int id, float x, float y) {
		return true;
	}

	public boolean OnTouchReleased(int id, float x, float y) {
		return true;
	}
}
