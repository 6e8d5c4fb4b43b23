/*
 * Takes LoginActivity through its mobile number sheet until the server has sent a code. It then
 * delivers the SMS Retriever's result broadcast by hand and checks what the sheet and the
 * receivers do. startLogin reaches the login intent by way of the splash screen. requestCode
 * submits the number and waits for the server's SMS and the verification layout.
 * retrieverBroadcast sends a status and a message text, and receivers counts registered
 * SMSReceiver instances so a test can tell whether LoginActivity's own one was removed.
 */
package ir.symebex.zabanbaaz4000.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ir.symebex.zabanbaaz4000.Harness;
import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.application.SMSReceiver;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.ui.activity.LoginActivity;
import ir.symebex.zabanbaaz4000.ui.activity.SplashActivity;

/** The SMS Retriever's broadcast reaching LoginActivity's code sheet. */
@RunWith(RobolectricTestRunner.class)
public class SmsCodeTest {

    /**
     * Kept without the country prefix; the server is queried with +98 in front of it.
     */
    private static final String MOBILE = "9121234567";

    /** Splash, without a stored user, opens Login as the launcher would. */
    private static LoginActivity startLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] login = new Intent[1];
        // The intent is captured inside the wait's lambda through a one-element array, since a
        // lambda can only reach effectively final locals.
        Harness.idleUntil(() -> (login[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(LoginActivity.class, login[0]).setup().get();
    }

    /** Login's mobile sheet, once the server has "sent" its SMS. */
    private static Dialog requestCode(LoginActivity login) {
        ((ViewGroup) login.findViewById(R.id.rplLogin)).getChildAt(0).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.edtMobile)).setText(MOBILE);
        sheet.findViewById(R.id.btnLogin).performClick();
        // Both must hold: the server has recorded an SMS for the number, and the code part of the
        // sheet is shown.
        Harness.idleUntil(() -> Harness.server().smsFor("+98" + MOBILE) != null && sheet.findViewById(R.id.lytVerification).isShown());
        return sheet;
    }

    /** What Play services broadcasts when the retriever ends. */
    private static void retrieverBroadcast(LoginActivity login, int status, String sms) {
        // Status and message travel in the retriever's own extras. Idling the main looper
        // afterwards delivers the broadcast to every registered receiver.
        login.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(status))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** SMS receivers registered: the manifest's, plus LoginActivity's while it listens. */
    private static long receivers(LoginActivity login) {
        // Counts by receiver class across every registration on the application.
        return shadowOf(login.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver instanceof SMSReceiver).count();
    }

    @Test
    public void retrievedSmsFillsTheCodeAndSignsIn() {
        LoginActivity login = startLogin();
        Dialog sheet = requestCode(login);
        // Taken while LoginActivity's receiver is registered, as the base for the count
        // afterwards.
        long listening = receivers(login);
        retrieverBroadcast(login, CommonStatusCodes.SUCCESS, Harness.server().smsFor("+98" + MOBILE));

        // The code filled in from the SMS must equal the code the server issued for that number.
        assertEquals(Harness.server().codeFor("+98" + MOBILE), ((EditText) sheet.findViewById(R.id.edtCode)).getText().toString());
        // One fewer than before, so LoginActivity unregistered its receiver after a successful
        // retrieval.
        assertEquals(listening - 1, receivers(login));
        Intent[] next = new Intent[1];
        Harness.idleUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        // Signing in moves on to the splash screen and stores user id 1 in settings.
        assertEquals(SplashActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(1, Globals.settingsPreference.getLong("user id", 0));
    }

    @Test
    public void timeOutLeavesTheCodeToTheUser() {
        LoginActivity login = startLogin();
        Dialog sheet = requestCode(login);
        long listening = receivers(login);
        // A timeout carries no message text.
        retrieverBroadcast(login, CommonStatusCodes.TIMEOUT, null);

        // The code field stays empty, the verify button stays shown for typing, no activity
        // starts, and the receiver remains registered.
        assertEquals("", ((EditText) sheet.findViewById(R.id.edtCode)).getText().toString());
        assertTrue(sheet.findViewById(R.id.btnVerification).isShown());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(listening, receivers(login));
    }
}
