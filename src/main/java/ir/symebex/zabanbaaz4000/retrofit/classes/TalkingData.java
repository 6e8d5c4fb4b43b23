/*
 * Carries the settings of one talking category, such as coin and price values and a title count,
 * as parsed by Gson. The only constructor takes the category id, and no setters exist, so every
 * other field is either left at its default or filled by Gson.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TalkingData implements Serializable {
    @SerializedName("talking_category_id")
    private final long talking_category_id;

    @SerializedName("talking_back_to_game")
    private int talking_back_to_game;
    @SerializedName("talking_game_level_start_coin")
    private int talking_game_level_start_coin;
    /**
     * Unlike its int neighbours this value is a String, so the JSON must hold a string here.
     */
    @SerializedName("talking_reject_level_12")
    private String talking_reject_level_12;
    @SerializedName("level_price")
    private int level_price;
    @SerializedName("edu_price")
    private int edu_price;
    @SerializedName("edu_price_type")
    private int edu_price_type;
    @SerializedName("title_count")
    private int title_count;

    public TalkingData(long talking_category_id) {
        this.talking_category_id = talking_category_id;
    }

    public long getTalking_category_id() {
        return talking_category_id;
    }

    public int getTalking_back_to_game() {
        return talking_back_to_game;
    }

    public int getTalking_game_level_start_coin() {
        return talking_game_level_start_coin;
    }

    public String getTalking_reject_level_12() {
        return talking_reject_level_12;
    }

    public int getLevel_price() {
        return level_price;
    }

    public int getEdu_price() {
        return edu_price;
    }

    public int getEdu_price_type() {
        return edu_price_type;
    }

    public int getTitle_count() {
        return title_count;
    }
}
