/*
 * Opens another user's profile the way a ranking row does and checks what it shows and every
 * action it offers, against the server state kept by Harness. Each test signs the viewer in
 * through Splash, then builds the profile screen from the shown user's server record and waits for
 * the details to appear. The static helpers signIn, text, lastToast, answer, server and listed are
 * shared with FriendsTest; most actions go through a confirmation dialog, and answer presses one
 * of its buttons. The assertions compare the server's JSON records with Globals.user, so they
 * check both the server side and the local copy after each action.
 */
package ir.symebex.zabanbaaz4000.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ir.symebex.zabanbaaz4000.Harness;
import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.ui.activity.SplashActivity;
import ir.symebex.zabanbaaz4000.ui.activity.UserChatActivity;
import ir.symebex.zabanbaaz4000.ui.activity.UserDetailsActivity;
import ir.symebex.zabanbaaz4000.ui.fragment.UserAchievementFragment;
import ir.symebex.zabanbaaz4000.ui.fragment.UserOnlineGameFragment;
import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Another user's profile, opened as a ranking row opens it, against the stand-in's seed: sara (1)
 * has the friends ali (2) and mina (4), 30 diamonds and a won game against reza (3); mina is an
 * admin with the user-chat and supervisor rights.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** Signs the user in as a launch does: Splash with the stored user. */
    static void signIn(long userId) {
        // Writes the stored user first, so that Splash signs in as that user instead of sending
        // the app to Login.
        Harness.storeUser(userId);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Sign-in is treated as done once Splash starts the next screen.
        Harness.idleUntil(() -> shadowOf(splash).getNextStartedActivity() != null);
    }

    /** Signs viewer in, then opens the profile of user with a ranking row's extras. */
    static Activity profile(long viewer, long user) {
        signIn(viewer);
        JsonObject shown = Harness.server().state().user(user);
        // The extras are built as a ranking row builds them: name and family joined by a space, an
        // empty avatar and banner, and the user type from the record.
        Intent intent = new Intent().putExtra("user_id", user)
                .putExtra("name", shown.get("name").getAsString() + " " + shown.get("family").getAsString())
                .putExtra("avatar", "").putExtra("banner", "").putExtra("user_type", shown.get("user_type").getAsInt());
        Activity activity = Robolectric.buildActivity(UserDetailsActivity.class, intent).setup().get();
        // nstData becomes visible when the profile details have loaded.
        Harness.idleUntil(() -> activity.findViewById(R.id.nstData).getVisibility() == View.VISIBLE);
        return activity;
    }

    static String text(View view) {
        // FancyButton is not a TextView, so its text is read through its own getter; any other
        // view must be a TextView, or the cast fails.
        return view instanceof FancyButton ? ((FancyButton) view).getText().toString() : ((TextView) view).getText().toString();
    }

    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns an empty string when no toast exists yet, so startsWith waits simply keep
        // polling. The message is read from the toast's custom layout.
        return toast == null ? "" : ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /**
     * The latest dialog must be an AlertDialog, or the cast fails.
     */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    static JsonObject server(long userId) {
        return Harness.server().state().user(userId);
    }

    /**
     * A missing key counts as not listed; each element is read as a number and compared by id.
     */
    static boolean listed(long userId, String key, long id) {
        if (server(userId).has(key)) {
            for (JsonElement element : server(userId).getAsJsonArray(key)) {
                if (element.getAsLong() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The pager builds its pages lazily, so this switches to the page and waits until the fragment
     * exists and has a view.
     */
    private static View page(Activity activity, Class<? extends Fragment> tab, int position) {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(position);
        Harness.idleUntil(() -> fragment(activity, tab) != null && fragment(activity, tab).getView() != null);
        return fragment(activity, tab).getView();
    }

    private static Fragment fragment(Activity activity, Class<? extends Fragment> tab) {
        // Returns the first attached fragment of the given type, or null while none exists yet.
        for (Fragment fragment : ((UserDetailsActivity) activity).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void profileShowsDetailsOnlineGamesAndAchievements() {
        // User 2 views user 1.
        Activity activity = profile(2, 1);
        assertEquals("sara", text(activity.findViewById(R.id.txtUsername)));
        assertEquals("عاشق زبان انگلیسی", text(activity.findViewById(R.id.txtStatus)));
        assertEquals("2", text(activity.findViewById(R.id.txtCurrentLevel)));
        // Online games is at page 2 and achievements at page 1.
        View games = page(activity, UserOnlineGameFragment.class, 2);
        Harness.idleUntil(() -> games.findViewById(R.id.nstData).getVisibility() == View.VISIBLE);
        // The seed's single won game gives a 100% win rate over one game.
        assertEquals("100%", text(games.findViewById(R.id.txtWin)));
        assertEquals("1 بازی", text(games.findViewById(R.id.txtPlayCount)));
        assertEquals(5, ((RecyclerView) games.findViewById(R.id.rvList)).getAdapter().getItemCount());
        View achievements = page(activity, UserAchievementFragment.class, 1);
        RecyclerView list = achievements.findViewById(R.id.rvList);
        Harness.idleUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void fewPointsShowTheFirstLevel() {
        // With 50 points, user 2 is expected to fall below the first level step and be shown at
        // level 0.
        server(2).addProperty("points", 50);
        assertEquals("0", text(profile(1, 2).findViewById(R.id.txtCurrentLevel)));
    }

    @Test
    public void profileByUsernameOrClosedWhenUnknown() {
        signIn(1);
        // Opened with only a username; the screen has to look up the user before it can fill its
        // fields.
        Activity mina = Robolectric.buildActivity(UserDetailsActivity.class, new Intent().putExtra("user_name", "mina")).setup().get();
        Harness.idleUntil(() -> text(mina.findViewById(R.id.txtUsername)).equals("mina"));
        assertEquals("مینا", text(mina.findViewById(R.id.toolbarTitle)));
        Activity unknown = Robolectric.buildActivity(UserDetailsActivity.class, new Intent().putExtra("user_name", "nobody")).setup().get();
        // An unknown username closes the screen and shows a not-found toast.
        Harness.idleUntil(unknown::isFinishing);
        assertEquals("کاربر مورد نظر یافت نشد!", lastToast());
    }

    @Test
    public void addFriendSendsARequest() {
        // User 6 is not yet a friend of user 1, so the add button shows; it is hidden once the
        // request is sent.
        Activity activity = profile(1, 6);
        activity.findViewById(R.id.btnAddFriend).performClick();
        Harness.idleUntil(() -> activity.findViewById(R.id.btnAddFriend).getVisibility() == View.GONE);
        assertTrue(listed(6, "friend_requests", 1));
    }

    @Test
    public void privateChatNeedsPremiumOnOneSide() {
        // Neither side is premium, so the chat screen does not start and a dialog appears instead.
        Activity activity = profile(1, 2);
        activity.findViewById(R.id.btnSendMessage).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Makes user 1 premium on the server; the next profile call signs in again, so Globals
        // picks up the new type.
        server(1).addProperty("user_type", 1);
        Activity premium = profile(1, 2);
        premium.findViewById(R.id.btnSendMessage).performClick();
        Intent chat = shadowOf(premium).getNextStartedActivity();
        assertEquals(UserChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(2, chat.getLongExtra("user_id", 0));
    }

    @Test
    public void challengeSendsATwoPlayerRequest() {
        Activity activity = profile(1, 4);
        activity.findViewById(R.id.btnGame).performClick();
        Harness.idleUntil(() -> lastToast().startsWith("درخواست بازی با موفقیت ارسال شد"));
        JsonObject game = Harness.server().state().twoPlayerGames.get(Harness.server().state().twoPlayerGames.size() - 1);
        // The newest two-player game must have status 8 and list the challenged user 4 before the
        // challenger 1.
        assertEquals(8, game.get("status_type").getAsInt());
        assertEquals("[4,1]", game.get("users").toString());
    }

    /** Opens the gift sheet and returns it. */
    private static Dialog giftSheet(Activity activity) {
        activity.findViewById(R.id.btnGift).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void giftOfCoinsGoesToTheProfileUser() {
        Activity activity = profile(1, 2);
        Dialog sheet = giftSheet(activity);
        // Coins are chosen and the bar is set to step 2. The failed 50-diamond gift shows each
        // step costs 10 diamonds, so this costs 20: the balance goes from 30 to 10.
        sheet.findViewById(R.id.rdoCoin).performClick();
        ((SeekBar) sheet.findViewById(R.id.seekBar)).setProgress(2);
        sheet.findViewById(R.id.btnSend).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        Harness.idleUntil(() -> !sheet.isShowing());
        assertEquals(10, server(1).get("diamond").getAsLong());
        assertEquals(2300, server(2).get("coin").getAsLong());
        // The local copy of the user must show the same diamond balance as the server.
        assertEquals(10, Globals.user.getDiamond());
    }

    @Test
    public void giftOfDiamondsGoesToTheSearchedUser() {
        Activity activity = profile(1, 2);
        Dialog sheet = giftSheet(activity);
        ((TextView) sheet.findViewById(R.id.edtUsername)).setText("reza");
        sheet.findViewById(R.id.btnSearch).performClick();
        Harness.idleUntil(() -> text(sheet.findViewById(R.id.txtName)).equals("رضا کریمی"));
        sheet.findViewById(R.id.btnSend).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        Harness.idleUntil(() -> !sheet.isShowing());
        // The sender drops from 30 to 20 diamonds and user 3 ends with 18.
        assertEquals(20, server(1).get("diamond").getAsLong());
        assertEquals(18, server(3).get("diamond").getAsLong());
        assertEquals(455, Globals.user.getPoints());
    }

    @Test
    public void giftLargerThanTheBalanceIsRefused() {
        Activity activity = profile(1, 2);
        Dialog sheet = giftSheet(activity);
        ((SeekBar) sheet.findViewById(R.id.seekBar)).setProgress(5);
        assertEquals("50", text(sheet.findViewById(R.id.txtDiamondCount)));
        sheet.findViewById(R.id.btnSend).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        Harness.idleUntil(() -> lastToast().startsWith("الماس کافی نداری"));
        assertTrue(sheet.isShowing());
        // The refused gift leaves every balance as it was: the sender's on the server and locally,
        // and user 2's at 5.
        assertEquals(30, server(1).get("diamond").getAsLong());
        assertEquals(5, server(2).get("diamond").getAsLong());
        assertEquals(30, Globals.user.getDiamond());
    }

    @Test
    public void blockAndUnblock() {
        Activity activity = profile(1, 2);
        FancyButton block = activity.findViewById(R.id.btnBlock);
        block.performClick();
        // In the block prompt the negative button is the one that confirms.
        answer(DialogInterface.BUTTON_NEGATIVE);
        // The button text switches to unblock, and back again after the second round.
        Harness.idleUntil(() -> text(block).equals("رفع مسدود سازی کاربر"));
        assertTrue(listed(1, "blocks", 2));
        block.performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        Harness.idleUntil(() -> text(block).equals("مسدود سازی کاربر"));
        assertTrue(!listed(1, "blocks", 2));
    }

    @Test
    public void reportIsKept() {
        Activity activity = profile(1, 2);
        activity.findViewById(R.id.btnReport).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // One report is stored, naming user 2 as report_user.
        Harness.idleUntil(() -> Harness.server().state().reports.size() == 1);
        assertEquals("2", Harness.server().state().reports.get(0).get("report_user").getAsString());
    }

    @Test
    public void adminDisablesPublicChatAndMakesASupervisor() {
        // The button is hidden for a non-admin viewer (user 1) but shown for the admin (user 4).
        assertEquals(View.GONE, profile(1, 2).findViewById(R.id.btnPublicChatStatus).getVisibility());
        Activity activity = profile(4, 2);
        FancyButton chat = activity.findViewById(R.id.btnPublicChatStatus);
        assertEquals("غیرفعال سازی چت عمومی", text(chat));
        chat.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        Harness.idleUntil(() -> text(chat).equals("فعال سازی چت عمومی"));
        // Disabling sets public_chat_disable to 1 on user 2's record.
        assertEquals(1, server(2).get("public_chat_disable").getAsInt());
        FancyButton admin = activity.findViewById(R.id.btnSetAdmin);
        admin.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        Harness.idleUntil(() -> text(admin).equals("لغو ناظری کاربر"));
        // Making user 2 a supervisor adds an admin object with admin_type_id 1.
        assertEquals(1, server(2).getAsJsonObject("admin").get("admin_type_id").getAsInt());
    }
}
