/*
 * Holds one talking word with English and Persian text, its title id, an example number and a
 * position, filled by Gson from JSON. Being Parcelable, it can travel between Android components
 * through CREATOR, writeToParcel and readFromParcel, which must keep one shared field order.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TalkingWord implements Serializable, Parcelable {


    @SerializedName("talking_word_id")
    private long talking_word_id;
    @SerializedName("talking_title")
    private long talking_title;
    @SerializedName("en")
    private String en;
    @SerializedName("fa")
    private String fa;
    @SerializedName("example_number")
    private int example_number;
    @SerializedName("position")
    private int position;

    public long getTalking_word_id() {
        return talking_word_id;
    }

    public long getTalking_title() {
        return talking_title;
    }

    public String getEn() {
        return en;
    }

    public String getFa() {
        return fa;
    }

    public int getExample_number() {
        return example_number;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Android rebuilds instances from parcels through createFromParcel and sizes arrays through
     * newArray.
     */
    public static final Creator<TalkingWord> CREATOR = new Creator<TalkingWord>() {
        public TalkingWord createFromParcel(Parcel parcel) {
            return new TalkingWord(parcel);
        }

        public TalkingWord[] newArray(int i) {
            return new TalkingWord[i];
        }
    };

    /**
     * 0 means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes two longs, two strings, then two ints. en is written lower-cased, so a copy rebuilt
     * from the parcel holds lower-case English text even if the source did not.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(talking_word_id);
        parcel.writeLong(talking_title);
        parcel.writeString(en.toLowerCase());
        parcel.writeString(fa);
        parcel.writeInt(example_number);
        parcel.writeInt(position);
    }

    /**
     * Reads in the order writeToParcel wrote, and lower-cases fa as it is read.
     */
    public void readFromParcel(Parcel parcel) {
        talking_word_id = parcel.readLong();
        talking_title = parcel.readLong();
        en = parcel.readString();
        fa = parcel.readString().toLowerCase();
        example_number = parcel.readInt();
        position = parcel.readInt();
    }

    /**
     * Private, so CREATOR is the only route from a parcel to an instance.
     */
    private TalkingWord(Parcel parcel) {
        readFromParcel(parcel);
    }

    public TalkingWord() {
    }
}
