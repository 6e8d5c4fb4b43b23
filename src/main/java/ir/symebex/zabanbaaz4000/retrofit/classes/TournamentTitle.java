/*
 * Gson fills this description of a tournament: its id, text, image, player and join settings, up
 * to four award tiers, a level range, a cash flag and a remain value. The first tier and the state
 * flags are private with getters; the later tiers and the remaining values are also public fields
 * that code can write.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TournamentTitle implements Serializable {
    @SerializedName("tournament_title_id")
    private long tournament_title_id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private String image;
    /**
     * These counts are ints that keep 0 when their keys are absent.
     */
    @SerializedName("players")
    private int players;
    @SerializedName("game_type")
    private int game_type;
    @SerializedName("join_type")
    private int join_type;
    @SerializedName("join_count")
    private int join_count;
    @SerializedName("award_type")
    private int award_type;
    /**
     * Each award tier pairs an int type with a String count; tier one uses the unnumbered keys,
     * and tiers two to four add 2, 3 or 4.
     */
    @SerializedName("award_count")
    private String award_count;
    /**
     * joined, finished and this_finish default to false when their keys are absent.
     */
    @SerializedName("joined")
    private boolean joined;
    @SerializedName("finished")
    private boolean finished;
    @SerializedName("this_finish")
    private boolean this_finish;
    @SerializedName("award_type2")
    public int award_type2;
    @SerializedName("award_count2")
    public String award_count2;
    @SerializedName("award_type3")
    public int award_type3;
    @SerializedName("award_count3")
    public String award_count3;
    @SerializedName("award_type4")
    public int award_type4;
    @SerializedName("award_count4")
    public String award_count4;
    /**
     * from_level and to_level are kept as sent; this class does not check that from_level is at
     * most to_level.
     */
    @SerializedName("from_level")
    public int from_level;
    @SerializedName("to_level")
    public int to_level;
    /**
     * is_cash is an int, not a boolean, so the JSON must hold a number under this key.
     */
    @SerializedName("is_cash")
    public int is_cash;
    /**
     * remain is kept as a raw string and is not parsed.
     */
    @SerializedName("remain")
    public String remain;

    public long getTournament_title_id() {
        return tournament_title_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public int getPlayers() {
        return players;
    }

    public int getGame_type() {
        return game_type;
    }

    public int getJoin_type() {
        return join_type;
    }

    public int getJoin_count() {
        return join_count;
    }

    public int getAward_type() {
        return award_type;
    }

    public String getAward_count() {
        return award_count;
    }

    public boolean isJoined() {
        return joined;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isThis_finish() {
        return this_finish;
    }

    public int getAward_type2() {
        return award_type2;
    }

    public String getAward_count2() {
        return award_count2;
    }

    public int getAward_type3() {
        return award_type3;
    }

    public String getAward_count3() {
        return award_count3;
    }

    public int getAward_type4() {
        return award_type4;
    }

    public String getAward_count4() {
        return award_count4;
    }

    public int getFrom_level() {
        return from_level;
    }

    public int getTo_level() {
        return to_level;
    }

    public int getIs_cash() {
        return is_cash;
    }

    public String getRemain() {
        return remain;
    }
}
