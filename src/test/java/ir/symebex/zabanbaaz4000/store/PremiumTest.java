/*
 * Signs user 1 in through Splash and opens the premium screen, whose price must come from Splash's
 * cache. It then switches the billing stub to paid and taps OK. It expects user type 1 both in
 * Globals and on the stub server, and a RESULT_OK finish.
 */
package ir.symebex.zabanbaaz4000.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import billing.Billing;
import ir.symebex.zabanbaaz4000.Harness;
import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.ui.activity.PremiumActivity;

/** Buying a premium tier at the price Splash cached. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    /**
     * The paid flag in Billing is static, so it is reset after the test to keep later tests
     * starting unpaid.
     */
    @After
    public void unpaid() {
        Billing.setPaid(false);
    }

    @Test
    public void paidTierMakesTheUserPremium() {
        StoreTest.signIn(1);
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, new Intent()).setup().get();
        assertEquals("49,000 تومان", ((TextView) premium.findViewById(R.id.txtPrice)).getText().toString());
        Billing.setPaid(true);
        premium.findViewById(R.id.txtOk).performClick();
        // The purchase finishes asynchronously, so the test waits for the activity to finish
        // before it checks either copy of the user.
        Harness.idleUntil(premium::isFinishing);
        assertEquals(1, Globals.user.getUser_type());
        assertEquals(1, Harness.server().state().user(1).get("user_type").getAsInt());
        assertEquals(Activity.RESULT_OK, shadowOf(premium).getResultCode());
    }
}
