/*
 * Drives the two-player screens through Robolectric. list() logs a seeded user in, passes the
 * splash's dialog and opens the list inside HostActivity; each test then taps rows, cards and
 * dialog buttons. Checks read both the shown text and the JSON state of the server that Harness
 * holds, through game() and step(). Work the app does later is waited for by helpers (loaded,
 * screen, started, open) that poll with Harness.idleUntil, so no view or intent is read before the
 * main looper has produced it. host is set only in list(), so each test calls list() or board()
 * before the other helpers.
 */
package ir.symebex.zabanbaaz4000.twoplayer;

import static ir.symebex.zabanbaaz4000.Harness.row;
import static ir.symebex.zabanbaaz4000.Harness.tap;
import static ir.symebex.zabanbaaz4000.Harness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import ir.symebex.zabanbaaz4000.Harness;
import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Word;
import ir.symebex.zabanbaaz4000.retrofit.model.UserChatModel;
import ir.symebex.zabanbaaz4000.ui.HostActivity;
import ir.symebex.zabanbaaz4000.ui.activity.SplashActivity;
import ir.symebex.zabanbaaz4000.ui.fragment.GameBoardFragment;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.two_player.NavGameBoardFragment;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.two_player.NavTwoPlayerListFragment;
import ir.symebex.zabanbaaz4000.ui.two_player.Hangman2Activity;

/**
 * Two-player games from home, against the stand-in's seed: sara (1) has a request from reza (game
 * 2, newest), a running game with ali where it is her turn (game 1) and a game won against reza
 * (game 3); her friends are ali and mina.
 */
@RunWith(RobolectricTestRunner.class)
public class TwoPlayerTest {

    /**
     * The activity built by list(); screen(), open() and started(host) all read it, so it must be
     * set before any of them runs.
     */
    private HostActivity host;

    /** The user at home with the first-visit notes read, then the two-player list. */
    private View list(long userId) {
        // Marks both help notes as seen and stores the current version code. commit() writes
        // synchronously, so the values are in place before the splash below reads them.
        Globals.settingsPreference.edit().putBoolean("voice help dialog", true).putBoolean("two player start help", true)
                .putInt("last version code", Globals.AppVersionCode).commit();
        Harness.storeUser(userId);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host = Robolectric.buildActivity(HostActivity.class, started(splash)).setup().get();
        // Runs the queued main-thread work of the new activity so that crdTwoPlayer exists and
        // responds before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.crdTwoPlayer).performClick();
        return loaded();
    }

    /** The list screen once its games have come. */
    private View loaded() {
        View view = screen(NavTwoPlayerListFragment.class).requireView();
        // The row is discarded; the call is there only so that loaded() returns once the list has
        // a first row.
        row(view.findViewById(R.id.rvList), 0);
        return view;
    }

    @Test
    public void listShowsRequestsRunningAndFinishedGames() {
        RecyclerView games = list(1).findViewById(R.id.rvList);
        // Rows follow the newest-first order in the class note: row 0 is game 2 (the request), row
        // 1 is game 1 (sara's turn), row 2 is game 3 (won).
        assertEquals("درخواست بازی", text(row(games, 0), R.id.txtTurn));
        assertEquals("نوبت شما", text(row(games, 1), R.id.txtTurn));
        assertEquals("بردی", text(row(games, 2), R.id.txtTurn));
        assertEquals("شما 13", text(row(games, 2), R.id.txtStatus1));
        assertEquals(3, games.getAdapter().getItemCount());
    }

