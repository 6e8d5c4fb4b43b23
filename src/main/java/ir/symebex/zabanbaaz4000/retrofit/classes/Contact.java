/*
 * Holds one contact record whose public fields are filled from the JSON keys named in the
 * SerializedName annotations, so the annotation strings, not the Java names, decide the mapping.
 * The getters and setters only read and write those same public fields, which callers may also
 * touch directly. The constructor fills ten of the fields so a record can be built in code.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

public class Contact {
    @SerializedName("friend_id")
    public long friend_id;
    @SerializedName("user_id")
    public long user_id;
    @SerializedName("status")
    public int status;
    @SerializedName("name")
    public String name;
    @SerializedName("family")
    public String family;
    @SerializedName("points")
    public int points;
    @SerializedName("user_name")
    public String user_name;
    @SerializedName("profile_image")
    public String profile_image;
    @SerializedName("user_type")
    public int user_type;

    @SerializedName("banner_image")
    public String banner_image;

    /**
     * Only a getter exists for this field, and the constructor does not set it, so a record built
     * in code keeps null here unless JSON supplies it.
     */
    @SerializedName("status_text")
    public String status_text;


    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public void setProfile_image(String profile_image) {
        this.profile_image = profile_image;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    /**
     * This field is declared apart from the others but mapped the same way. The constructor leaves
     * it at 0 until JSON or setMessage_count sets it.
     */
    @SerializedName("message_count")
    public int message_count;

    public int getMessage_count() {
        return message_count;
    }

    public void setMessage_count(int message_count) {
        this.message_count = message_count;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public String getBanner_image() {
        return banner_image;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    /**
     * Parameter order differs from field order: user_name, profile_image and banner_image come
     * before points and user_type. For example, new Contact(fid, uid, st, name, family, uname,
     * profile, banner, 120, 1) gives points 120 and user_type 1, while status_text stays null and
     * message_count stays 0.
     */
    public Contact(long friend_id, long user_id, int status, String name, String family,
                   String user_name, String profile_image, String banner_image, int points,
                   int user_type) {
        this.friend_id = friend_id;
        this.user_id = user_id;
        this.status = status;
        this.name = name;
        this.family = family;
        this.user_name = user_name;
        this.points = points;
        this.profile_image = profile_image;
        this.banner_image = banner_image;
        this.user_type = user_type;
    }


}
