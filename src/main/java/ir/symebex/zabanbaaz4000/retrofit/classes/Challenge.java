/*
 * Gson-mapped challenge record with an id, title, description, current and end values, a point
 * amount and a done flag. The fields are public, so besides the getters they can be read or
 * written directly.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

public class Challenge
{
    @SerializedName("challenge_id")
    public long challenge_id;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    /**
     * Progress values are stored as sent; nothing here compares them or derives done from them.
     */
    @SerializedName("current_value")
    public int current_value;
    @SerializedName("end_value")
    public int end_value;
    @SerializedName("point")
    public int point;
    @SerializedName("done")
    public boolean done;

    public long getChallenge_id() {
        return challenge_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription()
    {
        return description;
    }

    public int getEnd_value() {
        return end_value;
    }

    public int getPoint() {
        return point;
    }

    public int getCurrent_value() {
        return current_value;
    }

    public boolean isDone() {
        return done;
    }
}
