/*
 * Carries one word along three paths. Gson fills it from JSON by the SerializedName keys, Java
 * serialization copies it whole, and the Parcel methods write and read its fields one by one in a
 * fixed order.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A word with its meaning. The two-player games receive lists of words in the "words" extra as
 * Serializable, and the single-player levels put them in bundles as Parcelable. persian is set
 * only on the client (the memory games mark which card shows the Persian side).
 */
public class Word implements Serializable, Parcelable {

    @SerializedName("word_id")
    public long word_id;

    @SerializedName("en")
    public String en;

    @SerializedName("fa")
    public String fa;

    @SerializedName("dictation")
    public String dictation;

    @SerializedName("dictation2")
    public String dictation2;

    @SerializedName("image")
    public String image;

    @SerializedName("book_id")
    public long book_id;

    @SerializedName("error")
    public boolean error;

    @SerializedName("message")
    public String message;

    /**
     * Has no SerializedName, so Gson maps it by its field name. It is not transient, so Java
     * serialization and the parcel carry it too.
     */
    private boolean persian;

    /**
     * Used by Gson and by code that fills the public fields itself.
     */
    public Word() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A field added to one must
     * go to the same place in the other, or every later value is read wrong.
     */
    private Word(Parcel in) {
        word_id = in.readLong();
        en = in.readString();
        fa = in.readString();
        dictation = in.readString();
        dictation2 = in.readString();
        image = in.readString();
        book_id = in.readLong();
        // A boolean travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        error = in.readByte() != 0;
        message = in.readString();
        persian = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(word_id);
        dest.writeString(en);
        dest.writeString(fa);
        dest.writeString(dictation);
        dest.writeString(dictation2);
        dest.writeString(image);
        dest.writeLong(book_id);
        dest.writeByte((byte) (error ? 1 : 0));
        dest.writeString(message);
        dest.writeByte((byte) (persian ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable needs this static field to rebuild single words and arrays of them from a parcel.
     */
    public static final Parcelable.Creator<Word> CREATOR = new Parcelable.Creator<Word>() {
        public Word createFromParcel(Parcel in) {
            return new Word(in);
        }

        public Word[] newArray(int size) {
            return new Word[size];
        }
    };

    public long getWord_id() {
        return word_id;
    }

    public void setWord_id(long word_id) {
        this.word_id = word_id;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getFa() {
        return fa;
    }

    public void setFa(String fa) {
        this.fa = fa;
    }

    public String getImage() {
        return image;
    }

    public boolean isPersian() {
        return persian;
    }

    public void setPersian(boolean persian) {
        this.persian = persian;
    }
}
