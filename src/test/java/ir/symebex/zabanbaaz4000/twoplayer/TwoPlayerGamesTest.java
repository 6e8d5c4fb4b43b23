/*
 * Runs each two-player step game activity directly, for a game whose first step is chosen by the
 * test. signedIn stores user 1, runs SplashActivity, confirms its dialog, and hands the splash to
 * TwoPlayerTest.started. start calls Globals.apiInterface synchronously to create a random game
 * and fetch the step-1 words for a type, then launches the activity with those words and the other
 * extras. The tests drive the screen with pick, the key lookups and drop. assertPlayed waits for
 * the activity to finish, then checks the stub's record of the game. gameId and words are set by
 * start and read by the helpers.
 */
package ir.symebex.zabanbaaz4000.twoplayer;

import static ir.symebex.zabanbaaz4000.Harness.row;
import static ir.symebex.zabanbaaz4000.twoplayer.TwoPlayerTest.started;
import static ir.symebex.zabanbaaz4000.twoplayer.TwoPlayerTest.step;
import static ir.symebex.zabanbaaz4000.Harness.tap;
import static ir.symebex.zabanbaaz4000.Harness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ir.symebex.zabanbaaz4000.Harness;
import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.MemoryTwoPlayerAdapter;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Word;
import ir.symebex.zabanbaaz4000.retrofit.model.GameBoardModel;
import ir.symebex.zabanbaaz4000.retrofit.model.OnlineWordModel;
import ir.symebex.zabanbaaz4000.ui.activity.SplashActivity;
import ir.symebex.zabanbaaz4000.ui.two_player.DragDictationActivity;
import ir.symebex.zabanbaaz4000.ui.two_player.FindWord2Activity;
import ir.symebex.zabanbaaz4000.ui.two_player.Hangman2Activity;
import ir.symebex.zabanbaaz4000.ui.two_player.Memory2Activity;
import ir.symebex.zabanbaaz4000.ui.two_player.PictureMeanActivity;
import ir.symebex.zabanbaaz4000.ui.two_player.SortLetterActivity;
import ir.symebex.zabanbaaz4000.ui.two_player.VoiceActivity;

/**
 * The seven step games of a two-player game. Sara starts a random game (against mina), picks the
 * step's game as the board would, plays it, and the stand-in records her answers and points.
 */
@RunWith(RobolectricTestRunner.class)
public class TwoPlayerGamesTest {

    /**
     * The two_people_list id of the game created by start; assertPlayed finds the stub's record by
     * it.
     */
    private long gameId;
    /**
     * The step's words as returned by the server; the same list is passed to the activity, so
     * index q is question q.
     */
    private ArrayList<Word> words;

