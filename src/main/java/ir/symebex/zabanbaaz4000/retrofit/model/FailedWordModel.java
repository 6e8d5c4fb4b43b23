/*
 * Gson reads the "words" array into FailedWord items, with an error flag and message; all fields
 * are private and read only through getters.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.FailedWord;

import java.util.ArrayList;

public class FailedWordModel {

    @SerializedName("words")
    private final ArrayList<FailedWord> FailedWord = new ArrayList<>();

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;


    /**
     * Returns the list itself, so callers that modify it modify the model.
     */
    public ArrayList<FailedWord> getFailedWord() {
        return FailedWord;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
