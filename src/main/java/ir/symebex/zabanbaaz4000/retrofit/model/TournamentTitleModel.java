/*
 * Holds the open tournaments under "tournament_titles", plus an error flag and message. Gson fills
 * it through the no-arg constructor, so an absent key gives an empty list and a false error flag.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.TournamentTitle;

import java.util.ArrayList;

/**
 * The open tournaments.
 */
public class TournamentTitleModel {

    @SerializedName("tournament_titles")
    private ArrayList<TournamentTitle> tournament_titles = new ArrayList<>();

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    /**
     * Returns the model's own list; edits change the model.
     */
    public ArrayList<TournamentTitle> getTournament_titles() {
        return tournament_titles;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
