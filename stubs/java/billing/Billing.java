/*
 * Stand-in for the market's in-app billing (the purchase flow of Cafe Bazaar, Myket or Jhoobin),
 * which the app's code does not contain. It charges nothing and answers every purchase "not paid".
 * Only test code may switch it to paid (setPaid(true)); then a purchase is answered paid, with a
 * new order id.
 */
package billing;

import android.os.Handler;
import android.os.Looper;

/** Buys a market product by its sku; the answer comes later on the main thread, as a market's does. */
public final class Billing {

    /** The market's answer to one purchase. */
    public interface PurchaseListener {
        void onPaid(String sku, String orderId);

        void onNotPaid(String sku);
    }

    private static boolean paid = false;
    private static int orders = 0;

    private Billing() {
    }

    /** For test code only: makes the following purchases paid (true) or not paid (false). */
    public static void setPaid(boolean paid) {
        Billing.paid = paid;
    }

    public static void purchase(final String sku, final PurchaseListener listener) {
        final boolean answer = paid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answer) {
                    listener.onPaid(sku, "order-" + (++orders));
                } else {
                    listener.onNotPaid(sku);
                }
            }
        });
    }
}
