/*
 * Holds one user's entry in a poll's descriptive answers: profile data, points, user type, status
 * and the answer text, all filled by Gson. It is not Serializable.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

public class PollDescriptiveResult {

    @SerializedName("user_id")
    private long user_id;
    @SerializedName("name")
    private String name;
    @SerializedName("family")
    private String family;
    @SerializedName("profile_image")
    private String profile_image;
    @SerializedName("banner_image")
    private String banner_image;
    @SerializedName("points")
    private int points;
    @SerializedName("user_type")
    private int user_type;
    /**
     * status is a String here, while in other classes a status is an int.
     */
    @SerializedName("status")
    private String status;
    /**
     * text_answer is public and also has a getter, so it can be read or set directly.
     */
    @SerializedName("text_answer")
    public String text_answer;

    public long getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getFamily() {
        return family;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getBanner_image() {
        return banner_image;
    }

    public int getPoints() {
        return points;
    }

    public int getUser_type() {
        return user_type;
    }

    public String getStatus() {
        return status;
    }

    public String getText_answer() {
        return text_answer;
    }
}
