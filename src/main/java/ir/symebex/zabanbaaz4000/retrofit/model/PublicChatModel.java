package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.PublicChat;

import java.util.ArrayList;

/**
 * A page of group chat messages (or polls). alert is a notice for the room, empty when there is none.
 */
public class PublicChatModel {

    @SerializedName("public_chats")
    private ArrayList<PublicChat> publicChats = new ArrayList<>();

    @SerializedName("alert")
    private String alert;

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    public ArrayList<PublicChat> getPublicChats() {
        return publicChats;
    }

    public String getAlert() {
        return alert;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
