/*
 * Holds one star result record with all-public fields that Gson fills. Besides the level data it
 * carries an error flag and a message for the server's reply.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

public class Star {
    @SerializedName("star_id")
    public long star_id;
    @SerializedName("user")
    public long user;
    @SerializedName("level")
    public int level;
    @SerializedName("mistake")
    public int mistake;
    @SerializedName("play_count")
    public int play_count;
    @SerializedName("time")
    public String time;
    @SerializedName("star_count")
    public int star_count;
    @SerializedName("error")
    public boolean error;
    @SerializedName("message")
    public String message;
}
