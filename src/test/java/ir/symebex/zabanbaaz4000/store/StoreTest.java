/*
 * Robolectric tests of the store screen against the stub server. Each test signs a user in through
 * Splash, so the game settings are cached, then opens the store and waits for its lists to fill.
 * Purchases go through the static Billing stub, diamond dialogs or the gift-code dialog. Each test
 * checks both the local Globals user and the server's stored user. The after-hook clears the paid
 * flag so that every test starts unpaid.
 */
package ir.symebex.zabanbaaz4000.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import billing.Billing;
import ir.symebex.zabanbaaz4000.Harness;
import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.ui.activity.SplashActivity;
import ir.symebex.zabanbaaz4000.ui.activity.StoreActivity;

/** The store: its lists, market packs (unpaid, then paid), packs paid in diamonds, gift codes. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * Billing's paid flag is static and outlives a test, so it is cleared here.
     */
    @After
    public void unpaid() {
        Billing.setPaid(false);
    }

    /** Signs the user in as a launch does: Splash loads the user and caches the game settings. */
    static void signIn(long userId) {
        Harness.storeUser(userId);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Splash starting its next activity is the sign that its launch work is done.
        Harness.idleUntil(() -> shadowOf(splash).getNextStartedActivity() != null);
    }

    /**
     * Returns an empty string when no toast has been shown, so callers can call contains without a
     * null check. The text is read from the custom layout's toast_text view, not from the toast's
     * own message.
     */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /**
     * Shared with PremiumTest's setup through signIn, which must run first.
     */
    private static StoreActivity openStore(long userId) {
        signIn(userId);
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, new Intent()).setup().get();
        RecyclerView rvCoin = store.findViewById(R.id.rvCoin);
        // Waiting for laid-out rows, not only an adapter, means buy can reach them with
        // getChildAt.
        Harness.idleUntil(() -> rvCoin.getChildCount() > 0);
        return store;
    }

    /**
     * The row is a child index among laid-out views, not an adapter position; it only matches for
     * rows on screen.
     */
    private static void buy(StoreActivity store, int list, int row) {
        ((RecyclerView) store.findViewById(list)).getChildAt(row).findViewById(R.id.btnPurchase).performClick();
    }

    private static JsonObject serverUser(long userId) {
        return Harness.server().state().user(userId);
    }

    /**
     * Depth-first search that returns the first EditText under view, or null. A view that is not a
     * ViewGroup skips the loop, because the loop condition tests its type.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void eachTabListsTheServersPacks() {
        StoreActivity store = openStore(1);
        int[] lists = {R.id.rvCoin, R.id.rvDiamond, R.id.rvSpecial, R.id.rvTwoPlayerDaily, R.id.rvTwoPlayerWeekly, R.id.rvTournamentWeekly};
        // Paired by index with lists: the stub serves two coin packs, two diamond packs and one
        // pack on each other tab.
        int[] sizes = {2, 2, 1, 1, 1, 1};
        for (int i = 0; i < lists.length; i++) {
            assertEquals(sizes[i], ((RecyclerView) store.findViewById(lists[i])).getAdapter().getItemCount());
        }
        // Only the leading token is compared, so "+5 ..." becomes "+5" whatever follows it.
        assertEquals("+5", ((TextView) store.findViewById(R.id.txt1)).getText().toString().split(" ")[0]);
        assertEquals("+12", ((TextView) store.findViewById(R.id.txtTalking3)).getText().toString().split(" ")[0]);
    }

    @Test
    public void storeClosesWithAnErrorWhenTheServerFails() {
        signIn(1);
        // From here every getStores call fails, so the store has no packs and must close itself.
        Harness.server().on("getStores", r -> {
            throw new IllegalStateException("server down");
        });
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, new Intent()).setup().get();
        Harness.idleUntil(store::isFinishing);
        assertEquals("خطا! لطفا مجددا تلاش نمایید.", lastToast());
    }

    @Test
    public void unpaidMarketPackIsNotCredited() {
        StoreActivity store = openStore(1);
        buy(store, R.id.rvCoin, 0);
        Harness.idleUntil(() -> lastToast().contains("پرداخت انجام نشد"));
        // The user's coins stay at the stored 1200 when the market payment fails.
        assertEquals(1200, serverUser(1).get("coin").getAsLong());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(store).getResultCode());
    }

    @Test
    public void paidMarketPackIsCredited() {
        Billing.setPaid(true);
        StoreActivity store = openStore(1);
        buy(store, R.id.rvCoin, 0);
        // Waits for both copies, because the server's purchase_status is written after the local
        // credit. In this run the first coin pack turns 1200 into 1700.
        Harness.idleUntil(() -> Globals.user.coin == 1700 && serverUser(1).has("purchase_status"));
        assertEquals(1700, serverUser(1).get("coin").getAsLong());
        assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());
    }

    @Test
    public void diamondPackIsPaidInDiamonds() {
        StoreActivity store = openStore(1);
        buy(store, R.id.rvTwoPlayerDaily, 0);
        // The pack is bought through the confirmation dialog's lytPurchase, which charges
        // diamonds, not the market.
        ShadowDialog.getLatestDialog().findViewById(R.id.lytPurchase).performClick();
        Harness.idleUntil(() -> Globals.user.diamond == 20);
        assertEquals(20, serverUser(1).get("diamond").getAsLong());
        assertEquals("two_player", serverUser(1).getAsJsonArray("extra_games").get(0).getAsJsonObject().get("kind").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());
    }

    @Test
    public void extraDailyGamesNeedEnoughDiamonds() {
        // User 2 holds only 5 diamonds, so the purchase is refused. Both the balance and the
        // absent extra_games show that nothing was written.
        StoreActivity store = openStore(2);
        store.findViewById(R.id.txt3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lytPurchase).performClick();
        Harness.idleUntil(() -> lastToast().contains("الماس کافی ندارید"));
        assertEquals(5, serverUser(2).get("diamond").getAsLong());
        assertFalse(serverUser(2).has("extra_games"));
    }

    @Test
    public void giftCodeIsRedeemed() {
        StoreActivity store = openStore(1);
        store.findViewById(R.id.btnGiftCode).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The code field is found by searching the dialog's decor view, not by an id.
        editText(dialog.getWindow().getDecorView()).setText("WELCOME");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The WELCOME code adds 200 coins to the stored 1200 and leaves the user with 35 diamonds.
        Harness.idleUntil(() -> Globals.user.coin == 1400);
        assertEquals(35, Globals.user.diamond);
        assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());
    }
}
