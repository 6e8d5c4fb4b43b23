/*
 * Turns org.json data into update records. The object form of fromJson needs code, version and
 * description, and the array form applies it to each element and keeps only the elements that
 * parse. The fromJsonTheme pair reads just the integer code, either from an object or from an
 * array's first element.
 */
package ir.symebex.zabanbaaz4000.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateApp
{
    private int code;
    private String version;
    private String description;

    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * A missing or wrongly typed key makes getInt or getString throw JSONException; the trace is
     * printed and null is returned rather than a half-filled object.
     */
    public static UpdateApp fromJson(JSONObject jsonObject)
    {
        UpdateApp updateApp = new UpdateApp();
        try
        {
            updateApp.code = jsonObject.getInt("code");
            updateApp.version = jsonObject.getString("version");
            updateApp.description = jsonObject.getString("description");
            return updateApp;
        }
        catch (JSONException e)
        {
            e.printStackTrace();

            return null;
        }
    }

    /**
     * Elements that are not objects, or that fromJson rejects, are skipped. For example, an array
     * of three whose second element lacks version yields a list of two.
     */
    public static ArrayList<UpdateApp> fromJson(JSONArray jsonObjects)
    {
        ArrayList<UpdateApp> updateApps = new ArrayList<UpdateApp>(jsonObjects.length());

        for (int i = 0; i < jsonObjects.length(); i++)
        {
            JSONObject jsonObject = null;

            try
            {
                jsonObject = jsonObjects.getJSONObject(i);
            }
            catch (Exception e)
            {
                e.printStackTrace();

                continue;
            }

            UpdateApp updateApp = UpdateApp.fromJson(jsonObject);

            if (updateApp != null)
                updateApps.add(updateApp);
        }

        return updateApps;
    }

    /**
     * Returns a boxed Integer so that null can report a missing or non-integer code.
     */
    public static Integer fromJsonTheme(JSONObject jsonObject)
    {
        try
        {
            return jsonObject.getInt("code");
        }
        catch (JSONException e)
        {
            e.printStackTrace();

            return null;
        }
    }

    /**
     * An empty array or a non-object first element makes getJSONObject throw; the exception is
     * caught, and the null check below then returns null.
     */
    public static Integer fromJsonTheme(JSONArray jsonArray)
    {
        JSONObject jsonObject = null;

        try
        {
            jsonObject = jsonArray.getJSONObject(0);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        if (jsonObject == null)
            return null;

        return fromJsonTheme(jsonObject);
    }
}
