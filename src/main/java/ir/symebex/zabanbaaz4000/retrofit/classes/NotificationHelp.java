/*
 * Holds one notification help record read by Gson, with a phone name, a phone id, an Android
 * version as an int, and a description. It is read-only after parsing.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationHelp implements Serializable {
    @SerializedName("notification_help_id")
    private long notification_help_id;
    @SerializedName("phone_name")
    private String phone_name;
    @SerializedName("phone_id")
    private int phone_id;
    @SerializedName("android_version")
    private int android_version;
    @SerializedName("description")
    private String description;

    public long getNotification_help_id() {
        return notification_help_id;
    }

    public String getPhone_name() {
        return phone_name;
    }

    public int getPhone_id() {
        return phone_id;
    }

    public int getAndroid_version() {
        return android_version;
    }

    public String getDescription() {
        return description;
    }
}