    @Before
    public void signedIn() {
        Harness.storeUser(1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        started(splash);
    }

    @Test
    public void voiceSendsFourRightAnswers() throws IOException {
        Activity game = start(VoiceActivity.class, 5);
        // Four questions per step, each answered with the word's "fa" meaning.
        for (int q = 0; q < 4; q++) {
            pick(game, words.get(q).fa, q);
        }
        assertPlayed(game, 4, 4);
    }

    @Test
    public void voiceStopTimeOnAServerErrorLeavesTheGamePlayable() throws IOException {
        Activity game = start(VoiceActivity.class, 5);
        waitFor(game, 0);
        // Every stop-time help request now throws in the stub, so the help fails.
        Harness.server().on("getTwoPlayerHelpStopTime", r -> {
            throw new IllegalStateException("server down");
        });
        long coins = Globals.user.coin;
        tap(game.findViewById(R.id.rplStopTime));
        Harness.idleUntil(() -> game.findViewById(R.id.rplStopTime).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, game.findViewById(R.id.prgStopTime).getVisibility());
        // The failed help must not change the coins the app holds for the user.
        assertEquals(coins, Globals.user.coin);
        for (int q = 0; q < 4; q++) {
            pick(game, words.get(q).fa, q);
        }
        assertPlayed(game, 4, 4);
    }

    @Test
    public void pictureMeanSendsFourRightAnswers() throws IOException {
        Activity game = start(PictureMeanActivity.class, 4);
        for (int q = 0; q < 4; q++) {
            // The picture game's right option is the English word.
            pick(game, words.get(q).en, q);
        }
        assertPlayed(game, 4, 4);
    }

    @Test
    public void hangmanSendsTheSolvedWords() throws IOException {
        assertPlayed(playHangman(false), 4, 4);
    }

    @Test
    public void hangmanLetterHelpAnsweredAfterTheWordIsSolvedAddsNoPoint() throws IOException {
        assertPlayed(playHangman(true), 4, 4);
    }

    @Test
    public void sortLetterSendsTheBuiltWords() throws IOException {
        assertPlayed(playSortLetter(false), 4, 4);
    }

    @Test
    public void sortLetterLetterHelpAnsweredAfterTheWordIsBuiltIsHarmless() throws IOException {
        assertPlayed(playSortLetter(true), 4, 4);
    }

    @Test
    public void findWordSendsNineTaps() throws IOException {
        Activity game = start(FindWord2Activity.class, 3);
        RecyclerView cards = game.findViewById(R.id.rvBottomList);
        for (int tap = 0; tap < 9; tap++) {
            // txtWord holds the word to find, and the card at the same index in words is tapped.
            String en = text(game.getWindow().getDecorView(), R.id.txtWord);
            for (int i = 0; i < words.size(); i++) {
                if (words.get(i).en.equals(en)) {
                    tap(row(cards, i).findViewById(R.id.rpl));
                }
            }
        }
        assertPlayed(game, 9, 9);
    }

    @Test
    public void memorySendsTheLevelOfItsPairs() throws IOException {
        Activity game = start(Memory2Activity.class, 6);
        RecyclerView cards = game.findViewById(R.id.rvList);
        // Pairs are found by equal "en" values; each pair is tapped and then given 1100 ms to
        // finish showing.
        List<Word> faces = ((MemoryTwoPlayerAdapter) cards.getAdapter()).getWords();
        for (int i = 0; i < faces.size(); i++) {
            for (int j = i + 1; j < faces.size(); j++) {
                if (faces.get(i).en.equals(faces.get(j).en)) {
                    tap(row(cards, i).findViewById(R.id.rpl));
                    tap(row(cards, j).findViewById(R.id.rpl));
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
                }
            }
        }
        // Nine pairs are 27 points, which is level 4.
        assertPlayed(game, 4, 9);
    }

    @Test
    public void memoryIgnoresATapWhileAPairIsShown() throws IOException {
        Activity game = start(Memory2Activity.class, 6);
        RecyclerView cards = game.findViewById(R.id.rvList);
        MemoryTwoPlayerAdapter adapter = (MemoryTwoPlayerAdapter) cards.getAdapter();
        List<Word> faces = adapter.getWords();
        int pair = 1;
        // Scans from card 1 for the card matching card 0, so pair is the index of card 0's match.
        while (!faces.get(pair).en.equals(faces.get(0).en)) {
            pair++;
        }
        tap(row(cards, 0).findViewById(R.id.rpl));
        tap(row(cards, pair).findViewById(R.id.rpl));
        // A third card, outside the pair, is tapped while the pair is still showing; pair == 1
        // picks card 2, and otherwise card 1.
        tap(row(cards, pair == 1 ? 2 : 1).findViewById(R.id.rpl));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // After the wait only the one pair has scored, so the adapter holds 3 points.
        assertEquals(3, adapter.getPoint());
    }

    @Test
    public void dragDictationSendsItsPointsWhenTheTimeIsUp() throws IOException {
        Activity game = start(DragDictationActivity.class, 1);
        // 61 seconds of idle run the clock out with no answers, so zero points and zero answers
        // are sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        ShadowDialog.getLatestDialog().findViewById(R.id.lytGo).performClick();
        assertPlayed(game, 0, 0);
    }

    @Test
    public void dragDictationTimeUpWhileTheLastAnswerIsShownSendsThePointsOnce() throws IOException {
        Activity game = start(DragDictationActivity.class, 1);
        for (int q = 0; q < 4; q++) {
            waitFor(game, q);
            if (q == 3) {
                // The last answer is given with one to two seconds left.
                String seconds = text(game.getWindow().getDecorView(), R.id.txtTime).split(":")[1];
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Integer.parseInt(seconds) - 1));
            }
            drop(game, words.get(q).en);
        }
        // Three more seconds pass the time-up while the last answer is still on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The time-up dialog is still the last one: nothing was sent behind it.
        assertEquals("زمان به پایان رسید!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtTitle)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.lytGo).performClick();
        assertPlayed(game, 4, 4);
    }

