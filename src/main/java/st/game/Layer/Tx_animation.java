/*
 * One-shot sprite effect: it plays its images once at 150 per frame and then sets die so TxManger
 * removes it.
 */
package st.game.Layer;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

class Tx_animation extends Tx
{

	public Tx_animation(Image[] im, float x, float y)
	{

		animation = new FrameAnimation()
		{
			@Override
			public void playEnd(String id)
			{
				// The sequence is created below with the id "tx1", so this branch handles the end
				// of this effect's own animation.
				if (id == "tx1")
				{
					die = true;
				}
			}
		};

		this.im = im;
		this.x = x;
		this.y = y;

		FrameSequence fs = t3.frameMgr.createFrameSequence("tx1", im[0]
				.getWidth(), im[0].getHeight());
		fs.addFrame(150, im);
		animation.playFrameSequence(fs);
		animation.setMode(FrameAnimation.MODE_ONCE);

	}

	@Override
	public void render(Graphics g)
	{
		// world_y is added to y so the effect moves with the scrolling background.
		animation.paintf(g, x, y + MianBackGoundLayer.world_y , .5f,
				.5f, 1, 1, 0, 0xFFFFFFFF);
	}

	@Override
	public void upDate()
	{
		animation.upDate();
	}

}
