/*
 * Holds one page of avatar parts under "avatars", with the error flag and message. Gson creates it
 * with the no-arg constructor, so a missing "avatars" key leaves an empty list.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.Avatar;

import java.util.ArrayList;

/**
 * One page of avatar parts of one type.
 */
public class AvatarModel {

    @SerializedName("avatars")
    private ArrayList<Avatar> avatars = new ArrayList<>();

    /**
     * Defaults to false when the reply has no "error" key.
     */
    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    public ArrayList<Avatar> getAvatars() {
        return avatars;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
