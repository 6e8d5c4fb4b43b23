/*
 * Read-only JSON model of a talking title with its id, English and Persian text, and a number, all
 * filled by Gson through reflection.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TalkingTitle implements Serializable {
    @SerializedName("talking_title_id")
    private long talking_title_id;
    @SerializedName("en")
    private String en;
    @SerializedName("fa")
    private String fa;
    @SerializedName("number")
    private int number;

    public long getTalking_title_id() {
        return talking_title_id;
    }

    public String getEn() {
        return en;
    }

    public String getFa() {
        return fa;
    }

    public int getNumber() {
        return number;
    }

}
