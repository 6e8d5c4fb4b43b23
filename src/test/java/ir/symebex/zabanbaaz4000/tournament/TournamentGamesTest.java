/*
 * Plays each tournament game type end to end under Robolectric against the stub server. start
 * writes a game type into game 3, taps the bracket's start button, waits for the matching game
 * fragment, and then reads that round's words from the server state. Each test drives the screen
 * with a helper matched to the game: pick for the four-option games, type for the hangman
 * keyboard, build for sort-letter, and dropHalf for drag dictation. waitFor polls the question
 * counter between steps. assertPlayed waits for the bracket again and checks what the stub server
 * recorded for the match. The words and screen fields are set by start, and en and dropHalf need
 * them to be set first.
 */
package ir.symebex.zabanbaaz4000.tournament;

import static ir.symebex.zabanbaaz4000.tournament.TournamentTest.game;
import static ir.symebex.zabanbaaz4000.Harness.row;
import static ir.symebex.zabanbaaz4000.tournament.TournamentTest.screen;
import static ir.symebex.zabanbaaz4000.Harness.tap;
import static ir.symebex.zabanbaaz4000.Harness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ir.symebex.zabanbaaz4000.Harness;
import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.MemoryTwoPlayerAdapter;
import ir.symebex.zabanbaaz4000.retrofit.classes.Word;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.tournament.NavDragDicFragment;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.tournament.NavFindWordTournamentFragment;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.tournament.NavHangmanTournamentFragment;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.tournament.NavMeanTournamentFragment;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.tournament.NavMemoryTournamentFragment;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.tournament.NavPicMeanFragment;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.tournament.NavSortLetterTournamentFragment;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.tournament.NavVoiceTournamentFragment;
import stubserver.StubServer;

