/*
 * Read-only details of a cash tournament as parsed by Gson: an id, a title, long and short
 * descriptions, start and end dates, and five award entries. It offers getters only, so callers
 * cannot change a parsed instance.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TournamentCashDetail implements Serializable {
    @SerializedName("tournament_cash_detail_id")
    private long tournament_cash_detail_id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("short_description")
    private String short_description;
    /**
     * Both dates are kept as the raw JSON strings; no parsing or checks happen here, so comparing
     * or formatting them is left to the caller.
     */
    @SerializedName("start_date")
    private String start_date;
    @SerializedName("end_date")
    private String end_date;
    /**
     * The five award fields are separate string slots, each null when its key is missing, not a
     * list, so a sixth award would need a new field, key and getter.
     */
    @SerializedName("award1")
    private String award1;
    @SerializedName("award2")
    private String award2;
    @SerializedName("award3")
    private String award3;
    @SerializedName("award4")
    private String award4;
    @SerializedName("award5")
    private String award5;

    public long getTournament_cash_detail_id() {
        return tournament_cash_detail_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getShort_description() {
        return short_description;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getAward1() {
        return award1;
    }

    public String getAward2() {
        return award2;
    }

    public String getAward3() {
        return award3;
    }

    public String getAward4() {
        return award4;
    }

    public String getAward5() {
        return award5;
    }
}
