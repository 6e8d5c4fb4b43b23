/*
 * Holds a list of songs under "musics", with an error flag and message. Gson's use of the no-arg
 * constructor keeps the list empty rather than null when the key is absent.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.Music;

import java.util.ArrayList;

/**
 * A list of songs.
 */
public class MusicModel {

    @SerializedName("musics")
    private ArrayList<Music> musics = new ArrayList<>();

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    public ArrayList<Music> getMusics() {
        return musics;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
