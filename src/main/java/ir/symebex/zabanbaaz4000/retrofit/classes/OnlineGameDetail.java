package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

/**
 * One two-player game type with the user's share of correct answers in it, in percent.
 */
public class OnlineGameDetail {

    @SerializedName("title")
    private String title;

    @SerializedName("percent")
    private float percent;

    public String getTitle() {
        return title;
    }

    public float getPercent() {
        return percent;
    }
}
