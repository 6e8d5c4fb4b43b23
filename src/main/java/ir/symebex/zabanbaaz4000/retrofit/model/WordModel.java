/*
 * Holds a JSON response parsed by Gson: a "words" list of Word objects, a "book" object, an
 * integer "coin_decrease", and the "error" flag and "message". Every field is public and also has
 * a getter.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.Book;
import ir.symebex.zabanbaaz4000.retrofit.classes.Word;

import java.util.ArrayList;

public class WordModel {

    @SerializedName("words")
    public ArrayList<Word> words = new ArrayList<>();

    /**
     * Primitive int, so a missing key reads as 0.
     */
    @SerializedName("coin_decrease")
    public int coin_decrease;

    @SerializedName("error")
    public boolean error;

    /**
     * Starts as a new Book, so getBook is non-null unless the JSON gives an explicit null.
     */
    @SerializedName("book")
    public Book book = new Book();

    @SerializedName("message")
    public String message;

    public ArrayList<Word> getWords() {
        return words;
    }

    public Book getBook() {
        return book;
    }

    public int getCoin_decrease() {
        return coin_decrease;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

}
