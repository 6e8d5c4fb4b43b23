/*
 * Holds one talking lesson response: "talking_examples" and "talking_words" lists, a
 * talking_description string, and the error flag and message, all private and exposed only through
 * getters.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingExample;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingWord;

import java.util.ArrayList;

public class TalkingEducationModel{

    @SerializedName("talking_examples")
    private ArrayList<TalkingExample> talking_examples = new ArrayList<>();

    @SerializedName("talking_words")
    private ArrayList<TalkingWord> talking_words = new ArrayList<>();

    /**
     * Has no default, so it is null when the key is absent, unlike the two lists, which start
     * empty.
     */
    @SerializedName("talking_description")
    private String talking_description;

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    public ArrayList<TalkingExample> getTalking_examples() {
        return talking_examples;
    }

    public ArrayList<TalkingWord> getTalking_words() {
        return talking_words;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getTalking_description() {
        return talking_description;
    }
}
