/*
 * Shows the chat between the current user and one opponent in a two-player game, and sends new
 * messages to that opponent. onCreateView wires the views and then either calls loadMessages or,
 * when the opponent id is 1, shows the waiting layout; swipe-to-refresh and the refresh button
 * make that same choice again. loadMessages replaces the shared userChats list with the server's
 * copy, sets the tab badge and picks the bottom layout. A successful send appends one confirmed
 * message to the same list. After each sent message, MyCountDownTimer keeps the send button hidden
 * for five seconds and shows it again in onFinish.
 */
package ir.symebex.zabanbaaz4000.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.UserChatAdapter;
import ir.symebex.zabanbaaz4000.classes.CountDownTimerWithPause;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.UserChat;
import ir.symebex.zabanbaaz4000.retrofit.model.UserChatModel;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.two_player.NavGameBoardFragment;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

public class TwoPlayerChatFragment extends Fragment {

    /**
     * Backing list shared with userChatAdapter. loadMessages clears and refills it, and a
     * successful send appends to it; each change is followed by an adapter notification.
     */
    ArrayList<UserChat> userChats = new ArrayList<>();

    UserChatAdapter userChatAdapter;

    LinearLayoutManager layoutManager;

    RecyclerView rvMessages;
    ProgressBar prgLoading;
    TextView txtError, txtDelay;
    RelativeLayout lytBottom, lytChat, lytError;
    SwipeRefreshLayout swipeRefresh;
    CardView buttonSend;
    ProgressBar progressBarSending;

    /**
     * Opponent id read from the arguments. A value of 1 makes every load path show the waiting
     * layout instead of calling the server.
     */
    long user_id = 0;
    /**
     * A nonzero value makes loadMessages hide the input bar and show the game-over text, after any
     * server status message has been applied.
     */
    int status = 0;

    /**
     * Replaced by a fresh timer after each sent message. onFinish and onDestroy cancel whichever
     * instance this field holds at that moment.
     */
    MyCountDownTimer myCountDownTimer;

