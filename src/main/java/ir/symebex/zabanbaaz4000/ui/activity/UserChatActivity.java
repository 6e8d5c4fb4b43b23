/*
 * Shows a private chat between the signed-in user and one other user whose id, name, avatar,
 * banner and type arrive as intent extras. onCreate wires the views and handlers, then
 * loadMessages fetches the whole conversation into the shared userChats list, which
 * UserChatAdapter draws in rvMessages. Sending posts one message and appends the server-confirmed
 * copy to the same list, then hides the send button until a five second MyCountDownTimer finishes.
 * Deleting asks for confirmation, clears the chat on the server for both sides, and reloads
 * through loadMessages. While loadMessages runs, the send button is disabled.
 */
package ir.symebex.zabanbaaz4000.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.UserChatAdapter;
import ir.symebex.zabanbaaz4000.classes.CountDownTimerWithPause;
import ir.symebex.zabanbaaz4000.classes.custom.FancySnackBar;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.UserChat;
import ir.symebex.zabanbaaz4000.retrofit.model.UserChatModel;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every network callback here runs on the main thread and touches views and userChats directly, so
 * the list has a single owner and needs no locking.
 */
public class UserChatActivity extends AppCompatActivity {


    RecyclerView rvMessages;
    /**
     * Backing list shared with userChatAdapter by reference; every change must be followed by a
     * notify call on the adapter or the list view goes stale.
     */
    ArrayList<UserChat> userChats = new ArrayList<>();
    UserChatAdapter userChatAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Id of the other chat participant, read from the "user_id" extra with 0 as the default, and
     * sent with every chat request.
     */
    long user_id;
    ProgressBar prgLoading;
    ProgressBar progressBarSending;
    CardView buttonSend;
    RelativeLayout lytBottom, lytError, lytChat;
    TextView txtError, txtDelay;
    /**
     * Replaced by a fresh instance after each successful send, so onDestroy and onFinish always
     * act on the latest timer.
     */
    MyCountDownTimer myCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_chat);

        final GlobalFunc globalFunc = GlobalFunc.getInstance();

        // Only the night bits of uiMode are compared, so other mode flags cannot stop a case from
        // matching; day or unknown mode gets dark status bar icons, night mode gets a solid
        // card-coloured bar.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                setSystemBarLight(this);
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                setSystemBarColor(this, R.color.theme_background_card);
                break;
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView txtToolbarTitle = toolbar.findViewById(R.id.toolbarTitle);
        setSupportActionBar(toolbar);

        ImageView imgAvatar = findViewById(R.id.imgAvatar);
        ImageButton btnBack = findViewById(R.id.btnBack);
        ImageButton btnRefresh = findViewById(R.id.btnRefresh);
        ImageButton btnDelete = findViewById(R.id.btnِDelete);
        buttonSend = findViewById(R.id.buttonSend);
        EditText sendMessage = findViewById(R.id.sendMessage);
        lytBottom = findViewById(R.id.lytBottom);
        lytError = findViewById(R.id.lytError);
        lytChat = findViewById(R.id.lytChat);
        txtError = findViewById(R.id.txtError);
        txtDelay = findViewById(R.id.txtDelay);
        // Building this timer already makes txtDelay visible, but it is not started here; started
        // instances are only created after a send succeeds.
        myCountDownTimer = new MyCountDownTimer(txtDelay);

        layoutManager = new LinearLayoutManager(this);

        prgLoading = findViewById(R.id.prgLoading);
        progressBarSending = findViewById(R.id.progressBarSending);

        rvMessages = findViewById(R.id.rvMessages);
        rvMessages.setLayoutManager(layoutManager);
        rvMessages.setNestedScrollingEnabled(false);
        userChatAdapter = new UserChatAdapter(userChats);
        rvMessages.setAdapter(userChatAdapter);
        // Keeps up to 10000 off-screen item views instead of rebinding them, trading memory for
        // smooth scrolling through long chats.
        rvMessages.setItemViewCacheSize(10000);

        if (getIntent() != null) {
            // Every setup below this point depends on the launching intent, so without one only
            // the back button gets a handler.
            user_id = getIntent().getLongExtra("user_id", 0);
            String name = getIntent().getStringExtra("name");
            String avatar = getIntent().getStringExtra("avatar");
            String banner = getIntent().getStringExtra("banner");
            int user_type = getIntent().getIntExtra("user_type", 0);

            txtToolbarTitle.setText(name);

            // An empty avatar string skips Picasso and leaves imgAvatar as the layout drew it;
            // otherwise the image is scaled to 100 by 100 with the loading drawable shown while it
            // loads and if it fails.
            if (!avatar.equals("")) {
                Picasso.get()
                        .load(avatar)
                        .error(R.drawable.loading_user_image)
                        .resize(100, 100)
                        .centerInside()
                        .placeholder(R.drawable.loading_user_image)
                        .into(imgAvatar);
            }

            // Refresh simply reruns the full load, replacing the list instead of fetching only
            // newer messages.
            btnRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMessages();
                }
            });

            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(UserChatActivity.this);
                    builder.setTitle(globalFunc.typeface(Globals.fontSamimBold, "حذف تمام پیام ها"));
                    builder.setMessage(globalFunc.typeface(Globals.fontSamim, "آیا برای حذف تمام پیام ها مطمئن هستید؟\n\n" +
                            "توجه: با این کار تمام پیام های این چت، به صورت دوطرفه حذف خواهد شد و هرگز امکان بازگردانی پیام ها وجود ندارد."));
                    builder.setCancelable(true);

                    // The positive button only dismisses the dialog; the destructive action is
                    // bound to the negative button below.
                    builder.setPositiveButton(
                            "لغو",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });


                    builder.setNegativeButton(
                            "بله حذف شوند",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    dialog.dismiss();

                                    // Not cancelable, so the user cannot act on the chat until the
                                    // delete request answers and one of the callback branches
                                    // dismisses it.
                                    final ProgressDialog progressDialog = new ProgressDialog(UserChatActivity.this);
                                    progressDialog.setTitle(globalFunc.typeface(Globals.fontSamimBold, "حذف پیام ها"));
                                    progressDialog.setMessage(globalFunc.typeface(Globals.fontSamimBold, "در حال حذف تمام پیام ها"));
                                    progressDialog.setCancelable(false);
                                    progressDialog.show();

                                    Globals.apiInterface.deleteChatMessages(Globals.user.getUser_id(), user_id, "game_4000")
                                            .enqueue(new Callback<Result>() {
                                                @Override
                                                public void onResponse(Call<Result> call, Response<Result> response) {
                                                    // A missing body is handled like a network failure,
                                                    // so both cases dismiss the progress dialog and show
                                                    // the same generic error toast; t is null on this
                                                    // path.
                                                    if (response.body() == null) {
                                                        onFailure(call, null);
                                                        return;
                                                    }
                                                    if (!response.body().isError()) {
                                                        progressDialog.dismiss();
                                                        FancySnackBar.make(UserChatActivity.this, findViewById(android.R.id.content), "تمام پیام ها با موفقیت پاک شدند!", Snackbar.LENGTH_LONG, FancySnackBar.SUCCESS);
                                                        // Reloading after the delete brings the screen in
                                                        // line with the server instead of clearing userChats
                                                        // locally.
                                                        loadMessages();
                                                    }
                                                    else {
                                                        FancyToast.makeText(UserChatActivity.this, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                        progressDialog.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<Result> call, Throwable t) {
                                                    FancyToast.makeText(UserChatActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                    progressDialog.dismiss();
                                                }
                                            });
                                }
                            });

                    AlertDialog dialog = builder.create();

                    // Only on API levels above 22 is the dialog's decor view forced right-to-left,
                    // which suits the Persian texts.
                    if (Build.VERSION.SDK_INT > 22) {
                        dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                    }

                    // Dialog buttons exist only after the dialog is shown, so their typefaces are
                    // set in the show listener rather than right after create().
                    dialog.setOnShowListener(new DialogInterface.OnShowListener() {

                        @Override
                        public void onShow(DialogInterface di) {
                            AlertDialog dialog = (AlertDialog) di;
                            Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            Button btnNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

                            btnPositive.setTypeface(Globals.fontVazir);
                            btnNegative.setTypeface(Globals.fontVazirBold);
                        }

                    });

                    dialog.show();
                }
            });

            // The avatar, the toolbar and the title each open the same details screen with
            // identical extras, including close set to true; a change to these extras must be made
            // in all three handlers.
            imgAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UserChatActivity.this, UserDetailsActivity.class);
                    intent.putExtra("user_id", user_id);
                    intent.putExtra("name", name);
                    intent.putExtra("avatar", avatar);
                    intent.putExtra("banner", banner);
                    intent.putExtra("user_type", user_type);
                    intent.putExtra("close", true);
                    startActivity(intent);
                }
            });

            toolbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UserChatActivity.this, UserDetailsActivity.class);
                    intent.putExtra("user_id", user_id);
                    intent.putExtra("name", name);
                    intent.putExtra("avatar", avatar);
                    intent.putExtra("banner", banner);
                    intent.putExtra("user_type", user_type);
                    intent.putExtra("close", true);
                    startActivity(intent);
                }
            });

            txtToolbarTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UserChatActivity.this, UserDetailsActivity.class);
                    intent.putExtra("user_id", user_id);
                    intent.putExtra("name", name);
                    intent.putExtra("avatar", avatar);
                    intent.putExtra("banner", banner);
                    intent.putExtra("user_type", user_type);
                    intent.putExtra("close", true);
                    startActivity(intent);
                }
            });

            // Messages load only when an intent is present. The send handler is attached after the
            // first load starts, and sending stays blocked until that load ends.
            loadMessages();

            buttonSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Trimmed text is checked here, and the same trimmed text is sent and later
                    // shown locally, so leading and trailing spaces never reach the server.
                    if (sendMessage.getText().toString().trim().equals("")) {
                        FancyToast.makeText(UserChatActivity.this, "لطفا متنی را جهت ارسال وارد نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    } else {
                        // The spinner replaces the send button and the input is locked, so the
                        // text cannot change or be sent twice while the request runs; every branch
                        // below undoes the lock.
                        progressBarSending.setVisibility(View.VISIBLE);

                        buttonSend.setVisibility(View.GONE);

                        sendMessage.setEnabled(false);

                        Globals.apiInterface.insertChatMessage(Globals.user.user_id, user_id, sendMessage.getText().toString().trim(), "game_4000")
                                .enqueue(new Callback<Result>() {
                                    @Override
                                    public void onResponse(Call<Result> call, Response<Result> response) {

                                        if (response.body() == null) {
                                            onFailure(call, null);
                                            return;
                                        }
                                        if (!response.body().isError()) {
                                            // Server replies with "id-date-time"
                                            long insertedId = Long.parseLong(response.body().getMessage().split("-")[0]);
                                            String date = response.body().getMessage().split("-")[1];
                                            String time = response.body().getMessage().split("-")[2];

                                            // The text is read again from the still-disabled
                                            // input, so it matches what was sent; it must be read
                                            // before setText("") below clears it. Time is passed
                                            // before date in this constructor.
                                            userChats.add(new UserChat(insertedId, Globals.user, sendMessage.getText().toString().trim(), time, date, 0));
                                            userChatAdapter.notifyItemInserted(userChats.size() - 1);
                                            rvMessages.scrollToPosition(userChats.size() - 1);

                                            // On success the send button stays hidden; the timer's
                                            // onFinish shows it again five seconds later, which
                                            // limits sending to one message per cooldown.
                                            progressBarSending.setVisibility(View.GONE);
                                            sendMessage.setEnabled(true);
                                            sendMessage.setText("");
                                            myCountDownTimer = new MyCountDownTimer(txtDelay);
                                            myCountDownTimer.start();

                                        } else {
                                            // On an error reply the button comes back at once with
                                            // no cooldown, and the typed text is kept so the user
                                            // can retry.
                                            sendMessage.setEnabled(true);
                                            FancyToast.makeText(UserChatActivity.this, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                            buttonSend.setVisibility(View.VISIBLE);
                                            progressBarSending.setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<Result> call, Throwable t) {
                                        sendMessage.setEnabled(true);
                                        FancyToast.makeText(UserChatActivity.this, "عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                        buttonSend.setVisibility(View.VISIBLE);
                                        progressBarSending.setVisibility(View.GONE);
                                    }
                                });
                    }
                }
            });
        }

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Loads the whole conversation and replaces userChats with it. On success the reply's status
     * message decides whether the input bar or an error panel sits under the list. Network
     * failures are retried before the user is told.
     */
    public void loadMessages() {
        // The list is hidden and sending disabled until one of the branches below ends the load;
        // each branch turns the list and the button back on.
        prgLoading.setVisibility(View.VISIBLE);
        rvMessages.setVisibility(View.GONE);
        buttonSend.setEnabled(false);

        // The argument 1 is passed as given; each call sends the signed-in user's id, the
        // partner's id and the fixed "game_4000" value.
        final Call callMessages = Globals.apiInterface.getUserChats(Globals.user.user_id, user_id, 1, "game_4000");
        callMessages.enqueue(new Callback<UserChatModel>() {
            // Lives in this one anonymous callback, so the count resets on each loadMessages call
            // but is kept across the retries of one load.
            private int retryCount = 0;
            private static final int TOTAL_RETRIES = 3;

            @Override
            public void onResponse(Call<UserChatModel> call, Response<UserChatModel> response) {
                if (response.body() != null && !response.body().isError()) {
                    buttonSend.setEnabled(true);
                    userChats.clear();
                    // clear then addAll keeps the same list object the adapter holds, which
                    // notifyDataSetChanged needs in order to redraw the new content.
                    userChats.addAll(response.body().getUserChats());
                    prgLoading.setVisibility(View.GONE);
                    rvMessages.setVisibility(View.VISIBLE);
                    userChatAdapter.notifyDataSetChanged();
                    rvMessages.scrollToPosition(userChats.size() - 1);

                    // An empty status message means chatting is allowed; any other text hides the
                    // input bar and is shown in lytError instead.
                    if (response.body().getStatus_message().equals("")) {
                        lytBottom.setVisibility(View.VISIBLE);
                        lytError.setVisibility(View.GONE);

                        // New params replace any earlier ones on lytChat, so only the current
                        // ABOVE rule applies and the list never overlaps whichever bottom panel is
                        // visible.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.ABOVE, R.id.lytBottom);

                        lytChat.setLayoutParams(layoutParams);
                    } else {
                        lytBottom.setVisibility(View.GONE);
                        lytError.setVisibility(View.VISIBLE);

                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.ABOVE, R.id.lytError);

                        lytChat.setLayoutParams(layoutParams);

                        txtError.setText(response.body().getStatus_message());
                    }

                } else {
                    // A null body or an error flag keeps the earlier list on screen, shows a
                    // generic error and is not retried.
                    prgLoading.setVisibility(View.GONE);
                    rvMessages.setVisibility(View.VISIBLE);
                    buttonSend.setEnabled(true);
                    FancyToast.makeText(UserChatActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            @Override
            public void onFailure(Call<UserChatModel> call, Throwable t) {
                // Post-increment trace: failures with retryCount 0, 1 and 2 each retry, and the
                // fourth failure sees 3 < 3 false and gives up, so one load makes at most four
                // attempts.
                if (retryCount++ < TOTAL_RETRIES) {
                    this.retry();
                } else {
                    prgLoading.setVisibility(View.GONE);
                    rvMessages.setVisibility(View.VISIBLE);
                    buttonSend.setEnabled(true);
                    FancyToast.makeText(UserChatActivity.this, "عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            private void retry() {
                // A Retrofit call can be enqueued only once, so each retry enqueues a clone with
                // this same callback, keeping retryCount.
                callMessages.clone().enqueue(this);
            }
        });
    }

    private void setSystemBarLight(Activity act) {
        // The light status bar flag exists only from API 23 (M); it is OR-ed in so other system UI
        // flags already set stay intact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View view = act.findViewById(android.R.id.content);
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    void setSystemBarColor(Activity act, int color) {
        Window window = act.getWindow();
        // A status bar colour takes effect only when the window draws its own bar background and
        // translucency is off, so both flags are set before the colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(act.getResources().getColor(color));
    }

    @Override
    protected void onDestroy() {
        // Stops a countdown that may still be running so its callbacks do not touch views of a
        // destroyed activity.
        myCountDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //FIREBASE ANALYTICS
        Bundle params = new Bundle();
        // Logged on every resume, so returning to this screen counts as another screen view.
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "چت خصوصی (دوستان)");
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "چت خصوصی (دوستان)");
        Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    /**
     * Five second cooldown shown as mm:ss in the given TextView, ticking once a second, which
     * reveals the send button again when it ends.
     */
    private class MyCountDownTimer extends CountDownTimerWithPause {
        private TextView txtTime;
        int remain = 0;

        private MyCountDownTimer(TextView mTxtTime) {
            super(5000L, 1000);

            txtTime = mTxtTime;
            mTxtTime.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Worked example: 4200 ms left gives seconds 4 and minutes 0, so the label reads
            // "00:04"; remain becomes 4 as well.
            int seconds = (int) (millisUntilFinished / 1000) % 60;
            int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
            remain = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            txtTime.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
        }

        @Override
        public void onFinish() {
            // Cancels whatever timer the field holds now, then hides the countdown label and
            // brings back the send button hidden by the send handler.
            myCountDownTimer.cancel();
            txtTime.setVisibility(View.GONE);
            buttonSend.setVisibility(View.VISIBLE);
        }
    }
}
