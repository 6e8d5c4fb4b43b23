/*
 * Fetches the current user's two-player ranking and shows it as two vertical lists: the full
 * ranking, loaded in pages of 20, and the user's own rank rows. onCreateView binds the views and
 * calls load(). load() switches the screen to its loading state and requests the first page. When
 * that page succeeds, it fills both adapters and attaches a scroll listener that appends later
 * pages to the same list the full-ranking adapter reads. Both the first request and the page
 * requests survive network failures by re-enqueueing a clone of the call, up to three retries,
 * before showing an error toast.
 */
package ir.symebex.zabanbaaz4000.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.UserRankAdapter;
import ir.symebex.zabanbaaz4000.classes.EndlessRecyclerViewScrollListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.model.UserRankModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RankTwoPlayerFragment extends Fragment {

    /**
     * Shown when the first response has no body or every retry of the first request has failed.
     */
    private TextView txtNotFound;
    private TextView txtTournamentTime;

    private RecyclerView rvUserRank;
    private RecyclerView rvFullRank;

    private ContentLoadingProgressBar prgLoading;
    /**
     * Footer spinner that stays visible from the start of a page request until that page is
     * handled or finally fails.
     */
    private ProgressBar progressBarMore;

    /**
     * Holds both ranking lists; it stays hidden until the first page arrives without the error
     * flag.
     */
    private LinearLayout lytData;

    public RankTwoPlayerFragment() {
        // Required empty public constructor
    }

    public static RankTwoPlayerFragment newInstance() {
        return new RankTwoPlayerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_rank_two_player, container, false);

        txtNotFound = v.findViewById(R.id.txtNotFound);
        txtTournamentTime = v.findViewById(R.id.txtTournamentTime);

        rvFullRank = v.findViewById(R.id.rvFullRank);
        rvUserRank = v.findViewById(R.id.rvUserRank);

        prgLoading = v.findViewById(R.id.prgLoading);
        progressBarMore = v.findViewById(R.id.progressBarMore);

        lytData = v.findViewById(R.id.lytData);

        // Runs on every view creation, so a recreated view always starts with a fresh first-page
        // request.
        load();

        return v;
    }

    /**
     * Puts the screen into its loading state: both lists and the not-found text are hidden and
     * only the spinner shows.
     */
    private void clearData() {
        lytData.setVisibility(View.GONE);
        txtNotFound.setVisibility(View.GONE);
        prgLoading.setVisibility(View.VISIBLE);
    }

    private void load() {
        // Offset 0 and limit 20; page requests use the same limit and game key, so offsets line up
        // at multiples of 20.
        Call<UserRankModel> call = Globals.apiInterface.getTwoPlayerRanking(0, 20, Globals.user.user_id, "game_4000");

        clearData();

        call.enqueue(new Callback<UserRankModel>() {
            // The counter lives in this callback object, and retry() re-enqueues the same object,
            // so it persists across attempts: failures at counts 0, 1 and 2 retry, and the failure
            // at count 3 gives up, for four attempts in all.
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<UserRankModel> call, Response<UserRankModel> response) {
                // Retrofit leaves the body null for non-2xx responses, so those also end here with
                // the not-found text.
                if (response.body() == null) {
                    txtNotFound.setVisibility(View.VISIBLE);
                    prgLoading.setVisibility(View.GONE);
                    return;
                }

                if (!response.body().isError()) {
                    // This list backs the full-ranking adapter, and the page callbacks append to
                    // it, so it must stay the same instance.
                    final ArrayList list = new ArrayList<>();
                    try {
                        // ArrayList.addAll throws NullPointerException if getUsers() returns null;
                        // the catch keeps the list empty so the screen still shows, with a warning
                        // toast.
                        list.addAll(response.body().getUsers());
                    } catch (Exception e) {
                        FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1,
                                FancyToast.WARNING, true).show();
                    }

                    prgLoading.setVisibility(View.GONE);

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                    final UserRankAdapter userRankAdapter = new UserRankAdapter(list);
                    rvFullRank.setAdapter(userRankAdapter);
                    rvFullRank.setLayoutManager(linearLayoutManager);

                    LinearLayoutManager myRankLinearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                    // The user's own rows come straight from the response and never get more
                    // pages.
                    UserRankAdapter myRankAdapter = new UserRankAdapter(response.body().getMy_ranks());
                    rvUserRank.setAdapter(myRankAdapter);
                    rvUserRank.setLayoutManager(myRankLinearLayoutManager);

                    txtTournamentTime.setText("مجموع امتیازات بازی دو نفره");

                    lytData.setVisibility(View.VISIBLE);

                    try {
                        // Attached only after a successful first page. Page n requests offset
                        // n*20, so page 1 asks for rows 20–39.
                        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                            @Override
                            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                                // Holds only the rows of this page, so its size gives the exact
                                // count for notifyItemRangeInserted.
                                final ArrayList moreList = new ArrayList<>();
                                final Call<UserRankModel> callMore = Globals.apiInterface.getTwoPlayerRanking(page * 20, 20, Globals.user.user_id,
                                        "game_4000");
                                progressBarMore.setVisibility(View.VISIBLE);
                                callMore.enqueue(new Callback<UserRankModel>() {
                                    private static final int TOTAL_RETRIES = 3;
                                    private int retryCount = 0;

                                    @Override
                                    public void onResponse(Call<UserRankModel> call, Response<UserRankModel> response) {
                                        // Only an error flag or a non-empty user list is handled;
                                        // a null body or an empty page just hides the footer
                                        // spinner.
                                        if (response.body() != null && (response.body().isError()
                                                || (response.body().getUsers() != null && response.body().getUsers().size() > 0))) {
                                            if (!response.body().isError()) {
                                                try {
                                                    moreList.addAll(response.body().getUsers());
                                                } catch (Exception e) {
                                                    FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1,
                                                            FancyToast.WARNING, true).show();
                                                }
                                                // The size is read before appending so the inserted
                                                // range starts at the old end, e.g. 20 existing rows
                                                // plus 20 new gives insertion at position 20, count
                                                // 20.
                                                final int curSize = userRankAdapter.getItemCount();
                                                list.addAll(moreList);

                                                // The adapter notification is posted to the
                                                // RecyclerView rather than issued directly, so it
                                                // runs as a later message on the view's thread.
                                                view.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        userRankAdapter.notifyItemRangeInserted(curSize, moreList.size());
                                                        progressBarMore.setVisibility(View.GONE);
                                                    }
                                                });
                                            } else {
                                                progressBarMore.setVisibility(View.GONE);
                                                FancyToast.makeText(getContext(), response.body().getMessage(), 1,
                                                        FancyToast.ERROR, true).show();
                                            }
                                        } else {
                                            progressBarMore.setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<UserRankModel> call, Throwable t) {
                                        // Same rule as the first request: up to three retries, and
                                        // the footer spinner stays visible until the last one
                                        // fails.
                                        if (retryCount++ < TOTAL_RETRIES) {
                                            retry();
                                        } else {
                                            progressBarMore.setVisibility(View.GONE);
                                            FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1,
                                                    FancyToast.ERROR, true).show();
                                        }
                                    }

                                    private void retry() {
                                        // A Retrofit Call can be executed only once, so every
                                        // retry needs a clone; passing this keeps the retry
                                        // counter.
                                        callMore.clone().enqueue(this);
                                    }
                                });
                            }
                        };
                        rvFullRank.addOnScrollListener(scrollListener);
                    } catch (Exception e) {
                    }
                } else {
                    // Server-side error flag: the lists stay hidden and the server's message is
                    // shown in a finish alert.
                    prgLoading.setVisibility(View.GONE);
                    GlobalFunc.getInstance().showFinishAlert(getActivity(), "اخطار",
                            response.body().getMessage(), 1, null, 0, 0);
                }
            }

            @Override
            public void onFailure(Call<UserRankModel> call, Throwable t) {
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    prgLoading.setVisibility(View.GONE);
                    // After the final failure the spinner gives way to the not-found text as well
                    // as the toast.
                    txtNotFound.setVisibility(View.VISIBLE);
                    FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1,
                            FancyToast.ERROR, true).show();
                }
            }

            private void retry() {
                // Clones the original first-page call captured from load(), not the failed attempt
                // passed to onFailure.
                call.clone().enqueue(this);
            }
        });
    }
}
