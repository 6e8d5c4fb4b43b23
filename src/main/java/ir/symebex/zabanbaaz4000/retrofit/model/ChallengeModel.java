/*
 * Gson fills this from a challenges response: the "challenges" array of Challenge items plus two
 * integers, total_point and done_position, and the usual error flag and message.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.Challenge;

import java.util.ArrayList;

public class ChallengeModel {

    @SerializedName("challenges")
    private ArrayList<Challenge> challenges = new ArrayList<>();

    /**
     * Primitive ints read as 0 when the key is missing, so a zero here cannot be told apart from
     * an absent value.
     */
    @SerializedName("total_point")
    public int total_point;

    @SerializedName("done_position")
    public int done_position;

    @SerializedName("error")
    public boolean error;

    @SerializedName("message")
    public String message;

    public ArrayList<Challenge> getChallenges() {
        return challenges;
    }

    public boolean isError() {
        return error;
    }

    public int getTotal_point() {
        return total_point;
    }

    public int getDone_position() {
        return done_position;
    }

    public String getMessage() {
        return message;
    }
}
