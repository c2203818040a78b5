/*
 * Keeps the list of running visual effects and drives them. creat builds a Tx_animation from one
 * of two preloaded image sets and adds it; upDate advances each effect and drops the ones marked
 * die; render draws the rest in list order. The constructor publishes the instance in the static
 * object field, and init empties the list.
 */
package st.game.Layer;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

import java.util.ArrayList;

public class TxManger
{

	public static TxManger object;
	public ArrayList<Tx> txs = new ArrayList<Tx>();

	public TxManger()
	{
		// The latest instance becomes the shared one that other code reaches through object.
		object = this;
		tx1 = new Image[]
		{ t3.image("bome1"), t3.image("bome2"), t3.image("bome3"),
				t3.image("bome4"), t3.image("bome5"), t3.image("bome6") };
		tx2 = new Image[] { t3.image("bomb_1_1"), t3.image("bomb_1_2"),
				t3.image("bomb_1_3"), t3.image("bomb_1_4"),
				t3.image("bomb_1_5"), t3.image("bomb_1_6") };
	}

	public void init()
	{
		txs.removeAll(txs);
	}

	public void render(Graphics g)
	{
		for (int i = 0; i < txs.size(); i++)
		{

			txs.get(i).render(g);

		}
	}

	public void upDate()
	{
		for (int i = 0; i < txs.size(); i++)
		{

			txs.get(i).upDate();
			if (txs.get(i).die)
			{
				// The i-- keeps the loop from skipping the next effect: after removing at i = 2,
				// the following element moves to 2 and is checked next.
				txs.remove(i--);
			}
		}
	}

	public static final int Tx_animation = 0;
	public static final int Tx_landNpcDie = 1;
	protected Image[] tx1, tx2;

	/**
	 * IDs other than Tx_animation and Tx_landNpcDie create nothing.
	 */
	public void creat(float x, float y, int ID)
	{
		Tx tx;
		switch (ID)
		{
		case Tx_animation:
			tx = new Tx_animation(tx1, x, y);
			txs.add(tx);
			break;
		case Tx_landNpcDie:
			tx = new Tx_animation(tx2, x, y);
			txs.add(tx);
			break;
		}

	}
}
