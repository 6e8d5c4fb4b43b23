/*
 * Holds per-word counts as Gson decodes them from JSON: the word's id and en text, a total, and
 * separate voice, picture and dictation counts. The error and message fields share the object, so
 * a failed response decodes into the same type. It implements Serializable, so instances can be
 * stored or passed as a Serializable.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WordChart implements Serializable {

    @SerializedName("word_id")
    public long word_id;

    @SerializedName("en")
    public String en;

    @SerializedName("total")
    public int total;

    @SerializedName("voice")
    public int voice;

    @SerializedName("picture")
    public int picture;

    @SerializedName("dictation")
    public int dictation;

    /**
     * When a response carries only error and message, the count fields stay 0, so a caller should
     * check isError() before drawing from the numbers.
     */
    @SerializedName("error")
    public boolean error;

    @SerializedName("message")
    public String message;

    public long getWord_id() {
        return word_id;
    }

    public void setWord_id(long word_id) {
        this.word_id = word_id;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    /**
     * Returns the total exactly as the server sent it; nothing here adds up voice, picture and
     * dictation.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getVoice() {
        return voice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }

    public int getPicture() {
        return picture;
    }

    public void setPicture(int picture) {
        this.picture = picture;
    }

    public int getDictation() {
        return dictation;
    }

    public void setDictation(int dictation) {
        this.dictation = dictation;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
