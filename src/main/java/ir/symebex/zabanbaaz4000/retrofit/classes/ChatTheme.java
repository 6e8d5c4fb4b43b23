/*
 * Gson-mapped, serializable chat theme: an id, a title, a diamond amount and many color fields
 * kept as the strings sent in JSON. Each color getter converts its string with Color.parseColor
 * when called and returns an ARGB int. The string is therefore parsed again on every call, and a
 * malformed value only fails when its getter runs. diamond is the only field with a setter.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatTheme implements Serializable
{
    @SerializedName("chat_theme_id")
    private long chat_theme_id;
    @SerializedName("title")
    private String title;
    /**
     * Color strings must be in a form Color.parseColor accepts: #RRGGBB, #AARRGGBB or a color name
     * it knows. For example, #FF0000 becomes 0xFFFF0000, opaque red, because a six-digit string
     * gets full alpha.
     */
    @SerializedName("background_color")
    private String background_color;
    @SerializedName("background_color_2")
    private String background_color_2;
    @SerializedName("message_color")
    private String message_color;
    @SerializedName("name_color")
    private String name_color;
    @SerializedName("reply_message_color")
    private String reply_message_color;
    @SerializedName("reply_name_color")
    private String reply_name_color;
    @SerializedName("reply_line_color")
    private String reply_line_color;
    @SerializedName("reply_background_color")
    private String reply_background_color;
    @SerializedName("poll_type_color")
    private String poll_type_color;
    @SerializedName("poll_button_color")
    private String poll_button_color;
    @SerializedName("button_text_color")
    private String button_text_color;
    @SerializedName("voice_button_background_color")
    private String voice_button_background_color;
    @SerializedName("voice_visualization_no_play_color")
    private String voice_visualization_no_play_color;
    @SerializedName("voice_visualization_play_color")
    private String voice_visualization_play_color;
    @SerializedName("voice_time_color")
    private String voice_time_color;
    @SerializedName("voice_time_background_color")
    private String voice_time_background_color;
    /**
     * The JSON key keeps the capital I, and Gson matches keys case-sensitively, so a key written
     * voice_button_icon_color would not be read into this field.
     */
    @SerializedName("voice_button_Icon_color")
    private String voice_button_Icon_color;
    @SerializedName("voice_download_progress_color")
    private String voice_download_progress_color;
    @SerializedName("time_text_color")
    private String time_text_color;
    @SerializedName("poll_radio_button_color")
    private String poll_radio_button_color;
    @SerializedName("poll_line_color")
    private String poll_line_color;
    @SerializedName("poll_correct_color")
    private String poll_correct_color;
    @SerializedName("poll_wrong_color")
    private String poll_wrong_color;
    @SerializedName("poll_none_color")
    private String poll_none_color;
    /**
     * Unlike the other fields, diamond is a number and is not parsed as a color.
     */
    @SerializedName("diamond")
    private long diamond;

    public long getChat_theme_id() {
        return chat_theme_id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Throws IllegalArgumentException when the string is not a recognised color, so a bad theme
     * value surfaces at call time, not when the JSON is parsed.
     */
    public int getBackground_color() {
        return Color.parseColor(background_color);
    }

    /**
     * Uses the same conversion as above, so the same failure case applies to each color getter
     * below.
     */
    public int getBackground_color_2() {
        return Color.parseColor(background_color_2);
    }

    public int getMessage_color() {
        return Color.parseColor(message_color);
    }

    public int getName_color() {
        return Color.parseColor(name_color);
    }

    public int getReply_message_color() {
        return Color.parseColor(reply_message_color);
    }

    public int getReply_name_color() {
        return Color.parseColor(reply_name_color);
    }

    public int getReply_line_color() {
        return Color.parseColor(reply_line_color);
    }

    /**
     * Eight-digit strings carry alpha: #80000000 gives 0x80000000, which is black at about half
     * opacity.
     */
    public int getReply_background_color() {
        return Color.parseColor(reply_background_color);
    }

    public int getPoll_type_color() {
        return Color.parseColor(poll_type_color);
    }

    public int getPoll_button_color() {
        return Color.parseColor(poll_button_color);
    }

    public int getButton_text_color() {
        return Color.parseColor(button_text_color);
    }

    public int getVoice_button_background_color() {
        return Color.parseColor(voice_button_background_color);
    }

    public int getVoice_visualization_no_play_color() {
        return Color.parseColor(voice_visualization_no_play_color);
    }

    public int getVoice_visualization_play_color() {
        return Color.parseColor(voice_visualization_play_color);
    }

    public int getVoice_time_color() {
        return Color.parseColor(voice_time_color);
    }

    public int getVoice_time_background_color() {
        return Color.parseColor(voice_time_background_color);
    }

    public int getVoice_button_Icon_color() {
        return Color.parseColor(voice_button_Icon_color);
    }

    public int getVoice_download_progress_color() {
        return Color.parseColor(voice_download_progress_color);
    }

    public int getTime_text_color() {
        return Color.parseColor(time_text_color);
    }

    public int getPoll_radio_button_color() {
        return Color.parseColor(poll_radio_button_color);
    }

    public int getPoll_line_color() {
        return Color.parseColor(poll_line_color);
    }

    /**
     * The poll correct, wrong and none colors are separate strings, and each needs its own valid
     * value in the JSON.
     */
    public int getPoll_correct_color() {
        return Color.parseColor(poll_correct_color);
    }

    public int getPoll_wrong_color() {
        return Color.parseColor(poll_wrong_color);
    }

    public int getPoll_none_color() {
        return Color.parseColor(poll_none_color);
    }

    public long getDiamond() {
        return diamond;
    }

    /**
     * The only mutator; the id, title and colors cannot change once loaded.
     */
    public void setDiamond(long diamond) {
        this.diamond = diamond;
    }
}
