/*
 * Represents one option of a poll, read by Gson, with its id, the poll title id as a long, its
 * text, int answer and selection flags, a selection count, and a list of User objects. Every
 * scalar field has a setter, so app code can update an option in place.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PollOptions implements Serializable {
    @SerializedName("poll_option_id")
    private long poll_option_id;
    @SerializedName("poll_title")
    private long poll_title;
    @SerializedName("text")
    private String text;
    /**
     * is_answer and is_select are raw ints from JSON, and a missing key gives 0.
     */
    @SerializedName("is_answer")
    private int is_answer;
    @SerializedName("is_select")
    private int is_select;
    @SerializedName("select_count")
    private int select_count;

    @SerializedName("users")
    private final ArrayList<User> users = new ArrayList<>();

    public long getPoll_option_id() {
        return poll_option_id;
    }

    public void setPoll_option_id(long poll_option_id) {
        this.poll_option_id = poll_option_id;
    }

    public long getPoll_title() {
        return poll_title;
    }

    public void setPoll_title(long poll_title) {
        this.poll_title = poll_title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getIs_answer() {
        return is_answer;
    }

    public void setIs_answer(int is_answer) {
        this.is_answer = is_answer;
    }

    public int getIs_select() {
        return is_select;
    }

    public void setIs_select(int is_select) {
        this.is_select = is_select;
    }

    public int getSelect_count() {
        return select_count;
    }

    public void setSelect_count(int select_count) {
        this.select_count = select_count;
    }

    public ArrayList<User> getUsers() {
        return users;
    }
}
