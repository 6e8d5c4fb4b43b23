/*
 * Response holding the "report_messages" array as ReportMessage items plus an error flag and
 * message, read through getters or the public fields.
 */
package ir.symebex.zabanbaaz4000.retrofit.model;

import com.google.gson.annotations.SerializedName;

import ir.symebex.zabanbaaz4000.retrofit.classes.ReportMessage;

import java.util.ArrayList;

public class ReportMessageModel {

    /**
     * Empty unless the response supplies the key.
     */
    @SerializedName("report_messages")
    public ArrayList<ReportMessage> report_messages = new ArrayList<>();

    @SerializedName("error")
    public boolean error;

    @SerializedName("message")
    public String message;

    public ArrayList<ReportMessage> getReport_messages() {
        return report_messages;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
