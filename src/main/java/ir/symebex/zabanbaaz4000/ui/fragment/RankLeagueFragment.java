/*
 * Shows a league leaderboard whose request, logo and layout depend on a league type passed in
 * through the fragment arguments. Types below 100 load a 20-row first page plus the current user's
 * own rank rows, then fetch further 20-row chunks through an endless-scroll listener. Types of 100
 * and above load a single 50-row list, with no own-rank list and no paging. Every request goes
 * through Globals.apiInterface with a Retrofit callback that retries failures up to three times by
 * enqueueing a clone of the call with the same callback. The spinner, data block, not-found text
 * and footer spinner carry the screen's state.
 */
package ir.symebex.zabanbaaz4000.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import ir.symebex.zabanbaaz4000.adapter.UserRankLeagueAdapter;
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

public class RankLeagueFragment extends Fragment {

    /**
     * View references bound in onCreateView and used later by the response callbacks.
     */
    private RecyclerView rvFullRank, rvUserRank;
    private ProgressBar progressBarMore;
    private ContentLoadingProgressBar prgLoading;
    private LinearLayout lytData;
    private TextView txtTournamentTime, txtNotFound;
    /**
     * Defaults to 10 and is replaced in onCreate from the arguments. It picks the logo and the
     * request branch in load(), and it is sent with every request and passed to
     * UserRankLeagueAdapter.
     */
    int league_type = 10;

    /**
     * Stores the type in the arguments Bundle so that onCreate can read it back.
     */
    public static RankLeagueFragment newInstance(int league_type) {
        Bundle args = new Bundle();
        args.putInt("league_type", league_type);
        RankLeagueFragment RankLeagueFragment = new RankLeagueFragment();
        RankLeagueFragment.setArguments(args);
        return RankLeagueFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments to be set, as newInstance does. A Bundle without the key falls back to
        // 10.
        league_type = getArguments().getInt("league_type", 10);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_rank_league, container, false);
        ImageView imgLogo = (ImageView) root.findViewById(R.id.imgLogo);
        rvFullRank =(RecyclerView) root.findViewById(R.id.rvFullRank);
        rvUserRank =(RecyclerView) root.findViewById(R.id.rvUserRank);
        prgLoading =(ContentLoadingProgressBar) root.findViewById(R.id.prgLoading);
        progressBarMore =(ProgressBar) root.findViewById(R.id.progressBarMore);
        lytData = (LinearLayout) root.findViewById(R.id.lytData);

        txtTournamentTime = (TextView) root.findViewById(R.id.txtTournamentTime);
        txtNotFound = (TextView) root.findViewById(R.id.txtNotFound);
        // Picks the logo by type: 10 uses table4, 10001 uses table1, 1001 to 1003 use table2, and
        // 101 to 109 use table3. Any other type leaves the image as inflated.
        switch (league_type){
            case 10:
                imgLogo.setImageResource(R.drawable.table4);
                break;
            case 10001:
                imgLogo.setImageResource(R.drawable.table1);
                break;
            case 1001:
            case 1002:
            case 1003:
                imgLogo.setImageResource(R.drawable.table2);
                break;
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
                imgLogo.setImageResource(R.drawable.table3);
                break;
        }

