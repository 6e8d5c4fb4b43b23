/*
 * Holds one lyric line of a Music track, with its order position, the original and Persian text,
 * and int start and end times, all read by Gson. One extra field, mode, can be changed at run time
 * through setMode.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

public class MusicLyric {
    @SerializedName("music_lyric_id")
    private long music_lyric_id;
    @SerializedName("music")
    private Music music;
    @SerializedName("position")
    private int position;
    @SerializedName("text")
    private String text;
    @SerializedName("persian")
    private String persian;
    @SerializedName("start_time")
    private int start_time;
    @SerializedName("end_time")
    private int end_time;

    private int mode;

    public long getMusic_lyric_id() {
        return music_lyric_id;
    }

    public Music getMusic() {
        return music;
    }

    public int getPosition() {
        return position;
    }

    public String getText() {
        return text;
    }

    public String getPersian() {
        return persian;
    }

    public int getStart_time() {
        return start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
