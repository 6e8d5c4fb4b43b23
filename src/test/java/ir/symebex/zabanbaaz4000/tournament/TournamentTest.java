/*
 * Covers the tournaments flow from home against the stub server's seed data: the list tab,
 * joining, the daily-limit offer, buying extra games, leaving a waiting tournament, removing an
 * ended one, and the bracket. home marks the first-visit notes as seen and stores user 1. It then
 * runs SplashActivity, confirms its dialog, and builds HostActivity from the intent the splash
 * starts, keeping it in the static host field. page, table, round and screen are static helpers
 * that poll the navigation host's fragments with Harness.idleUntil, and TournamentGamesTest reuses
 * them. game reads a tournament straight from the stub server's state.
 */
package ir.symebex.zabanbaaz4000.tournament;

import static ir.symebex.zabanbaaz4000.Harness.row;
import static ir.symebex.zabanbaaz4000.Harness.tap;
import static ir.symebex.zabanbaaz4000.Harness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ir.symebex.zabanbaaz4000.Harness;
import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.ui.HostActivity;
import ir.symebex.zabanbaaz4000.ui.activity.SplashActivity;
import ir.symebex.zabanbaaz4000.ui.fragment.MyTournamentFragment;
import ir.symebex.zabanbaaz4000.ui.fragment.TournamentListFragment;
import ir.symebex.zabanbaaz4000.ui.fragment.TournamentTableFragment;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.tournament.NavPicMeanFragment;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.tournament.NavTournamentListFragment;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.tournament.NavTournamentTableFragment;

