/*
 * Gson fills the "notification_helps" array as NotificationHelp items, along with the error flag
 * and message, exposed both as public fields and through getters.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.NotificationHelp;

import java.util.ArrayList;

public class NotificationHelpModel {

    /**
     * Empty by default, so a missing key leaves a usable list.
     */
    @SerializedName("notification_helps")
    public ArrayList<NotificationHelp> notification_helps = new ArrayList<>();

    @SerializedName("error")
    public boolean error;

    @SerializedName("message")
    public String message;

    public ArrayList<NotificationHelp> getNotification_helps() {
        return notification_helps;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
