/*
 * Describes the award settings of one ranking table, as filled by Gson. There is a count and a
 * type for each of ranks 1 to 5, plus three ranges that the field names give as 6 to 10, 11 to 20
 * and 21 to 35. That makes eight count fields and eight type fields, each reachable only through
 * its getter.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

public class RankingAward {

    @SerializedName("table_number")
    private int table_number;

    /**
     * Each rank_N_count field pairs with the rank_N_type field of the same rank or range, so
     * changing one key usually means changing its partner too.
     */
    @SerializedName("rank_1_count")
    private int rank_1_count;

    @SerializedName("rank_2_count")
    private int rank_2_count;

    @SerializedName("rank_3_count")
    private int rank_3_count;

    @SerializedName("rank_4_count")
    private int rank_4_count;

    @SerializedName("rank_5_count")
    private int rank_5_count;

    /**
     * A range field such as rank_6_to_10_count holds a single value for the whole range, not one
     * value per rank.
     */
    @SerializedName("rank_6_to_10_count")
    private int rank_6_to_10_count;

    @SerializedName("rank_11_to_20_count")
    private int rank_11_to_20_count;

    @SerializedName("rank_21_to_35_count")
    private int rank_21_to_35_count;

    /**
     * The type fields are raw ints whose values are set by the server, and a missing key gives 0.
     */
    @SerializedName("rank_1_type")
    private int rank_1_type;

    @SerializedName("rank_2_type")
    private int rank_2_type;

    @SerializedName("rank_3_type")
    private int rank_3_type;

    @SerializedName("rank_4_type")
    private int rank_4_type;

    @SerializedName("rank_5_type")
    private int rank_5_type;

    @SerializedName("rank_6_to_10_type")
    private int rank_6_to_10_type;

    @SerializedName("rank_11_to_20_type")
    private int rank_11_to_20_type;

    @SerializedName("rank_21_to_35_type")
    private int rank_21_to_35_type;

    public int getTable_number() {
        return table_number;
    }

    public int getRank_1_count() {
        return rank_1_count;
    }

    public int getRank_2_count() {
        return rank_2_count;
    }

    public int getRank_3_count() {
        return rank_3_count;
    }

    public int getRank_4_count() {
        return rank_4_count;
    }

    public int getRank_5_count() {
        return rank_5_count;
    }

    public int getRank_6_to_10_count() {
        return rank_6_to_10_count;
    }

    public int getRank_11_to_20_count() {
        return rank_11_to_20_count;
    }

    public int getRank_21_to_35_count() {
        return rank_21_to_35_count;
    }

    public int getRank_1_type() {
        return rank_1_type;
    }

    public int getRank_2_type() {
        return rank_2_type;
    }

    public int getRank_3_type() {
        return rank_3_type;
    }

    public int getRank_4_type() {
        return rank_4_type;
    }

    public int getRank_5_type() {
        return rank_5_type;
    }

    public int getRank_6_to_10_type() {
        return rank_6_to_10_type;
    }

    public int getRank_11_to_20_type() {
        return rank_11_to_20_type;
    }

    public int getRank_21_to_35_type() {
        return rank_21_to_35_type;
    }
}
