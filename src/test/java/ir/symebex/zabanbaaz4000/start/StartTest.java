/*
 * Walks the start chain as the launcher does. Splash goes to Login when no user is stored, or on
 * to the host screen once a user exists. Login either registers a guest or runs the mobile code
 * check against the server held by Harness. Each step waits with nextStarted for the intent the
 * current screen launches, then builds the next screen from that same intent, so the chain runs in
 * the app's own order. The last test gives the server a market version of 200 and waits for a
 * dialog other than the first notice, to check that the update prompt appears.
 */
package ir.symebex.zabanbaaz4000.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ir.symebex.zabanbaaz4000.Harness;
import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.ui.HostActivity;
import ir.symebex.zabanbaaz4000.ui.activity.LoginActivity;
import ir.symebex.zabanbaaz4000.ui.activity.SplashActivity;

/** The start chain: Splash, Login, guest and mobile registration, and the update prompt. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts Splash as the launcher does and passes the "no Play services" notice. */
    private static SplashActivity startSplash(Intent intent) {
        // A null intent starts Splash with no extras, as a plain launch does.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return splash;
    }

    private static Intent nextStarted(Activity activity) {
        // A one-slot array lets the lambda keep the intent that ended the wait.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so it is saved at the moment
        // it is seen; calling again would return the next intent or null.
        Harness.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A MaterialRippleLayout hands its click listener to its child, which a tap reaches. */
    private static void rippleClick(Activity activity, int id) {
        ((ViewGroup) activity.findViewById(id)).getChildAt(0).performClick();
    }

    private static LoginActivity startLogin() {
        // With no stored user, Splash has to move on to Login.
        Intent login = nextStarted(startSplash(null));
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Login is built from the exact intent Splash sent.
        return Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    }

    @Test
    public void bootWithoutUserOpensLogin() {
        // The class-name check inside startLogin is the whole test.
        startLogin();
    }

    @Test
    public void guestRegistrationStoresUserAndSplashLoadsBaseData() {
        LoginActivity login = startLogin();
        rippleClick(login, R.id.rplRegister);
        Intent splashAgain = nextStarted(login);
        // Guest registration stores the new id under "user id", and the server must hold a record
        // for it.
        long userId = Globals.settingsPreference.getLong("user id", 0);
        assertNotNull(Harness.server().state().user(userId));

        // Splash is started again with the intent Login sent back, this time with a stored user.
        SplashActivity splash = startSplash(splashAgain);
        Intent host = nextStarted(splash);
        assertEquals(HostActivity.class.getName(), host.getComponent().getClassName());
        assertEquals(userId, Globals.user.user_id);
        // Level points are cached as text longer than two characters, more than an empty JSON
        // array.
        assertTrue(Globals.settingsPreference.getString("user_level_points", "").length() > 2);
    }

    private static Dialog openMobileLogin(LoginActivity login, String mobile) {
        rippleClick(login, R.id.rplLogin);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtMobile)).setText(mobile);
        dialog.findViewById(R.id.btnLogin).performClick();
        // Waits until the server has issued a code for the number with the +98 prefix and the
        // verification layout is showing.
        Harness.idleUntil(() -> Harness.server().codeFor("+98" + mobile) != null
                && dialog.findViewById(R.id.lytVerification).isShown());
        return dialog;
    }

    @Test
    public void mobileRegistrationChecksTheCodeAndStoresTheUser() {
        LoginActivity login = startLogin();
        Dialog dialog = openMobileLogin(login, "9121234567");
        ((EditText) dialog.findViewById(R.id.edtCode)).setText(Harness.server().codeFor("+989121234567"));
        dialog.findViewById(R.id.btnVerification).performClick();
        nextStarted(login);
        // This number belongs to user 1 in the server's data, so that id is stored.
        assertEquals(1, Globals.settingsPreference.getLong("user id", 0));
    }

    @Test
    public void mobileTypedWithItsLeadingZeroGetsTheCode() {
        LoginActivity login = startLogin();
        rippleClick(login, R.id.rplLogin);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtMobile)).setText("09121234567 ");
        dialog.findViewById(R.id.btnLogin).performClick();
        Harness.idleUntil(() -> dialog.findViewById(R.id.lytVerification).isShown());
        assertNotNull(Harness.server().codeFor("+989121234567"));
    }

    @Test
    public void wrongCodeShowsTheServersError() {
        LoginActivity login = startLogin();
        Dialog dialog = openMobileLogin(login, "9350000000");
        String code = Harness.server().codeFor("+989350000000");
        ((EditText) dialog.findViewById(R.id.edtCode)).setText(code.equals("000000") ? "111111" : "000000");
        dialog.findViewById(R.id.btnVerification).performClick();
        // The server's error shows in a new dialog that replaces the login dialog.
        Harness.idleUntil(() -> ShadowDialog.getLatestDialog() != dialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("کد تایید اشتباه است"));
        // A wrong code stores no user id.
        assertEquals(0, Globals.settingsPreference.getLong("user id", 0));
    }

    @Test
    public void newerMarketVersionShowsTheUpdateDialog() {
        Harness.server().state().marketVersion = 200;
        Harness.storeUser(1);
        // If Splash has already finished there is no notice to skip; otherwise the notice is kept
        // so the wait below looks for a newer dialog.
        Dialog notice = startSplash(null).isFinishing() ? null : ShadowDialog.getLatestDialog();
        Harness.idleUntil(() -> ShadowDialog.getLatestDialog() != notice);
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        // The update prompt must have a negative button.
        assertNotNull(update.getButton(DialogInterface.BUTTON_NEGATIVE));
    }
}
