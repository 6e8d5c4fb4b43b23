/*
 * Gson fills the "story_titles" list of StoryTitle items, a disable_count integer, and the error
 * flag and message; every field has both a getter and a setter.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.StoryTitle;

import java.util.ArrayList;

public class StoryTitleModel {

    @SerializedName("story_titles")
    private ArrayList<StoryTitle> storyTitles = new ArrayList<>();
    /**
     * Private but readable and writable through its accessors; reads as 0 when the key is absent.
     */
    @SerializedName("disable_count")
    private int disable_count;
    @SerializedName("error")
    public boolean error;
    @SerializedName("message")
    public String message;

    public ArrayList<StoryTitle> getStoryTitles() {
        return storyTitles;
    }

    /**
     * Swaps in the given list reference rather than copying it.
     */
    public void setStoryTitles(ArrayList<StoryTitle> storyTitles) {
        this.storyTitles = storyTitles;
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

    public int getDisable_count() {
        return disable_count;
    }

    public void setDisable_count(int disable_count) {
        this.disable_count = disable_count;
    }
}
