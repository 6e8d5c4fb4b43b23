/*
 * Holds a JSON response parsed by Gson with three separate UserRank lists under "users",
 * "my_ranks" and "last_winners", plus "error", "message", a "time" string and an integer
 * "winner_counts". Most fields have setters.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.UserRank;

import java.util.ArrayList;

public class UserRankModel {
    /**
     * All three lists start empty, so each getter returns an empty list when its key is absent
     * from the JSON.
     */
    @SerializedName("users")
    private ArrayList<UserRank> users = new ArrayList<>();
    @SerializedName("my_ranks")
    private ArrayList<UserRank> my_ranks = new ArrayList<>();
    @SerializedName("last_winners")
    private ArrayList<UserRank> last_winners = new ArrayList<>();
    @SerializedName("error")
    public boolean error;

    @SerializedName("message")
    public String message;
    /**
     * Kept as the raw JSON string; nothing here parses it.
     */
    @SerializedName("time")
    public String time;
    /**
     * Primitive int, so 0 when the key is missing; it has a getter but no setter.
     */
    @SerializedName("winner_counts")
    public int winner_counts;

    public ArrayList<UserRank> getUsers() {
        return users;
    }

    /**
     * Swaps in the given list by reference rather than copying its elements.
     */
    public void setUsers(ArrayList<UserRank> users) {
        this.users = users;
    }

    public ArrayList<UserRank> getMy_ranks() {
        return my_ranks;
    }

    public void setMy_ranks(ArrayList<UserRank> my_ranks) {
        this.my_ranks = my_ranks;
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

    public ArrayList<UserRank> getLast_winners() {
        return last_winners;
    }

    /**
     * Replaces the list reference, as setUsers does.
     */
    public void setLast_winners(ArrayList<UserRank> last_winners) {
        this.last_winners = last_winners;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getWinner_counts() {
        return winner_counts;
    }
}
