/*
 * Holds a JSON response parsed by Gson: one WordEducation object, one Book, lists of synonym and
 * antonym Word objects, a "bookmark_id", and the "error" flag and "message". Of all the fields,
 * only bookmark_id has a setter.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.Book;
import ir.symebex.zabanbaaz4000.retrofit.classes.Word;
import ir.symebex.zabanbaaz4000.retrofit.classes.WordEducation;

import java.util.ArrayList;

public class WordEducationModel {
    @SerializedName("word_education")
    private final WordEducation wordEducation = new WordEducation();

    @SerializedName("book")
    private final Book book = new Book();

    /**
     * Both word lists start empty, so a response without synonyms or antonyms gives empty lists,
     * not null.
     */
    @SerializedName("synonyms")
    private final ArrayList<Word> synonyms = new ArrayList<>();

    @SerializedName("antonyms")
    private final ArrayList<Word> antonyms = new ArrayList<>();

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    /**
     * Primitive long that defaults to 0 when the key is missing.
     */
    @SerializedName("bookmark_id")
    private long bookmark_id;

    public WordEducation getWordEducation() {
        return wordEducation;
    }

    public ArrayList<Word> getSynonyms() {
        return synonyms;
    }

    public ArrayList<Word> getAntonyms() {
        return antonyms;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public long getBookmark_id() {
        return bookmark_id;
    }

    /**
     * Lets callers overwrite the parsed value.
     */
    public void setBookmark_id(long bookmark_id) {
        this.bookmark_id = bookmark_id;
    }

    public Book getBook() {
        return book;
    }
}
