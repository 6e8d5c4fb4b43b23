/*
 * Runs the board screen of a two-player word-game match. A RecyclerView lists the GameBoard rows
 * through GameBoardAdapter, and leave, rematch and start buttons send requests through
 * Globals.apiInterface. Start either opens DialogSelectGameFragment so the player picks one of
 * seven game types, which updateOfflineBoard writes into the current step's row, or plays the type
 * the adapter already holds. Either way the server's words and time limit go into an Intent for
 * the matching game activity. Each request shows a non-cancelable loading dialog and disables its
 * button until a reply or failure arrives.
 */
package ir.symebex.zabanbaaz4000.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.GameBoardAdapter;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.GameBoard;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.model.OnlineWordModel;
import ir.symebex.zabanbaaz4000.ui.two_player.DragDictationActivity;
import ir.symebex.zabanbaaz4000.ui.two_player.FindWord2Activity;
import ir.symebex.zabanbaaz4000.ui.two_player.Hangman2Activity;
import ir.symebex.zabanbaaz4000.ui.two_player.Memory2Activity;
import ir.symebex.zabanbaaz4000.ui.two_player.PictureMeanActivity;
import ir.symebex.zabanbaaz4000.ui.two_player.SortLetterActivity;
import ir.symebex.zabanbaaz4000.ui.two_player.VoiceActivity;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameBoardFragment extends Fragment {
    /**
     * Request code given to DialogSelectGameFragment and compared again in its callback; a result
     * carrying any other code is ignored and the start button then stays disabled.
     */
    public static final int DIALOG_QUEST_CODE = 3000;

    /**
     * Holds the fragment whose view was created last. It is assigned in onCreateView, so
     * getInstance returns null until a view has been built, and nothing here clears it when the
     * view is destroyed.
     */
    private static GameBoardFragment instance;
    public static GameBoardFragment getInstance() {
        return instance;
    }

    /**
     * Board rows; this empty list is only a placeholder that onCreate replaces with the list from
     * the arguments, and that same list object is then handed to the adapter. Step N is stored in
     * the row at index N - 1.
     */
    ArrayList<GameBoard> gameBoards = new ArrayList<>();
    /**
     * Owns the board state read here: the current step, the current game type, whether a game must
     * be selected, and the row list returned by getGameBoards.
     */
    GameBoardAdapter gameBoardAdapter;
    /**
     * Kept as a field because the network callbacks and resetData enable it again after a failed
     * request or a finished round.
     */
    MaterialButton btnStart;
    /**
     * Game type codes 1 to 7; they must match the refId cases in the selection callback and the
     * names in updateOfflineBoard.
     */
    final int DRAG_DICTATION_TYPE = 1;
    final int HANGMAN_TYPE = 2;
    final int FIND_WORD_TYPE = 3;
    final int PICTURE_MEAN_TYPE = 4;
    final int VOICE_TYPE = 5;
    final int MEMORY_TYPE = 6;
    final int SORT_LETTER_TYPE = 7;
    /**
     * Read from the arguments in onCreate, 0 when the key is missing. It is sent beside
     * Globals.user.user_id in every request, and the value 1 blocks leaving the match.
     */
    long user_id;
    /**
     * Passed on to the adapter, the leave request, the word request and each game activity's
     * extras.
     */
    int user_position;
    /**
     * Identifies the match in the leave and word requests and is forwarded to every game activity.
     */
    long two_people_list_id;
    /**
     * Score views owned by the caller; newInstance sets them directly on the object rather than in
     * the Bundle, so only the Bundle values survive a system recreation of the fragment.
     */
    TextView txtUser1Point, txtUser2Point;
    /**
     * Looked up in onCreateView and used by the leave and rematch callbacks to return to the
     * two-player list.
     */
    NavController navController;


    /**
     * Serializable and primitive values go into the arguments Bundle, which onCreate reads back;
     * the two TextViews cannot go into a Bundle, so they are set straight on the new instance
     * before it is returned.
     */
    public static GameBoardFragment newInstance(ArrayList<GameBoard> gameBoards, long two_people_list_id, TextView txtUser1Point, TextView txtUser2Point, int user_position, long user_id) {
        Bundle b = new Bundle();
        b.putSerializable("gameBoards", gameBoards);
        b.putLong("two_people_list_id", two_people_list_id);
        b.putInt("user_position", user_position);
        b.putLong("user_id", user_id);
        GameBoardFragment frag = new GameBoardFragment();
        frag.txtUser1Point = txtUser1Point;
        frag.txtUser2Point = txtUser2Point;
         frag.setArguments(b);
        return frag;
    }

    /**
     * Restores the ids, position and row list from the arguments; it runs before onCreateView,
     * which hands gameBoards to the adapter.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only for fragments made through newInstance; each missing key
        // falls back to 0.
        user_id = getArguments().getLong("user_id", 0);
        two_people_list_id = getArguments().getLong("two_people_list_id", 0);
        user_position = getArguments().getInt("user_position", 0);
        // Unchecked cast: the Bundle returns a plain Serializable, so the element type is not
        // verified here, and a missing key leaves gameBoards null.
        gameBoards = (ArrayList<GameBoard>) getArguments().getSerializable("gameBoards");
    }

    /**
     * Inflates the board, wires the adapter and registers the three button listeners; all later
     * work happens inside those listeners and their network callbacks.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_board, container, false);

        // Found from this fragment's place in the navigation graph; both navigate calls need that
        // graph to contain the action to the two-player list.
        navController = NavHostFragment.findNavController(this);


        // Set in onCreateView, so getInstance only yields a fragment whose view has been built. By
        // the end of this method btnStart and gameBoardAdapter, both used by resetData, are
        // assigned.
        instance = this;
        RecyclerView recyclerView = view.findViewById(R.id.rvList);
        btnStart = view.findViewById(R.id.btnStart);
        MaterialButton btnLeave = view.findViewById(R.id.btnLeave);
        MaterialButton btnAgain = view.findViewById(R.id.btnAgain);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        // The adapter receives the score views and all three buttons along with the rows; the
        // start button's tag, checked in the click handler, is not set in this class.
        gameBoardAdapter = new GameBoardAdapter(gameBoards, txtUser1Point, txtUser2Point, btnStart, user_position, btnLeave, btnAgain);
        recyclerView.setAdapter(gameBoardAdapter);

        // Setting the layout manager after the adapter is fine, because RecyclerView does no
        // layout until both are present.
        recyclerView.setLayoutManager(linearLayoutManager);


        // Leave (forfeit) flow: confirm in an AlertDialog, then show a loading dialog, dim and
        // disable the button and send the leave request. The button is enabled again only on an
        // error reply or a failure, since success navigates away.
        btnLeave.setOnClickListener(v -> {
            // With user_id equal to 1, no dialog and no request are made; only an error toast is
            // shown.
            if (user_id == 1) {
                FancyToast.makeText(getContext(), "تا زمانی که حریف شما مشخص نشده است امکان ترک بازی را ندارید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
            } else {
                GlobalFunc fun = GlobalFunc.getInstance();
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(fun.typeface(Globals.fontSamimBold, "ترک بازی"));
                builder.setMessage(fun.typeface(Globals.fontSamim, "آیا برای ترک بازی (باختن بازی) مطمئن هستید؟"));
                builder.setCancelable(true);
                builder.setPositiveButton("بله", (dialog, which) -> {

                    // Plain Dialog with the shared loading layout and a transparent window
                    // background; FEATURE_NO_TITLE has to be requested before setContentView,
                    // otherwise the window throws.
                    Dialog leaveDialog = new Dialog(getContext());
                    leaveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    leaveDialog.setContentView(R.layout.dialog_loading);
                    leaveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    TextView txtTitle = leaveDialog.findViewById(R.id.txtTitle);
                    TextView txtDesc = leaveDialog.findViewById(R.id.txtDesc);

                    txtTitle.setText("در حال ثبت اطلاعات");
                    txtDesc.setText("در طول ثبت اطلاعات از برنامه خارج نشوید!");

                    // Disabled and dimmed to 40% opacity before the request; together with the
                    // non-cancelable loading dialog, this keeps a second tap from sending another
                    // leave request.
                    btnLeave.setEnabled(false);
                    btnLeave.setAlpha(.4f);

                    // Sends the own id from Globals.user, the user_id argument, the position, the
                    // match id and the fixed game key. enqueue returns at once and the callbacks
                    // run later on the main thread, after the loading dialog below is shown.
                    Globals.apiInterface.setLeaveTwoPlayerGame(Globals.user.user_id, user_id, user_position, two_people_list_id, "game_4000").enqueue(new Callback<Result>() {
                        @Override
                        public void onResponse(Call<Result> call, Response<Result> response) {

                            // A reply without a body, such as one with an HTTP error status, is
                            // passed to onFailure with its status code, so a single path restores
                            // the button and dismisses the dialog.
                            if (response.body() == null) {
                                onFailure(call, new IOException("HTTP " + response.code()));
                                return;
                            }
                            // Success ends the match: a toast, then dismiss before navigating
                            // away. The button is not re-enabled, because the screen is left.
                            if (!response.body().isError()) {

                                FancyToast.makeText(getContext(), "بازی را باختید!", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                                leaveDialog.dismiss();
                                navController.navigate(R.id.action_navGameBoardFragment_to_navTwoPlayerListFragment, null);
                            } else {
                                btnLeave.setEnabled(true);
                                btnLeave.setAlpha(1f);

                                FancyToast.makeText(getContext(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                leaveDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<Result> call, Throwable t) {
                            // Reached for network errors and for empty-body replies forwarded from
                            // onResponse; it undoes the disabled and dimmed state set before the
                            // request.
                            btnLeave.setEnabled(true);
                            btnLeave.setAlpha(1f);

                            FancyToast.makeText(getContext(),
                                    "خطایی رخ داده است، لطفا مجددا تلاش نمایید!",
                                    1, FancyToast.WARNING, true).show();
                            leaveDialog.dismiss();
                        }
                    });

                    // Non-cancelable, so back presses and outside taps cannot close it while the
                    // request is pending; only the callbacks dismiss it.
                    leaveDialog.setCancelable(false);
                    leaveDialog.show();
                });
                // cancel only closes the confirmation; no request is sent.
                builder.setNegativeButton("خیر", (dialog, which) -> dialog.cancel());
                AlertDialog alertDialog = builder.create();
                // The dialog's buttons exist only once it is shown, so their font is applied in
                // the show listener; getButton would return null before that.
                alertDialog.setOnShowListener(d -> {
                    AlertDialog dialog = (AlertDialog) d;
                    Button btn1 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    Button btn2 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    btn1.setTypeface(Globals.fontVazir);
                    btn2.setTypeface(Globals.fontVazir);
                });
                alertDialog.show();
            }
        });

        // Rematch flow: the same confirm-then-loading pattern as leave. On success the screen goes
        // back to the two-player list without a toast.
        btnAgain.setOnClickListener(v -> {
            GlobalFunc fun = GlobalFunc.getInstance();

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(fun.typeface(Globals.fontSamimBold, "بازی مجدد"));
            builder.setMessage(fun.typeface(Globals.fontSamim, "آیا می خواهید یک بار دیگر با همین حریف بازی کنید؟"));
            builder.setCancelable(true);
            builder.setPositiveButton("بله", (dialog, which) -> {

                Dialog leaveDialog = new Dialog(getContext());
                leaveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                leaveDialog.setContentView(R.layout.dialog_loading);
                leaveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                TextView txtTitle = leaveDialog.findViewById(R.id.txtTitle);
                TextView txtDesc = leaveDialog.findViewById(R.id.txtDesc);

                txtTitle.setText("در حال ثبت درخواست");
                txtDesc.setText("در طول ثبت اطلاعات از برنامه خارج نشوید!");

                // Disabled while the request runs so a repeat tap has no effect; the error paths
                // enable it again.
                btnAgain.setEnabled(false);

                // Carries only the own id, the user_id argument and the game key; position and
                // match id are not part of this request.
                Globals.apiInterface.getAgainTwoPlayerGame(Globals.user.user_id, user_id, "game_4000").enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        // Same empty-body rule as the leave request: the HTTP code becomes an
                        // IOException handed to onFailure.
                        if (response.body() == null) {
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        // Success leaves the screen, so the button is not enabled again.
                        if (!response.body().isError()) {

                            leaveDialog.dismiss();
                            navController.navigate(R.id.action_navGameBoardFragment_to_navTwoPlayerListFragment, null);
                        } else {
                            btnAgain.setEnabled(true);
                            btnAgain.setAlpha(1);

                            // Server error messages have the form "kind-text"; "turn" and
                            // "running" kinds are shown as an alert, any other kind as a toast,
                            // and only the text between the first and second '-' is displayed;
                            // a message without a dash is shown whole.
                            if (response.body().getMessage().split("-")[0].equals("turn")) {
                                fun.showAlert(getActivity(), "اخطار", messageText(response.body().getMessage()));
                            } else if (response.body().getMessage().split("-")[0].equals("running")) {
                                fun.showAlert(getActivity(), "اخطار", messageText(response.body().getMessage()));
                            } else {
                                FancyToast.makeText(getActivity(), messageText(response.body().getMessage()), FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            }

                            leaveDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // Covers network errors and empty-body replies alike, restoring the button
                        // before the warning toast.
                        btnAgain.setEnabled(true);
                        btnAgain.setAlpha(1);

                        FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                        leaveDialog.dismiss();
                    }
                });

                // Same order as the leave flow: made non-cancelable and shown after the request is
                // queued, which is safe because the callback is delivered later on the main
                // thread.
                leaveDialog.setCancelable(false);
                leaveDialog.show();
            });
            builder.setNegativeButton("خیر", (dialog, which) -> dialog.cancel());
            AlertDialog alertDialog = builder.create();
            alertDialog.setOnShowListener(d -> {
                AlertDialog dialog = (AlertDialog) d;
                Button btn1 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button btn2 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                btn1.setTypeface(Globals.fontVazir);
                btn2.setTypeface(Globals.fontVazir);
            });
            alertDialog.show();
        });

        // Start flow: proceeds only when the tag is the string "1". It then disables the button
        // and plays a sound, and either lets the player choose a game or fetches words for the
        // game already set.
        btnStart.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws IOException {
                // getTag must be non-null here; any tag other than "1" makes the click do nothing
                // and leaves the button enabled.
                if (btnStart.getTag().equals("1")) {

                    btnStart.setEnabled(false);
                    // requireContext throws when the fragment is not attached, unlike the
                    // getContext calls used elsewhere, which return null.
                    GlobalFunc.getInstance().playGameSound(requireContext());

                    // The adapter decides the branch. When it reports that a selection is due, the
                    // game type comes back through the dialog callback instead of from
                    // getCurrentGameType.
                    if (gameBoardAdapter.isSelectGame()) { // نمایش صفحه انتخاب بازی

                        // Uses the activity's fragment manager, not this fragment's child manager,
                        // so the dialog covers android.R.id.content of the whole activity.
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        DialogSelectGameFragment dialogSelectGameFragment = new DialogSelectGameFragment();

                        // The allowed types come from the first row's user games, so gameBoards
                        // must hold at least one row at this point.
                        dialogSelectGameFragment.setTypes(gameBoards.get(0).getUser_games());
                        dialogSelectGameFragment.setRequestCode(DIALOG_QUEST_CODE);
                        dialogSelectGameFragment.setCancelable(false);

                        FragmentTransaction tr = fragmentManager.beginTransaction();
                        tr.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        // Added as a normal fragment over the activity content and put on the back
                        // stack. commit only schedules the transaction, and the callback is
                        // registered right after it.
                        tr
                                .add(android.R.id.content, dialogSelectGameFragment).addToBackStack(null).commit();

                        // Everything else in this branch, including the word request, happens
                        // inside sendResult, once the dialog reports a choice.
                        dialogSelectGameFragment.setOnCallbackResult(new DialogSelectGameFragment.CallbackResult() {
                            @Override
                            public void sendResult(int requestCode, int refId, String message) {
                                if (requestCode == DIALOG_QUEST_CODE) {

                                    // The choice is written into the current step's row before the
                                    // word request, and none of the paths below undo it if the
                                    // request fails.
                                    updateOfflineBoard(refId);

                                    Dialog dialog = new Dialog(getContext());
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.dialog_loading);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                    // Read once, so the same step goes into the request and every
                                    // Intent built when the reply arrives.
                                    int step = gameBoardAdapter.getCurrentStep();

                                    // Sends the chosen refId, the flag 1 and the dialog's message;
                                    // the direct-start branch sends the adapter's type, 0 and an
                                    // empty string in those places.
                                    Globals.apiInterface.getTwoPlayerGameWords(Globals.user.user_id, user_id, step, two_people_list_id, refId, 1, user_position, message, "game_4000").enqueue(new Callback<OnlineWordModel>() {
                                        @Override
                                        public void onResponse(Call<OnlineWordModel> call, Response<OnlineWordModel> response) {
                                            // Raw list so the word objects can be added whatever
                                            // their type. It travels through putExtra's
                                            // Serializable overload, so each word must be
                                            // Serializable too.
                                            ArrayList arrayList = new ArrayList<>();

                                            // If reading the word list of a reply without the
                                            // error flag fails, the loading dialog is dismissed,
                                            // a toast shown and no game is started.
                                            try {
                                                arrayList.addAll(response.body().getWords());
                                            } catch (Exception err) {
                                                // Worked case: a body with the error flag set and no
                                                // word list makes addAll throw, but this check lets
                                                // it fall through to the else branch below, which
                                                // shows the server's message.
                                                if (response.body() == null || !response.body().isError()) {
                                                    dialog.dismiss();
                                                    FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                    btnStart.setEnabled(true);
                                                    return;
                                                }
                                            }

                                            // The body is non-null here: a null body made getWords
                                            // throw above, and that path returned.
                                            if (!response.body().isError()) {

                                                // refId is switched on the *_TYPE constants, as in
                                                // the other branch and in updateOfflineBoard; a
                                                // refId outside 1 to 7 opens no activity but still
                                                // dismisses the loading dialog.
                                                switch (refId) {
                                                    case DRAG_DICTATION_TYPE:    ////////////////// درگ دیکته

                                                        // Every case builds the same six extras (words,
                                                        // step, type, time, user_position,
                                                        // two_people_list_id); only the target activity
                                                        // class differs.
                                                        Intent intent1 = new Intent(getActivity(), DragDictationActivity.class);
                                                        intent1.putExtra("words", arrayList);
                                                        intent1.putExtra("step", step);
                                                        intent1.putExtra("type", refId);
                                                        intent1.putExtra("time", response.body().getTime());
                                                        intent1.putExtra("user_position", user_position);
                                                        intent1.putExtra("two_people_list_id", two_people_list_id);
                                                        // Every game activity is started with request code
                                                        // TWO_PLAYER_RESULT; results are told apart by the
                                                        // "type" and "step" extras, not by the request code.
                                                        startActivityForResult(intent1, Globals.TWO_PLAYER_RESULT);

                                                        break;

                                                    case HANGMAN_TYPE:  ////////////////// حدس کلمه

                                                        Intent intent2 = new Intent(getActivity(), Hangman2Activity.class);
                                                        intent2.putExtra("words", arrayList);
                                                        intent2.putExtra("step", step);
                                                        intent2.putExtra("type", refId);
                                                        intent2.putExtra("time", response.body().getTime());
                                                        intent2.putExtra("user_position", user_position);
                                                        intent2.putExtra("two_people_list_id", two_people_list_id);
                                                        startActivityForResult(intent2, Globals.TWO_PLAYER_RESULT);
                                                        break;

                                                    case FIND_WORD_TYPE:  ////////////////// حذف کلمه

                                                        Intent intent3 = new Intent(getActivity(), FindWord2Activity.class);
                                                        intent3.putExtra("words", arrayList);
                                                        intent3.putExtra("step", step);
                                                        intent3.putExtra("type", refId);
                                                        intent3.putExtra("time", response.body().getTime());
                                                        intent3.putExtra("user_position", user_position);
                                                        intent3.putExtra("two_people_list_id", two_people_list_id);
                                                        startActivityForResult(intent3, Globals.TWO_PLAYER_RESULT);
                                                        break;

                                                    case PICTURE_MEAN_TYPE:  ////////////////// معنی کلمه

                                                        Intent intent4 = new Intent(getActivity(), PictureMeanActivity.class);
                                                        intent4.putExtra("words", arrayList);
                                                        intent4.putExtra("step", step);
                                                        intent4.putExtra("type", refId);
                                                        intent4.putExtra("time", response.body().getTime());
                                                        intent4.putExtra("user_position", user_position);
                                                        intent4.putExtra("two_people_list_id", two_people_list_id);
                                                        startActivityForResult(intent4, Globals.TWO_PLAYER_RESULT);
                                                        break;

                                                    case VOICE_TYPE:  ////////////////// صوت شنوی

                                                        Intent intent5 = new Intent(getActivity(), VoiceActivity.class);
                                                        intent5.putExtra("words", arrayList);
                                                        intent5.putExtra("step", step);
                                                        intent5.putExtra("type", refId);
                                                        intent5.putExtra("time", response.body().getTime());
                                                        intent5.putExtra("user_position", user_position);
                                                        intent5.putExtra("two_people_list_id", two_people_list_id);
                                                        startActivityForResult(intent5, Globals.TWO_PLAYER_RESULT);
                                                        break;

                                                    case MEMORY_TYPE://////////////////////////////   حافظه

                                                        Intent intent6 = new Intent(getActivity(), Memory2Activity.class);
                                                        intent6.putExtra("words", arrayList);
                                                        intent6.putExtra("step", step);
                                                        intent6.putExtra("type", refId);
                                                        intent6.putExtra("time", response.body().getTime());
                                                        intent6.putExtra("user_position", user_position);
                                                        intent6.putExtra("two_people_list_id", two_people_list_id);
                                                        startActivityForResult(intent6, Globals.TWO_PLAYER_RESULT);

                                                        break;

                                                    case SORT_LETTER_TYPE://////////////////////////////   مرتب سازی

                                                        Intent intent7 = new Intent(getActivity(), SortLetterActivity.class);
                                                        intent7.putExtra("words", arrayList);
                                                        intent7.putExtra("step", step);
                                                        intent7.putExtra("type", refId);
                                                        intent7.putExtra("time", response.body().getTime());
                                                        intent7.putExtra("user_position", user_position);
                                                        intent7.putExtra("two_people_list_id", two_people_list_id);
                                                        startActivityForResult(intent7, Globals.TWO_PLAYER_RESULT);

                                                        break;
                                                }

                                                // Dismissed once the activity has been started;
                                                // btnStart stays disabled until resetData enables
                                                // it.
                                                dialog.dismiss();
                                            } else {
                                                // The server set the error flag: start is enabled
                                                // again and the server's message becomes the toast
                                                // text.
                                                btnStart.setEnabled(true);
                                                FancyToast.makeText(getContext(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();

                                                dialog.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<OnlineWordModel> call, Throwable t) {
                                            // Network or conversion failure: re-enable start,
                                            // warn, and close the loading dialog.
                                            btnStart.setEnabled(true);

                                            FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                            dialog.dismiss();
                                        }
                                    });

                                    // Shown after enqueue; the reply cannot dismiss it first,
                                    // because the callback is delivered later on the main thread.
                                    dialog.setCancelable(false);
                                    dialog.show();
                                }
                            }
                        });


                    } else { // شروع بازی

                        // Direct start: the same loading dialog and request as the selection
                        // branch, but with the game type the adapter already holds.
                        Dialog dialog = new Dialog(getContext());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_loading);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        int step = gameBoardAdapter.getCurrentStep();

                        // Flag 0 and an empty message go where the selection branch sends 1 and
                        // the dialog's message.
                        Globals.apiInterface.getTwoPlayerGameWords(Globals.user.user_id, user_id, step, two_people_list_id, gameBoardAdapter.getCurrentGameType(), 0, user_position, "", "game_4000").enqueue(new Callback<OnlineWordModel>() {
                            @Override
                            public void onResponse(Call<OnlineWordModel> call, Response<OnlineWordModel> response) {
                                ArrayList arrayList = new ArrayList<>();

                                try {
                                    arrayList.addAll(response.body().getWords());
                                } catch (Exception err) {
                                    // Same rule as in the selection branch: a null body, or an
                                    // unreadable word list without the error flag, aborts here; an
                                    // error-flagged body falls through to show its message.
                                    if (response.body() == null || !response.body().isError()) {
                                        dialog.dismiss();
                                        FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                        btnStart.setEnabled(true);
                                        return;
                                    }
                                }

                                if (!response.body().isError()) {

                                    // The adapter's type at reply time chooses the activity and is
                                    // also the "type" extra. A value outside 1 to 7 starts nothing
                                    // but still dismisses the dialog.
                                    int currentGameType = gameBoardAdapter.getCurrentGameType();
                                    switch (currentGameType) {
                                        case DRAG_DICTATION_TYPE: {  ////////////////// درگ دیکته
                                            // Braced cases let each one declare its own intent
                                            // variable. The extras match the selection branch,
                                            // except that type comes from currentGameType.
                                            Intent intent = new Intent(getActivity(), DragDictationActivity.class);
                                            intent.putExtra("words", arrayList);
                                            intent.putExtra("step", step);
                                            intent.putExtra("type", currentGameType);
                                            intent.putExtra("time", response.body().getTime());
                                            intent.putExtra("user_position", user_position);
                                            intent.putExtra("two_people_list_id", two_people_list_id);
                                            startActivityForResult(intent, Globals.TWO_PLAYER_RESULT);
                                            break;
                                        }
                                        case HANGMAN_TYPE: {    ///////////////////  حدس کلمه
                                            Intent intent = new Intent(getActivity(), Hangman2Activity.class);
                                            intent.putExtra("words", arrayList);
                                            intent.putExtra("step", step);
                                            intent.putExtra("type", currentGameType);
                                            intent.putExtra("time", response.body().getTime());
                                            intent.putExtra("user_position", user_position);
                                            intent.putExtra("two_people_list_id", two_people_list_id);
                                            startActivityForResult(intent, Globals.TWO_PLAYER_RESULT);
                                            break;

                                        }

                                        case FIND_WORD_TYPE: {    ///////////////////  حذف کلمه
                                            Intent intent = new Intent(getActivity(), FindWord2Activity.class);
                                            intent.putExtra("words", arrayList);
                                            intent.putExtra("step", step);
                                            intent.putExtra("type", currentGameType);
                                            intent.putExtra("time", response.body().getTime());
                                            intent.putExtra("user_position", user_position);
                                            intent.putExtra("two_people_list_id", two_people_list_id);
                                            startActivityForResult(intent, Globals.TWO_PLAYER_RESULT);

                                            break;
                                        }
                                        case PICTURE_MEAN_TYPE: {  ///////////////// معنی کلمه
                                            Intent intent = new Intent(getActivity(), PictureMeanActivity.class);
                                            intent.putExtra("words", arrayList);
                                            intent.putExtra("step", step);
                                            intent.putExtra("type", currentGameType);
                                            intent.putExtra("time", response.body().getTime());
                                            intent.putExtra("user_position", user_position);
                                            intent.putExtra("two_people_list_id", two_people_list_id);
                                            startActivityForResult(intent, Globals.TWO_PLAYER_RESULT);

                                            break;
                                        }
                                        case VOICE_TYPE: {    //////////////////////  صوت شنوی
                                            Intent intent = new Intent(getActivity(), VoiceActivity.class);
                                            intent.putExtra("words", arrayList);
                                            intent.putExtra("step", step);
                                            intent.putExtra("type", currentGameType);
                                            intent.putExtra("time", response.body().getTime());
                                            intent.putExtra("user_position", user_position);
                                            intent.putExtra("two_people_list_id", two_people_list_id);
                                            startActivityForResult(intent, Globals.TWO_PLAYER_RESULT);

                                            break;
                                        }
                                        case MEMORY_TYPE: {   ////////////////////   حافظه
                                            Intent intent = new Intent(getActivity(), Memory2Activity.class);
                                            intent.putExtra("words", arrayList);
                                            intent.putExtra("step", step);
                                            intent.putExtra("type", currentGameType);
                                            intent.putExtra("time", response.body().getTime());
                                            intent.putExtra("user_position", user_position);
                                            intent.putExtra("two_people_list_id", two_people_list_id);
                                            startActivityForResult(intent, Globals.TWO_PLAYER_RESULT);
                                            break;
                                        }
                                        case SORT_LETTER_TYPE: {   ////////////////////   مرتب سازی
                                            Intent intent = new Intent(getActivity(), SortLetterActivity.class);
                                            intent.putExtra("words", arrayList);
                                            intent.putExtra("step", step);
                                            intent.putExtra("type", currentGameType);
                                            intent.putExtra("time", response.body().getTime());
                                            intent.putExtra("user_position", user_position);
                                            intent.putExtra("two_people_list_id", two_people_list_id);
                                            startActivityForResult(intent, Globals.TWO_PLAYER_RESULT);

                                            break;
                                        }

                                    }

                                    // As in the selection branch, btnStart stays disabled after a
                                    // game starts; resetData enables it again.
                                    dialog.dismiss();
                                } else {
                                    btnStart.setEnabled(true);
                                    FancyToast.makeText(getContext(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onFailure(Call<OnlineWordModel> call, Throwable t) {
                                btnStart.setEnabled(true);

                                FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                dialog.dismiss();
                            }
                        });

                        dialog.setCancelable(false);
                        dialog.show();
                    }

                }

            }
        });

        return view;
    }

    /**
     * Maps a type code to its display name and stores the name and the code in the current step's
     * row through the matching stepN setters, then redraws. Example: type 2 at step 3 stores the
     * HANGMAN_TYPE name and code 2 via setStep3_type and setStep3_type_code on the row at index 2.
     */
    private void updateOfflineBoard(int type) {
        // Stays empty for a code outside 1 to 7; that empty name is still stored, together with
        // the code.
        String typeName = "";
        switch (type) {
            case DRAG_DICTATION_TYPE: //////// درگ دیکته
                typeName = "املا کشیدنی";
                break;
            case HANGMAN_TYPE:        //////// حدس کلمه
                typeName = "حدس کلمه";
                break;
            case FIND_WORD_TYPE:     ///////// حذف کلمه
                typeName = "حذف کلمه";
                break;
            case PICTURE_MEAN_TYPE:  /////////// معنی
                typeName = "معنی";
                break;
            case VOICE_TYPE:      /////////// صوتی
                typeName = "صوت";
                break;
            case MEMORY_TYPE:  /////////// حافظه
                typeName = "حافظه";
                break;
            case SORT_LETTER_TYPE:  /////////// مرتب سازی
                typeName = "مرتب سازی";
                break;

        }

        // Step N writes the stepN fields of the row at index N - 1; a step outside 1 to 4 matches
        // no case, so only the notify below runs.
        switch (gameBoardAdapter.getCurrentStep()) {
            case 1: {
                gameBoardAdapter.getGameBoards().get(gameBoardAdapter.getCurrentStep() - 1).setStep1_type(typeName);
                gameBoardAdapter.getGameBoards().get(gameBoardAdapter.getCurrentStep() - 1).setStep1_type_code(type);
                break;
            }
            case 2: {
                gameBoardAdapter.getGameBoards().get(gameBoardAdapter.getCurrentStep() - 1).setStep2_type(typeName);
                gameBoardAdapter.getGameBoards().get(gameBoardAdapter.getCurrentStep() - 1).setStep2_type_code(type);
                break;
            }
            case 3: {
                gameBoardAdapter.getGameBoards().get(gameBoardAdapter.getCurrentStep() - 1).setStep3_type(typeName);
                gameBoardAdapter.getGameBoards().get(gameBoardAdapter.getCurrentStep() - 1).setStep3_type_code(type);
                break;
            }
            case 4: {
                gameBoardAdapter.getGameBoards().get(gameBoardAdapter.getCurrentStep() - 1).setStep4_type(typeName);
                gameBoardAdapter.getGameBoards().get(gameBoardAdapter.getCurrentStep() - 1).setStep4_type_code(type);
                break;
            }
        }
        // Redraws every row, so the new type name appears on the board before any reply arrives.
        gameBoardAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the text between the first and second '-' when there is one, else the whole message.
     * Examples: "turn-Wait" gives "Wait", "a-b-c" gives "b", "plain" gives "plain". "kind-" also
     * comes back whole, because String.split drops trailing empty strings and leaves a single
     * part.
     */
    private static String messageText(String message) {
        String[] parts = message.split("-");
        return parts.length > 1 ? parts[1] : message;
    }

    /**
     * Enables start first, so even a step outside 1 to 4 leaves the button usable. For steps 1 to
     * 4 it calls the adapter's resetData, writes the point into that step's user1 field of the row
     * at index step - 1, and redraws. Example: resetData(2, 15) calls setUser1_step2_point(15) on
     * the row at index 1.
     */
    public void resetData(int step, int point) {
        btnStart.setEnabled(true);

        switch (step) {
            case 1: {
                gameBoardAdapter.resetData();

                // The point always goes into the user1 field for this step, whatever user_position
                // holds.
                gameBoardAdapter.getGameBoards().get(step - 1).setUser1_step1_point(point);
                gameBoardAdapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                gameBoardAdapter.resetData();

                gameBoardAdapter.getGameBoards().get(step - 1).setUser1_step2_point(point);
                gameBoardAdapter.notifyDataSetChanged();
                break;
            }
            case 3: {
                gameBoardAdapter.resetData();

                gameBoardAdapter.getGameBoards().get(step - 1).setUser1_step3_point(point);
                gameBoardAdapter.notifyDataSetChanged();
                break;
            }
            case 4: {
                gameBoardAdapter.resetData();

                gameBoardAdapter.getGameBoards().get(step - 1).setUser1_step4_point(point);
                gameBoardAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
