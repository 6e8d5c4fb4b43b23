/*
 * Holds a JSON response parsed by Gson: the "tournament_tables" array, two integer codes under
 * "status" and "user_status", and the "error" flag and "message". Every field is public and also
 * has a getter.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.TournamentTable;

import java.util.ArrayList;

public class TournamentTableModel {
    @SerializedName("error")
    public boolean error;
    /**
     * Primitive int, so a missing key leaves it at 0; a caller cannot tell that apart from a sent
     * 0.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("user_status")
    public int user_status;
    /**
     * Initialised to an empty list, so a missing key leaves the getter returning an empty list.
     */
    @SerializedName("tournament_tables")
    public ArrayList<TournamentTable> tournament_tables = new ArrayList<>();

    @SerializedName("message")
    public String message;

    public ArrayList<TournamentTable> getTournament_tables() {
        return tournament_tables;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public int getUser_status() {
        return user_status;
    }
}
