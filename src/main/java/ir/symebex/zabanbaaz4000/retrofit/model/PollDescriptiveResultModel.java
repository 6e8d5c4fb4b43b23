/*
 * Response wrapper for descriptive poll answers: the "poll_descriptive_answers" array becomes
 * PollDescriptiveResult items, next to the error flag and message.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.PollDescriptiveResult;

import java.util.ArrayList;

public class PollDescriptiveResultModel {

    @SerializedName("poll_descriptive_answers")
    public ArrayList<PollDescriptiveResult> poll_descriptive_answers = new ArrayList<>();

    @SerializedName("error")
    public boolean error;

    @SerializedName("message")
    public String message;

    /**
     * Returns the field itself, so sorting or filtering the result changes the model's list.
     */
    public ArrayList<PollDescriptiveResult> getPoll_descriptive_answers() {
        return poll_descriptive_answers;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
