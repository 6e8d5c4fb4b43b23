/*
 * Holds the reply for the user's joined tournaments under "my_tournaments", with an error flag and
 * message. Gson creates it through the no-arg constructor, so an absent key leaves an empty list
 * and error false.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.MyTournament;

import java.util.ArrayList;

/**
 * The tournaments the user has joined.
 */
public class MyTournamentModel {

    @SerializedName("my_tournaments")
    private ArrayList<MyTournament> my_tournaments = new ArrayList<>();

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    /**
     * Returns the model's own list; changes made by the caller show in the model.
     */
    public ArrayList<MyTournament> getMy_tournaments() {
        return my_tournaments;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
