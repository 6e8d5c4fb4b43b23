/*
 * Store catalogue response: six lists of Store items, each from its own JSON key (coins, diamonds,
 * specials, two-player daily and weekly, tournament weekly), plus the error flag and message. All
 * lists share the Store element type, so one kind of item covers every section.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.Store;

import java.util.ArrayList;

public class StoreModel {

    /**
     * Each list starts empty, so a section missing from the response shows as empty rather than
     * null.
     */
    @SerializedName("coins")
    public ArrayList<Store> coins = new ArrayList<>();

    @SerializedName("diamonds")
    public ArrayList<Store> diamonds = new ArrayList<>();

    @SerializedName("specials")
    public ArrayList<Store> specials = new ArrayList<>();

    @SerializedName("two_player_dailies")
    public ArrayList<Store> two_player_dailies = new ArrayList<>();

    @SerializedName("two_player_weeklies")
    public ArrayList<Store> two_player_weeklies = new ArrayList<>();

    @SerializedName("tournament_weeklies")
    public ArrayList<Store> tournament_weeklies = new ArrayList<>();

    @SerializedName("error")
    public boolean error;

    @SerializedName("message")
    public String message;

    /**
     * Explicit no-argument constructor, so the field initializers run whenever an instance is
     * created this way.
     */
    public StoreModel() {
    }

    public ArrayList<Store> getCoins() {
        return coins;
    }

    public ArrayList<Store> getDiamonds() {
        return diamonds;
    }

    public ArrayList<Store> getSpecials() {
        return specials;
    }

    public ArrayList<Store> getTwo_player_dailies() {
        return two_player_dailies;
    }

    public ArrayList<Store> getTwo_player_weeklies() {
        return two_player_weeklies;
    }

    public ArrayList<Store> getTournament_weeklies() {
        return tournament_weeklies;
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
