/*
 * Shows the bracket table for one step of a tournament and launches that step's mini-game when the
 * player taps start. Arguments from newInstance are read in onCreate. onCreateView then builds a
 * Retrofit call for the table, and getData reruns a clone of it on first show, on swipe-refresh
 * and when an activity returns RESULT_OK. Each table response refills the list shared with the
 * adapter and sets the start button's state and text. Tapping start requests the step's words,
 * then navigates to the game screen picked by game_type, passing the same tournament fields on.
 */
package ir.symebex.zabanbaaz4000.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.TournamentTableAdapter;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.retrofit.classes.TournamentTable;
import ir.symebex.zabanbaaz4000.retrofit.model.OnlineWordModel;
import ir.symebex.zabanbaaz4000.retrofit.model.TournamentTableModel;

import java.util.ArrayList;
import java.util.Objects;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static ir.symebex.zabanbaaz4000.global.Globals.apiInterface;
import static ir.symebex.zabanbaaz4000.global.Globals.user;

public class TournamentTableFragment extends Fragment {

    /**
     * Found from this fragment in onCreateView and used by the start callback to move to the game
     * screen.
     */
    NavController navController;
    TournamentTableAdapter tournamentTableAdapter;
    /**
     * Built once in onCreateView with the fixed game id, step and user id; getData only ever
     * enqueues clones of it.
     */
    Call<TournamentTableModel> callMain;
    GlobalFunc globalFunc;

    /**
     * The next six fields mirror the argument bundle and hold their defaults (0 or an empty title)
     * until onCreate overwrites them.
     */
    int step = 0;
    int game_type = 0;
    long game_id = 0;
    int players = 0;
    long tournament_title_id = 0;
    String title = "";

    // -------------------- View --------------------
    SwipeRefreshLayout swipeRefresh;
    FancyButton btnStart;

    RecyclerView rvList;
    TextView txtRemain;

    public TournamentTableFragment() {
    }

    /**
     * The adapter keeps this same list instance, so getData clears and refills it in place and
     * then notifies, rather than assigning a new list.
     */
    ArrayList<TournamentTable> tournamentTables = new ArrayList<>();