        load();
        return root;
    }

    private void load() {

        // The threshold 100 splits paged leagues from fixed ones. Of the values the switch knows,
        // only 10 takes this paged branch, while 101 to 109, 1001 to 1003 and 10001 take the
        // single 50-row branch.
        if (league_type < 100) {
            // First page is offset 0 with 20 rows. No visibility reset runs before this request,
            // so the starting state is whatever the inflated views hold.
            Call<UserRankModel> callPosts = Globals.apiInterface.getUsersRankingLeague(0, 20, Globals.user.user_id, league_type,"game_4000");
            callPosts.enqueue(new Callback<UserRankModel>() {
                // The counter is kept on this callback instance, and retry() re-enqueues the same
                // instance. Failures at counts 0, 1 and 2 retry, and the fourth failure shows the
                // not-found state.
                private static final int TOTAL_RETRIES = 3;
                private int retryCount = 0;

                @Override
                public void onResponse(Call<UserRankModel> call, Response<UserRankModel> response) {
                    // A null body, which Retrofit gives for unsuccessful HTTP responses, leads to
                    // the not-found text at the end.
                    if (response.body() != null) {
                        if (!response.body().isError()) {
                            final ArrayList<UserRank> users = new ArrayList<>();
                            // If getUsers() throws, a warning toast is shown and users stays
                            // empty, but the setup below still runs.
                            try {
                                users.addAll(response.body().getUsers());
                            } catch (Exception e) {
                                FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            }

                            // Unlike the challenge screen, no empty check is made here, so an
                            // empty first page still shows the data block and attaches the scroll
                            // listener.
                            prgLoading.setVisibility(View.GONE);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                                    LinearLayoutManager.VERTICAL, false);
                            // The full list uses the league adapter with league_type, while the
                            // own-rank list below uses the plain UserRankAdapter.
                            final UserRankLeagueAdapter userRankAdapter = new UserRankLeagueAdapter(users, league_type);
                            rvFullRank.setAdapter(userRankAdapter);
                            rvFullRank.setLayoutManager(layoutManager);
                            // The own-rank list is made visible only in this branch; the
                            // single-list branch never sets it.
                            rvUserRank.setVisibility(View.VISIBLE);

                            RecyclerView.LayoutManager myRanksLayoutManager = new LinearLayoutManager(getContext(),
                                    LinearLayoutManager.VERTICAL, false);
                            final UserRankAdapter myRankadapter = new UserRankAdapter(response.body().getMy_ranks());
                            rvUserRank.setAdapter(myRankadapter);
                            rvUserRank.setLayoutManager(myRanksLayoutManager);

                            // The caption comes from the response's time field.
                            txtTournamentTime.setText(response.body().getTime());

                            lytData.setVisibility(View.VISIBLE);

                            try {
                                // Bound to the full list's layout manager. page is used as an
                                // offset multiplier, so page 1 requests rows from offset 20 and
                                // page 3 from offset 60, always 20 at a time.
                                EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
                                    @Override
                                    public void onLoadMore(int page, int totalItemsCount, final RecyclerView view) {
                                        final ArrayList<UserRank> moreUsers = new ArrayList<>();
                                        //load more
                                        Call<UserRankModel> callPosts = Globals.apiInterface.getUsersRankingLeague(page * 20, 20, Globals.user.user_id, league_type,"game_4000");
                                        // The footer spinner shows while a page is in flight.
                                        progressBarMore.setVisibility(View.VISIBLE);
                                        callPosts.enqueue(new Callback<UserRankModel>() {
                                            private static final int TOTAL_RETRIES = 3;
                                            private int retryCount = 0;

                                            @Override
                                            public void onResponse(Call<UserRankModel> call, Response<UserRankModel> response) {
                                                // An empty page without the error flag just hides the
                                                // footer spinner.
                                                if (response.body() != null && (response.body().isError() || (response.body().getUsers() != null && response.body().getUsers().size() > 0))) {
                                                    if (!response.body().isError()) {
                                                        // Here the count, append and insert notice sit
                                                        // inside the try, so a failing getUsers() shows the
                                                        // warning and appends nothing.
                                                        try {
                                                            moreUsers.addAll(response.body().getUsers());
                                                            // Read before users grows, this count is the first
                                                            // inserted position. For example, 40 rows shown plus
                                                            // 20 fetched gives a notice for positions 40 to 59.
                                                            final int curSize = userRankAdapter.getItemCount();
                                                            users.addAll(moreUsers);
                                                            // Posting to the RecyclerView's queue runs the
                                                            // adapter notice and the spinner hide after this
                                                            // callback returns.
                                                            view.post(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    userRankAdapter.notifyItemRangeInserted(curSize, moreUsers.size());
                                                                    progressBarMore.setVisibility(View.GONE);
                                                                }
                                                            });
                                                        } catch (Exception e) {
                                                            FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                        }
                                                    } else {
                                                        progressBarMore.setVisibility(View.GONE);
                                                        FancyToast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                    }
                                                } else
                                                    progressBarMore.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onFailure(Call<UserRankModel> call, Throwable t) {
                                                // The three-retry rule applies per page request,
                                                // since each onLoadMore makes a new callback with
                                                // its own counter.
                                                if (retryCount++ < TOTAL_RETRIES)
                                                    retry();
                                                else {
                                                    progressBarMore.setVisibility(View.GONE);
                                                    FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                }
                                            }

                                            // An executed Retrofit Call cannot be enqueued again,
                                            // so each retry uses a clone.
                                            private void retry() {
                                                callPosts.clone().enqueue(this);
                                            }
                                        });
                                    }
                                };

                                // The empty catch around this ignores any exception from building
                                // or attaching the listener.
                                rvFullRank.addOnScrollListener(scrollListener);

                            } catch (Exception e) {
                            }
                        } else {
                            // On a server-reported error, the spinner is hidden and the server's
                            // message is shown in an alert through GlobalFunc.
                            prgLoading.setVisibility(View.GONE);
                            GlobalFunc.getInstance().showFinishAlert(getActivity(), "اخطار", response.body().getMessage(), 1, null, 0, 0);

                        }
                    } else {
                        txtNotFound.setVisibility(View.VISIBLE);
                        prgLoading.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<UserRankModel> call, Throwable t) {
                    // When retries are used up, the spinner gives way to the not-found text and an
                    // error toast.
                    if (retryCount++ < TOTAL_RETRIES) {
                        retry();
                    } else {
                        prgLoading.setVisibility(View.GONE);
                        txtNotFound.setVisibility(View.VISIBLE);
                        FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    }
                }

                // Re-sends a clone of the first-page call with this same callback, so retryCount
                // keeps counting.
                private void retry() {
                    callPosts.clone().enqueue(this);
                }
            });
        } else {
            // Fixed leagues make one request for offset 0 and 50 rows. No own-rank data is read
            // and no paging listener is added, so at most 50 rows are listed.
            Call<UserRankModel> callPosts = Globals.apiInterface.getUsersRankingLeague(0, 50, Globals.user.user_id, league_type,"game_4000");
            callPosts.enqueue(new Callback<UserRankModel>() {
                private static final int TOTAL_RETRIES = 3;
                private int retryCount = 0;

                @Override
                public void onResponse(Call<UserRankModel> call, Response<UserRankModel> response) {
                    if (response.body() != null) {
                        if (!response.body().isError()) {
                            final ArrayList<UserRank> users = new ArrayList<>();
                            // All the setup sits inside the try. An exception from getUsers() or
                            // any later step skips hiding the spinner and showing the data, and
                            // only a warning toast appears.
                            try {
                                users.addAll(response.body().getUsers());
                                prgLoading.setVisibility(View.GONE);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                                        LinearLayoutManager.VERTICAL, false);
                                final UserRankLeagueAdapter userRankAdapter = new UserRankLeagueAdapter(users, league_type);
                                rvFullRank.setAdapter(userRankAdapter);
                                rvFullRank.setLayoutManager(layoutManager);
                                // As in the paged branch, the caption comes from the response's
                                // time field.
                                txtTournamentTime.setText(response.body().getTime());
                                lytData.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            }
                        } else {
                            prgLoading.setVisibility(View.GONE);
                            // On a server-reported error, the spinner is hidden and the server's
                            // message is shown in an alert instead of the list.
                            GlobalFunc.getInstance().showFinishAlert(getActivity(), "اخطار", response.body().getMessage(), 1, null, 0, 0);

                        }
                    } else {
                        txtNotFound.setVisibility(View.VISIBLE);
                        prgLoading.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<UserRankModel> call, Throwable t) {
                    // Same retry rule: up to three clones are enqueued, then the not-found state
                    // and an error toast are shown.
                    if (retryCount++ < TOTAL_RETRIES) {
                        retry();
                    } else {
                        prgLoading.setVisibility(View.GONE);
                        txtNotFound.setVisibility(View.VISIBLE);
                        FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    }
                }

                // Clones the 50-row call, because an executed Retrofit Call cannot run again.
                private void retry() {
                    callPosts.clone().enqueue(this);
                }
            });
        }

    }

}
