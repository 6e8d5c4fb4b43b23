package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.User;

/**
 * The reply of a code check: the user the code belongs to. message is "1" when the user already
 * existed (the caller keeps the id from the code request) and another value for a user made by
 * this check.
 */
public class VerifyModel {

    @SerializedName("user")
    private User user;

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    public User getUser() {
        return user;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
