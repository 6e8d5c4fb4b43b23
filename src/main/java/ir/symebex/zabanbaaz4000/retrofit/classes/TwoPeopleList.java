/*
 * Holds one entry of a two-player game list: its id, each player's points, status text and type,
 * the turn, the user as a nested object, a time string and the user's position. Every field is
 * public and also has a getter and a setter.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

public class TwoPeopleList {
    @SerializedName("two_people_list_id")
    public long two_people_list_id;
    @SerializedName("user1_point")
    public int user1_point;
    @SerializedName("user2_point")
    public int user2_point;
    /**
     * status and status_type are separate fields, a String and an int; setting one does not change
     * the other.
     */
    @SerializedName("status")
    public String status;
    /**
     * turn is a long, the same type as the id fields; it is 0 when its key is absent.
     */
    @SerializedName("turn")
    public long turn;
    /**
     * One nested User, null when the key is absent.
     */
    @SerializedName("user")
    public User user;
    @SerializedName("time")
    public String time;
    /**
     * user_position keeps whatever int the JSON holds; no range is checked here.
     */
    @SerializedName("user_position")
    public int user_position;
    @SerializedName("status_type")
    public int status_type;


    public long getTwo_people_list_id() {
        return two_people_list_id;
    }

    public void setTwo_people_list_id(long two_people_list_id) {
        this.two_people_list_id = two_people_list_id;
    }

    public int getUser1_point() {
        return user1_point;
    }

    public void setUser1_point(int user1_point) {
        this.user1_point = user1_point;
    }

    public int getUser2_point() {
        return user2_point;
    }

    public void setUser2_point(int user2_point) {
        this.user2_point = user2_point;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getTurn() {
        return turn;
    }

    public void setTurn(long turn) {
        this.turn = turn;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getUser_position() {
        return user_position;
    }

    public void setUser_position(int user_position) {
        this.user_position = user_position;
    }

    public int getStatus_type() {
        return status_type;
    }

    public void setStatus_type(int status_type) {
        this.status_type = status_type;
    }
}
