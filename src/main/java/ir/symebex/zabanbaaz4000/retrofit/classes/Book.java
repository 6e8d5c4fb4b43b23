/*
 * Gson-mapped, serializable book record. It holds an id, title, image, description, a start and
 * end word id, level and lesson counts, prices, a coin count, and int flags for vip, vip story and
 * having a story. Every field except enable is read-only through getters; enable also has a
 * setter.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Book implements Serializable
{
    @SerializedName("book_id")
    private long book_id;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("lesson_words")
    private int lesson_words;
    @SerializedName("story_each_diamond")
    private int story_each_diamond;
    @SerializedName("start_word_id")
    private long start_word_id;
    /**
     * Nothing here checks that end_word_id is not below start_word_id; the range is stored exactly
     * as sent.
     */
    @SerializedName("end_word_id")
    private long end_word_id;
    @SerializedName("level_words_count")
    private int level_words_count;
    @SerializedName("level_price")
    private int level_price;
    @SerializedName("coin_count")
    private int coin_count;
    @SerializedName("story_full_diamond")
    private int story_full_diamond;
    @SerializedName("word_list_diamond")
    private int word_list_diamond;
    /**
     * enable is a boolean while the other flags are ints, so Gson expects true or false for this
     * key; a numeric 0 or 1 fails to parse.
     */
    @SerializedName("enable")
    private boolean enable;
    /**
     * These flags are ints, so callers compare numbers, and a missing key reads as zero.
     */
    @SerializedName("is_vip")
    private int is_vip;
    @SerializedName("is_vip_story")
    private int is_vip_story;
    @SerializedName("have_story")
    private int have_story;
    @SerializedName("description")
    private String description;

    public long getBook_id() {
        return book_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage()
    {
        return image;
    }

    public int getLesson_words()
    {
        return lesson_words;
    }

    public long getStart_word_id() {
        return start_word_id;
    }

    public long getEnd_word_id() {
        return end_word_id;
    }

    public String getDescription()
    {
        return description;
    }

    public int getCoin_count() {
        return coin_count;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * Lets callers change the enabled state locally after loading.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getHave_story() {
        return have_story;
    }

    public int getStory_full_diamond() {
        return story_full_diamond;
    }

    public int getLevel_words_count() {
        return level_words_count;
    }

    public int getLevel_price() {
        return level_price;
    }

    public int getStory_each_diamond() {
        return story_each_diamond;
    }

    public int getIs_vip_story() {
        return is_vip_story;
    }

    public int getWord_list_diamond() {
        return word_list_diamond;
    }
}
