/*
 * Maps the JSON key "users" to a list of User objects, empty when the key is absent.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.User;

import java.util.ArrayList;

public class UserModel {
    @SerializedName("users")
    public ArrayList<User> users = new ArrayList<>();
}
