/*
 * Tests playing a level, built on the helpers of LevelMapTest: open the map, play a level, answer
 * by looking up the question's meaning among the server's words, then check the dialog that
 * follows, the destination and the server's balances and records. The game a level opens is
 * recognised by its destination: level 8 is the meaning quiz, 9 the picture quiz, 7 the listening
 * quiz, 6, 38 and 51 the dictation games, and 1 the tutorial. Server faults are injected with
 * Harness.server().on, using handlers that throw or that block on a CountDownLatch, so a reply
 * arrives at a chosen moment. The shadow of the TTS engine tells which word was spoken.
 */
package ir.symebex.zabanbaaz4000.levels;

import static ir.symebex.zabanbaaz4000.levels.LevelMapTest.balance;
import static ir.symebex.zabanbaaz4000.levels.LevelMapTest.click;
import static ir.symebex.zabanbaaz4000.levels.LevelMapTest.destination;
import static ir.symebex.zabanbaaz4000.levels.LevelMapTest.goToLevel;
import static ir.symebex.zabanbaaz4000.levels.LevelMapTest.grid;
import static ir.symebex.zabanbaaz4000.levels.LevelMapTest.meaning;
import static ir.symebex.zabanbaaz4000.levels.LevelMapTest.nextDialog;
import static ir.symebex.zabanbaaz4000.levels.LevelMapTest.openMap;
import static ir.symebex.zabanbaaz4000.levels.LevelMapTest.play;
import static ir.symebex.zabanbaaz4000.levels.LevelMapTest.record;
import static ir.symebex.zabanbaaz4000.levels.LevelMapTest.screen;
import static ir.symebex.zabanbaaz4000.levels.LevelMapTest.tapLevel;
import static ir.symebex.zabanbaaz4000.Harness.text;
import static ir.symebex.zabanbaaz4000.levels.LevelMapTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ir.symebex.zabanbaaz4000.Harness;
import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.ui.HostActivity;
import ir.symebex.zabanbaaz4000.ui.education.WordActivity;

import mehdi.sakout.fancybuttons.FancyButton;
import stubserver.StubServer;

/** Playing a level: its dialog, the games, and how a game ends. */
@RunWith(RobolectricTestRunner.class)
public class LevelPlayTest {

    /**
     * OPTIONS and CARDS run in parallel: index i pairs an option's text with the card that is
     * clicked to choose it.
     */
    private static final int[] OPTIONS = {R.id.txtOption1, R.id.txtOption2, R.id.txtOption3};
    private static final int[] CARDS = {R.id.rplOpinion1, R.id.rplOpinion2, R.id.rplOpinion3};

    /** The card whose text is (right) or is not (wrong) the answer to the question on screen. */
    private static int card(View game, String answer, boolean right) {
        // Returns the card of the first shown option whose match with answer equals right. Options
        // hidden by a help are skipped, and if none fits an AssertionError is thrown.
        for (int i = 0; i < OPTIONS.length; i++) {
            if (text(game, OPTIONS[i]).equals(answer) == right && game.findViewById(OPTIONS[i]).isShown()) {
                return CARDS[i];
            }
        }
        throw new AssertionError("no such option");
    }

    private static int meaningCard(View quiz, boolean right) {
        // The question shows an English word, so the right card is the one showing its Persian
        // meaning from the server's words.
        return card(quiz, meaning(text(quiz, R.id.txtQuestion)), right);
    }

    private static void waitForQuestion(View game, int number) {
        // Waits for the counter text with this number out of 10 and for the question layout to be
        // visible, so the next click lands on the new question.
        Harness.idleUntil(() -> text(game, R.id.txtNumber).equals("سوال " + number + " از 10")
                && game.findViewById(R.id.lytMainQuestion).getVisibility() == View.VISIBLE);
    }

