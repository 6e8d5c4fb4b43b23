/*
 * Holds a JSON response parsed by Gson: the "talking_titles" array as TalkingTitle objects, plus
 * the "error" flag and "message" text, each read through a getter.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingTitle;

import java.util.ArrayList;

public class TalkingTitleModel {
    /**
     * Starts as an empty list, so a response without this key yields an empty list, not null.
     */
    @SerializedName("talking_titles")
    private ArrayList<TalkingTitle> talking_titles = new ArrayList<>();

    @SerializedName("error")
    public boolean error;

    @SerializedName("message")
    public String message;

    public ArrayList<TalkingTitle> getTalking_titles() {
        return talking_titles;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
