/*
 * Robolectric tests drive a book's story screens. The title list is opened with a book id and two
 * diamond prices as extras; it is searched, and a locked story is bought. A story opened from that
 * list is then read, its sound is played and a word's sheet is opened. Helpers imported from
 * LibraryTest sign the user in, read list rows and reach tap targets, while Harness.idleUntil
 * advances the looper until a condition holds. openStory registers the sound with
 * ShadowMediaPlayer before the story activity exists, so each player the app creates already has
 * its data source and is recorded for the test to inspect.
 */
package ir.symebex.zabanbaaz4000.library;

import static ir.symebex.zabanbaaz4000.library.LibraryTest.list;
import static ir.symebex.zabanbaaz4000.library.LibraryTest.next;
import static ir.symebex.zabanbaaz4000.library.LibraryTest.pause;
import static ir.symebex.zabanbaaz4000.library.LibraryTest.row;
import static ir.symebex.zabanbaaz4000.library.LibraryTest.signIn;
import static ir.symebex.zabanbaaz4000.library.LibraryTest.tap;
import static ir.symebex.zabanbaaz4000.library.LibraryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import ir.symebex.zabanbaaz4000.Harness;
import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.ui.education.StoryActivity;
import ir.symebex.zabanbaaz4000.ui.education.StoryTitleActivity;

/** A book's stories: the list, its search, buying a story, and reading and listening to one. */
@RunWith(RobolectricTestRunner.class)
public class StoryTest {

    /** The story list as the book menu opens it for book 1. */
    private static StoryTitleActivity openStories() {
        // The single price of 5 is what the purchase dialog must show at the start of txtSingle in
        // the first test.
        Intent intent = new Intent().putExtra("book", 1L).putExtra("full_diamond", 8).putExtra("single_diamond", 5);
        return Robolectric.buildActivity(StoryTitleActivity.class, intent).setup().get();
    }

    @Test
    public void storyListSearchesAndBuysALockedStory() {
        JsonObject user = signIn(1);
        View root = openStories().getWindow().getDecorView();
        // The unfiltered list is settled first, so the single row awaited after typing comes from
        // the search.
        list(root, R.id.rvList, 3);
        ((EditText) root.findViewById(R.id.edtSearch)).setText("brother");
        tap(row(list(root, R.id.rvList, 1), 0).findViewById(R.id.rplParent)).performClick();
        Dialog purchase = ShadowDialog.getLatestDialog();
        assertTrue(text(purchase.getWindow().getDecorView(), R.id.txtSingle).startsWith("5 "));
        tap(purchase.findViewById(R.id.rplDiamondSingle)).performClick();
        // The balance is read only once the story has been recorded on the user, so the charge for
        // it has been applied.
        Harness.idleUntil(() -> user.getAsJsonArray("stories").size() == 1);
        assertEquals(25, user.get("diamond").getAsLong());
    }

    /** The first story of book 1, opened from its list; its sound is prepared after delay ms. */
    private static ActivityController<StoryActivity> openStory(int delay, List<MediaPlayer> players) {
        signIn(1);
        StoryTitleActivity stories = openStories();
        tap(row(list(stories.getWindow().getDecorView(), R.id.rvList, 3), 0).findViewById(R.id.rplParent)).performClick();
        // The intent the title list started for the tapped story carries the sound link the player
        // must know.
        Intent intent = next(stories);
        // The player knows the sound from the start, as a device's player answers getDuration.
        DataSource sound = DataSource.toDataSource(intent.getStringExtra("sound_link"));
        // Every player of this sound reports a 3000 ms duration and takes delay ms to prepare.
        ShadowMediaPlayer.addMediaInfo(sound, new ShadowMediaPlayer.MediaInfo(3000, delay));
        // The listener stays set for the rest of the test, so each MediaPlayer created from here
        // on gets the sound and lands in players, in creation order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.doSetDataSource(sound);
            players.add(player);
        });
        // The controller is returned, not the activity, so a test can still pause, stop and
        // destroy it.
        return Robolectric.buildActivity(StoryActivity.class, intent).setup();
    }

    @Test
    public void storyIsReadAndPlayedAndItsWordsOpenTheirSheet() {
        List<MediaPlayer> players = new ArrayList<>();
        // A delay of 0 lets the sound prepare at once, so the first tap can start playback
        // directly.
        StoryActivity story = openStory(0, players).get();
        View root = story.getWindow().getDecorView();
        TextView sentence = row(list(root, R.id.rvList, 2), 0).findViewById(R.id.txtEn);
        assertEquals("The old house on the hill was vacant for years.", sentence.getText().toString());

        tap(story.findViewById(R.id.rplPlay)).performClick();
        Harness.idleUntil(() -> players.stream().anyMatch(MediaPlayer::isPlaying));

        Spanned marked = (Spanned) sentence.getText();
        // The first ClickableSpan in the sentence is clicked directly, as a tap on that word would
        // click it.
        marked.getSpans(0, marked.length(), ClickableSpan.class)[0].onClick(sentence);
        Dialog sheet = ShadowDialog.getLatestDialog();
        Harness.idleUntil(() -> text(sheet.getWindow().getDecorView(), R.id.txtFa).equals("خالی"));
    }

    /** Play tapped again while the sound still loads, then the story left. */
    @Test
    public void soundTappedAgainWhileLoadingPlaysAndIsReleasedOnLeaving() {
        List<MediaPlayer> players = new ArrayList<>();
        // A 2000 ms delay keeps the sound preparing while play is tapped again.
        ActivityController<StoryActivity> controller = openStory(2000, players);
        View play = tap(controller.get().findViewById(R.id.rplPlay));
        list(controller.get().getWindow().getDecorView(), R.id.rvList, 2);
        play.performClick();
        pause();
        // As a device's player, it refuses a data source while it prepares.
        shadowOf(players.get(0)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // Only this second tap sees device-like refusals; SILENT is restored right after, so
        // preparation and playback continue unchecked.
        play.performClick();
        shadowOf(players.get(0)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.SILENT);
        Harness.idleUntil(() -> players.get(0).isPlaying());

        // Tearing the activity down must release the player, which the shadow reports as the END
        // state.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }

    /** The sound is polled while it still loads after the first tap. */
    @Test
    public void soundPolledWhileLoadingStillPlays() {
        List<MediaPlayer> players = new ArrayList<>();
        ActivityController<StoryActivity> controller = openStory(2000, players);
        list(controller.get().getWindow().getDecorView(), R.id.rvList, 2);
        // Here the tap comes after the rows are shown, and the sound is still preparing when the
        // errors are collected.
        tap(controller.get().findViewById(R.id.rplPlay)).performClick();
        // As a device's player, it reports an error on a getDuration while it prepares.
        shadowOf(players.get(0)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        List<Integer> errors = new ArrayList<>();
        // The listener records each error's what code, so any call the shadow treats as invalid
        // during preparation shows up in errors.
        players.get(0).setOnErrorListener((player, what, extra) -> errors.add(what));
        Harness.idleUntil(() -> players.get(0).isPlaying());
        // Comparing the string form prints the codes that were received when the check fails.
        assertEquals("[]", errors.toString());
    }
}
