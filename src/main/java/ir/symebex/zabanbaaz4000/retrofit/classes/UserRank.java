/*
 * Holds one leaderboard row as Gson decodes it from JSON: user identity, images, points, rank,
 * level, type and status. Every field is public and read directly, with no accessors; missing keys
 * leave 0 or null.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

public class UserRank {

    @SerializedName("user_id")
    public long user_id;

    @SerializedName("family")
    public String family;

    @SerializedName("name")
    public String name;

    @SerializedName("banner_image")
    public String banner_image;

    @SerializedName("profile_image")
    public String profile_image;

    @SerializedName("points")
    public int points;

    @SerializedName("rank")
    public int rank;

    @SerializedName("level")
    public int level;

    @SerializedName("user_type")
    public int user_type;

    @SerializedName("status")
    public String status;
}
