/*
 * Robolectric tests of the talking course, run from the host screen against the stub server. The
 * before-hook signs user 1 in through Splash and starts HostActivity with Splash's intent. Helpers
 * then move through the navigation graph: categories, then the level map, then a level's sheet,
 * then a run of game fragments. play and answer drive a run by reading the right answer from each
 * game's own arguments and giving it the way that game type expects. Purchases and failures are
 * checked on both Globals.user and the server's stored user. Some tests change server handlers or
 * saved settings first, then check that the screens recover.
 */
package ir.symebex.zabanbaaz4000.talking;

import static ir.symebex.zabanbaaz4000.Harness.row;
import static ir.symebex.zabanbaaz4000.Harness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;

import ir.symebex.zabanbaaz4000.Harness;
import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.TalkingLevelAdapter;
import ir.symebex.zabanbaaz4000.global.GameFunc;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingExample;
import ir.symebex.zabanbaaz4000.ui.HostActivity;
import ir.symebex.zabanbaaz4000.ui.activity.LuckyWheelActivity;
import ir.symebex.zabanbaaz4000.ui.activity.SplashActivity;
import ir.symebex.zabanbaaz4000.ui.activity.StoreActivity;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.talking.NavTalkingCategoryFragment;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.talking.NavTalkingLevelsFragment;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.talking.game.NavBlankEnWithFaTalkingFragment;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.talking.game.NavDicSelectItemEnTalkingFragment;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.talking.game.NavDicSelectItemFaTalkingFragment;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.talking.game.NavDicTypeFaTalkingFragment;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.talking.game.NavDicTypeVoiceTalkingFragment;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.talking.game.NavEnToFaFullTalkingFragment;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.talking.game.NavFaToEnFullTalkingFragment;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.talking.game.NavVoiceBlankTalkingFragment;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.talking.game.NavVoiceRecognizeWithVoiceFragment;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.talking.game.NavVoiceTalkingFragment;
import stubserver.StubServer;

/** The talking course from home: categories, the level map, lessons, placement and the 12 games. */
@RunWith(RobolectricTestRunner.class)
public class TalkingTest {

    /**
     * Parallel arrays: the text shown in OPTIONS[i] is chosen by tapping CHOICES[i].
     */
    private static final int[] OPTIONS = {R.id.txtOption1, R.id.txtOption2, R.id.txtOption3};
    private static final int[] CHOICES = {R.id.rplOpinion1, R.id.rplOpinion2, R.id.rplOpinion3};

    /**
     * The controller is kept so that a test can pause and resume the host mid-game.
     */
    private ActivityController<HostActivity> hostController;
    private HostActivity host;

