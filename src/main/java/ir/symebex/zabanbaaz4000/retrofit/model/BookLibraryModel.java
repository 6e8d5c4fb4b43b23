/*
 * Gson maps a server response onto these fields: an error flag, a message, and the
 * "book_libraries" array read as BookCategory items.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.BookCategory;

import java.util.ArrayList;

public class BookLibraryModel {

    @SerializedName("error")
    public boolean error;

    @SerializedName("message")
    public String message;

    /**
     * Starts empty, so an absent key still yields a list to iterate over.
     */
    @SerializedName("book_libraries")
    public ArrayList<BookCategory> bookCategories = new ArrayList<>();

    public ArrayList<BookCategory> getBookCategories() {
        return bookCategories;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
