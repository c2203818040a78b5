// Stand-in for the phone-bill payment service that DianXinSdk asks to charge (no billing
// service here). It charges no one and answers unpaid; only a test may make it answer paid.
package billing;

public class PhoneBill {
	public interface Result {
		void answer(boolean paid);
	}

	private static boolean paid = false;

	/** For tests only: what the next charges answer. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	/** Asks to charge for item; result hears whether it was paid. */
	public static void charge(String item, Result result) {
		result.answer(paid);
	}
}
