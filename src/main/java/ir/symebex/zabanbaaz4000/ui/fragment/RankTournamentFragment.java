/*
 * Shows the user's tournament cup ranking as a list that loads more rows as it is scrolled, using
 * Retrofit. onCreateView binds the views and calls load, which shows the spinner through clearData
 * and requests the first 20 entries. A good response fills the full ranking list and a separate
 * list of the user's own ranks, sets a fixed header text and adds a scroll listener. That listener
 * asks for further pages of 20 and appends them to the list the adapter already holds. Network
 * failures are retried by cloning the call, three extra times at most, before an error is shown.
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

public class RankTournamentFragment extends Fragment {

    private TextView txtNotFound,txtTournamentTime;
    private RecyclerView rvFullRank;
    private RecyclerView rvUserRank;
    private ContentLoadingProgressBar prgLoading;
    private LinearLayout lytData;
    private ProgressBar progressBarMore;

    /**
     * Creates the fragment without an arguments Bundle; nothing here reads one.
     */
    public static RankTournamentFragment newInstance() {
        return new RankTournamentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reuses the main ranking layout, so both fragments share the same view ids.
        View view = inflater.inflate(R.layout.fragment_rank_main, container, false);

        txtNotFound = view.findViewById(R.id.txtNotFound);
        txtTournamentTime = view.findViewById(R.id.txtTournamentTime);
        rvFullRank = view.findViewById(R.id.rvFullRank);
        rvUserRank = view.findViewById(R.id.rvUserRank);
        prgLoading = view.findViewById(R.id.prgLoading);
        progressBarMore = view.findViewById(R.id.progressBarMore);
        lytData = view.findViewById(R.id.lytData);

        // Each new view triggers a fresh fetch from offset 0 with new adapters.
        load();

        return view;
    }

    /**
     * Resets to the loading state: data and not-found hidden, spinner shown.
     */
    private void clearData()
    {
        lytData.setVisibility(View.GONE);
        txtNotFound.setVisibility(View.GONE);
        prgLoading.setVisibility(View.VISIBLE);
    }

    private void load()
    {
        // First page at offset 0 with a limit of 20; the cup ranking call takes no mode argument.
        final Call<UserRankModel> callPosts = Globals.apiInterface.getTournamentCupRanking(0,20, Globals.user.user_id,"game_4000");

        // Runs before enqueue so the spinner is visible before any callback can hide it.
        clearData();

        callPosts.enqueue(new Callback<UserRankModel>() {
            // Kept on the callback instance that retry re-enqueues, so one first attempt plus at
            // most three retries are made.
            private int retryCount=0;
            private static final int TOTAL_RETRIES =3;

            @Override
            public void onResponse(Call <UserRankModel> call , Response<UserRankModel> response) {
                // A null body, as Retrofit gives for a non-success status, shows the not-found
                // text.
                if (response.body()!=null){
                    if (!response.body().isError()){

                        // Shared between the adapter and the page callbacks, so appended entries
                        // reach the adapter without replacing it.
                        final ArrayList users = new ArrayList<>();

                        // A null users list makes addAll throw; a toast is shown and the list
                        // stays empty.
                        try {
                            users.addAll(response.body().getUsers());
                        }catch (Exception ex){
                            FancyToast.makeText(getContext() , "خطایی رخ داده است، لطفا مجددا تلاش نمایید!",1,FancyToast.WARNING,true).show();
                        }

                        prgLoading.setVisibility(View.GONE);
                        // The same manager is passed to the scroll listener, which reads positions
                        // from it.
                        LinearLayoutManager usersLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false);

                        final UserRankAdapter usersAdapter = new UserRankAdapter( users);
                        rvFullRank.setAdapter(usersAdapter);
                        rvFullRank.setLayoutManager(usersLayoutManager);

                        //load his or her ranks
                        LinearLayoutManager userLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false);

                        // The user's own ranks go to a second adapter that is never paged.
                        final UserRankAdapter userAdapter = new UserRankAdapter( response.body().getMy_ranks());
                        rvUserRank.setAdapter(userAdapter);
                        rvUserRank.setLayoutManager(userLayoutManager);


                        // The header text is set on every good response, with no mode check.
                        txtTournamentTime.setText("تعداد قهرمانی ها در بازی حذفی");

                        lytData.setVisibility(View.VISIBLE);

                        try {

                            // onLoadMore receives the next page number when the user scrolls near
                            // the end of the list.
                            EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(usersLayoutManager)
                            {
                                @Override
                                public void onLoadMore(final int page, int totalItemsCount, final RecyclerView view) {
                                    //load the ranking page by page

                                    final ArrayList moreUsers = new ArrayList<>();
                                    // Offset is page times 20: page 1 requests entries 20 to 39.
                                    Call<UserRankModel> callMore = Globals.apiInterface.getTournamentCupRanking(page* 20,20, Globals.user.user_id, "game_4000");

                                    // The footer spinner is shown until the posted append or an
                                    // error branch hides it.
                                    progressBarMore.setVisibility(View.VISIBLE);

                                    callMore.enqueue(new Callback<UserRankModel>() {

                                        private int retryCount=0;
                                        private static final int TOTAL_RETRIES =3;

                                        @Override
                                        public void onResponse(Call <UserRankModel> call , Response<UserRankModel> response) {
                                            // Proceeds on an error flag or a non-empty list; an
                                            // empty or null list with no error just hides the
                                            // footer spinner, meaning no more rows.
                                            if (response.body() != null && (response.body().isError() || (response.body().getUsers() != null && response.body().getUsers().size()>0))) {
                                                if (!response.body().isError()) {
                                                    try {
                                                        // Only the copy is guarded here; after a failure the
                                                        // append below still runs, with zero new rows.
                                                        moreUsers.addAll(response.body().getUsers());
                                                    } catch (Exception ex) {
                                                        FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                    }

                                                    // Taken before appending so the insert starts at the
                                                    // old end: 40 rows plus 20 new inserts rows 40 to
                                                    // 59.
                                                    final int curSize = usersAdapter.getItemCount();
                                                    users.addAll(moreUsers);

                                                    // The adapter notice is posted to a later turn of
                                                    // the view's message loop instead of being sent at
                                                    // once.
                                                    view.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            usersAdapter.notifyItemRangeInserted(curSize, moreUsers.size());
                                                            progressBarMore.setVisibility(View.GONE);
                                                        }
                                                    });
                                                } else {
                                                    // Server error for this page: the footer spinner
                                                    // goes and the server's message is toasted.
                                                    progressBarMore.setVisibility(View.GONE);
                                                    FancyToast.makeText(getContext(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                }
                                            }else {
                                                progressBarMore.setVisibility(View.GONE);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<UserRankModel> call, Throwable t) {
                                            // Allows three retries of the page request; after that
                                            // the footer spinner is hidden and an error toast
                                            // shown.
                                            if (retryCount++ < TOTAL_RETRIES){
                                                retry();
                                            }else {
                                                progressBarMore.setVisibility(View.GONE);
                                                FancyToast.makeText(getContext() , "خطایی رخ داده است، لطفا مجددا تلاش نمایید!",1,FancyToast.ERROR,true).show();
                                            }
                                        }

                                        private void retry(){
                                            // The executed call cannot be reused, so a clone is
                                            // enqueued with the same callback and its count.
                                            callMore.clone().enqueue(this);
                                        }
                                    });
                                }
                            };

                            // Attached only after a good first response.
                            rvFullRank.addOnScrollListener(scrollListener);

                        }catch (Exception ignored){}

                    }else {
                        // Error flag on the first page: the spinner is hidden and an alert shows
                        // the server's message.
                        prgLoading.setVisibility(View.GONE);
                        GlobalFunc.getInstance().showFinishAlert(getActivity(), "اخطار", response.body().getMessage(), 1,null,0,0);
                    }
                }else {
                    txtNotFound.setVisibility(View.VISIBLE);
                    prgLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call <UserRankModel> call, Throwable t) {
                // Retries until three re-sends are spent, then shows the not-found text and a
                // toast.
                if (retryCount++ < TOTAL_RETRIES){
                    retry();
                }else {
                    prgLoading.setVisibility(View.GONE);
                    txtNotFound.setVisibility(View.VISIBLE);
                    FancyToast.makeText(getContext() , "خطایی رخ داده است، لطفا مجددا تلاش نمایید!",1,FancyToast.ERROR,true).show();
                }
            }

            private void retry(){
                // Cloning gives a fresh copy of the same request, since a Call runs only once.
                callPosts.clone().enqueue(this);
            }
        });

    }



}
