/*
 * Gson model of a teaching card. It has getters only, so its values stay as parsed. Each example
 * comes as an English and Persian pair under matching numbered keys.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

/**
 * The teaching card of one word: meaning, sound, picture, up to three examples and notes.
 */
public class WordEducation {

    /**
     * Held as a long, like word_id in Word.
     */
    @SerializedName("word_id")
    private long word_id;

    @SerializedName("en")
    private String en;

    @SerializedName("fa")
    private String fa;

    @SerializedName("sound")
    private String sound;

    @SerializedName("image")
    private String image;

    /**
     * The first example pair. The second and third pairs use the same names with 2 and 3 appended,
     * and any key the reply leaves out reads as null.
     */
    @SerializedName("en_example")
    private String en_example;

    @SerializedName("fa_example")
    private String fa_example;

    @SerializedName("en_example2")
    private String en_example2;

    @SerializedName("fa_example2")
    private String fa_example2;

    @SerializedName("en_example3")
    private String en_example3;

    @SerializedName("fa_example3")
    private String fa_example3;

    /**
     * Two separate note texts; either is null when its key is missing from the reply.
     */
    @SerializedName("description")
    private String description;

    @SerializedName("extra_description")
    private String extra_description;

    /**
     * Both are kept as plain strings, with no parsing or check on the client.
     */
    @SerializedName("type")
    private String type;

    @SerializedName("phonetic")
    private String phonetic;

    public long getWord_id() {
        return word_id;
    }

    public String getEn() {
        return en;
    }

    public String getFa() {
        return fa;
    }

    public String getSound() {
        return sound;
    }

    public String getImage() {
        return image;
    }

    public String getEn_example() {
        return en_example;
    }

    public String getFa_example() {
        return fa_example;
    }

    public String getEn_example2() {
        return en_example2;
    }

    public String getFa_example2() {
        return fa_example2;
    }

    public String getEn_example3() {
        return en_example3;
    }

    public String getFa_example3() {
        return fa_example3;
    }

    public String getDescription() {
        return description;
    }

    public String getExtra_description() {
        return extra_description;
    }

    public String getType() {
        return type;
    }

    public String getPhonetic() {
        return phonetic;
    }
}