    /**
     * A random game for sara, whose first step she chooses: the board's words request (new step 1)
     * and the screen started with the board's extras.
     */
    private Activity start(Class<? extends Activity> screen, int type) throws IOException {
        // execute() runs the request synchronously on the test thread and returns the parsed body.
        GameBoardModel board = Globals.apiInterface.createNewTwoPlayerGame(1, "game_4000").execute().body();
        // The first board's two_people_list is the game's id.
        gameId = board.getGameBoards().get(0).getTwo_people_list();
        // The step-1 words request for this type, which makes the game's first step the chosen
        // type.
        OnlineWordModel step = Globals.apiInterface.getTwoPlayerGameWords(1, board.getUser().getUser_id(), 1, gameId,
                type, 1, 1, "", "game_4000").execute().body();
        words = step.getWords();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("words", words);
        intent.putExtra("step", 1);
        intent.putExtra("type", type);
        intent.putExtra("time", step.getTime());
        intent.putExtra("user_position", 1);
        intent.putExtra("two_people_list_id", gameId);
        // setup runs the activity through its create, start and resume steps with the extras
        // above.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the option showing answer once question q is on screen. */
    private static void pick(Activity game, String answer, int q) {
        waitFor(game, q);
        int[] options = {R.id.txtOption1, R.id.txtOption2, R.id.txtOption3, R.id.txtOption4};
        int[] ripples = {R.id.rplOpinion1, R.id.rplOpinion2, R.id.rplOpinion3, R.id.rplOpinion4};
        for (int i = 0; i < 4; i++) {
            // The option texts are read from the window's decor view, and the matching rplOpinionN
            // is tapped.
            if (text(game.getWindow().getDecorView(), options[i]).equals(answer)) {
                tap(game.findViewById(ripples[i]));
                return;
            }
        }
        // Fails the test if no option shows the answer.
        throw new AssertionError("no option " + answer);
    }

    /**
     * Solves the four hangman words on the keyboard. With lateHelp, a letter help is asked for
     * before the last word, and its reply is handled only after the keys have solved the word.
     */
    private Activity playHangman(boolean lateHelp) throws IOException {
        Activity game = start(Hangman2Activity.class, 2);
        for (int q = 0; q < 4; q++) {
            waitFor(game, q);
            // The help is tapped on the last word. The keys are then clicked with no idle in
            // between, so its reply is handled only after the word is solved.
            if (lateHelp && q == 3) {
                tap(game.findViewById(R.id.rplHelpAlphabet));
            }
            for (char letter : words.get(q).en.toUpperCase().toCharArray()) {
                View key = key(game.findViewById(R.id.lytKey1), game.findViewById(R.id.lytKey2), game.findViewById(R.id.lytKey3), String.valueOf(letter));
                // A key already pressed for a repeated letter is disabled and is skipped.
                if (key.isEnabled()) {
                    key.performClick();
                }
            }
        }
        return game;
    }

    /** Builds the four sort-letter words, with lateHelp as in playHangman. */
    private Activity playSortLetter(boolean lateHelp) throws IOException {
        Activity game = start(SortLetterActivity.class, 7);
        for (int q = 0; q < 4; q++) {
            waitFor(game, q);
            if (lateHelp && q == 3) {
                tap(game.findViewById(R.id.rplHelpAlphabet));
            }
            for (char letter : words.get(q).en.toUpperCase().toCharArray()) {
                // Letters are pressed in word order, and each letter must have a visible key or
                // key throws.
                key(game.findViewById(R.id.lytFlwEmptyText), String.valueOf(letter)).performClick();
            }
        }
        return game;
    }

    /** Drops the two cards showing the halves of en on their slots, as the platform would. */
    private static void drop(Activity game, String en) {
        View root = game.getWindow().getDecorView();
        // The activity is the drag listener; the first half goes to crdDrag1 and the rest to
        // crdDrag2, so "apple" drops "ap" and "ple".
        Harness.drop(root, (View.OnDragListener) game, en.substring(0, en.length() / 2), R.id.crdDrag1);
        Harness.drop(root, (View.OnDragListener) game, en.substring(en.length() / 2), R.id.crdDrag2);
    }

    private static void waitFor(Activity game, int q) {
        // Polls until the counter begins with the 1-based question number q + 1 and the separator.
        Harness.idleUntil(() -> ((TextView) game.findViewById(R.id.txtNumber)).getText().toString().startsWith((q + 1) + " از"));
    }

    /** A visible key showing letter in one of the rows. */
    private static View key(View row1, View row2, View row3, String letter) {
        // Rows are searched in order, and the first visible key showing the letter is returned.
        for (View row : new View[]{row1, row2, row3}) {
            View key = key(row, letter);
            if (key != null) {
                return key;
            }
        }
        // Fails the test if none of the three rows has a visible key for the letter.
        throw new AssertionError("no key " + letter);
    }

    private static View key(View row, String letter) {
        ViewGroup keys = (ViewGroup) row;
        for (int i = 0; i < keys.getChildCount(); i++) {
            View key = keys.getChildAt(i);
            // Only visible keys are compared, and the key text must equal the letter exactly.
            if (key.getVisibility() == View.VISIBLE
                    && ((mehdi.sakout.fancybuttons.FancyButton) key).getText().toString().equals(letter)) {
                return key;
            }
        }
        return null;
    }

    /** The screen closed after sending points for step 1 and answers of its questions. */
    private void assertPlayed(Activity game, int points, int answers) {
        // The activity finishing marks that it has sent its result.
        Harness.idleUntil(game::isFinishing);
        JsonObject played = null;
        // The record with the matching id is taken; if several match, the last one wins.
        for (JsonObject g : Harness.server().state().twoPlayerGames) {
            if (g.get("two_people_list_id").getAsLong() == gameId) {
                played = g;
            }
        }
        // Index 0 of "points" and "open" is user position 1, the slot passed in start, and step 0
        // is step 1.
        assertEquals(points, step(played, 0).getAsJsonArray("points").get(0).getAsInt());
        assertEquals(answers, played.getAsJsonArray("answers").size());
        assertFalse(step(played, 0).getAsJsonArray("open").get(0).getAsBoolean());
    }
}
