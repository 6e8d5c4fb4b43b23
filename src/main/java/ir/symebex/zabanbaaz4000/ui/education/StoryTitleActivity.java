/*
 * Loads a book's story titles from the server through Retrofit and shows them in a RecyclerView,
 * either as the full list paged while the user scrolls or as a search result for the typed text.
 * onCreate reads the book and prices from the intent and wires the search field so that each edit
 * calls getStories, then starts with an empty query. getStories numbers each load in loads, and
 * its callbacks and those of getMoreStories compare their captured number with it, so only the
 * newest load changes the list. Every request is retried up to three times after a failure before
 * an error toast is shown.
 */
package ir.symebex.zabanbaaz4000.ui.education;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.StoryListAdapter;
import ir.symebex.zabanbaaz4000.classes.EndlessRecyclerViewScrollListener;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.StoryTitle;
import ir.symebex.zabanbaaz4000.retrofit.model.StoryTitleModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A book's stories, opened from the library's book menu, 20 a page, with a search by title.
 * StoryListAdapter opens an unlocked story, and offers a locked one, or all of them, for the
 * book's diamond prices.
 */
public class StoryTitleActivity extends AppCompatActivity {

    GlobalFunc globalFunc;
    RecyclerView rvList;
    ProgressBar progress, progressBarMore;
    /**
     * Defaults to 1 and is replaced by the "book" extra; it picks which stories are requested and
     * labels the screen-view event.
     */
    long book = 1;
    /**
     * Read from the intent, 0 when absent, and passed unchanged to every StoryListAdapter this
     * screen builds.
     */
    int full_diamond, single_diamond;
    /**
     * Counts the loads. A reply that comes after a newer load started (typing on) is dropped.
     */
    int loads = 0;

