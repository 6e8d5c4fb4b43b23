/*
 * Holds one user's record as Gson decodes it from a JSON response, with each field bound by
 * @SerializedName to a JSON key, so a renamed Java field keeps working as long as its annotation
 * is unchanged. Besides profile data the object carries counters, flags, an avatar list and an
 * error flag with a message, so the same type can report both a user and a failed request. Gson
 * sets fields by reflection, so private fields are filled even when they have no setter. Callers
 * then read values through the getters or, for the public fields, directly. Any key the JSON omits
 * keeps its Java default: 0, false or null.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class User {

    /**
     * Public like several other fields, so code can read or overwrite it directly as well as
     * through its getter and setter; both paths touch the same storage.
     */
    @SerializedName("user_id")
    public long user_id;

    @SerializedName("user_name")
    public String user_name;

    @SerializedName("family")
    public String family;

    @SerializedName("profile_image")
    public String profile_image;

    @SerializedName("coin")
    public long coin;

    @SerializedName("diamond")
    public long diamond;

    @SerializedName("points")
    public int points;

    @SerializedName("time_bar")
    private int time_bar;

    @SerializedName("last_time_bar")
    private String last_time_bar;

    @SerializedName("present_code")
    public String present_code;

    @SerializedName("parent_present")
    public String parent_present;

    /**
     * Decoded from the same JSON object as the profile fields; when a response sets only error and
     * message, every other field keeps its default, so a caller should check isError() before
     * trusting the rest.
     */
    @SerializedName("error")
    public boolean error;

    @SerializedName("message")
    public String message;

    @SerializedName("ip")
    public String ip;

    /**
     * The Java name differs from the JSON key create_date; only the annotation decides the
     * mapping, so getCreateDate() reads whatever arrived under create_date.
     */
    @SerializedName("create_date")
    private String createDate;

    @SerializedName("support_chat_count")
    private int support_chat_count;

    @SerializedName("user_chat_count")
    private int user_chat_count;

    @SerializedName("video_count")
    private int video_count;

    @SerializedName("friend_request_count")
    private int friend_request_count;

    @SerializedName("public_chat_count")
    private int public_chat_count;

    @SerializedName("public_chat_en_count")
    private int public_chat_en_count;

    @SerializedName("public_chat_edu_count")
    private int public_chat_edu_count;

    @SerializedName("public_chat_admin_count")
    private int public_chat_admin_count;

    /**
     * The initializer gives an empty list when the avatars key is missing, provided Gson builds
     * the object through the implicit no-argument constructor; unlike
     * teaching_basic_vocabulary_books, it is not null in that case.
     */
    @SerializedName("avatars")
    private ArrayList<Avatar> avatars=new ArrayList<>();

    @SerializedName("two_player_turn_count")
    private int two_player_turn_count;

    /**
     * A nested object that Gson decodes with AdminType's own mapping; it stays null when the key
     * is absent, and there is no setter, so only decoding fills it.
     */
    @SerializedName("admin")
    private AdminType admin;

    /**
     * Held as an int, not a boolean, so the value is stored exactly as the server sends it, with 0
     * when the key is missing.
     */
    @SerializedName("public_chat_disable")
    private int public_chat_disable;

    @SerializedName("mobile")
    private boolean mobile;

    @SerializedName("user_type")
    private int user_type;

    @SerializedName("table_number")
    private int table_number;

    @SerializedName("status")
    private String status;

    @SerializedName("rate")
    private long rate;

    @SerializedName("birthday")
    private String birthday;

    @SerializedName("mobile_number")
    private String mobile_number;

    @SerializedName("banner_image")
    public String banner_image;

    @SerializedName("online_status")
    private int online_status;

    @SerializedName("last_seen")
    private String last_seen;

    @SerializedName("music_subscription_status")
    private int music_subscription_status;

    @SerializedName("music_subscription_text")
    private String music_subscription_text;

    @SerializedName("about_me")
    private String about_me;

    @SerializedName("current_level")
    private int current_level;

    @SerializedName("wheel_luck")
    private String wheel_luck;

    @SerializedName("chat_theme")
    private long chat_theme;

    @SerializedName("change_user_name")
    private int change_user_name;

    @SerializedName("active")
    private int active;

    /**
     * Boxed Integer, unlike the other numeric fields, so a missing key leaves null rather than 0;
     * unboxing getHow_install() into an int would then throw NullPointerException.
     */
    @SerializedName("how_install")
    private Integer how_install;

    @SerializedName("market")
    private int market;

    @SerializedName("video_server")
    private int video_server;

    @SerializedName("subscribe")
    private boolean subscribe;

    @SerializedName("name")
    public String name;

    @SerializedName("gender")
    public int gender;

    @SerializedName("is_status")
    private boolean is_status;

    @SerializedName("email")
    private String email;

    /**
     * Has no initializer, so it is null when the key is absent, and callers must check for null
     * before iterating it.
     */
    @SerializedName("teaching_basic_vocabulary_books")
    private ArrayList<Long> teaching_basic_vocabulary_books;


    /**
     * The accessors below return or assign fields as they are, with no checks or copies; a value
     * set here changes only this in-memory object.
     */
    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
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

    /**
     * There is no setter, but the field is public, so direct assignment can still change it.
     */
    public String getUser_name() {
        return user_name;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public void setProfile_image(String profile_image) {
        this.profile_image = profile_image;
    }

    public long getCoin() {
        return coin;
    }

    public void setCoin(long coin) {
        this.coin = coin;
    }

    public long getDiamond() {
        return diamond;
    }

    public void setDiamond(long diamond) {
        this.diamond = diamond;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getPresent_code() {
        return present_code;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getSupport_chat_count() {
        return support_chat_count;
    }

    public void setSupport_chat_count(int support_chat_count) {
        this.support_chat_count = support_chat_count;
    }

    public int getUser_chat_count() {
        return user_chat_count;
    }

    public void setUser_chat_count(int user_chat_count) {
        this.user_chat_count = user_chat_count;
    }

    public int getVideo_count() {
        return video_count;
    }

    public void setVideo_count(int video_count) {
        this.video_count = video_count;
    }

    public int getFriend_request_count() {
        return friend_request_count;
    }

    public void setFriend_request_count(int friend_request_count) {
        this.friend_request_count = friend_request_count;
    }

    public int getPublic_chat_count() {
        return public_chat_count;
    }

    public void setPublic_chat_count(int public_chat_count) {
        this.public_chat_count = public_chat_count;
    }

    public int getPublic_chat_en_count() {
        return public_chat_en_count;
    }

    public void setPublic_chat_en_count(int public_chat_en_count) {
        this.public_chat_en_count = public_chat_en_count;
    }

    public int getPublic_chat_edu_count() {
        return public_chat_edu_count;
    }

    public void setPublic_chat_edu_count(int public_chat_edu_count) {
        this.public_chat_edu_count = public_chat_edu_count;
    }

    /**
     * Returns the live list, not a copy, so items a caller adds or removes appear in this User.
     */
    public ArrayList<Avatar> getAvatars() {
        return avatars;
    }

    /**
     * Stores the given reference as is; passing null makes getAvatars() return null.
     */
    public void setAvatars(ArrayList<Avatar> avatars) {
        this.avatars = avatars;
    }

    public int getTwo_player_turn_count() {
        return two_player_turn_count;
    }

    public void setTwo_player_turn_count(int two_player_turn_count) {
        this.two_player_turn_count = two_player_turn_count;
    }

    public AdminType getAdmin() {
        return admin;
    }

    public int getPublic_chat_disable() {
        return public_chat_disable;
    }

    public void setPublic_chat_disable(int public_chat_disable) {
        this.public_chat_disable = public_chat_disable;
    }

    public boolean isMobile() {
        return mobile;
    }

    public void setMobile(boolean mobile) {
        this.mobile = mobile;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public int getTable_number() {
        return table_number;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getRate() {
        return rate;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public String getBanner_image() {
        return banner_image;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    public int getOnline_status() {
        return online_status;
    }

    public String getLast_seen() {
        return last_seen;
    }

    public int getMusic_subscription_status() {
        return music_subscription_status;
    }

    public void setMusic_subscription_status(int music_subscription_status) {
        this.music_subscription_status = music_subscription_status;
    }

    public String getMusic_subscription_text() {
        return music_subscription_text;
    }

    public void setMusic_subscription_text(String music_subscription_text) {
        this.music_subscription_text = music_subscription_text;
    }

    /**
     * May return null when the response had no how_install key; see the field.
     */
    public Integer getHow_install() {
        return how_install;
    }

    public void setHow_install(Integer how_install) {
        this.how_install = how_install;
    }

    public int getVideo_server() {
        return video_server;
    }

    public int getPublic_chat_admin_count() {
        return public_chat_admin_count;
    }

    public long getChat_theme() {
        return chat_theme;
    }

    public void setChat_theme(long chat_theme) {
        this.chat_theme = chat_theme;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    /**
     * Returns the stored list itself, or null when the key was absent.
     */
    public ArrayList<Long> getTeaching_basic_vocabulary_books() {
        return teaching_basic_vocabulary_books;
    }

    public boolean isIs_status() {
        return is_status;
    }

    public void setIs_status(boolean is_status) {
        this.is_status = is_status;
    }
}
