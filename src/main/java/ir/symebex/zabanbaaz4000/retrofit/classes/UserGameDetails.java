/*
 * Holds one user's game record as Gson decodes it from JSON: an id, a rank and three separate int
 * counters, rate1_count to rate3_count. Each field is public and also has a plain getter and
 * setter. Missing keys leave 0.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

public class UserGameDetails {

    @SerializedName("id")
    public int id;

    @SerializedName("user_rank")
    public int user_rank;

    @SerializedName("rate1_count")
    public int rate1_count;

    @SerializedName("rate2_count")
    public int rate2_count;

    @SerializedName("rate3_count")
    public int rate3_count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_rank() {
        return user_rank;
    }

    public void setUser_rank(int user_rank) {
        this.user_rank = user_rank;
    }

    public int getRate1_count() {
        return rate1_count;
    }

    public void setRate1_count(int rate1_count) {
        this.rate1_count = rate1_count;
    }

    public int getRate2_count() {
        return rate2_count;
    }

    public void setRate2_count(int rate2_count) {
        this.rate2_count = rate2_count;
    }

    public int getRate3_count() {
        return rate3_count;
    }

    public void setRate3_count(int rate3_count) {
        this.rate3_count = rate3_count;
    }
}
