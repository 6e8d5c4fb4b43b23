package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

/**
 * The generic reply of most endpoints: error and message, plus the coin, diamond and data values
 * that some calls fill.
 */
public class Result {

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    @SerializedName("coin")
    private long coin;

    @SerializedName("diamond")
    private long diamond;

    @SerializedName("data")
    private String data;

    public boolean isError() {
        return error;
    }

    public boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public long getCoin() {
        return coin;
    }

    public long getDiamond() {
        return diamond;
    }

    public String getData() {
        return data;
    }
}
