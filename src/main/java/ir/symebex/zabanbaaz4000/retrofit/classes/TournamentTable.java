/*
 * One row of a tournament table: two players, each with points and time, a step and a time string.
 * Gson fills the fields, which are public and can be written directly, while the class offers only
 * getters.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

public class TournamentTable {
    /**
     * user1 and user2 are nested objects, null when their JSON keys are absent.
     */
    @SerializedName("user1")
    public User user1;
    @SerializedName("user2")
    public User user2;
    @SerializedName("user1_point")
    public int user1_point;
    @SerializedName("user2_point")
    public int user2_point;
    /**
     * Player times are ints, while the row's time is a String kept as received.
     */
    @SerializedName("user1_time")
    public int user1_time;
    @SerializedName("user2_time")
    public int user2_time;
    @SerializedName("step")
    public int step;
    @SerializedName("time")
    public String time;

    public User getUser1() {
        return user1;
    }

    public User getUser2() {
        return user2;
    }

    public int getUser1_point() {
        return user1_point;
    }

    public int getUser2_point() {
        return user2_point;
    }

    public int getUser1_time() {
        return user1_time;
    }

    public int getUser2_time() {
        return user2_time;
    }

    public int getStep() {
        return step;
    }

    public String getTime() {
        return time;
    }
}
