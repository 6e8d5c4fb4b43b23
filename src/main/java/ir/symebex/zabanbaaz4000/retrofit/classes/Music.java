/*
 * Describes one music track read by Gson, which may hold a nested UserPlayList. It also implements
 * Parcelable so a track can travel in a Bundle or Intent. writeToParcel and readFromParcel must
 * stay in step, and CREATOR drives the private Parcel constructor to rebuild an instance.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Music implements Serializable, Parcelable {
    @SerializedName("music_id")
    private long music_id;
    @SerializedName("user_playlist")
    private UserPlayList user_playlist;
    @SerializedName("title")
    private String title;
    @SerializedName("artist")
    private String artist;
    @SerializedName("file_name")
    private String file_name;
    @SerializedName("image")
    private String image;
    @SerializedName("time")
    private String time;

    public long getMusic_id() {
        return music_id;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getTime() {
        return time;
    }

    public String getImage() {
        return image;
    }

    public UserPlayList getUser_playlist() {
        return user_playlist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(music_id);
        // writeParcelable needs UserPlayList to be Parcelable, and it handles a null playlist.
        dest.writeParcelable(user_playlist, flags);
        dest.writeString(title);
        dest.writeString(artist);
        dest.writeString(file_name);
        dest.writeString(image);
        dest.writeString(time);
        dest.writeString(image);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them, and a mismatch shifts every
     * later field. The class loader of Music is passed so the platform can find the UserPlayList
     * class when it rebuilds the nested object.
     */
    public void readFromParcel(Parcel in) {
        music_id = in.readLong();
        user_playlist = in.readParcelable(this.getClass().getClassLoader());
        title = in.readString();
        artist = in.readString();
        file_name = in.readString();
        image = in.readString();
        time = in.readString();
        image = in.readString();
    }

    /**
     * The platform looks up this public static CREATOR field by name to unparcel Music objects.
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<Music> CREATOR = new Parcelable.Creator<Music>() {
        @Override
        public Music createFromParcel(Parcel parcel) {
            return new Music(parcel);
        }

        @Override
        public Music[] newArray(int i) {
            return new Music[i];
        }
    };

    /**
     * This constructor is private, so only CREATOR rebuilds an instance from a parcel.
     */
    private Music(Parcel in) {
        readFromParcel(in);
    }

    /**
     * The public no-argument constructor lets Gson and other code create an empty instance.
     */
    public Music() {
    }
}
