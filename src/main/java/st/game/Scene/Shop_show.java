/*
 * Animated preview panel for the item selected in the shop, with its price. Six looping frame
 * sequences are built once in the constructor, and play_id chooses one and records showId, which
 * also picks the price shown here. Shop reads showId for the same price at purchase. paint draws
 * the background, the animation centred at 0.8 scale and the price; upDate advances the animation.
 */
package st.game.Scene;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;

//商店背景图上（转动武器）的显示
class Shop_show extends Layer {
	/**
	 * Selected item, 0 to 5; indexes SceneAddShop.object.gold here and in Shop's buy handler.
	 */
	public int showId = 0;
	private Image backgoundImage;
	private FrameAnimation showAnimation;
	FrameSequence show_wj1_FrameSequence;// 武器展示动画
	FrameSequence show_wj2_FrameSequence;
	FrameSequence show_wj3_FrameSequence;

	FrameSequence show_dz1_FrameSequence;// 子弹展示动画
	FrameSequence show_dz2_FrameSequence;
	FrameSequence show_dz3_FrameSequence;

	public Shop_show() {
		// Placed at 586,269 with a 0.5 anchor, so that point is the panel's centre.
		super(586, 269, 106, 128, 0.5f, 0.5f);
		backgoundImage = t3.image("shop_show_1");
		showAnimation = new FrameAnimation() {
		};
		// Each sequence is sized from its first image and gets two frames with a frame value of
		// 150.
		show_wj1_FrameSequence = t3.frameMgr.createFrameSequence("wj1_show", t3.image("wj1_1").getWidth(),
				t3.image("wj1_1").getHeight());
		show_wj1_FrameSequence.addFrame(150, t3.image("wj1_1"), t3.image("wj1_2"));

		show_wj2_FrameSequence = t3.frameMgr.createFrameSequence("wj2_show", t3.image("wj2_1").getWidth(),
				t3.image("wj2_1").getHeight());
		show_wj2_FrameSequence.addFrame(150, t3.image("wj2_1"), t3.image("wj2_2"));

		show_wj3_FrameSequence = t3.frameMgr.createFrameSequence("wj3_show", t3.image("wj3_1").getWidth(),
				t3.image("wj3_1").getHeight());
		show_wj3_FrameSequence.addFrame(150, t3.image("wj3_1"), t3.image("wj3_2"));

		show_dz1_FrameSequence = t3.frameMgr.createFrameSequence("dz1_show", t3.image("dz1").getWidth(),
				t3.image("dz1").getHeight());
		// dz1 and dz2 repeat one image, so their preview stays still; dz3 alternates dz3 and dz4.
		show_dz1_FrameSequence.addFrame(150, t3.image("dz1"), t3.image("dz1"));

		show_dz2_FrameSequence = t3.frameMgr.createFrameSequence("dz2_show", t3.image("dz2").getWidth(),
				t3.image("dz2").getHeight());
		show_dz2_FrameSequence.addFrame(150, t3.image("dz2"), t3.image("dz2"));

		show_dz3_FrameSequence = t3.frameMgr.createFrameSequence("dz3_show", t3.image("dz3").getWidth(),
				t3.image("dz3").getHeight());
		show_dz3_FrameSequence.addFrame(150, t3.image("dz3"), t3.image("dz4"));

		// Weapon 0 plays first, matching the initial selection in Shop.
		showAnimation.playFrameSequence(show_wj1_FrameSequence);
		showAnimation.setMode(FrameAnimation.MODE_LOOP);
	}

	public void play_id(int index) {
		// showId is stored before the switch, so an index outside 0 to 5 changes the price but
		// keeps the current animation.
		this.showId = index;
		switch (index) {
		case 0:
			showAnimation.playFrameSequence(show_wj1_FrameSequence);
			showAnimation.setMode(FrameAnimation.MODE_LOOP);
			break;
		case 1:
			showAnimation.playFrameSequence(show_wj2_FrameSequence);
			showAnimation.setMode(FrameAnimation.MODE_LOOP);
			break;
		case 2:
			showAnimation.playFrameSequence(show_wj3_FrameSequence);
			showAnimation.setMode(FrameAnimation.MODE_LOOP);
			break;
		case 3:
			showAnimation.playFrameSequence(show_dz1_FrameSequence);
			showAnimation.setMode(FrameAnimation.MODE_LOOP);
			break;
		case 4:
			showAnimation.playFrameSequence(show_dz2_FrameSequence);
			showAnimation.setMode(FrameAnimation.MODE_LOOP);
			break;
		case 5:
			showAnimation.playFrameSequence(show_dz3_FrameSequence);
			showAnimation.setMode(FrameAnimation.MODE_LOOP);
			break;
		}
	}

	public void paint(Graphics g) {
		g.drawImagef(backgoundImage, 0, 0, 0, 0, 1, 1, 0, -1);
		// Draws the animation centred in the layer at 0.8 scale.
		showAnimation.paintf(g, width() / 2, height() / 2, 0.5f, 0.5f, 0.8f, 0.8f, 0, -1);
		g.drawImagef(t3.image("golddi"), 0, 100, 0, 0, 1, 1, 0, -1);
		g.drawImagef(t3.image("goldxiao"), 0, 105, 0, 0, 1, 1, 0, -1);
		// Price of the selected item, drawn over the golddi and goldxiao images at the bottom of
		// the panel.
		g.drawNumber(t3.image("gold_nubN"), 17, 105, 0, 0, 1, 1, 0,
				SceneAddShop.object.gold[showId], 2, -1);
	}

	public void upDate() {
		// Each call moves the looping animation forward.
		showAnimation.upDate();
	}
}
