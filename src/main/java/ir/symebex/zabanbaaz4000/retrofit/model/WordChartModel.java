/*
 * Holds a JSON response parsed by Gson: the "wordCharts" array of WordChart objects, an integer
 * "long_memory", and the "error" flag and "message". Every field is public and has both a getter
 * and a setter.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.WordChart;

import java.util.ArrayList;

public class WordChartModel {
    @SerializedName("wordCharts")
    public ArrayList<WordChart> wordCharts = new ArrayList<>();

    /**
     * Primitive int, so it reads as 0 when the JSON omits the key.
     */
    @SerializedName("long_memory")
    public int long_memory;

    @SerializedName("error")
    public boolean error;

    @SerializedName("message")
    public String message;

    public ArrayList<WordChart> getWordCharts() {
        return wordCharts;
    }

    /**
     * Stores the given reference directly, so the caller and this object share one list.
     */
    public void setWordCharts(ArrayList<WordChart> wordCharts) {
        this.wordCharts = wordCharts;
    }

    public int getLong_memory() {
        return long_memory;
    }

    public void setLong_memory(int long_memory) {
        this.long_memory = long_memory;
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
