/*
 * Gson-mapped, serializable description of an admin role. It holds a long id, a title, tag
 * background and text colors kept as strings, and fourteen int fields named after chat
 * permissions, such as deleting messages per chat, disabling or enabling chats, reporting, system
 * messages and changing supervisor. Every field has a getter, and only the id has a setter.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdminType implements Serializable
{
    /**
     * Each SerializedName repeats its field name, which pins the JSON key so that renaming the
     * Java field does not change what Gson reads or writes.
     */
    @SerializedName("admin_type_id")
    private long admin_type_id;
    /**
     * Permission values are ints, not booleans, so callers must compare numbers; a key absent from
     * the JSON leaves its field at zero.
     */
    @SerializedName("change_supervisor")
    private int change_supervisor;
    @SerializedName("delete_admin_message")
    private int delete_admin_message;
    @SerializedName("delete_education_message")
    private int delete_education_message;
    @SerializedName("delete_english_message")
    private int delete_english_message;
    @SerializedName("delete_public_message")
    private int delete_public_message;
    @SerializedName("delete_reports")
    private int delete_reports;
    @SerializedName("disable_education_chat")
    private int disable_education_chat;
    @SerializedName("disable_english_chat")
    private int disable_english_chat;
    @SerializedName("disable_public_chat")
    private int disable_public_chat;
    @SerializedName("disable_user_chat")
    private int disable_user_chat;
    @SerializedName("enable_admin_chat")
    private int enable_admin_chat;
    @SerializedName("enable_user_chat")
    private int enable_user_chat;
    @SerializedName("report_messages")
    private int report_messages;
    @SerializedName("system_message")
    private int system_message;
    /**
     * Tag colors stay as raw strings; unlike ChatTheme, this class never parses them into color
     * ints.
     */
    @SerializedName("tag_bg_color")
    private String tag_bg_color;
    @SerializedName("tag_text_color")
    private String tag_text_color;
    @SerializedName("title")
    private String title;

    public long getAdmin_type_id() {
        return admin_type_id;
    }

    public String getTitle() {
        return title;
    }

    public int getDelete_public_message() {
        return delete_public_message;
    }

    public int getDelete_english_message() {
        return delete_english_message;
    }

    public int getDelete_education_message() {
        return delete_education_message;
    }

    public int getDisable_user_chat() {
        return disable_user_chat;
    }

    public int getEnable_user_chat() {
        return enable_user_chat;
    }

    public int getReport_messages() {
        return report_messages;
    }

    public int getDelete_reports() {
        return delete_reports;
    }

    public int getSystem_message() {
        return system_message;
    }

    public int getEnable_admin_chat() {
        return enable_admin_chat;
    }

    public int getDisable_public_chat() {
        return disable_public_chat;
    }

    public int getDisable_english_chat() {
        return disable_english_chat;
    }

    public int getDisable_education_chat() {
        return disable_education_chat;
    }

    public int getChange_supervisor() {
        return change_supervisor;
    }

    public String getTag_bg_color() {
        return tag_bg_color;
    }

    public String getTag_text_color() {
        return tag_text_color;
    }

    /**
     * The one mutator, which lets the id be replaced after the object is built.
     */
    public void setAdmin_type_id(long admin_type_id)
    {
        this.admin_type_id = admin_type_id;
    }

    public int getDelete_admin_message()
    {
        return delete_admin_message;
    }
}