    /**
     * Packs every constructor-style value into the argument bundle under the keys onCreate reads
     * back, so they survive fragment re-creation by the system.
     */
    public static TournamentTableFragment newInstance(int step, long game_id, int game_type, int players, long tournament_title_id, String title
    ) {
        Bundle args = new Bundle();
        args.putInt("step", step);
        args.putLong("game_id", game_id);
        args.putInt("game_type", game_type);
        args.putInt("players", players);
        args.putLong("tournament_title_id", tournament_title_id);
        args.putString("title", title);

        TournamentTableFragment fragment = new TournamentTableFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must be non-null here, so the fragment must be made through newInstance
        // or given a bundle with these keys, for example by navigation.
        step = getArguments().getInt("step", 0);
        game_type = getArguments().getInt("game_type", 0);
        players = getArguments().getInt("players", 0);
        game_id = getArguments().getLong("game_id", 0);
        tournament_title_id = getArguments().getLong("tournament_title_id", 0);
        // Unlike the numeric reads, this has no default and gives null when the key is absent.
        title = getArguments().getString("title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tournament_table, container, false);

        navController = NavHostFragment.findNavController(this);

        globalFunc = GlobalFunc.getInstance();

        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        btnStart = view.findViewById(R.id.btnStart);
        rvList = view.findViewById(R.id.rvList);
        txtRemain = view.findViewById(R.id.txtRemain);

        // Stays disabled until a table response in getData decides whether this user may play.
        btnStart.setEnabled(false);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        tournamentTableAdapter = new TournamentTableAdapter(tournamentTables, globalFunc);
        rvList.setAdapter(tournamentTableAdapter);
        // Keeps up to 500 off-screen row views cached instead of rebinding them while scrolling.
        rvList.setItemViewCacheSize(500);
        rvList.setLayoutManager(layoutManager);


        // A Retrofit Call can be executed only once, so this template is cloned on every load.
        callMain = apiInterface.getTournamentTableDetails(game_id, step, user.user_id, "game_4000");

        getData();
        swipeRefresh.setOnRefreshListener(() -> getData());
        // Each tap builds a non-cancelable loading dialog, fires the word request and shows the
        // dialog; callbacks dismiss it on every branch that returns.
        btnStart.setOnClickListener(v -> {
            Dialog dialog = new Dialog(getContext());

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_loading);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            apiInterface.getTournamentGameWords(user.user_id, step, game_id, game_type, players, "game_4000").enqueue(new Callback<OnlineWordModel>() {
                @Override
                public void onResponse(Call<OnlineWordModel> call, Response<OnlineWordModel> response) {
                    // Raw list so it can go straight into putParcelableArrayList; the elements
                    // from getWords must be Parcelable for the bundle.
                    ArrayList words = new ArrayList<>();

                    // A null body makes getWords throw, which is caught here: the dialog closes, a
                    // retry warning shows and nothing navigates.
                    try {
                        words.addAll(response.body().getWords());
                    } catch (Exception e) {
                        dialog.dismiss();
                        FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!",
                                1, FancyToast.WARNING, true).show();
                        return;
                    }
                    if (!response.body().isError()) {
                        // START THE GAME
                        switch (game_type) {
                            // Case labels need compile-time constants, which the final int fields
                            // declared with literal values at the end of the class are.
                            case DRAG_DICTATION_TYPE:
                                Bundle bundle = new Bundle();
                                bundle.putParcelableArrayList("words", words);
                                bundle.putInt("players", players);
                                bundle.putInt("game_type", game_type);
                                bundle.putInt("steps", step);
                                bundle.putInt("time", response.body().getTime());
                                bundle.putLong("game_id", game_id);
                                bundle.putLong("tournament_title_id", tournament_title_id);
                                bundle.putString("title", title);

                                navController.navigate(R.id.action_navTournamentTableFragment_to_navDragDicFragment, bundle);
                                break;

                            case HANGMAN_TYPE:
                                Bundle bundle2 = new Bundle();
                                bundle2.putParcelableArrayList("words", words);
                                bundle2.putInt("players", players);
                                bundle2.putInt("game_type", game_type);
                                bundle2.putInt("steps", step);
                                bundle2.putInt("time", response.body().getTime());
                                bundle2.putLong("game_id", game_id);
                                bundle2.putLong("tournament_title_id", tournament_title_id);
                                bundle2.putString("title", title);

                                navController.navigate(R.id.action_navTournamentTableFragment_to_navHangmanTournamentFragment, bundle2);
                                break;

                            case FIND_WORD_TYPE:
                                Bundle bundle3 = new Bundle();
                                bundle3.putParcelableArrayList("words", words);
                                bundle3.putInt("players", players);
                                bundle3.putInt("game_type", game_type);
                                bundle3.putInt("steps", step);
                                bundle3.putInt("time", response.body().getTime());
                                bundle3.putLong("game_id", game_id);
                                bundle3.putLong("tournament_title_id", tournament_title_id);
                                bundle3.putString("title", title);

                                navController.navigate(R.id.action_navTournamentTableFragment_to_navFindWordTournamentFragment, bundle3);
                                break;

                            case PICTURE_MEAN_TYPE:
                                Bundle bundle4 = new Bundle();
                                bundle4.putParcelableArrayList("words", words);
                                bundle4.putInt("players", players);
                                bundle4.putInt("game_type", game_type);
                                bundle4.putInt("steps", step);
                                bundle4.putInt("time", response.body().getTime());
                                bundle4.putLong("game_id", game_id);
                                bundle4.putLong("tournament_title_id", tournament_title_id);
                                bundle4.putString("title", title);

                                navController.navigate(R.id.action_navTournamentTableFragment_to_navPicMeanFragment, bundle4);
                                break;

                            case VOICE_TYPE:
                                Bundle bundle5 = new Bundle();
                                bundle5.putParcelableArrayList("words", words);
                                bundle5.putInt("players", players);
                                bundle5.putInt("game_type", game_type);
                                bundle5.putInt("steps", step);
                                bundle5.putInt("time", response.body().getTime());
                                bundle5.putLong("game_id", game_id);
                                bundle5.putLong("tournament_title_id", tournament_title_id);
                                bundle5.putString("title", title);

                                navController.navigate(R.id.action_navTournamentTableFragment_to_navVoiceTournamentFragment, bundle5);
                                break;

                            case MEMORY_TYPE:
                                Bundle bundle6 = new Bundle();
                                bundle6.putParcelableArrayList("words", words);
                                bundle6.putInt("players", players);
                                bundle6.putInt("game_type", game_type);
                                bundle6.putInt("steps", step);
                                bundle6.putInt("time", response.body().getTime());
                                bundle6.putLong("game_id", game_id);
                                bundle6.putLong("tournament_title_id", tournament_title_id);
                                bundle6.putString("title", title);

                                navController.navigate(R.id.action_navTournamentTableFragment_to_navMemoryTournamentFragment, bundle6);
                                break;

                            case SORT_LETTER_TYPE:
                                Bundle bundle7 = new Bundle();
                                bundle7.putParcelableArrayList("words", words);
                                bundle7.putInt("players", players);
                                bundle7.putInt("game_type", game_type);
                                bundle7.putInt("steps", step);
                                bundle7.putInt("time", response.body().getTime());
                                bundle7.putLong("game_id", game_id);
                                bundle7.putLong("tournament_title_id", tournament_title_id);
                                bundle7.putString("title", title);

                                navController.navigate(R.id.action_navTournamentTableFragment_to_navSortLetterTournamentFragment, bundle7);
                                break;

                            case MEAN_TYPE:
                                Bundle bundle8 = new Bundle();
                                bundle8.putParcelableArrayList("words", words);
                                bundle8.putInt("players", players);
                                bundle8.putInt("game_type", game_type);
                                bundle8.putInt("steps", step);
                                bundle8.putInt("time", response.body().getTime());
                                bundle8.putLong("game_id", game_id);
                                bundle8.putLong("tournament_title_id", tournament_title_id);
                                bundle8.putString("title", title);

                                navController.navigate(R.id.action_navTournamentTableFragment_to_navMeanTournamentFragment, bundle8);
                                break;
                        }

                        // Dismissed after navigate so the loading overlay covers the whole
                        // transition.
                        dialog.dismiss();

                    } else {
                        // On a server-side error the button is turned back on so the user can
                        // retry, and the toast text comes from the global user object.
                        btnStart.setEnabled(true);
                        FancyToast.makeText(getContext(), user.message,
                                1, FancyToast.ERROR, true).show();
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<OnlineWordModel> call, Throwable t) {
                    // Network or parsing failure: re-enable start, warn and close the loading
                    // dialog.
                    btnStart.setEnabled(true);
                    FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!",
                            1, FancyToast.WARNING, true).show();
                    dialog.dismiss();
                }
            });

            // The dialog is shown only after enqueue; Retrofit on Android delivers callbacks on
            // the main thread, so show runs before any dismiss.
            dialog.setCancelable(false);
            dialog.show();
        });