    @Test
    public void randomOpponentNeedsTheLevelOrPremium() {
        // Logged in as user 2 rather than sara, so the game created below lists user 2 first.
        View view = list(2);
        view.findViewById(R.id.crdRandom).performClick();
        // The first tap only raises an alert; the server still holds the three seeded games.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(3, Harness.server().state().twoPlayerGames.size());
        // The change is made on the in-memory Globals.user, so the second tap sees user_type 1
        // without any reload.
        Globals.user.setUser_type(1);
        // Runs more than a second of delayed main-thread work before the card is tapped again; the
        // leave-and-rematch test waits the same way before it reopens a game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.findViewById(R.id.crdRandom).performClick();
        screen(NavGameBoardFragment.class);
        // Ids 1 to 3 are seeded, so the game created by the second tap is looked up as 4.
        JsonObject game = game(4);
        assertEquals(2, game.getAsJsonArray("users").get(0).getAsLong());
        assertEquals(250, Harness.server().state().user(2).get("coin").getAsLong());
    }

    @Test
    public void fullGamesListOffersTheStore() {
        // Written into the server's game data before list() loads, so the app reads the changed
        // count when Random is tapped.
        Harness.server().state().gameData.addProperty("two_player_running_game_count", 2);
        list(1).findViewById(R.id.crdRandom).performClick();
        // Polled because the dialog holding lytGo appears only after later main-thread work, not
        // directly on the click.
        Harness.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lytGo) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.lytGo).performClick();
        assertEquals(".ui.activity.StoreActivity", started(host).getComponent().getShortClassName());
    }

    @Test
    public void friendIsChallengedFromTheFriendsList() {
        RecyclerView games = list(1).findViewById(R.id.rvList);
        // getRootView() searches the whole window, because crdFriend is not inside the
        // RecyclerView.
        games.getRootView().findViewById(R.id.crdFriend).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtUserName)).setText("reza");
        dialog.findViewById(R.id.btnAdd).performClick();
        RecyclerView friends = dialog.findViewById(R.id.rvFriends);
        View mina = row(friends, 1);
        assertEquals("مینا نوری", text(mina, R.id.txtName));
        // Taken before the tap, so the later count of 4 shows that the tap created exactly one
        // game.
        assertEquals(3, Harness.server().state().twoPlayerGames.size());
        tap(mina.findViewById(R.id.rplParent));
        Harness.idleUntil(() -> games.getAdapter().getItemCount() == 4);
        assertEquals(8, game(4).get("status_type").getAsInt());
        assertEquals(1170, Harness.server().state().user(1).get("coin").getAsLong());
    }

    @Test
    public void acceptedRequestOpensTheBoardWhereAGameIsPicked() {
        // Row 0 is reza's request (game 2); the positive button of the dialog that follows accepts
        // it.
        tap(row(list(1).findViewById(R.id.rvList), 0).findViewById(R.id.rplParent));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screen(NavGameBoardFragment.class);
        // Accepting changes the server copy of game 2 to status_type 0.
        assertEquals(0, game(2).get("status_type").getAsInt());
        // The choice view rpl1 is added after the board loads, so it is polled for before the tap.
        Harness.idleUntil(() -> host.findViewById(R.id.rpl1) != null);
        tap(host.findViewById(R.id.rpl1));
        Intent game = started(host);
        // The started game must carry step 0 of game 2 from the server: the same type, step 1, and
        // as many words as that step holds.
        int type = step(game(2), 0).get("type").getAsInt();
        assertEquals(type, game.getIntExtra("type", 0));
        assertEquals(1, game.getIntExtra("step", 0));
        // The serializable extra is cast unchecked to the list type; only its size is compared.
        assertEquals(step(game(2), 0).getAsJsonArray("words").size(), ((ArrayList<Word>) game.getSerializableExtra("words")).size());
    }

    @Test
    public void rejectedRequestAndRemovedGameLeaveTheList() {
        RecyclerView games = list(1).findViewById(R.id.rvList);
        tap(row(games, 0).findViewById(R.id.rplParent));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Harness.idleUntil(() -> games.getAdapter().getItemCount() == 2);
        assertEquals(530, Harness.server().state().user(3).get("coin").getAsLong());
        // After the rejection row 1 is game 3 (the won game); its close button removes it and
        // leaves one row.
        tap(row(games, 1).findViewById(R.id.rplClose));
        Harness.idleUntil(() -> games.getAdapter().getItemCount() == 1);
        assertTrue(game(3).getAsJsonArray("removed").get(0).getAsBoolean());
    }

    @Test
    public void cancelledRequestGivesTheEntryBack() {
        JsonArray users = game(2).getAsJsonArray("users");
        // Swaps the two users of game 2 in one expression: with [a, b], set(1, a) returns b and
        // set(0, b) gives [b, a], so sara becomes the sender of the request.
        users.set(0, users.set(1, users.get(0)));
        RecyclerView games = list(1).findViewById(R.id.rvList);
        assertEquals("در انتظار پذیرش حریف", text(row(games, 0), R.id.txtTurn));
        tap(row(games, 0).findViewById(R.id.rplParent));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.idleUntil(() -> games.getAdapter().getItemCount() == 2);
        // User 1's coin is read after the request is cancelled, checking the entry given back.
        assertEquals(1230, Harness.server().state().user(1).get("coin").getAsLong());
    }

    @Test
    public void refreshWithNoGamesLeftEmptiesTheList() {
        RecyclerView games = list(1).findViewById(R.id.rvList);
        Harness.server().state().twoPlayerGames.clear();
        // getData() is called directly rather than through the UI; the wait below treats the
        // latest dialog as the one this refresh shows.
        screen(NavTwoPlayerListFragment.class).getData();
        Harness.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, games.getAdapter().getItemCount());
    }

    @Test
    public void boardShowsStepsPointsAndTheOpponent() {
        // Position 1 of sara's list is game 1, the running game against ali.
        View board = board(1);
        assertEquals("3", text(board, R.id.txtUser1Point));
        assertEquals("5", text(board, R.id.txtUser2Point));
        assertEquals("علی رضایی", text(board, R.id.txtName2));
        RecyclerView steps = board.findViewById(R.id.rvList);
        assertEquals("حدس کلمه", text(row(steps, 1), R.id.txtTitle));
        assertEquals("بازی کن", text(board, R.id.btnStart));
        board.findViewById(R.id.imgAvatar2).performClick();
        // The avatar of the second player opens a profile for user id 2, ali.
        assertEquals(2, started(host).getLongExtra("user_id", 0));
    }

    @Test
    public void finishedStepAdvancesTheBoardToTheNextPick() {
        View board = board(1);
        board.findViewById(R.id.btnStart).performClick();
        // Robolectric does not start the next activity itself, so Hangman2Activity is built from
        // the intent that the host queued.
        Activity game = Robolectric.buildActivity(Hangman2Activity.class, started(host)).setup().get();
        // Advances the clock 121 seconds, after which the game's dialog with lytGo is present.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        ShadowDialog.getLatestDialog().findViewById(R.id.lytGo).performClick();
        Harness.idleUntil(game::isFinishing);
        // The server's step 1 of game 1 now holds 0 as the first entry of points.
        assertEquals(0, step(game(1), 1).getAsJsonArray("points").get(0).getAsInt());
        // Step 3 is sara's to choose.
        board.findViewById(R.id.btnStart).performClick();
        // No assertion follows; the test passes once the pick view rpl1 has appeared.
        Harness.idleUntil(() -> host.findViewById(R.id.rpl1) != null);
    }

    @Test
    public void leavingLosesTheGameAndARematchAsksAgain() {
        board(1).findViewById(R.id.btnLeave).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Leaving returns to the list; loaded() waits until it is shown with its rows again.
        loaded();
        assertEquals(1, game(1).get("status_type").getAsInt());
        assertEquals(400, Harness.server().state().user(2).get("coin").getAsLong());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Game 1 is still at row 1 after leaving, so it reopens the same board.
        View board = open(1);
        assertEquals("بازی را ترک کردی", text(board, R.id.btnStart));
        board.findViewById(R.id.btnAgain).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        loaded();
        // The rematch is a new game 4 with sara as users[1] and the same status_type 8 as a friend
        // challenge.
        JsonObject rematch = game(4);
        assertEquals(8, rematch.get("status_type").getAsInt());
        assertEquals(1, rematch.getAsJsonArray("users").get(1).getAsLong());
    }

    @Test
    public void chatTabSendsToTheOpponent() throws IOException {
        View board = board(1);
        ((ViewPager) board.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Sending is enabled once the chat has loaded.
        Harness.idleUntil(() -> host.findViewById(R.id.buttonSend) != null && host.findViewById(R.id.buttonSend).isEnabled());
        ((EditText) host.findViewById(R.id.sendMessage)).setText("سلام");
        host.findViewById(R.id.buttonSend).performClick();
        RecyclerView messages = host.findViewById(R.id.rvMessages);
        Harness.idleUntil(() -> messages.getAdapter().getItemCount() == 1);
        // Reads back through the app's Retrofit interface with a blocking execute(), so the check
        // is against what the server stored, not the screen.
        UserChatModel chat = Globals.apiInterface.getUserChats(2, 1, 0, "game_4000").execute().body();
        assertEquals("سلام", chat.getUserChats().get(0).getMessage());
    }

    @Test
    public void helpShowsEveryOnlineGame() {
        board(1).findViewById(R.id.btnHelp).performClick();
        RecyclerView helps = ShadowDialog.getLatestDialog().findViewById(R.id.rvHelp);
        assertEquals(9, helps.getAdapter().getItemCount());
        assertEquals("حافظه", text(row(helps, 5), R.id.txtTitle));
    }

    @Test
    public void rankingButtonOpensTheTwoPlayerRanking() {
        list(1).findViewById(R.id.btnRanking).performClick();
        Intent ranking = started(host);
        assertEquals(".ui.activity.RankingActivity", ranking.getComponent().getShortClassName());
        assertEquals(2, ranking.getIntExtra("type", 0));
    }

    /** The board of the game at position of sara's list (newest first: games 2, 1, 3). */
    private View board(int position) {
        list(1);
        return open(position);
    }

    private View open(int position) {
        RecyclerView games = screen(NavTwoPlayerListFragment.class).requireView().findViewById(R.id.rvList);
        tap(row(games, position).findViewById(R.id.rplParent));
        View board = screen(NavGameBoardFragment.class).requireView();
        // The NavGameBoardFragment view is returned, but the wait also needs GameBoardFragment's
        // static instance to have its view, so that the views the tests look up in board are
        // present.
        Harness.idleUntil(() -> GameBoardFragment.getInstance() != null && GameBoardFragment.getInstance().getView() != null);
        return board;
    }

    /**
     * Linear search of the server's games by two_people_list_id; it returns null when no game has
     * the id, and the callers' chained get() then throws.
     */
    private static JsonObject game(long id) {
        for (JsonObject game : Harness.server().state().twoPlayerGames) {
            if (game.get("two_people_list_id").getAsLong() == id) {
                return game;
            }
        }
        return null;
    }

    static JsonObject step(JsonObject game, int index) {
        // Index is 0-based into the game's steps; an index past the end makes JsonArray.get throw.
        return game.getAsJsonArray("steps").get(index).getAsJsonObject();
    }

    /** The next screen the activity started (the notification permission request is skipped). */
    static Intent started(Activity activity) {
        // A one-element array holds the result, because the lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity() removes each intent it returns, so intents without a component,
        // such as the permission request, are consumed and skipped until a screen intent comes.
        Harness.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    private <T extends Fragment> T screen(Class<T> type) {
        Fragment[] shown = new Fragment[1];
        Harness.idleUntil(() -> {
            // host must already be set by list(); the shown screen is the primary navigation
            // fragment of the NavHostFragment's child manager.
            NavHostFragment nav = (NavHostFragment) host.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            shown[0] = nav.getChildFragmentManager().getPrimaryNavigationFragment();
            // The poll also waits for the fragment's view, so callers can call requireView() on
            // the result.
            return type.isInstance(shown[0]) && shown[0].getView() != null;
        });
        return type.cast(shown[0]);
    }
}
