/*
 * Shows the tournament titles for the current user in a list that can be refreshed by pulling.
 * onCreateView builds the adapter over a list the fragment owns, creates one template call and
 * fetches. Pull-to-refresh fetches again. Each fetch clones the template, shows a loading dialog
 * the user cannot dismiss, then refills the list or shows an alert. The latest call and dialog are
 * remembered so onDestroy can cancel and dismiss them, and onPause and onDestroy also stop the
 * refresh indicator.
 */
package ir.symebex.zabanbaaz4000.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.TournamentTitleAdapter;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.TournamentTitle;
import ir.symebex.zabanbaaz4000.retrofit.model.TournamentTitleModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TournamentListFragment extends Fragment {

    TextView txtTournamentTime;
    RecyclerView rvList;
    SwipeRefreshLayout swipeRefresh;

    TournamentTitleAdapter tournamentTitleAdapter;
    /**
     * The adapter reads this same instance, so refreshes clear and refill it in place and then
     * notify, rather than replacing it.
     */
    ArrayList<TournamentTitle> tournamentTitles = new ArrayList<>();

    GlobalFunc globalFunc;

    /**
     * Template only: it is never enqueued itself, and each fetch enqueues a clone of it.
     */
    Call<TournamentTitleModel> call;
    /**
     * Only the latest request and dialog are kept; each getData overwrites them.
     */
    Call<TournamentTitleModel> activeCall;
    Dialog loadingDialog;

    public TournamentListFragment() {
        // Required empty public constructor
    }

    public static TournamentListFragment newInstance() {
        return new TournamentListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_tournament_list, container, false);

        globalFunc = GlobalFunc.getInstance();

        swipeRefresh = v.findViewById(R.id.swipeRefresh);
        txtTournamentTime = v.findViewById(R.id.txtTournamentTime);
        rvList = v.findViewById(R.id.rvList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(),
                RecyclerView.VERTICAL, false);
        tournamentTitleAdapter = new TournamentTitleAdapter(tournamentTitles, this);
        rvList.setAdapter(tournamentTitleAdapter);
        rvList.setLayoutManager(linearLayoutManager);

        call = Globals.apiInterface.getTournamentTitleList(Globals.user.user_id, "game_4000");
        getData();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        return v;
    }

    public void getData() {
        // A new dialog per fetch. The response callback dismisses it on every path, while a
        // cancelled call leaves that to onDestroy.
        final Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        loadingDialog = dialog;
        // A Call can run only once, so cloning keeps the template reusable for later refreshes.
        activeCall = call.clone();
        activeCall.enqueue(new Callback<TournamentTitleModel>() {
            @Override
            public void onResponse(Call<TournamentTitleModel> call, Response<TournamentTitleModel> response) {
                // A null body or an empty title list stops the refresh, and an alert appears only
                // when the error flag is set.
                if (response.body() == null || response.body().getTournament_titles().size() <= 0) {
                    terminateRefreshing();
                    dialog.dismiss();
                    if (response.body() != null && response.body().isError()) {
                        globalFunc.showAlert(requireContext(), "اخطار", response.body().getMessage());
                    }
                } else if (!response.body().isError()) {
                    // Clearing first makes a refresh replace the old titles instead of appending
                    // to them.
                    tournamentTitles.clear();
                    try {
                        tournamentTitles.addAll(response.body().getTournament_titles());
                    } catch (Exception e) {
                        FancyToast.makeText(requireContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1,
                                FancyToast.WARNING, true).show();
                    }
                    // Clearing the response's list leaves tournamentTitles intact, because addAll
                    // copied the element references into it.
                    response.body().getTournament_titles().clear();

                    // A non-empty server message doubles as the tournament time text; an empty one
                    // hides that view.
                    if (!response.body().getMessage().equals("")) {
                        txtTournamentTime.setVisibility(View.VISIBLE);
                        txtTournamentTime.setText(response.body().getMessage());
                    } else {
                        txtTournamentTime.setVisibility(View.GONE);
                    }

                    dialog.dismiss();
                    terminateRefreshing();
                    tournamentTitleAdapter.notifyDataSetChanged();
                } else {
                    terminateRefreshing();
                    dialog.dismiss();
                    globalFunc.showAlert(requireContext(), "اخطار", response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<TournamentTitleModel> call, Throwable t) {
                // Cancellation comes from onDestroy, so the callback returns without touching
                // views or showing a toast.
                if (call.isCanceled()) {
                    return;
                }
                FancyToast.makeText(requireContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1,
                        FancyToast.WARNING, true).show();
                terminateRefreshing();
                dialog.dismiss();
            }
        });

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Called on every completed fetch path and on pause and destroy, so the pull indicator never
     * stays spinning.
     */
    public void terminateRefreshing() {
        swipeRefresh.setRefreshing(false);
        swipeRefresh.destroyDrawingCache();
        swipeRefresh.clearAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // swipeRefresh is null when onCreateView has not run, so the check avoids a
        // NullPointerException.
        if (swipeRefresh != null) {
            terminateRefreshing();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (activeCall != null) {
            // Cancelling makes Retrofit report onFailure with isCanceled() true, which the
            // callback then ignores.
            activeCall.cancel();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (swipeRefresh != null) {
            terminateRefreshing();
        }
    }
}
