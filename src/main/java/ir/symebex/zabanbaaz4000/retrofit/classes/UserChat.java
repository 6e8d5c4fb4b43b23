/*
 * Gson model of a private chat row, which can also be built directly through the constructor with
 * every field given.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

/**
 * One private chat message between two users. seen is 1 once the other user has read it.
 */
public class UserChat {

    @SerializedName("user_chat_id")
    private long user_chat_id;

    /**
     * Public and without a getter, so the sender is read only as a field.
     */
    @SerializedName("user")
    public User user;

    @SerializedName("message")
    private String message;

    @SerializedName("time")
    private String time;

    @SerializedName("date")
    private String date;

    /**
     * Public, so it can be changed without a setter; getSeen reads the same value.
     */
    @SerializedName("seen")
    public int seen;

    public UserChat(long user_chat_id, User user, String message, String time, String date, int seen) {
        this.user_chat_id = user_chat_id;
        this.user = user;
        this.message = message;
        this.time = time;
        this.date = date;
        this.seen = seen;
    }

    public long getUser_chat_id() {
        return user_chat_id;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    public int getSeen() {
        return seen;
    }
}
