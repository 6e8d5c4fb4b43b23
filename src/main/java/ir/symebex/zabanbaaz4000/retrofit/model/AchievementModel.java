/*
 * Holds the achievements reply as Gson reads it: the list under "achievements", an error flag and
 * a message. AchievementActivity checks isError first, then shows either this list or the message.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.Achievement;

import java.util.ArrayList;

/**
 * The user's achievements.
 */
public class AchievementModel {

    /**
     * Gson builds the object through the implicit no-arg constructor, so if the key is absent this
     * stays an empty list rather than null.
     */
    @SerializedName("achievements")
    private ArrayList<Achievement> achievements = new ArrayList<>();

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    public ArrayList<Achievement> getAchievements() {
        // Returns the held list itself, so the adapter and this model share one list.
        return achievements;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
