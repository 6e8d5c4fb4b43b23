/*
 * Models one poll as parsed by Gson, with its question, description, image, several int mode and
 * award settings, an end time as a String, and its list of PollOptions. Almost every field has a
 * setter, so app code can change a poll in place after fetching it. descriptive_answer and
 * user_answer are the exceptions, having getters only. Options are nested objects, so one parse
 * builds the poll together with all its options.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PollTitle implements Serializable {
    @SerializedName("poll_title_id")
    private long poll_title_id;
    @SerializedName("image")
    private String image;
    @SerializedName("question")
    private String question;
    @SerializedName("description")
    private String description;
    /**
     * multiple_answer, quiz_mode, anonymous, is_finish and descriptive_answer are kept as raw ints
     * from JSON, and a missing key gives 0.
     */
    @SerializedName("multiple_answer")
    private int multiple_answer;
    @SerializedName("quiz_mode")
    private int quiz_mode;
    @SerializedName("anonymous")
    private int anonymous;
    /**
     * end_time stays as the raw string from JSON, and nothing here parses it into a time value.
     */
    @SerializedName("end_time")
    private String end_time;
    @SerializedName("is_finish")
    private int is_finish;
    @SerializedName("award_type")
    private int award_type;
    @SerializedName("user_count_award")
    private int user_count_award;
    @SerializedName("award_value")
    private int award_value;
    @SerializedName("descriptive_answer")
    private int descriptive_answer;
    @SerializedName("poll_options")
    private List<PollOptions> poll_options = new ArrayList<>();
    /**
     * total_answer and has_answer are public as well as having getters and setters, so they can be
     * written by either route.
     */
    @SerializedName("total_answer")
    public int total_answer;
    @SerializedName("has_answer")
    public int has_answer;
    @SerializedName("user_answer")
    private String user_answer;

    public long getPoll_title_id() {
        return poll_title_id;
    }

    public void setPoll_title_id(long poll_title_id) {
        this.poll_title_id = poll_title_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getMultiple_answer() {
        return multiple_answer;
    }

    public void setMultiple_answer(int multiple_answer) {
        this.multiple_answer = multiple_answer;
    }

    public int getQuiz_mode() {
        return quiz_mode;
    }

    public void setQuiz_mode(int quiz_mode) {
        this.quiz_mode = quiz_mode;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(int is_finish) {
        this.is_finish = is_finish;
    }

    public int getAward_type() {
        return award_type;
    }

    public void setAward_type(int award_type) {
        this.award_type = award_type;
    }

    public int getUser_count_award() {
        return user_count_award;
    }

    public void setUser_count_award(int user_count_award) {
        this.user_count_award = user_count_award;
    }

    public int getAward_value() {
        return award_value;
    }

    public void setAward_value(int award_value) {
        this.award_value = award_value;
    }

    public List<PollOptions> getPoll_options() {
        // Returns the stored list itself, so adding to or removing from it changes this poll's
        // options.
        return poll_options;
    }

    public void setPoll_options(List<PollOptions> poll_options) {
        this.poll_options = poll_options;
    }

    public int getTotal_answer() {
        return total_answer;
    }

    public void setTotal_answer(int total_answer) {
        this.total_answer = total_answer;
    }

    public int getHas_answer() {
        return has_answer;
    }

    public void setHas_answer(int has_answer) {
        this.has_answer = has_answer;
    }

    public int getDescriptive_answer() {
        return descriptive_answer;
    }

    public String getUser_answer() {
        return user_answer;
    }
}
