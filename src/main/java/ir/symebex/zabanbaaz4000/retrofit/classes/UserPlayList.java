/*
 * Holds a playlist entry, decoded from JSON by Gson through its @SerializedName keys, that can
 * also move between Android components as a Parcelable or be stored through Java serialization.
 * writeToParcel and readFromParcel must handle the same fields in the same order, because a Parcel
 * is read back in the order it was written.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserPlayList implements Serializable, Parcelable {

    @SerializedName("user_playlist_id")
    private long user_playlist_id;

    @SerializedName("title")
    private String title;

    @SerializedName("musics_count")
    private int musics_count;

    public long getUser_playlist_id() {
        return user_playlist_id;
    }

    public void setUser_playlist_id(long user_playlist_id) {
        this.user_playlist_id = user_playlist_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMusics_count() {
        return musics_count;
    }

    public void setMusics_count(int musics_count) {
        this.musics_count = musics_count;
    }

    /**
     * Returns 0 because the parcel holds only a long, a String and an int, and no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is long, String, int; readFromParcel reads in exactly this order, and changing one
        // side without the other misreads every value that follows.
        dest.writeLong(this.user_playlist_id);
        dest.writeString(this.title);
        dest.writeInt(this.musics_count);
    }

    public void readFromParcel(Parcel source) {
        this.user_playlist_id = source.readLong();
        this.title = source.readString();
        this.musics_count = source.readInt();
    }

    public UserPlayList() {
    }

    /**
     * Private, so a Parcel is turned into an object only through CREATOR.
     */
    private UserPlayList(Parcel in) {
        this.readFromParcel(in);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild objects from a Parcel.
     */
    public static final Parcelable.Creator<UserPlayList> CREATOR = new Parcelable.Creator<UserPlayList>() {
        @Override
        public UserPlayList createFromParcel(Parcel source) {
            return new UserPlayList(source);
        }

        @Override
        public UserPlayList[] newArray(int size) {
            return new UserPlayList[size];
        }
    };
}
