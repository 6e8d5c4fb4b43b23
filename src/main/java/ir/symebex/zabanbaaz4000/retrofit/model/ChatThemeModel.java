/*
 * Response wrapper that Gson fills with the "chat_themes" array as ChatTheme items, together with
 * an error flag and message read by getters.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.ChatTheme;

import java.util.ArrayList;

public class ChatThemeModel {
    @SerializedName("error")
    public boolean error;

    @SerializedName("message")
    public String message;

    @SerializedName("chat_themes")
    public ArrayList<ChatTheme> chatThemes = new ArrayList<>();

    public ArrayList<ChatTheme> getChatThemes() {
        return chatThemes;
    }

    /**
     * An absent "error" key leaves this false.
     */
    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
