/*
 * Holds a JSON response parsed by Gson: the "user_play_lists" array as UserPlayList objects, plus
 * the "error" flag and "message" text, each read through a getter.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.UserPlayList;

import java.util.ArrayList;

public class UserPlayListModel {
    /**
     * Starts empty, so the getter returns an empty list, not null, when the key is missing.
     */
    @SerializedName("user_play_lists")
    private ArrayList<UserPlayList> user_play_lists = new ArrayList<>();

    @SerializedName("error")
    public boolean error;

    @SerializedName("message")
    public String message;

    public ArrayList<UserPlayList> getUser_play_lists() {
        return user_play_lists;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
