/*
 * Holds one talking example with English and Persian text, a voice value and a blanks count,
 * filled by Gson from JSON. It is also Parcelable, so Android can copy it between components.
 * writeToParcel and readFromParcel must handle the same fields in the same order.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TalkingExample implements Serializable, Parcelable {
    @SerializedName("talking_example_id")
    private long talking_example_id;
    @SerializedName("talking_title")
    private long talking_title;
    @SerializedName("en")
    private String en;
    @SerializedName("fa")
    private String fa;
    @SerializedName("voice")
    private String voice;
    @SerializedName("blanks")
    private int blanks;

    public long getTalking_example_id() {
        return talking_example_id;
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

    public int getBlanks() {
        return blanks;
    }

    public String getVoice() {
        return voice;
    }


    /**
     * Android calls createFromParcel to rebuild an instance from a parcel, and newArray to size
     * arrays of them.
     */
    public static final Creator<TalkingExample> CREATOR = new Creator<TalkingExample>() {
        public TalkingExample createFromParcel(Parcel parcel) {
            return new TalkingExample(parcel);
        }

        public TalkingExample[] newArray(int i) {
            return new TalkingExample[i];
        }
    };

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format: two longs, three strings, then an int. readFromParcel
     * reads in exactly this order, so adding a field means adding it at the same position in both
     * methods.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(talking_example_id);
        parcel.writeLong(talking_title);
        parcel.writeString(en);
        parcel.writeString(fa);
        parcel.writeString(voice);
        parcel.writeInt(blanks);
    }

    /**
     * Reads fields in write order; any mismatch shifts every later value, for example handing en's
     * string to fa.
     */
    public void readFromParcel(Parcel parcel) {
        talking_example_id = parcel.readLong();
        talking_title = parcel.readLong();
        en = parcel.readString();
        fa = parcel.readString();
        voice = parcel.readString();
        blanks = parcel.readInt();
    }

    /**
     * Private, so instances come from a parcel only through CREATOR.
     */
    private TalkingExample(Parcel parcel) {
        readFromParcel(parcel);
    }

    /**
     * Public no-argument constructor for Gson and for code that builds an empty example.
     */
    public TalkingExample() {
    }
}
