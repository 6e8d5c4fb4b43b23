/*
 * Robolectric tests drive the music section the way a user reaches it: splash with a stored user,
 * the host's home screen, then its music card, against songs served by the server that Harness
 * runs. freshPlayer resets the player statics and FileProvider's cached roots before each test. It
 * also pauses the Choreographer and makes every media source 60 seconds long with no preparation
 * delay. Helpers wait for the song or play-list RecyclerView to show a given row count, click the
 * children of ripple layouts, walk all window roots to find the open list popup, and copy the
 * server's play lists under its state lock. Several tests replace a server endpoint with one that
 * blocks on a latch or throws, so they can check late replies and failures.
 */
package ir.symebex.zabanbaaz4000.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.Predicate;

import ir.symebex.zabanbaaz4000.Harness;
import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.ListPopupWindowAdapter;
import ir.symebex.zabanbaaz4000.adapter.MusicListAdapter;
import ir.symebex.zabanbaaz4000.adapter.PlayListAdapter;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.ui.HostActivity;
import ir.symebex.zabanbaaz4000.ui.activity.SplashActivity;
import stubserver.StubServer;

/** Music with lyrics, from the home screen's music card, against the stand-in's songs. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    /**
     * Runs before each test, so no test sees the playback, notification or provider state of an
     * earlier one.
     */
    @Before
    public void freshPlayer() throws Exception {
        // The player, the playing track and FileProvider's roots are process-wide statics.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so reflection opens it; clearing it drops FileProvider's cached
        // roots, which would otherwise outlive an earlier test in the same process.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Animations then move the clock only as far as the test idles it.
        ShadowChoreographer.setPaused(true);
        // A new player, no current track, no notification, notifications enabled and prepare false
        // reset every playback static that the app reads.
        Globals.mediaPlayerMusic = new MediaPlayer();
        Globals.playMusic = null;
        Globals.mediaNotification = null;
        Globals.showNotificationMusic = true;
        Globals.prepare = false;
        // Every data source lasts 60,000 ms and prepares at once, so idling 61 seconds always runs
        // a track past its end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // The permission is granted up front, so the app's audio permission check passes with no
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
    }

    /** Splash with a stored user, home, then its music card. */
    private static HostActivity openMusic(long userId) {
        // commit writes synchronously, so the splash reads these values when it is built.
        Globals.settingsPreference.edit().putBoolean(Globals.KEY_VOICE_HELP, true)
                .putInt(Globals.KEY_LAST_VERSION, Globals.AppVersionCode).commit();
        Harness.storeUser(userId);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] host = new Intent[1];
        // The one-slot array lets the lambda keep the intent it polled; the loop ends once the
        // splash has started its next activity.
        Harness.idleUntil(() -> (host[0] = shadowOf(splash).getNextStartedActivity()) != null);
        HostActivity home = Robolectric.buildActivity(HostActivity.class, host[0]).setup().get();
        // Posted work from the host's setup runs before the music card is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.crdMusic).performClick();
        return home;
    }

    /** The song list once it shows n rows. */
    private static RecyclerView songs(HostActivity home, int n) {
        // The adapter type matters because the song list and the play lists share rvMusic;
        // requiring both item count and child count to be n ensures every row is bound and laid
        // out, so findViewHolderForAdapterPosition finds them.
        Harness.idleUntil(() -> {
            RecyclerView rv = home.findViewById(R.id.rvMusic);
            return rv != null && rv.isShown() && rv.getAdapter() instanceof MusicListAdapter
                    && rv.getAdapter().getItemCount() == n && rv.getChildCount() == n;
        });
        return home.findViewById(R.id.rvMusic);
    }

    /**
     * Unlike songs, only laid-out children are counted here.
     */
    private static RecyclerView playLists(HostActivity home, int n) {
        Harness.idleUntil(() -> {
            RecyclerView rv = home.findViewById(R.id.rvMusic);
            return rv != null && rv.isShown() && rv.getAdapter() instanceof PlayListAdapter && rv.getChildCount() == n;
        });
        return home.findViewById(R.id.rvMusic);
    }

    /** A MaterialRippleLayout hands its click listener to its child. */
    private static void tap(View ripple) {
        ((ViewGroup) ripple).getChildAt(0).performClick();
    }

    private static String text(RecyclerView rv, int row, int id) {
        // The row must be bound and laid out, otherwise findViewHolderForAdapterPosition returns
        // null and this throws.
        return ((TextView) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /** Picks a row of the open list popup (a row's "more" menu or the sort menu). */
    private static void popupItem(int i) {
        // A popup lives in its own window root, so every root is searched for the first shown
        // ListView backed by ListPopupWindowAdapter, and position i is clicked with i as its id.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View list = find(windows.getRootView(name), v -> v.isShown() && v instanceof ListView
                    && ((ListView) v).getAdapter() instanceof ListPopupWindowAdapter);
            if (list != null) {
                ((ListView) list).performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no popup");
    }

    /**
     * Depth-first and pre-order: the view itself is tested before its children, and the first
     * match ends the walk; null means nothing matched.
     */
    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String lastToast() {
        // The app's toasts use a custom view, so the text is read from its toast_text view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /**
     * The server thread changes this state, so it is read under the same lock; the deep copy keeps
     * the returned array fixed after the lock is released.
     */
    private static JsonArray serverPlayLists() {
        synchronized (Harness.server().state()) {
            return Harness.server().state().user(1).getAsJsonArray("play_lists").deepCopy();
        }
    }

    /**
     * Row 0 holds track 3 and row 1 track 2 in this data; the wait ends only when that very track
     * is both current and playing.
     */
    private static void play(RecyclerView songs, int row, long musicId) {
        songs.findViewHolderForAdapterPosition(row).itemView.performClick();
        Harness.idleUntil(() -> Globals.mediaPlayerMusic.isPlaying() && Globals.playMusic.getMusic_id() == musicId);
    }

    @Test
    public void browseSearchAndSortTheSongs() {
        HostActivity home = openMusic(1);
        RecyclerView rv = songs(home, 3);
        assertEquals("Little Boat", text(rv, 0, R.id.txtTitle));
        assertEquals("Morning Light", text(rv, 2, R.id.txtTitle));

        shadowOf(home).clickMenuItem(R.id.action_search);
        ((EditText) home.findViewById(R.id.edtSearch)).setText("blue");
        assertEquals("Rainy Road", text(songs(home, 1), 0, R.id.txtTitle));

        home.findViewById(R.id.btnCloseSearch).performClick();
        shadowOf(home).clickMenuItem(R.id.action_sort_list);
        // Sort option 0 is stored under the sort key; the default of 2 in the read proves the key
        // was written, and the wait then sees the new order.
        popupItem(0);
        assertEquals(0, Globals.settingsPreference.getInt(Globals.KEY_MUSIC_SORT_LIST, 2));
        Harness.idleUntil(() -> text(songs(home, 3), 1, R.id.txtTitle).equals("Morning Light"));
    }

    @Test
    public void leavingBeforeTheSongsArriveIsNoCrash() throws Exception {
        CountDownLatch left = new CountDownLatch(1);
        // getMusics blocks until the test has backed out, so its reply reaches a music screen that
        // is already gone.
        Harness.server().on("getMusics", r -> {
            left.await();
            return StubServer.result(true, "");
        });
        HostActivity home = openMusic(1);
        Harness.idleUntil(() -> home.findViewById(R.id.rvMusic) != null);
        home.getOnBackPressedDispatcher().onBackPressed();
        Harness.idleUntil(() -> home.findViewById(R.id.crdMusic) != null);
        left.countDown();
        // Half a second of idling lets the late reply be handled; the test fails only if that
        // throws.
        Harness.idleFor(500);
    }

    @Test
    public void searchWithoutResultShowsTheServersMessage() {
        HostActivity home = openMusic(1);
        songs(home, 3);
        shadowOf(home).clickMenuItem(R.id.action_search);
        ((EditText) home.findViewById(R.id.edtSearch)).setText("zzz");
        // The empty search shows the server's message in some shown TextView, found anywhere in
        // the window.
        Harness.idleUntil(() -> find(home.getWindow().getDecorView(), v -> v.isShown() && v instanceof TextView
                && ((TextView) v).getText().toString().equals("آهنگی با این عنوان یافت نشد!")) != null);
    }

    @Test
    public void playPauseNextPreviousShuffleAndRepeat() {
        HostActivity home = openMusic(1);
        play(songs(home, 3), 0, 3);
        // One tap pauses and the next resumes; each is checked at once, with no idling between.
        tap(home.findViewById(R.id.rplPlay));
        assertFalse(Globals.mediaPlayerMusic.isPlaying());
        tap(home.findViewById(R.id.rplPlay));
        assertTrue(Globals.mediaPlayerMusic.isPlaying());
        home.findViewById(R.id.btnNext).performClick();
        // Next from track 3 goes to 2, and previous brings back 3.
        Harness.idleUntil(() -> Globals.playMusic.getMusic_id() == 2 && Globals.mediaPlayerMusic.isPlaying());
        home.findViewById(R.id.btnPrevious).performClick();
        Harness.idleUntil(() -> Globals.playMusic.getMusic_id() == 3 && Globals.mediaPlayerMusic.isPlaying());

        // The now-playing screen holds shuffle and repeat.
        home.findViewById(R.id.crdBottom).performClick();
        Harness.idleUntil(() -> home.findViewById(R.id.btnShuffle) != null);
        // Shuffle is stored as true, and the following next must leave track 3.
        home.findViewById(R.id.btnShuffle).performClick();
        assertTrue(Globals.settingsPreference.getBoolean(Globals.KEY_MUSIC_SHUFFLE, false));
        home.findViewById(R.id.btnNext).performClick();
        Harness.idleUntil(() -> Globals.playMusic.getMusic_id() != 3 && Globals.mediaPlayerMusic.isPlaying());
        home.findViewById(R.id.btnRepeat).performClick();
        // On fresh settings one press of repeat stores mode 1; the default of 2 shows the key was
        // written.
        assertEquals(1, Globals.settingsPreference.getInt(Globals.KEY_MUSIC_REPEAT_MODE, 2));
    }

    @Test
    public void repeatOneReplaysTheTrackAndRepeatOffLetsItEnd() {
        HostActivity home = openMusic(1);
        play(songs(home, 3), 0, 3);
        home.findViewById(R.id.crdBottom).performClick();
        Harness.idleUntil(() -> home.findViewById(R.id.btnRepeat) != null);
        // One press sets mode 1, as the previous test shows; after 61 seconds the 60-second track
        // is still 3 and playing, so it replayed.
        home.findViewById(R.id.btnRepeat).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(Globals.mediaPlayerMusic.isPlaying());
        assertEquals(3, Globals.playMusic.getMusic_id());
        // The second press changes the mode again, and this time the track's end moves on to track
        // 2.
        home.findViewById(R.id.btnRepeat).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Harness.idleUntil(() -> Globals.playMusic.getMusic_id() == 2 && Globals.mediaPlayerMusic.isPlaying());
    }

    @Test
    public void leavingWhileTheNextSongLoadsIsNoCrash() {
        HostActivity home = openMusic(1);
        play(songs(home, 3), 0, 3);
        // From here each source takes 1000 ms to prepare, so back is pressed while the next track
        // is still loading; it must still start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 1000));
        home.findViewById(R.id.btnNext).performClick();
        home.getOnBackPressedDispatcher().onBackPressed();
        Harness.idleUntil(() -> Globals.playMusic.getMusic_id() == 2 && Globals.mediaPlayerMusic.isPlaying());
    }

    @Test
    public void nowPlayingShowsTheLyricsInEnglishPersianOrBoth() {
        HostActivity home = openMusic(1);
        play(songs(home, 3), 1, 2);
        home.findViewById(R.id.crdBottom).performClick();
        Harness.idleUntil(() -> {
            RecyclerView lyrics = home.findViewById(R.id.rvData);
            return lyrics != null && lyrics.isShown() && lyrics.getAdapter().getItemCount() == 3
                    && lyrics.findViewHolderForAdapterPosition(1) != null;
        });
        RecyclerView lyrics = home.findViewById(R.id.rvData);
        assertEquals("Rain is falling on the road", text(lyrics, 0, R.id.txtText));
        assertEquals("باران روی جاده می بارد", text(lyrics, 0, R.id.txtTranslate));
        // A tap on a line seeks there, and the next tick highlights the line being played.
        lyrics.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtText).performClick();
        // After the seek the position must fall in 1500 to 1999 ms.
        Harness.idleUntil(() -> Globals.mediaPlayerMusic.getCurrentPosition() >= 1500);
        assertTrue(Globals.mediaPlayerMusic.getCurrentPosition() < 2000);
        int selected = Color.parseColor("#F44336");
        assertEquals(selected, ((TextView) lyrics.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtText)).getCurrentTextColor());
        assertNotEquals(selected, ((TextView) lyrics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtText)).getCurrentTextColor());

        home.findViewById(R.id.btnLanguage).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        assertEquals(2, Globals.settingsPreference.getInt(Globals.KEY_MUSIC_DATA_MODE, 0));
        Harness.idleUntil(() -> lyrics.findViewHolderForAdapterPosition(0) != null
                && lyrics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtText).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, lyrics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtTranslate).getVisibility());
    }

    @Test
    public void aTrackEndingAfterThePlayScreenIsLeftMovesToTheNext() {
        // The mode is written before the screen opens, so the repeat button below starts from
        // REPEAT_NO.
        Globals.settingsPreference.edit().putInt(Globals.KEY_MUSIC_REPEAT_MODE, Globals.REPEAT_NO).commit();
        HostActivity home = openMusic(1);
        play(songs(home, 3), 0, 3);
        home.findViewById(R.id.crdBottom).performClick();
        Harness.idleUntil(() -> home.findViewById(R.id.btnRepeat) != null);
        home.findViewById(R.id.btnRepeat).performClick();
        // The play screen is left before the track ends, so the move to track 2 has to happen
        // without it.
        home.getOnBackPressedDispatcher().onBackPressed();
        songs(home, 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Harness.idleUntil(() -> Globals.playMusic.getMusic_id() == 2 && Globals.mediaPlayerMusic.isPlaying());
    }

    @Test
    public void thePlayScreensTickStopsWithItsView() {
        HostActivity home = openMusic(1);
        play(songs(home, 3), 0, 3);
        home.findViewById(R.id.crdBottom).performClick();
        Harness.idleUntil(() -> home.findViewById(R.id.txtCurrentTime) != null);
        // The view is kept after navigation removes it from the screen, so its text can be
        // compared 2 seconds later.
        TextView time = home.findViewById(R.id.txtCurrentTime);
        Navigation.findNavController(home, R.id.nav_host_fragment).navigate(R.id.navStartFragment);
        Harness.idleUntil(() -> home.findViewById(R.id.crdMusic) != null);
        String shown = time.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Unchanged text after 2 seconds of idling shows that the periodic update stopped when the
        // view was dropped.
        assertEquals(shown, time.getText().toString());
    }

    @Test
    public void downloadASongIntoTheMusicsFolder() throws Exception {
        HostActivity home = openMusic(1);
        songs(home, 3).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnMore).performClick();
        // Item 0 of a song's menu downloads it and shows the download bar.
        popupItem(0);
        assertTrue(home.findViewById(R.id.lytDownload).isShown());

        home.findViewById(R.id.lytDownload).performClick();
        RecyclerView queue = ShadowDialog.getLatestDialog().findViewById(R.id.rvMusics);
        // Nothing lays out the dialog's list in this test, so it is measured and laid out at 800
        // by 800 to bind its rows.
        queue.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        queue.layout(0, 0, 800, 800);
        assertEquals("Little Boat", text(queue, 0, R.id.txtTitle));

        File file = new File(Environment.getExternalStorageDirectory(), "Lingogame/Musics/little-boat.wav");
        // The queue empties when the download finishes; the saved file must be exactly as long as
        // the served file.
        Harness.idleUntil(() -> queue.getAdapter().getItemCount() == 0);
        assertEquals(Files.size(new File("stubs/server/data/files/music/little-boat.wav").toPath()), file.length());
        assertEquals("فایل با موفقیت دریافت شد", lastToast());
    }

    @Test
    public void aDownloadThatFailsOnAFullDiskSaysSo() {
        // Only one song is served, so its menu is the one opened below.
        Harness.server().on("getMusics", r -> JsonParser.parseString("{\"error\": false, \"message\": \"\", \"musics\": [{\"music_id\": 9, \"title\": \"Gone\","
                + " \"artist\": \"\", \"time\": \"00:03\", \"image\": \"\", \"file_name\": \"{server}/files/music/gone.wav\"}]}"));
        // The data directory reports 100 blocks with 0 free and 0 available, so a free-space check
        // finds no room.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 0, 0);
        HostActivity home = openMusic(1);
        songs(home, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnMore).performClick();
        popupItem(0);
        Harness.idleUntil(() -> !home.findViewById(R.id.lytDownload).isShown());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(t -> ((TextView) t.getView()
                .findViewById(R.id.toast_text)).getText().toString().equals("فضای کافی برای ذخیره فایل وجود ندارد!")));
    }

    @Test
    public void cancellingTheNextDownloadKeepsTheFinishedFile() {
        HostActivity home = openMusic(1);
        RecyclerView rv = songs(home, 3);
        List<Runnable> background = new ArrayList<>();
        // Background tasks are collected here instead of running, so the test decides when each
        // download runs.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnMore).performClick();
        popupItem(0);
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btnMore).performClick();
        popupItem(0);
        // Running the first download lets the adapter submit the second; one queued runnable means
        // it has been submitted.
        background.remove(0).run();
        Harness.idleUntil(() -> background.size() == 1);
        // The adapter's field holds the task it submitted last, which is now the second download.
        AsyncTask<?, ?, ?> next = ((MusicListAdapter) rv.getAdapter()).downloadFileFromURL;
        next.cancel(true);
        Harness.idleUntil(() -> next.getStatus() == AsyncTask.Status.FINISHED);
        // Cancelling the second download must leave the file the first one saved.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Lingogame/Musics/little-boat.wav").exists());
    }

    @Test
    public void shareADownloadedSong() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Lingogame/Musics");
        folder.mkdirs();
        // A three-byte file named after row 1's title makes that song count as downloaded, so item
        // 1 of its menu shares it.
        Files.write(new File(folder, "Rainy Road.wav").toPath(), new byte[]{1, 2, 3});
        HostActivity home = openMusic(1);
        songs(home, 3).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnMore).performClick();
        popupItem(1);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared file goes through a FileProvider content URI with this authority, and its
        // path ends with the file's name.
        assertEquals("androidx.multidex.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("Rainy Road.wav"));
    }

    @Test
    public void playListsCreateRenameAddOpenAndDelete() {
        HostActivity home = openMusic(1);
        songs(home, 3);
        tap(home.findViewById(R.id.rplPlayList));
        // The user starts with a single play list.
        assertEquals("Favourites", text(playLists(home, 1), 0, R.id.txtTitle));

        shadowOf(home).clickMenuItem(R.id.action_new_play_list);
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.edtTitle)).setText("Road trip");
        create.findViewById(R.id.btnOk).performClick();
        // Item 0 of a play list's menu renames it; the server's second list must then carry the
        // new title.
        playLists(home, 2).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnMore).performClick();
        popupItem(0);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edtTitle)).setText("Trip");
        rename.findViewById(R.id.btnOk).performClick();
        Harness.idleUntil(() -> serverPlayLists().size() == 2
                && serverPlayLists().get(1).getAsJsonObject().get("title").getAsString().equals("Trip"));

        tap(home.findViewById(R.id.rplAllSong));
        songs(home, 3).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnMore).performClick();
        // Item 2 of a song's menu opens a picker of play lists; choosing the second one adds the
        // song to it on the server.
        popupItem(2);
        Dialog picker = ShadowDialog.getLatestDialog();
        Harness.idleUntil(() -> ((RecyclerView) picker.findViewById(R.id.rvPlayLists)).getChildCount() == 2);
        ((RecyclerView) picker.findViewById(R.id.rvPlayLists)).getChildAt(1).performClick();
        Harness.idleUntil(() -> serverPlayLists().get(1).getAsJsonObject().getAsJsonArray("music_ids").size() == 1);

        tap(home.findViewById(R.id.rplPlayList));
        playLists(home, 2).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Opening that play list now lists just the added song.
        assertEquals("Little Boat", text(songs(home, 1), 0, R.id.txtTitle));

        tap(home.findViewById(R.id.rplPlayList));
        playLists(home, 2).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnMore).performClick();
        // Item 1 deletes the list once the confirmation's positive button is pressed; only
        // Favourites remains on the server.
        popupItem(1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.idleUntil(() -> serverPlayLists().size() == 1);
        assertEquals("Favourites", serverPlayLists().get(0).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void playListChangesTheServerFailsLeaveTheListsAsTheyWere() {
        // Every play-list change fails on the server by throwing.
        StubServer.Endpoint down = r -> {
            throw new IllegalStateException("down");
        };
        Harness.server().on("removePlayList", down);
        Harness.server().on("updatePlayListTitle", down);
        Harness.server().on("setMusicInPlayList", down);
        HostActivity home = openMusic(1);
        songs(home, 3);
        tap(home.findViewById(R.id.rplPlayList));
        playLists(home, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnMore).performClick();
        popupItem(1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Dialog removing = ShadowDialog.getLatestDialog();
        // Each failing change shows a progress dialog that must close by itself.
        Harness.idleUntil(() -> !removing.isShowing());
        playLists(home, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnMore).performClick();
        popupItem(0);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edtTitle)).setText("Trip");
        rename.findViewById(R.id.btnOk).performClick();
        Dialog renaming = ShadowDialog.getLatestDialog();
        Harness.idleUntil(() -> !renaming.isShowing());
        // After both the delete and the rename fail, the single list keeps its title.
        assertEquals("Favourites", text(playLists(home, 1), 0, R.id.txtTitle));

        tap(home.findViewById(R.id.rplAllSong));
        songs(home, 3).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnMore).performClick();
        popupItem(2);
        Dialog picker = ShadowDialog.getLatestDialog();
        Harness.idleUntil(() -> ((RecyclerView) picker.findViewById(R.id.rvPlayLists)).getChildCount() == 1);
        ((RecyclerView) picker.findViewById(R.id.rvPlayLists)).getChildAt(0).performClick();
        Dialog adding = ShadowDialog.getLatestDialog();
        Harness.idleUntil(() -> !adding.isShowing());
        // A failed add closes its progress dialog but leaves the picker open.
        assertTrue(picker.isShowing());
        assertEquals("Favourites", serverPlayLists().get(0).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void aRefusedUserIsShownNoPlayListsAndNewPlayListWaitsForThem() {
        // User 2 gets the subscription sheet instead of the music.
        HostActivity home = openMusic(2);
        Harness.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.txtSubscriptionStatus) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(home.findViewById(R.id.rplPlayList));
        shadowOf(home).clickMenuItem(R.id.action_new_play_list);
        // The same sheet stays the latest dialog, so no new play-list dialog opened.
        assertEquals(sheet, ShadowDialog.getLatestDialog());
        Harness.idleFor(1000);
        // After a second of idling the list still shows no play lists.
        assertFalse(((RecyclerView) home.findViewById(R.id.rvMusic)).getAdapter() instanceof PlayListAdapter);
    }

    @Test
    public void aNewPlayListsReplyAfterTheListIsGoneIsNoCrash() {
        CountDownLatch gone = new CountDownLatch(1);
        // The create request blocks until the play list screen has been dropped, then answers
        // success.
        Harness.server().on("setNewPlayList", r -> {
            gone.await();
            return StubServer.result(true, "x");
        });
        HostActivity home = openMusic(1);
        songs(home, 3);
        tap(home.findViewById(R.id.rplPlayList));
        playLists(home, 1);
        shadowOf(home).clickMenuItem(R.id.action_new_play_list);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtTitle)).setText("Trip");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // Turning the phone drops the list with its activity; Robolectric cannot rebuild this
        // activity, so the list is dropped as back drops it.
        home.getOnBackPressedDispatcher().onBackPressed();
        Harness.idleUntil(() -> home.findViewById(R.id.crdMusic) != null);
        gone.countDown();
        // A second of idling lets the late reply be handled; the test fails only if that throws.
        Harness.idleFor(1000);
    }

    @Test
    public void aSongIsRemovedFromTheOpenPlayList() {
        HostActivity home = openMusic(1);
        songs(home, 3);
        tap(home.findViewById(R.id.rplPlayList));
        playLists(home, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The opened play list holds two songs; row 3 of a song's menu must be the entry checked
        // here, and picking it leaves one song.
        songs(home, 2).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnMore).performClick();
        assertEquals("حذف از لیست پخش", popupRow(3));
        popupItem(3);
        songs(home, 1);
    }

    @Test
    public void allSongsAfterAPlayListBringsBackTheSongMenusAndBackLeaves() {
        HostActivity home = openMusic(1);
        songs(home, 3);
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        // The new play list action is hidden while all songs are listed.
        assertFalse(menu.findItem(R.id.action_new_play_list).isVisible());
        tap(home.findViewById(R.id.rplPlayList));
        playLists(home, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        songs(home, 2);
        tap(home.findViewById(R.id.rplAllSong));
        songs(home, 3);
        // Returning to all songs shows sort again and keeps new play list hidden.
        assertTrue(menu.findItem(R.id.action_sort_list).isVisible());
        assertFalse(menu.findItem(R.id.action_new_play_list).isVisible());
        // Back then leaves music for the home screen.
        home.getOnBackPressedDispatcher().onBackPressed();
        Harness.idleUntil(() -> home.findViewById(R.id.crdMusic) != null);
    }

    /** The title of a row of the open list popup. */
    private static String popupRow(int i) {
        // This is the same popup search as in popupItem, but it reads a row's title; it returns
        // null when i is past the last row.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View list = find(windows.getRootView(name), v -> v.isShown() && v instanceof ListView
                    && ((ListView) v).getAdapter() instanceof ListPopupWindowAdapter);
            if (list != null) {
                ListPopupWindowAdapter adapter = (ListPopupWindowAdapter) ((ListView) list).getAdapter();
                return i < adapter.getCount() ? adapter.getItem(i).getTitle() : null;
            }
        }
        throw new AssertionError("no popup");
    }

    @Test
    public void musicSettingsAndTheColourPicker() {
        HostActivity home = openMusic(1);
        songs(home, 3);
        tap(home.findViewById(R.id.rplSetting));
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btnPrayPlusEnglish).performClick();
        // One press of plus moves the English size from 16 to 17; 16 is also the default read when
        // the key is absent.
        assertEquals(17, Globals.settingsPreference.getInt(Globals.KEY_MUSIC_FONT_English, 16));
        sheet.findViewById(R.id.schAutoScroll).performClick();
        // The auto-scroll switch starts on, and one click turns it off.
        assertFalse(Globals.settingsPreference.getBoolean(Globals.KEY_MUSIC_AUTO_SCROLL, true));

        sheet.findViewById(R.id.btnPrayColorEnglish).performClick();
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((GridLayout) find(picker.getWindow().getDecorView(), v -> v instanceof GridLayout)).getChildAt(3).performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.idleUntil(() -> !picker.isShowing());
        // The hue is 360 times 2/12, so 60 degrees, with saturation 0.8 and value 0.9; toHexString
        // of this opaque colour gives eight digits that begin with ff.
        int hue2 = Color.HSVToColor(new float[]{360f * 2 / 12, 0.8f, 0.9f});
        assertEquals("#" + Integer.toHexString(hue2), Globals.settingsPreference.getString(Globals.KEY_MUSIC_FONT_English_COLOR, ""));
        // The sheet's sample text shows the picked colour right away.
        assertEquals(hue2, ((TextView) sheet.findViewById(R.id.txtPrayEnglishColor)).getCurrentTextColor());
    }

    @Test
    public void alertOpensTheSubscriptionWhichIsBoughtWithDiamonds() {
        HostActivity home = openMusic(2);
        Harness.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.txtSubscriptionStatus) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView status = sheet.findViewById(R.id.txtSubscriptionStatus);
        Harness.idleUntil(() -> status.getText().toString().equals("شما اشتراک موسیقی فعالی ندارید."));
        // The weekly price is read from the sheet once the status text has loaded.
        assertEquals("5 الماس - اشتراک یک هفته", ((TextView) sheet.findViewById(R.id.txtDiamondWeek)).getText().toString());

        // A month costs 15 diamonds; user 2 has 5.
        tap(sheet.findViewById(R.id.rplDiamondMonth));
        Harness.idleUntil(() -> ShadowToast.getLatestToast() != null && lastToast().equals("الماس کافی ندارید!"));
        // The week costs all 5 of user 2's diamonds, so once the songs load both the local user
        // and the server hold 0.
        tap(sheet.findViewById(R.id.rplDiamondWeek));
        songs(home, 3);
        assertTrue(Globals.user.isSubscribe());
        assertEquals(0, Globals.user.getDiamond());
        synchronized (Harness.server().state()) {
            assertEquals(0, Harness.server().state().user(2).get("diamond").getAsLong());
        }
    }

    @Test
    public void notificationButtonsReachTheReceiver() throws Exception {
        HostActivity home = openMusic(1);
        play(songs(home, 3), 0, 3);
        NotificationManager manager = home.getSystemService(NotificationManager.class);
        Notification shown = shadowOf(manager).getNotification(Globals.NOTIFICATION_MEDIA_PLAYER);
        assertEquals("Little Boat", shown.extras.getString(Notification.EXTRA_TITLE));

        // The notification's third action is next, so track 2 plays and the notification's title
        // changes to match.
        shown.actions[2].actionIntent.send();
        Harness.idleUntil(() -> Globals.playMusic.getMusic_id() == 2 && Globals.mediaPlayerMusic.isPlaying());
        assertEquals("Rainy Road", shadowOf(manager).getNotification(Globals.NOTIFICATION_MEDIA_PLAYER)
                .extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void noNotificationWhenTheSettingIsOff() {
        HostActivity home = openMusic(1);
        songs(home, 3);
        tap(home.findViewById(R.id.rplSetting));
        // The switch is turned off and the sheet closed before anything plays.
        ShadowDialog.getLatestDialog().findViewById(R.id.schNotification).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        play(songs(home, 3), 0, 3);
        // With the setting off, playing a song posts no media notification under that id.
        assertNull(shadowOf(home.getSystemService(NotificationManager.class)).getNotification(Globals.NOTIFICATION_MEDIA_PLAYER));
    }
}
