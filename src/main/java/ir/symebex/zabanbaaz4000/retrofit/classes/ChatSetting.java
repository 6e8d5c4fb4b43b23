/*
 * Gson-mapped, serializable chat settings: an int enable value and a message string for each of
 * the public, English and education chats, plus an error flag and a message for the whole
 * response.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatSetting implements Serializable
{
    /**
     * Enable values are ints, so callers compare numbers; a missing key reads as zero.
     */
    @SerializedName("enable_public_chat")
    private int enable_public_chat;
    @SerializedName("message_public_chat")
    private String message_public_chat;
    @SerializedName("enable_english_chat")
    private int enable_english_chat;
    @SerializedName("message_english_chat")
    private String message_english_chat;
    @SerializedName("enable_education_chat")
    private int enable_education_chat;
    @SerializedName("message_education_chat")
    private String message_education_chat;
    /**
     * error and message are public as well as having getters; a missing error key leaves false.
     */
    @SerializedName("error")
    public boolean error;
    @SerializedName("message")
    public String message;

    public int getEnable_public_chat() {
        return enable_public_chat;
    }

    public String getMessage_public_chat() {
        return message_public_chat;
    }

    public int getEnable_english_chat() {
        return enable_english_chat;
    }

    public String getMessage_english_chat()
    {
        return message_english_chat;
    }

    public int getEnable_education_chat() {
        return enable_education_chat;
    }

    public String getMessage_education_chat()
    {
        return message_education_chat;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