/**
 * Tournaments from home, against the stand-in's seed: sara (1) may join "جام معنی" (game 1, three
 * of four players in), waits in game 2 (2 of 8), plays round 1 of game 3 against leila, who has
 * played, and lost game 4, which is over.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentTest {

    /**
     * The HostActivity built by the latest home call, shared with TournamentGamesTest; it is null
     * until home runs.
     */
    static HostActivity host;

    @Test
    public void listShowsTheOpenTournaments() {
        // Row 0 is game 1, which still needs one more player, and the list holds four tournaments.
        RecyclerView titles = page(TournamentListFragment.class);
        assertEquals("1 نفر تا شروع", text(row(titles, 0), R.id.txtStatus));
        assertEquals("200", text(row(titles, 0), R.id.txtGift));
        assertEquals(4, titles.getAdapter().getItemCount());
        // Sara plays in game 2, so its card is the joined colour.
        assertEquals(host.getColor(R.color.red_100), ((CardView) row(titles, 1).findViewById(R.id.crdMain)).getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void joiningTheLastPlaceStartsTheTournament() {
        RecyclerView titles = page(TournamentListFragment.class);
        tap(row(titles, 0).findViewById(R.id.rplParent));
        // The latest dialog is the details dialog that the tap on row 0 opened.
        Dialog details = ShadowDialog.getLatestDialog();
        // The details load asynchronously, so the test polls until both the remaining-places text
        // and the games count are filled in.
        Harness.idleUntil(() -> text(details.getWindow().getDecorView(), R.id.txtRemain).equals("ظرفیت باقی مانده : 1 نفر"));
        Harness.idleUntil(() -> text(details.getWindow().getDecorView(), R.id.txtTotalCount).equals("مجموع بازی ها : \n0 از 5"));
        tap(details.findViewById(R.id.rplJoin));
        // Polls the stub until game 1's status becomes 1 after the join fills its last place.
        Harness.idleUntil(() -> game(1).get("status").getAsInt() == 1);
        // The stub and the app's Globals.user must both end at 1150 coins, and the details dialog
        // must close.
        assertEquals(1150, Harness.server().state().user(1).get("coin").getAsLong());
        Harness.idleUntil(() -> Globals.user.coin == 1150 && !details.isShowing());
    }

    @Test
    public void dailyLimitReplyOnJoinOffersTheStore() {
        RecyclerView titles = page(TournamentListFragment.class);
        // With the stub's daily tournament allowance set to 0, the join is answered with the
        // daily-limit reply.
        Harness.server().state().gameData.addProperty("tournament_daily_games", 0);
        tap(row(titles, 0).findViewById(R.id.rplParent));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rplJoin));
        // Polls until a dialog containing lytGo appears, which is the offer shown for the limit
        // reply.
        Harness.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lytGo) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.lytGo).performClick();
        // Confirming the offer must start StoreActivity.
        assertEquals(".ui.activity.StoreActivity", shadowOf(host).getNextStartedActivity().getComponent().getShortClassName());
        // The users list of game 1 still holds three players, so no join was recorded.
        assertEquals(3, game(1).getAsJsonArray("users").size());
    }

    @Test
    public void extraCashGamesAreBoughtWhenTheyRunOut() {
        // The cash-game allowance is zeroed before home runs, so the tap on row 3 leads to the
        // purchase dialog.
        Harness.server().state().gameData.addProperty("tournament_cash_daily_games", 0);
        RecyclerView titles = page(TournamentListFragment.class);
        tap(row(titles, 3).findViewById(R.id.rplParent));
        Harness.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lytPurchase) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.lytPurchase).performClick();
        // Polls until the app's diamonds reach 20, and the stub must hold the same number.
        Harness.idleUntil(() -> Globals.user.diamond == 20);
        assertEquals(20, Harness.server().state().user(1).get("diamond").getAsLong());
        // The stub records the purchase as the first extra_games entry, with kind
        // "tournament_cash".
        assertEquals("tournament_cash", Harness.server().state().user(1).getAsJsonArray("extra_games")
                .get(0).getAsJsonObject().get("kind").getAsString());
    }

    @Test
    public void waitingPlayerChecksThePlayersAndLeaves() {
        RecyclerView mine = page(MyTournamentFragment.class);
        // Row 2 of the my-tournaments tab is game 2, which is still waiting for players.
        assertEquals("در حال تکمیل شدن", text(row(mine, 2), R.id.txtStatus));
        tap(row(mine, 2).findViewById(R.id.rplParent));
        // The status comes up as an AlertDialog whose message starts with the player count, 2 of
        // 8.
        Harness.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog status = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(text(status.getWindow().getDecorView(), android.R.id.message).startsWith("کاربران پیوسته : 2 از 8"));
        // The positive button leaves the tournament.
        status.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After leaving, the tab shows two rows, the stub holds 32 diamonds for user 1, and game 2
        // keeps a single user.
        Harness.idleUntil(() -> mine.getAdapter().getItemCount() == 2);
        assertEquals(32, Harness.server().state().user(1).get("diamond").getAsLong());
        assertEquals(1, game(2).getAsJsonArray("users").size());
    }

    @Test
    public void endedTournamentIsRemoved() {
        RecyclerView mine = page(MyTournamentFragment.class);
        // Row 0 of the tab is game 4, which has ended, and its close button asks the stub to
        // remove it.
        assertEquals("بازنده", text(row(mine, 0), R.id.txtStatus));
        tap(row(mine, 0).findViewById(R.id.rplClose));
        // Both the stub's removed list and the tab's row count are polled, because the request and
        // the refresh are asynchronous.
        Harness.idleUntil(() -> game(4).getAsJsonArray("removed").size() == 1);
        Harness.idleUntil(() -> mine.getAdapter().getItemCount() == 2);
    }

    @Test
    public void bracketShowsTheRoundAndStartsMyMatch() {
        // table opens game 3 from the my-tournaments tab and waits for its round to be bound.
        View table = table();
        RecyclerView rows = table.findViewById(R.id.rvList);
        assertEquals("لیلا حسینی", text(row(rows, 0), R.id.txtName1));
        // Sara has not played, so leila's points stay hidden.
        assertEquals("?", text(row(rows, 0), R.id.txtUser1Point));
        // Row 1 is the second match of the round, whose points are shown.
        assertEquals("4", text(row(rows, 1), R.id.txtUser2Point));
        table.findViewById(R.id.btnStart).performClick();
        // Starting this seeded match must open the picture-meaning screen.
        screen(NavPicMeanFragment.class);
        // Once the match starts, slot 1 of the first match's "open" array is true in the stub.
        assertTrue(game(3).getAsJsonArray("rounds").get(0).getAsJsonObject().getAsJsonArray("matches")
                .get(0).getAsJsonObject().getAsJsonArray("open").get(1).getAsBoolean());
    }

    /** Sara at home with the first-visit notes read, then the tournaments screen. */
    static void home() {
        // These preference keys mark the first-visit notes as read and store the current version
        // code, so the flow reaches home without extra dialogs.
        Globals.settingsPreference.edit().putBoolean("voice help dialog", true).putBoolean("tournament title start help", true)
                .putBoolean("tournament table start help", true).putInt("last version code", Globals.AppVersionCode).commit();
        Harness.storeUser(1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] next = new Intent[1];
        // Polls until the splash has started an activity with a component; the single-cell array
        // lets the lambda hand the intent out.
        Harness.idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null && next[0].getComponent() != null);
        host = Robolectric.buildActivity(HostActivity.class, next[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the tournament card on home opens the tournaments screen.
        host.findViewById(R.id.crdTournament).performClick();
    }

    /** The list of one tab of the tournaments screen once it has loaded. */
    static RecyclerView page(Class<? extends Fragment> type) {
        home();
        ((ViewPager) screen(NavTournamentListFragment.class).requireView().findViewById(R.id.view_pager))
                .setCurrentItem(type == MyTournamentFragment.class ? 1 : 0);
        Fragment[] shown = new Fragment[1];
        // Polls the pager's child fragments; the last one that matches the type and has a view is
        // kept.
        Harness.idleUntil(() -> {
            for (Fragment page : screen(NavTournamentListFragment.class).getChildFragmentManager().getFragments()) {
                shown[0] = type.isInstance(page) && page.getView() != null ? page : shown[0];
            }
            return shown[0] != null;
        });
        RecyclerView list = shown[0].requireView().findViewById(R.id.rvList);
        // Looking up row 0 is how the helper waits for the list to load before returning it.
        row(list, 0);
        return list;
    }

    /** The table of game 3 opened from my tournaments, once its round has loaded. */
    static View table() {
        // Row 1 of the my-tournaments tab is game 3, whose bracket opens on tap.
        tap(row(page(MyTournamentFragment.class), 1).findViewById(R.id.rplParent));
        return round();
    }

    /** The round the table screen shows, once its matches are bound. */
    static View round() {
        Fragment[] round = new Fragment[1];
        Harness.idleUntil(() -> {
            for (Fragment page : screen(NavTournamentTableFragment.class).getChildFragmentManager().getFragments()) {
                round[0] = page instanceof TournamentTableFragment && page.getView() != null ? page : round[0];
            }
            return round[0] != null;
        });
        // Row 1 is looked up so that both matches of the round are bound before the view is
        // returned.
        row(round[0].requireView().findViewById(R.id.rvList), 1);
        return round[0].requireView();
    }

    static <T extends Fragment> T screen(Class<T> type) {
        Fragment[] shown = new Fragment[1];
        Harness.idleUntil(() -> {
            // The navigation host's primary fragment is polled until it has the wanted type and a
            // view.
            NavHostFragment nav = (NavHostFragment) host.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            shown[0] = nav.getChildFragmentManager().getPrimaryNavigationFragment();
            return type.isInstance(shown[0]) && shown[0].getView() != null;
        });
        return type.cast(shown[0]);
    }

    static JsonObject game(long id) {
        // A linear search of the stub's tournament games; the returned object is live, so writes
        // to it change the stub's data, and null is returned when no game has the id.
        for (JsonObject game : Harness.server().state().tournamentGames) {
            if (game.get("game_id").getAsLong() == id) {
                return game;
            }
        }
        return null;
    }
}
