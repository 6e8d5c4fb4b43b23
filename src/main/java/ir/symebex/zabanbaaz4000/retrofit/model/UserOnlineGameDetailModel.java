/*
 * Holds a JSON response parsed by Gson: a list of OnlineGameDetail entries, the counters "win",
 * "lost" and "equal" as floats, and "play_count", "rank", "error" and "message". Each field has a
 * getter and a setter, so callers can also build or change an instance by hand.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.OnlineGameDetail;

import java.util.ArrayList;

public class UserOnlineGameDetailModel {
    /**
     * The JSON key here is camel-case, unlike the snake_case keys of the other fields.
     */
    @SerializedName("onlineGameDetails")
    private ArrayList<OnlineGameDetail> onlineGameDetails = new ArrayList<>();

    /**
     * Stored as float so a fractional JSON number is kept; a missing key leaves 0.0f.
     */
    @SerializedName("win")
    public float win;

    @SerializedName("lost")
    public float lost;

    @SerializedName("equal")
    public float equal;

    @SerializedName("play_count")
    public int play_count;

    @SerializedName("rank")
    public int rank;

    @SerializedName("error")
    public boolean error;

    @SerializedName("message")
    public String message;

    public ArrayList<OnlineGameDetail> getOnlineGameDetails() {
        return onlineGameDetails;
    }

    /**
     * Replaces the whole list reference, so later changes to the passed list show through this
     * object.
     */
    public void setOnlineGameDetails(ArrayList<OnlineGameDetail> onlineGameDetails) {
        this.onlineGameDetails = onlineGameDetails;
    }

    public float getWin() {
        return win;
    }

    /**
     * Takes an int that Java widens to float, so setWin(3) stores 3.0f and getWin() returns 3.0f.
     */
    public void setWin(int win) {
        this.win = win;
    }

    public float getLost() {
        return lost;
    }

    /**
     * Takes an int and widens it to float, as setWin does.
     */
    public void setLost(int lost) {
        this.lost = lost;
    }

    public float getEqual() {
        return equal;
    }

    /**
     * Takes an int and widens it to float, as setWin does.
     */
    public void setEqual(int equal) {
        this.equal = equal;
    }

    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public int getRank() {
        return rank;
    }

    /**
     * A missing "rank" key leaves 0, the same value a direct setRank(0) gives.
     */
    public void setRank(int rank) {
        this.rank = rank;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
