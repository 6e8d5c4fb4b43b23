/*
 * Holds one grammar lesson response: a single GrammarTitle object, the "grammar_examples" and
 * "grammar_tips" arrays, and the error flag and message, all private and read through getters.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.GrammarExample;
import ir.symebex.zabanbaaz4000.retrofit.classes.GrammarTip;
import ir.symebex.zabanbaaz4000.retrofit.classes.GrammarTitle;

import java.util.ArrayList;

public class GrammarDataModel {

    /**
     * A single object, not a list, with no default; it stays null when the response omits it.
     */
    @SerializedName("grammar_title")
    private GrammarTitle grammarTitle;

    /**
     * Created empty, so a missing array gives an empty list instead of null.
     */
    @SerializedName("grammar_examples")
    private final ArrayList<GrammarExample> grammarExamples = new ArrayList<>();

    @SerializedName("grammar_tips")
    private final ArrayList<GrammarTip> grammarTips = new ArrayList<>();

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    public GrammarTitle getGrammarTitle() {
        return grammarTitle;
    }

    public ArrayList<GrammarExample> getGrammarExamples() {
        return grammarExamples;
    }

    public ArrayList<GrammarTip> getGrammarTips() {
        return grammarTips;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
