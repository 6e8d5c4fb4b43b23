/*
 * Lists one book's words page by page and reloads the list each time the search text changes.
 * onCreate reads the book, its first and last word ids and the full flag from the intent, wires
 * the buttons, and calls getWords with empty text. Each later edit calls getWords again with the
 * trimmed text. getWords replaces the adapter with the first page or the search result, and for
 * paged lists it adds an endless-scroll listener that calls getMoreWords, which appends further
 * pages built by pageCall. The shared loads counter ties every reply to the load that asked for
 * it, so only the newest load changes the list.
 */
package ir.symebex.zabanbaaz4000.ui.education;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.symebex.zabanbaaz4000.adapter.WordListAdapter;
import ir.symebex.zabanbaaz4000.classes.EndlessRecyclerViewScrollListener;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.databinding.ActivityWordListBinding;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Word;
import ir.symebex.zabanbaaz4000.retrofit.model.WordModel;

import java.math.BigInteger;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A book's word list, opened from the library's book menu, 20 words a page. The search field finds
 * the book's words by their text; a number lists the words from that word id on. A tap on a word
 * opens WordActivity within the book's first and last word ids.
 */
public class WordListActivity extends AppCompatActivity {

    ActivityWordListBinding binding;
    GlobalFunc globalFunc;
    /**
     * Sent as the first argument of both page queries; stays true when the intent lacks the extra.
     */
    boolean full = true;
    /**
     * Book id and word id bounds, sent with the unfiltered page query; first and last also go to
     * each new adapter through setFirstAndLast.
     */
    long book = 1;
    long first = 1;
    long last = 3600;
    /**
     * Counts the loads. A reply that comes after a newer load started (typing on) is dropped.
     */
    int loads = 0;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Re-applied each time the window regains focus, so the status and navigation bars
            // stay hidden after anything that brought them back.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWordListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        globalFunc = GlobalFunc.getInstance();
        globalFunc.flagWindow(getWindow());

        if (getIntent() != null) {
            // Each extra falls back to its field's own default, so a missing extra leaves that
            // value as it was.
            full = getIntent().getBooleanExtra("full", true);
            book = getIntent().getLongExtra("book", 1);
            first = getIntent().getLongExtra("first", 1);
            last = getIntent().getLongExtra("last", 3600);
        }

