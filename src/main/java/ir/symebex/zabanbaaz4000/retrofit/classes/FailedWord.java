/*
 * Carries one word entry with its seen and wrong counts, its text in the en, fa and dictation
 * fields, and error and message fields, each filled from its SerializedName key. Implementing
 * Serializable lets instances go through Java serialization.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FailedWord implements Serializable {

    @SerializedName("words_users_seen_id")
    public long words_users_seen_id;
    @SerializedName("word_id")
    public long word_id;
    @SerializedName("type")
    public int type;
    @SerializedName("seen_count")
    public int seen_count;
    @SerializedName("wrong_count")
    public int wrong_count;
    /**
     * Kept as the raw string from JSON; nothing here parses it.
     */
    @SerializedName("last_seen")
    public String last_seen;
    @SerializedName("dictation")
    public String dictation;
    @SerializedName("en")
    public String en;
    @SerializedName("fa")
    public String fa;
    @SerializedName("image")
    public String image;
    @SerializedName("message")
    public String message;
    @SerializedName("error")
    public boolean error;
}
