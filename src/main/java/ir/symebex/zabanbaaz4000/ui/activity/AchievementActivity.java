/*
 * Loads the current user's achievements for the "game_4000" app code and shows them in a vertical
 * list. One callback handles the reply: a null body or an error flag shows a toast and leaves the
 * list hidden. A network failure is retried by cloning the call, and after three retries the
 * screen toasts and closes. Globals.apiInterface and Globals.user must be set before this screen
 * starts.
 */
package ir.symebex.zabanbaaz4000.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.AchievementAdapter;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.model.AchievementModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's own achievements. AchievementAdapter claims a finished one's gift and credits
 * Globals.user, so the screen returns RESULT_OK once the list is shown and the caller re-reads the
 * balance.
 */
public class AchievementActivity extends AppCompatActivity {

    GlobalFunc globalFunc = GlobalFunc.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievement);

        globalFunc.flagWindow(getWindow());

        final RecyclerView rvList = findViewById(R.id.rvList);
        final ProgressBar prgLoading = findViewById(R.id.prgLoading);
        ImageButton btnBack = findViewById(R.id.btnBack);

        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        // Final so the callback's retry can clone it; a Retrofit Call can run only once, so each
        // retry needs a fresh copy.
        final Call<AchievementModel> call = Globals.apiInterface.getUserAchievements(Globals.user.user_id, "game_4000");
        call.enqueue(new Callback<AchievementModel>() {
            // The counter lives on this one callback object, which every clone re-enqueues, so it
            // counts attempts across all retries.
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<AchievementModel> call, Response<AchievementModel> response) {
                // The spinner hides on any response, but stays up while failures are being
                // retried.
                prgLoading.setVisibility(View.GONE);
                // A null body, from a non-2xx reply or an empty one, is not retried, unlike a
                // network failure.
                if (response.body() == null) {
                    FancyToast.makeText(AchievementActivity.this, "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                } else if (!response.body().isError()) {
                    rvList.setLayoutManager(new LinearLayoutManager(AchievementActivity.this, LinearLayoutManager.VERTICAL, false));
                    rvList.setAdapter(new AchievementAdapter(response.body().getAchievements()));
                    rvList.setVisibility(View.VISIBLE);
                    // RESULT_OK is set only once the list is actually shown, so a failed load
                    // returns the default canceled result.
                    setResult(RESULT_OK);
                } else {
                    FancyToast.makeText(AchievementActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            @Override
            public void onFailure(Call<AchievementModel> call, Throwable t) {
                // Post-increment means counts 0, 1 and 2 retry and the failure at count 3 gives
                // up, so at most four requests go out.
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    FancyToast.makeText(AchievementActivity.this, "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    finish();
                }
            }

            private void retry() {
                call.clone().enqueue(this);
            }
        });
    }
}
