/*
 * Shows the current user's notifications in a vertical list, plus a badge with the pending
 * support-chat count. onCreate reads that count from Globals.user, then asks the shared Retrofit
 * interface for the user's notifications with the "game_4000" argument. The anonymous callback
 * fills the RecyclerView from the reply and retries failed calls by cloning the request. When the
 * list is non-empty it stores the first notification's id in the shared settings preferences and
 * sets RESULT_OK for the caller. Immersive full screen is reapplied whenever the window regains
 * focus, and each resume logs a screen-view analytics event.
 */
package ir.symebex.zabanbaaz4000.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.NotificationAdapter;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Notification;
import ir.symebex.zabanbaaz4000.retrofit.model.NotificationModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsActivity extends AppCompatActivity {
    /**
     * Badge card kept as a field; onCreate makes it visible only when the support-chat count is
     * above zero, otherwise its layout default is left in place.
     */
    CardView crdNotification;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // These flags are set again on every focus gain because the system clears the
            // hide-navigation and fullscreen flags once the user touches the bars or another
            // window takes focus. IMMERSIVE_STICKY lets a swipe show the bars for a moment without
            // clearing the flags.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        GlobalFunc.getInstance().flagWindow(getWindow());

        ImageButton btnBack = findViewById(R.id.btnBack);
        ContentLoadingProgressBar prgLoading = findViewById(R.id.prgLoading);
        crdNotification = findViewById(R.id.crdNotification);
        TextView txtNotFound = findViewById(R.id.txtNotFound);
        TextView txtNotification = findViewById(R.id.txtNotification);
        // Globals.user is read with no null check, so it must be set before this activity starts.
        if (Globals.user.getSupport_chat_count() > 0) {
            crdNotification.setVisibility(View.VISIBLE);
            // The count is turned into a String first; passing the int straight to setText would
            // make Android treat it as a string resource id.
            txtNotification.setText("" + Globals.user.getSupport_chat_count());
        }

        RecyclerView rvList = findViewById(R.id.rvList);

        // The callback captures this call so that retry() can clone it.
        Call<NotificationModel> call = Globals.apiInterface.getNotifications(Globals.user.user_id, "game_4000");
        call.enqueue(new Callback<NotificationModel>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;
            // A Retrofit Call can run only once, so each retry enqueues a fresh clone of the same
            // request. Passing this reuses the same callback, so retryCount carries over between
            // attempts.
            void retry() {
                call.clone().enqueue(this);
            }
            @Override
            public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
                // The spinner is hidden on every response, including HTTP errors, whose body() is
                // null.
                prgLoading.setVisibility(View.GONE);
                if (response.body() == null) {
                    FancyToast.makeText(NotificationsActivity.this, "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    return;
                }
                // The server signals failure with the model's error flag and sends its own
                // message, which is shown as a warning toast.
                if (!response.body().isError()) {
                    if (response.body().getNotifications().size() > 0) {
                        ArrayList<Notification> notifications = new ArrayList<>();
                        try {
                            notifications.addAll(response.body().getNotifications());
                        } catch (Exception e) {
                            FancyToast.makeText(NotificationsActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                        }

                        SharedPreferences.Editor member_editor = Globals.settingsPreference.edit();
                        // The id of the first list entry, in server order, is saved under "last
                        // notification id". apply() writes it to disk asynchronously.
                        member_editor.putLong("last notification id", notifications.get(0).getNotification_id());
                        member_editor.apply();

                        rvList.setVisibility(View.VISIBLE);
                        LinearLayoutManager llm = new LinearLayoutManager(NotificationsActivity.this, RecyclerView.VERTICAL, false);
                        rvList.setAdapter(new NotificationAdapter(notifications));
                        rvList.setLayoutManager(llm);

                        // RESULT_OK with an empty intent is set only on the non-empty path. In
                        // every other case the activity's result stays at Android's default,
                        // RESULT_CANCELED.
                        Intent returnIntent = new Intent();
                        NotificationsActivity.this.setResult(Activity.RESULT_OK, returnIntent);
                    } else {
                        prgLoading.setVisibility(View.GONE);
                        txtNotFound.setVisibility(View.VISIBLE);
                    }
                } else {
                    FancyToast.makeText(NotificationsActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                }
            }

            @Override
            public void onFailure(Call<NotificationModel> call, Throwable t) {
                // The post-increment compares the old count with 3. Failures one to three (counts
                // 0, 1, 2) each trigger a retry. The fourth failure (count 3) shows the error
                // toast, so there are at most four attempts.
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    FancyToast.makeText(NotificationsActivity.this, "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    prgLoading.setVisibility(View.GONE);
                }
            }
        });

        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                NotificationsActivity.this.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bundle params = new Bundle();
        // The screen name and screen class both use the same label. Globals.mFirebaseAnalytics
        // must already be initialised.
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "اطلاعیه ها");
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "اطلاعیه ها");
        Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }
}
