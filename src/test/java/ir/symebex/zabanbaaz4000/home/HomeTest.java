/*
 * Robolectric tests that drive the home screen end to end. Each test stores a user, runs the
 * splash activity and confirms its first dialog, then builds the host activity from the intent
 * splash started. It then clicks header views, cards, bottom navigation items and sheets. Each
 * result is checked through the next started activity's class, the navigation destination, stored
 * preferences or the server state reached through Harness. Static fields of Globals are read and
 * set across tests, so values such as the notification count or the VPN flag are set before
 * startHome runs.
 */
package ir.symebex.zabanbaaz4000.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import ir.symebex.zabanbaaz4000.Harness;
import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.ui.HostActivity;
import ir.symebex.zabanbaaz4000.ui.activity.NotificationsActivity;
import ir.symebex.zabanbaaz4000.ui.activity.SplashActivity;

/** The home screen, reached from Splash with a stored user, and what it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Splash with a stored user, then the host it opens. firstRun keeps the first-run dialogs. */
    static HostActivity startHome(long userId, boolean firstRun) {
        // When firstRun is false, the voice help is marked as seen and the current version code is
        // stored, so the host finds neither first-run dialog due. When firstRun is true, these
        // keys are left alone and both dialogs can show, as the first-run test relies on.
        if (!firstRun) {
            Globals.settingsPreference.edit().putBoolean("voice help dialog", true)
                    .putInt("last version code", Globals.AppVersionCode).commit();
        }
        // The user is stored before splash is built, because splash reads it during setup and only
        // then starts the host.
        Harness.storeUser(userId);
        // setup() takes splash through create, start and resume. The newest dialog is then
        // expected to be an AlertDialog, and its positive button must be pressed before splash
        // starts the next screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The host is built from the very intent splash started, so any extras splash put on it
        // reach HostActivity.
        Intent host = next(splash);
        assertEquals(HostActivity.class.getName(), host.getComponent().getClassName());
        HostActivity home = Robolectric.buildActivity(HostActivity.class, host).setup().get();
        // Runs the work the host posted while starting, such as filling the header, before a test
        // reads any view.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Polls until the shadow reports a started activity. The one-element array lets the lambda
     * hand the intent out, because captured locals must be effectively final.
     * getNextStartedActivity removes the intent it returns, so repeated calls walk through the
     * started activities in order, and a call with none pending waits.
     */
    static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        Harness.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * The short class name is relative to the app package, which is why tests compare against
     * values like ".ui.activity.PremiumActivity".
     */
    static String nextScreen(Activity activity) {
        return next(activity).getComponent().getShortClassName();
    }

    /**
     * Finds the menu item's view inside the BottomNavigationView and clicks it, so selection goes
     * through the same listener a tap would.
     */
    static void bottomItem(Activity home, int item) {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).findViewById(item).performClick();
    }

    /** A MaterialRippleLayout hands its click listener to its child. */
    static void clickRipple(View ripple) {
        ((ViewGroup) ripple).getChildAt(0).performClick();
    }

    /**
     * Returns the nav graph id of the current destination, compared against ids such as
     * R.id.navGrammarFragment.
     */
    static int destination(Activity home) {
        return Navigation.findNavController(home, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    @Test
    public void headerShowsTheServersUserAndOpensItsScreens() {
        // Zeroes the shared static count first, so the badge of 2 checked below can only come from
        // what the host loads for user 1.
        Globals.user_notifications_count = 0;
        HostActivity home = startHome(1, false);
        assertEquals("1200", ((TextView) home.findViewById(R.id.txtCoin)).getText().toString());
        assertEquals("30", ((TextView) home.findViewById(R.id.txtDiamond)).getText().toString());
        assertEquals("سارا احمدی", ((TextView) home.findViewById(R.id.txtName)).getText().toString());
        assertEquals(2, ((BottomNavigationView) home.findViewById(R.id.navigation)).getBadge(R.id.navigation_notification).getNumber());
        // Each click is followed by nextScreen, which takes that click's intent off the queue, so
        // the next assertion sees only its own screen.
        home.findViewById(R.id.imgFree).performClick();
        assertEquals(".ui.activity.FreeCoinDiamondActivity", nextScreen(home));
        home.findViewById(R.id.userTypeAnim).performClick();
        assertEquals(".ui.activity.PremiumActivity", nextScreen(home));
        home.findViewById(R.id.imgAvatar).performClick();
        assertEquals(".ui.activity.UserProfileActivity", nextScreen(home));
    }

    @Test
    public void cardsOpenTheirAreas() {
        HostActivity home = startHome(1, false);
        // The education card starts another activity, while the grammar card navigates inside the
        // host, which is why the second is checked with destination.
        home.findViewById(R.id.crdEducation).performClick();
        assertEquals(".ui.education.LibraryActivity", nextScreen(home));
        home.findViewById(R.id.crdGrammar).performClick();
        assertEquals(R.id.navGrammarFragment, destination(home));
    }

    @Test
    public void challengesItemOpensTheChallenges() {
        HostActivity home = startHome(1, false);
        bottomItem(home, R.id.navigation_challenge);
        assertEquals(R.id.navChallengesFragment, destination(home));
    }

    @Test
    public void menuSheetShowsTheChatBadgeAndOpensTheStore() {
        // Edits the server's record of user 1 under the state's lock before startup, so a chat
        // count of 3 is what the menu sheet loads.
        synchronized (Harness.server().state()) {
            Harness.server().state().user(1).addProperty("support_chat_count", 3);
        }
        HostActivity home = startHome(1, false);
        bottomItem(home, R.id.navigation_menu);
        assertEquals("3", ((TextView) home.findViewById(R.id.txtMessage)).getText().toString());
        home.findViewById(R.id.fabShop).performClick();
        assertEquals(".ui.activity.StoreActivity", nextScreen(home));
    }

    @Test
    public void notificationsListStoresTheLastIdAndClearsTheCount() {
        HostActivity home = startHome(1, false);
        bottomItem(home, R.id.navigation_notification);
        // The intent is kept because receiveResult below matches the result to this same request.
        Intent intent = next(home);
        NotificationsActivity list = Robolectric.buildActivity(NotificationsActivity.class, intent).setup().get();
        // The list loads asynchronously; the test waits until the list has stored 2 as the last
        // notification id and then checks that it set RESULT_OK.
        Harness.idleUntil(() -> Globals.settingsPreference.getLong("last notification id", 0) == 2);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // Delivers the list's result to home through the shadow; home's result handling must bring
        // the shared count back to 0.
        shadowOf(home).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(0, Globals.user_notifications_count);
    }

    private static Dialog openSettings(HostActivity home) {
        bottomItem(home, R.id.navigation_setting);
        // Waits for the "friend notification" key to exist, which marks the settings dialog as
        // loaded, and only then takes the newest dialog.
        Harness.idleUntil(() -> Globals.settingsPreference.contains("friend notification"));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void settingsStoreWhatTheirControlsName() {
        Dialog settings = openSettings(startHome(1, false));
        // These three controls write their preferences at once and are checked without waiting:
        // the two-player switch turns to false, the UK radio stores 1, and progress 50 stores the
        // string "0.5".
        settings.findViewById(R.id.schTwoPlayerNotification).performClick();
        settings.findViewById(R.id.rdoUK).performClick();
        ((SeekBar) settings.findViewById(R.id.seekBarTTSVolume)).setProgress(50);
        assertFalse(Globals.settingsPreference.getBoolean("[two player notification]", true));
        assertEquals(1, Globals.settingsPreference.getInt("tts language local", 0));
        assertEquals("0.5", Globals.settingsPreference.getString("text to speech volume", ""));
        // Unlike the others, the friend switch goes through the server, so the test waits for the
        // preference to turn false before reading the server record.
        settings.findViewById(R.id.schFriendNotification).performClick();
        JsonObject user = Harness.server().state().user(1);
        Harness.idleUntil(() -> !Globals.settingsPreference.getBoolean("friend notification", true));
        assertEquals(0, user.get("friend_notification").getAsInt());
    }

    @Test
    public void friendSwitchGoesBackWhenTheServerRefuses() {
        Dialog settings = openSettings(startHome(1, false));
        synchronized (Harness.server().state()) {
            // Removing user 1 from the server's users makes the friend request fail once the
            // dialog is already open.
            Harness.server().state().users.remove(1L);
        }
        SwitchCompat friend = settings.findViewById(R.id.schFriendNotification);
        friend.performClick();
        // The switch turns off at once on click. It must come back on after the failure, with the
        // preference restored to true.
        assertFalse(friend.isChecked());
        Harness.idleUntil(friend::isChecked);
        assertTrue(Globals.settingsPreference.getBoolean("friend notification", false));
    }

    @Test
    public void notificationHelpShowsWhatToChangeOnThePhone() {
        Dialog settings = openSettings(startHome(1, false));
        clickRipple(settings.findViewById(R.id.rplHelpNotification));
        TextView description = ShadowDialog.getLatestDialog().findViewById(R.id.txtDescription);
        // The description text arrives after the ripple click, so the test polls until it shows
        // the expected help sentence.
        Harness.idleUntil(() -> description.getText().toString()
                .equals("تنظیمات > برنامه ها > زبان باز > باتری: گزینه «بدون محدودیت» را انتخاب کنید."));
    }

    @Test
    public void exitDialogRemembersTheChoiceAndCloses() {
        HostActivity home = startHome(1, false);
        bottomItem(home, R.id.navigation_exit);
        Dialog exit = ShadowDialog.getLatestDialog();
        // Ticking chk before confirming stores the "exit app" choice as true, and the home
        // activity must then be finishing.
        exit.findViewById(R.id.chk).performClick();
        clickRipple(exit.findViewById(R.id.rplYes));
        assertTrue(Globals.settingsPreference.getBoolean("exit app", false));
        assertTrue(home.isFinishing());
    }

    @Test
    public void aboutSheetOpensLinksAndTheVersionDetails() {
        HostActivity home = startHome(1, false);
        home.findViewById(R.id.fabLingo).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        clickRipple(about.findViewById(R.id.rplTelegram));
        // The Telegram ripple starts an activity whose data is the channel link.
        assertEquals("https://t.me/sample_channel", next(home).getDataString());
        // Removing the stored version code first shows that opening the version details writes the
        // current code back.
        Globals.settingsPreference.edit().remove("last version code").commit();
        about.findViewById(R.id.btnVersionDetails).performClick();
        RecyclerView versions = ShadowDialog.getLatestDialog().findViewById(R.id.rvUpdates);
        assertEquals(1, versions.getAdapter().getItemCount());
        assertEquals(Globals.AppVersionCode, Globals.settingsPreference.getInt("last version code", 0));
    }

    @Test
    public void helpButtonOpensTheHelpPage() {
        HostActivity home = startHome(1, false);
        home.findViewById(R.id.fabHelp).performClick();
        assertEquals("https://app-site.example/english-app/language-learning-game", next(home).getDataString());
    }

    @Test
    public void installSurveySendsTheAnswer() {
        synchronized (Harness.server().state()) {
            // A how_install of 0 for user 2 is what brings up the install survey after start.
            Harness.server().state().user(2).addProperty("how_install", 0);
        }
        startHome(2, false);
        Dialog survey = ShadowDialog.getLatestDialog();
        survey.findViewById(R.id.rdoFriends).performClick();
        survey.findViewById(R.id.btnOk).performClick();
        // Picking the friends option is expected to send 7. The test waits for the local user to
        // hold 7, then checks that the server stored it too.
        Harness.idleUntil(() -> Globals.user.getHow_install() == 7);
        assertEquals(7, Harness.server().state().user(2).get("how_install").getAsInt());
    }

    @Test
    public void firstRunShowsTheVersionsAndTheVoiceHintWhichOpensSettings() {
        HostActivity home = startHome(1, true);
        // With firstRun true the version list runs, and it is expected to have stored the current
        // version code.
        assertEquals(Globals.AppVersionCode, Globals.settingsPreference.getInt("last version code", 0));
        AlertDialog hint = (AlertDialog) ShadowDialog.getLatestDialog();
        // The newest dialog is now the voice hint; its negative button opens settings, which is
        // recognised by its friend notification switch.
        hint.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.schFriendNotification) != null);
    }

    @Test
    public void vpnWarningShowsWhenAVpnIsOn() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Gives the active network capabilities with the VPN transport. checkVpn is cleared before
        // start, so only a check made during startup can set it to true.
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), vpn);
        Globals.checkVpn = false;
        startHome(1, false);
        assertTrue(Globals.checkVpn);
    }
}
