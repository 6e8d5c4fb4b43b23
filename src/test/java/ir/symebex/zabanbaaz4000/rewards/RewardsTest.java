/*
 * Exercises reward flows against the Harness server under Robolectric: free video coins, present
 * codes, the lucky wheel, achievements, profile edits, mobile verification and the avatar builder.
 * open() signs a user in through the splash screen and, once the splash has started its next
 * activity, builds the requested screen directly with an empty intent. Tests then act on that
 * screen and check Globals.user, the server's user record, toasts and the activity result code.
 * pause() has to run between two taps on the same control, and handlers registered with on() make
 * single endpoints fail or hold their reply.
 */
package ir.symebex.zabanbaaz4000.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import ir.symebex.zabanbaaz4000.Harness;
import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.api.APIClient;
import ir.symebex.zabanbaaz4000.ui.activity.AchievementActivity;
import ir.symebex.zabanbaaz4000.ui.activity.AvatarActivity;
import ir.symebex.zabanbaaz4000.ui.activity.FreeCoinDiamondActivity;
import ir.symebex.zabanbaaz4000.ui.activity.LuckyWheelActivity;
import ir.symebex.zabanbaaz4000.ui.activity.SplashActivity;
import ir.symebex.zabanbaaz4000.ui.activity.UserProfileActivity;
import ir.tapsell.sdk.bannerads.TapsellBannerView;
import okhttp3.OkHttpClient;
import stubserver.StubServer;

