package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

/**
 * One notification of the notifications list. Ids grow, so ids above the stored
 * "last notification id" count as unread.
 */
public class Notification {

    @SerializedName("notification_id")
    private long notification_id;

    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String message;

    @SerializedName("image")
    private String image;

    @SerializedName("date")
    private String date;

    public long getNotification_id() {
        return notification_id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getImage() {
        return image;
    }

    public String getDate() {
        return date;
    }
}
