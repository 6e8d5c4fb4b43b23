/*
 * Serializable, Gson-mapped values for one book: a final book id and six int fields, all with
 * getters and none with setters.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookData implements Serializable
{
    /**
     * Gson can still write this final field by reflection. Because there is no no-arg constructor,
     * Gson builds instances without running the constructor below.
     */
    @SerializedName("book_id")
    private final long book_id;
    /**
     * If any of these keys is absent from the JSON, its value stays at zero.
     */
    @SerializedName("back_to_game_help")
    private int back_to_game_help;
    @SerializedName("teaching_basic_vocabulary_all")
    private int teaching_basic_vocabulary_all;
    @SerializedName("teaching_basic_vocabulary_from")
    private int teaching_basic_vocabulary_from;
    @SerializedName("teaching_basic_vocabulary_single")
    private int teaching_basic_vocabulary_single;
    @SerializedName("vocabulary_level_entry")
    private int vocabulary_level_entry;
    @SerializedName("vocabulary_level_win")
    private int vocabulary_level_win;

    /**
     * Sets only the id; the six ints stay zero.
     */
    public BookData(long book_id)
    {
        this.book_id=book_id;
    }

    public int getVocabulary_level_entry() {
        return vocabulary_level_entry;
    }

    public int getVocabulary_level_win() {
        return vocabulary_level_win;
    }

    public int getTeaching_basic_vocabulary_single() {
        return teaching_basic_vocabulary_single;
    }

    public int getTeaching_basic_vocabulary_all() {
        return teaching_basic_vocabulary_all;
    }

    public int getBack_to_game_help()
    {
        return back_to_game_help;
    }

    public int getTeaching_basic_vocabulary_from() {
        return teaching_basic_vocabulary_from;
    }

    public long getBook_id() {
        return book_id;
    }
}
