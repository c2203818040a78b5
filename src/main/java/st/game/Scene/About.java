/*
 * About panel: a layer centred on the buffer that the framework scales from 0 to full size when
 * shown and back to 0 when hidden, using the two actions registered here. It paints one background
 * image and handles every touch itself, so any press starts the animated hide.
 */
package st.game.Scene;

import com.t3.action.ComboAction;
import com.t3.action.Scale;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;

import st.game.warDiary.Main;

// 关于界面
class About extends Layer {
	Image backgound_about_im;
	ComboAction hideAction;
	ComboAction showAction;

	public About() {
		// Anchor (0.5, 0.5) at the buffer's middle makes both scale actions grow and shrink about
		// the screen centre.
		super(Main.d_bufWidth / 2.0f, Main.d_bufHeight / 2.0f, 800, 480, 0.5f, 0.5f);
		backgound_about_im = t3.image("backgound_about");
		showAction = t3.cactMgr.create(true);
		showAction.addAction(Scale.To(0, 0, 1, 1, 200, 0));// 显示动画
		hideAction = t3.cactMgr.create(true);
		hideAction.addAction(Scale.To(1, 1, 0, 0, 200, 0));// 隐藏动画
		set_show_action(showAction.getID());
		set_hide_action(hideAction.getID());
	}

	public void paint(Graphics g) {
		g.drawImagef(backgound_about_im, 0f, 0f, 0, 0, 1f, 1f, 0.f, -1);
	}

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
