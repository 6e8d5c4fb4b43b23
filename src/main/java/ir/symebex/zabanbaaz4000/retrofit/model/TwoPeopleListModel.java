/*
 * Holds the user's two-player games under "two_people_lists", with an error flag and message. Gson
 * uses the no-arg constructor, so a missing key leaves an empty list rather than null.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.TwoPeopleList;

import java.util.ArrayList;

/**
 * The user's two-player games.
 */
public class TwoPeopleListModel {

    @SerializedName("two_people_lists")
    private ArrayList<TwoPeopleList> twoPeopleLists = new ArrayList<>();

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    /**
     * Returns the live list as Gson read it.
     */
    public ArrayList<TwoPeopleList> getTwoPeopleLists() {
        return twoPeopleLists;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
