/*
 * Gson-mapped, serializable category with an id, a title, a description and its list of Book
 * entries.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BookCategory implements Serializable
{
    @SerializedName("book_category_id")
    private long book_category_id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    /**
     * The list starts empty, so a category whose JSON lacks books still gives an empty list.
     * getBooks returns this same mutable, public list.
     */
    @SerializedName("books")
    public ArrayList<Book> books=new ArrayList<>();

    public long getBook_category_id() {
        return book_category_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription()
    {
        return description;
    }

    public ArrayList<Book> getBooks()
    {
        return books;
    }
}
