/*
 * Same response shape as the book library model, but the array under "books" is read as Book
 * items, alongside the error flag and message.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.Book;

import java.util.ArrayList;

public class BookModel {
    @SerializedName("error")
    public boolean error;

    @SerializedName("message")
    public String message;

    @SerializedName("books")
    public ArrayList<Book> books = new ArrayList<>();

    /**
     * Returns the live list, so edits by callers change this model.
     */
    public ArrayList<Book> getBooks() {
        return books;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
