/*
 * Shows a paged list of the user's failed words for the sound level type. onCreateView inflates
 * the layout and asks the server for the first 20 words through Retrofit. Only when that page
 * returns words does it build the adapter and attach an endless scroll listener. That listener's
 * onLoadMore fetches later pages of 20 with the same filters and appends them to the same list.
 * Each request is retried up to three times on network failure before an error toast appears, and
 * one progress bar covers the first load while a second covers later pages.
 */
package ir.symebex.zabanbaaz4000.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.FailedWordListAdapter;
import ir.symebex.zabanbaaz4000.classes.EndlessRecyclerViewScrollListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.FailedWord;
import ir.symebex.zabanbaaz4000.retrofit.model.FailedWordModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WordVoiceFragment extends Fragment {
    /**
     * Assigned in onCreateView; the first-page callback attaches the adapter, layout manager and
     * scroll listener to it only after words arrive.
     */
    private RecyclerView rvList;

    /**
     * Kept public and empty because the framework recreates fragments through a no-argument
     * constructor.
     */
    public WordVoiceFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = layoutInflater.inflate(R.layout.fragment_word_voice, viewGroup, false);

        rvList = rootView.findViewById(R.id.rvList);
        final ProgressBar progress = rootView.findViewById(R.id.progress);
        final ProgressBar progressBarMore = rootView.findViewById(R.id.progressBarMore);
        final TextView txtNotFound = rootView.findViewById(R.id.txtNotFound);


        // The first page starts at offset 0. The type, the level read from "words level book"
        // (default 1) and "game_4000" must match the load-more request below, or later pages would
        // come from a different list.
        final Call<FailedWordModel> callPosts = Globals.apiInterface.getUserFailedWords(0, 20, Globals.user.user_id, Globals.LEVEL_TYPE_SOUND, Globals.settingsPreference.getLong("words level book", 1), "game_4000");
        callPosts.enqueue(new Callback<FailedWordModel>() {
            private static final int TOTAL_RETRIES = 3;
            // The counter belongs to this callback object, and retry() re-enqueues the same
            // object, so every attempt for the first page shares one count.
            private int retryCount = 0;

            @Override
            public void onResponse(Call<FailedWordModel> call, Response<FailedWordModel> response) {
                // A response without a parsed body, such as a non-success HTTP status, ends
                // loading with an error toast and is not retried.
                if (response.body() == null) {
                    progress.setVisibility(View.GONE);
                    FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    return;
                }

                if (!response.body().isError()) {
                    if (response.body().getFailedWord() != null && response.body().getFailedWord().size() > 0) {
                        // This list is handed to the adapter and later appended to by onLoadMore;
                        // if copying throws, a partly filled list is still shown.
                        final ArrayList<FailedWord> failedWords = new ArrayList<>();
                        try {

                            failedWords.addAll(response.body().getFailedWord());
                        } catch (Exception m) {
                            FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                        }


                        progress.setVisibility(View.GONE);

                        // The same layout manager is given to the scroll listener, which reads its
                        // positions to decide when to load more.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

                        final FailedWordListAdapter failedWordListAdapter = new FailedWordListAdapter(failedWords, Globals.LEVEL_TYPE_SOUND);
                        rvList.setAdapter(failedWordListAdapter);
                        rvList.setLayoutManager(linearLayoutManager);

                        try {
                            EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                                @Override
                                public void onLoadMore(int page, int totalItemsCount,  final RecyclerView view) {

                                    final ArrayList<FailedWord> moreFailedWords = new ArrayList<>();
                                    // The offset is page times 20, so page 1 asks for items 20 to
                                    // 39; this local callPosts shadows the outer one, so retries
                                    // re-send this page's request rather than the first page's.
                                    final Call<FailedWordModel> callPosts = Globals.apiInterface.getUserFailedWords(page * 20, 20, Globals.user.user_id, Globals.LEVEL_TYPE_SOUND, Globals.settingsPreference.getLong("words level book", 1), "game_4000");

                                    progressBarMore.setVisibility(View.VISIBLE);
                                    callPosts.enqueue(new Callback<FailedWordModel>() {
                                        private static final int TOTAL_RETRIES = 3;
                                        // Each onLoadMore call creates a new callback, so each
                                        // page gets its own retry counter starting at 0.
                                        private int retryCount = 0;

                                        @Override
                                        public void onResponse(Call<FailedWordModel> call, final Response<FailedWordModel> response) {
                                            if (response.body() == null) {
                                                progressBarMore.setVisibility(View.GONE);
                                                FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                return;
                                            }
                                            if (!response.body().isError()) {

                                                if (response.body().getFailedWord() != null && response.body().getFailedWord().size() > 0) {

                                                    try {

                                                        // If the loop throws part way, the words already
                                                        // copied are still appended and announced below.
                                                        for (final FailedWord failedWord : response.body().getFailedWord()) {
                                                            moreFailedWords.add(failedWord);
                                                        }
                                                    } catch (Exception m) {
                                                        FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                    }

                                                    // Read before appending, so the insert range starts
                                                    // at the old end: with 20 items shown and 20
                                                    // fetched, positions 20 to 39 are announced as
                                                    // inserted.
                                                    final int curSize = failedWordListAdapter.getItemCount();
                                                    failedWords.addAll(moreFailedWords);
                                                    // The notification is posted to run later, since
                                                    // RecyclerView rejects adapter changes made from
                                                    // inside a scroll callback.
                                                    view.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            failedWordListAdapter.notifyItemRangeInserted(curSize, moreFailedWords.size());
                                                            progressBarMore.setVisibility(View.GONE);
                                                        }
                                                    });

                                                } else {

                                                    // An empty later page only hides the small bar,
                                                    // unlike an empty first page, which shows the
                                                    // not-found text.
                                                    progressBarMore.setVisibility(View.GONE);
                                                }

                                            } else {
                                                progressBarMore.setVisibility(View.GONE);
                                                // When the server sets its error flag, its own
                                                // message is shown instead of the fixed text.
                                                FancyToast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<FailedWordModel> call, Throwable t) {
                                            // Because of the post-increment, counts 0, 1 and 2
                                            // pass, giving three retries; the fourth failure hides
                                            // the bar and shows an error.
                                            if (retryCount++ < TOTAL_RETRIES) {
                                                retry();
                                            } else {
                                                progressBarMore.setVisibility(View.GONE);
                                                FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                            }

                                        }

                                        // Re-sends a copy of the failed request
                                        private void retry() {
                                            // A copy is made because a Retrofit Call can be
                                            // executed only once.
                                            callPosts.clone().enqueue(this);
                                        }
                                    });


                                }
                            };

                            // Adds the scroll listener to RecyclerView
                            rvList.addOnScrollListener(scrollListener);

                        } catch (Exception m) {
                        }


                    } else {
                        // With no words on the first page no adapter or scroll listener is
                        // created, so no further pages are ever requested.
                        progress.setVisibility(View.GONE);
                        txtNotFound.setVisibility(View.VISIBLE);
                    }
                } else {
                    progress.setVisibility(View.GONE);
                    FancyToast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();

                }
            }

            @Override
            public void onFailure(Call<FailedWordModel> call, Throwable t) {
                // Same rule as for later pages: three retries, and after the fourth failure the
                // main bar is hidden and the list stays empty.
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    progress.setVisibility(View.GONE);
                    FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }

            }

            // Re-sends a copy of the failed request
            private void retry() {
                callPosts.clone().enqueue(this);
            }
        });


        // Returned before any response arrives; the list is filled later by the asynchronous
        // callbacks.
        return rootView;
    }
}
