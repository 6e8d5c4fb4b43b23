/*
 * Holds a JSON response parsed by Gson whose "tournament_cash_details" key holds one
 * TournamentCashDetail object rather than a list, plus the "error" flag and "message" text.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.TournamentCashDetail;

public class TournamentCashDetailsModel {
    /**
     * Unlike the list-based models, this has no initial value, so it stays null when the key is
     * absent.
     */
    @SerializedName("tournament_cash_details")
    private TournamentCashDetail tournamentCashDetail;
    @SerializedName("error")
    public boolean error;

    @SerializedName("message")
    public String message;

    public TournamentCashDetail getTournamentCashDetail() {
        return tournamentCashDetail;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
