/*
 * Holds one store item read by Gson, with coin, diamond and point amounts. Its fields are public,
 * and price stays as a String.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

public class Store {
    @SerializedName("store_id")
    public long store_id;
    @SerializedName("title")
    public String title;
    @SerializedName("coin_count")
    public int coin_count;
    @SerializedName("diamond_count")
    public int diamond_count;
    @SerializedName("point")
    public int point;
    /**
     * sku is kept as a string beside the numeric store_id.
     */
    @SerializedName("sku")
    public String sku;
    @SerializedName("price")
    public String price;
}
