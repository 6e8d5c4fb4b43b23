package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

/**
 * One avatar part (eye, hair, mouth or glass): its image, price, lock state and where it sits on
 * the face (size and offset in dp, rotation in degrees).
 */
public class Avatar {

    @SerializedName("avatar_id")
    private long avatar_id;

    @SerializedName("image")
    private String image;

    @SerializedName("diamond_coin_type")
    private int diamond_coin_type;

    @SerializedName("diamond_coin_count")
    private int diamond_coin_count;

    @SerializedName("lock")
    private boolean lock;

    @SerializedName("rotation")
    private float rotation;

    @SerializedName("height")
    private int height;

    @SerializedName("width")
    private int width;

    @SerializedName("left")
    private int left;

    @SerializedName("top")
    private int top;

    public long getAvatar_id() {
        return avatar_id;
    }

    public String getImage() {
        return image;
    }

    public int getDiamond_coin_type() {
        return diamond_coin_type;
    }

    public int getDiamond_coin_count() {
        return diamond_coin_count;
    }

    public boolean isLock() {
        return lock;
    }

    public float getRotation() {
        return rotation;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }
}
