/*
 * Gson reads the "poll_options" array into PollOptions items and the error flag and message;
 * getters return the fields unchanged.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.PollOptions;

import java.util.ArrayList;

public class PollOptionModel {
    @SerializedName("poll_options")
    public ArrayList<PollOptions> pollOptions = new ArrayList<>();

    /**
     * A missing key reads as false, the same as an explicit no-error reply.
     */
    @SerializedName("error")
    public boolean error;

    @SerializedName("message")
    public String message;

    public ArrayList<PollOptions> getPollOptions() {
        return pollOptions;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
