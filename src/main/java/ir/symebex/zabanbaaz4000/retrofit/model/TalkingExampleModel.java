/*
 * Same lists as the education model, "talking_examples" and "talking_words", but paired with an
 * integer coin instead of a description, plus the error flag and message.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingExample;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingWord;

import java.util.ArrayList;

public class TalkingExampleModel{

    @SerializedName("talking_examples")
    private ArrayList<TalkingExample> talking_examples = new ArrayList<>();

    @SerializedName("talking_words")
    private ArrayList<TalkingWord> talking_words = new ArrayList<>();

    /**
     * An int, so a missing "coin" key reads as 0.
     */
    @SerializedName("coin")
    private int coin;

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    public ArrayList<TalkingExample> getTalking_examples() {
        return talking_examples;
    }

    /**
     * Returns the live list; changes made through it show up in later reads.
     */
    public ArrayList<TalkingWord> getTalking_words() {
        return talking_words;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public int getCoin() {
        return coin;
    }
}
