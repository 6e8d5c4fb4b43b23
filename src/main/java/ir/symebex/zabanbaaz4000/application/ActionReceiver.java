/*
 * Reacts to broadcasts carrying an "action" extra (stop, play, next or previous) by driving the
 * single shared music player. Playback state is kept in Globals (the MediaPlayer, the current
 * Music, the track list and the prepare flag) and in the settings preferences, where
 * music_last_music_position holds the list index that next and previous step from. Next, previous
 * and shuffle picks all go through playMusic, which toggles the current track or loads another
 * one, from a downloaded file or by streaming. It then pushes the new state to whichever of the
 * two music fragments has a live instance and refreshes the notification. Exceptions thrown while
 * onReceive runs are caught and logged.
 */
package ir.symebex.zabanbaaz4000.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.util.Log;

import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Music;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.music.NavMusicListFragment;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.music.NavMusicPlayFragment;

import java.io.File;
import java.io.IOException;
import java.util.Random;

public class ActionReceiver extends BroadcastReceiver {

    /**
     * Shared helper used here for the notification and the storage-permission check and request.
     */
    GlobalFunc globalFunc = GlobalFunc.getInstance();
    /**
     * Created when the receiver is constructed, so Globals.settingsPreference must already be set,
     * which MyApp.onCreate does; every position and track-id write below goes through this one
     * editor.
     */
    SharedPreferences.Editor editor = Globals.settingsPreference.edit();

