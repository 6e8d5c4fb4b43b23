/*
 * Shows the rankings as RankingFragmentAdapter pages in a ViewPager, linked to a TabLayout, with
 * two bottom sheets opened from the toolbar buttons. The awards sheet fetches its list from the
 * server every time it opens and resends a failed request up to three times. The help sheet is
 * assembled from string resources, with an amateur-league section that a preference flag switches
 * on or off. The "type" extra chooses the starting page, and onResume logs a screen-view analytics
 * event each time the screen returns to the front.
 */
package ir.symebex.zabanbaaz4000.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.RankingAwardAdapter;
import ir.symebex.zabanbaaz4000.adapter.RankingFragmentAdapter;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.databinding.BottomSheetRankingAwardsBinding;
import ir.symebex.zabanbaaz4000.databinding.BottomSheetRankingHelpBinding;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.model.RankingAwardModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The rankings: one tab per RankingFragmentAdapter page (overall, tournament, cup, two-player,
 * challenge, then the leagues the user may see). "type" names the ranking the caller wants:
 * 2 is the two-player ranking (the two-player list's ranking button), -1 (home) none in
 * particular, so the pager stays on the overall ranking.
 */
public class RankingActivity extends AppCompatActivity {

    GlobalFunc globalFunc = GlobalFunc.getInstance();
    TabLayout tbl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);

        globalFunc.flagWindow(getWindow());

        ImageButton btnBack = findViewById(R.id.btnBack);
        ImageButton btnHelp = findViewById(R.id.btnHelp);
        ImageButton btnAwards = findViewById(R.id.btnAwards);

        tbl = findViewById(R.id.tab_layout);
        ViewPager viewPager = findViewById(R.id.view_pager);
        RankingFragmentAdapter adapter = new RankingFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Any value other than 2, including the default -1, leaves the pager on its first page.
        if (getIntent().getIntExtra("type", -1) == 2)
            viewPager.setCurrentItem(3);
        tbl.setupWithViewPager(viewPager);
        // Called after setupWithViewPager, once the tabs that it creates exist.
        globalFunc.changeTabsFont(tbl);

        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        btnHelp.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showHelp();
            }
        });

        btnAwards.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showAwards();
            }
        });
    }

    /**
     * The prizes of the top ranks of each league table, fetched on every opening.
     */
    private void showAwards() {
        // A new sheet and a new request are built on every tap; nothing is cached between
        // openings.
        final BottomSheetRankingAwardsBinding binding = BottomSheetRankingAwardsBinding.inflate(LayoutInflater.from(this));
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(binding.getRoot());
        // Opens the sheet fully expanded instead of at its default peek height; the id is the
        // container the Material bottom-sheet dialog wraps its content in.
        BottomSheetBehavior.from((FrameLayout) dialog.findViewById(androidx.navigation.ui.R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        ((View) binding.getRoot().getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Declared final so the anonymous callback's retry() can clone it; the original Call
        // cannot be sent twice.
        final Call<RankingAwardModel> call = Globals.apiInterface.getRankingAwards("game_4000");
        call.enqueue(new Callback<RankingAwardModel>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<RankingAwardModel> call, Response<RankingAwardModel> response) {
                // The loader hides on any HTTP response. A null body leaves the sheet empty
                // without showing a message.
                binding.prgLoading.setVisibility(View.GONE);
                if (response.body() != null && !response.body().isError()) {
                    binding.rvAwards.setLayoutManager(new LinearLayoutManager(RankingActivity.this, RecyclerView.VERTICAL, false));
                    binding.rvAwards.setAdapter(new RankingAwardAdapter(response.body().getRanking_awards()));
                } else if (response.body() != null) {
                    FancyToast.makeText(RankingActivity.this, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            @Override
            public void onFailure(Call<RankingAwardModel> call, Throwable t) {
                // As elsewhere, the first three failures each resend, so there are four attempts
                // in all. There is no manual retry: the last failure only hides the loader and
                // shows an error.
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    binding.prgLoading.setVisibility(View.GONE);
                    FancyToast.makeText(RankingActivity.this, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            private void retry() {
                call.clone().enqueue(this);
            }
        });

        binding.btnOk.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * How the rankings work. The amateur leagues' part shows only where those leagues are shown.
     */
    private void showHelp() {
        BottomSheetRankingHelpBinding binding = BottomSheetRankingHelpBinding.inflate(LayoutInflater.from(this));
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(binding.getRoot());
        BottomSheetBehavior.from((FrameLayout) dialog.findViewById(androidx.navigation.ui.R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        ((View) binding.getRoot().getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        binding.txtTitle.setText("رده بندی");
        // The paragraphs are joined with blank lines between them, and a single line break before
        // the second note.
        binding.txtNote.setText(getResources().getString(R.string.ranking_help) + "\n\n" + getResources().getString(R.string.ranking_note_help)
                + "\n" + getResources().getString(R.string.ranking_note_help2) + "\n\n" + getResources().getString(R.string.ranking_award_note));
        // The amateur section shows only when the stored int is exactly 1. A missing key defaults
        // to 0, which hides it.
        if (Globals.settingsPreference.getInt("show_amateur_league", 0) == 1) {
            binding.lytAmateur.setVisibility(View.VISIBLE);
            binding.txtAmateur.setText(getResources().getString(R.string.ranking_table_help));
        } else
            binding.lytAmateur.setVisibility(View.GONE);
        binding.txtLink.setText("جهت توضیحات بیشتر اینجا کلیک کنید.");
        // Turns the given word inside txtLink into an underlined link that can be tapped.
        globalFunc.setUnderLineLinkClick(this, binding.txtLink, "اینجا", "https://app.example/english-app/ranking");

        binding.btnOk.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged in onResume rather than onCreate, so every return to this screen counts as a
        // view.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "رده بندی");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "رده بندی");
        Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }
}
