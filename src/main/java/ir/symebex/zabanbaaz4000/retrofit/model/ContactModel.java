/*
 * Holds the contacts reply as three lists keyed "friends", "requests" and "blocks", with an error
 * flag and message. Gson uses the no-arg constructor, so any list missing from the reply stays
 * empty instead of null.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.Contact;

import java.util.ArrayList;

/**
 * The user's friends, the friend requests sent to the user, and the users the user blocked.
 */
public class ContactModel {

    @SerializedName("friends")
    private ArrayList<Contact> friends = new ArrayList<>();

    @SerializedName("requests")
    private ArrayList<Contact> requests = new ArrayList<>();

    @SerializedName("blocks")
    private ArrayList<Contact> blocks = new ArrayList<>();

    /**
     * False when absent; callers should read it before trusting the lists.
     */
    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    /**
     * Each getter returns the model's own list, not a copy, so edits made through it change the
     * model.
     */
    public ArrayList<Contact> getFriends() {
        return friends;
    }

    public ArrayList<Contact> getRequests() {
        return requests;
    }

    public ArrayList<Contact> getBlocks() {
        return blocks;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
