package ir.symebex.zabanbaaz4000.ui.fragment;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.AdapterChatTelegram;
import ir.symebex.zabanbaaz4000.classes.CountDownTimerWithPause;
import ir.symebex.zabanbaaz4000.classes.EndlessRecyclerViewScrollListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.interfaces.PublicChatReply;
import ir.symebex.zabanbaaz4000.retrofit.classes.ProgressRequestBody;
import ir.symebex.zabanbaaz4000.retrofit.classes.PublicChat;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.model.PublicChatModel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublicChatFragment extends Fragment implements PublicChatReply , ProgressRequestBody.UploadCallbacks{

    RecyclerView rvMessages;
    ImageButton btnSend;
    ProgressBar prgLoading;
    ArrayList<PublicChat> publicChats = new ArrayList<>();
    AdapterChatTelegram publicChatAdapter;
    LinearLayout lytBottom;
    RelativeLayout lytError, lytChat;
    TextView txtError;
    GlobalFunc globalFunc;
    Handler mHandler;
    VoiceCountDownTimer voiceCountDownTimer;
    long last_public_chat_id = 0;
    long temp_last_public_chat_id = 0;
    CardView crdProgressBarMore;
    RelativeLayout replyContainer;
    TextView txtReplyMessage, txtReplyName;
    MyCountDownTimer myCountDownTimer;
    int mode;
    LinearLayoutManager layoutManager;

    private class MyCountDownTimer extends CountDownTimerWithPause {

        int remain = 0;
        private final TextView txtTime;

        private MyCountDownTimer(TextView txtTime) {
            // Counts down 5000 ms in 1000 ms ticks. When it finishes it hides the time label and
            // shows the voice and attach buttons again.
            super(5000, 1000);
            this.txtTime = txtTime;
            txtTime.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For example, 65000 ms gives 01:05. With a 5000 ms start the label always reads
            // 00:0x. remain keeps the whole seconds left.
            int seconds = (int) (millisUntilFinished / 1000) % 60 ;
            int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
            remain = (int) TimeUnit.MILLISECONDS.toSeconds((long) millisUntilFinished);
            txtTime.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
        }

        @Override
        public void onFinish() {
            myCountDownTimer.cancel();
            txtTime.setVisibility(View.GONE);
            btnVoice.setVisibility(View.VISIBLE);
            btnAttach.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The spinner replaces txtPay until the call ends. The server's message is put into txtPay
     * even when it reports an error, and the toast is added on top.
     */
    public void getPollPrice(ProgressBar prgLoading, TextView txtPay, int pollId, String pollName, String pollKey, int amount, int count){
        prgLoading.setVisibility(View.VISIBLE);
        txtPay.setVisibility(View.GONE);
        Call getPollPri = Globals.apiInterface.getPollPrice(pollId, pollName, pollKey, amount, count, "game_4000");
        getPollPri.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                prgLoading.setVisibility(View.GONE);
                txtPay.setVisibility(View.VISIBLE);
                txtPay.setText(response.body().getMessage());
                if (response.body().isError()){
                    FancyToast.makeText(getContext(),"خطایی رخ داده است، لطفا مجددا تلاش نمایید!" ,1,FancyToast.ERROR,true).show();
                }


            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // On a network failure, txtPay tells the user to change a value, since that sends
                // a new price request.
                FancyToast.makeText(getContext(),"عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.",1,FancyToast.ERROR,true).show();
                prgLoading.setVisibility(View.GONE);
                txtPay.setVisibility(View.VISIBLE);
                txtPay.setText("خطایی رخ داد، یکی از مقدار ها رو عوض کنید تا اطلاعات دوباره دریافت شوند.");
            }
        });
    }

    public void loadMessages() {

        prgLoading.setVisibility(View.VISIBLE);
        rvMessages.setVisibility(View.GONE);
        // Send stays disabled until a non-empty first page arrives. Other outcomes leave it
        // disabled.
        btnSend.setEnabled(false);

        // The first request uses the current cursor, which is 0 until a page has been loaded.
        Call callPosts = Globals.apiInterface.getPublicChats(mode, Globals.user.getUser_id(), last_public_chat_id, "game_4000");
        callPosts.enqueue(new Callback<PublicChatModel>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;


            @Override
            public void onResponse(Call<PublicChatModel> call, Response<PublicChatModel> response) {

                if (response.body() != null) {
                    if (!response.body().isError()) {
                        // if have alert :
                        if (!response.body().getAlert().equals("")){
                            lytBottom.setVisibility(View.GONE);
                            lytError.setVisibility(View.VISIBLE);
                            // These params replace the chat layout's old params completely, so
                            // only WRAP_CONTENT and the ABOVE rule remain.
                            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            param.addRule(RelativeLayout.ABOVE, R.id.lytError);
                            lytChat.setLayoutParams(param);
                            txtError.setText(response.body().getAlert());
                            publicChatAdapter.setLocked(true);
                        }
                        if (response.body().getPublicChats().size() > 0) {
                            try {
                                // If appending fails, only a warning toast is shown. The steps
                                // after it still run on whatever the list holds.
                                publicChats.addAll(response.body().getPublicChats());
                            } catch (Exception e){
                                FancyToast.makeText(getContext(),"خطایی رخ داده است، لطفا مجددا تلاش نمایید!" ,1,FancyToast.WARNING,true).show();
                            }

                            prgLoading.setVisibility(View.GONE);
                            publicChatAdapter.notifyDataSetChanged();
                            rvMessages.setVisibility(View.VISIBLE);
                            rvMessages.scrollToPosition(0);
                            btnSend.setEnabled(true);

                            SharedPreferences.Editor editor = Globals.settingsPreference.edit();

                            ArrayList<String> noty = new ArrayList<>();
                            Gson gson1 = new Gson();
                            // Gson writes an empty list as "[]", so the stored notification list
                            // is emptied rather than removed.
                            String jsonee = gson1.toJson(noty);
                            // mode picks the channel and its preference keys. Modes 1 to 4 save
                            // the first row's id, reset the unread counter and clear the stored
                            // notification texts. Mode 5 saves only the id. Any other mode writes
                            // nothing, though apply() still runs.
                            switch (mode) {
                                case 1:
                                    editor.putLong("last public chat id", publicChats.get(0).getPublic_chat_id());
                                    editor.putInt("[public chat counter]",0);
                                    editor.putString("[public chat notification messages]",jsonee);
                                    break;

                                case 2:
                                    editor.putLong("last public chat en id", publicChats.get(0).getPublic_chat_id());
                                    editor.putInt("[english chat counter]",0);
                                    editor.putString("[english chat notification messages]",jsonee);
                                    break;

                                case 3:
                                    editor.putLong("last public chat education id", publicChats.get(0).getPublic_chat_id());
                                    editor.putInt("[edu chat counter]",0);
                                    editor.putString("[edu chat notification messages]",jsonee);
                                    break;

                                case 4:
                                    editor.putLong("last public chat admin id", publicChats.get(0).getPublic_chat_id());
                                    editor.putInt("[admin chat counter]",0);
                                    editor.putString("[admin chat notification messages]",jsonee);
                                    break;

                                case 5:
                                    editor.putLong("last public chat test id", publicChats.get(0).getPublic_chat_id());
                                    break;
                            }
                            editor.apply();
                            // The id of the last row in the list is the cursor that the next
                            // getPublicChats request starts from.
                            last_public_chat_id = publicChats.get(publicChats.size() - 1).getPublic_chat_id();
                            try {
                                EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
                                    @Override
                                    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                                        // Paging guard: onLoadMore can fire many times while one
                                        // page is still loading. temp_last_public_chat_id holds
                                        // the cursor already requested, so a repeat with the same
                                        // cursor is only logged. Once a page comes back empty, the
                                        // cursor stops moving and every later scroll is ignored.
                                        if (last_public_chat_id != temp_last_public_chat_id) {
                                            temp_last_public_chat_id = last_public_chat_id;

                                            final ArrayList<PublicChat> tempChats = new ArrayList<>();
                                            Call callPublicChat = Globals.apiInterface.getPublicChats(mode, Globals.user.getUser_id(), last_public_chat_id, "game_4000");
                                            crdProgressBarMore.setVisibility(View.VISIBLE);
                                            callPublicChat.enqueue(new Callback<PublicChatModel>() {

                                                private static final int TOTAL_RETRIES = 3;
                                                private int retryCount = 0;


                                                @Override
                                                public void onResponse(Call<PublicChatModel> call, Response<PublicChatModel> response) {
                                                    // A null body or an empty page just hides the
                                                    // spinner. last_public_chat_id stays the same, which
                                                    // makes the guard above treat the list as fully
                                                    // loaded.
                                                    if (response.body() != null && response.body().getPublicChats().size() > 0) {
                                                        if (!response.body().isError()) {
                                                            tempChats.addAll(response.body().getPublicChats());
                                                            // Taken before appending, so it is the index of the
                                                            // first new row. For example, with 20 rows and 10
                                                            // new, rows 20 to 29 are reported as inserted.
                                                            final int curSize = publicChatAdapter.getItemCount();
                                                            publicChats.addAll(tempChats);
                                                            last_public_chat_id = tempChats.get(tempChats.size() - 1).getPublic_chat_id();
                                                            // Posted to the RecyclerView so the insert notice
                                                            // runs after any layout or scroll pass in progress,
                                                            // not in the middle of one.
                                                            view.post(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    publicChatAdapter.notifyItemRangeInserted(curSize, tempChats.size());
                                                                    crdProgressBarMore.setVisibility(View.GONE);
                                                                }
                                                            });
                                                        } else {
                                                            crdProgressBarMore.setVisibility(View.GONE);
                                                            FancyToast.makeText(getContext(), response.body().getMessage(), 1, FancyToast.ERROR, true).show();
                                                        }
                                                    } else {
                                                        crdProgressBarMore.setVisibility(View.GONE);
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<PublicChatModel> call, Throwable t) {
                                                // A Retrofit Call can run only once, so retry()
                                                // enqueues a clone with this same callback. That
                                                // keeps retryCount across attempts: 3 retries, 4
                                                // attempts in all, then the error toast.
                                                if (retryCount++ < TOTAL_RETRIES) {
                                                    retry();
                                                    } else {
                                                    crdProgressBarMore.setVisibility(View.GONE);
                                                    FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1, FancyToast.ERROR, true).show();
                                                    }                                                }

                                                private void retry() {
                                                    callPublicChat.clone().enqueue(this);
                                                }
                                            });

                                        } else {
                                            Log.d("game_4000", last_public_chat_id + " oh repeat");

                                        }
                                    }
                                };
                                rvMessages.addOnScrollListener(scrollListener);
                            } catch (Exception e) {
                            }

                        } else {
                            prgLoading.setVisibility(View.GONE);
                        }

                    } else {
                        prgLoading.setVisibility(View.GONE);
                        FancyToast.makeText(getContext(), response.body().getMessage(), 1, FancyToast.ERROR, true).show();
                        globalFunc.showFinishAlert(getActivity(), "اخطار", response.body().getMessage(), 1, null, 0, 0);
                    }

                } else {
                    prgLoading.setVisibility(View.GONE);
                    if (response.body().isError()) {
                        globalFunc.showAlert(getContext(), "اخطار", response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<PublicChatModel> call, Throwable t) {
            // Same retry rule as the paging call: up to 3 cloned retries sharing one counter, then
            // a toast. The spinner is left as it is here.
            if (retryCount++ < TOTAL_RETRIES) {
                retry();
                } else {
                FancyToast.makeText(getContext(),"خطایی رخ داده است، لطفا مجددا تلاش نمایید!" ,1,FancyToast.ERROR,true).show();
            }            }

            private void retry() {
                callPosts.clone().enqueue(this);
            }
        });
    }

    @Override
    public void showReply(String id, String name) {
        // Shows the reply bar. The id argument goes into the message text view and name into the
        // name view.
        replyContainer.setVisibility(View.VISIBLE);
        txtReplyMessage.setText(id);
        txtReplyName.setText(name);
    }

    /**
     * Timers and handler callbacks are stopped so none of them touch views after the fragment is
     * gone. mHandler has no null check, so it must be set before onDestroy runs.
     */
    @Override
    public void onDestroy() {
        if (myCountDownTimer != null)
            myCountDownTimer.cancel();
        if (voiceCountDownTimer != null)
            voiceCountDownTimer.cancel();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Eight digits, year then month then day, in the device's default time zone.
     */
    String getCurrentMiladiFileName() {
        Date c = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        return df.format(c);
    }

    // Converts Arabic-Indic and Persian digits to ASCII digits
    private String arabicToDecimal(String number) {
        char[] chars = new char[number.length()];
        for (int i = 0; i < number.length(); i++) {
            char ch = number.charAt(i);

            // Only the two digit ranges are shifted. For example, 0x0663 minus (0x0660 - '0')
            // gives '3'. All other characters are copied unchanged, so the length is kept.
            if (ch >= 0x0660 && ch <= 0x0669)
                ch -= 0x0660 - '0';
            else if (ch >= 0x06f0 && ch <= 0x06F9)
                ch -= 0x06f0 - '0';

            chars[i] = ch;
        }
        return new String(chars);
    }



}
