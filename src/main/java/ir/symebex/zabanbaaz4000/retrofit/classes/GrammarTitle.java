/*
 * Holds one grammar title record read by Gson, including a lock flag. Of all its fields, only lock
 * can be changed after parsing, through setLock, so the app can update it locally without
 * refetching.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GrammarTitle implements Serializable {
    @SerializedName("grammar_title_id")
    private long grammar_title_id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("formula")
    private String formula;
    @SerializedName("image")
    private String image;
    @SerializedName("lock")
    private boolean lock;

    public long getGrammar_title_id() {
        return grammar_title_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getFormula() {
        return formula;
    }

    public String getImage() {
        return image;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }
}
