/*
 * Holds plain strings under "messages", which are the texts admins can send, beside the error flag
 * and the separate "message" text. The two keys differ only by a trailing s, so they must not be
 * confused.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The ready-made texts that admins can send in a group chat.
 */
public class PublicChatAdminMessageModel {

    /**
     * Stays an empty list when "messages" is absent, since Gson runs this initialiser through the
     * no-arg constructor.
     */
    @SerializedName("messages")
    private ArrayList<String> messages = new ArrayList<>();

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    public ArrayList<String> getMessages() {
        return messages;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
