/*
 * Shows a paged leaderboard for the current user, loaded over Retrofit. onCreateView binds the
 * views and calls load. load switches the screen to its loading state through clearData, then
 * requests the first 20 ranking entries in the given mode. A good response fills two lists, the
 * full ranking and the user's own ranks, and attaches an endless-scroll listener that fetches
 * further pages of 20 and appends them to the same backing list. A failed request is re-sent by
 * cloning the call, up to three more times, before an error toast is shown.
 */
package ir.symebex.zabanbaaz4000.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;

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

public class RankMainFragment extends Fragment {

    private TextView txtNotFound,txtTournamentTime;
    private RecyclerView rvFullRank;
    private RecyclerView rvUserRank;
    private ContentLoadingProgressBar prgLoading;
    private LinearLayout lytData;
    private ProgressBar progressBarMore;

    /**
     * Passed as the first argument of getUsersRanking for the first page and for every later page;
     * nothing in this class assigns it again, so it stays 1.
     */
    private int mode = 1;

    /**
     * Builds the fragment with no arguments Bundle, since nothing here reads one.
     */
    public static RankMainFragment newInstance() {
        return new RankMainFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_rank_main, container, false);

        MaterialRippleLayout rippleCup = view.findViewById(R.id.rplCup);
        CardView cardCup = view.findViewById(R.id.crdCup);
        txtNotFound = view.findViewById(R.id.txtNotFound);
        txtTournamentTime = view.findViewById(R.id.txtTournamentTime);
        rvFullRank = view.findViewById(R.id.rvFullRank);
        rvUserRank = view.findViewById(R.id.rvUserRank);
        prgLoading = view.findViewById(R.id.prgLoading);
        progressBarMore = view.findViewById(R.id.progressBarMore);
        lytData = view.findViewById(R.id.lytData);

        // Paints the ripple layout with a two-colour gradient taken from the colour resources.
        GlobalFunc.getInstance().FillCustomGradient(rippleCup,getResources().getColor(R.color.play_gradient_1),getResources().getColor(R.color.play_gradient_2));

        // Runs on every view creation, so a recreated view fetches page 0 again and builds new
        // adapters and a new scroll listener.
        load();

