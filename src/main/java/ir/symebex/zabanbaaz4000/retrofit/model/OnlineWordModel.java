package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.Word;

import java.util.ArrayList;

/**
 * The words of one round of a two-player or tournament game, with the round's time in seconds.
 */
public class OnlineWordModel {

    @SerializedName("words")
    private ArrayList<Word> words = new ArrayList<>();

    @SerializedName("time")
    private int time;

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    public ArrayList<Word> getWords() {
        return words;
    }

    public int getTime() {
        return time;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
