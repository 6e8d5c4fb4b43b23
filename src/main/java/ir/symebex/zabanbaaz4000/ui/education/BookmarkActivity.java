/*
 * Lists the user's bookmarked words in pages of 20, fetched from the API with
 * Globals.user.user_id. onCreate requests the first page. Only when that page succeeds does its
 * callback create the WordListAdapter and attach an EndlessRecyclerViewScrollListener, whose
 * onLoadMore requests the next page and appends it to the same words list. An empty first page
 * shows the not-found text, and a response whose first word carries the error flag shows that
 * word's message. Each request, the first or a later one, retries network failures up to three
 * times before showing an error toast.
 */
package ir.symebex.zabanbaaz4000.ui.education;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.WordListAdapter;
import ir.symebex.zabanbaaz4000.classes.EndlessRecyclerViewScrollListener;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Word;
import ir.symebex.zabanbaaz4000.retrofit.model.WordModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookmarkActivity extends AppCompatActivity {
    RecyclerView rvList;

    @Override
    public void onWindowFocusChanged(boolean hasfocus) {
        super.onWindowFocusChanged(hasfocus);
        if (hasfocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);
        GlobalFunc globalFunc = GlobalFunc.getInstance();
        globalFunc.flagWindow(getWindow());
        ImageButton btnBack = (ImageButton) findViewById(R.id.btnBack);
        ImageButton btnHelp = (ImageButton) findViewById(R.id.btnHelp);
        TextView txtNotFound = (TextView) findViewById(R.id.txtNotFound);
        rvList = (RecyclerView) findViewById(R.id.rvList);
        ProgressBar progress = (ProgressBar) findViewById(R.id.progress);
        ProgressBar progressBarMore = (ProgressBar) findViewById(R.id.progressBarMore);

        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        btnHelp.setOnClickListener(new OnSingleClickListener() {
            // Opens a bottom sheet with the bookmark help text and makes the link line visible;
            // the clickable phrase and its target URL are handed to
            // globalFunc.setUnderLineLinkClick.
            @Override
            public void onSingleClick(View v) {
                View sheetView = LayoutInflater.from(BookmarkActivity.this).inflate(R.layout.bottom_sheet_help, null);
                BottomSheetDialog dialog = new BottomSheetDialog(BookmarkActivity.this);
                dialog.setContentView(sheetView);
                TextView txtContent = (TextView) dialog.findViewById(R.id.txtContent);
                TextView txtLink = (TextView) dialog.findViewById(R.id.txtLink);
                txtContent.setText(getResources().getString(R.string.bookmark_help));
                txtLink.setVisibility(View.VISIBLE);
                txtLink.setText("جهت توضیحات بیشتر اینجا کلیک کنید.");
                globalFunc.setUnderLineLinkClick(BookmarkActivity.this, txtLink, "اینجا", "https://vocab-quiz.example/english-app/library#bookmarks");
                dialog.show();
            }
        });

        //گرفتن صفحه اول کلمات نشان شده
        Call<WordModel> callWords;
        // First page: offset 0, 20 items, for Globals.user's id; later pages continue from this
        // size.
        callWords = Globals.apiInterface.getBookmarkWords(0, 20, Globals.user.user_id, "game_4000");
        callWords.enqueue(new Callback<WordModel>() {

            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<WordModel> call, Response<WordModel> response) {
                // A null body ends loading with a toast and no list; it is not retried, since
                // retries cover only onFailure.
                if (response.body() == null) {
                    progress.setVisibility(View.GONE);
                    FancyToast.makeText(BookmarkActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    return;
                }
                // The server reports errors inside the word list: the first element's error flag
                // and message stand for the whole response, so only element 0 is checked.
                if (response.body().words.size() > 0) {
                    if (!response.body().words.get(0).error) {
                        ArrayList<Word> words = new ArrayList<>();
                        // If copying the words throws, a warning is shown and the list is still
                        // built from whatever was copied.
                        try {
                            words.addAll(response.body().words);
                        } catch (Exception e) {
                            FancyToast.makeText(BookmarkActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                        }
                        progress.setVisibility(View.GONE);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(BookmarkActivity.this, LinearLayout.VERTICAL, false);
                        WordListAdapter wordListAdapter = new WordListAdapter(words, true, false);
                        rvList.setAdapter(wordListAdapter);
                        rvList.setLayoutManager(layoutManager);
                        // Attached only after the first page succeeds, so no further pages load
                        // when the first one failed, errored or was empty.
                        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
                            @Override
                            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                                // Created fresh for each load, so it holds only this page's items,
                                // and its size sets the inserted range below.
                                ArrayList<Word> moreWords = new ArrayList<>();
                                Call<WordModel> callMore;
                                // The offset is page * 20, so page 2 starts at item 40; the page
                                // size must stay 20 to line up with the first request.
                                callMore = Globals.apiInterface.getBookmarkWords(page * 20, 20, Globals.user.user_id, "game_4000");
                                progressBarMore.setVisibility(View.VISIBLE);
                                callMore.enqueue(new Callback<WordModel>() {

                                    private static final int TOTAL_RETRIES = 3;
                                    private int retryCount = 0;

                                    @Override
                                    public void onResponse(Call<WordModel> call, Response<WordModel> response) {
                                        if (response.body() == null) {
                                            progressBarMore.setVisibility(View.GONE);
                                            FancyToast.makeText(BookmarkActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                            return;
                                        }
                                        if (response.body().words.size() > 0) {
                                            if (!response.body().words.get(0).error) {
                                                try {
                                                    for (Word moreWord : response.body().words) {
                                                        moreWords.add(moreWord);
                                                    }
                                                } catch (Exception e) {
                                                    FancyToast.makeText(BookmarkActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                }
                                                // Read before appending, so it marks the start of
                                                // the new range: with 20 items shown and 20 new
                                                // ones, items 20 to 39 are reported as inserted.
                                                int curSize = wordListAdapter.getItemCount();
                                                words.addAll(moreWords);
                                                // The insert notice and hiding the footer progress
                                                // are posted to the RecyclerView's queue, so they
                                                // run after the current callback returns rather than
                                                // during a pass already in progress.
                                                view.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        wordListAdapter.notifyItemRangeInserted(curSize, moreWords.size());
                                                        progressBarMore.setVisibility(View.GONE);
                                                    }
                                                });
                                            } else {
                                                progressBarMore.setVisibility(View.GONE);
                                                FancyToast.makeText(BookmarkActivity.this, response.body().words.get(0).message, Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                            }
                                        } else {
                                            // An empty later page means the end of the bookmarks,
                                            // so only the footer progress is hidden.
                                            progressBarMore.setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<WordModel> call, Throwable t) {
                                        // Each page load has its own callback and counter, so
                                        // every page gets up to three retries independently of
                                        // earlier pages.
                                        if (retryCount++ < TOTAL_RETRIES) {
                                            retry();
                                        } else {
                                            progressBarMore.setVisibility(View.GONE);
                                            FancyToast.makeText(BookmarkActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                        }
                                    }

                                    private void retry() {
                                        // Clones callMore, this page's own request, because a
                                        // Retrofit Call runs only once.
                                        callMore.clone().enqueue(this);
                                    }

                                });
                            }
                        };
                        rvList.addOnScrollListener(scrollListener);
                    } else {
                        progress.setVisibility(View.GONE);
                        FancyToast.makeText(BookmarkActivity.this, response.body().words.get(0).message, Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    }
                } else {
                    txtNotFound.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<WordModel> call, Throwable t) {
                // Same pattern as the later pages: up to four attempts, then the main progress is
                // hidden and an error toast is shown.
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    progress.setVisibility(View.GONE);
                    FancyToast.makeText(BookmarkActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            private void retry() {
                callWords.clone().enqueue(this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Logs a screen view with the standard Firebase parameter keys on each resume.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "لیست نشان شده ها");
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "لیست نشان شده ها");
        Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }
}
