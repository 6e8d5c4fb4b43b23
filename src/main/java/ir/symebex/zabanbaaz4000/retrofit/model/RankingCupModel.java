/*
 * Ranking response that Gson fills with a "users" list of UserRank items and three parallel groups
 * of integers, each suffixed by a number from 1 to 3: a type, a count and a point value. Every
 * field has a getter and a setter, so code can adjust or build a model by hand as well as parse
 * one. The error flag and message come from the same response.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.UserRank;

import java.util.ArrayList;

public class RankingCupModel {

    /**
     * Private but replaceable through setUsers; starts empty so a missing key still yields a list.
     */
    @SerializedName("users")
    private ArrayList<UserRank> users = new ArrayList<>();

    /**
     * Each of these ints reads as 0 if its key is missing.
     */
    @SerializedName("number1Type")
    public int number1Type;
    @SerializedName("number2Type")
    public int number2Type;
    @SerializedName("number3Type")
    public int number3Type;

    @SerializedName("number1Count")
    public int number1Count;
    @SerializedName("number2Count")
    public int number2Count;
    @SerializedName("number3Count")
    public int number3Count;

    /**
     * These three keys put an underscore before "point", unlike the Type and Count keys, so the
     * JSON names must be matched exactly as written.
     */
    @SerializedName("number1_point")
    public int number1_point;
    @SerializedName("number2_point")
    public int number2_point;
    @SerializedName("number3_point")
    public int number3_point;

    @SerializedName("error")
    public boolean error;

    @SerializedName("message")
    public String message;

    public ArrayList<UserRank> getUsers() {
        return users;
    }

    /**
     * Replaces the list reference outright; a null argument makes getUsers return null.
     */
    public void setUsers(ArrayList<UserRank> users) {
        this.users = users;
    }

    public int getNumber1Type() {
        return number1Type;
    }

    public void setNumber1Type(int number1Type) {
        this.number1Type = number1Type;
    }

    public int getNumber2Type() {
        return number2Type;
    }

    public void setNumber2Type(int number2Type) {
        this.number2Type = number2Type;
    }

    public int getNumber3Type() {
        return number3Type;
    }

    public void setNumber3Type(int number3Type) {
        this.number3Type = number3Type;
    }

    public int getNumber1Count() {
        return number1Count;
    }

    public void setNumber1Count(int number1Count) {
        this.number1Count = number1Count;
    }

    public int getNumber2Count() {
        return number2Count;
    }

    public void setNumber2Count(int number2Count) {
        this.number2Count = number2Count;
    }

    public int getNumber3Count() {
        return number3Count;
    }

    public void setNumber3Count(int number3Count) {
        this.number3Count = number3Count;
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

    public int getNumber1_point() {
        return number1_point;
    }

    public void setNumber1_point(int number1_point) {
        this.number1_point = number1_point;
    }

    public int getNumber2_point() {
        return number2_point;
    }

    public void setNumber2_point(int number2_point) {
        this.number2_point = number2_point;
    }

    public int getNumber3_point() {
        return number3_point;
    }

    public void setNumber3_point(int number3_point) {
        this.number3_point = number3_point;
    }
}
