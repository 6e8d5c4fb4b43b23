/*
 * Carries a title, a message and a user id read from JSON by Gson. Unlike most of the classes
 * here, it does not implement Serializable.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

public class MessageEventBus {

    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String message;

    @SerializedName("user_id")
    private long user_id;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public long getUser_id() {
        return user_id;
    }
}
