/*
 * Gson fills this model of a talking category from JSON: ids, prices, counts, a description and
 * two flags. Only level and edu have setters, so those two flags are the only values callers can
 * change after parsing.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TalkingCategory implements Serializable {
    @SerializedName("talking_category_id")
    private long talking_category_id;
    @SerializedName("title")
    private String title;
    /**
     * Both prices are long here, while TalkingData declares the same keys as int, so a value that
     * fits a long but not an int parses here but fails there.
     */
    @SerializedName("level_price")
    private long level_price;
    @SerializedName("edu_price")
    private long edu_price;
    @SerializedName("edu_price_type")
    private int edu_price_type;
    @SerializedName("title_count")
    private int title_count;
    /**
     * When the level or edu key is absent, the flag keeps the Java default of false.
     */
    @SerializedName("level")
    private boolean level;
    @SerializedName("edu")
    private boolean edu;
    @SerializedName("description")
    private String description;
    /**
     * edu_is_vip is an int, not a boolean, so Gson expects a JSON number under this key.
     */
    @SerializedName("edu_is_vip")
    private int edu_is_vip;

    public long getTalking_category_id() {
        return talking_category_id;
    }

    public String getTitle() {
        return title;
    }

    public long getLevel_price() {
        return level_price;
    }

    public long getEdu_price() {
        return edu_price;
    }

    public int getEdu_price_type() {
        return edu_price_type;
    }

    public int getTitle_count() {
        return title_count;
    }

    public boolean isLevel() {
        return level;
    }

    public boolean isEdu() {
        return edu;
    }

    public String getDescription() {
        return description;
    }

    public int getEdu_is_vip() {
        return edu_is_vip;
    }

    public void setLevel(boolean level) {
        this.level = level;
    }

    public void setEdu(boolean edu) {
        this.edu = edu;
    }
}