        binding.btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        binding.btnSearch.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                binding.edtSearch.setVisibility(View.VISIBLE);
                binding.btnCloseSearch.setVisibility(View.VISIBLE);
                // Only shows the field; nothing loads until the text changes.
                binding.edtSearch.requestFocus();
            }
        });

        // Clearing the field brings the whole list back through the text watcher.
        binding.btnCloseSearch.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                binding.btnCloseSearch.setVisibility(View.GONE);
                binding.edtSearch.setVisibility(View.GONE);
                binding.edtSearch.setText("");
            }
        });

        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, so typing starts one load per keystroke. Trimming makes " 12
                // " the same id query as "12" and turns spaces-only text into the full list.
                getWords(editable.toString().trim());
            }
        });

        // First load: empty text means the unfiltered list from page 0.
        getWords("");
    }

    /**
     * A page of the list: the book's words, or with from the words from that word id on. A number
     * too long for a long is taken as the largest long, past every word.
     */
    private Call<WordModel> pageCall(String from, int page) {
        if (from.equals("")) {
            // Offset is page times 20 with a limit of 20, so page 2 asks for the rows at offsets
            // 40 to 59 of the words between first and last.
            return Globals.apiInterface.getUserWords(full, page * 20, 20, Globals.user.user_id, first, last, book, "game_4000");
        }
        // Only reached with digit-only text, because getWords sends every other non-empty text to
        // the search query. Without the cap at Long.MAX_VALUE, longValue would keep only the low
        // 64 bits of a number such as "99999999999999999999" and give an unrelated id.
        return Globals.apiInterface.getUserWordsFrom(full, new BigInteger(from).min(BigInteger.valueOf(Long.MAX_VALUE)).longValue(), page * 20, 20, book, Globals.user.user_id, "game_4000");
    }

    /**
     * Shows the words for the search text: all of them for "", those from a word id for a number,
     * else the search result. Only the first two are paged as the list scrolls.
     */
    private void getWords(final String text) {
        // Claims a new load number. Any reply carrying an older number is ignored, including
        // pending getMoreWords replies for the previous list.
        final int load = ++loads;
        // Empty text or digits only, e.g. "250", go through pageCall. Anything else, e.g. "apple"
        // or "25a", is a one-shot search with no paging.
        final boolean search = !text.equals("") && !TextUtils.isDigitsOnly(text);
        binding.progress.setVisibility(View.VISIBLE);
        // Removes the previous list's endless-scroll listener, so scrolling the old list cannot
        // page in words for the old text while this load runs.
        binding.rvList.clearOnScrollListeners();

        final Call<WordModel> call = search ? Globals.apiInterface.getSearchWord(text, Globals.user.user_id, book, "game_4000") : pageCall(text, 0);
        call.enqueue(new Callback<WordModel>() {
            // Each callback counts its own retries: three re-sends after the first failure, so at
            // most four attempts.
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<WordModel> call, Response<WordModel> response) {
                // Stale reply: a newer getWords is already running and owns the progress
                // indicator, so it is left alone.
                if (load != loads) {
                    return;
                }
                binding.progress.setVisibility(View.GONE);
                // Retrofit gives a null body for a non-success HTTP reply, which is reported like
                // a network error.
                if (response.body() == null) {
                    FancyToast.makeText(WordListActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    return;
                }
                if (!response.body().isError()) {
                    // A new list owned by this load. getMoreWords appends later pages to it.
                    ArrayList<Word> words = new ArrayList<>(response.body().getWords());
                    binding.txtName.setText(response.body().getBook().getTitle());
                    // A fresh adapter and layout manager per load reset the list and its scroll
                    // position for the new text.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(WordListActivity.this, LinearLayoutManager.VERTICAL, false);
                    WordListAdapter wordListAdapter = new WordListAdapter(words, false, false);
                    wordListAdapter.setFirstAndLast(first, last);
                    binding.rvList.setAdapter(wordListAdapter);
                    binding.rvList.setLayoutManager(layoutManager);
                    // An empty first page or search result shows a notice and adds no scroll
                    // listener.
                    if (words.size() == 0) {
                        FancyToast.makeText(WordListActivity.this, "لغتی یافت نشد!", Toast.LENGTH_SHORT, FancyToast.INFO, true).show();
                    } else if (!search) {
                        binding.rvList.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
                            @Override
                            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                                // Passes this load's number with the same list and adapter, so
                                // every page lands in the list this load built and is dropped once
                                // the text changes.
                                getMoreWords(load, text, page, words, wordListAdapter, view);
                            }
                        });
                    }
                } else {
                    FancyToast.makeText(WordListActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            @Override
            public void onFailure(Call<WordModel> call, Throwable t) {
                // retryCount 0, 1 and 2 lead to a retry. On the fourth failure (count 3) the error
                // is shown, but only if this load is still current.
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else if (load == loads) {
                    binding.progress.setVisibility(View.GONE);
                    FancyToast.makeText(WordListActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            private void retry() {
                // A Retrofit Call runs only once, so each retry sends a clone with this same
                // callback, which keeps retryCount.
                call.clone().enqueue(this);
            }
        });
    }

    /**
     * Adds the next page below the words shown; an empty page is the end of the list.
     */
    private void getMoreWords(final int load, String from, int page, final ArrayList<Word> words,
                              final WordListAdapter wordListAdapter, final RecyclerView view) {
        binding.progressBarMore.setVisibility(View.VISIBLE);
        final Call<WordModel> callMore = pageCall(from, page);
        callMore.enqueue(new Callback<WordModel>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<WordModel> call, Response<WordModel> response) {
                // Hidden before the stale check, unlike in getWords, so the bottom spinner does
                // not stay up for a page that is dropped.
                binding.progressBarMore.setVisibility(View.GONE);
                if (load != loads) {
                    return;
                }
                if (response.body() == null) {
                    FancyToast.makeText(WordListActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    return;
                }
                if (!response.body().isError()) {
                    // Worked case: with 20 rows shown and a page of 20 arriving, 20 rows are
                    // inserted at position 20. An empty page inserts a range of 0.
                    int curSize = wordListAdapter.getItemCount();
                    words.addAll(response.body().getWords());
                    // RecyclerView does not allow adapter changes inside its scroll callback.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            wordListAdapter.notifyItemRangeInserted(curSize, words.size() - curSize);
                        }
                    });
                } else {
                    FancyToast.makeText(WordListActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            @Override
            public void onFailure(Call<WordModel> call, Throwable t) {
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    // No load check here: a final failure shows the error even if the text has
                    // changed since.
                    binding.progressBarMore.setVisibility(View.GONE);
                    FancyToast.makeText(WordListActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            private void retry() {
                callMore.clone().enqueue(this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        // The book id goes into the screen name, so each book's list is logged as its own screen.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "لیست لغات (" + book + ")");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "لیست لغات (" + book + ")");
        Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }
}
