/*
 * Holds one story reply with two lists, paragraphs under "stories" and taught words under "words",
 * plus the error flag and message. Gson's use of the no-arg constructor keeps either list empty,
 * not null, when its key is missing.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.Story;
import ir.symebex.zabanbaaz4000.retrofit.classes.Word;

import java.util.ArrayList;

/**
 * The paragraphs of one story and the words it teaches.
 */
public class StoryModel {

    @SerializedName("stories")
    private ArrayList<Story> stories = new ArrayList<>();

    /**
     * Uses the same Word type that the game word replies use.
     */
    @SerializedName("words")
    private ArrayList<Word> words = new ArrayList<>();

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    public ArrayList<Story> getStories() {
        return stories;
    }

    public ArrayList<Word> getWords() {
        return words;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
