/*
 * Holds the user's notifications under "notifications", plus an error flag and message. Because
 * Gson calls the no-arg constructor, a reply lacking the key still yields an empty list.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.Notification;

import java.util.ArrayList;

/**
 * The notifications sent to the user.
 */
public class NotificationModel {

    @SerializedName("notifications")
    private ArrayList<Notification> notifications = new ArrayList<>();

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    public ArrayList<Notification> getNotifications() {
        return notifications;
    }

    public boolean isError() {
        return error;
    }

    /**
     * Null when the reply has no "message" key.
     */
    public String getMessage() {
        return message;
    }
}
