/*
 * Sets up process-wide state in Globals when the application is created: the Retrofit API
 * interface, fonts, the settings preferences, the notification service, a TextToSpeech engine and
 * the night mode, and it records the app version. It also registers itself with
 * ProcessLifecycleOwner, so when the whole app moves to the background or the foreground it
 * reports the logged-in user's online status, 0 or 1, to the server and retries failed calls. Both
 * status reports are skipped when no user is set or the "online status app" setting is off.
 */
package ir.symebex.zabanbaaz4000.application;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.pushpole.sdk.PushPole;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.api.APIClient;
import ir.symebex.zabanbaaz4000.retrofit.api.APIInterface;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyApp extends MultiDexApplication implements LifecycleObserver {

    @Override
    public void onCreate() {
        super.onCreate();
        // Created first; the lifecycle callbacks below send their requests through it.
        Globals.apiInterface = APIClient.getClient().create(APIInterface.class);

        // ON_START and ON_STOP here fire for the whole process, not for each activity, and trigger
        // the two methods below.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        getVersionInfo(getBaseContext());
        Globals.fontSamim = ResourcesCompat.getFont(MyApp.this, R.font.samim_normal);
        Globals.fontSamimBold = ResourcesCompat.getFont(MyApp.this, R.font.samim_bold);
        Globals.fontVazir = ResourcesCompat.getFont(MyApp.this, R.font.vazir_normal);
        Globals.fontVazirBold = ResourcesCompat.getFont(MyApp.this, R.font.vazir_bold);

//        INIT PREFERENCES ONES
        Globals.settingsPreference = getSharedPreferences(Globals.PREFERENCE_SETTINGS, MODE_PRIVATE);
        Globals.notificationService = getSystemService(Context.NOTIFICATION_SERVICE);

        // The engine starts asynchronously; onInit picks the locale and the volume once it is
        // ready.
        Globals.tts = new TextToSpeech(getBaseContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {

                    int result = TextToSpeech.LANG_AVAILABLE;

                    // A setting of 0, or no setting, selects US English and 1 selects UK English;
                    // any other value leaves result at LANG_AVAILABLE and keeps the engine's
                    // default language.
                    if (Globals.settingsPreference.getInt("tts language local", 0) == 0) {
                        result = Globals.tts.setLanguage(Locale.US);
                    } else if (Globals.settingsPreference.getInt("tts language local", 0) == 1) {
                        result = Globals.tts.setLanguage(Locale.UK);
                    }

                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("error", "This Language is not supported");
                    } else {
                        Bundle audioAttrs = new Bundle();
                        // The volume is stored as a string and parsed, 0.9 when unset; an empty
                        // utterance is then queued with QUEUE_FLUSH at that volume.
                        float volume = Float.parseFloat(Globals.settingsPreference.getString("text to speech volume", "0.9"));
                        audioAttrs.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, volume);
                        Globals.tts.speak("", TextToSpeech.QUEUE_FLUSH, audioAttrs, null);
                    }
                } else {
                    Log.d("game_4000", "Initilization Failed!");
                }
            }
        });

        // 0 follows the system, 1 forces light and 2 forces dark; other values leave the default
        // night mode.
        if (Globals.settingsPreference.getInt("app_theme_mode", 0) == 0) {
            try {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            } catch (Exception e) {
                Log.d("game_4000", e.getMessage());
            }
        } else if (Globals.settingsPreference.getInt("app_theme_mode", 0) == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        } else if (Globals.settingsPreference.getInt("app_theme_mode", 0) == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }

        PushPole.initialize(getBaseContext(), false);
    }

    /**
     * Reports status 0 when the process goes to the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackgrounded() {
//        App in background
        if (Globals.user != null && Globals.settingsPreference.getBoolean("online status app", true)) {
            Call<Result> call = Globals.apiInterface.setUserOnline(Globals.user.user_id, 0, "game_4000");

            // onResponse ignores the reply, so only network-level failures retry. A Call cannot be
            // enqueued twice, so each retry enqueues a clone with this same callback, sharing
            // retryCount; with TOTAL_RETRIES 3 the checks at 0, 1 and 2 pass, giving at most 4
            // attempts.
            call.enqueue(new Callback<Result>() {
                private int TOTAL_RETRIES = 3;
                private int retryCount = 0;

                public void onResponse(Call<Result> myCall, Response<Result> response) {
                }

                public void onFailure(Call<Result> myCall, Throwable t) {
                    if (retryCount++ < TOTAL_RETRIES) {
                        retry();
                    }
                }

                private void retry() {
                    call.clone().enqueue(this);
                }

            });
        }
    }

    /**
     * Sends the same request with status 1 when the process returns to the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForegrounded() {
//        App in foreground
        if (Globals.user != null && Globals.settingsPreference.getBoolean("online status app", true)) {
            Call<Result> call = Globals.apiInterface.setUserOnline(Globals.user.user_id, 1, "game_4000");

            call.enqueue(new Callback<Result>() {
                private int TOTAL_RETRIES = 3;
                private int retryCount = 0;

                public void onResponse(Call<Result> myCall, Response<Result> response) {
                }

                public void onFailure(Call<Result> myCall, Throwable t) {
                    if (retryCount++ < TOTAL_RETRIES) {
                        retry();
                    }
                }

                private void retry() {
                    call.clone().enqueue(this);
                }

            });
        }
    }

    /**
     * Stores versionName and versionCode in Globals; if the package lookup fails they stay "" and
     * -1.
     */
    void getVersionInfo(Context context) {

        String versionName = "";
        int versionCode = -1;

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;

            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Globals.AppVersionName = versionName;
        Globals.AppVersionCode = versionCode;
    }
}
