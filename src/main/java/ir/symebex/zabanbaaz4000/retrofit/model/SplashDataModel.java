/*
 * Gson fills this from one response with a User, a GameData object, a "notifications" list of
 * Notification items, and the error flag and message.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.GameData;
import ir.symebex.zabanbaaz4000.retrofit.classes.Notification;
import ir.symebex.zabanbaaz4000.retrofit.classes.User;

import java.util.ArrayList;

public class SplashDataModel {

    /**
     * Object fields stay null when their key is absent; only the notifications list has an empty
     * default.
     */
    @SerializedName("user")
    private User user;

    @SerializedName("notifications")
    private ArrayList<Notification> notifications = new ArrayList<>();

    /**
     * Public, unlike user, yet also read through getGameData.
     */
    @SerializedName("gameData")
    public GameData gameData;

    @SerializedName("error")
    public boolean error;

    @SerializedName("message")
    public String message;

    public User getUser() {
        return user;
    }

    public GameData getGameData() {
        return gameData;
    }

    public ArrayList<Notification> getNotifications() {
        return notifications;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
