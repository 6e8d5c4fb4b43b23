package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

/**
 * One option row while a poll is being written. checked marks the right answer of a quiz. The
 * list is sent to setCreatePoll as Gson JSON.
 */
public class PollList {

    @SerializedName("option")
    private String option;

    @SerializedName("checked")
    private boolean checked;

    @SerializedName("position")
    private int position;

    public PollList(String option, boolean checked, int position) {
        this.option = option;
        this.checked = checked;
        this.position = position;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