        return view;
    }

    /**
     * Puts the screen into its loading state: data and the not-found text hidden, main spinner
     * shown.
     */
    private void clearData()
    {
        lytData.setVisibility(View.GONE);
        txtNotFound.setVisibility(View.GONE);
        prgLoading.setVisibility(View.VISIBLE);
    }

    private void load()
    {
        // First page: offset 0, limit 20, for the current user and the fixed game key; later pages
        // keep the limit and move the offset.
        final Call<UserRankModel> callPosts = Globals.apiInterface.getUsersRanking(mode,0,20, Globals.user.user_id,"game_4000");

        // Called before enqueue, so the loading state is on screen before any callback can hide
        // the spinner.
        clearData();

        callPosts.enqueue(new Callback<UserRankModel>() {
            // Lives in the callback instance, and retry re-enqueues this same instance, so the
            // count carries across attempts: one first try plus at most three retries.
            private int retryCount=0;
            private static final int TOTAL_RETRIES =3;

            @Override
            public void onResponse(Call <UserRankModel> call , Response<UserRankModel> response) {
                // A null body, as Retrofit gives for a non-success HTTP status, falls through to
                // the not-found branch.
                if (response.body()!=null){
                    if (!response.body().isError()){

                        // One list is shared by the adapter and the scroll listener, so pages
                        // appended later show up in the same adapter.
                        final ArrayList users = new ArrayList<>();

                        // If getUsers returns null, addAll throws; the toast is shown and the
                        // screen still builds, with an empty ranking.
                        try {
                            users.addAll(response.body().getUsers());
                        }catch (Exception ex){
                            FancyToast.makeText(getContext() , "خطایی رخ داده است، لطفا مجددا تلاش نمایید!",1,FancyToast.WARNING,true).show();
                        }

                        prgLoading.setVisibility(View.GONE);
                        // This same layout manager instance is handed to the scroll listener
                        // below, which tracks positions through it.
                        LinearLayoutManager usersLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false);

                        final UserRankAdapter usersAdapter = new UserRankAdapter( users);
                        rvFullRank.setAdapter(usersAdapter);
                        rvFullRank.setLayoutManager(usersLayoutManager);

                        //load his or her ranks
                        LinearLayoutManager userLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false);

                        // The user's own ranks come straight from the response into a separate
                        // adapter that is not paged.
                        final UserRankAdapter userAdapter = new UserRankAdapter( response.body().getMy_ranks());
                        rvUserRank.setAdapter(userAdapter);
                        rvUserRank.setLayoutManager(userLayoutManager);


                        if (mode==1)
                            txtTournamentTime.setText("نفرات برتر لیگ ها دارای جوایز هستند.");

                        // Data is shown only after both adapters are in place.
                        lytData.setVisibility(View.VISIBLE);

                        try {

                            // The listener calls onLoadMore with a page number as the user scrolls
                            // near the end of rvFullRank.
                            EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(usersLayoutManager)
                            {
                                @Override
                                public void onLoadMore(final int page, int totalItemsCount, final RecyclerView view) {
                                    //load the ranking page by page

                                    final ArrayList moreUsers = new ArrayList<>();
                                    // Offset is page times 20, so page 1 asks for entries 20 to 39
                                    // and page 2 for 40 to 59.
                                    Call<UserRankModel> callMore = Globals.apiInterface.getUsersRanking(mode,page* 20,20, Globals.user.user_id, "game_4000");

                                    // The footer spinner stays visible until the append is posted
                                    // or the request ends in an error.
                                    progressBarMore.setVisibility(View.VISIBLE);

                                    callMore.enqueue(new Callback<UserRankModel>() {

                                        private int retryCount=0;
                                        private static final int TOTAL_RETRIES =3;

                                        @Override
                                        public void onResponse(Call <UserRankModel> call , Response<UserRankModel> response) {
                                            // Goes on if the server flagged an error or sent a
                                            // non-empty list; a null or empty list with no error
                                            // only hides the footer spinner, marking the end of
                                            // the ranking.
                                            if (response.body()!=null && (response.body().isError() || (response.body().getUsers()!=null && response.body().getUsers().size()>0))) {
                                                if (!response.body().isError()) {
                                                    try {
                                                        moreUsers.addAll(response.body().getUsers());

                                                        // Read before appending so the insert notice starts
                                                        // at the first new row: with 20 rows and 20 new
                                                        // ones, rows 20 to 39 are inserted.
                                                        final int curSize = usersAdapter.getItemCount();
                                                        users.addAll(moreUsers);

                                                        // Posting runs the adapter notice on a later turn of
                                                        // the RecyclerView's message loop, outside any
                                                        // layout or scroll pass in progress.
                                                        view.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                usersAdapter.notifyItemRangeInserted(curSize, moreUsers.size());
                                                                progressBarMore.setVisibility(View.GONE);
                                                            }
                                                        });

                                                    } catch (Exception ex) {
                                                        FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                    }
                                                } else {
                                                    // An error flag shows the server's own message and
                                                    // ends this page request.
                                                    progressBarMore.setVisibility(View.GONE);
                                                    FancyToast.makeText(getContext(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                }
                                            }else {
                                                progressBarMore.setVisibility(View.GONE);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<UserRankModel> call, Throwable t) {
                                            // Same limit as the first request: up to three clones,
                                            // then the footer spinner is hidden and an error toast
                                            // shown.
                                            if (retryCount++ < TOTAL_RETRIES){
                                                retry();
                                            }else {
                                                progressBarMore.setVisibility(View.GONE);
                                                FancyToast.makeText(getContext() , "خطایی رخ داده است، لطفا مجددا تلاش نمایید!",1,FancyToast.ERROR,true).show();
                                            }
                                        }

                                        private void retry(){
                                            // A Retrofit Call can run only once, so a clone
                                            // re-sends the same page request with this callback,
                                            // keeping its retry count.
                                            callMore.clone().enqueue(this);
                                        }
                                    });
                                }
                            };

                            // Added only after a good first response, so paging never starts on an
                            // empty or failed screen.
                            rvFullRank.addOnScrollListener(scrollListener);

                        }catch (Exception ignored){}

                    }else {
                        // Server-side error: the spinner goes and an alert carries the server's
                        // message.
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
                // Each failure before the limit re-sends; the fourth failure shows the not-found
                // text and a toast.
                if (retryCount++ < TOTAL_RETRIES){
                    retry();
                }else {
                    prgLoading.setVisibility(View.GONE);
                    txtNotFound.setVisibility(View.VISIBLE);
                    FancyToast.makeText(getContext() , "خطایی رخ داده است، لطفا مجددا تلاش نمایید!",1,FancyToast.ERROR,true).show();
                }
            }

            private void retry(){
                // A clone is needed because the original call has already been executed.
                callPosts.clone().enqueue(this);
            }
        });

    }



}
