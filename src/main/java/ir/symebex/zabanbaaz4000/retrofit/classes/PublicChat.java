package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

/**
 * One message of a group chat room: text, image, voice or poll, with its sender, the message it
 * replies to and the sender's chat theme. Sending a message replies with the stored row, whose
 * result_message carries the coin and diamond cost as "coin-diamond" or the refusal text.
 */
public class PublicChat {

    @SerializedName("public_chat_id")
    private long public_chat_id;

    @SerializedName("user")
    public User user;

    @SerializedName("message")
    private String message;

    @SerializedName("image")
    public String image;

    @SerializedName("voice")
    public String voice;

    @SerializedName("mode")
    public int mode;

    @SerializedName("poll")
    public int poll;

    @SerializedName("poll_title")
    public PollTitle poll_title;

    @SerializedName("reply_id")
    private int reply_id;

    @SerializedName("reply")
    private UserReplayChat reply;

    @SerializedName("theme")
    private ChatTheme theme;

    @SerializedName("time")
    private String time;

    @SerializedName("full_date")
    private String full_date;

    @SerializedName("result_message")
    private String result_message;

    @SerializedName("error")
    private boolean error;

    public long getPublic_chat_id() {
        return public_chat_id;
    }

    public User getUser() {
        return user;
    }

    public String getMessage() {
        return message;
    }

    public String getImage() {
        return image;
    }

    public String getVoice() {
        return voice;
    }

    public int getReply_id() {
        return reply_id;
    }

    public UserReplayChat getReply() {
        return reply;
    }

    public ChatTheme getTheme() {
        return theme;
    }

    public String getTime() {
        return time;
    }

    public String getFull_date() {
        return full_date;
    }

    public String getResult_message() {
        return result_message;
    }

    public boolean isError() {
        return error;
    }
}
