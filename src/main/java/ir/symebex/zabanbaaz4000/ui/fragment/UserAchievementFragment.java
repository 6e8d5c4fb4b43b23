/*
 * Fetches the achievements of the user passed to newInstance each time the view is built, and
 * lists them vertically once they arrive, with a progress bar shown while waiting. The callback
 * ignores results that arrive after the view has changed, and it retries failed requests up to
 * three times before showing a toast.
 */
package ir.symebex.zabanbaaz4000.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.UserAchievementAdapter;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Achievement;
import ir.symebex.zabanbaaz4000.retrofit.model.AchievementModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserAchievementFragment extends Fragment {

    private RecyclerView rvList;
    private long user_id;

    public static UserAchievementFragment newInstance(long user_id) {
        Bundle args = new Bundle();
        args.putLong("user_id", user_id);
        UserAchievementFragment fragment = new UserAchievementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set by newInstance; a missing key falls back to 0.
        user_id = getArguments().getLong("user_id", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_user_achievement, container, false);

        rvList = v.findViewById(R.id.rvList);
        ProgressBar prgLoading = v.findViewById(R.id.prgLoading);

        // The request is made in onCreateView, so each time the view is re-created the list is
        // loaded again.
        Call<AchievementModel> callPosts = Globals.apiInterface.getOtherUserAchievements(user_id, "game_4000");
        callPosts.enqueue(new Callback<AchievementModel>() {
            // Kept in the callback object that every retry reuses, so the count carries over
            // across attempts.
            private int retryCount = 0;
            private static final int TOTAL_RETRIES = 3;

            @Override
            public void onResponse(Call<AchievementModel> call, Response<AchievementModel> response) {
                // getView() is null or a different view once this view has been destroyed or
                // replaced, so a late result is dropped instead of touching old widgets.
                if (v != getView()) return;
                if (response.body() != null && !response.body().isError()) {
                    ArrayList<Achievement> achievements = new ArrayList<>();
                    try {
                        achievements.addAll(response.body().getAchievements());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                        UserAchievementAdapter userAchievementAdapter = new UserAchievementAdapter(achievements);
                        rvList.setAdapter(userAchievementAdapter);
                        rvList.setLayoutManager(layoutManager);
                        prgLoading.setVisibility(View.GONE);
                        rvList.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                    }
                } else {
                    // A missing body shows the generic text; otherwise the server's own message is
                    // shown.
                    prgLoading.setVisibility(View.GONE);
                    FancyToast.makeText(getContext(), response.body() != null ? response.body().getMessage() : "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            @Override
            public void onFailure(Call<AchievementModel> call, Throwable t) {
                if (v != getView()) return;
                // Failures 1 to 3 retry with a clone of the call. The fourth shows a toast and
                // leaves the progress bar visible.
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            private void retry() {
                callPosts.clone().enqueue(this);
            }
        });

        return v;
    }
}
