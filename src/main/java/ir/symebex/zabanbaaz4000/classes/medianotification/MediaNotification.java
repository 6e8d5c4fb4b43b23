package ir.symebex.zabanbaaz4000.classes.medianotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.application.ActionReceiver;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Music;

/**
 * The music player's media-style notification: title, artist and cover of Globals.playMusic, with
 * previous, play/pause, next and close buttons. Each button sends its "action" extra ("previous",
 * "play", "next", "stop") to ActionReceiver, which drives Globals.mediaPlayerMusic and then calls
 * show() again through GlobalFunc.sendMediaPlayerNotification. Swiping the notification away sends
 * "stop" as well. The play state and position also go to a MediaSessionCompat, which the system
 * uses for the progress bar.
 */
public class MediaNotification {

    private final Context context;
    private final NotificationManager notificationManager;
    private final MediaSessionCompat mediaSession;
    private NotificationInfo notificationInfo;
    /**
     * Held here because Picasso keeps only a weak reference to its targets.
     */
    private Target albumArtTarget;

    public MediaNotification(Context context) {
        this.context = context.getApplicationContext();
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(Globals.CHANNEL_ID_MEDIA_PLAYER, Globals.CHANNEL_ID_MEDIA_PLAYER, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }

        mediaSession = new MediaSessionCompat(this.context, "game_4000");
        mediaSession.setActive(true);
    }

    /**
     * Posts the notification for Globals.playMusic, or refreshes it. The cover of the same track is
     * kept, so a play/pause change does not load it again.
     */
    public void show() {
        Music music = Globals.playMusic;
        // While a stream is still preparing the player has no duration or position yet.
        MediaMetadataCompat metadata = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, music.getTitle())
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, music.getArtist())
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, music.getImage())
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, Globals.prepare ? 0 : Globals.mediaPlayerMusic.getDuration())
                .build();

        NotificationInfo info = new NotificationInfo(NotificationCompat.PRIORITY_LOW, Globals.mediaPlayerMusic.isPlaying(), metadata);
        boolean sameTrack = info.equals(notificationInfo);
        if (sameTrack)
            info.setAlbumArtCache(notificationInfo.getAlbumArtCache());
        notificationInfo = info;

        mediaSession.setMetadata(metadata);
        updatePlayBackState(Globals.prepare ? 0 : Globals.mediaPlayerMusic.getCurrentPosition());
        notificationManager.notify(Globals.NOTIFICATION_MEDIA_PLAYER, build(info));

        if (!sameTrack)
            loadAlbumArt(info);
    }

    /**
     * Tells the session the player's state and position in milliseconds, for example after a
     * seek.
     */
    public void updatePlayBackState(long position) {
        int state = Globals.mediaPlayerMusic.isPlaying() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_STOP)
                .setState(state, position, 1f)
                .build());
    }

    /**
     * Removes the notification. The info is dropped too, so a cover that arrives later does not
     * post it again.
     */
    public void cancel() {
        notificationInfo = null;
        notificationManager.cancel(Globals.NOTIFICATION_MEDIA_PLAYER);
    }

    private Notification build(NotificationInfo info) {
        MediaMetadataCompat metadata = info.getMetadata();
        boolean playing = info.getIsPlaying();

        return new NotificationCompat.Builder(context, Globals.CHANNEL_ID_MEDIA_PLAYER)
                .setSmallIcon(R.drawable.ic_music)
                .setContentTitle(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
                .setContentText(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST))
                .setLargeIcon(info.getAlbumArtCache())
                .setPriority(info.getPriority())
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setOngoing(playing)
                .setDeleteIntent(actionIntent("stop", Globals.NOTIFICATION_MEDIA_PLAYER_STOP))
                .addAction(R.drawable.ic_previous, "قبلی", actionIntent("previous", Globals.NOTIFICATION_MEDIA_PLAYER_PREVIOUS))
                .addAction(playing ? R.drawable.ic_pause : R.drawable.ic_play_arrow, playing ? "توقف" : "پخش", actionIntent("play", Globals.NOTIFICATION_MEDIA_PLAYER_PLAY))
                .addAction(R.drawable.ic_next_music, "بعدی", actionIntent("next", Globals.NOTIFICATION_MEDIA_PLAYER_NEXT))
                .addAction(R.drawable.ic_close, "بستن", actionIntent("stop", Globals.NOTIFICATION_MEDIA_PLAYER_STOP))
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(mediaSession.getSessionToken())
                        .setShowActionsInCompactView(0, 1, 2))
                .build();
    }

    private PendingIntent actionIntent(String action, int requestCode) {
        Intent intent = new Intent(context, ActionReceiver.class);
        intent.putExtra("action", action);
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Loads the track's cover and posts the notification again with it, if that track is still
     * the one shown. A track without an image keeps the notification without a cover.
     */
    private void loadAlbumArt(final NotificationInfo info) {
        String image = info.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI);
        if (image == null || image.isEmpty())
            return;

        albumArtTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                info.setAlbumArtCache(bitmap);
                if (info.equals(notificationInfo)) {
                    notificationInfo.setAlbumArtCache(bitmap);
                    notificationManager.notify(Globals.NOTIFICATION_MEDIA_PLAYER, build(notificationInfo));
                }
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // The notification stays as it is, without a cover.
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                // Nothing is shown while loading; the notification is already up.
            }
        };
        Picasso.get().load(image).resize(256, 256).centerCrop().into(albumArtTarget);
    }
}
