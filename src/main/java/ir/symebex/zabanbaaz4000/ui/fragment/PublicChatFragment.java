package ir.symebex.zabanbaaz4000.ui.fragment;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.AdapterChatTelegram;
import ir.symebex.zabanbaaz4000.classes.CountDownTimerWithPause;
import ir.symebex.zabanbaaz4000.classes.PublicMessageEvent;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.interfaces.PublicChatReply;
import ir.symebex.zabanbaaz4000.retrofit.classes.ProgressRequestBody;
import ir.symebex.zabanbaaz4000.retrofit.classes.PublicChat;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublicChatFragment extends Fragment implements PublicChatReply, ProgressRequestBody.UploadCallbacks {

    boolean can_send = false;
    boolean isVoice = false;

    ImageButton btnSend;
    ImageButton btnVoice;
    ImageButton btnDeleteVoice;
    ImageButton btnCloseReply;
    TextView txtVoice;
    TextView txtCounter;
    TextView txtDelay;
    TextView txtReplyName;
    TextView txtReplyMessage;
    EditText sendMessage;
    RecyclerView rvMessages;
    AdapterChatTelegram publicChatAdapter;
    RelativeLayout replyContainer;
    RelativeLayout lytCounter;
    RelativeLayout lytChat;
    LinearLayout lytBottom;
    CardView crdPlayer;
    AppCompatSeekBar seekBar;

    ProgressDialog progressDialog;
    ProgressBar progressBarSending;
    GlobalFunc globalFunc;
    View mainView;

    int mode;
    ArrayList<PublicChat> publicChats = new ArrayList<>();
    long last_public_chat_id = 0;
    long temp_last_public_chat_id = 0;
    long last_poll_id = 0;
    String strImgPath = "";
    String strPollImgPath = "";
    String strImgUrl = "";
    String strPollImgUrl;
    int counter = 0;
    Uri uri;
    RelativeLayout imageContainer;
    ImageView imageView;
    TextView txtImage;
    ImageButton btnCloseImage;
    LinearLayoutManager layoutManager;
    Uri uriPoll;
    ImageView imgPollPhoto;
    ImageButton btnDown;
    RelativeLayout lytError;
    TextView txtError;
    Handler mHandler;
    CardView crdProgressBarMore;
    private int count = 1;
    ProgressBar prgLoading;
    /**
     * Max voice length in seconds, default 60. It is read when the fragment is constructed, so
     * Globals.settingsPreference must already be set.
     */
    int voiceSec = Globals.settingsPreference.getInt("chat_voice_time", 60);


    private static final String LOG_TAG = "game_4000";
    private static String fileName;
    private MediaRecorder recorder = null;
    private MediaPlayer player = null;
    boolean mStartRecording = true;
    ImageButton btnPlayVoice;
    ImageButton btnAttach;
    ImageButton btnMessage;

    MyCountDownTimer myCountDownTimer;
    VoiceCountDownTimer voiceCountDownTimer;

    // Shows a short countdown, then brings back the voice and attach buttons
    private class MyCountDownTimer extends CountDownTimerWithPause {
        private final TextView txtTime;
        int remain = 0;

        private MyCountDownTimer(TextView txtTime) {
            // Total run is 3 * 1000 + 2000 = 5000 ms, ticking once per second.
            super((3 * 1000) + 2000, 1000);
            this.txtTime = txtTime;
            txtTime.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick(long factor) {
            // Formats the remaining time as mm:ss, e.g. 4500 ms gives "00:04".
            int seconds = (int) (factor / 1000) % 60;
            int minutes = (int) ((factor / (1000 * 60)) % 60);
            // Whole seconds left, truncated, e.g. 4500 ms gives 4.
            remain = (int) TimeUnit.MILLISECONDS.toSeconds(factor);

            String str = String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
            txtTime.setText(str);
        }

        @Override
        public void onFinish() {
            // Once the countdown ends, the label hides and the voice and attach buttons return.
            myCountDownTimer.cancel();
            txtTime.setVisibility(View.GONE);

            btnVoice.setVisibility(View.VISIBLE);
            btnAttach.setVisibility(View.VISIBLE);
        }
    }

    // Shows the send button while there is text, otherwise the voice and attach buttons
    private TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Whitespace-only text counts as empty, so it cannot be sent as a message.
            if (editable.toString().trim().length() == 0) {
                btnSend.setVisibility(View.GONE);
                btnVoice.setVisibility(View.VISIBLE);
                btnAttach.setVisibility(View.VISIBLE);
            } else {
                btnSend.setVisibility(View.VISIBLE);
                btnVoice.setVisibility(View.GONE);
                btnAttach.setVisibility(View.GONE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        }
    };

    /**
     * true starts a recording; false stops it.
     */
    private void onRecord(boolean start) {
        if (start) {
            startRecording();
        } else {
            stopRecording();
        }
    }

    private void stopPlaying() {
        player = null;
        crdPlayer.setVisibility(View.GONE);
        btnSend.setVisibility(View.GONE);
        btnVoice.setVisibility(View.VISIBLE);
        btnVoice.setColorFilter(getResources().getColor(R.color.blue_500), PorterDuff.Mode.SRC_IN);
        sendMessage.setVisibility(View.VISIBLE);

        btnAttach.setVisibility(View.VISIBLE);
        // The message button is shown only to users whose admin system_message flag is 1.
        if (Globals.user.getAdmin().getSystem_message() == 1) {
            btnMessage.setVisibility(View.VISIBLE);
        }
        isVoice = false;
    }

    /**
     * MediaRecorder needs this order: source, then format, then output file and encoder, then
     * prepare() and start().
     */
    private void startRecording() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setOutputFile(fileName);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        try {
            recorder.prepare();
        } catch (IOException e) {
            Log.e(LOG_TAG, "prepare() failed");
        }

        recorder.start();
    }

    private void stopRecording() {
        recorder.stop();
        recorder.release();
        recorder = null;
        // Marks that a recorded clip now exists in fileName.
        isVoice = true;
    }

    /**
     * The mode is kept in the arguments Bundle so it survives fragment re-creation.
     */
    public static PublicChatFragment newInstance(int mode) {
        Bundle args = new Bundle();
        PublicChatFragment fragment = new PublicChatFragment();
        args.putInt("mode", mode);
        fragment.setArguments(args);
        return fragment;
    }

    BottomSheetDialog mBottomSheetDialog;
    private BottomSheetBehavior bottomSheetBehaviorMenu;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only when a visible fragment is being hidden while mStartRecording is false. It
        // then ends recording and playback and clears the text, reply, image and voice state, so
        // nothing half-made is left when the user returns.
        if (isVisible() && !isVisibleToUser && !mStartRecording) {
            stopRecording();
            if (player != null)
                if (player.isPlaying()) {
                    player.stop();
                }
            can_send = false;
            stopPlaying();
            progressBarSending.setVisibility(View.GONE);

            btnVoice.setVisibility(View.GONE);
            btnAttach.setVisibility(View.GONE);
            sendMessage.setText("");
            replyContainer.setVisibility(View.GONE);
            txtReplyName.setText("");
            txtReplyMessage.setText("");
            sendMessage.setEnabled(true);
            strImgPath = "";
            strImgUrl = "";
            txtVoice.setVisibility(View.GONE);
            if (voiceCountDownTimer != null) {
                voiceCountDownTimer.cancel();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing mode gives 0, which matches no chat mode case.
        mode = getArguments().getInt("mode", 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PublicMessageEvent publicMessageEvent) {

        long last_id = 0;
        switch (mode) {
            case 1:
                last_id = Globals.settingsPreference.getLong("last public chat id", 0);
                break;
            case 2:
                last_id = Globals.settingsPreference.getLong("last public chat en id", 0);
                break;
            case 3:
                last_id = Globals.settingsPreference.getLong("last public chat education id", 0);
                break;
            case 4:
                last_id = Globals.settingsPreference.getLong("last public chat admin id", 0);
                break;
            case 5:
                last_id = Globals.settingsPreference.getLong("last public chat test id", 0);
                break;
        }

        // Only messages for this fragment's mode with an id above the last one stored for that
        // mode are added. This drops repeats and anything already shown. With an unknown mode,
        // last_id stays 0 and nothing is marked read below.
        if (publicMessageEvent.publicChat.mode == mode && publicMessageEvent.publicChat.getPublic_chat_id() > last_id) {
            // Copy, clear, then re-add so the new message sits at index 0 (newest first).
            // notifyItemInserted(0) relies on that position.
            ArrayList<PublicChat> oldPublicChats = new ArrayList<>();
            oldPublicChats.addAll(publicChats);

            publicChats.clear();
            publicChats.add(publicMessageEvent.publicChat);
            publicChats.addAll(oldPublicChats);
            publicChatAdapter.notifyItemInserted(0);

            // Auto-scroll only when the user is at or next to the newest item. A result of -1 (no
            // fully visible item) also scrolls. Otherwise the unread badge counts up instead.
            if (layoutManager.findFirstCompletelyVisibleItemPosition() <= 1) {
                rvMessages.scrollToPosition(0);
            } else {
                lytCounter.setVisibility(View.VISIBLE);
                counter++;
                txtCounter.setText(String.valueOf(counter));
            }

            // The message counts as read: the unread counter for the mode is reset and the stored
            // last id moves forward. That id is never lowered.
            SharedPreferences.Editor editor = Globals.settingsPreference.edit();
            switch (mode) {
                case 1:
                    editor.putInt("public chat unread count", 0);
                    if (publicMessageEvent.publicChat.getPublic_chat_id() > Globals.settingsPreference.getLong("last public chat id", 0))
                        editor.putLong("last public chat id", publicMessageEvent.publicChat.getPublic_chat_id());
                    break;
                case 2:
                    editor.putInt("public chat en unread count", 0);
                    if (publicMessageEvent.publicChat.getPublic_chat_id() > Globals.settingsPreference.getLong("last public chat en id", 0))
                        editor.putLong("last public chat en id", publicMessageEvent.publicChat.getPublic_chat_id());
                    break;
                case 3:
                    editor.putInt("public chat education unread count", 0);
                    if (publicMessageEvent.publicChat.getPublic_chat_id() > Globals.settingsPreference.getLong("last public chat education id", 0))
                        editor.putLong("last public chat education id", publicMessageEvent.publicChat.getPublic_chat_id());
                    break;
                case 4:
                    editor.putInt("public chat admin unread count", 0);
                    if (publicMessageEvent.publicChat.getPublic_chat_id() > Globals.settingsPreference.getLong("last public chat admin id", 0))
                        editor.putLong("last public chat admin id", publicMessageEvent.publicChat.getPublic_chat_id());
                    break;
                case 5:
                    // Mode 5 only advances the last id; it has no unread counter to reset.
                    if (publicMessageEvent.publicChat.getPublic_chat_id() > Globals.settingsPreference.getLong("last public chat test id", 0))
                        editor.putLong("last public chat test id", publicMessageEvent.publicChat.getPublic_chat_id());
                    break;
            }
            editor.apply();
        }
    }
}
