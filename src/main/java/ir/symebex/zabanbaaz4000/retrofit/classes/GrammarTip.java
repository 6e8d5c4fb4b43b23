/*
 * Holds one grammar tip read by Gson, with its text fields and the list of GrammarExample objects
 * nested under the "examples" key. Because GrammarExample is also Serializable, a tip can be
 * serialized together with its examples.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GrammarTip implements Serializable {
    @SerializedName("grammar_tip_id")
    private long grammar_tip_id;
    @SerializedName("grammar_title")
    private long grammar_title;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("formula")
    private String formula;
    @SerializedName("image")
    private String image;
    @SerializedName("is_tip")
    private int is_tip;
    @SerializedName("examples")
    private final ArrayList<GrammarExample> examples = new ArrayList<>();

    public long getGrammar_tip_id() {
        return grammar_tip_id;
    }

    public long getGrammar_title() {
        return grammar_title;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getFormula() {
        return formula;
    }

    public String getImage() {
        return image;
    }

    public int getIs_tip() {
        return is_tip;
    }

    public ArrayList<GrammarExample> getExamples() {
        return examples;
    }
}
