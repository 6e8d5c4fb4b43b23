package ir.symebex.zabanbaaz4000.retrofit.api;

import android.os.Handler;
import android.os.Looper;

import ir.symebex.zabanbaaz4000.global.Globals;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit instance that every API call goes through. The server address is the
 * system property "zabanbaaz.server", Globals.SiteName when it is not set. Replies are handed to
 * the callbacks on the main thread.
 */
public class APIClient {

    private static Retrofit retrofit = null;

    /**
     * The instance is built again when the setting names another address than the one it was
     * built for.
     */
    public static Retrofit getClient() {
        String baseUrl = getBaseUrl();
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }

    /**
     * Retrofit resolves the relative endpoint paths against the base URL, which must end with a
     * slash.
     */
    public static String getBaseUrl() {
        String url = System.getProperty("zabanbaaz.server", Globals.SiteName);
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        return url;
    }
}
