/*
 * Holds four purchase flags from JSON: an overall purchase status and three separate purchase
 * flags for education words, talking placement and talking education. It is not Serializable.
 * Every flag has a getter and a setter, so app code can update them locally.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

public class Purchase {

    @SerializedName("purchase_status")
    private boolean purchase_status;
    @SerializedName("purchase_education_words")
    private boolean purchase_education_words;
    @SerializedName("purchase_talking_placement")
    private boolean purchase_talking_placement;
    @SerializedName("purchase_talking_education")
    private boolean purchase_talking_education;

    public boolean isPurchase_education_words() {
        return purchase_education_words;
    }

    public void setPurchase_education_words(boolean purchase_education_words) {
        this.purchase_education_words = purchase_education_words;
    }

    public boolean isPurchase_status() {
        return purchase_status;
    }

    public void setPurchase_status(boolean purchase_status) {
        this.purchase_status = purchase_status;
    }

    public boolean isPurchase_talking_education() {
        return purchase_talking_education;
    }

    public void setPurchase_talking_education(boolean purchase_talking_education) {
        this.purchase_talking_education = purchase_talking_education;
    }

    public boolean isPurchase_talking_placement() {
        return purchase_talking_placement;
    }

    public void setPurchase_talking_placement(boolean purchase_talking_placement) {
        this.purchase_talking_placement = purchase_talking_placement;
    }
}
