/*
 * Maps the JSON key "users" to a single User object here, not to a list, alongside "error" and
 * "message".
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.User;

public class UserDetailsModel {

    @SerializedName("error")
    public boolean error;
    @SerializedName("message")
    public String message;
    @SerializedName("users")
    private User user;
}
