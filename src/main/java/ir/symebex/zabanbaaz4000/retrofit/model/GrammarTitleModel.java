/*
 * Response for a list of grammar titles: Gson fills the "grammar_titles" array, a grammar_count
 * integer, and the error flag and message.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.GrammarTitle;

import java.util.ArrayList;

public class GrammarTitleModel {
    @SerializedName("grammar_titles")
    private final ArrayList<GrammarTitle> grammarTitles = new ArrayList<>();

    @SerializedName("error")
    public boolean error;

    @SerializedName("message")
    public String message;

    /**
     * Read separately from the list, and nothing here ties it to the list's size; absent means 0.
     */
    @SerializedName("grammar_count")
    public int grammar_count;

    public ArrayList<GrammarTitle> getGrammarTitles() {
        return grammarTitles;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public int getGrammar_count() {
        return grammar_count;
    }
}