/**
 * The eight tournament games. Sara's match in round 1 of game 3 is set to each game type, started
 * from her bracket and played through; the stand-in records her answers and points and she is
 * back at the bracket.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentGamesTest {

    /**
     * Round 1's words as the stub server holds them, set by start; en looks a word up by its
     * question index, so the word order must match the order of the questions.
     */
    private JsonArray words;
    /**
     * The game fragment that start waited for; dropHalf uses it as the drag listener, and one test
     * waits for it to be detached.
     */
    private androidx.fragment.app.Fragment screen;

    @Test
    public void meanSendsFiveRightAnswersAndWinsTheRound() {
        // In this test type 8 opens NavMeanTournamentFragment, and the right option is the word's
        // "fa" value.
        View game = start(8, NavMeanTournamentFragment.class);
        for (int q = 0; q < 5; q++) {
            pick(game, en(q, "fa"), q);
        }
        // Five right answers give five points and five answer records.
        assertPlayed(5, 5);
        // Leila had 3, so sara meets negar in the final.
        assertEquals("[1,8]", round(1).getAsJsonArray("matches").get(0).getAsJsonObject().get("users").toString());
    }

    /**
     * Checks that a failed stop-time help request leaves the game playable.
     */
    @Test
    public void meanStopTimeOnAServerErrorLeavesTheGamePlayable() {
        View game = start(8, NavMeanTournamentFragment.class);
        // Waiting for question 1 first makes sure the help is tapped while a question is on
        // screen.
        waitFor(game, 0);
        // From here on the stub answers every stop-time help request by throwing, so the app sees
        // the request fail.
        Harness.server().on("getTournamentHelpStopTime", r -> {
            throw new IllegalStateException("server down");
        });
        tap(game.findViewById(R.id.rplStopTime));
        // The help button coming back and its progress view being gone show that the failure path
        // restored the controls; the five answers that follow show that play goes on.
        Harness.idleUntil(() -> game.findViewById(R.id.rplStopTime).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, game.findViewById(R.id.prgStopTime).getVisibility());
        for (int q = 0; q < 5; q++) {
            pick(game, en(q, "fa"), q);
        }
        assertPlayed(5, 5);
    }

    @Test
    public void voiceSendsFiveRightAnswers() {
        // In this test type 5 opens the voice screen, which is answered with the "fa" meanings
        // just like the meaning game.
        View game = start(5, NavVoiceTournamentFragment.class);
        for (int q = 0; q < 5; q++) {
            pick(game, en(q, "fa"), q);
        }
        assertPlayed(5, 5);
    }

    @Test
    public void pictureMeanSendsFiveRightAnswers() {
        View game = start(4, NavPicMeanFragment.class);
        for (int q = 0; q < 5; q++) {
            // The picture game offers English words as its options, so the right option is the
            // "en" value.
            pick(game, en(q, "en"), q);
        }
        assertPlayed(5, 5);
    }

    @Test
    public void hangmanSendsTheSolvedWords() {
        View game = start(2, NavHangmanTournamentFragment.class);
        for (int q = 0; q < 5; q++) {
            waitFor(game, q);
            // Keys show capital letters, so each word is typed in upper case; type skips any key
            // that is already disabled.
            type(game, en(q, "en").toUpperCase());
        }
        assertPlayed(5, 5);
    }

    @Test
    public void hangmanLetterHelpThatSolvesTheWordSendsItsAnswer() {
        View game = start(2, NavHangmanTournamentFragment.class);
        waitFor(game, 0);
        // Removing every copy of the last letter leaves only that letter unguessed. For example,
        // "APPLE" has last letter "E", so "APPL" is typed and the letter help then completes the
        // word.
        String en = en(0, "en").toUpperCase();
        String last = en.substring(en.length() - 1);
        type(game, en.replace(last, ""));
        assertLetterHelpSendsTheAnswer(game);
    }

    @Test
    public void hangmanLetterHelpAnsweredAfterTheWordIsSolvedScoresItOnce() throws Exception {
        View game = start(2, NavHangmanTournamentFragment.class);
        // The whole word is typed by hand while the help reply is held, so the reply arrives after
        // the word is already solved.
        assertLetterHelpAnsweredLateScoresOnce(game, () -> type(game, en(0, "en").toUpperCase()));
    }

    @Test
    public void sortLetterSendsTheBuiltWords() {
        View game = start(7, NavSortLetterTournamentFragment.class);
        for (int q = 0; q < 5; q++) {
            waitFor(game, q);
            // Letters are pressed in word order, because a sort-letter word is right only when it
            // is built in that order.
            build(game, en(q, "en").toUpperCase());
        }
        assertPlayed(5, 5);
    }

    @Test
    public void sortLetterHelpAnsweredAfterTheWordIsBuiltScoresItOnce() throws Exception {
        View game = start(7, NavSortLetterTournamentFragment.class);
        assertLetterHelpAnsweredLateScoresOnce(game, () -> build(game, en(0, "en").toUpperCase()));
    }

    @Test
    public void sortLetterHelpThatBuildsTheWordSendsItsAnswer() {
        View game = start(7, NavSortLetterTournamentFragment.class);
        waitFor(game, 0);
        // Every letter but the last is built, for example "APPL" for "APPLE", so the letter help
        // supplies the final letter and finishes the word.
        build(game, en(0, "en").toUpperCase().substring(0, en(0, "en").length() - 1));
        assertLetterHelpSendsTheAnswer(game);
    }

    @Test
    public void sortLetterHelpAnsweredAfterTheGameIsLeftIsNoCrash() throws Exception {
        View game = start(7, NavSortLetterTournamentFragment.class);
        waitFor(game, 0);
        // The latch holds the help reply inside the stub until the old screen has been torn down,
        // so the reply lands on a fragment that is no longer added.
        CountDownLatch left = new CountDownLatch(1);
        Harness.server().on("getTournamentHelpChance1_2", r -> {
            left.await(10, TimeUnit.SECONDS);
            return StubServer.result(false, "1-1");
        });
        tap(game.findViewById(R.id.rplChance1));
        // The phone is turned: the game screen is destroyed and built again.
        TournamentTest.host.recreate();
        // Waits until the fragment kept in the screen field has been removed by the recreate.
        Harness.idleUntil(() -> !screen.isAdded());
        // Releasing the reply and idling 500 ms lets the late reply be delivered; the test passes
        // as long as nothing throws.
        left.countDown();
        Harness.idleFor(500);
    }

    @Test
    public void findWordSendsNineTaps() {
        View game = start(3, NavFindWordTournamentFragment.class);
        RecyclerView cards = game.findViewById(R.id.rvBottomList);
        // Nine rounds of taps; each round taps the card whose index holds the word shown in
        // txtWord, so the card rows are assumed to follow the order of the words.
        for (int tap = 0; tap < 9; tap++) {
            String en = text(game, R.id.txtWord);
            for (int i = 0; i < words.size(); i++) {
                if (en(i, "en").equals(en)) {
                    tap(row(cards, i).findViewById(R.id.rpl));
                }
            }
        }
        assertPlayed(9, 9);
    }

    @Test
    public void memorySendsThePointsOfItsPairs() {
        View game = start(6, NavMemoryTournamentFragment.class);
        RecyclerView cards = game.findViewById(R.id.rvList);
        // The adapter's word list mirrors the card grid; two faces with equal "en" values form a
        // pair, and the nested loop visits each pair once.
        List<Word> faces = ((MemoryTwoPlayerAdapter) cards.getAdapter()).getWords();
        for (int i = 0; i < faces.size(); i++) {
            for (int j = i + 1; j < faces.size(); j++) {
                if (faces.get(i).en.equals(faces.get(j).en)) {
                    tap(row(cards, i).findViewById(R.id.rpl));
                    tap(row(cards, j).findViewById(R.id.rpl));
                    // Idling 1100 ms after each pair lets the pair finish showing before the next
                    // tap, since a tap during that time is ignored.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
                }
            }
        }
        // Three points a pair.
        assertPlayed(27, 9);
    }

    @Test
    public void dragDictationSendsTheDroppedHalves() {
        // In this test type 1 opens the drag dictation screen.
        View game = start(1, NavDragDicFragment.class);
        for (int q = 0; q < 5; q++) {
            waitFor(game, q);
            // Dropping both halves of the word completes question q.
            dropHalf(game, q, 0);
            dropHalf(game, q, 1);
        }
        assertPlayed(5, 5);
    }

    @Test
    public void dragDictationRefreshTakesBackThePlacedHalf() {
        View game = start(1, NavDragDicFragment.class);
        waitFor(game, 0);
        dropHalf(game, 0, 0);
        // The refresh comes after the first half is placed, so the half that is dropped next lands
        // on a board where the first half was taken back.
        game.findViewById(R.id.btnRefresh).performClick();
        dropHalf(game, 0, 1);
        // Only the second half is in place now, so the word is not done.
        assertEquals(View.VISIBLE, game.findViewById(R.id.lytMainQuestion).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.lytAnswer).getVisibility());
    }

    @Test
    public void timeUpSendsThePointsWithNoSecondsLeft() {
        // No answer is given, so the points sent at time-up must be zero.
        start(8, NavMeanTournamentFragment.class);
        // Idling the main looper 61 seconds runs the game clock out and brings up the time-up
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // lytGo in the time-up dialog confirms and sends the result.
        ShadowDialog.getLatestDialog().findViewById(R.id.lytGo).performClick();
        assertPlayed(0, 0);
        // Index 1 of "times" is the same player slot that assertPlayed reads in "points" and
        // "open", and it holds zero seconds left.
        assertEquals(0, round(0).getAsJsonArray("matches").get(0).getAsJsonObject().getAsJsonArray("times").get(1).getAsInt());
    }

    /** Game 3 set to type, started from sara's bracket: the game screen once it is shown. */
    private View start(int type, Class<? extends androidx.fragment.app.Fragment> screen) {
        // game(3) returns the live object inside the stub server's state, so this write changes
        // the game type the server hands out for the match.
        game(3).addProperty("game_type", type);
        // TournamentTest.table runs the full home flow again, so each start begins from a newly
        // built host activity.
        TournamentTest.table().findViewById(R.id.btnStart).performClick();
        this.screen = screen(screen);
        View game = this.screen.requireView();
        // The words are read only after the screen is shown, from round index 0, which is round 1.
        words = round(0).getAsJsonArray("words");
        return game;
    }

    /** Taps the letter help, which gives the last letter: the word is sent as right, with that help. */
    private static void assertLetterHelpSendsTheAnswer(View game) {
        // The stub answers normally here, so the help fills in the missing letter and the word is
        // sent.
        tap(game.findViewById(R.id.rplHelpAlphabet));
        // Polls until exactly one answer has reached the stub; the answer is sent asynchronously
        // after the tap.
        Harness.idleUntil(() -> game(3).getAsJsonArray("answers").size() == 1);
        JsonObject answer = game(3).getAsJsonArray("answers").get(0).getAsJsonObject();
        assertEquals("1", answer.get("answer_status").getAsString());
        // The help field must match the exact text the app sends for a letter help.
        assertEquals("\nانتخاب یک حرف \n2", answer.get("help").getAsString());
    }

    /**
     * Taps the letter help of the first word, finishes the word by hand while the stand-in holds
     * the help's answer, then lets it answer: the word scores once and the game moves on once.
     */
    private static void assertLetterHelpAnsweredLateScoresOnce(View game, Runnable finishWord) throws Exception {
        // The help is tapped on question 1, so the score and counter checks below refer to the
        // first word.
        waitFor(game, 0);
        CountDownLatch finished = new CountDownLatch(1);
        Harness.server().on("getTournamentHelpAlphabet", r -> {
            finished.await(10, TimeUnit.SECONDS);
            // The reply is held until finishWord has run, which forces the help to be answered
            // after the word is complete.
            return StubServer.result(false, "1-1");
        });
        tap(game.findViewById(R.id.rplHelpAlphabet));
        finishWord.run();
        finished.countDown();
        // The progress view hiding marks the point where the held reply has been handled.
        Harness.idleUntil(() -> game.findViewById(R.id.prgHelpAlphabet).getVisibility() == View.GONE);
        // The point text must still show 1, meaning the late help did not score the word a second
        // time.
        assertEquals("امتیاز شما : 1", text(game, R.id.txtPoint));
        // Idling 2500 ms lets the game move on to the next question; the counter must then show
        // the second of five questions, so the game advanced only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("2 از 5", text(game, R.id.txtNumber));
    }

    private String en(int index, String key) {
        // Reads the field key of word index from the stub's round data.
        return words.get(index).getAsJsonObject().get(key).getAsString();
    }

    private static JsonObject round(int index) {
        // Reads round index of game 3 from the stub's state; index 0 is round 1.
        return game(3).getAsJsonArray("rounds").get(index).getAsJsonObject();
    }

    /** Taps the option showing answer once question q is on screen. */
    private static void pick(View game, String answer, int q) {
        waitFor(game, q);
        // The two arrays are paired by index: the option text comes from txtOptionN, and the view
        // that is tapped is rplOpinionN.
        int[] options = {R.id.txtOption1, R.id.txtOption2, R.id.txtOption3, R.id.txtOption4};
        int[] ripples = {R.id.rplOpinion1, R.id.rplOpinion2, R.id.rplOpinion3, R.id.rplOpinion4};
        for (int i = 0; i < 4; i++) {
            if (text(game, options[i]).equals(answer)) {
                tap(game.findViewById(ripples[i]));
                return;
            }
        }
        // Fails the test if none of the four options shows the expected answer.
        throw new AssertionError("no option " + answer);
    }

    private static void waitFor(View game, int q) {
        // Polls until the counter text begins with the 1-based number q + 1 and the separator, for
        // example "3 " plus the separator for q = 2.
        Harness.idleUntil(() -> text(game, R.id.txtNumber).startsWith((q + 1) + " از"));
    }

    /** Presses each letter's key on the hangman keyboard, while it is enabled. */
    private static void type(View game, String letters) {
        for (char letter : letters.toCharArray()) {
            // All three key rows are searched for each letter, and only a visible, enabled key is
            // clicked; a repeated letter finds its key already disabled and is skipped.
            for (int row : new int[]{R.id.lytKey1, R.id.lytKey2, R.id.lytKey3}) {
                View key = key(game.findViewById(row), String.valueOf(letter));
                if (key != null && key.isEnabled()) {
                    key.performClick();
                }
            }
        }
    }

    /** Presses the sort-letter key of each letter in turn. */
    private static void build(View game, String letters) {
        for (char letter : letters.toCharArray()) {
            // The key is taken from the sort-letter row; unlike type, this does not check whether
            // the key is enabled.
            key(game.findViewById(R.id.lytFlwEmptyText), String.valueOf(letter)).performClick();
        }
    }

    /** Drops the card showing half (0 or 1) of word q on that half's target. */
    private void dropHalf(View game, int q, int half) {
        String en = en(q, "en");
        // The word is split at length / 2, so "apple" (5 letters) gives "ap" for half 0 and "ple"
        // for half 1.
        String part = half == 0 ? en.substring(0, en.length() / 2) : en.substring(en.length() / 2);
        // The game fragment is the drag listener; half 0 goes to crdDrag1 and half 1 goes to
        // crdDrag2.
        Harness.drop(game, (View.OnDragListener) screen, part, half == 0 ? R.id.crdDrag1 : R.id.crdDrag2);
    }

    /** A visible key showing letter in the row, or null. */
    private static View key(View row, String letter) {
        ViewGroup keys = (ViewGroup) row;
        for (int i = 0; i < keys.getChildCount(); i++) {
            View key = keys.getChildAt(i);
            // Only keys that are visible count, and the key text must equal the letter exactly.
            if (key.getVisibility() == View.VISIBLE
                    && ((mehdi.sakout.fancybuttons.FancyButton) key).getText().toString().equals(letter)) {
                return key;
            }
        }
        return null;
    }

    /** Back at the bracket, with sara's points and answers of round 1 recorded. */
    private static void assertPlayed(int points, int answers) {
        // TournamentTest.round polls until the bracket's round is shown and bound again.
        TournamentTest.round();
        JsonObject match = round(0).getAsJsonArray("matches").get(0).getAsJsonObject();
        // Index 1 of "points" and "open" is this player's slot in the first match of round 1.
        assertEquals(points, match.getAsJsonArray("points").get(1).getAsInt());
        assertFalse(match.getAsJsonArray("open").get(1).getAsBoolean());
        // The answer count is polled, because answers may finish reaching the stub after the
        // bracket is back.
        Harness.idleUntil(() -> game(3).getAsJsonArray("answers").size() == answers);
    }
}
