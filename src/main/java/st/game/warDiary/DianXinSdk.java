/*
 * Routes numbered game requests either to a t3 message or to a phone-bill charge whose callback
 * grants the purchase.
 */
package st.game.warDiary;

import android.app.Activity;

import com.t3.t3opengl.t3;

import billing.PhoneBill;

import st.game.Layer.MianUiLayer;
import st.game.Scene.SceneAddShop;

/**
 * The game's messages to its operator: 998 opens the game portal, 0 buys all levels and 1 buys
 * 3000 gold, each through the phone-bill payment.
 */
public class DianXinSdk {
	/**
	 * Set by init; sendMessage never reads it.
	 */
	static Activity activity;

	public static void init(Activity activity) {
		DianXinSdk.activity = activity;
	}

	public static void sendMessage(int msg) {
		switch (msg) {
		case 998:
			t3.message("998");
			break;
		case 0:
			// The grant happens only inside the callback and only when paid is true. Any number
			// other than 998, 0 or 1 falls through the switch and does nothing.
			PhoneBill.charge("open_level", new PhoneBill.Result() {
				public void answer(boolean paid) {
					if (paid)
						SceneAddShop.object.openLevel();
				}
			});
			break;
		case 1:
			PhoneBill.charge("gold_3000", new PhoneBill.Result() {
				public void answer(boolean paid) {
					if (paid)
						MianUiLayer.object.gold.add_gold(3000);
				}
			});
			break;
		}
	}
}