/** Free rewards, the lucky wheel, achievements, the own profile and the avatar builder. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    /** Signs the user in as a launch does, then opens a screen the way home opens it. */
    private static <T extends Activity> T open(long userId, Class<T> screen) {
        Harness.storeUser(userId);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only waits until the splash has started something; that intent is not used, since the
        // screen is built directly below.
        Harness.idleUntil(() -> shadowOf(splash).getNextStartedActivity() != null);
        return Robolectric.buildActivity(screen, new Intent()).setup().get();
    }

    private static JsonObject serverUser(long userId) {
        return Harness.server().state().user(userId);
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns an empty string when no toast was shown, so contains() checks fail instead of
        // throwing; the text is read from the toast's custom layout.
        return toast == null ? "" : ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** Lets the clock pass the one-second guard of OnSingleClickListener. */
    private static void pause() {
        // 1100 ms puts the clock 100 ms past that guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void videoRewardIsNotPaidWhenNoAdWasWatched() {
        FreeCoinDiamondActivity free = open(1, FreeCoinDiamondActivity.class);
        // Reads 0 of 5: the seed counts no videos for user 1.
        assertEquals("0/5", ((TextView) free.findViewById(R.id.txtVideoCount)).getText().toString());
        free.findViewById(R.id.crdVideoAds).performClick();
        Dialog award = ShadowDialog.getLatestDialog();
        // With no ad watched, the award dialog offers a retry, and the server's coins stay at the
        // seeded 1200.
        assertEquals(View.VISIBLE, award.findViewById(R.id.crdRetry).getVisibility());
        assertTrue(((TextView) award.findViewById(R.id.txtNote)).getText().toString().contains("جایزه ای به شما تعلق نگرفت"));
        assertEquals(1200, serverUser(1).get("coin").getAsLong());
        // The screen reports RESULT_CANCELED because nothing was paid.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(free).getResultCode());
    }

    @Test
    public void videoRewardStopsAtTheDailyLimit() {
        // Seeds video_count at the limit of 5, so the tap ends with a limit toast.
        serverUser(1).addProperty("video_count", 5);
        FreeCoinDiamondActivity free = open(1, FreeCoinDiamondActivity.class);
        free.findViewById(R.id.crdVideoAds).performClick();
        assertTrue(lastToast().contains("سهم امروز"));
    }

    @Test
    public void presentCodeGivesBothFriendsCoins() {
        UserProfileActivity profile = open(2, UserProfileActivity.class);
        type(profile, R.id.edtPresentCode, "ZB1001");
        profile.findViewById(R.id.btnAddPresentCode).performClick();
        // User 2 ends at 400 coins, and user 1, whose code was entered, goes from 1200 to 1300.
        Harness.idleUntil(() -> Globals.user.coin == 400);
        assertEquals("ZB1001", serverUser(2).get("parent_present").getAsString());
        assertEquals(1300, serverUser(1).get("coin").getAsLong());
        // After success the add button is hidden and the screen returns RESULT_OK.
        assertEquals(View.GONE, profile.findViewById(R.id.btnAddPresentCode).getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
    }

    @Test
    public void luckyWheelPaysOnceADayAndSpinsAgainForDiamonds() {
        // All 8 slots pay 100 coins of type 1, so each spin pays the same wherever the wheel
        // stops.
        for (int i = 0; i < 8; i++) {
            Harness.server().state().gameData.addProperty("lucky_wheel_" + i, "100");
            Harness.server().state().gameData.addProperty("lucky_wheel_" + i + "_type", 1);
        }
        LuckyWheelActivity wheel = open(1, LuckyWheelActivity.class);
        // The banner slot holds a TapsellBannerView.
        assertTrue(((ViewGroup) wheel.findViewById(R.id.standardBanner)).getChildAt(0) instanceof TapsellBannerView);
        View center = wheel.findViewById(R.id.lytCenter);
        // The center control becomes visible once the wheel is ready to spin.
        Harness.idleUntil(() -> center.getVisibility() == View.VISIBLE);
        center.performClick();
        // The free daily spin pays 100: 1200 to 1300, on the server and in Globals.user alike.
        Harness.idleUntil(() -> serverUser(1).get("coin").getAsLong() == 1300 && Globals.user.coin == 1300);
        pause();

        // A second tap the same day shows a dialog; its go button buys another spin with diamonds.
        center.performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.lytGo).performClick();
        // Diamonds drop from the seeded 30 to 25, so the extra spin costs 5.
        Harness.idleUntil(() -> Globals.user.diamond == 25);
        assertEquals(25, serverUser(1).get("diamond").getAsLong());
        pause();

        center.performClick();
        // The next tap spins again and pays 100 more, 1300 to 1400, and the screen returns
        // RESULT_OK.
        Harness.idleUntil(() -> serverUser(1).get("coin").getAsLong() == 1400 && Globals.user.coin == 1400);
        assertEquals(Activity.RESULT_OK, shadowOf(wheel).getResultCode());
    }

    @Test
    public void luckyWheelSpinsFreeAgainWhenItsSpinWasNotRecorded() {
        for (int i = 0; i < 8; i++) {
            Harness.server().state().gameData.addProperty("lucky_wheel_" + i, "100");
            Harness.server().state().gameData.addProperty("lucky_wheel_" + i + "_type", 1);
        }
        AtomicInteger spins = new AtomicInteger();
        // Counts each setLuckyWheel call and fails it, so no spin is ever recorded.
        Harness.server().on("setLuckyWheel", r -> {
            spins.incrementAndGet();
            throw new IllegalStateException("server error");
        });
        LuckyWheelActivity wheel = open(1, LuckyWheelActivity.class);
        View center = wheel.findViewById(R.id.lytCenter);
        Harness.idleUntil(() -> center.getVisibility() == View.VISIBLE);
        center.performClick();
        // One tap leads to four setLuckyWheel calls before the error toast shows.
        Harness.idleUntil(() -> spins.get() == 4 && lastToast().equals("خطا! لطفا مجددا تلاش نمایید."));
        pause();
        // Because nothing was recorded, the next tap spins for free again and makes a fifth call.
        center.performClick();
        Harness.idleUntil(() -> spins.get() > 4);
    }

    @Test
    public void finishedAchievementGiftIsClaimedOnce() {
        AchievementActivity achievements = open(1, AchievementActivity.class);
        RecyclerView rvList = achievements.findViewById(R.id.rvList);
        // Two achievements are listed: the first is finished, the second is not.
        Harness.idleUntil(() -> rvList.getChildCount() == 2);
        rvList.getChildAt(0).performClick();
        // Claiming the first pays 50 coins, 1200 to 1250, and sets its entry to 1 in the server's
        // achievements map.
        ShadowDialog.getLatestDialog().findViewById(R.id.lytGet).performClick();
        Harness.idleUntil(() -> Globals.user.coin == 1250);
        assertEquals(1250, serverUser(1).get("coin").getAsLong());
        assertEquals(1, serverUser(1).getAsJsonObject("achievements").get("1").getAsInt());

        rvList.getChildAt(1).performClick();
        // Tapping the unfinished one only shows a toast.
        assertTrue(lastToast().contains("پس از تکمیل"));
        assertEquals(Activity.RESULT_OK, shadowOf(achievements).getResultCode());
    }

    @Test
    public void profileEditRefusesATakenUsername() {
        UserProfileActivity profile = open(1, UserProfileActivity.class);
        // Picks another seeded user's name; the server refuses it, so the username stays and the
        // diamonds stay at 30, which shows a refused edit is not charged.
        type(profile, R.id.edtUsername, "ali");
        profile.findViewById(R.id.btnOK).performClick();
        Harness.idleUntil(() -> lastToast().contains("قبلا انتخاب شده"));
        assertEquals("sara", serverUser(1).get("user_name").getAsString());
        assertEquals(30, serverUser(1).get("diamond").getAsLong());
        // Lets the click guard pass so the next tap on the same button registers.
        pause();

        // Keeps the user's own name and changes only the status and gender; choosing female saves
        // gender 1.
        type(profile, R.id.edtUsername, "sara");
        type(profile, R.id.edtStatus, "هر روز ده کلمه");
        profile.findViewById(R.id.rdoFemale).performClick();
        profile.findViewById(R.id.btnOK).performClick();
        Harness.idleUntil(() -> "هر روز ده کلمه".equals(Globals.user.getStatus()));
        assertEquals("هر روز ده کلمه", serverUser(1).get("status").getAsString());
        assertEquals(1, serverUser(1).get("gender").getAsInt());
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
    }

    @Test
    public void mobileIsVerifiedWithTheSmsCode() {
        UserProfileActivity profile = open(2, UserProfileActivity.class);
        profile.findViewById(R.id.edtMobile).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.edtMobile)).setText("09351112233");
        sheet.findViewById(R.id.btnLogin).performClick();
        Harness.idleUntil(() -> sheet.findViewById(R.id.lytVerification).getVisibility() == View.VISIBLE);
        ((EditText) sheet.findViewById(R.id.edtCode)).setText(Harness.server().codeFor("+989351112233"));
        sheet.findViewById(R.id.btnVerification).performClick();
        Harness.idleUntil(() -> Globals.user.isMobile());
        assertEquals("+989351112233", serverUser(2).get("mobile_number").getAsString());
        assertEquals(400, serverUser(2).get("coin").getAsLong());
        // The profile field shows the number again in its typed 0-prefixed form.
        assertEquals("09351112233", ((TextView) profile.findViewById(R.id.edtMobile)).getText().toString());
    }

    @Test
    public void pickedAvatarPartStaysTheOnlyOneMarked() {
        AvatarActivity avatar = open(1, AvatarActivity.class);
        // Fragment index 1 holds the list this test uses for hair parts.
        RecyclerView hair = avatar.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rvList);
        Harness.idleUntil(() -> hair.getChildCount() == 2);
        // Picks the second part, which the user doesn't own yet.
        hair.getChildAt(1).findViewById(R.id.crdMain).performClick();
        // Rebinds the owned part, as scrolling it back into view does.
        hair.getAdapter().notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idle();
        // After the rebind only the picked part shows its mark; the owned part's mark stays GONE.
        assertEquals(View.GONE, hair.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgSelect).getVisibility());
        assertEquals(View.VISIBLE, hair.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgSelect).getVisibility());
    }

    @Test
    public void builtAvatarIsPaidAndSaved() {
        AvatarActivity avatar = open(1, AvatarActivity.class);
        RecyclerView hair = avatar.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rvList);
        Harness.idleUntil(() -> hair.getChildCount() == 2);
        hair.getChildAt(1).findViewById(R.id.crdMain).performClick();
        // myAvatars is static, and slot 1 now holds part 4.
        assertEquals(4, AvatarActivity.myAvatars.get(1).getAvatar_id());
        avatar.findViewById(R.id.btnSave).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.idleUntil(avatar::isFinishing);
        // Diamonds drop from 30 to 22, so the picked part cost 8.
        assertEquals(22, serverUser(1).get("diamond").getAsLong());
        assertEquals(4, serverUser(1).getAsJsonArray("avatars").size());
        assertEquals(4, serverUser(1).getAsJsonArray("avatars").get(1).getAsJsonObject().get("avatar_id").getAsLong());
        assertNotEquals("", Globals.user.profile_image);
        // The server stores the image path with the server's base URL replaced by a {server}/
        // marker, while Globals.user holds the full URL.
        assertEquals(serverUser(1).get("profile_image").getAsString(), Globals.user.profile_image.replace(Harness.server().url(), "{server}/"));
        assertEquals(22, Globals.user.diamond);
        assertEquals(Activity.RESULT_OK, shadowOf(avatar).getResultCode());
        // Saving uploaded at least one image to the server.
        assertFalse(Harness.server().state().uploads.isEmpty());
    }

    @Test
    public void avatarPartIsPickedOnARecreatedScreen() {
        open(1, AvatarActivity.class);
        // A fresh screen is built and recreated, and picking still works on the instance that
        // comes after recreation.
        AvatarActivity avatar = Robolectric.buildActivity(AvatarActivity.class, new Intent()).setup().recreate().get();
        RecyclerView hair = avatar.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rvList);
        Harness.idleUntil(() -> hair.getChildCount() == 2);
        hair.getChildAt(1).findViewById(R.id.crdMain).performClick();
        assertEquals(4, AvatarActivity.myAvatars.get(1).getAvatar_id());
        // Picking part 4 sets the hair image to a width of 130.
        assertEquals(130, avatar.findViewById(R.id.imgHair).getLayoutParams().width);
    }

    @Test
    public void avatarListWithoutTheServerEndsItsLoading() {
        open(1, AvatarActivity.class);
        // Stopped after sign-in, so only the avatar list requests fail.
        Harness.server().stop();
        AvatarActivity avatar = Robolectric.buildActivity(AvatarActivity.class, new Intent()).setup().get();
        // Tabs without a view are skipped; every created tab must hide its progress view.
        Harness.idleUntil(() -> avatar.getSupportFragmentManager().getFragments().stream()
                .allMatch(tab -> tab.getView() == null || tab.getView().findViewById(R.id.progress).getVisibility() == View.GONE));
    }

    @Test
    public void avatarErrorArrivingAfterTheScreenClosedIsIgnored() {
        open(1, AvatarActivity.class);
        CountDownLatch closed = new CountDownLatch(1);
        // Holds the getAvatars reply until the screen is gone, then answers with a failure result.
        Harness.server().on("getAvatars", r -> {
            closed.await();
            return StubServer.result(true, "down");
        });
        // The screen is paused, stopped and destroyed while its request is still held.
        Robolectric.buildActivity(AvatarActivity.class, new Intent()).setup().pause().stop().destroy();
        closed.countDown();
        OkHttpClient client = (OkHttpClient) APIClient.getClient().callFactory();
        // Waits until OkHttp has no running call, so the failure reply has arrived.
        Harness.idleUntil(() -> client.dispatcher().runningCallsCount() == 0);
        // Runs the posted callback against the destroyed screen; the test passes as long as
        // nothing throws.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
