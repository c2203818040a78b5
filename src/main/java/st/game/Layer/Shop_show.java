/*
 * Preview panel for the shop: it loops a two-frame animation of the selected aircraft or bullet
 * type and shows that item's price from SceneAddShop.object.gold. Shop_game calls play_id with the
 * selected index (0–2 aircraft, 3–5 bullets), which stores it in showId and switches the
 * animation; paint then draws the animation and reads the price at showId. upDate must run each
 * tick to advance the animation.
 */
package st.game.Layer;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;

import st.game.Scene.SceneAddShop;

class Shop_show extends Layer
{

	/**
	 * Index of the item on show; Shop_game reads it to price purchases.
	 */
	public int showId = 0;

	public Shop_show()
	{
		// Layer positioned at 586, 269 with a 0.5 anchor and size 106×128.
		super(586, 269, 106, 128, 0.5f, 0.5f);
		
		
		// show_wj1_FrameSequence and showAnimation are created by their field initializers, which
		// Java runs before this constructor body, so both exist here.
		show_wj1_FrameSequence.addFrame(150, t3.image("wj1_1"),t3.image("wj1_2"));
		show_wj2_FrameSequence = t3.frameMgr.createFrameSequence("wj2_show", t3
				.image("wj2_1").getWidth(), t3.image("wj2_1").getHeight());
		show_wj2_FrameSequence.addFrame(150, t3.image("wj2_1"),t3.image("wj2_2"));
		show_wj3_FrameSequence = t3.frameMgr.createFrameSequence("wj3_show", t3
				.image("wj3_1").getWidth(), t3.image("wj3_1").getHeight());
		show_wj3_FrameSequence.addFrame(150, t3.image("wj3_1"),t3.image("wj3_2"));
		
		show_dz1_FrameSequence = t3.frameMgr.createFrameSequence("dz1_show", t3
				.image("dz1").getWidth(), t3.image("dz1").getHeight());
		show_dz1_FrameSequence.addFrame(150, t3.image("dz1"),t3.image("dz1"));
		show_dz2_FrameSequence = t3.frameMgr.createFrameSequence("dz2_show", t3
				.image("dz2").getWidth(), t3.image("dz2").getHeight());
		show_dz2_FrameSequence.addFrame(150, t3.image("dz2"),t3.image("dz2"));
		show_dz3_FrameSequence = t3.frameMgr.createFrameSequence("dz3_show", t3
				.image("dz3").getWidth(), t3.image("dz3").getHeight());
		// Each sequence has two frames at 150 per frame; dz1 and dz2 repeat one image, while dz3
		// alternates dz3 and dz4.
		show_dz3_FrameSequence.addFrame(150, t3.image("dz3"),t3.image("dz4"));
		
		showAnimation.playFrameSequence(show_wj1_FrameSequence);
		showAnimation.setMode(FrameAnimation.MODE_LOOP);

	}

	public void play_id(int index)
	{

		showId = index;
		// An index outside 0–5 still sets showId but keeps the previous animation.
		switch (index)
		{
		case 0:
			showAnimation.playFrameSequence(show_wj1_FrameSequence);
			showAnimation
					.setMode(FrameAnimation.MODE_LOOP);
			break;
		case 1:
			showAnimation.playFrameSequence(show_wj2_FrameSequence);
			showAnimation
					.setMode(FrameAnimation.MODE_LOOP);

			break;
		case 2:
			showAnimation.playFrameSequence(show_wj3_FrameSequence);
			showAnimation
					.setMode(FrameAnimation.MODE_LOOP);

			break;
		case 3:
			showAnimation.playFrameSequence(show_dz1_FrameSequence);
			showAnimation
					.setMode(FrameAnimation.MODE_LOOP);
			break;
		case 4:
			showAnimation.playFrameSequence(show_dz2_FrameSequence);
			showAnimation
					.setMode(FrameAnimation.MODE_LOOP);
			break;
		case 5:
			showAnimation.playFrameSequence(show_dz3_FrameSequence);
			showAnimation
					.setMode(FrameAnimation.MODE_LOOP);

			break;

		}

	}

	private Image backgoundImage = t3.image("shop_show_1");
	private FrameAnimation showAnimation = new FrameAnimation()
	{

	};
	// all fram
	FrameSequence show_wj1_FrameSequence = t3.frameMgr.createFrameSequence("wj1_show", t3
			.image("wj1_1").getWidth(), t3.image("wj1_1").getHeight());
	FrameSequence show_wj2_FrameSequence;
	FrameSequence show_wj3_FrameSequence;
	
	FrameSequence show_dz1_FrameSequence;
	FrameSequence show_dz2_FrameSequence;
	FrameSequence show_dz3_FrameSequence;

	@Override
	public void paint(Graphics g)
	{
		g.drawImagef(backgoundImage, 0, 0, 0, 0, 1, 1, 0, 0xFFFFFFFF);

		// Animation is centred in the panel at 0.8 scale.
		showAnimation.paintf(g, width() / 2f, height() / 2f, 0.5f, 0.5f, 0.8f,
				0.8f, 0, 0xFFFFFFFF);
		g.drawImagef(t3.image("golddi"), 0, 100, 0, 0, 1, 1, 0, 0xFFFFFFFF);
		g.drawImagef(t3.image("goldxiao"), 0, 100 + 5, 0, 0, 1, 1, 0,
				0xFFFFFFFF);

		// 购买金额绘画
		g.drawNumber(t3.image("gold_nubN"), 17, 100 + 5, 0, 0, 1, 1, 0,
				SceneAddShop.object.gold[this.showId], 2, 0xFFFFFFFF);

	}

	@Override
	public void upDate()
	{

		showAnimation.upDate();
	}

}
