/*
 * Holds the ranking awards under "ranking_awards", with an error flag and message. Gson uses the
 * no-arg constructor, so a missing key leaves an empty list and error reads false.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.RankingAward;

import java.util.ArrayList;

/**
 * The awards given to the top ranks.
 */
public class RankingAwardModel {

    @SerializedName("ranking_awards")
    private ArrayList<RankingAward> ranking_awards = new ArrayList<>();

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    /**
     * Returns the model's own list, in reply order.
     */
    public ArrayList<RankingAward> getRanking_awards() {
        return ranking_awards;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