    /**
     * Sets the immersive full-screen flags again whenever the window regains focus, so system bars
     * that appeared while focus was elsewhere are hidden again.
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
        setContentView(R.layout.activity_story_title);
        globalFunc = GlobalFunc.getInstance();
        globalFunc.flagWindow(getWindow());

        // Missing extras leave book 1 and both prices at 0.
        if (getIntent() != null) {
            book = getIntent().getLongExtra("book", 1);
            full_diamond = getIntent().getIntExtra("full_diamond", 0);
            single_diamond = getIntent().getIntExtra("single_diamond", 0);
        }

        ImageButton btnBack = findViewById(R.id.btnBack);
        ImageButton btnSearch = findViewById(R.id.btnSearch);
        ImageButton btnCloseSearch = findViewById(R.id.btnCloseSearch);
        EditText edtSearch = findViewById(R.id.edtSearch);
        rvList = findViewById(R.id.rvList);
        progress = findViewById(R.id.progress);
        progressBarMore = findViewById(R.id.progressBarMore);

        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        btnSearch.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Only reveals the field; no load starts until its text changes.
                edtSearch.setVisibility(View.VISIBLE);
                btnCloseSearch.setVisibility(View.VISIBLE);
                edtSearch.requestFocus();
            }
        });

        // Clearing the field brings the whole list back through the text watcher.
        btnCloseSearch.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                btnCloseSearch.setVisibility(View.GONE);
                edtSearch.setVisibility(View.GONE);
                edtSearch.setText("");
            }
        });

        // Every edit starts a new load, including the clearing done by the close button, and there
        // is no delay, so typing sends one request per keystroke and the loads counter keeps only
        // the last reply.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed, so a query of only spaces counts as empty and brings back the paged
                // full list.
                getStories(editable.toString().trim());
            }
        });

        getStories("");
    }

    /**
     * Shows the book's stories, or those whose title holds text. Only the full list is paged as
     * it scrolls.
     */
    private void getStories(final String text) {
        // Each callback keeps this number and compares it with loads; typing "ab" makes loads 2
        // and 3, so a late reply for load 2 sees 2 != 3 and is ignored.
        final int load = ++loads;
        progress.setVisibility(View.VISIBLE);
        // Removing the old listener stops the previous list from paging into an adapter that is
        // about to be replaced; a search result never gets a new one.
        rvList.clearOnScrollListeners();

        // An empty query asks for 20 titles from offset 0; any other text uses the search call,
        // which takes no offset or limit.
        final Call<StoryTitleModel> call = text.equals("")
                ? Globals.apiInterface.getStoryTitles(0, 20, Globals.user.user_id, book, "game_4000")
                : Globals.apiInterface.getSearchStoryTitle(Globals.user.user_id, text, book, "game_4000");
        call.enqueue(new Callback<StoryTitleModel>() {
            // These live in the callback object, and retry enqueues that same object, so the count
            // is shared by the request and all its clones.
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<StoryTitleModel> call, Response<StoryTitleModel> response) {
                // A stale reply leaves the spinner alone, because the newer load still owns it.
                if (load != loads) {
                    return;
                }
                progress.setVisibility(View.GONE);
                // Retrofit gives a null body for an unsuccessful HTTP status or an empty reply.
                if (response.body() == null) {
                    FancyToast.makeText(StoryTitleActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    return;
                }
                if (!response.body().isError()) {
                    // Copied into a list this screen owns, because getMoreStories appends pages to
                    // it.
                    ArrayList<StoryTitle> stories = new ArrayList<>(response.body().getStoryTitles());
                    // A new adapter and layout manager on each load replace the old list entirely
                    // and start it scrolled to the top.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(StoryTitleActivity.this, LinearLayoutManager.VERTICAL, false);
                    StoryListAdapter storyListAdapter = new StoryListAdapter(stories, full_diamond, single_diamond);
                    rvList.setAdapter(storyListAdapter);
                    rvList.setLayoutManager(layoutManager);
                    if (stories.size() == 0) {
                        FancyToast.makeText(StoryTitleActivity.this, "داستانی یافت نشد!", Toast.LENGTH_SHORT, FancyToast.INFO, true).show();
                    } else if (text.equals("")) {
                        rvList.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
                            @Override
                            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                                // Passes this load's number, so a page that arrives after a newer
                                // load has started is dropped.
                                getMoreStories(load, page, stories, storyListAdapter, view);
                            }
                        });
                    }
                } else {
                    FancyToast.makeText(StoryTitleActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            @Override
            public void onFailure(Call<StoryTitleModel> call, Throwable t) {
                // Counts 0, 1 and 2 retry, so a request is tried up to four times; the fourth
                // failure sees 3 < 3 false and falls through to the error.
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else if (load == loads) {
                    progress.setVisibility(View.GONE);
                    FancyToast.makeText(StoryTitleActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            private void retry() {
                // A Retrofit Call runs only once, so a clone is enqueued with this same callback,
                // which keeps retryCount.
                call.clone().enqueue(this);
            }
        });
    }

    /**
     * Adds the next page below the stories shown; an empty page is the end of the list.
     */
    private void getMoreStories(final int load, int page, final ArrayList<StoryTitle> stories,
                                final StoryListAdapter storyListAdapter, final RecyclerView view) {
        progressBarMore.setVisibility(View.VISIBLE);
        // The offset is page times 20, matching the first load's page size; page 1 would ask for
        // items 20 to 39.
        final Call<StoryTitleModel> callMore = Globals.apiInterface.getStoryTitles(page * 20, 20, Globals.user.user_id, book, "game_4000");
        callMore.enqueue(new Callback<StoryTitleModel>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<StoryTitleModel> call, Response<StoryTitleModel> response) {
                // Hidden before the stale check, so even a dropped page clears the bar.
                progressBarMore.setVisibility(View.GONE);
                if (load != loads) {
                    return;
                }
                if (response.body() == null) {
                    FancyToast.makeText(StoryTitleActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    return;
                }
                if (!response.body().isError()) {
                    // The count before appending is the position where the new rows begin.
                    int curSize = storyListAdapter.getItemCount();
                    stories.addAll(response.body().getStoryTitles());
                    // RecyclerView does not allow adapter changes inside its scroll callback.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            // With 20 rows shown and 20 arriving, 20 rows are inserted at position
                            // 20; an empty page inserts none.
                            storyListAdapter.notifyItemRangeInserted(curSize, stories.size() - curSize);
                        }
                    });
                } else {
                    FancyToast.makeText(StoryTitleActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            @Override
            public void onFailure(Call<StoryTitleModel> call, Throwable t) {
                // Same retry rule as getStories; after the final failure the bar is hidden and the
                // error is shown whichever load is current.
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    progressBarMore.setVisibility(View.GONE);
                    FancyToast.makeText(StoryTitleActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            private void retry() {
                callMore.clone().enqueue(this);
            }
        });
    }

    /**
     * Logs a screen view on every resume, with the book number in parentheses in both the name and
     * the class.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "داستان ها (" + book + ")");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "داستان ها (" + book + ")");
        Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }
}
