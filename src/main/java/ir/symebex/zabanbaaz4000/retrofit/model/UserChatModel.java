package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.UserChat;

import java.util.ArrayList;

/**
 * The private chat between two users. status_message is empty while they may chat, else it says why not.
 */
public class UserChatModel {

    @SerializedName("user_chats")
    private ArrayList<UserChat> userChats = new ArrayList<>();

    @SerializedName("status_message")
    private String status_message;

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    public ArrayList<UserChat> getUserChats() {
        return userChats;
    }

    public String getStatus_message() {
        return status_message;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
