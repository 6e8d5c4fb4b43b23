/*
 * Describes one level of a talking title: its title id, level number, an enable flag held as an
 * int, and a play count. Instances are read-only after construction or after Gson fills them.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TalkingLevel implements Serializable {
    @SerializedName("talking_title")
    private long talking_title;
    @SerializedName("level_number")
    private int level_number;
    @SerializedName("enable")
    private int enable;
    @SerializedName("play_count")
    private int play_count;

    public long getTalking_title() {
        return talking_title;
    }

    public int getLevel_number() {
        return level_number;
    }

    public int getEnable() {
        return enable;
    }

    public int getPlay_count() {
        return play_count;
    }

    /**
     * Stores the four values as given, with no range checks on level_number or play_count.
     */
    public TalkingLevel(long talking_title, int level_number, int enable, int play_count) {
        this.talking_title = talking_title;
        this.level_number = level_number;
        this.enable = enable;
        this.play_count = play_count;
    }
}