    @Test
    public void meaningQuizHelpsCostCoinsAndAChanceSparesAWrongAnswer() {
        HostActivity home = openMap();
        long coins = balance("coin");
        View quiz = play(home, 8).getView();
        assertEquals(R.id.navQuestionFragment, destination(home));
        // Starting level 8 costs 10 coins. The two-option help then brings the total spent to 30,
        // and the chance help to 45.
        assertEquals(coins - 10, balance("coin"));
        click(quiz, R.id.rplTwoOption);
        Harness.idleUntil(() -> balance("coin") == coins - 30);
        click(quiz, R.id.rplChance1);
        Harness.idleUntil(() -> quiz.findViewById(R.id.crdChanceMark).getVisibility() == View.VISIBLE);
        assertEquals(coins - 45, balance("coin"));
        // The chance help must leave the fifth option and its card hidden.
        assertFalse(quiz.findViewById(R.id.txtOption5).isShown() || quiz.findViewById(R.id.rplOpinion5).isShown());
        Dialog shown = ShadowDialog.getLatestDialog();
        // With the chance active, a wrong answer only clears the mark, and no new dialog may open.
        click(quiz, meaningCard(quiz, false));
        Harness.idleUntil(() -> quiz.findViewById(R.id.crdChanceMark).getVisibility() == View.INVISIBLE);
        assertEquals(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void levelDialogSkipsALevelForDiamondsAndOpensTheNext() {
        HostActivity home = openMap();
        Dialog info = tapLevel(home, 53);
        assertEquals("مرحله 53", text(info.getWindow().getDecorView(), R.id.txtTitle));
        // Skipping level 53 is expected to leave 27 diamonds and a record of 0 stars, then open
        // the dialog of level 54.
        info.findViewById(R.id.imgReject).performClick();
        Dialog reject = nextDialog(info);
        reject.findViewById(R.id.lytGo).performClick();
        Dialog next = nextDialog(reject);
        assertEquals("مرحله 54", text(next.getWindow().getDecorView(), R.id.txtTitle));
        assertEquals(0, record(53).get("star_count").getAsInt());
        assertEquals(27, balance("diamond"));
    }

    @Test
    public void tutorialLevelOpensTheTutorialGame() {
        HostActivity home = openMap();
        play(home, 1);
        assertEquals(R.id.navEduGameFragment, destination(home));
    }

    @Test
    public void studyModeIsFreeForTheBooksFirstLevelsAndOpensWordActivity() {
        HostActivity home = openMap();
        goToLevel(home, 8);
        // The chart icon opens study mode, which is free for level 8 and shows lytEducation
        // without a purchase.
        tapLevel(home, 8).findViewById(R.id.imgLevelChart).performClick();
        Harness.idleUntil(() -> destination(home) == R.id.navQuestionFragment && screen(home).getView() != null);
        View study = screen(home).getView();
        assertEquals(View.VISIBLE, study.findViewById(R.id.lytEducation).getVisibility());
        study.findViewById(R.id.lytFullEdu).performClick();
        Intent word = shadowOf(home).getNextStartedActivity();
        assertEquals(WordActivity.class.getName(), word.getComponent().getClassName());
        // The opened WordActivity carries the word_id of the shown word. Both ids are compared by
        // their meanings.
        assertEquals(meaning(text(study, R.id.txtEnEdu)), meaning(Harness.server().state().words
                .get(word.getLongExtra("word_id", 0)).get("en").getAsString()));
    }

    @Test
    public void studyModeOfALaterLevelIsBoughtWithDiamonds() {
        HostActivity home = openMap();
        tapLevel(home, 53).findViewById(R.id.imgLevelChart).performClick();
        // For level 53 the chart icon opens a purchase dialog instead. Buying with diamonds leaves
        // 15 and adds book 1 to the study books.
        Dialog purchase = nextDialog(ShadowDialog.getLatestDialog());
        click(purchase.getWindow().getDecorView(), R.id.rplDiamondAll);
        Harness.idleUntil(() -> balance("diamond") == 15);
        assertTrue(user().getAsJsonArray("teaching_basic_vocabulary_books").toString().contains("1"));
        Harness.idleUntil(() -> screen(home).getView().findViewById(R.id.lytEducation).getVisibility() == View.VISIBLE);
    }

    @Test
    public void pictureQuizAsksTheWordOfAPictureAndItsMeaning() {
        HostActivity home = openMap();
        View quiz = play(home, 9).getView();
        assertEquals(R.id.navPictureQuestionFragment, destination(home));
        String fa = text(quiz, R.id.txtQuestion);
        // The question shows a Persian meaning; whichever of the first two options has that
        // meaning gives the English answer to click.
        String en = text(quiz, meaning(text(quiz, R.id.txtOption1)).equals(fa) ? R.id.txtOption1 : R.id.txtOption2);
        click(quiz, card(quiz, en, true));
        waitForQuestion(quiz, 2);
    }

    @Test
    public void listeningQuizSpeaksTheWord() {
        HostActivity home = openMap();
        View quiz = play(home, 7).getView();
        assertEquals(R.id.navVoiceQuestionFragment, destination(home));
        // Waits for the engine to speak, then answers with the meaning of the spoken text.
        Harness.idleUntil(() -> shadowOf(Globals.tts).getLastSpokenText() != null);
        click(quiz, card(quiz, meaning(shadowOf(Globals.tts).getLastSpokenText()), true));
        waitForQuestion(quiz, 2);
    }

    @Test
    public void dictationGamesOpenByOptionCount() {
        HostActivity home = openMap();
        int[][] games = {{6, R.id.navDictationDragFragment}, {38, R.id.navDictationGuessFragment},
                {51, R.id.navDictationTypeFragment}};
        for (int[] game : games) {
            View screen = play(home, game[0]).getView();
            assertEquals(game[1], destination(home));
            click(screen, R.id.btnBack);
            // Leaving each game through back and yes, the test waits for the map's grid to lay out
            // again before playing the next level.
            click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.rplYes);
            Harness.idleUntil(() -> destination(home) == R.id.navMainFragment && grid(home) != null
                    && grid(home).getChildCount() > 0);
        }
    }

    @Test
    public void guessGameTakesTheMissingLetters() {
        HostActivity home = openMap();
        View guess = play(home, 38).getView();
        Harness.idleUntil(() -> shadowOf(Globals.tts).getLastSpokenText() != null);
        String word = shadowOf(Globals.tts).getLastSpokenText();
        int[] letters = {R.id.btnLetter1, R.id.btnLetter2, R.id.btnLetter3, R.id.btnLetter4, R.id.btnLetter5,
                R.id.btnLetter6, R.id.btnLetter7, R.id.btnLetter8, R.id.btnLetter9, R.id.btnLetter10};
        // The word's dictation pattern marks each missing letter with '_'.
        String dictation = Harness.server().state().words.values().stream()
                .filter(w -> w.get("en").getAsString().equals(word)).findFirst().get().get("dictation").getAsString();
        for (int i = 0; i < word.length(); i++) {
            // For each missing letter, the first button showing that letter in upper case is
            // clicked. The answer layout shows once the word is complete.
            if (dictation.charAt(i) == '_') {
                String letter = word.substring(i, i + 1).toUpperCase();
                for (int id : letters) {
                    if (((FancyButton) guess.findViewById(id)).getText().toString().equals(letter)) {
                        guess.findViewById(id).performClick();
                        break;
                    }
                }
            }
        }
        Harness.idleUntil(() -> guess.findViewById(R.id.lytAnswer).getVisibility() == View.VISIBLE);
    }

    @Test
    public void winningShowsTheServersStarsAndCoinsAndNextOpensTheNextLevel() {
        HostActivity home = openMap();
        View quiz = play(home, 5).getView();
        long coins = balance("coin");
        // Answers all 10 questions right, waiting each time for the counter to move on.
        for (int question = 1; question <= 10; question++) {
            waitForQuestion(quiz, question);
            click(quiz, meaningCard(quiz, true));
        }
        Dialog win = nextDialog(ShadowDialog.getLatestDialog());
        Harness.idleUntil(() -> win.findViewById(R.id.crdNext).getVisibility() == View.VISIBLE);
        // The win dialog must show the coins the server granted, 30 here, and the server balance
        // must grow by the same amount.
        assertEquals("+30", text(win.getWindow().getDecorView(), R.id.txtCoinCount));
        assertEquals(coins + 30, balance("coin"));
        click(win.getWindow().getDecorView(), R.id.rplNext);
        // Next must open the dialog of the following level, 6.
        Dialog next = nextDialog(win);
        assertEquals("مرحله 6", text(next.getWindow().getDecorView(), R.id.txtTitle));
    }

    @Test
    public void aServerErrorOnStartingALevelGivesBackItsPlayButton() {
        HostActivity home = openMap();
        // Every getGameWords request now throws, so play fails and the play icon must come back
        // while the map stays on screen.
        Harness.server().on("getGameWords", r -> {
            throw new IllegalStateException("server down");
        });
        Dialog info = tapLevel(home, 53);
        info.findViewById(R.id.imgPlay).performClick();
        Harness.idleUntil(() -> info.findViewById(R.id.imgPlay).getVisibility() == View.VISIBLE);
        assertEquals(R.id.navMainFragment, destination(home));
    }

    @Test
    public void aWinTheServerFailsToRecordOffersReplayAndMenu() {
        HostActivity home = openMap();
        View quiz = play(home, 5).getView();
        long coins = balance("coin");
        // The handler is set after the game starts, so only the report of the win fails.
        Harness.server().on("setWinGame", r -> {
            throw new IllegalStateException("server down");
        });
        for (int question = 1; question <= 10; question++) {
            waitForQuestion(quiz, question);
            click(quiz, meaningCard(quiz, true));
        }
        Dialog win = nextDialog(ShadowDialog.getLatestDialog());
        // When the win is not recorded, the dialog must offer menu and replay but not next, and no
        // coins may be added.
        Harness.idleUntil(() -> win.findViewById(R.id.crdMenu).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, win.findViewById(R.id.crdReplay).getVisibility());
        assertEquals(View.GONE, win.findViewById(R.id.crdNext).getVisibility());
        assertEquals(coins, balance("coin"));
    }

    @Test
    public void aWrongAnswerLosesTheWordToTheFailedListAndReplayPlaysAgain() {
        HostActivity home = openMap();
        View quiz = play(home, 8).getView();
        String en = text(quiz, R.id.txtQuestion);
        click(quiz, meaningCard(quiz, false));
        Dialog wrong = nextDialog(ShadowDialog.getLatestDialog());
        Harness.idleUntil(() -> wrong.findViewById(R.id.lytBottom).getVisibility() == View.VISIBLE);
        // The wrong answer must put the word's id into the server's failed_words.
        assertTrue(user().getAsJsonArray("failed_words").toString().contains("\"word_id\":" + wordId(en)));
        int plays = record(8).get("play_count").getAsInt();
        click(wrong.getWindow().getDecorView(), R.id.rplReplay);
        Harness.idleUntil(() -> !wrong.isShowing() && screen(home).getView() != quiz && screen(home).getView() != null);
        assertEquals(R.id.navQuestionFragment, destination(home));
        // Replay must rebuild the quiz as a new fragment and raise the level's play_count by one.
        assertEquals(plays + 1, record(8).get("play_count").getAsInt());
    }

    /** How many of sara's failed-word entries (one per game type) are of this word. */
    private static int failedEntries(long wordId) {
        synchronized (Harness.server().state()) {
            int count = 0;
            // Counts every failed_words entry that has this word's id.
            for (JsonElement entry : user().getAsJsonArray("failed_words")) {
                count += entry.getAsJsonObject().get("word_id").getAsLong() == wordId ? 1 : 0;
            }
            return count;
        }
    }

    @Test
    public void wordReviewTakesTheWordOffTheFailedList() {
        HostActivity home = openMap();
        View quiz = play(home, 8).getView();
        String en = text(quiz, R.id.txtQuestion);
        click(quiz, meaningCard(quiz, false));
        Dialog wrong = nextDialog(ShadowDialog.getLatestDialog());
        Harness.idleUntil(() -> wrong.findViewById(R.id.lytBottom).getVisibility() == View.VISIBLE);
        int failed = failedEntries(wordId(en));
        click(wrong.getWindow().getDecorView(), R.id.rplShowAnswer);
        Dialog review = nextDialog(wrong);
        Harness.idleUntil(() -> review.findViewById(R.id.lytData).getVisibility() == View.VISIBLE);
        assertEquals(en, text(review.getWindow().getDecorView(), R.id.txtEn));
        click(review.getWindow().getDecorView(), R.id.rplReview);
        // Reviewing the word must remove at least one of its entries, so the count only has to
        // drop.
        Harness.idleUntil(() -> !review.isShowing() && failedEntries(wordId(en)) < failed);
        click(wrong.getWindow().getDecorView(), R.id.rplMenu);
        Harness.idleUntil(() -> destination(home) == R.id.navMainFragment);
    }

    @Test
    public void backingOutLosesTheLevelAndGoesBackToTheMap() {
        HostActivity home = openMap();
        View quiz = play(home, 8).getView();
        String en = text(quiz, R.id.txtQuestion);
        // Back plus yes counts as losing the level, which records the current word as failed.
        home.getOnBackPressedDispatcher().onBackPressed();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.rplYes);
        Harness.idleUntil(() -> destination(home) == R.id.navMainFragment
                && user().getAsJsonArray("failed_words").toString().contains("\"word_id\":" + wordId(en)));
    }