    /** User 1 at home, with the microphone allowed and the first-visit note already read. */
    @Before
    public void home() {
        // Granting the microphone lets the record buttons start speech recognition without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Every media source reports 500 ms of audio and no preparation delay, so voice playback
        // ends quickly.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Harness.storeUser(1);
        // Marks the first-visit note as read so it does not cover the category screen.
        Globals.settingsPreference.edit().putBoolean("start talking note", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The host is built from the exact intent Splash started, so it receives any extras Splash
        // passed.
        hostController = Robolectric.buildActivity(HostActivity.class, started(splash)).setup();
        host = hostController.get();
    }

    @Test
    public void categoriesSellTheLevelsAndTheLessonsPart() {
        RecyclerView list = categories().requireView().findViewById(R.id.rvList);
        click(row(list, 1).findViewById(R.id.rplLevel));
        ShadowDialog.getLatestDialog().findViewById(R.id.lytPurchase).performClick();
        // The levels part is bought with diamonds. The test waits for the local balance before
        // opening the next purchase, so the dialogs do not overlap.
        Harness.idleUntil(() -> Globals.user.diamond == 10);
        click(row(list, 1).findViewById(R.id.rplEdu));
        ShadowDialog.getLatestDialog().findViewById(R.id.lytPurchase).performClick();
        // The lessons part costs coins, 1200 down to 900, which the server must match.
        Harness.idleUntil(() -> Globals.user.coin == 900);
        assertEquals(10, user().get("diamond").getAsLong());
        assertEquals(900, user().get("coin").getAsLong());
    }

    @Test
    public void levelMapShowsTwelveLevelsAndPagesThroughTheCourses() {
        View map = levels(0).requireView();
        RecyclerView grid = map.findViewById(R.id.rvMainMenu);
        // A course page always holds 12 levels. rplNext and rplPrevious load the neighbouring
        // course asynchronously, so the titles are awaited.
        assertEquals(12, grid.getAdapter().getItemCount());
        assertEquals("Greetings", text(map, R.id.txtCourseTitle));
        click(map.findViewById(R.id.rplNext));
        Harness.idleUntil(() -> text(map, R.id.txtCourseTitle).equals("Shopping"));
        assertEquals("2", text(map, R.id.txtCourseNumber));
        click(map.findViewById(R.id.rplPrevious));
        Harness.idleUntil(() -> text(map, R.id.txtCourseTitle).equals("Greetings"));
    }

    @Test
    public void lessonsShowWordsAndExamplesWithTheirAudio() {
        click(levels(0).requireView().findViewById(R.id.rplEdu));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Tapping an English word speaks it through TextToSpeech, which the shadow records.
        row(sheet.findViewById(R.id.rvWords), 0).findViewById(R.id.txtEn).performClick();
        assertEquals("hello", spoken());
        // Example row 1 is spoken by text-to-speech. Row 0 instead shows a loading spinner that
        // hides once its audio has been handled.
        View example = row(sheet.findViewById(R.id.rvExamples), 1);
        example.findViewById(R.id.btnVoice).performClick();
        assertEquals("I am fine thank you", spoken());
        View voiced = row(sheet.findViewById(R.id.rvExamples), 0);
        voiced.findViewById(R.id.btnVoice).performClick();
        assertEquals(View.VISIBLE, voiced.findViewById(R.id.prgLoadingVoice).getVisibility());
        Harness.idleUntil(() -> voiced.findViewById(R.id.prgLoadingVoice).getVisibility() == View.GONE);
    }

    @Test
    public void lockedLessonsOfferTheirPurchase() {
        View map = levels(0).requireView();
        click(map.findViewById(R.id.rplNext));
        Harness.idleUntil(() -> text(map, R.id.txtCourseTitle).equals("Shopping"));
        click(map.findViewById(R.id.rplEdu));
        // The second course's lessons are locked, so tapping them opens a purchase dialog whose
        // full price text starts with 200.
        Harness.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rplDiamondAll) != null);
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txtAll).startsWith("200"));
    }

    @Test
    public void lessonsBoughtOnTheMapShowTheNewBalance() {
        View map = levels(0).requireView();
        click(map.findViewById(R.id.rplNext));
        Harness.idleUntil(() -> text(map, R.id.txtCourseTitle).equals("Shopping"));
        click(map.findViewById(R.id.rplEdu));
        Harness.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rplDiamondAll) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rplDiamondAll));
        // The map's own coin counter must refresh to the new balance, 1000, without reloading the
        // screen.
        Harness.idleUntil(() -> text(map, R.id.txtCoin).equals("1000"));
        assertEquals(1000, user().get("coin").getAsLong());
    }

    @Test
    public void freePlacementPlaysTheReadingAndListeningGamesAndOpensLevels() {
        NavTalkingLevelsFragment map = levels(0);
        click(map.requireView().findViewById(R.id.rplPlacement));
        // The first category's placement is free, so its sheet offers OK.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        Dialog result = play();
        // The result shows how many levels the placement opened, here a count starting with 9.
        Harness.idleUntil(() -> text(result.getWindow().getDecorView(), R.id.txtOpenLevels).startsWith("9"));
        click(result.findViewById(R.id.rplMenu));
        RecyclerView grid = screen(NavTalkingLevelsFragment.class).requireView().findViewById(R.id.rvMainMenu);
        Harness.idleUntil(() -> grid.getAdapter() != null);
        // Back on the map, the level at index 9 (level 10) is still locked, with enable 0.
        assertEquals(0, ((TalkingLevelAdapter) grid.getAdapter()).getTalkingLevels().get(9).getEnable());
    }

    @Test
    public void paidPlacementTakesDiamonds() {
        click(levels(1).requireView().findViewById(R.id.rplPlacement));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The second category's placement is not free: OK is hidden and only the diamond option
        // starts it.
        assertEquals(View.GONE, sheet.findViewById(R.id.btnOk).getVisibility());
        click(sheet.findViewById(R.id.rplDiamondFull));
        screen(NavEnToFaFullTalkingFragment.class);
        // Reaching the first game screen means the diamonds were spent, leaving 15 on the server.
        assertEquals(15, user().get("diamond").getAsLong());
    }

    @Test
    public void spokenGamesPlayThroughToTheWinAndTheNextLevel() {
        // Levels 1 to 8 are marked won, so the level at index 8 (level 9) is open to play.
        pass(8);
        open(levels(0), 8);
        Dialog win = play();
        Harness.idleUntil(() -> win.findViewById(R.id.crdNext).getVisibility() == View.VISIBLE);
        // Entering costs 10 coins and winning pays 20: 1200 - 10 + 20 = 1210.
        assertEquals(1200 - 10 + 20, Globals.user.coin);
        click(win.findViewById(R.id.rplNext));
        screen(NavTalkingLevelsFragment.class);
        // Next goes back to the map and opens the sheet of level 10.
        Harness.idleUntil(() -> "مرحله 10".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txtTitle)));
    }

    @Test
    public void aLevelIsSkippedForDiamondsAndTheNextStartedForCoins() {
        NavTalkingLevelsFragment map = levels(0);
        row(map.requireView().findViewById(R.id.rvMainMenu), 0).performClick();
        // Skipping level 1 costs diamonds, leaving 27, and opens level 2's sheet.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rplRejectLevel));
        Harness.idleUntil(() -> "مرحله 2".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txtTitle)));
        assertEquals(27, user().get("diamond").getAsLong());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        screen(NavFaToEnFullTalkingFragment.class);
        // Starting level 2 then costs the usual 10 coins, 1200 to 1190.
        assertEquals(1190, user().get("coin").getAsLong());
    }

    @Test
    public void usedUpDailyGamesCanBeBought() {
        JsonObject today = new JsonObject();
        today.addProperty("date", LocalDate.now().toString());
        today.addProperty("count", 5);
        // Writes today's date with 5 games played into the server's user, so today's free games
        // are used up.
        user().add("talking_today", today);
        NavTalkingLevelsFragment map = levels(0);
        open(map, 0);
        Harness.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rplDiamond1) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rplDiamond1));
        // One extra game bought for diamonds leaves 20.
        Harness.idleUntil(() -> Globals.user.diamond == 20);
        // Advancing the clock one second lets delayed main-thread work finish before the level is
        // tapped again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        open(map, 0);
        screen(NavEnToFaFullTalkingFragment.class);
    }

    @Test
    public void wrongAnswerOffersToGoOnForCoins() {
        open(levels(0), 0);
        View game = screen(NavEnToFaFullTalkingFragment.class).requireView();
        String right = example(screen(NavEnToFaFullTalkingFragment.class)).getFa();
        // Taps the first option whose text is not the right answer, to raise the wrong-answer
        // dialog.
        for (int i = 0; i < 3; i++) {
            if (!text(game, OPTIONS[i]).equals(right)) {
                click(game.findViewById(CHOICES[i]));
                break;
            }
        }
        Dialog wrong = ShadowDialog.getLatestDialog();
        // Going on after a wrong answer costs 20 coins, on top of the 10 for entering: 1200 - 10 -
        // 20.
        assertEquals("20", text(wrong.getWindow().getDecorView(), R.id.txtBackCoin));
        click(wrong.findViewById(R.id.rplDiamond));
        Harness.idleUntil(() -> !wrong.isShowing());
        assertEquals(1200 - 10 - 20, user().get("coin").getAsLong());
    }

    @Test
    public void boostIsBoughtWithDiamonds() {
        View map = levels(0).requireView();
        map.findViewById(R.id.lytBoost).performClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rplDiamond2x));
        // The boost icon is hidden once a boost is active. Only a drop below 30 diamonds is
        // checked.
        Harness.idleUntil(() -> map.findViewById(R.id.imgBoost).getVisibility() == View.GONE);
        assertTrue(user().get("diamond").getAsLong() < 30);
    }

    @Test
    public void shopAndLuckyWheelOpenTheirScreens() {
        View map = levels(0).requireView();
        map.findViewById(R.id.imgGift).performClick();
        map.findViewById(R.id.imgShop).performClick();
        // Each tap must start its activity. getNextStartedActivity consumes the recorded intent,
        // so the two checks see separate starts.
        assertEquals(StoreActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        map.findViewById(R.id.imgWheelLuck).performClick();
        assertEquals(LuckyWheelActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void helpTheServerFailsLeavesEachGamePlayable() {
        // Failing the answer-help call must not block any game. The hook taps help where a game
        // has it and waits for the button to show again, then the run must still be won for the
        // normal 1210 coins.
        Harness.server().on("getHelpTalkingShowAnswerMulti", r -> {
            throw new IllegalStateException("down");
        });
        open(levels(0), 0);
        Dialog win = play(game -> {
            View help = game.requireView().findViewById(R.id.rplShowAnswer);
            if (help != null) {
                click(help);
                Harness.idleUntil(() -> help.getVisibility() == View.VISIBLE);
            }
        });
        Harness.idleUntil(() -> win.findViewById(R.id.crdNext).getVisibility() == View.VISIBLE);
        assertEquals(1200 - 10 + 20, Globals.user.coin);
    }

    @Test
    public void courseJumpsThatFailUncoverTheMap() {
        View map = levels(0).requireView();
        click(map.findViewById(R.id.rplSearch));
        Dialog go = ShadowDialog.getLatestDialog();
        ((EditText) go.findViewById(R.id.edtLevel)).setText("12345678901");
        go.findViewById(R.id.lytGo).performClick();
        assertTrue(go.isShowing());
        // From here the level-page call reports failure instead of throwing, so the loading cover
        // must still clear.
        Harness.server().on("getTalkingLevelsPage", r -> StubServer.result(true, "down"));
        click(map.findViewById(R.id.rplNext));
        Harness.idleUntil(() -> map.findViewById(R.id.lytLoadLevel).getVisibility() == View.GONE);
        ((EditText) go.findViewById(R.id.edtLevel)).setText("2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        go.findViewById(R.id.lytGo).performClick();
        // A jump to course 2 shows the loading cover, and since the call fails the map stays on
        // Greetings once it clears.
        assertEquals(View.VISIBLE, map.findViewById(R.id.lytLoadLevel).getVisibility());
        Harness.idleUntil(() -> map.findViewById(R.id.lytLoadLevel).getVisibility() == View.GONE);
        assertEquals("Greetings", text(map, R.id.txtCourseTitle));
    }

    @Test
    public void levelMapTheServerFailsGoesBackToTheCategories() {
        // When the level list cannot be loaded, the app must leave the map. A fresh category
        // fragment, not the original instance, with its view created, marks that return.
        Harness.server().on("getTalkingLevels", r -> {
            throw new IllegalStateException("down");
        });
        NavTalkingCategoryFragment list = categories();
        row(list.requireView().findViewById(R.id.rvList), 0).performClick();
        Harness.idleUntil(() -> current() instanceof NavTalkingCategoryFragment && current() != list
                && current().getView() != null);
    }

    /** The five voice games (2, 3, 6, 8 and 11) on example 1, whose voice cannot be loaded. */
    @Test
    public void voiceGamesStayPlayableWhenTheVoiceFailsToLoad() {
        // Any player loading the example audio throws IOException, so each voice game must hide or
        // lack its loading spinner.
        ShadowMediaPlayer.addException(DataSource.toDataSource(Harness.server().url() + "files/talking/example.wav"),
                new IOException("unreachable"));
        open(levels(0), 0);
        screen(NavEnToFaFullTalkingFragment.class);
        // game runs one game type at a time on example 1, starting from the first game screen.
        for (int type : new int[]{2, 3, 6, 8, 11}) {
            View game = game(type, 1).requireView();
            View loading = game.findViewById(R.id.prgLoadingVoice);
            assertTrue(loading == null || loading.getVisibility() == View.GONE);
        }
    }

    /** Each of the five voice games on example 2, "I am fine thank you" with "fine" blank. */
    @Test
    public void nextTappedBeforeTheAutomaticNextWinsOnce() {
        // Turns on automatic next, so each game both advances on its own and receives a manual
        // Next tap.
        Globals.settingsPreference.edit().putBoolean("automatic next in talking games", true).commit();
        open(levels(0), 0);
        screen(NavEnToFaFullTalkingFragment.class);
        for (int type : new int[]{2, 3, 6, 8, 11}) {
            Fragment game = game(type, 2);
            if (type == 2 || type == 3) {
                answer(game);
            } else {
                // Game 6 asks for the blank word and games 8 and 11 for the whole sentence. hear
                // is used so the automatic next cannot fire before btnNext is tapped.
                hear(game.requireView(), type == 6 ? "fine" : "I am fine thank you");
            }
            game.requireView().findViewById(R.id.btnNext).performClick();
            // Two seconds of clock let the automatic timer run as well. Each game may still pay
            // only once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        // Five wins of 20 after the 10-coin entry: 1200 - 10 + 100 = 1290.
        Harness.idleUntil(() -> Globals.user.coin == 1200 - 10 + 5 * 20);
        assertEquals(1200 - 10 + 5 * 20, user().get("coin").getAsLong());
    }

    /** Games 8 and 11 on a sentence with a comma and a full stop, said as the recognizer writes it. */
    @Test
    public void spokenSentenceMatchesWithoutItsPunctuation() {
        open(levels(0), 0);
        Fragment from = screen(NavEnToFaFullTalkingFragment.class);
        // Example 2 (index 1) in the current fragment's arguments is replaced. game copies those
        // arguments, so the games it opens see the punctuated sentence.
        ArrayList<TalkingExample> examples = new ArrayList<>(from.requireArguments().getParcelableArrayList("examples"));
        examples.set(1, new Gson().fromJson("{\"en\": \"I am fine, thank you.\", \"fa\": \"من خوبم، متشکرم\", \"voice\": \"\"}", TalkingExample.class));
        from.requireArguments().putParcelableArrayList("examples", examples);
        for (int type : new int[]{8, 11}) {
            View game = game(type, 2).requireView();
            // The spoken text has no comma or full stop, yet the answer panel must appear, so
            // matching ignores them.
            say(game, "I am fine thank you");
            assertEquals(View.VISIBLE, game.findViewById(R.id.lytAnswer).getVisibility());
        }
    }

    /** Animations off when the game opens, then turned on in its settings sheet before answering. */
    @Test
    public void answersShownAfterAnimationsAreTurnedOnSurviveAPause() {
        Globals.settingsPreference.edit().putBoolean("talking level games animation", false).commit();
        open(levels(0), 0);
        screen(NavEnToFaFullTalkingFragment.class);
        // Animations are off when each game opens and turned on just before it is answered, then
        // turned off again for the next game type.
        for (int type : new int[]{2, 3, 6}) {
            Fragment game = game(type, 2);
            Globals.settingsPreference.edit().putBoolean("talking level games animation", true).commit();
            answer(game);
            // The answer panel must stay visible across a pause and resume of the host.
            hostController.pause().resume();
            assertEquals(View.VISIBLE, game.requireView().findViewById(R.id.lytAnswer).getVisibility());
            Globals.settingsPreference.edit().putBoolean("talking level games animation", false).commit();
        }
        // No wrong-answer dialog, the one with txtBackCoin, may have appeared in any of the runs.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.txtBackCoin) != null));
    }

    // ---------------------------------------------------------------- helpers

    private static Intent started(android.app.Activity activity) {
        // The one-element array lets the lambda keep the intent it polled.
        Intent[] next = new Intent[1];
        Harness.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static JsonObject user() {
        return Harness.server().state().user(1);
    }

    /** Marks levels 1 to count of the first course won. */
    private static void pass(int count) {
        JsonArray levels = new JsonArray();
        for (int level = 1; level <= count; level++) {
            JsonObject entry = new JsonObject();
            entry.addProperty("level_number", level);
            entry.addProperty("enable", 1);
            entry.addProperty("play_count", 1);
            levels.add(entry);
        }
        JsonObject progress = new JsonObject();
        progress.add("1", levels);
        user().add("talking_progress", progress);
    }

    private Fragment current() {
        // The primary navigation fragment of the nav host's child manager is the destination on
        // screen.
        NavHostFragment nav = (NavHostFragment) host.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return nav.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private <T extends Fragment> T screen(Class<T> type) {
        Fragment[] shown = new Fragment[1];
        // Waits until the screen shown is of the asked type and its view exists, so callers may
        // call requireView.
        Harness.idleUntil(() -> type.isInstance(shown[0] = current()) && shown[0].getView() != null);
        return type.cast(shown[0]);
    }

    private NavTalkingCategoryFragment categories() {
        host.findViewById(R.id.crdTalkingLevel).performClick();
        return screen(NavTalkingCategoryFragment.class);
    }

    /** The level map of the category at position, with its levels loaded. */
    private NavTalkingLevelsFragment levels(int position) {
        // A set adapter on the level grid is the sign that the levels have loaded.
        row(categories().requireView().findViewById(R.id.rvList), position).performClick();
        NavTalkingLevelsFragment map = screen(NavTalkingLevelsFragment.class);
        RecyclerView grid = map.requireView().findViewById(R.id.rvMainMenu);
        Harness.idleUntil(() -> grid.getAdapter() != null);
        return map;
    }

    /** Taps the level at position and starts it from its sheet. */
    private static void open(NavTalkingLevelsFragment map, int position) {
        row(map.requireView().findViewById(R.id.rvMainMenu), position).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
    }

    /** A MaterialRippleLayout hands its click listener to its child, so the child is clicked. */
    private static void click(View view) {
        (view instanceof MaterialRippleLayout ? ((ViewGroup) view).getChildAt(0) : view).performClick();
    }

    private static String spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    private static TalkingExample example(Fragment game) {
        // example_numbers is 1-based and step indexes into it. For example numbers {2} and step 0
        // give examples.get(1).
        Bundle args = game.requireArguments();
        ArrayList<TalkingExample> examples = args.getParcelableArrayList("examples");
        return examples.get(args.getIntArray("example_numbers")[args.getInt("step")] - 1);
    }

    /** Opens, from the game shown, a run of the one game type on example (1-based). */
    private Fragment game(int type, int example) {
        Fragment from = current();
        // The current arguments are copied with step, numbers and types overridden, so the new run
        // holds one game of one type on one example.
        Bundle args = new Bundle(from.requireArguments());
        args.putInt("step", 0);
        args.putIntArray("example_numbers", new int[]{example});
        args.putIntArray("game_types", new int[]{type});
        NavController nav = NavHostFragment.findNavController(from);
        // Navigation starts from the current destination, as the app does between games.
        GameFunc.getInstance().TalkingNextGame(nav, args, type, nav.getCurrentDestination().getId());
        // Waits until a different fragment with a view is shown, so the caller gets the new game.
        Harness.idleUntil(() -> current() != from && current().getView() != null);
        return current();
    }

    /** Plays the run's games, each answered right, and returns the dialog that ends the run. */
    private Dialog play() {
        return play(game -> { });
    }

    /** As play, with before run on each game before it is answered. */
    private Dialog play(Consumer<Fragment> before) {
        // played holds the last game answered, so the poll below cannot return the same fragment
        // twice.
        Fragment played = null;
        while (true) {
            Fragment last = played;
            Object[] next = new Object[1];
            // Each pass waits either for the dialog that ends the run, which has crdCoinCount or
            // txtCountAnswer, or for a new fragment from a .game package.
            Harness.idleUntil(() -> {
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing() && (dialog.findViewById(R.id.crdCoinCount) != null
                        || dialog.findViewById(R.id.txtCountAnswer) != null)) {
                    next[0] = dialog;
                } else if (current() != last && current().getView() != null
                        && current().getClass().getPackage().getName().endsWith(".game")) {
                    next[0] = current();
                }
                return next[0] != null;
            });
            // Reaching the end dialog ends the loop; otherwise the new game is hooked, answered
            // and moved on with Next.
            if (next[0] instanceof Dialog) {
                return (Dialog) next[0];
            }
            played = (Fragment) next[0];
            before.accept(played);
            answer(played);
            played.requireView().findViewById(R.id.btnNext).performClick();
        }
    }

    /** Gives the right answer the way each game asks for it: a card, buttons, typing or speech. */
    private static void answer(Fragment game) {
        TalkingExample example = example(game);
        View view = game.requireView();
        String[] words = example.getEn().toLowerCase().split(" ");
        ArrayList<Integer> blanks = new ArrayList<>(GlobalFunc.getInstance().getNumberDigits(example.getBlanks()));
        if (game instanceof NavEnToFaFullTalkingFragment || game instanceof NavVoiceTalkingFragment
                || game instanceof NavFaToEnFullTalkingFragment) {
            // The Farsi-to-English game shows English options; the other card games show Farsi
            // ones.
            String right = game instanceof NavFaToEnFullTalkingFragment ? example.getEn() : example.getFa();
            for (int i = 0; i < 3; i++) {
                if (text(view, OPTIONS[i]).equals(right)) {
                    click(view.findViewById(CHOICES[i]));
                }
            }
        } else if (game instanceof NavBlankEnWithFaTalkingFragment || game instanceof NavVoiceBlankTalkingFragment) {
            // The blank-filling games take each blank word in order from the word buttons.
            for (int blank : blanks) {
                tap(view, words[blank - 1]);
            }
        } else if (game instanceof NavDicSelectItemEnTalkingFragment || game instanceof NavDicSelectItemFaTalkingFragment) {
            // The select-item games take every word of the sentence in order.
            for (String word : words) {
                tap(view, word);
            }
        } else if (game instanceof NavDicTypeFaTalkingFragment || game instanceof NavDicTypeVoiceTalkingFragment) {
            // The typing games take one typed word and an OK tap per blank.
            for (int blank : blanks) {
                ((EditText) view.findViewById(R.id.edtText)).setText(words[blank - 1]);
                view.findViewById(R.id.btnOk).performClick();
            }
        } else if (game instanceof NavVoiceRecognizeWithVoiceFragment) {
            for (int blank : blanks) {
                say(view, words[blank - 1]);
            }
        } else {
            // The remaining speech games hear the whole sentence with question marks removed.
            say(view, example.getEn().replace("?", ""));
        }
    }

    /** Taps the visible word button with this text. */
    private static void tap(View game, String word) {
        ViewGroup items = game.findViewById(R.id.lytFlwItems);
        // Only visible buttons count, so a word that appears twice matches its next unused copy.
        // No match is an AssertionError.
        for (int i = 0; i < items.getChildCount(); i++) {
            View button = items.getChildAt(i);
            if (button.getVisibility() == View.VISIBLE
                    && ((mehdi.sakout.fancybuttons.FancyButton) button).getText().toString().equals(word)) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + word);
    }

    /** Holds the microphone and lets the recognizer hear text. */
    private static void say(View game, String text) {
        hear(game, text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As say, without idling the main looper after the results (that idle runs 10 s of clock). */
    private static void hear(View game, String text) {
        // Pressing the record image starts listening. Idling afterwards lets the recognizer be
        // created before it is looked up.
        game.findViewById(R.id.imgRecord).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(text)));
        // The text is delivered as the recognizer's only result.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
    }
}
