/*
 * Response carrying a "stars" list of Star items, a Book, boost_minute and boost_type, today_play,
 * and the error flag and message.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.Book;
import ir.symebex.zabanbaaz4000.retrofit.classes.Star;

import java.util.ArrayList;

public class StarModel {

    @SerializedName("stars")
    public ArrayList<Star> stars = new ArrayList<>();

    /**
     * Absent numbers read as 0 and an absent boost_type as null.
     */
    @SerializedName("boost_minute")
    public int boost_minute;

    @SerializedName("boost_type")
    public String boost_type;

    @SerializedName("error")
    public boolean error;

    @SerializedName("message")
    public String message;

    /**
     * Starts as a new Book, so getBook returns an object when the "book" key is absent.
     */
    @SerializedName("book")
    public Book book = new Book();

    @SerializedName("today_play")
    public int today_play;

    public ArrayList<Star> getStars() {
        return stars;
    }

    public Book getBook() {
        return book;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public int getBoost_minute() {
        return boost_minute;
    }

    public String getBoost_type() {
        return boost_type;
    }

    public int getToday_play() {
        return today_play;
    }
}