    @Test
    public void aHelpAnsweredAfterLeavingThePictureQuizIsNoCrash() throws Exception {
        HostActivity home = openMap();
        androidx.fragment.app.Fragment quiz = play(home, 9);
        CountDownLatch left = new CountDownLatch(1);
        // The help reply is held until the quiz fragment has been removed, so it arrives after the
        // screen is gone.
        Harness.server().on("getHelpChance1", r -> {
            left.await(10, TimeUnit.SECONDS);
            return StubServer.result(false, "15");
        });
        click(quiz.getView(), R.id.rplChance1);
        home.getOnBackPressedDispatcher().onBackPressed();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.rplYes);
        Harness.idleUntil(() -> !quiz.isAdded());
        left.countDown();
        // Gives the late reply half a second to be handled; the test passes when nothing throws.
        Harness.idleFor(500);
    }

    @Test
    public void runningOutOfTimeShowsTheEndDialog() {
        HostActivity home = openMap();
        play(home, 8);
        Dialog shown = ShadowDialog.getLatestDialog();
        // Moves the main looper's clock 61 seconds ahead, which per this test is enough for the
        // game timer to end and the end dialog to open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Dialog end = nextDialog(shown);
        click(end.getWindow().getDecorView(), R.id.rplMenu);
        Harness.idleUntil(() -> destination(home) == R.id.navMainFragment);
    }

    @Test
    public void theDailyLimitOffersMoreGamesForDiamonds() {
        // sara has started the day's 15 new levels.
        synchronized (Harness.server().state()) {
            // Marks the first 15 level records as first played today, which reaches the limit the
            // note reports as 15.
            for (int i = 0; i < 15; i++) {
                Harness.server().state().user(1).getAsJsonArray("level_stars").get(i).getAsJsonObject()
                        .addProperty("first_play", LocalDate.now().toString());
            }
        }
        HostActivity home = openMap();
        Dialog info = tapLevel(home, 53);
        info.findViewById(R.id.imgPlay).performClick();
        Dialog daily = nextDialog(info);
        assertTrue(text(daily.getWindow().getDecorView(), R.id.txtNote).contains("15"));
        click(daily.getWindow().getDecorView(), R.id.rplDiamond1);
        Harness.idleUntil(() -> !daily.isShowing());
        // Buying more games with diamonds is expected to leave 20, after which the play icon
        // starts level 53's listening quiz.
        assertEquals(20, balance("diamond"));
        // Lets one second pass before tapping play again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        info.findViewById(R.id.imgPlay).performClick();
        Harness.idleUntil(() -> destination(home) == R.id.navVoiceQuestionFragment);
    }

    /** The player sends the app to the background and comes back. */
    private static void leaveAndReturn() {
        // Takes the host through pause and stop, then restart, start and resume, just as the app
        // going to the background and back would.
        LevelMapTest.hostController.pause().stop();
        LevelMapTest.hostController.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void leavingMidQuestionLosesItOnceAndLeavingAfterAWinLosesNothing() {
        HostActivity home = openMap();
        play(home, 38);
        Dialog shown = ShadowDialog.getLatestDialog();
        leaveAndReturn();
        // Leaving during a question of level 38 must count as one wrong answer, so a wrong dialog
        // opens.
        Dialog wrong = nextDialog(shown);
        Harness.idleUntil(() -> wrong.findViewById(R.id.lytBottom).getVisibility() == View.VISIBLE);
        leaveAndReturn();
        // Leaving again while that dialog shows must not open another one.
        assertEquals(wrong, ShadowDialog.getLatestDialog());
        click(wrong.getWindow().getDecorView(), R.id.rplMenu);
        Harness.idleUntil(() -> destination(home) == R.id.navMainFragment && grid(home) != null && grid(home).getChildCount() > 0);

        View quiz = play(home, 5).getView();
        for (int question = 1; question <= 10; question++) {
            waitForQuestion(quiz, question);
            click(quiz, meaningCard(quiz, true));
        }
        Dialog win = nextDialog(ShadowDialog.getLatestDialog());
        Harness.idleUntil(() -> win.findViewById(R.id.crdNext).getVisibility() == View.VISIBLE);
        leaveAndReturn();
        // Leaving after a win must keep the win dialog and open nothing new.
        assertEquals(win, ShadowDialog.getLatestDialog());
    }

    /** The typing game's key of this letter. */
    private static View key(View game, char letter) {
        // Searches the three keyboard rows for the button whose text is the letter, and throws if
        // none matches.
        for (int row : new int[]{R.id.lytKey1, R.id.lytKey2, R.id.lytKey3}) {
            android.view.ViewGroup keys = game.findViewById(row);
            for (int i = 0; i < keys.getChildCount(); i++) {
                if (((FancyButton) keys.getChildAt(i)).getText().toString().equals(String.valueOf(letter))) {
                    return keys.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no key " + letter);
    }

    @Test
    public void theLetterHelpCostsCoinsAndEndsTheWordLikeTyping() {
        HostActivity home = openMap();
        View type = play(home, 51).getView();
        Harness.idleUntil(() -> shadowOf(Globals.tts).getLastSpokenText() != null);
        String word = shadowOf(Globals.tts).getLastSpokenText().toUpperCase();
        // Types every letter but the last and skips spaces, so the help letter can finish the
        // word.
        for (int i = 0; i < word.length() - 1; i++) {
            if (word.charAt(i) != ' ') {
                key(type, word.charAt(i)).performClick();
            }
        }
        long coins = balance("coin");
        click(type, R.id.rplHelpAlphabet);
        // The reply is taken task by task, while the word stands complete.
        long end = System.currentTimeMillis() + 10_000;
        while (type.findViewById(R.id.prgHelpAlphabet).getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The help's coins must come off both the server balance and the local user, and the two
        // must agree.
        assertEquals(balance("coin"), Globals.user.coin);
        assertTrue(balance("coin") < coins);
        key(type, 'A').performClick();
        waitForQuestion(type, 2);
    }

    @Test
    public void aLetterHelpAnsweredAfterTheWordIsTypedGivesNoLetter() throws Exception {
        HostActivity home = openMap();
        View type = play(home, 51).getView();
        Harness.idleUntil(() -> shadowOf(Globals.tts).getLastSpokenText() != null);
        String word = shadowOf(Globals.tts).getLastSpokenText().toUpperCase();
        CountDownLatch typed = new CountDownLatch(1);
        // The letter help's reply is held until the whole word has been typed.
        Harness.server().on("getHelpAlphabet", r -> {
            typed.await(10, TimeUnit.SECONDS);
            return StubServer.result(false, "1");
        });
        click(type, R.id.rplHelpAlphabet);
        for (char letter : word.replace(" ", "").toCharArray()) {
            key(type, letter).performClick();
        }
        typed.countDown();
        // The late reply must only hide the progress and move on to question 2.
        Harness.idleUntil(() -> type.findViewById(R.id.prgHelpAlphabet).getVisibility() == View.GONE);
        waitForQuestion(type, 2);
    }

    private static long wordId(String en) {
        // Finds the first word whose English matches; Optional.get throws when none does.
        return Harness.server().state().words.values().stream()
                .filter(w -> w.get("en").getAsString().equals(en)).findFirst().get().get("word_id").getAsLong();
    }
}
