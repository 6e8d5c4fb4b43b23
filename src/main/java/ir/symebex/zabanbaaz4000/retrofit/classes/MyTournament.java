/*
 * Holds one tournament entry from JSON, with its game and tournament title ids, name, image,
 * status, player count, game type and a level range. Of these, image and status can be changed
 * after parsing, through their setters.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyTournament implements Serializable {
    @SerializedName("game_id")
    private long game_id;
    @SerializedName("tournament_title_id")
    private long tournament_title_id;
    @SerializedName("tournament_title_name")
    private String tournament_title_name;
    @SerializedName("image")
    private String image;
    @SerializedName("status")
    private int status;
    @SerializedName("players")
    private int players;
    @SerializedName("game_type")
    private int game_type;
    /**
     * from_level and to_level are public and also have getters, so code can read or write them
     * directly without going through a method.
     */
    @SerializedName("from_level")
    public int from_level;
    @SerializedName("to_level")
    public int to_level;

    public long getGame_id() {
        return game_id;
    }

    public String getTournament_title_name() {
        return tournament_title_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPlayers() {
        return players;
    }

    public long getTournament_title_id() {
        return tournament_title_id;
    }

    public int getGame_type() {
        return game_type;
    }

    public int getFrom_level() {
        return from_level;
    }

    public int getTo_level() {
        return to_level;
    }
}
