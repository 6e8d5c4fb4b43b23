/*
 * Holds a song's lyric lines under "music_lyrics", plus the error flag and message. A reply
 * without that key leaves the list empty, because Gson runs the field initialisers through the
 * no-arg constructor.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.MusicLyric;

import java.util.ArrayList;

/**
 * The timed lyric lines of one song.
 */
public class MusicLyricModel {

    @SerializedName("music_lyrics")
    private ArrayList<MusicLyric> music_lyrics = new ArrayList<>();

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    /**
     * Returns the live list in the order Gson read it from the reply.
     */
    public ArrayList<MusicLyric> getMusic_lyrics() {
        return music_lyrics;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
