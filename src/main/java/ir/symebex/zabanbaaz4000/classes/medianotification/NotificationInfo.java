/*
 * Holds the state behind one media notification: a fixed priority and metadata, a mutable playing
 * flag, and an optional cached album-art bitmap. Equality compares only priority, title, artist
 * and album art, so changing the playing flag or the cache never changes equality.
 */
package ir.symebex.zabanbaaz4000.classes.medianotification;

import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;

public class NotificationInfo {
    private final int priority;
    private boolean isPlaying;
    private final MediaMetadataCompat metadata;
    /**
     * Starts null and changes only through setAlbumArtCache; equals ignores it.
     */
    private Bitmap albumArtCache = null;

    public NotificationInfo(int priority, boolean isPlaying, MediaMetadataCompat metadata) {
        this.priority = priority;
        this.isPlaying = isPlaying;
        this.metadata = metadata;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match rather than instanceof, so a subclass instance never
        // equals a base instance.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NotificationInfo other = (NotificationInfo) obj;

        // TextUtils.equals treats two null strings as equal, so two items that both lack a title
        // still match on that key.
        boolean result = priority == other.priority &&
                TextUtils.equals(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE), other.metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE)) &&
                TextUtils.equals(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST), other.metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));

        // With album art on both sides, matching art or matching art URI is enough; otherwise the URIs must match
        if (metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART) != null && other.metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART) != null) {
            // Bitmap.equals compares references, so separately decoded copies of the same art
            // match here only through equal URIs.
            result = result && (metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART).equals(other.metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART)) || TextUtils.equals(metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI), other.metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)));
        } else {
            // Example: if one side has art and the other has none, they still match when both URIs
            // are equal or both are absent.
            result = result && TextUtils.equals(metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI), other.metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI));
        }

        return result;
    }

    public int getPriority() {
        return priority;
    }

    public boolean getIsPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(boolean playing) {
        isPlaying = playing;
    }

    public MediaMetadataCompat getMetadata() {
        return metadata;
    }

    public Bitmap getAlbumArtCache() {
        return albumArtCache;
    }

    public void setAlbumArtCache(Bitmap bitmap) {
        albumArtCache = bitmap;
    }
}
