/*
 * Runs the launch screen: it shows the app version and a random tip, prepares push messaging, and
 * then sends the user onward. A user with no stored id goes to LoginActivity after one second. A
 * user with a stored id gets their base data from the server before HostActivity opens. onCreate
 * either shows a Google Play services warning or fetches an FCM token, and both routes end in
 * loadData. loadData starts a two-second poll on mHandler that waits for the start flag, while the
 * Retrofit callback stores the user, caches game settings in Globals.settingsPreference, and then
 * either sets start or shows the update dialog. Network failures retry three times on their own,
 * then a reload button restarts the same request.
 */
package ir.symebex.zabanbaaz4000.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.splashscreen.SplashScreen;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.custom.FancySnackBar;
import ir.symebex.zabanbaaz4000.global.GameFunc;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Notification;
import ir.symebex.zabanbaaz4000.retrofit.model.SplashDataModel;
import ir.symebex.zabanbaaz4000.ui.HostActivity;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    /**
     * Main-thread handler that carries the two-second poll posted by loadData; onDestroy empties
     * its queue, which is what finally stops that poll.
     */
    Handler mHandler;
    /**
     * Set to true by the response callback when no update dialog is needed; the poll reads it on
     * its next tick, launches HostActivity and resets it to false.
     */
    boolean start = false;
    /**
     * Counts notifications newer than the stored last notification id; both startMyActivity and
     * the update dialog's enter button pass it to HostActivity as notifications_count.
     */
    int notification_count = 0;
    /**
     * Forwarded unchanged to HostActivity; onCreate overwrites this empty default with the
     * launching intent's extra.
     */
    String deep_link = "";
    /**
     * Content root of the activity, used as the anchor view for the warning snackbar shown from
     * the response callback.
     */
    private View parent_view;
    /**
     * Progress bar and reload button swap visibility: a failed load hides this and shows
     * btnReload, and retry() swaps them back.
     */
    ProgressBar prgLoading;
    FancyButton btnReload;
    /**
     * Shared GlobalFunc singleton, used here for start notes, typeface styling of dialog text, the
     * public IP, and the emulator and cloning checks.
     */
    GlobalFunc globalFunc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The androidx splash screen has to be installed before super.onCreate, so this call stays
        // first.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        GameFunc gameFunc = GameFunc.getInstance();
        globalFunc = GlobalFunc.getInstance();
        parent_view = findViewById(android.R.id.content);
        // Stored in Globals before onResume runs, because onResume logs the screen view through it
        // and loadData sets the analytics user id on it.
        Globals.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        if (getIntent() != null) {
            // getStringExtra returns null when the intent has no such extra, so deep_link may be
            // null from here on, not the empty default.
            deep_link = getIntent().getStringExtra("deep_link");
        }

        mHandler = new Handler();

        TextView txtVersion = (TextView) findViewById(R.id.txtVersion);
        TextView txtNote = (TextView) findViewById(R.id.txtNote);
        prgLoading = (ProgressBar) findViewById(R.id.prgLoading);
        btnReload = (FancyButton) findViewById(R.id.btnReload);

        List<String> arrStartNotes = new ArrayList<>();

        // Server-provided notes from GlobalFunc are used when the list is non-empty; otherwise the
        // bundled splash_notes string array is used. Arrays.asList gives a fixed-size list, which
        // is fine because it is only read.
        if (globalFunc.getStartNotes() != null && globalFunc.getStartNotes().size() > 0) {
            arrStartNotes = globalFunc.getStartNotes();
        } else {
            arrStartNotes = Arrays.asList(this.getResources().getStringArray(R.array.splash_notes));
        }

        // A code of 0 means the version has not been loaded in this process yet. getVersionInfo
        // sets the package version, or -1 if the lookup fails, so a failed lookup is not repeated
        // on the next launch of this screen.
        if (Globals.AppVersionCode == 0) {
            getVersionInfo(this);
        }
        // The index comes from GameFunc.RandomNumber with size - 1 and 0 as its bounds, then picks
        // one note to display.
        txtNote.setText(arrStartNotes.get(gameFunc.RandomNumber(arrStartNotes.size() - 1, 0)));
        txtVersion.setText("نسخه " + Globals.AppVersionName);

        // Any result other than SUCCESS takes the warning path. That path skips the topic
        // subscription and the token fetch, so Globals.firebaseToken keeps whatever value it
        // already had when the request is sent.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(SplashActivity.this) != ConnectionResult.SUCCESS) {
            // The preference is true only after the user ticked the checkbox below; in that case
            // no dialog appears and loadData starts at once.
            if (!Globals.settingsPreference.getBoolean("show play service alert", false)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                builder.setTitle(globalFunc.typeface(Globals.fontSamimBold, "سرویس گوگل"));
                builder.setMessage(globalFunc.typeface(Globals.fontSamim, "متاسفانه سرویس های گوگل (گوگل پلی سرویس) در تلفن همراه شما نصب نیست و یا نسخه آن قدیمی است.\n" +
                        "میتونید از برنامه استفاده کنید اما اعلان ها (نوتیفیکیشن ها) برای شما نمایش داده نخواهد شد."));
                // The checkbox is the dialog's custom view and lets the user suppress this warning
                // on later launches.
                final AppCompatCheckBox show_again = new AppCompatCheckBox(this);
                show_again.setGravity(Gravity.TOP | Gravity.RIGHT);
                show_again.setTextColor(getResources().getColor(R.color.red_500));
                show_again.setPadding(0, 10, 5, 0);
                show_again.setText("دیگر به من نشان نده!");
                show_again.setTypeface(Globals.fontVazir);
                builder.setView(show_again);
                // The dialog cannot be cancelled, so the positive button is the only way out, and
                // that button is what calls loadData on this path.
                builder.setCancelable(false);

                // Every toggle is written at once with apply, so the state at the moment the
                // dialog closes is the one kept; unticking writes false and brings the warning
                // back.
                show_again.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                        editor.putBoolean("show play service alert", b);
                        editor.apply();
                    }
                });

                builder.setPositiveButton("باشه", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // loadData only starts asynchronous work, so calling it before dismiss
                        // does not hold the dialog open.
                        loadData();
                        dialog.dismiss();
                    }
                });
                final AlertDialog alert = builder.create();
                // SDK_INT above 22 means API 23 and later; the direction is set on the decor view
                // before show() so the dialog content lays out right to left.
                if (Build.VERSION.SDK_INT > 22) {
                    alert.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                }
                // The positive button does not exist until the dialog is shown, so its typeface is
                // applied in the show listener, not on the builder.
                alert.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        Button b = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                        b.setTypeface(Globals.fontVazir);
                    }
                });
                alert.show();
            } else {
                loadData();
            }
        } else {
            // The topic subscription is fire-and-forget; its result is never checked and it does
            // not delay loadData.
            FirebaseMessaging.getInstance().subscribeToTopic("ALL");
            // Task listeners added this way run on the main thread, so loadData and its poll start
            // there no matter whether the token fetch succeeds.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    // On failure only a warning is logged; the token in Globals is left as it was
                    // and loading continues.
                    boolean successful = true;
                    if (!task.isSuccessful()) {
                        successful = false;
                        Log.w("game_4000", "Fetching FCM registration token failed", task.getException());
                    }
                    // Get new FCM registration token
                    if (Globals.settingsPreference.getBoolean("online status app", true)) {
                        // The online status preference defaults to true. When it is true, a
                        // fetched token replaces Globals.firebaseToken only on success. When it is
                        // false, a fixed marker string replaces the token whatever the task
                        // result.
                        if (successful) {
                            Globals.firebaseToken = task.getResult();
                        }
                    } else {
                        Globals.firebaseToken = "admins";
                    }

                    // Reached on every outcome of the token task, so a failed token fetch never
                    // blocks the splash screen.
                    loadData();
                }
            });


        }
    }

    /**
     * Uses its own new Handler, separate from mHandler, to open LoginActivity after 1000 ms.
     * finish() removes the splash from the back stack so Back does not return to it.
     */
    public void LoadScreen() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clears anything else still queued on this local handler before navigating.
                handler.removeCallbacksAndMessages(null);
                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        }, 1000);
    }

    /**
     * A stored user id above 0 selects the logged-in path; a missing key reads as 0 and leads to
     * LoadScreen.
     */
    private void loadData() {
        if (Globals.settingsPreference.getLong("user id", 0) > 0) {
            // Crash reports and analytics are both tagged with "user" plus the id, for example id
            // 57 gives "user57". Crash collection is switched on only on this path.
            FirebaseCrashlytics.getInstance().setUserId("user" + Globals.settingsPreference.getLong("user id", 0));
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
            Globals.mFirebaseAnalytics.setUserId("user" + Globals.settingsPreference.getLong("user id", 0));

            // Poll every 2 seconds until the server response allows opening the host screen
            runOnUiThread(new Runnable() {
                // loadData runs on the main thread in every route, so runOnUiThread runs this once
                // right away and the poll then reposts itself every 2000 ms. Once start is seen,
                // HostActivity opens and the queue is cleared, then the next line posts again, and
                // onDestroy's clearing of mHandler ends the loop.
                @Override
                public void run() {
                    if (start) {
                        startMyActivity();
                        start = false;
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    mHandler.postDelayed(this, 2000);
                }
            });

            // The request sends the user id, the last seen chat ids, the cached game data version,
            // the app version name and code, the market number and file code, the local and public
            // IP, the FCM token, and the emulator and cloning checks. The game data version is
            // read from preferences, so a response that stores new game data changes what the next
            // launch sends.
            Call<SplashDataModel> call = Globals.apiInterface.getUserBaseData(
                    Globals.settingsPreference.getLong("user id", 0),
                    Globals.settingsPreference.getLong("last public chat id", 0),
                    Globals.settingsPreference.getLong("last public chat en id", 0),
                    Globals.settingsPreference.getLong("last public chat education id", 0),
                    Globals.settingsPreference.getLong("game data version 2", 0),
                    Globals.AppVersionName,
                    Globals.AppVersionCode,
                    getMarket(),
                    getAppFileCode(getMarket()),
                    getLocalIpAddress(),
                    globalFunc.getPublicIPAddress(),
                    Globals.firebaseToken,
                    globalFunc.isEmulator(),
                    globalFunc.checkAppCloning(SplashActivity.this),
                    "game_4000");
            // One callback instance handles the first call and every retry, because retry()
            // enqueues this. Its retryCount therefore counts across all attempts.
            call.enqueue(new Callback<SplashDataModel>() {

                // Number of automatic retries allowed in onFailure before the reload button is
                // offered.
                private static final int TOTAL_RETRIES = 3;
                private int retryCount = 0;

                @Override
                public void onResponse(Call<SplashDataModel> call, final Response<SplashDataModel> response) {
                    // Success needs a body, isError false and a non-null user. Anything else,
                    // including an HTTP error whose body is null, goes to the reload branch below.
                    if (response.body() != null && !response.body().isError() && response.body().getUser() != null) {
                        Globals.user = response.body().getUser();
                        // Example: with a stored last notification id of 10 and notification ids
                        // 9, 11 and 12, the count grows by 2. This screen does not update the
                        // stored last id.
                        for (Notification notification : response.body().getNotifications()) {
                            if (notification.getNotification_id() > Globals.settingsPreference.getLong("last notification id", 0)) {
                                notification_count++;
                            }
                        }

                        // A non-empty message in the body raises a long warning snackbar over the
                        // content view.
                        if (!response.body().getMessage().isEmpty()) {
                            FancySnackBar.make(SplashActivity.this, parent_view, Globals.user.message, Snackbar.LENGTH_LONG, FancySnackBar.WARNING);
                        }

                        // All game settings are written in one editor batch. When the body carries
                        // no game data, the previously stored values remain. Lists and nested
                        // objects are stored as Gson JSON strings, and the key names are what the
                        // stored values are found by.
                        if (response.body().getGameData() != null) {
                            SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                            // This stored version is read back and sent as a request argument on
                            // the next launch.
                            editor.putLong("game data version 2", response.body().getGameData().getGame_date_version());
                            editor.putString("books game data", new Gson().toJson(response.body().getGameData().getBookData()));
                            editor.putString("talking game data", new Gson().toJson(response.body().getGameData().getTalkingData()));
                            editor.putString("game start notes", new Gson().toJson(response.body().getGameData().getStart_notes()));
                            editor.putString("user_level_points", new Gson().toJson(response.body().getGameData().getUser_level_points()));
                            editor.putInt("complete_register_coin", response.body().getGameData().getComplete_register_coin());
                            editor.putInt("video_ads_coin", response.body().getGameData().getVideo_ads_coin());
                            editor.putInt("video_ads_diamond", response.body().getGameData().getVideo_ads_diamond());
                            editor.putInt("video_ads_total", response.body().getGameData().getVideo_ads_total());
                            editor.putInt("show_video_ads", response.body().getGameData().getShow_video_ads());
                            editor.putInt("complete_profile_name_coin", response.body().getGameData().getComplete_profile_name_coin());
                            editor.putInt("present_code_coin", response.body().getGameData().getPresent_code_coin());
                            editor.putInt("help_main_game_two_option_coin", response.body().getGameData().getHelp_main_game_two_option_coin());
                            editor.putInt("help_main_game_chance1_coin", response.body().getGameData().getHelp_main_game_chance1_coin());
                            editor.putInt("help_main_game_alphabet_coin", response.body().getGameData().getHelp_main_game_alphabet_coin());
                            editor.putInt("help_main_game_stop_time_coin", response.body().getGameData().getHelp_main_game_stop_time_coin());
                            editor.putInt("help_boost_2x_coin", response.body().getGameData().getHelp_boost_2x_coin());
                            editor.putInt("help_boost_4x_coin", response.body().getGameData().getHelp_boost_4x_coin());
                            editor.putInt("help_main_game_answer_coin", response.body().getGameData().getHelp_main_game_answer_coin());
                            editor.putInt("reject_level_diamond", response.body().getGameData().getReject_level_diamond());
                            editor.putInt("online_create_random_game_coin", response.body().getGameData().getOnline_create_random_game_coin());
                            editor.putInt("online_create_friendly_game_coin", response.body().getGameData().getOnline_create_friendly_game_coin());
                            editor.putInt("help_online_game_stop_time_coin", response.body().getGameData().getHelp_online_game_stop_time_coin());
                            editor.putInt("help_online_game_two_option_coin", response.body().getGameData().getHelp_online_game_two_option_coin());
                            editor.putInt("help_online_game_chance1_1_coin", response.body().getGameData().getHelp_online_game_chance1_1_coin());
                            editor.putInt("help_online_game_chance1_2_coin", response.body().getGameData().getHelp_online_game_chance1_2_coin());
                            editor.putInt("help_online_game_alphabet_coin", response.body().getGameData().getHelp_online_game_alphabet_coin());
                            editor.putInt("help_online_game_show_cards_coin", response.body().getGameData().getHelp_online_game_show_cards_coin());
                            editor.putInt("help_tournament_stop_time_diamond", response.body().getGameData().getHelp_tournament_stop_time_diamond());
                            editor.putInt("help_tournament_two_option_diamond", response.body().getGameData().getHelp_tournament_two_option_diamond());
                            editor.putInt("help_tournament_chance1_1_diamond", response.body().getGameData().getHelp_tournament_chance1_1_diamond());
                            editor.putInt("help_tournament_chance1_2_diamond", response.body().getGameData().getHelp_tournament_chance1_2_diamond());
                            editor.putInt("help_tournament_alphabet_diamond", response.body().getGameData().getHelp_tournament_alphabet_diamond());
                            editor.putInt("help_tournament_show_cards_diamond", response.body().getGameData().getHelp_tournament_show_cards_diamond());
                            editor.putInt("two_player_win_coin", response.body().getGameData().getTwo_player_win_coin());
                            editor.putInt("two_player_equal_coin", response.body().getGameData().getTwo_player_equal_coin());
                            editor.putInt("two_player_running_game_count", response.body().getGameData().getTwo_player_running_game_count());
                            editor.putInt("two_player_turn_game_count", response.body().getGameData().getTwo_player_turn_game_count());
                            editor.putInt("two_player_win_point", response.body().getGameData().getTwo_player_win_point());
                            editor.putInt("two_player_equal_point", response.body().getGameData().getTwo_player_equal_point());
                            editor.putInt("two_player_lost_point", response.body().getGameData().getTwo_player_lost_point());
                            editor.putInt("two_player_level_user", response.body().getGameData().getTwo_player_level_user());
                            editor.putInt("public_chat_user_level", response.body().getGameData().getPublic_chat_user_level());
                            editor.putInt("lucky wheel again", response.body().getGameData().getLucky_wheel_again());
                            editor.putString("lucky wheel 0", response.body().getGameData().getLucky_wheel_0());
                            editor.putString("lucky wheel 1", response.body().getGameData().getLucky_wheel_1());
                            editor.putString("lucky wheel 2", response.body().getGameData().getLucky_wheel_2());
                            editor.putString("lucky wheel 3", response.body().getGameData().getLucky_wheel_3());
                            editor.putString("lucky wheel 4", response.body().getGameData().getLucky_wheel_4());
                            editor.putString("lucky wheel 5", response.body().getGameData().getLucky_wheel_5());
                            editor.putString("lucky wheel 6", response.body().getGameData().getLucky_wheel_6());
                            editor.putString("lucky wheel 7", response.body().getGameData().getLucky_wheel_7());
                            editor.putInt("lucky wheel 0 type", response.body().getGameData().getLucky_wheel_0_type());
                            editor.putInt("lucky wheel 1 type", response.body().getGameData().getLucky_wheel_1_type());
                            editor.putInt("lucky wheel 2 type", response.body().getGameData().getLucky_wheel_2_type());
                            editor.putInt("lucky wheel 3 type", response.body().getGameData().getLucky_wheel_3_type());
                            editor.putInt("lucky wheel 4 type", response.body().getGameData().getLucky_wheel_4_type());
                            editor.putInt("lucky wheel 5 type", response.body().getGameData().getLucky_wheel_5_type());
                            editor.putInt("lucky wheel 6 type", response.body().getGameData().getLucky_wheel_6_type());
                            editor.putInt("lucky wheel 7 type", response.body().getGameData().getLucky_wheel_7_type());
                            editor.putString("daily_games_count_1", response.body().getGameData().getDaily_games_count_1());
                            editor.putString("daily_games_count_2", response.body().getGameData().getDaily_games_count_2());
                            editor.putString("daily_games_count_3", response.body().getGameData().getDaily_games_count_3());
                            editor.putString("premium_vip1_price", response.body().getGameData().getPremium_vip1_price());
                            editor.putString("premium_vip2_price", response.body().getGameData().getPremium_vip2_price());
                            editor.putString("premium_vip3_price", response.body().getGameData().getPremium_vip3_price());
                            editor.putString("premium_all_price", response.body().getGameData().getPremium_all_price());
                            editor.putString("premium_vip1_discount_price", response.body().getGameData().getPremium_vip1_discount_price());
                            editor.putString("premium_vip2_discount_price", response.body().getGameData().getPremium_vip2_discount_price());
                            editor.putString("premium_vip3_discount_price", response.body().getGameData().getPremium_vip3_discount_price());
                            editor.putString("premium_all_discount_price", response.body().getGameData().getPremium_all_discount_price());
                            editor.putString("premium_discount_expire_date", response.body().getGameData().getPremium_discount_expire_date());
                            editor.putInt("purchase status diamond", response.body().getGameData().getStatus_diamond());
                            editor.putInt("show_amateur_league", response.body().getGameData().getShow_amateur_league());
                            editor.putInt("gift_diamond_to_coin_value2", response.body().getGameData().getGift_diamond_to_coin_value());
                            editor.putInt("gift_diamond_to_coin_start", response.body().getGameData().getGift_diamond_to_coin_start());
                            editor.putFloat("gift_diamond_to_diamond_value", response.body().getGameData().getGift_diamond_to_diamond_value());
                            editor.putFloat("gift_diamond_to_diamond_point", response.body().getGameData().getGift_diamond_to_diamond_point());
                            editor.putInt("gift_diamond_to_diamond_start_value", response.body().getGameData().getGift_diamond_to_diamond_start_value());
                            editor.putString("daily_talking_games_count_1", response.body().getGameData().getDaily_talking_games_count_1());
                            editor.putString("daily_talking_games_count_2", response.body().getGameData().getDaily_talking_games_count_2());
                            editor.putString("daily_talking_games_count_3", response.body().getGameData().getDaily_talking_games_count_3());
                            editor.putInt("help_talking_game_multi_answer_coin", response.body().getGameData().getTalking_help_game_multi_answer_coin());
                            editor.putInt("help_talking_game_single_answer_coin", response.body().getGameData().getTalking_help_game_single_answer_coin());
                            editor.putInt("talking_education_full_price", response.body().getGameData().getTalking_education_full_price());
                            editor.putInt("talking_education_single_price", response.body().getGameData().getTalking_education_single_price());
                            editor.putInt("talking_placement_full_price", response.body().getGameData().getTalking_placement_full_price());
                            editor.putInt("talking_placement_single_price", response.body().getGameData().getTalking_placement_single_price());
                            editor.putInt("challenge_section_1_value", response.body().getGameData().getChallenge_section_1_value());
                            editor.putInt("challenge_section_2_value", response.body().getGameData().getChallenge_section_2_value());
                            editor.putInt("challenge_section_3_value", response.body().getGameData().getChallenge_section_3_value());
                            editor.putInt("challenge_section_1_coin", response.body().getGameData().getChallenge_section_1_coin());
                            editor.putInt("challenge_section_2_coin", response.body().getGameData().getChallenge_section_2_coin());
                            editor.putInt("challenge_section_3_coin", response.body().getGameData().getChallenge_section_3_coin());
                            editor.putInt("challenge_section_1_type", response.body().getGameData().getChallenge_section_1_type());
                            editor.putInt("challenge_section_2_type", response.body().getGameData().getChallenge_section_2_type());
                            editor.putInt("challenge_section_3_type", response.body().getGameData().getChallenge_section_3_type());
                            editor.putInt("challenge_section_1_point", response.body().getGameData().getChallenge_section_1_point());
                            editor.putInt("challenge_section_2_point", response.body().getGameData().getChallenge_section_2_point());
                            editor.putInt("challenge_section_3_point", response.body().getGameData().getChallenge_section_3_point());
                            editor.putInt("change_user_name_count_diamond", response.body().getGameData().getChange_user_name_count_diamond());
                            editor.putInt("music_subscription_week", response.body().getGameData().getMusic_subscription_week());
                            editor.putInt("music_subscription_month", response.body().getGameData().getMusic_subscription_month());
                            editor.putInt("poll_start_value", response.body().getGameData().getPoll_start_value());
                            editor.putInt("poll_coin_value", response.body().getGameData().getPoll_coin_value());
                            editor.putInt("poll_diamond_value", response.body().getGameData().getPoll_diamond_value());
                            editor.putInt("poll_start_point", response.body().getGameData().getPoll_start_point());
                            editor.putInt("poll_clock_min", response.body().getGameData().getPoll_clock_min());
                            editor.putInt("poll_winners_min", response.body().getGameData().getPoll_winners_min());
                            editor.putInt("poll_wins_award_min", response.body().getGameData().getPoll_wins_award_min());
                            editor.putInt("poll_wins_award_coin_min", response.body().getGameData().getPoll_wins_award_coin_min());
                            editor.putInt("grammar_diamond_purchase", response.body().getGameData().getGrammar_diamond_purchase());
                            editor.putInt("grammar_count_purchase", response.body().getGameData().getGrammar_count_purchase());
                            editor.putInt("show_ads", response.body().getGameData().getShow_ads());
                            editor.putInt("show_lucky_wheel_ads", response.body().getGameData().getShow_lucky_wheel_ads());
                            editor.putInt("chat_block_count_disable", response.body().getGameData().getChat_block_count_disable());
                            editor.putLong("bazaar version code", response.body().getGameData().getBazaar_last_version_code());
                            editor.putLong("myket version code", response.body().getGameData().getMyket_last_version_code());
                            editor.putLong("jhoobin version code", response.body().getGameData().getJhoobin_last_version_code());
                            editor.putLong("file app version code", response.body().getGameData().getFile_last_version_code());
                            editor.putInt("video server", response.body().getGameData().getVideo_server());
                            editor.putInt("talking_free_education_course", response.body().getGameData().getTalking_free_education_course());
                            editor.putInt("single_player_time_drag_dic", response.body().getGameData().getSingle_player_time_drag_dic());
                            editor.putInt("single_player_time_guess_dic", response.body().getGameData().getSingle_player_time_guess_dic());
                            editor.putInt("single_player_time_type_dic", response.body().getGameData().getSingle_player_time_type_dic());
                            editor.putInt("single_player_time_pic_mean", response.body().getGameData().getSingle_player_time_pic_mean());
                            editor.putInt("single_player_time_pic_mean", response.body().getGameData().getSingle_player_time_pic_mean());
                            editor.putInt("single_player_time_mean", response.body().getGameData().getSingle_player_time_mean());
                            editor.putInt("single_player_time_voice", response.body().getGameData().getSingle_player_time_voice());
                            editor.putString("star_count_other_games", response.body().getGameData().getStar_count_other_games());
                            editor.putString("star_count_type_dic", response.body().getGameData().getStar_count_type_dic());
                            editor.putString("star_count_guess_dic", response.body().getGameData().getStar_count_guess_dic());
                            editor.putString("star_count_drag_dic_4_section", response.body().getGameData().getStar_count_drag_dic_4_section());
                            editor.putString("star_count_drag_dic_3_section", response.body().getGameData().getStar_count_drag_dic_3_section());
                            editor.putInt("enable_check_two_player_answer", response.body().getGameData().getEnable_check_two_player_answer());
                            editor.putInt("enable_check_tournament_answer", response.body().getGameData().getEnable_check_tournament_answer());
                            editor.putInt("chat_voice_time", response.body().getGameData().getChat_voice_time());
                            editor.putInt("TALKING_COURSE_GAME_COUNT", response.body().getGameData().getTalking_course_game_count());
                            // apply updates the in-memory preferences at once and writes to disk
                            // later, so the version codes read in the switch below already see the
                            // values just stored.
                            editor.apply();
                        }

                        // Each store case compares its stored version code with both the installed
                        // code and the last code already offered. Example: installed 40, store 42,
                        // last offered 0 shows the dialog. Once the dialog records 42, a later
                        // launch finds 42 > 42 false and sets start instead.
                        switch (Globals.APP_STORE){
                            case "myket":
                                if (Globals.settingsPreference.getLong("myket version code", 0)  > Globals.AppVersionCode && Globals.settingsPreference.getLong("myket version code", 0) > Globals.settingsPreference.getLong("last check version code", 0)) {
                                    showUpdateDialog();
                                } else {
                                    // With start true, the running poll opens HostActivity on its
                                    // next tick, so there is at most about two seconds of delay.
                                    start = true;
                                }
                                break;
                            case "bazaar":
                                if (Globals.settingsPreference.getLong("bazaar version code", 0) > Globals.AppVersionCode && Globals.settingsPreference.getLong("bazaar version code", 0) > Globals.settingsPreference.getLong("last check version code", 0)) {
                                    showUpdateDialog();
                                } else {
                                    start = true;
                                }
                                break;
                            case "jhoobin":
                                if (Globals.settingsPreference.getLong("jhoobin version code", 0) > Globals.AppVersionCode && Globals.settingsPreference.getLong("jhoobin version code", 0) > Globals.settingsPreference.getLong("last check version code", 0)) {
                                    showUpdateDialog();
                                } else {
                                    start = true;
                                }
                                break;
                            case "file":
                                if (Globals.settingsPreference.getLong("file app version code", 0) > Globals.AppVersionCode && Globals.settingsPreference.getLong("file app version code", 0) > Globals.settingsPreference.getLong("last check version code", 0)) {
                                    showUpdateDialog();
                                } else {
                                    start = true;
                                }
                                break;
                        }
                    } else {
                        // The reload button is shown here with a click listener that makes one
                        // more attempt.
                        prgLoading.setVisibility(View.GONE);
                        btnReload.setVisibility(View.VISIBLE);
                        btnReload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                retry();
                            }
                        });
                        // Shows the server's message when a body exists, otherwise a fixed
                        // connection message. Retries from the reload button in this branch do not
                        // touch retryCount.
                        showError(response.body() != null ? response.body().getMessage() : "عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.");
                    }
                }

                @Override
                public void onFailure(Call<SplashDataModel> call, Throwable t) {
                    // The post-increment lets retryCount values 0, 1 and 2 through, giving three
                    // automatic retries; the fourth failure shows the reload button. The counter
                    // is never reset, so a failure after a reload press shows the button again
                    // straight away.
                    if (retryCount++ < TOTAL_RETRIES) {
                        retry();
                    } else {
                        prgLoading.setVisibility(View.GONE);
                        btnReload.setVisibility(View.VISIBLE);
                        btnReload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                retry();
                            }
                        });
                        // String.valueOf turns a null exception message into the text "null"
                        // before logging.
                        Log.d("game_4000", String.valueOf(t.getMessage()));
                        showError("عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.");
                    }
                }

                // A Retrofit Call can run only once, so each retry enqueues a clone of the
                // original request from loadData with this same callback.
                private void retry() {
                    btnReload.setVisibility(View.GONE);
                    prgLoading.setVisibility(View.VISIBLE);
                    call.clone().enqueue(this);
                }
            });
        } else {
            LoadScreen();
        }
    }

    /**
     * Non-cancelable update prompt with two exits. The positive button opens the store page for
     * Globals.APP_STORE and closes the app screen. The negative button enters HostActivity with
     * the same extras as startMyActivity. On this path start is never set, so the poll does not
     * launch anything.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
        builder.setTitle(globalFunc.typeface(Globals.fontSamimBold, "به روز رسانی"));
        builder.setMessage(globalFunc.typeface(Globals.fontSamim, "نسخه جدید برنامه آماده دریافت می باشد."));
        builder.setCancelable(false);
        builder.setPositiveButton("به روز رسانی", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // An APP_STORE value with no case here opens nothing, but finish() below still
                // closes the splash screen.
                switch (Globals.APP_STORE){
                    case "myket":
                        Intent intentMyket = new Intent(Intent.ACTION_VIEW, Uri.parse("http://myket.ir/app/" + getPackageName()));
                        startActivity(intentMyket);
                        break;
                    case "bazaar":
                        // When the store's own app is installed, the intent is pinned to that
                        // package with setPackage and its custom scheme. Otherwise the store's web
                        // page opens in whatever handles the link.
                        if (isPackageInstalled("com.farsitel.bazaar", getPackageManager())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("bazaar://details?id=" + getPackageName()));
                            intent.setPackage("com.farsitel.bazaar");
                            startActivity(intent);
                        } else {
                            Intent intentBazaar = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cafebazaar.ir/app/" + getPackageName() + "/"));
                            startActivity(intentBazaar);
                        }
                        break;
                    case "jhoobin":
                        Intent intentJhoobin = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.charkhoneh.com/push/APP/YOUR_APP_ID"));
                        startActivity(intentJhoobin);
                        break;
                    case "file":
                        Intent intentLingoFile = new Intent();
                        intentLingoFile.setAction(Intent.ACTION_VIEW);
                        intentLingoFile.addCategory(Intent.CATEGORY_BROWSABLE);
                        intentLingoFile.setData(Uri.parse("http://app-download.example/download"));
                        startActivity(intentLingoFile);
                        break;
                    default:
                        break;
                }
                // The splash screen closes after the store is launched in every case, so the user
                // does not come back to a waiting splash screen.
                finish();
            }
        });
        builder.setNegativeButton("ورود به برنامه", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is cancelled first, then HostActivity is started with the
                // notification count and deep link, just as startMyActivity does.
                dialog.cancel();
                Intent intent = new Intent(SplashActivity.this, HostActivity.class);
                intent.putExtra("notifications_count", notification_count);
                intent.putExtra("deep_link", deep_link);
                startActivity(intent);
                finish();
            }
        });
        AlertDialog alert = builder.create();
        // Both buttons exist only after show(), so their typeface is set in the show listener.
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button buttonPositive = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                Button buttonNegative = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                buttonPositive.setTypeface(Globals.fontVazir);
                buttonNegative.setTypeface(Globals.fontVazir);
            }
        });
        // The store version being offered is recorded as the last checked code before the dialog
        // appears. Because of that, the same store version triggers the prompt only once, and
        // later launches fall through to start = true.
        SharedPreferences.Editor editor = Globals.settingsPreference.edit();
        switch (Globals.APP_STORE){
            case "myket":
                editor.putLong("last check version code", Globals.settingsPreference.getLong("myket version code", 0));
                break;
            case "bazaar":
                editor.putLong("last check version code", Globals.settingsPreference.getLong("bazaar version code", 0));
                break;
            case "jhoobin":
                editor.putLong("last check version code", Globals.settingsPreference.getLong("jhoobin version code", 0));
                break;
            case "file":
                editor.putLong("last check version code", Globals.settingsPreference.getLong("file app version code", 0));
                break;
        }
        editor.apply();
        alert.show();
    }

    /**
     * Cancelable information dialog whose only button dismisses it. The reload button set up by
     * the caller stays visible as the way to try again.
     */
    private void showError(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
        builder.setTitle(globalFunc.typeface(Globals.fontSamimBold, "اطلاع"));
        builder.setMessage(globalFunc.typeface(Globals.fontSamim, text));
        builder.setCancelable(true);
        builder.setPositiveButton("باشه", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        if (Build.VERSION.SDK_INT > 22) {
            alert.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button b = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                b.setTypeface(Globals.fontVazir);
            }
        });
        alert.show();
    }

    /**
     * Passes the notification count and deep link to HostActivity and finishes, so the splash
     * screen leaves the back stack.
     */
    private void startMyActivity() {
        Intent intent = new Intent(SplashActivity.this, HostActivity.class);
        intent.putExtra("notifications_count", notification_count);
        intent.putExtra("deep_link", deep_link);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Empties mHandler, which removes the pending poll post; the separate handler inside
        // LoadScreen is not touched here.
        mHandler.removeCallbacksAndMessages(null);
        // An IllegalStateException from the superclass teardown is caught and printed, so closing
        // the screen does not crash the app.
        try {
            super.onDestroy();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies the package's version name and code into Globals. If the package lookup throws, the
     * name becomes "" and the code becomes -1, and those values are stored and displayed.
     */
    void getVersionInfo(Context context) {
        PackageInfo pInfo = null;
        String versionName = "";
        int version = -1;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
            version = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Globals.AppVersionName = versionName;
        Globals.AppVersionCode = version;
    }

    /**
     * The package manager throws NameNotFoundException for an unknown package, so the exception
     * itself serves as the false answer.
     */
    boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Maps APP_STORE to the number sent to the server: 1 to 5 for the named stores, 0 for any
     * other value. Example: "file" gives 5, which in turn makes getAppFileCode return
     * Globals.APP_FILE_CODE.
     */
    int getMarket(){
        int market = 0;
        switch (Globals.APP_STORE){
            case "bazaar":
                market = 1;
                break;
            case "myket":
                market = 2;
                break;
            case "iran apps":
                market = 3;
                break;
            case "jhoobin":
                market = 4;
                break;
            case "file":
                market = 5;
                break;
            default:
                break;
        }
        return market;
    }

    /**
     * Walks the interfaces in enumeration order and returns the first non-loopback address found,
     * which may be IPv4 or IPv6. It returns null when none exists or when enumeration throws a
     * SocketException.
     */
    String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ip = inetAddress.getHostAddress();
                        Log.i("Get_Ip", "***** IP=" + ip);
                        return ip;
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e("Get_Ip", ex.toString());
        }
        return null;
    }

    /**
     * Logs a screen_view analytics event with this screen's name and class every time the activity
     * resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "بارگزاری (splash)");
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "بارگزاری (splash)");
        Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    /**
     * Returns APP_FILE_CODE only for market code 5 ("file") and 0 for every other market.
     */
    int getAppFileCode(int market) {
        if (market == 5) {
            return Globals.APP_FILE_CODE;
        }
        return 0;
    }
}
