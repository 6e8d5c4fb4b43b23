package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

/**
 * One paragraph of a story, in English and in Persian.
 */
public class Story {

    @SerializedName("en")
    private String en;

    @SerializedName("fa")
    private String fa;

    public String getEn() {
        return en;
    }

    public String getFa() {
        return fa;
    }
}
