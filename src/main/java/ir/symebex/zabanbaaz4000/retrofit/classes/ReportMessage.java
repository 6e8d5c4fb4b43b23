/*
 * Records a reported chat message from JSON, with two nested User objects for the reporter and the
 * reported user, the message text, its time, the report date, a reason and a chat type. All of
 * them are read-only after parsing. seen is also filled from JSON, but this class gives no getter
 * for it.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportMessage implements Serializable {
    @SerializedName("report_message_id")
    private long report_message_id;
    @SerializedName("reporter_user")
    private User reporter_user;
    @SerializedName("report_user")
    private User report_user;
    @SerializedName("message")
    private String message;
    /**
     * message_time and report_date are kept as the raw strings from JSON.
     */
    @SerializedName("message_time")
    private String message_time;
    @SerializedName("report_date")
    private String report_date;
    @SerializedName("reason")
    private String reason;
    @SerializedName("chat_type")
    private String chat_type;
    @SerializedName("seen")
    private int seen;

    public long getReport_message_id() {
        return report_message_id;
    }

    public User getReporter_user() {
        return reporter_user;
    }

    public User getReport_user() {
        return report_user;
    }

    public String getMessage() {
        return message;
    }

    public String getMessage_time() {
        return message_time;
    }

    public String getReport_date() {
        return report_date;
    }

    public String getReason() {
        return reason;
    }

    public String getChat_type() {
        return chat_type;
    }
}
