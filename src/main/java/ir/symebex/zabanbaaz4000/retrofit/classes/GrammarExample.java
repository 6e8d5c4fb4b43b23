/*
 * Holds one grammar example as Gson reads it from a JSON object, with an English text, a Persian
 * text, a description, an image, a voice value and three int style fields. It implements
 * Serializable so a whole example can be stored or passed by value. The state is set only during
 * deserialization, since the class has getters and no setters.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GrammarExample implements Serializable {
    @SerializedName("grammar_example_id")
    private long grammar_example_id;
    @SerializedName("grammar_title")
    private long grammar_title;
    @SerializedName("grammar_tip")
    private long grammar_tip;
    @SerializedName("en")
    private String en;
    @SerializedName("fa")
    private String fa;
    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private String image;
    @SerializedName("bold")
    private int bold;
    @SerializedName("underline")
    private int underline;
    @SerializedName("colored")
    private int colored;
    @SerializedName("voice")
    private String voice;

    public long getGrammar_example_id() {
        return grammar_example_id;
    }

    public long getGrammar_title() {
        return grammar_title;
    }

    public long getGrammar_tip() {
        return grammar_tip;
    }

    public String getEn() {
        return en;
    }

    public String getFa() {
        return fa;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public int getBold() {
        return bold;
    }

    public int getUnderline() {
        return underline;
    }

    public int getColored() {
        return colored;
    }

    public String getVoice() {
        return voice;
    }
}
