/*
 * Holds one support-chat message as Gson reads it from JSON, each field bound by its
 * SerializedName key, and is Serializable so it can go through Java serialization. Every field has
 * a getter and a setter, and the constructor fills all seven at once.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SupportChat implements Serializable {
    /**
     * Gson matches the annotation string, not the Java field name, so a field can be renamed only
     * if its key string still matches the JSON.
     */
    @SerializedName("support_chat_id")
    private long support_chat_id;
    @SerializedName("user")
    public long user;
    /**
     * The key and the accessors keep the spelling replay_id; renaming the key alone would leave
     * this field at 0 after parsing.
     */
    @SerializedName("replay_id")
    private long replay_id;
    @SerializedName("message")
    public String message;
    @SerializedName("image")
    public String image;
    @SerializedName("time")
    public String time;
    @SerializedName("date")
    public String date;

    public long getSupport_chat_id() {
        return support_chat_id;
    }

    public void setSupport_chat_id(long support_chat_id) {
        this.support_chat_id = support_chat_id;
    }

    public long getUser() {
        return user;
    }

    public void setUser(long user) {
        this.user = user;
    }

    public long getReplay_id() {
        return replay_id;
    }

    public void setReplay_id(long replay_id) {
        this.replay_id = replay_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Arguments follow the field order and are stored as given, with no null or format checks on
     * message, image, time or date.
     */
    public SupportChat(long support_chat_id, long user, long replay_id, String message, String image, String time, String date) {
        this.support_chat_id = support_chat_id;
        this.user = user;
        this.replay_id = replay_id;
        this.message = message;
        this.image = image;
        this.time = time;
        this.date = date;
    }
}
