/*
 * Holds a JSON response parsed by Gson: the "talking_words" array as TalkingWord objects, plus the
 * "error" flag and "message" text, each read through a getter.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingWord;

import java.util.ArrayList;

public class TalkingWordModel {
    /**
     * The empty initial list stays in place when the key is missing, so callers can iterate
     * without a null check.
     */
    @SerializedName("talking_words")
    private ArrayList<TalkingWord> talking_words = new ArrayList<>();

    @SerializedName("error")
    public boolean error;

    @SerializedName("message")
    public String message;

    public ArrayList<TalkingWord> getTalking_words() {
        return talking_words;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
