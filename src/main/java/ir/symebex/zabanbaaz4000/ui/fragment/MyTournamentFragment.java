/*
 * Lists the current user's tournaments in a vertical RecyclerView, loading them when the view is
 * created and again on each pull-to-refresh. One request template is built once and cloned for
 * each load. Each load shows a loading dialog that cannot be cancelled, and every callback branch
 * dismisses it. The fragment passes itself to MyTournamentAdapter as its TournamentGetData, so
 * getData can be reached from there too. onDestroy cancels the latest request and dismisses the
 * latest dialog; a cancelled request's onFailure returns early, so no toast is shown.
 */
package ir.symebex.zabanbaaz4000.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.MyTournamentAdapter;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.MyTournament;
import ir.symebex.zabanbaaz4000.retrofit.model.MyTournamentModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyTournamentFragment extends Fragment implements MyTournamentAdapter.TournamentGetData
{
    SwipeRefreshLayout swipeRefresh;
    RecyclerView rvList;
    MyTournamentAdapter myTournamentAdapter;
    /**
     * The list handed to the adapter; each successful load clears it and refills it in place.
     */
    ArrayList<MyTournament> myTournaments = new ArrayList<>();
    /**
     * Template request, never enqueued itself; only its clones run.
     */
    Call<MyTournamentModel> call;
    /**
     * The clone from the latest getData call, which onDestroy cancels.
     */
    Call<MyTournamentModel> activeCall;
    Dialog loadingDialog;
    NavController navController;
    GlobalFunc globalFunc;

    public static MyTournamentFragment newInstance() { return new MyTournamentFragment(); }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_my_tournament, container, false);

        navController = NavHostFragment.findNavController(this);

        globalFunc = GlobalFunc.getInstance();
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        rvList =  view.findViewById(R.id.rvList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        myTournamentAdapter = new MyTournamentAdapter(myTournaments, this, navController);
        rvList.setAdapter(myTournamentAdapter);
        rvList.setLayoutManager(linearLayoutManager);

        // Built once per view creation with the user id and the fixed game tag; every refresh
        // reuses it through clone().
        call = Globals.apiInterface.getMyTournamentsList(Globals.user.user_id, "game_4000");

        getData();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh()
            {
                getData();
            }
        });

        return  view;
    }

    @Override
    public void getData()
    {
        // A new dialog is made for each load, and loadingDialog keeps only the newest one.
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        loadingDialog = dialog;
        // A Retrofit Call can run only once, so each load enqueues a fresh clone.
        activeCall = call.clone();
        activeCall.enqueue(new Callback<MyTournamentModel>() {

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(@NonNull Call<MyTournamentModel> call, @NonNull Response<MyTournamentModel> response)
            {
                // A null body or an empty list, even one flagged as an error, goes to the else
                // branch, which empties the shown list without a message.
                if(response.body() != null && response.body().getMy_tournaments().size() > 0)
                {
                    if(!response.body().isError())
                    {
                        // Cleared first so a refresh replaces the entries instead of adding to
                        // them.
                        myTournaments.clear();

                        try
                        {
                            myTournaments.addAll(response.body().getMy_tournaments());
                        }
                        catch (Exception e)
                        {
                            FancyToast.makeText(requireContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                        }

                        dialog.dismiss();
                        // Safe to clear because addAll has already copied the references into
                        // myTournaments.
                        response.body().getMy_tournaments().clear();
                        terminateRefreshing();
                        myTournamentAdapter.notifyDataSetChanged();
                    }
                    else
                    {
                        terminateRefreshing();
                        dialog.dismiss();

                        globalFunc.showAlert(requireContext(), "اخطار", response.body().getMessage());
                    }

                }
                else
                {
                    // Empties the list the adapter returns, so a load with no tournaments leaves
                    // no stale rows.
                    if(myTournamentAdapter != null)
                    {
                        myTournamentAdapter.getMyTournaments().clear();
                        myTournamentAdapter.notifyDataSetChanged();
                    }

                    terminateRefreshing();
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<MyTournamentModel> call, @NonNull Throwable t)
            {
                // A request cancelled in onDestroy lands here. Returning early avoids
                // requireContext() on a fragment that is going away.
                if (call.isCanceled())
                    return;

                FancyToast.makeText(requireContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();

                terminateRefreshing();
                dialog.dismiss();
            }
        });

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Stops the pull-to-refresh spinner; it is called from every callback branch and from onPause
     * and onDestroy.
     */
    public void terminateRefreshing()
    {
        swipeRefresh.setRefreshing(false);
        swipeRefresh.destroyDrawingCache();
        swipeRefresh.clearAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();

        // swipeRefresh is assigned only in onCreateView, so it can still be null here.
        if(swipeRefresh != null)
            terminateRefreshing();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels only the newest clone and dismisses only the newest dialog.
        if(activeCall != null)
            activeCall.cancel();
        if(loadingDialog != null)
            loadingDialog.dismiss();

        if(swipeRefresh != null)
            terminateRefreshing();
    }
}
