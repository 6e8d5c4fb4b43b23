/*
 * Gson fills a talking-level response: the "talking_levels" list of TalkingLevel items, course and
 * course_number, today_play, talking_title_en, three boolean switches, boost_minute and
 * boost_type, and the error flag and message. Every field is private with no setter, so callers
 * can change only the list's contents after parsing.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingLevel;

import java.util.ArrayList;

public class TalkingLevelModel {

    @SerializedName("course")
    private int course;

    @SerializedName("course_number")
    private int course_number;

    @SerializedName("today_play")
    private int today_play;

    /**
     * Starts empty so a missing key still gives a list.
     */
    @SerializedName("talking_levels")
    private ArrayList<TalkingLevel> talking_levels = new ArrayList<>();

    @SerializedName("talking_title_en")
    private String talking_title_en;

    /**
     * The three booleans default to false, so an absent key reads the same as an explicit false.
     */
    @SerializedName("placement")
    private boolean placement;

    @SerializedName("education")
    private boolean education;

    @SerializedName("talking_levels_enable")
    private boolean talking_levels_enable;

    /**
     * boost_minute reads as 0 and boost_type as null when missing, matching the same pair in the
     * star response.
     */
    @SerializedName("boost_minute")
    private int boost_minute;

    @SerializedName("boost_type")
    private String boost_type;

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    public ArrayList<TalkingLevel> getTalking_levels() {
        return talking_levels;
    }

    public int getBoost_minute() {
        return boost_minute;
    }

    public String getBoost_type() {
        return boost_type;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public int getCourse() {
        return course;
    }

    public int getToday_play() {
        return today_play;
    }

    public String getTalking_title_en() {
        return talking_title_en;
    }

    public boolean isPlacement() {
        return placement;
    }

    public boolean isEducation() {
        return education;
    }

    public boolean isTalking_levels_enable() {
        return talking_levels_enable;
    }

    public int getCourse_number() {
        return course_number;
    }
}
