/*
 * Wraps just the "messages" array of Message items; with no getters, callers read the public field
 * directly.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.Message;

import java.util.ArrayList;

public class MessageModel {
    @SerializedName("messages")
    public ArrayList<Message> messages = new ArrayList<>();
}
