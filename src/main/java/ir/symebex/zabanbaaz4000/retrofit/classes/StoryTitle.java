/*
 * Holds one story title read by Gson, with English and Persian titles, an image, an enable flag, a
 * sound value and a book id as a long. Every field has a setter, so the object can be changed
 * freely after parsing.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

public class StoryTitle {
    @SerializedName("story_title_id")
    private long story_title_id;
    @SerializedName("en_title")
    private String en_title;
    @SerializedName("fa_title")
    private String fa_title;
    /**
     * image is public as well as having a getter and setter, so it can be written directly or
     * through setImage.
     */
    @SerializedName("image")
    public String image;
    @SerializedName("enable")
    private boolean enable;
    @SerializedName("sound")
    private String sound;
    @SerializedName("book")
    private long book;

    public long getStory_title_id() {
        return story_title_id;
    }

    public void setStory_title_id(long story_title_id) {
        this.story_title_id = story_title_id;
    }

    public String getEn_title() {
        return en_title;
    }

    public void setEn_title(String en_title) {
        this.en_title = en_title;
    }

    public String getFa_title() {
        return fa_title;
    }

    public void setFa_title(String fa_title) {
        this.fa_title = fa_title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public long getBook() {
        return book;
    }

    public void setBook(long book) {
        this.book = book;
    }
}
