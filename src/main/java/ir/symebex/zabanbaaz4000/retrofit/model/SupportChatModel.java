/*
 * Holds the user's support conversation under "support_chats", with an error flag and message. A
 * reply lacking that key leaves an empty list, because Gson creates the object with the no-arg
 * constructor.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.SupportChat;

import java.util.ArrayList;

/**
 * The user's conversation with support.
 */
public class SupportChatModel {

    @SerializedName("support_chats")
    private ArrayList<SupportChat> supportChats = new ArrayList<>();

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    /**
     * Returns the live list in reply order, not a copy.
     */
    public ArrayList<SupportChat> getSupportChats() {
        return supportChats;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
