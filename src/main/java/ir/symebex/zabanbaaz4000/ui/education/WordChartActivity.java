/*
 * Fetches the user's short-memory words and long-memory count with one Retrofit call in onCreate
 * and shows them in a RecyclerView, next to a help bottom sheet and a back button. The first reply
 * builds the adapter and adds a scroll listener, and getMoreWords then asks for a larger count and
 * appends only the words beyond those already shown, posting the insert notice to the list. Each
 * call is retried up to three times through a clone before giving up with a toast. Leaving by the
 * back button or the system back key sets RESULT_OK with an empty intent.
 */
package ir.symebex.zabanbaaz4000.ui.education;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.symebex.zabanbaaz4000.adapter.WordChartAdapter;
import ir.symebex.zabanbaaz4000.classes.EndlessRecyclerViewScrollListener;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.databinding.ActivityWordChartBinding;
import ir.symebex.zabanbaaz4000.databinding.BottomSheetLevelChartBinding;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.WordChart;
import ir.symebex.zabanbaaz4000.retrofit.model.WordChartModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The learning chart, opened from home: the count of words in long memory, and the words still in
 * short memory with their percentages, 20 more as the list scrolls. A tap on a word opens its
 * sheet. It hands RESULT_OK back to home.
 */
public class WordChartActivity extends AppCompatActivity {

    /**
     * Set in onCreate before any request starts; the network callbacks reach every view through
     * it.
     */
    ActivityWordChartBinding binding;
    GlobalFunc globalFunc;

    /**
     * Sets the immersive full-screen flags again whenever the window regains focus, so system bars
     * that appeared meanwhile are hidden again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWordChartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        globalFunc = GlobalFunc.getInstance();
        globalFunc.flagWindow(getWindow());

        binding.btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The caller gets RESULT_OK with no extras, the same as after the system back key.
                setResult(RESULT_OK, new Intent());
                finish();
            }
        });

        binding.btnHelp.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Each tap inflates a new sheet and dialog, and that sheet's close button
                // dismisses only that dialog.
                BottomSheetLevelChartBinding sheetBinding = BottomSheetLevelChartBinding.inflate(getLayoutInflater());
                BottomSheetDialog dialog = new BottomSheetDialog(WordChartActivity.this);
                dialog.setContentView(sheetBinding.getRoot());
                sheetBinding.btnClose.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        // Asks for the first 20 words; getMoreWords raises this same count parameter for each
        // later page.
        final Call<WordChartModel> call = Globals.apiInterface.getShortMemoryWords(Globals.user.user_id, 20, "game_4000");
        call.enqueue(new Callback<WordChartModel>() {
            // These live in the callback object, which retry enqueues again, so the count is
            // shared by the request and its clones.
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<WordChartModel> call, Response<WordChartModel> response) {
                // Both spinners are hidden before the body is checked, so any reply ends the
                // loading state.
                binding.prgLoading.setVisibility(View.GONE);
                binding.prgLoadingLearnCount.setVisibility(View.GONE);
                if (response.body() == null) {
                    FancyToast.makeText(WordChartActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    return;
                }
                if (!response.body().isError()) {
                    binding.txtLearnWordCount.setText(response.body().getLong_memory() + " لغت به حافظه بلند مدت رفته است.");
                    // Copied into a list this screen owns, because getMoreWords appends to it.
                    ArrayList<WordChart> wordCharts = new ArrayList<>(response.body().getWordCharts());
                    // An empty first reply hides the card, shows the not-found text and adds no
                    // scroll listener, so no paging ever starts.
                    if (wordCharts.size() == 0) {
                        binding.crdWordList.setVisibility(View.GONE);
                        binding.txtNotFound.setVisibility(View.VISIBLE);
                        return;
                    }
                    LinearLayoutManager layoutManager = new LinearLayoutManager(WordChartActivity.this, LinearLayoutManager.VERTICAL, false);
                    WordChartAdapter wordChartAdapter = new WordChartAdapter(wordCharts);
                    binding.rvList.setAdapter(wordChartAdapter);
                    binding.rvList.setLayoutManager(layoutManager);
                    // Paging is attached only after a non-empty first reply, and the callbacks
                    // share the list and adapter built here.
                    binding.rvList.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
                        @Override
                        public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                            getMoreWords(page, wordCharts, wordChartAdapter, view);
                        }
                    });
                } else {
                    FancyToast.makeText(WordChartActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            @Override
            public void onFailure(Call<WordChartModel> call, Throwable t) {
                // Counts 0, 1 and 2 retry, so up to four attempts are made before both spinners
                // are hidden and the error is shown.
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    binding.prgLoading.setVisibility(View.GONE);
                    binding.prgLoadingLearnCount.setVisibility(View.GONE);
                    FancyToast.makeText(WordChartActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            private void retry() {
                // A Retrofit Call runs only once, so a clone is enqueued with this same callback,
                // keeping retryCount.
                call.clone().enqueue(this);
            }
        });
    }

    /**
     * The server sends the first counter words, so the next page asks for 20 more than the pages
     * so far and adds the words past those shown.
     */
    private void getMoreWords(int page, final ArrayList<WordChart> wordCharts, final WordChartAdapter wordChartAdapter,
                              final RecyclerView view) {
        binding.progressBarMore.setVisibility(View.VISIBLE);
        // Page 1 asks for 40 words, of which the first 20 are already shown; page 2 asks for 60.
        final Call<WordChartModel> callMore = Globals.apiInterface.getShortMemoryWords(Globals.user.user_id, (page + 1) * 20, "game_4000");
        callMore.enqueue(new Callback<WordChartModel>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<WordChartModel> call, Response<WordChartModel> response) {
                // Hidden before any checks, so every reply clears the bar.
                binding.progressBarMore.setVisibility(View.GONE);
                if (response.body() == null) {
                    FancyToast.makeText(WordChartActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    return;
                }
                if (!response.body().isError()) {
                    // This size is both the index in the reply where new words begin and the
                    // position where new rows are inserted.
                    int curSize = wordCharts.size();
                    ArrayList<WordChart> all = response.body().getWordCharts();
                    // A reply with 35 words while 20 are shown adds words 20 to 34 and inserts 15
                    // rows at 20; a reply no longer than the list adds nothing.
                    if (all.size() > curSize) {
                        wordCharts.addAll(all.subList(curSize, all.size()));
                        // RecyclerView does not allow adapter changes inside its scroll callback.
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                wordChartAdapter.notifyItemRangeInserted(curSize, wordCharts.size() - curSize);
                            }
                        });
                    }
                } else {
                    FancyToast.makeText(WordChartActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            @Override
            public void onFailure(Call<WordChartModel> call, Throwable t) {
                // Same rule as the first load: three retries, then the bar is hidden and the error
                // is shown.
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    binding.progressBarMore.setVisibility(View.GONE);
                    FancyToast.makeText(WordChartActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            private void retry() {
                callMore.clone().enqueue(this);
            }
        });
    }

    /**
     * Sets the same empty RESULT_OK as the back button before the default back handling closes the
     * screen.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
    }

    /**
     * Logs a screen view with a fixed name and class on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "نمودار یادگیری");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "نمودار یادگیری");
        Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }
}
