/*
 * Lists the users returned for the current user's presents request in a vertical RecyclerView
 * through UserListAdapter. A help button opens a bottom sheet with a fixed help string. onCreate
 * wires both buttons, then sends getUserPresentsList with the "game_4000" argument. The callback
 * handles three cases: no body, an empty list, and an error carried in the first list element.
 * Failures are retried up to three more times with cloned calls. Each resume logs a screen-view
 * analytics event.
 */
package ir.symebex.zabanbaaz4000.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.UserListAdapter;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.User;
import ir.symebex.zabanbaaz4000.retrofit.model.UserModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresentsActivity extends AppCompatActivity {

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplied on every focus gain, since the system drops the hide-navigation and
            // fullscreen flags after the user touches the bars or another window such as the help
            // sheet takes focus.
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
        setContentView(R.layout.activity_presents);
        GlobalFunc.getInstance().flagWindow(getWindow());

        ImageButton btnBack = findViewById(R.id.btnBack);
        ImageButton btnHelp = findViewById(R.id.btnHelp);
        ContentLoadingProgressBar prgLoading = findViewById(R.id.prgLoading);
        TextView txtNotFound = findViewById(R.id.txtNotFound);
        RecyclerView rvList = findViewById(R.id.rvList);

        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        btnHelp.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The layout is inflated with no parent, so its root layout params are ignored.
                // The dialog hosts the view in its own container.
                View bottomSheetView = LayoutInflater.from(PresentsActivity.this).inflate(R.layout.bottom_sheet_help, null);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(PresentsActivity.this);
                bottomSheetDialog.setContentView(bottomSheetView);

                // The dialog can look up views only after setContentView. The help text is set
                // again each time, because every tap builds a new dialog.
                TextView txtContent = bottomSheetDialog.findViewById(R.id.txtContent);
                txtContent.setText(getResources().getString(R.string.present_code_list_help));
                bottomSheetDialog.show();
            }
        });

        // The callback captures this call so that retry() can enqueue a clone of it.
        Call<UserModel> call = Globals.apiInterface.getUserPresentsList(Globals.user.user_id, "game_4000");
        call.enqueue(new Callback<UserModel>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            // A Retrofit Call runs once only, so retrying needs a clone. Reusing this keeps one
            // retryCount across all attempts.
            void retry() {
                call.clone().enqueue(this);
            }

            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                // The spinner is hidden first, because every path below ends the loading state.
                prgLoading.setVisibility(View.GONE);

                if (response.body() == null) {
                    FancyToast.makeText(PresentsActivity.this, "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    return;
                }
                // Unlike the notifications reply, this model has no top-level error flag. An empty
                // list means there is nothing to show, and errors travel inside the list.
                if (response.body().users.size() > 0) {
                    ArrayList<User> users = new ArrayList<>();
                    try {
                        users.addAll(response.body().users);
                    } catch (Exception e) {
                        FancyToast.makeText(PresentsActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                    }
                    // The server reports failure through the first user's error flag and message.
                    // In that case the list is not shown and the message appears as a warning.
                    if (!users.get(0).error) {
                        rvList.setVisibility(View.VISIBLE);
                        LinearLayoutManager llm = new LinearLayoutManager(PresentsActivity.this, RecyclerView.VERTICAL, false);
                        rvList.setAdapter(new UserListAdapter(users));
                        rvList.setLayoutManager(llm);
                    } else {
                        FancyToast.makeText(PresentsActivity.this, users.get(0).message, Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                    }
                } else {
                    prgLoading.setVisibility(View.GONE);
                    txtNotFound.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                // The old count is compared before the increment. Counts 0, 1 and 2 retry, and the
                // fourth failure shows the error toast and hides the spinner.
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    FancyToast.makeText(PresentsActivity.this, "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    prgLoading.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bundle params = new Bundle();
        // The screen name and screen class both use the same label. Globals.mFirebaseAnalytics
        // must be set up before any resume.
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "لیست معرفی به دوستان");
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "لیست معرفی به دوستان");
        Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }
}
