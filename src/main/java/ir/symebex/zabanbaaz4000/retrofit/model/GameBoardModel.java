/*
 * Carries a game-board response: Gson fills the "gameBoards" list, error flag, message and user,
 * and the class can also pass between Android components as a Parcelable. Parceling writes only
 * the board list, so a copy rebuilt through CREATOR holds the boards but has error false and
 * message and user null.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.GameBoard;
import ir.symebex.zabanbaaz4000.retrofit.classes.User;

import java.io.Serializable;
import java.util.ArrayList;

public class GameBoardModel implements Serializable, Parcelable{

    @SerializedName("gameBoards")
    private ArrayList<GameBoard> gameBoards = new ArrayList<>();

    @SerializedName("error")
    public boolean error;

    @SerializedName("message")
    public String message;

    @SerializedName("user")
    public User user;

    public ArrayList<GameBoard> getGameBoards() {
        return gameBoards;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Public no-argument constructor gives Gson and callers an empty instance; the private Parcel
     * constructor is used only by CREATOR.
     */
    public GameBoardModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the list is written; readFromParcel must read the same fields in the same order.
        dest.writeList(gameBoards);
    }

    public void readFromParcel(Parcel in) {
        gameBoards = new ArrayList<>();
        // Elements are loaded with this class's class loader, so they must be types
        // Parcel.writeList can write and that loader can find.
        in.readList(gameBoards, getClass().getClassLoader());
    }

    public static final Creator<GameBoardModel> CREATOR = new Creator<GameBoardModel>() {
        @Override
        public GameBoardModel createFromParcel(Parcel in) {
            return new GameBoardModel(in);
        }

        @Override
        public GameBoardModel[] newArray(int size) {
            return new GameBoardModel[size];
        }
    };

    private GameBoardModel(Parcel in) {
        readFromParcel(in);
    }

}