    /**
     * Arguments should be set this way, because onCreate reads them from getArguments() without a
     * null check.
     */
    public static TwoPlayerChatFragment newInstance(long user_id, int status) {
        Bundle args = new Bundle();
        args.putLong("user_id", user_id);
        args.putInt("status", status);
        TwoPlayerChatFragment fragment = new TwoPlayerChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Acts only when the page becomes visible while already resumed. It clears and hides the
        // badge on tab 1, then re-runs onResume so the soft-input mode is applied, since onResume
        // returns early while the page is not the visible one.
        if (visible && isResumed()) {
            NavGameBoardFragment.tbl.getTabAt(1).getOrCreateBadge().setNumber(0);
            NavGameBoardFragment.tbl.getTabAt(1).getOrCreateBadge().setVisible(false);
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!getUserVisibleHint()) {
            return;
        }
        // Pan mode shifts the window instead of resizing it when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user_id = getArguments().getLong("user_id", 0);
        status = getArguments().getInt("status", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_two_player_chat, container, false);

        buttonSend = v.findViewById(R.id.buttonSend);
        EditText sendMessage = v.findViewById(R.id.sendMessage);
        swipeRefresh = v.findViewById(R.id.swipeRefresh);
        lytBottom = v.findViewById(R.id.lytBottom);
        lytError = v.findViewById(R.id.lytError);
        lytChat = v.findViewById(R.id.lytChat);
        txtError = v.findViewById(R.id.txtError);
        txtDelay = v.findViewById(R.id.txtDelay);
        // The constructor makes txtDelay visible straight away, although this instance is not
        // started here.
        myCountDownTimer = new MyCountDownTimer(txtDelay);

        ImageButton btnRefresh = v.findViewById(R.id.btnRefresh);

        layoutManager = new LinearLayoutManager(getContext());

        prgLoading = v.findViewById(R.id.prgLoading);
        progressBarSending = v.findViewById(R.id.progressBarSending);
        rvMessages = v.findViewById(R.id.rvMessages);
        rvMessages.setLayoutManager(layoutManager);
        rvMessages.setNestedScrollingEnabled(false);

        userChatAdapter = new UserChatAdapter(userChats);
        rvMessages.setAdapter(userChatAdapter);
        // A cache size of 10000 keeps bound item views instead of handing them back for rebinding,
        // for lists up to that size.
        rvMessages.setItemViewCacheSize(10000);

        // A user_id of 1 stands for an opponent who has not joined yet
        if (user_id != 1) {
            loadMessages();
        } else {
            lytBottom.setVisibility(View.GONE);
            lytError.setVisibility(View.VISIBLE);
            // With the input bar gone, the chat area is anchored above the error layout instead.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.lytError);
            lytChat.setLayoutParams(layoutParams);
            txtError.setText("در انتظار حریف");
            prgLoading.setVisibility(View.GONE);
        }

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (user_id != 1) {
                    loadMessages();
                } else {
                    // The refresh spinner is stopped here because no load runs that would stop it.
                    swipeRefresh.setRefreshing(false);
                    lytBottom.setVisibility(View.GONE);
                    lytError.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.ABOVE, R.id.lytError);
                    lytChat.setLayoutParams(layoutParams);
                    txtError.setText("در انتظار حریف");
                }
            }
        });

        buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is empty after trimming is rejected with a toast and nothing is sent.
                if (sendMessage.getText().toString().trim().equals("")) {
                    FancyToast.makeText(getActivity(), "لطفا متنی را جهت ارسال وارد نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                } else {
                    // Shows progress, hides the send button and locks the input while the request
                    // runs.
                    progressBarSending.setVisibility(View.VISIBLE);
                    buttonSend.setVisibility(View.GONE);
                    sendMessage.setEnabled(false);

                    // Sends the trimmed text from the current user to the opponent.
                    Call<Result> call = Globals.apiInterface.insertChatMessage(Globals.user.user_id, user_id, sendMessage.getText().toString().trim(), "game_4000");
                    call.enqueue(new retrofit2.Callback<Result>() {
                        @Override
                        public void onResponse(Call<Result> call, Response<Result> response) {
                            // A response with no body is passed to onFailure with its HTTP code,
                            // so it takes the same path as a network failure.
                            if (response.body() == null) {
                                onFailure(call, new Exception("HTTP " + response.code()));
                                return;
                            }
                            if (!response.body().isError()) {
                                // The success message holds the new row's id, its creation time
                                // and the value stored as persianDate, joined by hyphens and read
                                // as split fields 0, 1 and 2. For example, a message that splits
                                // into "57", "b" and "c" gives id 57, createdAt "b" and
                                // persianDate "c". The message is then built locally with seen 0
                                // rather than reloading the list.
                                long userChatID = Long.parseLong(response.body().getMessage().split("-")[0]);
                                String createdAt = response.body().getMessage().split("-")[1];
                                String persianDate = response.body().getMessage().split("-")[2];
                                userChats.add(new UserChat(userChatID, Globals.user, sendMessage.getText().toString().trim(), persianDate, createdAt, 0));
                                userChatAdapter.notifyItemInserted(userChats.size() - 1);
                                rvMessages.scrollToPosition(userChats.size() - 1);

                                // The send button stays hidden here. It comes back only when the
                                // timer started below finishes five seconds later.
                                progressBarSending.setVisibility(View.GONE);
                                sendMessage.setEnabled(true);
                                sendMessage.setText("");

                                myCountDownTimer = new MyCountDownTimer(txtDelay);
                                myCountDownTimer.start();
                            } else {
                                // On a server-side error the typed text is kept and the button is
                                // shown again, so the user can resend it.
                                sendMessage.setEnabled(true);
                                FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                buttonSend.setVisibility(View.VISIBLE);
                                progressBarSending.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(Call<Result> call, Throwable t) {
                            // Skips all UI updates when the fragment has lost its activity or view
                            // while the request was running.
                            if (getActivity() == null || getView() == null) {
                                return;
                            }
                            sendMessage.setEnabled(true);
                            FancyToast.makeText(getActivity(), "عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            buttonSend.setVisibility(View.VISIBLE);
                            progressBarSending.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });

        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (user_id != 1) {
                    loadMessages();
                } else {
                    lytBottom.setVisibility(View.GONE);
                    lytError.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.ABOVE, R.id.lytError);
                    lytChat.setLayoutParams(layoutParams);
                    txtError.setText("در انتظار حریف");
                }
            }
        });

        return v;
    }

    /**
     * Fetches the whole conversation with the opponent, replaces the list, and then decides
     * between the input bar and the error layout.
     */
    public void loadMessages() {
        prgLoading.setVisibility(View.VISIBLE);
        rvMessages.setVisibility(View.GONE);
        // Sending is disabled while the load runs, so messages are not added to a list about to
        // be cleared.
        buttonSend.setEnabled(false);
        Call<UserChatModel> callMessages = Globals.apiInterface.getUserChats(Globals.user.user_id, user_id, 0, "game_4000");
        callMessages.enqueue(new retrofit2.Callback<UserChatModel>() {
            // The counter lives in this callback object. Retries re-enqueue this same object, so
            // the count carries over across attempts.
            private int retryCount = 0;
            private static final int TOTAL_RETRIES = 3;

            @Override
            public void onResponse(Call<UserChatModel> call, Response<UserChatModel> response) {
                if (response.body() != null && !response.body().isError()) {

                    swipeRefresh.setRefreshing(false);

                    buttonSend.setEnabled(true);

                    // Clearing and refilling keeps the same list instance that the adapter holds.
                    userChats.clear();
                    userChats.addAll(response.body().getUserChats());
                    prgLoading.setVisibility(View.GONE);
                    rvMessages.setVisibility(View.VISIBLE);
                    userChatAdapter.notifyDataSetChanged();
                    rvMessages.scrollToPosition(userChats.size() - 1);

                    // If the last message comes from the opponent and has seen 0, tab 1 gets a
                    // badge of 1 and the user's chat count is reset to 0.
                    if (userChats.size() > 0 && userChats.get(userChats.size() - 1).user.user_id != Globals.user.user_id && userChats.get(userChats.size() - 1).seen == 0) {
                        NavGameBoardFragment.tbl.getTabAt(1).getOrCreateBadge().setVisible(true);
                        NavGameBoardFragment.tbl.getTabAt(1).getOrCreateBadge().setNumber(1);
                        Globals.user.setUser_chat_count(0);
                    }

                    // An empty status message leaves the chat open, with the input bar shown and
                    // the chat anchored above it. Any other text replaces the input bar with the
                    // error layout and shows that text.
                    if (response.body().getStatus_message().equals("")) {
                        lytBottom.setVisibility(View.VISIBLE);
                        lytError.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.ABOVE, R.id.lytBottom);
                        lytChat.setLayoutParams(layoutParams);
                    } else {
                        lytBottom.setVisibility(View.GONE);
                        lytError.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.ABOVE, R.id.lytError);
                        lytChat.setLayoutParams(layoutParams);
                        txtError.setText(response.body().getStatus_message());
                    }

                    // This runs after the status-message check, so a finished game overrides both
                    // of that check's outcomes with the game-over text.
                    if (status != 0) {
                        lytBottom.setVisibility(View.GONE);
                        lytError.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.ABOVE, R.id.lytError);
                        lytChat.setLayoutParams(layoutParams);
                        txtError.setText("بازی تمام شده است!");
                    }

                } else {
                    // A server error or a missing body only ends the loading state. The previous
                    // list stays on screen and no message is shown.
                    swipeRefresh.setRefreshing(false);
                    prgLoading.setVisibility(View.GONE);
                    rvMessages.setVisibility(View.VISIBLE);
                    buttonSend.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<UserChatModel> call, Throwable t) {
                // Post-increment means failures 1 to 3 retry and the fourth shows the toast, so at
                // most four requests are made in all. The attachment check runs only on that final
                // path.
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    if (getActivity() == null || getView() == null) {
                        return;
                    }
                    swipeRefresh.setRefreshing(false);
                    prgLoading.setVisibility(View.GONE);
                    rvMessages.setVisibility(View.VISIBLE);
                    buttonSend.setEnabled(true);
                    FancyToast.makeText(getActivity(), "عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            private void retry() {
                // A Retrofit Call can be executed only once, so each retry enqueues a clone of the
                // original request.
                callMessages.clone().enqueue(this);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels the most recent timer before the fragment is destroyed.
        myCountDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Five-second countdown with one-second ticks. It shows the remaining time in the given label
     * and brings the send button back when it ends.
     */
    private class MyCountDownTimer extends CountDownTimerWithPause {
        private TextView txtTime;
        int remain = 0;

        private MyCountDownTimer(TextView txtTime) {
            super(5 * 1000, 1000);
            this.txtTime = txtTime;
            txtTime.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For example, 3400 ms left gives seconds 3, minutes 0 and remain 3, displayed as
            // "00:03".
            int seconds = (int) (millisUntilFinished / 1000) % 60;
            int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
            remain = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

            txtTime.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
        }

        @Override
        public void onFinish() {
            // This cancels the instance held by the outer field, which is the newest timer and not
            // necessarily this one.
            myCountDownTimer.cancel();
            txtTime.setVisibility(View.GONE);
            buttonSend.setVisibility(View.VISIBLE);
        }
    }
}
