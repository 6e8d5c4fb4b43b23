/*
 * Response wrapper in which Gson reads the "talking_categories" array as TalkingCategory items,
 * alongside the error flag and message.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingCategory;

import java.util.ArrayList;

public class TalkingCategoryModel {

    @SerializedName("talking_categories")
    private ArrayList<TalkingCategory> talking_categories = new ArrayList<>();

    @SerializedName("error")
    public boolean error;

    @SerializedName("message")
    public String message;

    /**
     * Returns the list itself, which starts empty if the key is missing.
     */
    public ArrayList<TalkingCategory> getTalking_categories() {
        return talking_categories;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
