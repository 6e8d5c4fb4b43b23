/*
 * Models a game of four steps, each with a type name, a type code and a point score for two users,
 * plus a status, a two_people_list value and an integer list under user_games. The private fields
 * are filled from JSON through their SerializedName keys, and the Parcelable side carries the same
 * data between Android components. writeToParcel emits every field in a fixed order, and
 * readFromParcel, reached through CREATOR and the private constructor, reads them back in exactly
 * that order. The public no-arg constructor leaves every field at its default for code that fills
 * it through setters.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GameBoard implements Serializable, Parcelable {

    @SerializedName("two_people_list")
    private long two_people_list;

    @SerializedName("status")
    private int status;

    @SerializedName("step1_type")
    private String step1_type;

    @SerializedName("step1_type_code")
    private int step1_type_code;

    @SerializedName("user1_step1_point")
    private int user1_step1_point;

    @SerializedName("user2_step1_point")
    private int user2_step1_point;

    @SerializedName("step2_type")
    private String step2_type;

    @SerializedName("step2_type_code")
    private int step2_type_code;

    @SerializedName("user1_step2_point")
    private int user1_step2_point;

    @SerializedName("user2_step2_point")
    private int user2_step2_point;

    @SerializedName("step3_type")
    private String step3_type;

    @SerializedName("step3_type_code")
    private int step3_type_code;

    @SerializedName("user1_step3_point")
    private int user1_step3_point;

    @SerializedName("user2_step3_point")
    private int user2_step3_point;

    @SerializedName("step4_type")
    private String step4_type;

    @SerializedName("step4_type_code")
    private int step4_type_code;

    @SerializedName("user1_step4_point")
    private int user1_step4_point;

    @SerializedName("user2_step4_point")
    private int user2_step4_point;

    /**
     * May be null. The parcel code keeps null distinct from an empty list by writing a flag byte
     * before the list.
     */
    @SerializedName("user_games")
    private ArrayList<Integer> user_games;

    /**
     * There is no setter, so this value is set only by JSON deserialization or by readFromParcel.
     */
    public long getTwo_people_list() {
        return two_people_list;
    }






    public String getStep1_type() {
        return step1_type;
    }

    public void setStep1_type(String step1_type) {
        this.step1_type = step1_type;
    }

    public int getUser1_step1_point() {
        return user1_step1_point;
    }

    public void setUser1_step1_point(int user1_step1_point) {
        this.user1_step1_point = user1_step1_point;
    }

    /**
     * The second user's step points have getters but no setters; they come from JSON or a parcel.
     */
    public int getUser2_step1_point() {
        return user2_step1_point;
    }



    public String getStep2_type() {
        return step2_type;
    }

    public void setStep2_type(String step2_type) {
        this.step2_type = step2_type;
    }

    public int getUser1_step2_point() {
        return user1_step2_point;
    }

    public void setUser1_step2_point(int user1_step2_point) {
        this.user1_step2_point = user1_step2_point;
    }

    public int getUser2_step2_point() {
        return user2_step2_point;
    }



    public String getStep3_type() {
        return step3_type;
    }

    public void setStep3_type(String step3_type) {
        this.step3_type = step3_type;
    }

    public int getUser1_step3_point() {
        return user1_step3_point;
    }

    public void setUser1_step3_point(int user1_step3_point) {
        this.user1_step3_point = user1_step3_point;
    }

    public int getUser2_step3_point() {
        return user2_step3_point;
    }

    public String getStep4_type() {
        return step4_type;
    }

    public void setStep4_type(String step4_type) {
        this.step4_type = step4_type;
    }

    public int getUser1_step4_point() {
        return user1_step4_point;
    }

    public void setUser1_step4_point(int user1_step4_point) {
        this.user1_step4_point = user1_step4_point;
    }

    public int getUser2_step4_point() {
        return user2_step4_point;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter this board, and the result is
     * null when the field is null.
     */
    public ArrayList<Integer> getUser_games() {
        return user_games;
    }

    public int getStep1_type_code() {
        return step1_type_code;
    }

    public void setStep1_type_code(int step1_type_code) {
        this.step1_type_code = step1_type_code;
    }

    public int getStep2_type_code() {
        return step2_type_code;
    }

    public void setStep2_type_code(int step2_type_code) {
        this.step2_type_code = step2_type_code;
    }

    public int getStep3_type_code() {
        return step3_type_code;
    }

    public void setStep3_type_code(int step3_type_code) {
        this.step3_type_code = step3_type_code;
    }

    public int getStep4_type_code() {
        return step4_type_code;
    }

    public void setStep4_type_code(int step4_type_code) {
        this.step4_type_code = step4_type_code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is a contract with readFromParcel: 18 fixed values, then the user_games
        // flag. Adding or moving a field here needs the same change there, or every later read
        // picks up the wrong value.
        dest.writeLong(two_people_list);
        dest.writeInt(status);
        dest.writeString(step1_type);
        dest.writeInt(step1_type_code);
        dest.writeInt(user1_step1_point);
        dest.writeInt(user2_step1_point);
        dest.writeString(step2_type);
        dest.writeInt(step2_type_code);
        dest.writeInt(user1_step2_point);
        dest.writeInt(user2_step2_point);
        dest.writeString(step3_type);
        dest.writeInt(step3_type_code);
        dest.writeInt(user1_step3_point);
        dest.writeInt(user2_step3_point);
        dest.writeString(step4_type);
        dest.writeInt(step4_type_code);
        dest.writeInt(user1_step4_point);
        dest.writeInt(user2_step4_point);
        // Presence flag read back by readFromParcel
        if (user_games == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            // writeList stores each element with its type tag so readList can rebuild the Integer
            // values.
            dest.writeList(user_games);
        }
    }

    /**
     * This method is public, so an existing board can be refilled; the parcel must be positioned
     * at data written by writeToParcel.
     */
    public void readFromParcel(Parcel in) {

        two_people_list = in.readLong();
        status = in.readInt();
        step1_type = in.readString();
        step1_type_code = in.readInt();
        user1_step1_point = in.readInt();
        user2_step1_point = in.readInt();
        step2_type = in.readString();
        step2_type_code = in.readInt();
        user1_step2_point = in.readInt();
        user2_step2_point = in.readInt();
        step3_type = in.readString();
        step3_type_code = in.readInt();
        user1_step3_point = in.readInt();
        user2_step3_point = in.readInt();
        step4_type = in.readString();
        step4_type_code = in.readInt();
        user1_step4_point = in.readInt();
        user2_step4_point = in.readInt();
        // A byte of 0x01 means a list follows, and any other byte leaves user_games null. An empty
        // list therefore round-trips as an empty list, not as null.
        byte hasUserGames = in.readByte();
        if (hasUserGames == 0x01) {
            user_games = new ArrayList<>();
            // The class loader passed here lets readList resolve the Integer elements that
            // writeList wrote.
            in.readList(user_games, Integer.class.getClassLoader());
        } else {
            user_games = null;
        }
    }

    /**
     * This constructor is private, so within the shown code only CREATOR calls it when the
     * framework rebuilds a board.
     */
    private GameBoard(Parcel in) {
        readFromParcel(in);
    }

    public GameBoard() {

    }

    /**
     * Android finds this field by name to rebuild instances, so it must stay public, static, final
     * and named CREATOR.
     */
    public static final Parcelable.Creator<GameBoard> CREATOR = new Parcelable.Creator<GameBoard>() {
        public GameBoard createFromParcel(Parcel in) {
            return new GameBoard(in);
        }

        // Returns an array of nulls for the framework to fill.
        public GameBoard[] newArray(int size) {
            return new GameBoard[size];
        }
    };
}
