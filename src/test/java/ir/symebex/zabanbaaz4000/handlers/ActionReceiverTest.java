/*
 * Sends the music notification's actions to ActionReceiver as broadcasts and checks the player
 * state that Globals holds afterwards. The @Before method rebuilds that state as the closed music
 * screen leaves it: a fresh MediaPlayer, nothing playing, a song list fetched from the API, and
 * the screens' static fragment instances cleared. press delivers one action and drains the main
 * looper. playing waits until the player runs at a stored position and checks that
 * Globals.playMusic is the song at that index in the list.
 */
package ir.symebex.zabanbaaz4000.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

import ir.symebex.zabanbaaz4000.Harness;
import ir.symebex.zabanbaaz4000.application.ActionReceiver;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.music.NavMusicListFragment;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.music.NavMusicPlayFragment;

/** The music notification's buttons, as broadcasts to ActionReceiver. */
@RunWith(RobolectricTestRunner.class)
public class ActionReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The player and the song list as the closed music screen leaves them: nothing played yet. */
    @Before
    public void songsLoaded() throws Exception {
        Globals.mediaPlayerMusic = new MediaPlayer();
        Globals.playMusic = null;
        Globals.mediaNotification = null;
        Globals.showNotificationMusic = true;
        Globals.prepare = false;
        // Every media source reports a duration of 3000 ms with no preparation delay, so the
        // shadow player can prepare and play without real files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // Fetched synchronously with execute(), so the list is in place before any button is
        // pressed; playing() indexes into it.
        Globals.musicList = Globals.apiInterface.getMusics(1, 2, "game_4000").execute().body().getMusics();
        // The screens' onStop clears these; an earlier test's screens were never stopped.
        for (Class<?> screen : new Class<?>[]{NavMusicListFragment.class, NavMusicPlayFragment.class}) {
            Field instance = screen.getDeclaredField("fragmentInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** What MediaNotification's buttons send. */
    private void press(String action) {
        app.sendBroadcast(new Intent(app, ActionReceiver.class).putExtra("action", action));
        // The broadcast, and any work the receiver posts to the main thread, run only when the
        // main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int position() {
        // Index of the current song as kept in settings, 0 if none is stored.
        return Globals.settingsPreference.getInt("music_last_music_position", 0);
    }

    private static void playing(int position) {
        // Both conditions must hold together, so a player that is still running at an earlier
        // position does not end the wait.
        Harness.idleUntil(() -> Globals.mediaPlayerMusic.isPlaying() && position() == position);
        assertEquals(Globals.musicList.get(position).getMusic_id(), Globals.playMusic.getMusic_id());
    }

    @Test
    public void nextPlayPreviousAndStop() {
        // With nothing played yet, next starts index 1; the two play presses that follow pause and
        // then resume.
        press("next");
        playing(1);
        press("play");
        assertFalse(Globals.mediaPlayerMusic.isPlaying());
        press("play");
        assertTrue(Globals.mediaPlayerMusic.isPlaying());
        press("previous");
        playing(0);
        // Previous stops at the first song; next wraps around after the last.
        press("previous");
        playing(0);
        press("next");
        playing(1);
        press("next");
        playing(2);
        // Next from index 2 returns to index 0, so the fetched list holds three songs.
        press("next");
        playing(0);

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(manager).getNotification(Globals.NOTIFICATION_MEDIA_PLAYER));
        // Stop removes the notification and turns showNotificationMusic off, while the player
        // itself keeps playing.
        press("stop");
        assertNull(shadowOf(manager).getNotification(Globals.NOTIFICATION_MEDIA_PLAYER));
        assertFalse(Globals.showNotificationMusic);
        assertTrue(Globals.mediaPlayerMusic.isPlaying());
    }

    @Test
    public void shuffledNextPlaysAnotherSong() {
        // Shuffle stays on for the whole test; commit() writes it before the first press reads it.
        Globals.settingsPreference.edit().putBoolean(Globals.KEY_MUSIC_SHUFFLE, true).commit();
        for (int i = 0; i < 4; i++) {
            int before = position();
            press("next");
            // Each of the four presses must move to a position other than the one before it.
            // playing(position()) then checks that the song matches whatever index shuffle picked.
            Harness.idleUntil(() -> Globals.mediaPlayerMusic.isPlaying() && position() != before);
            playing(position());
        }
    }
}