    /**
     * Set at the start of each onReceive so randomPlay, playMusic and the OnPreparedListener
     * callbacks can reach it; the listeners read it later, after onReceive has returned.
     */
    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        try {
            // A broadcast without this extra leaves action null, so the equals call below throws
            // and the catch at the end logs it; an unknown value matches no branch and does
            // nothing.
            String action = intent.getStringExtra("action");

            // Only the notification is handled in this branch; the player is not called directly
            // here.
            if (action.equals("stop")) {
                GlobalFunc.clearMediaPlayerNotification();
                Globals.showNotificationMusic = false;
            } else if (action.equals("play")) {
                // Toggle: a playing player is paused and a stopped one started, and both fragments
                // are told the new state before the player call so their controls match it.
                if (Globals.mediaPlayerMusic.isPlaying()) {
                    if (NavMusicListFragment.getInstance() != null)
                        NavMusicListFragment.getInstance().updatePlayFromBroadCast(false);

                    if (NavMusicPlayFragment.getInstance() != null)
                        NavMusicPlayFragment.getInstance().updatePlayFromBroadCast(false);

                    Globals.mediaPlayerMusic.pause();
                } else if (Globals.mediaPlayerMusic != null) {
                    if (NavMusicListFragment.getInstance() != null)
                        NavMusicListFragment.getInstance().updatePlayFromBroadCast(true);

                    if (NavMusicPlayFragment.getInstance() != null)
                        NavMusicPlayFragment.getInstance().updatePlayFromBroadCast(true);

                    Globals.mediaPlayerMusic.start();
                }
                // Sent after either toggle so the notification shows the new play state.
                globalFunc.sendMediaPlayerNotification(context);
            } else if (action.equals("next")) {
                // With shuffle on, next picks a random other track; the previous branch below
                // always steps back one index, whatever the shuffle setting.
                if (Globals.settingsPreference.getBoolean("music_shuffle", false)) {
                    randomPlay();
                } else {
                    // Example: a stored position of 3 in a 5-track list gives next 4, which plays
                    // index 4; from position 4, next is 5, which is past the end.
                    int next = Globals.settingsPreference.getInt("music_last_music_position", 0) + 1;

                    if (next < Globals.musicList.size()) {
                        // isNext 1 makes playMusic store the old position plus one, so 4 in the
                        // example above.
                        playMusic(Globals.musicList.get(next), 1);
                        if (NavMusicListFragment.getInstance() != null)
                            NavMusicListFragment.getInstance().updateListBroadCast();
                        globalFunc.sendMediaPlayerNotification(context);
                    } else {
                        // Past the end of the list: wrap around to the first track
                        playMusic(Globals.musicList.get(0), 1);
                        // playMusic has just stored the old position plus one (5 in the example),
                        // so this overwrites it with 0 to match the track at index 0.
                        editor.putInt("music_last_music_position", 0);
                        editor.apply();
                        if (NavMusicListFragment.getInstance() != null)
                            NavMusicListFragment.getInstance().updateListBroadCast();
                        globalFunc.sendMediaPlayerNotification(context);
                    }

                    // Runs after either branch so an open player screen reloads the new track's
                    // data.
                    if (NavMusicPlayFragment.getInstance() != null) {
                        NavMusicPlayFragment.getInstance().reloadMusicData();
                    }
                }
            } else if (action.equals("previous")) {
                // From position 0 this gives -1, so nothing plays and only the player screen
                // reloads.
                int previous = Globals.settingsPreference.getInt("music_last_music_position", 0) - 1;
                if (previous >= 0) {
                    // isNext -1 makes playMusic store previous as the new position.
                    playMusic(Globals.musicList.get(previous), -1);
                    if (NavMusicListFragment.getInstance() != null)
                        NavMusicListFragment.getInstance().updateListBroadCast();
                    globalFunc.sendMediaPlayerNotification(context);
                }
                if (NavMusicPlayFragment.getInstance() != null) {
                    NavMusicPlayFragment.getInstance().reloadMusicData();
                }
            }
        } catch (Exception e) {
            // Any failure drops the rest of the request; state already changed before the throw
            // stays as it is.
            Log.d("game_4000", "a " + e.getMessage());
        }
    }

    /**
     * Plays a random track other than the current one, stores its index through playMusic's
     * offset, then refreshes the list and the notification.
     */
    private void randomPlay() {

        int Low = 0;
        // For a 5-track list, High is 4, so nextInt(5) plus 0 yields 0 through 4. An empty list
        // makes nextInt(0) throw IllegalArgumentException, which reaches the catch in onReceive.
        int High = Globals.musicList.size() - 1;
        Random r = new Random();
        int randomPosition = r.nextInt(High - Low + 1) + Low;

        // Pick a different track than the current one, unless there is only one
        while (randomPosition == Globals.settingsPreference.getInt("music_last_music_position", 0) && Globals.musicList.size() > 1) {
            randomPosition = new Random().nextInt(High - Low + 1) + Low;
        }

        // This passes the offset from the current position, because playMusic stores position +
        // isNext. A current position of 2 and a randomPosition of 5 give an offset of 3, so 5 is
        // stored. With a single track, randomPosition and the offset are both 0, and if that track
        // is playing, playMusic pauses it instead of restarting it.
        playMusic(Globals.musicList.get(randomPosition), randomPosition - Globals.settingsPreference.getInt("music_last_music_position", 0));
        // Refreshed right after the pick; when playMusic streams, the list is refreshed again once
        // preparation finishes.
        if (NavMusicListFragment.getInstance() != null)
            NavMusicListFragment.getInstance().updateListBroadCast();
        globalFunc.sendMediaPlayerNotification(context);

    }

    /**
     * Loads and plays a track, or resumes or pauses it when it has the same music_id as
     * Globals.playMusic. isNext is added to the stored position only when a different track is
     * loaded, so a pause or an IOException leaves the position unchanged. Playback only goes ahead
     * when checkStoragePermission returns false. Otherwise a permission request with code
     * PERMISSION_READ_STORAGE_CODE is made and nothing plays.
     */
    private void playMusic(Music playMusic, int isNext) {

        // Downloaded tracks are looked up under Lingogame/Musics on external storage.
        File folder = new File(Environment.getExternalStorageDirectory() + File.separator + "Lingogame" + File.separator + "Musics");

        // The local name is the last path segment of getFile_name with %20 turned into spaces, so
        // a file_name ending in /My%20Song.mp3 maps to Musics/My Song.mp3. A name without a slash
        // is used whole, since lastIndexOf gives -1 and the substring starts at 0.
        File musicFile = new File(folder.getPath() + "/" + playMusic.getFile_name().substring(playMusic.getFile_name().lastIndexOf("/") + 1).replace("%20", " "));

        String downloadedPath = "";

        // Use the downloaded file when present, otherwise stream from the remote address
        if (musicFile.exists()) {
            downloadedPath = musicFile.getPath();
        } else {
            downloadedPath = "";
        }

        // Four cases follow: player not playing or playing, each with a streamed or a downloaded
        // track. A player that is not playing resumes a matching track and loads any other; a
        // playing one pauses a matching track and loads any other.
        if (!Globals.mediaPlayerMusic.isPlaying()) {
            if (downloadedPath.isEmpty()) {
                if (globalFunc.checkStoragePermission(context))
                    globalFunc.requestStoragePermission(context, Globals.PERMISSION_READ_STORAGE_CODE);
                else {

                    try {

                        // Same music_id as the current track: start() resumes where playback
                        // paused instead of reloading, and the stored position is not changed.
                        if (Globals.playMusic != null && playMusic.getMusic_id() == Globals.playMusic.getMusic_id()) {
                            Globals.mediaPlayerMusic.start();
                            globalFunc.sendMediaPlayerNotification(context);
                        } else {
                            // stop then reset return the player to its idle state, which
                            // setDataSource requires.
                            Globals.mediaPlayerMusic.stop();
                            Globals.mediaPlayerMusic.reset();

                            // Marks the output as music audio before the remote source is set.
                            Globals.mediaPlayerMusic.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            // Streams straight from getFile_name, since no downloaded copy was
                            // found.
                            Globals.mediaPlayerMusic.setDataSource(playMusic.getFile_name());
                            // prepareAsync returns at once, and playback starts only in
                            // onPrepared; until then Globals.prepare stays true and both fragments
                            // show loading.
                            Globals.mediaPlayerMusic.prepareAsync();
                            Globals.prepare = true;
                            if (NavMusicListFragment.getInstance() != null)
                                NavMusicListFragment.getInstance().updateLoading(true);

                            if (NavMusicPlayFragment.getInstance() != null)
                                NavMusicPlayFragment.getInstance().updateLoading(true);

                            // Registered on the shared player, replacing any earlier listener;
                            // once the stream is ready it starts playback, clears the loading
                            // indicators, refreshes the list, resets Globals.prepare and updates
                            // the notification.
                            Globals.mediaPlayerMusic.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer) {
                                    mediaPlayer.start();
                                    if (NavMusicListFragment.getInstance() != null) {
                                        NavMusicListFragment.getInstance().updatePlayFromBroadCast(true);
                                        NavMusicListFragment.getInstance().updateLoading(false);
                                        NavMusicListFragment.getInstance().updateListBroadCast();
                                    }

                                    if (NavMusicPlayFragment.getInstance() != null) {
                                        NavMusicPlayFragment.getInstance().updateLoading(false);
                                        NavMusicPlayFragment.getInstance().updatePlayFromBroadCast(true);
                                    }

                                    Globals.prepare = false;
                                    globalFunc.sendMediaPlayerNotification(context);
                                }
                            });

                            // REPEAT_ONE loops the current track; any other value, including
                            // the default REPEAT_ALL, does not.
                            if (Globals.settingsPreference.getInt(Globals.KEY_MUSIC_REPEAT_MODE, Globals.REPEAT_ALL) == Globals.REPEAT_ONE) {
                                Globals.mediaPlayerMusic.setLooping(true);
                            } else {
                                Globals.mediaPlayerMusic.setLooping(false);
                            }

                            // Recorded as current right away, before preparation finishes, so the
                            // next call compares music_id against this track.
                            Globals.playMusic = playMusic;

                            if (NavMusicListFragment.getInstance() != null)
                                NavMusicListFragment.getInstance().updateBottomBar(playMusic);

                            // Persisted to settings; with a stored position of 2 and isNext 1, the
                            // new position is 3.
                            editor.putLong("music_last_music_id", playMusic.getMusic_id());
                            editor.putInt("music_last_music_position", Globals.settingsPreference.getInt("music_last_music_position", 0) + isNext);
                            editor.apply();

                            // Scrolls the list to the position just stored; apply updates the
                            // in-memory preferences at once, so this read already sees the new
                            // value.
                            if (NavMusicListFragment.getInstance() != null)
                                NavMusicListFragment.getInstance().updateScrollPositionBroadCast(Globals.settingsPreference.getInt("music_last_music_position", 0));
                        }

                        // Reached after both the resume and the load path; for a streamed load the
                        // fragments show playing while the track is still loading.
                        if (NavMusicListFragment.getInstance() != null)
                            NavMusicListFragment.getInstance().updatePlayFromBroadCast(true);

                        if (NavMusicPlayFragment.getInstance() != null)
                            NavMusicPlayFragment.getInstance().updatePlayFromBroadCast(true);

                        globalFunc.sendMediaPlayerNotification(context);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            } else {
                // Downloaded copy: the same resume-or-load choice, but the track is loaded from
                // the local path.
                if (globalFunc.checkStoragePermission(context))
                    globalFunc.requestStoragePermission(context, Globals.PERMISSION_READ_STORAGE_CODE);
                else {

                    try {

                        if (Globals.playMusic != null && playMusic.getMusic_id() == Globals.playMusic.getMusic_id()) {
                            Globals.mediaPlayerMusic.start();
                            globalFunc.sendMediaPlayerNotification(context);
                        } else {
                            Globals.mediaPlayerMusic.stop();
                            Globals.mediaPlayerMusic.reset();
                            Globals.mediaPlayerMusic.setDataSource(downloadedPath);
                            // prepare() blocks until the local file is ready, so start() can
                            // follow directly.
                            Globals.mediaPlayerMusic.prepare();
                            Globals.mediaPlayerMusic.start();

                            if (Globals.settingsPreference.getInt(Globals.KEY_MUSIC_REPEAT_MODE, Globals.REPEAT_ALL) == Globals.REPEAT_ONE) {
                                Globals.mediaPlayerMusic.setLooping(true);
                            } else {
                                Globals.mediaPlayerMusic.setLooping(false);
                            }

                            Globals.playMusic = playMusic;

                            if (NavMusicListFragment.getInstance() != null) {
                                NavMusicListFragment.getInstance().updateBottomBar(playMusic);
                                // This call and the reset of Globals.prepare below clear loading
                                // state that a streamed load still in progress had set.
                                NavMusicListFragment.getInstance().updateLoading(false);
                            }

                            editor.putLong("music_last_music_id", playMusic.getMusic_id());
                            editor.putInt("music_last_music_position", Globals.settingsPreference.getInt("music_last_music_position", 0) + isNext);
                            editor.apply();

                            Globals.prepare = false;
                            globalFunc.sendMediaPlayerNotification(context);

                            if (NavMusicListFragment.getInstance() != null)
                                NavMusicListFragment.getInstance().updateScrollPositionBroadCast(Globals.settingsPreference.getInt("music_last_music_position", 0));
                        }

                        if (NavMusicListFragment.getInstance() != null)
                            NavMusicListFragment.getInstance().updatePlayFromBroadCast(true);

                        if (NavMusicPlayFragment.getInstance() != null)
                            NavMusicPlayFragment.getInstance().updatePlayFromBroadCast(true);

                        globalFunc.sendMediaPlayerNotification(context);

                    } catch (IOException e) {
                        // Thrown by setDataSource or prepare before Globals.playMusic is
                        // reassigned, so the current track is unchanged.
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Player is playing: a matching track is paused and any other track replaces it.
            if (globalFunc.checkStoragePermission(context))
                globalFunc.requestStoragePermission(context, Globals.PERMISSION_READ_STORAGE_CODE);
            else {

                if (downloadedPath.isEmpty()) {

                    // Different music_id: stops the current playback and streams the requested
                    // track, the same way as in the not-playing case.
                    if (playMusic.getMusic_id() != Globals.playMusic.getMusic_id()) {
                        try {

                            Globals.mediaPlayerMusic.stop();
                            Globals.mediaPlayerMusic.reset();

                            Globals.mediaPlayerMusic.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Globals.mediaPlayerMusic.setDataSource(playMusic.getFile_name());
                            Globals.mediaPlayerMusic.prepareAsync();
                            Globals.prepare = true;
                            if (NavMusicListFragment.getInstance() != null)
                                NavMusicListFragment.getInstance().updateLoading(true);

                            if (NavMusicPlayFragment.getInstance() != null)
                                NavMusicPlayFragment.getInstance().updateLoading(true);

                            Globals.mediaPlayerMusic.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer) {
                                    mediaPlayer.start();
                                    if (NavMusicListFragment.getInstance() != null) {
                                        NavMusicListFragment.getInstance().updatePlayFromBroadCast(true);
                                        NavMusicListFragment.getInstance().updateLoading(false);
                                        NavMusicListFragment.getInstance().updateListBroadCast();
                                    }

                                    if (NavMusicPlayFragment.getInstance() != null) {
                                        NavMusicPlayFragment.getInstance().updateLoading(false);
                                        NavMusicPlayFragment.getInstance().updatePlayFromBroadCast(true);
                                    }

                                    Globals.prepare = false;
                                    globalFunc.sendMediaPlayerNotification(context);
                                }
                            });

                            if (Globals.settingsPreference.getInt(Globals.KEY_MUSIC_REPEAT_MODE, Globals.REPEAT_ALL) == Globals.REPEAT_ONE) {
                                Globals.mediaPlayerMusic.setLooping(true);
                            } else {
                                Globals.mediaPlayerMusic.setLooping(false);
                            }

                            Globals.playMusic = playMusic;

                            if (NavMusicListFragment.getInstance() != null) {
                                NavMusicListFragment.getInstance().updateBottomBar(playMusic);
                                NavMusicListFragment.getInstance().updatePlayFromBroadCast(true);
                            }

                            if (NavMusicPlayFragment.getInstance() != null) {
                                NavMusicPlayFragment.getInstance().updatePlayFromBroadCast(true);
                            }

                            editor.putLong("music_last_music_id", playMusic.getMusic_id());
                            editor.putInt("music_last_music_position", Globals.settingsPreference.getInt("music_last_music_position", 0) + isNext);
                            editor.apply();

                            if (NavMusicListFragment.getInstance() != null)
                                NavMusicListFragment.getInstance().updateScrollPositionBroadCast(Globals.settingsPreference.getInt("music_last_music_position", 0));

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Same track while playing acts as pause; the fragments are shown paused
                        // before the player call.
                        if (NavMusicListFragment.getInstance() != null)
                            NavMusicListFragment.getInstance().updatePlayFromBroadCast(false);

                        if (NavMusicPlayFragment.getInstance() != null)
                            NavMusicPlayFragment.getInstance().updatePlayFromBroadCast(false);

                        Globals.mediaPlayerMusic.pause();
                        globalFunc.sendMediaPlayerNotification(context);
                    }
                } else {

                    // Different track with a downloaded copy: loaded with the blocking prepare, as
                    // in the not-playing branch.
                    if (playMusic.getMusic_id() != Globals.playMusic.getMusic_id()) {
                        try {

                            Globals.mediaPlayerMusic.stop();
                            Globals.mediaPlayerMusic.reset();
                            Globals.mediaPlayerMusic.setDataSource(downloadedPath);
                            Globals.mediaPlayerMusic.prepare();
                            Globals.mediaPlayerMusic.start();

                            if (Globals.settingsPreference.getInt(Globals.KEY_MUSIC_REPEAT_MODE, Globals.REPEAT_ALL) == Globals.REPEAT_ONE) {
                                Globals.mediaPlayerMusic.setLooping(true);
                            } else {
                                Globals.mediaPlayerMusic.setLooping(false);
                            }

                            Globals.playMusic = playMusic;

                            if (NavMusicListFragment.getInstance() != null) {
                                NavMusicListFragment.getInstance().updateBottomBar(playMusic);
                                NavMusicListFragment.getInstance().updateLoading(false);
                                NavMusicListFragment.getInstance().updatePlayFromBroadCast(true);
                            }

                            if (NavMusicPlayFragment.getInstance() != null) {
                                NavMusicPlayFragment.getInstance().updatePlayFromBroadCast(true);
                            }

                            editor.putLong("music_last_music_id", playMusic.getMusic_id());
                            editor.putInt("music_last_music_position", Globals.settingsPreference.getInt("music_last_music_position", 0) + isNext);
                            editor.apply();

                            Globals.prepare = false;
                            globalFunc.sendMediaPlayerNotification(context);

                            if (NavMusicListFragment.getInstance() != null)
                                NavMusicListFragment.getInstance().updateScrollPositionBroadCast(Globals.settingsPreference.getInt("music_last_music_position", 0));

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Pause path for a downloaded track, the same as for a streamed one.
                        if (NavMusicListFragment.getInstance() != null)
                            NavMusicListFragment.getInstance().updatePlayFromBroadCast(false);

                        if (NavMusicPlayFragment.getInstance() != null)
                            NavMusicPlayFragment.getInstance().updatePlayFromBroadCast(false);

                        Globals.mediaPlayerMusic.pause();
                        globalFunc.sendMediaPlayerNotification(context);
                    }
                }
            }
        }
    }
}
