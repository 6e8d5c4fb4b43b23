/*
 * Shows a paged leaderboard for the challenge game mode. One request fetches the first 20 ranked
 * users plus the current user's own rank rows and fills two RecyclerViews. It then attaches an
 * endless-scroll listener that fetches further 20-row pages and appends them to the same list.
 * Every network call goes through Globals.apiInterface with a Retrofit callback that, on failure,
 * re-enqueues a clone of the call with itself as the callback, up to three times. The screen state
 * lives in view visibility: the loading spinner, the data block, the not-found text and a footer
 * spinner for extra pages are switched by each outcome.
 */
package ir.symebex.zabanbaaz4000.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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
import ir.symebex.zabanbaaz4000.retrofit.classes.UserRank;
import ir.symebex.zabanbaaz4000.retrofit.model.UserRankModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RankChallengeFragment extends Fragment {

    /**
     * View references bound in onCreateView. The response callbacks use them later, so they must
     * all be set before load() runs.
     */
    private RecyclerView rvFullRank, rvUserRank;
    private ProgressBar progressBarMore;
    private ContentLoadingProgressBar prgLoading;
    private LinearLayout lytData;
    private TextView txtNotFound;
    private TextView txtTournamentTime;

    /**
     * Takes no arguments, because the query is fixed to the current user from Globals and the
     * "game_4000" key.
     */
    public static RankChallengeFragment newInstance() {
        return new RankChallengeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_rank_challenge, container, false);
        txtNotFound = (TextView) root.findViewById(R.id.txtNotFound);
        txtTournamentTime = (TextView) root.findViewById(R.id.txtTournamentTime);
        rvFullRank =(RecyclerView) root.findViewById(R.id.rvFullRank);
        rvUserRank =(RecyclerView) root.findViewById(R.id.rvUserRank);
        prgLoading =(ContentLoadingProgressBar) root.findViewById(R.id.prgLoading);
        progressBarMore =(ProgressBar) root.findViewById(R.id.progressBarMore);
        lytData = (LinearLayout) root.findViewById(R.id.lytData);

        // load() is called only after every view field is bound, since clearData() and the
        // callbacks touch them.
        load();
        return root;
    }



    /**
     * Resets to the loading state. It hides both the data block and the not-found text and shows
     * the spinner.
     */
    private void clearData() {
        lytData.setVisibility(View.GONE);
        txtNotFound.setVisibility(View.GONE);
        prgLoading.setVisibility(View.VISIBLE);
    }

    private void load() {
        // First page is offset 0 with 20 rows. The call is created before clearData() but sent
        // only by enqueue, so the loading state is shown before any callback can run.
        Call<UserRankModel> callPosts = Globals.apiInterface.getChallengeRanking(0,20, Globals.user.user_id, "game_4000");
        clearData();
        callPosts.enqueue(new Callback<UserRankModel>() {
            // The counter lives on this callback instance, and retry() re-enqueues the same
            // instance, so the count carries across attempts. Failures seen at counts 0, 1 and 2
            // retry; the fourth failure gives up.
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;
            @Override
            public void onResponse(Call<UserRankModel> call, Response<UserRankModel> response) {
                // Retrofit leaves body() null for unsuccessful HTTP responses, which falls through
                // to the not-found branch at the end.
                if (response.body()!=null){
                    if(!response.body().isError()) {
                        final ArrayList<UserRank> users = new ArrayList<>();
                        // If getUsers() throws, for example on a null list, a warning toast is
                        // shown and users stays empty, which then leads to the not-found text.
                        try {
                            users.addAll(response.body().getUsers());
                        } catch (Exception e) {
                            FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                        }

                        prgLoading.setVisibility(View.GONE);
                        // An empty first page shows the not-found text and never attaches the
                        // scroll listener, so no further pages are requested.
                        if (users.size() > 0) {
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                                    LinearLayoutManager.VERTICAL, false);
                            final UserRankAdapter userRankAdapter = new UserRankAdapter(users);
                            rvFullRank.setAdapter(userRankAdapter);
                            rvFullRank.setLayoutManager(layoutManager);

                            RecyclerView.LayoutManager myRanksLayoutManager = new LinearLayoutManager(getContext(),
                                    LinearLayoutManager.VERTICAL, false);
                            // The second list shows the user's own ranking rows from the same
                            // response, with its own adapter and layout manager.
                            final UserRankAdapter myRankadapter = new UserRankAdapter(response.body().getMy_ranks());
                            rvUserRank.setAdapter(myRankadapter);
                            rvUserRank.setLayoutManager(myRanksLayoutManager);

                            // Unlike the league screen, the caption here is a fixed string rather
                            // than a value from the response.
                            txtTournamentTime.setText("فقط امتیازات روز جاری محاسبه می شود.");

                            lytData.setVisibility(View.VISIBLE);

                            try {
                                // Bound to the full list's layout manager, the listener calls
                                // onLoadMore as the user nears the end. page is used as an offset
                                // multiplier, so page 1 asks for rows from offset 20 and page 2
                                // from offset 40.
                                EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
                                    @Override
                                    public void onLoadMore(int page, int totalItemsCount, final RecyclerView view) {
                                        final ArrayList<UserRank> moreUsers = new ArrayList<>();
                                        //load more
                                        Call<UserRankModel> callPosts = Globals.apiInterface.getChallengeRanking(page*20,20, Globals.user.user_id,"game_4000");
                                        // The footer spinner shows while a page is in flight and
                                        // is hidden on every outcome below.
                                        progressBarMore.setVisibility(View.VISIBLE);
                                        callPosts.enqueue(new Callback<UserRankModel>() {
                                            private static final int TOTAL_RETRIES = 3;
                                            private int retryCount = 0;
                                            @Override
                                            public void onResponse(Call<UserRankModel> call, Response<UserRankModel> response) {
                                                // Goes on only when the body carries the error flag
                                                // or a non-empty users list. A null body, or an
                                                // empty page without the flag, only hides the footer
                                                // spinner.
                                                if (response.body() != null && (response.body().isError() || (response.body().getUsers() != null && response.body().getUsers().size() > 0))){
                                                    if(!response.body().isError()) {
                                                        // A getUsers() failure shows a warning but still
                                                        // runs the append below with whatever moreUsers
                                                        // holds, which may be nothing.
                                                        try {
                                                            moreUsers.addAll(response.body().getUsers());
                                                        } catch (Exception e) {
                                                            FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                        }
                                                        // The count is read before users grows, so it is the
                                                        // start position for the insert notice. For example,
                                                        // with 20 rows shown and 20 fetched, the notice
                                                        // covers positions 20 to 39.
                                                        final int curSize = userRankAdapter.getItemCount();
                                                        users.addAll(moreUsers);
                                                        // The adapter notice and the spinner hide are posted
                                                        // to the RecyclerView's queue, so they run after
                                                        // this callback returns rather than inside it.
                                                        view.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                userRankAdapter.notifyItemRangeInserted(curSize, moreUsers.size());
                                                                progressBarMore.setVisibility(View.GONE);
                                                            }
                                                        });
                                                    }else {
                                                        progressBarMore.setVisibility(View.GONE);
                                                        FancyToast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                    }
                                                }else
                                                    progressBarMore.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onFailure(Call<UserRankModel> call, Throwable t) {
                                                // Same three-retry rule as the first request,
                                                // counted per page, since each onLoadMore builds a
                                                // new callback.
                                                if (retryCount++ < TOTAL_RETRIES)
                                                    retry();
                                                else {
                                                    progressBarMore.setVisibility(View.GONE);
                                                    FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                }
                                            }

                                            // A Retrofit Call can run only once, so each retry
                                            // enqueues a fresh clone of it.
                                            private void retry() {
                                                callPosts.clone().enqueue(this);
                                            }
                                        });
                                    }
                                };

                                // Attached only after a non-empty first page. The empty catch
                                // around it ignores any exception from building or attaching the
                                // listener.
                                rvFullRank.addOnScrollListener(scrollListener);

                            } catch (Exception e) {
                            }
                        }else
                            txtNotFound.setVisibility(View.VISIBLE);
                    }else {
                        prgLoading.setVisibility(View.GONE);
                        // On a server-reported error, the spinner is hidden and the server's
                        // message is shown in an alert through GlobalFunc instead of any data.
                        GlobalFunc.getInstance().showFinishAlert(getActivity(), "اخطار", response.body().getMessage(), 1, null ,0,0);

                    }
                }else {
                    txtNotFound.setVisibility(View.VISIBLE);
                    prgLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<UserRankModel> call, Throwable t) {
                // Once retries for the first page are used up, the screen drops to the not-found
                // state with an error toast.
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                }else {
                    prgLoading.setVisibility(View.GONE);
                    txtNotFound.setVisibility(View.VISIBLE);
                    FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }
            // Clones the first-page call, because an executed Retrofit Call cannot be enqueued
            // again.
            private void retry() {
                callPosts.clone().enqueue(this);
            }
        });
    }

}
