package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

/**
 * The reply of a file upload: success is "1" or "0", name is the stored file name
 * and message its URL.
 */
public class UploadObject {

    @SerializedName("success")
    private String success;

    @SerializedName("name")
    private String name;

    @SerializedName("message")
    private String message;

    public String getSuccess() {
        return success;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }
}
