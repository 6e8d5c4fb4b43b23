/*
 * Gson builds this row from the server's JSON through its no-argument constructor and fills each
 * private field by reflection under the key in its SerializedName. A key missing from the reply
 * leaves its field at zero, false or null. Getters read the values back, and the setters and the
 * public fields let a row be changed after parsing.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

/**
 * One achievement row: its goal (start to finish), the user's progress, the stars reached
 * (position of count) and the gift for the next star. setAchievementGift replies with the row
 * after the gift, together with error and message.
 */
public class Achievement {

    @SerializedName("achievement_title_id")
    private long achievement_title_id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("icon")
    private String icon;

    @SerializedName("start")
    private int start;

    @SerializedName("finish")
    private int finish;

    /**
     * Public, so it can be read directly as well as through getUser_value, but it has no setter.
     */
    @SerializedName("user_value")
    public int user_value;

    @SerializedName("status")
    private int status;

    @SerializedName("gift_count")
    private int gift_count;

    @SerializedName("gift_type")
    private int gift_type;

    /**
     * Also public, so it can be changed directly as well as through setPosition.
     */
    @SerializedName("position")
    public int position;

    /**
     * Has no getter, so code can read it only as a field.
     */
    @SerializedName("count")
    public int count;

    /**
     * Stays false when the reply carries no error key.
     */
    @SerializedName("error")
    private boolean error;

    /**
     * Null when the reply has no message key.
     */
    @SerializedName("message")
    private String message;

    public long getAchievement_title_id() {
        return achievement_title_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public int getUser_value() {
        return user_value;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGift_count() {
        return gift_count;
    }

    public void setGift_count(int gift_count) {
        this.gift_count = gift_count;
    }

    public int getGift_type() {
        return gift_type;
    }

    public void setGift_type(int gift_type) {
        this.gift_type = gift_type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