        return view;
    }

    /**
     * Reloads the table with a fresh clone of callMain behind a loading dialog. It replaces the
     * list contents, refreshes the adapter and derives the button state and remaining-time text
     * from the response. Every branch stops the swipe spinner and closes the dialog.
     */
    public void getData() {
        final Dialog dialog = new Dialog(getContext());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        callMain
                .clone().enqueue(new Callback<TournamentTableModel>() {
            @Override
            public void onResponse(Call<TournamentTableModel> call, Response<TournamentTableModel> response) {
                // A null body or an empty table list only stops the spinner and closes the dialog.
                // The list, button and message then keep their previous state, so on the first
                // load the button stays disabled.
                if (response.body() != null && response.body().getTournament_tables().size() > 0) {
                    if (!response.body().isError()) {
                        tournamentTables.clear();
                        try {
                            // The source list is copied before it is cleared further down;
                            // swapping those steps would leave the table empty.
                            tournamentTables.addAll(response.body().getTournament_tables());
                        } catch (Exception e) {
                            FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!",
                                    1, FancyToast.WARNING, true).show();
                        }

                        dialog.dismiss();

                        terminateRefreshing();

                        // Emptying the response's own list does not touch the items already copied
                        // into tournamentTables.
                        response.body().getTournament_tables().clear();
                        tournamentTableAdapter.notifyDataSetChanged();

                        // A status of 1 locks the button with a finished label whatever the user's
                        // own status is.
                        if (response.body().getStatus() == 1) {
                            btnStart.setEnabled(false);
                            btnStart.setText("تمام شده!");
                        } else {
                            // Enabled first so that a user_status other than 0, 1 or 2 leaves the
                            // button usable with its previous text. For example, user_status 0
                            // keeps it enabled with the play label, while 1 (waiting for
                            // opponents) and 2 (eliminated) disable it.
                            btnStart.setEnabled(true);
                            if (response.body().getUser_status() == 0) {
                                btnStart.setEnabled(true);
                                btnStart.setText("بازی کن");
                            } else if (response.body().getUser_status() == 1) {
                                btnStart.setEnabled(false);
                                btnStart.setText("در انتظار حریفان");
                            } else if (response.body().getUser_status() == 2) {
                                btnStart.setEnabled(false);
                                btnStart.setText("حذف شدید!");
                            }
                        }

                        // An empty message hides the remaining-time line instead of showing a
                        // blank row.
                        if (response.body().getMessage().equals("")) {
                            txtRemain.setVisibility(View.GONE);
                        } else {
                            txtRemain.setVisibility(View.VISIBLE);
                            txtRemain.setText(response.body().getMessage());
                        }

                    } else {
                        terminateRefreshing();
                        dialog.dismiss();
                        // A server error reply shows its message in an alert; the current table
                        // and button state are left as they were.
                        globalFunc.showAlert(getContext(), "اخطار", response.body().getMessage());
                    }
                } else {
                    terminateRefreshing();
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<TournamentTableModel> call, Throwable t) {
                // Same retry warning as the start request; the list and button keep their last
                // state.
                FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!",
                        1, FancyToast.WARNING, true).show();
                terminateRefreshing();
                dialog.dismiss();
            }
        });

        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            getData();
        }
    }

    /**
     * Stops the swipe spinner and clears any leftover drawing cache and animation, so a finished
     * or interrupted load leaves no spinner running.
     */
    public void terminateRefreshing() {
        swipeRefresh.setRefreshing(false);
        swipeRefresh.destroyDrawingCache();
        swipeRefresh.clearAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // swipeRefresh is assigned only in onCreateView, so it can still be null if the fragment
        // pauses before its view exists.
        if (swipeRefresh != null) {
            terminateRefreshing();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same null guard as onPause, for a fragment destroyed before its view was created.
        if (swipeRefresh != null) {
            terminateRefreshing();
        }
    }

    /**
     * game_type values sent by the server; each one selects the matching game destination in the
     * start callback's switch.
     */
    final int DRAG_DICTATION_TYPE = 1;
    final int HANGMAN_TYPE = 2;
    final int FIND_WORD_TYPE = 3;
    final int PICTURE_MEAN_TYPE = 4;
    final int VOICE_TYPE = 5;
    final int MEMORY_TYPE = 6;
    final int SORT_LETTER_TYPE = 7;
    final int MEAN_TYPE = 8;
}
