/*
 * Runs one group chat screen inside an Android fragment, chosen by the integer mode from its
 * arguments: it pages messages in from the server, takes new ones pushed through EventBus, and
 * sends text, picked images and recorded voice clips. The list publicChats is handed to the
 * adapter and kept newest first, and code that adds to it then calls an adapter notify method.
 * Paging keys off last_public_chat_id, the id of the oldest loaded item. The attach menu and
 * toolbar buttons open bottom sheets for polls, chat themes, chat settings, reports and canned
 * system messages. onCreate needs the arguments from newInstance, and EventBus registration spans
 * onStart to onStop.
 */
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
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import org.jetbrains.annotations.NotNull;
import ir.symebex.zabanbaaz4000.adapter.AdapterPollCreate;
import ir.symebex.zabanbaaz4000.adapter.ChatThemeAdapter;
import ir.symebex.zabanbaaz4000.adapter.PublicAdminMessageAdapter;
import ir.symebex.zabanbaaz4000.adapter.ReportMessageAdapter;
import ir.symebex.zabanbaaz4000.adapter.SpinnersAdapter;
import ir.symebex.zabanbaaz4000.classes.DragItemTouchHelper;
import ir.symebex.zabanbaaz4000.classes.EndlessRecyclerViewScrollListener;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.SpacingItemDecoration;
import ir.symebex.zabanbaaz4000.classes.custom.FancySnackBar;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.retrofit.api.APIClient;
import ir.symebex.zabanbaaz4000.retrofit.api.UploadSupportImageInterface;
import ir.symebex.zabanbaaz4000.retrofit.classes.ChatSetting;
import ir.symebex.zabanbaaz4000.retrofit.classes.ChatTheme;
import ir.symebex.zabanbaaz4000.retrofit.classes.PollList;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.UserReplayChat;
import ir.symebex.zabanbaaz4000.retrofit.model.ChatThemeModel;
import ir.symebex.zabanbaaz4000.retrofit.model.PublicChatAdminMessageModel;
import ir.symebex.zabanbaaz4000.retrofit.model.PublicChatModel;
import ir.symebex.zabanbaaz4000.retrofit.model.ReportMessageModel;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Response;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.core.app.ActivityCompat;
import ir.symebex.zabanbaaz4000.classes.RealPathUtil;
import ir.symebex.zabanbaaz4000.retrofit.classes.UploadObject;
import java.io.FileNotFoundException;
import java.io.InputStream;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;

public class PublicChatFragment extends Fragment implements PublicChatReply, ProgressRequestBody.UploadCallbacks {

    /**
     * Set true once an image upload succeeds in onActivityResult. It lets the text path of the
     * send button go ahead with an empty text box, because the image is then the content. A text
     * send, removing the attached image and the voice reset paths set it back to false.
     */
    boolean can_send = false;
    /**
     * True from the moment stopRecording finishes a clip until stopPlaying clears it. While it is
     * true the send button uploads the recording file instead of posting the text box, so any path
     * that discards a clip has to clear it too.
     */
    boolean isVoice = false;

    ImageButton btnSend;
    ImageButton btnVoice;
    ImageButton btnDeleteVoice;
    ImageButton btnCloseReply;
    /**
     * Countdown label shown while a clip is being recorded; VoiceCountDownTimer writes the
     * remaining time into it.
     */
    TextView txtVoice;
    TextView txtCounter;
    /**
     * Countdown label for the short pause after each send; MyCountDownTimer writes into it and
     * hides it when done.
     */
    TextView txtDelay;
    TextView txtReplyName;
    TextView txtReplyMessage;
    /**
     * Text box of the composer. It is hidden while a clip is recorded or waiting to be sent, and
     * disabled while a text send is in flight.
     */
    EditText sendMessage;
    RecyclerView rvMessages;
    /**
     * Built in onCreateView from publicChats, the mode and this fragment as reply callback. The
     * code changes publicChats and then calls a notify method on this adapter. The adapter also
     * holds the id of the message being answered, which the send paths read through getReply_id
     * and reset with setReply_id(0).
     */
    AdapterChatTelegram publicChatAdapter;
    /**
     * Bar above the composer showing the message being answered; showReply fills it, and a send or
     * the close button clears it.
     */
    RelativeLayout replyContainer;
    /**
     * Badge holding txtCounter, shown when new messages arrive while the user is scrolled away
     * from the newest one.
     */
    RelativeLayout lytCounter;
    RelativeLayout lytChat;
    LinearLayout lytBottom;
    /**
     * Player card for the recorded clip, shown between stopping a recording and sending or
     * discarding it.
     */
    CardView crdPlayer;
    /**
     * Playback position in units of 100 ms; the repeating runnable in onCreateView keeps it in
     * step with the player.
     */
    AppCompatSeekBar seekBar;

    /**
     * One dialog shared by the chat image, poll image and voice uploads. Each upload reconfigures
     * and shows the same object, and onProgressUpdate and onFinish write their percentage into it.
     */
    ProgressDialog progressDialog;
    /**
     * Spinner that takes the place of the send button while a text message is in flight.
     */
    ProgressBar progressBarSending;
    GlobalFunc globalFunc;
    View mainView;

    /**
     * Chat selector taken from the arguments. Values 1 to 5 pick separate families of preference
     * keys (public, en, education, admin and test by their names). Mode 2 gets an English hint and
     * mode 4 shows the reports button. Any other value matches none of the switches, so no keys
     * are read or written for it.
     */
    int mode;
    /**
     * Messages newest first, index 0 being the latest. The layout manager is reversed, so index 0
     * is drawn at the bottom and older pages, appended at the end, appear above. New messages are
     * prepended by copying the list, clearing it, adding the new item and adding the copy back,
     * which shifts each old item up by one, matching notifyItemInserted(0).
     */
    ArrayList<PublicChat> publicChats = new ArrayList<>();
    /**
     * Paging cursor: the id of the oldest message loaded so far, sent to getPublicChats to get the
     * page before it. Zero asks for the newest page; the refresh button and a successful
     * system-message send reset it to zero.
     */
    long last_public_chat_id = 0;
    /**
     * The cursor value for which a next-page request has already gone out. onLoadMore compares it
     * with last_public_chat_id and skips the request when they match, so repeated scroll events on
     * one page do not fetch it twice.
     */
    long temp_last_public_chat_id = 0;
    /**
     * Cursor for the poll list sheet, the id of its oldest loaded poll; reset to zero each time
     * that sheet opens.
     */
    long last_poll_id = 0;
    /**
     * Server-side name of the chat image attached to the composer, as returned by the upload in
     * onActivityResult. It is sent with the next text message and passed to deleteChatImage; an
     * empty string means no image.
     */
    String strImgPath = "";
    /**
     * Server-side name of the poll image, sent by setCreatePoll and by deletePollImage, and
     * cleared when that image is deleted.
     */
    String strPollImgPath = "";
    String strImgUrl = "";
    String strPollImgUrl;
    /**
     * Number of messages pushed in while the user was scrolled up. onMessageEvent increments it
     * and shows it on the badge; btnDown uses it to choose the scroll target and then resets it to
     * zero.
     */
    int counter = 0;
    /**
     * Content Uri of the picked chat image, kept so the preview can be decoded from it once the
     * upload succeeds.
     */
    Uri uri;
    /**
     * Preview strip for the attached chat image, with its close button; hidden again after a text
     * send or after the image is removed.
     */
    RelativeLayout imageContainer;
    ImageView imageView;
    TextView txtImage;
    ImageButton btnCloseImage;
    LinearLayoutManager layoutManager;
    /**
     * Content Uri of the picked poll image, used the same way as uri for the poll preview and
     * cleared when the poll image is deleted.
     */
    Uri uriPoll;
    /**
     * Preview view of the poll sheet that was opened most recently. It is reassigned each time
     * that sheet is built, so onActivityResult draws into the current sheet.
     */
    ImageView imgPollPhoto;
    ImageButton btnDown;
    /**
     * Error bar that takes the place of the composer when the server sends an alert for this chat.
     */
    RelativeLayout lytError;
    TextView txtError;
    /**
     * Created on the main thread in onCreateView, so its posted runnables run there. It carries
     * the repeating seek-bar update, and onDestroy removes all of its callbacks.
     */
    Handler mHandler;
    /**
     * Small loader card shown while an older page of chat messages is being fetched; each outcome
     * of that fetch hides it.
     */
    CardView crdProgressBarMore;
    private int count = 1;
    ProgressBar prgLoading;
    /**
     * Maximum clip length in seconds, read from settings when the fragment object is constructed,
     * 60 if unset. VoiceCountDownTimer runs for this many seconds and stops a recording that is
     * still running when it ends.
     */
    int voiceSec = Globals.settingsPreference.getInt("chat_voice_time", 60);


    private static final String LOG_TAG = "game_4000";
    /**
     * Full path of the voice clip, set in onCreateView to one fixed name under the app's external
     * cache directory. Each recording overwrites this file, and both the player and the voice
     * upload read it from here.
     */
    private static String fileName;
    /**
     * Non-null from startRecording until stopRecording, onStop or the touch handler's catch block
     * releases it.
     */
    private MediaRecorder recorder = null;
    /**
     * Created on the first tap of the play button and released by stopPlaying or onStop.
     */
    private MediaPlayer player = null;
    /**
     * Recording toggle: true means the next onRecord call starts recording, false means a
     * recording is running. Callers pass it to onRecord and then flip it.
     */
    boolean mStartRecording = true;
    ImageButton btnPlayVoice;
    /**
     * Opens the attach menu. It is hidden while text is typed, while a clip exists, and during the
     * pause after a send.
     */
    ImageButton btnAttach;
    /**
     * System-message button, made visible for users whose admin record has system_message equal to
     * 1.
     */
    ImageButton btnMessage;

    /**
     * Post-send pause timer, created anew after each successful text or voice send.
     */
    MyCountDownTimer myCountDownTimer;
    /**
     * Recording time limit timer, created anew on each press of the voice button that starts a
     * recording.
     */
    VoiceCountDownTimer voiceCountDownTimer;

    // Shows a short countdown, then brings back the voice and attach buttons
    private class MyCountDownTimer extends CountDownTimerWithPause {
        private final TextView txtTime;
        int remain = 0;

        private MyCountDownTimer(TextView txtTime) {
            // Total run of 5000 ms, from 3 * 1000 + 2000, with a tick interval of 1000 ms.
            super((3 * 1000) + 2000, 1000);
            this.txtTime = txtTime;
            // The delay label becomes visible as soon as the timer is constructed, before start is
            // called.
            txtTime.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remaining time into mm:ss. For 4300 ms left: 4300 / 1000 = 4 seconds and
            // 4300 / 60000 = 0 minutes, displayed as 00:04.
            int seconds = (int) (millisUntilFinished / 1000) % 60;
            int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
            remain = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

            txtTime.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
        }

        @Override
        public void onFinish() {
            myCountDownTimer.cancel();
            // When the pause ends the label hides and the voice and attach buttons come back; the
            // send button stays hidden until the text watcher sees text.
            txtTime.setVisibility(View.GONE);

            btnVoice.setVisibility(View.VISIBLE);
            btnAttach.setVisibility(View.VISIBLE);
        }
    }

    // Shows the send button while there is text, otherwise the voice and attach buttons
    private TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Trimming makes whitespace-only input count as empty, so typing only spaces keeps
            // voice and attach and shows no send button.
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
     * Starts or stops by the flag given. Callers pass mStartRecording and flip it right after, so
     * a start is followed by a stop and the reverse.
     */
    private void onRecord(boolean start) {
        if (start) {
            startRecording();
        } else {
            stopRecording();
        }
    }

    /**
     * Tears down playback and puts the composer back in text mode: player card hidden, text box,
     * attach and blue-tinted voice button shown, and the system-message button for users whose
     * admin record has system_message 1. Clearing isVoice makes the next send post text. The
     * recording file itself is left on disk until the next recording overwrites it.
     */
    private void stopPlaying() {
        if (player != null) {
            player.release();
        }
        // Set to null even when it already was, so the play button builds a fresh player next
        // time.
        player = null;
        crdPlayer.setVisibility(View.GONE);
        btnSend.setVisibility(View.GONE);
        btnVoice.setVisibility(View.VISIBLE);
        // Undoes the red tint put on the voice button while recording.
        btnVoice.setColorFilter(getResources().getColor(R.color.blue_500), PorterDuff.Mode.SRC_IN);
        sendMessage.setVisibility(View.VISIBLE);

        btnAttach.setVisibility(View.VISIBLE);
        if (Globals.user.getAdmin().getSystem_message() == 1) {
            btnMessage.setVisibility(View.VISIBLE);
        }
        isVoice = false;
    }

    /**
     * Configures the recorder in the order MediaRecorder requires: audio source, then output
     * format, output file and encoder, then prepare, then start. Setting the encoder before the
     * output format, or calling start without a successful prepare, makes MediaRecorder throw
     * IllegalStateException. A prepare failure is only logged here, and the start call after it
     * then throws to the caller; for the voice button that caller is the touch handler, whose
     * catch block resets the state.
     */
    private void startRecording() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        // Writes to the shared fileName path, replacing any earlier clip.
        recorder.setOutputFile(fileName);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        try {
            recorder.prepare();
        } catch (IOException e) {
            Log.e(LOG_TAG, "prepare() failed");
        }

        recorder.start();
    }

    /**
     * Stops and frees the recorder and marks a clip as ready to send. MediaRecorder.stop throws a
     * RuntimeException when no valid audio was captured, as on a very short press; then isVoice
     * stays false, the recorder field is not cleared here and the exception reaches the caller,
     * whose cleanup releases it.
     */
    private void stopRecording() {
        recorder.stop();
        recorder.release();
        recorder = null;
        isVoice = true;
    }

    /**
     * Factory that stores mode in the arguments bundle. onCreate reads getArguments() without a
     * null check, so the fragment has to be created through here or given an arguments bundle some
     * other way.
     */
    public static PublicChatFragment newInstance(int mode) {
        Bundle args = new Bundle();
        PublicChatFragment fragment = new PublicChatFragment();
        args.putInt("mode", mode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The attach menu sheet; a new one is built on each attach tap and the field is set to null
     * when it is dismissed.
     */
    BottomSheetDialog mBottomSheetDialog;
    /**
     * Behavior of the in-layout sheet view; the attach button collapses it, if expanded, before
     * opening the menu.
     */
    private BottomSheetBehavior bottomSheetBehaviorMenu;

    /**
     * Called by a host that switches this fragment in and out of view. Only when the view is
     * shown, the fragment is becoming hidden and a recording is running (mStartRecording false)
     * does it stop the recording, stop playback and reset the composer, reply bar and image
     * fields, so no clip keeps recording in the background.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible() && !isVisibleToUser && !mStartRecording) {
            // stopRecording sets isVoice true, but the stopPlaying call a few lines down clears it
            // again, so the interrupted clip is not kept as something to send.
            stopRecording();
            // Returns the toggle to idle so the next press of the voice button starts a new
            // recording.
            mStartRecording = true;
            // Stops the player first if a clip is playing; stopPlaying then releases it.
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
            // Cancels the time-limit timer so its countdown stops updating the label that was just
            // hidden.
            if (voiceCountDownTimer != null) {
                voiceCountDownTimer.cancel();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default 0 when the key is missing; mode 0 matches none of the switch cases in this
        // class.
        mode = getArguments().getInt("mode", 0);
    }

    /**
     * EventBus delivers pushed messages here on the main thread while the fragment is registered,
     * from onStart to onStop. An event is shown only if it is for this chat's mode and its id is
     * above the last id stored for that mode. Example: stored id 120 and two events with id 121:
     * the first is shown and 121 is stored, the second fails 121 > 121 and is dropped. Messages
     * this device sent were already stored by the send paths, so their events are dropped too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PublicMessageEvent publicMessageEvent) {

        // Reads the stored last-seen id for this mode; each of the five modes keeps its own key.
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

        // Both checks are needed: the mode filters out events for other chats, the id filters out
        // repeats and messages already on screen.
        if (publicMessageEvent.publicChat.mode == mode && publicMessageEvent.publicChat.getPublic_chat_id() > last_id) {
            // Prepends by copying, so the new message lands at index 0 and the rest shift by one,
            // which is exactly what notifyItemInserted(0) reports to the adapter.
            ArrayList<PublicChat> oldPublicChats = new ArrayList<>();
            oldPublicChats.addAll(publicChats);

            publicChats.clear();
            publicChats.add(publicMessageEvent.publicChat);
            publicChats.addAll(oldPublicChats);
            publicChatAdapter.notifyItemInserted(0);

            // In the reversed layout position 0 is the bottom of the screen. If the newest message
            // or the one before it is fully visible, the user is at the bottom and the list
            // follows the new message; otherwise the list stays put and the badge count goes up.
            if (layoutManager.findFirstCompletelyVisibleItemPosition() <= 1) {
                rvMessages.scrollToPosition(0);
            } else {
                lytCounter.setVisibility(View.VISIBLE);
                counter++;
                txtCounter.setText(String.valueOf(counter));
            }

            // Marks the chat read for this mode: the unread count goes to zero and the stored
            // last-seen id is raised. Mode 5 has no unread-count key. The id comparison repeats
            // the one above against the stored value, so this step does not lower the stored id.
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
                    if (publicMessageEvent.publicChat.getPublic_chat_id() > Globals.settingsPreference.getLong("last public chat test id", 0))
                        editor.putLong("last public chat test id", publicMessageEvent.publicChat.getPublic_chat_id());
                    break;
            }
            // apply writes the edits in the background; later reads of settingsPreference in this
            // process already see the new values.
            editor.apply();
        }
    }

    /**
     * Inflates the layout, finds the views, builds the reversed message list and its adapter and
     * wires the click and touch listeners, including the attach menu with its settings, poll, poll
     * list, theme and help sheets. It then starts the first page load with loadMessages and
     * returns the view. Listeners use the fields assigned here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        mainView = inflater.inflate(R.layout.fragment_public_chat, container, false);

        globalFunc = GlobalFunc.getInstance();

        // The clip path sits in the app's external cache directory under one fixed name, so every
        // new recording replaces the previous one.
        fileName = getContext().getExternalCacheDir().getAbsolutePath();
        fileName += "/zabanbaaz4000.3gp";

        // Looks up the sheet by id in this layout; the attach handler reads and changes its state.
        bottomSheetBehaviorMenu = BottomSheetBehavior.from(mainView.findViewById(R.id.sheet));

        ImageButton btnRefresh = mainView.findViewById(R.id.btnRefresh);
        ImageButton btnReports = mainView.findViewById(R.id.btnReports);
        btnMessage = mainView.findViewById(R.id.btnMessage);
        btnDown = mainView.findViewById(R.id.btnDown);
        imageContainer = mainView.findViewById(R.id.imageContainer);
        lytCounter = mainView.findViewById(R.id.lytCounter);
        imageView = mainView.findViewById(R.id.imageView);
        // One ProgressDialog for the image, poll-image and voice uploads; onProgressUpdate and
        // onFinish write into it.
        progressDialog = new ProgressDialog(getContext());
        txtImage = mainView.findViewById(R.id.txtImage);
        txtVoice = mainView.findViewById(R.id.txtVoice);
        btnSend = mainView.findViewById(R.id.btnSend);
        btnVoice = mainView.findViewById(R.id.btnVoice);
        btnAttach = mainView.findViewById(R.id.btnAttach);
        btnCloseReply = mainView.findViewById(R.id.btnCloseReply);
        btnCloseImage = mainView.findViewById(R.id.btnCloseImage);
        btnPlayVoice = mainView.findViewById(R.id.btnPlayVoice);
        btnDeleteVoice = mainView.findViewById(R.id.btnDeleteVoice);
        sendMessage = mainView.findViewById(R.id.sendMessage);
        seekBar = mainView.findViewById(R.id.seekBar);
        crdPlayer = mainView.findViewById(R.id.crdPlayer);
        lytBottom = mainView.findViewById(R.id.lytBottom);
        lytError = mainView.findViewById(R.id.lytError);
        lytChat = mainView.findViewById(R.id.lytChat);
        replyContainer = mainView.findViewById(R.id.replyContainer);
        txtError = mainView.findViewById(R.id.txtError);
        txtCounter = mainView.findViewById(R.id.txtCounter);
        txtDelay = mainView.findViewById(R.id.txtDelay);
        txtReplyName = mainView.findViewById(R.id.txtReplyName);
        txtReplyMessage = mainView.findViewById(R.id.txtReplyMessage);
        // Reverse layout with stack-from-end draws item 0 at the bottom and fills upward, in chat
        // order. Older pages appended at the end of publicChats therefore appear at the top, which
        // is where the endless scroll listener asks for more.
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);
        crdProgressBarMore = mainView.findViewById(R.id.crdProgressBarMore);
        CardView crdReports = mainView.findViewById(R.id.crdReports);
        prgLoading = mainView.findViewById(R.id.prgLoading);
        progressBarSending = mainView.findViewById(R.id.progressBarSending);
        rvMessages = mainView.findViewById(R.id.rvMessages);
        // Fixed size lets RecyclerView skip re-measuring itself when only its items change.
        rvMessages.setHasFixedSize(true);
        rvMessages.setLayoutManager(layoutManager);
        rvMessages.setNestedScrollingEnabled(false);
        // The fragment goes in as the PublicChatReply callback, so choosing reply on a row ends up
        // in showReply below.
        publicChatAdapter = new AdapterChatTelegram(publicChats, mode, this);
        rvMessages.setAdapter(publicChatAdapter);
        // Keeps up to 1000 off-screen rows bound instead of rebinding them when the user scrolls
        // back.
        rvMessages.setItemViewCacheSize(1000);

        seekBar.setProgress(0);
        mHandler = new Handler();

        sendMessage.addTextChangedListener(contentWatcher);

        // Mode 2 gets an English hint; every other mode gets a Persian one.
        if (mode != 2) {
            sendMessage.setHint("پیام خود را وارد نمایید...");
        } else {
            sendMessage.setHint("Enter your Message ...");
        }

        // Full reload: empties the list and the adapter's data, resets both paging cursors to zero
        // and removes the scroll listeners, then fetches the newest page.
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publicChats.clear();
                publicChatAdapter.getDataList().clear();
                last_public_chat_id = 0;
                temp_last_public_chat_id = 0;
                // loadMessages adds a new endless-scroll listener on each successful load with
                // messages; without removing the old one, both would request pages with the shared
                // cursor.
                rvMessages.clearOnScrollListeners();
                loadMessages();
            }
        });

        // New messages sit at indices 0 to counter - 1, newest at 0. Scrolling to counter - 1
        // lands on the oldest unseen one: with 3 new messages it goes to position 2. The badge
        // then hides and the count resets to zero.
        btnDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvMessages.scrollToPosition(counter - 1);
                lytCounter.setVisibility(View.GONE);
                counter = 0;
            }
        });

        // Opens the attach menu as a freshly inflated bottom sheet on each tap. Its buttons lead
        // to image pick, poll creation, poll list, subscription, chat themes, help and chat
        // settings; each of them dismisses the menu before opening its own screen.
        btnAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (bottomSheetBehaviorMenu.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehaviorMenu.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }

                View viewBottomSheet = getLayoutInflater().inflate(R.layout.bottom_sheet_chat_attach, null);
                mBottomSheetDialog = new BottomSheetDialog(getContext(), R.style.CustomBottomSheetDialogTheme);
                mBottomSheetDialog.setContentView(viewBottomSheet);
                ((View) viewBottomSheet.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

                FloatingActionButton fabImage = viewBottomSheet.findViewById(R.id.fabImage);
                FloatingActionButton fabPoll = viewBottomSheet.findViewById(R.id.fabPoll);
                FloatingActionButton fabPolls = viewBottomSheet.findViewById(R.id.fabPolls);
                FloatingActionButton fabSubscribe = viewBottomSheet.findViewById(R.id.fabSubscribe);
                FloatingActionButton fabTheme = viewBottomSheet.findViewById(R.id.fabTheme);
                FloatingActionButton fabHelp = viewBottomSheet.findViewById(R.id.fabHelp);
                FloatingActionButton fabChatSetting = viewBottomSheet.findViewById(R.id.fabChatSetting);
                HorizontalScrollView hsvAdmin = viewBottomSheet.findViewById(R.id.hsvAdmin);

                // The admin row is shown when the user's admin record has any of the three disable
                // flags equal to 1, and hidden otherwise.
                if (Globals.user.getAdmin().getDisable_public_chat() == 1 || Globals.user.getAdmin().getDisable_english_chat() == 1 || Globals.user.getAdmin().getDisable_education_chat() == 1) {
                    hsvAdmin.setVisibility(View.VISIBLE);
                } else {
                    hsvAdmin.setVisibility(View.GONE);
                }

                // Chat settings sheet: loads the current state of the public, English and
                // education chats and lets each be switched on or off with a message, saved one
                // chat at a time.
                fabChatSetting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBottomSheetDialog.dismiss();
                        View viewBottomSheet2 = LayoutInflater.from(requireContext()).inflate(R.layout.bottom_sheet_chat_setting, null);
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext());
                        bottomSheetDialog.setContentView(viewBottomSheet2);
                        // The dialog's sheet container is looked up by the Material
                        // design_bottom_sheet id so its behavior can be forced fully open.
                        FrameLayout bottomSheet = bottomSheetDialog.findViewById(androidx.navigation.ui.R.id.design_bottom_sheet);
                        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(bottomSheet);
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        bottomSheetDialog.setCancelable(true);
                        // Sets a translucent status bar on the sheet's window.
                        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        ((View) viewBottomSheet2.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

                        LinearLayout lytData = bottomSheetDialog.findViewById(R.id.lytData);
                        ProgressBar prgLoading = bottomSheetDialog.findViewById(R.id.prgLoading);
                        ImageButton btnClose = bottomSheetDialog.findViewById(R.id.bt_close);
                        CardView crdPublicChat = bottomSheetDialog.findViewById(R.id.crdPublicChat);
                        SwitchCompat schEnablePublicChat = bottomSheetDialog.findViewById(R.id.schEnablePublicChat);
                        ImageButton btnPublicSave = bottomSheetDialog.findViewById(R.id.btnPublicSave);
                        TextInputEditText edtPublicMessage = bottomSheetDialog.findViewById(R.id.edtPublicMessage);
                        CardView crdEnglishChat = bottomSheetDialog.findViewById(R.id.crdEnglishChat);
                        SwitchCompat schEnableEnglishChat = bottomSheetDialog.findViewById(R.id.schEnableEnglishChat);
                        ImageButton btnEnglishSave = bottomSheetDialog.findViewById(R.id.btnEnglishSave);
                        TextInputEditText edtEnglishMessage = bottomSheetDialog.findViewById(R.id.edtEnglishMessage);
                        CardView crdEducationChat = bottomSheetDialog.findViewById(R.id.crdEducationChat);
                        SwitchCompat schEnableEducationChat = bottomSheetDialog.findViewById(R.id.schEnableEducationChat);
                        ImageButton btnEducationSave = bottomSheetDialog.findViewById(R.id.btnEducationSave);
                        TextInputEditText edtEducationMessage = bottomSheetDialog.findViewById(R.id.edtEducationMessage);

                        // lytData stays hidden until this call returns a body without error; on an
                        // error body, a null body or a failure only a toast appears and the
                        // spinner keeps running.
                        Globals.apiInterface.getChatSettings(Globals.user.user_id, "game_4000")
                                .enqueue(new Callback<ChatSetting>() {
                                    @Override
                                    public void onResponse(@NotNull Call<ChatSetting> call, @NotNull retrofit2.Response<ChatSetting> response) {
                                        if (response.body() != null) {
                                            if (!response.body().isError()) {
                                                ChatSetting chatSetting = response.body();
                                                prgLoading.setVisibility(View.GONE);
                                                schEnablePublicChat.setChecked(globalFunc.convertIntToBoolean(chatSetting.getEnable_public_chat()));
                                                schEnableEnglishChat.setChecked(globalFunc.convertIntToBoolean(chatSetting.getEnable_english_chat()));
                                                schEnableEducationChat.setChecked(globalFunc.convertIntToBoolean(chatSetting.getEnable_education_chat()));
                                                edtPublicMessage.setText(chatSetting.getMessage_public_chat());
                                                edtEnglishMessage.setText(chatSetting.getMessage_english_chat());
                                                edtEducationMessage.setText(chatSetting.getMessage_education_chat());
                                                // A value of -1 for a chat hides its card, so that
                                                // chat cannot be changed from this sheet.
                                                if (chatSetting.getEnable_public_chat() == -1)
                                                    crdPublicChat.setVisibility(View.GONE);
                                                if (chatSetting.getEnable_english_chat() == -1)
                                                    crdEnglishChat.setVisibility(View.GONE);
                                                if (chatSetting.getEnable_education_chat() == -1)
                                                    crdEducationChat.setVisibility(View.GONE);
                                                lytData.setVisibility(View.VISIBLE);
                                            } else {
                                                FancyToast.makeText(requireContext(), response.body().getMessage(), 1,
                                                        FancyToast.ERROR, true).show();
                                            }
                                        } else {
                                            FancyToast.makeText(requireContext(), "اطلاعات یافت نشد!", 1,
                                                    FancyToast.ERROR, true).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(@NotNull Call<ChatSetting> call, @NotNull Throwable t) {
                                        FancyToast.makeText(requireContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1,
                                                FancyToast.WARNING, true).show();
                                    }
                                });

                        btnClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                            }
                        });

                        btnPublicSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The emptiness check runs on the untrimmed text while the request
                                // sends the trimmed text, so a box holding only spaces passes the
                                // check.
                                if (!edtPublicMessage.getText().toString().isEmpty()) {
                                    ProgressDialog progressWaiting = new ProgressDialog(requireContext());
                                    progressWaiting.setTitle(globalFunc.typeface(Globals.fontSamimBold, "ثبت تنظیمات چت گروهی"));
                                    progressWaiting.setMessage(globalFunc.typeface(Globals.fontSamimBold, "در حال ثبت تنظیمات چت عمومی"));
                                    // Not cancelable, so the user waits for the callback, which
                                    // dismisses it on each outcome.
                                    progressWaiting.setCancelable(false);
                                    progressWaiting.show();

                                    // The first argument selects the chat: 1 for the public card
                                    // here, 2 and 3 in the English and education handlers below.
                                    // The switch state goes as an int through convertBooleanToInt,
                                    // the message trimmed.
                                    Globals.apiInterface.enableGroupChats(1, globalFunc.convertBooleanToInt(schEnablePublicChat.isChecked()), Globals.user.getUser_id(), edtPublicMessage.getText().toString().trim(), "game_4000")
                                            .enqueue(new Callback<Result>() {
                                                @Override
                                                public void onResponse(@NotNull Call<Result> call, @NotNull retrofit2.Response<Result> response) {
                                                    if (response.body() == null) {
                                                        FancyToast.makeText(requireContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1,
                                                                FancyToast.ERROR, true).show();
                                                        progressWaiting.dismiss();
                                                        return;
                                                    }
                                                    if (!response.body().isError()) {
                                                        progressWaiting.dismiss();
                                                        FancyToast.makeText(requireContext(), "عملیات با موفقیت انجام شد.", 1,
                                                                FancyToast.SUCCESS, true).show();
                                                    } else {
                                                        FancyToast.makeText(requireContext(), response.body().getMessage(), 1,
                                                                FancyToast.ERROR, true).show();
                                                        progressWaiting.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(@NotNull Call<Result> call, @NotNull Throwable t) {
                                                    FancyToast.makeText(requireContext(), "عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.", 1,
                                                            FancyToast.ERROR, true).show();
                                                    progressWaiting.dismiss();
                                                }
                                            });
                                } else
                                    FancyToast.makeText(requireContext(), "لطفا متن پیغام را وارد کنید!", FancyToast.LENGTH_SHORT, FancyToast.WARNING, true).show();
                            }
                        });

                        // Same flow as the public save, with chat number 2 and the English card's
                        // switch and text.
                        btnEnglishSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!edtEnglishMessage.getText().toString().isEmpty()) {
                                    ProgressDialog progressWaiting = new ProgressDialog(requireContext());
                                    progressWaiting.setTitle(globalFunc.typeface(Globals.fontSamimBold, "ثبت تنظیمات چت گروهی"));
                                    progressWaiting.setMessage(globalFunc.typeface(Globals.fontSamimBold, "در حال ثبت تنظیمات چت انگلیسی"));
                                    progressWaiting.setCancelable(false);
                                    progressWaiting.show();

                                    Globals.apiInterface.enableGroupChats(2, globalFunc.convertBooleanToInt(schEnableEnglishChat.isChecked()), Globals.user.getUser_id(), edtEnglishMessage.getText().toString().trim(), "game_4000")
                                            .enqueue(new Callback<Result>() {
                                                @Override
                                                public void onResponse(@NotNull Call<Result> call, @NotNull retrofit2.Response<Result> response) {
                                                    if (response.body() == null) {
                                                        FancyToast.makeText(requireContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1,
                                                                FancyToast.ERROR, true).show();
                                                        progressWaiting.dismiss();
                                                        return;
                                                    }
                                                    if (!response.body().isError()) {
                                                        progressWaiting.dismiss();
                                                        FancyToast.makeText(requireContext(), "عملیات با موفقیت انجام شد.", 1,
                                                                FancyToast.SUCCESS, true).show();
                                                    } else {
                                                        FancyToast.makeText(requireContext(), response.body().getMessage(), 1,
                                                                FancyToast.ERROR, true).show();
                                                        progressWaiting.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(@NotNull Call<Result> call, @NotNull Throwable t) {
                                                    FancyToast.makeText(requireContext(), "عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.", 1,
                                                            FancyToast.ERROR, true).show();
                                                    progressWaiting.dismiss();
                                                }
                                            });
                                } else
                                    FancyToast.makeText(requireContext(), "لطفا متن پیغام را وارد کنید!", FancyToast.LENGTH_SHORT, FancyToast.WARNING, true).show();
                            }
                        });

                        // Same flow again, with chat number 3 and the education card's switch and
                        // text.
                        btnEducationSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!edtEducationMessage.getText().toString().isEmpty()) {
                                    ProgressDialog progressWaiting = new ProgressDialog(requireContext());
                                    progressWaiting.setTitle(globalFunc.typeface(Globals.fontSamimBold, "ثبت تنظیمات چت گروهی"));
                                    progressWaiting.setMessage(globalFunc.typeface(Globals.fontSamimBold, "در حال ثبت تنظیمات چت آموزشی"));
                                    progressWaiting.setCancelable(false);
                                    progressWaiting.show();

                                    Globals.apiInterface.enableGroupChats(3, globalFunc.convertBooleanToInt(schEnableEducationChat.isChecked()), Globals.user.getUser_id(), edtEducationMessage.getText().toString().trim(), "game_4000")
                                            .enqueue(new Callback<Result>() {
                                                @Override
                                                public void onResponse(@NotNull Call<Result> call, @NotNull retrofit2.Response<Result> response) {
                                                    if (response.body() == null) {
                                                        FancyToast.makeText(requireContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1,
                                                                FancyToast.ERROR, true).show();
                                                        progressWaiting.dismiss();
                                                        return;
                                                    }
                                                    if (!response.body().isError()) {
                                                        progressWaiting.dismiss();
                                                        FancyToast.makeText(requireContext(), "عملیات با موفقیت انجام شد.", 1,
                                                                FancyToast.SUCCESS, true).show();
                                                    } else {
                                                        FancyToast.makeText(requireContext(), response.body().getMessage(), 1,
                                                                FancyToast.ERROR, true).show();
                                                        progressWaiting.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(@NotNull Call<Result> call, @NotNull Throwable t) {
                                                    FancyToast.makeText(requireContext(), "عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.", 1,
                                                            FancyToast.ERROR, true).show();
                                                    progressWaiting.dismiss();
                                                }
                                            });
                                } else
                                    FancyToast.makeText(requireContext(), "لطفا متن پیغام را وارد کنید!", FancyToast.LENGTH_SHORT, FancyToast.WARNING, true).show();
                            }
                        });

                        bottomSheetDialog.show();
                    }
                });

                // Opens the fixed help page in a Custom Tab with a grey toolbar.
                fabHelp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBottomSheetDialog.dismiss();
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        builder.setToolbarColor(getResources().getColor(R.color.grey_1));
                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.launchUrl(getActivity(), Uri.parse("https://help.example/chat"));
                    }
                });

                // Opens the subscription screen; image and voice sending are offered to
                // subscribers.
                fabSubscribe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBottomSheetDialog.dismiss();
                        globalFunc.showSubscription(requireContext(), true, null);
                    }
                });

                fabImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBottomSheetDialog.dismiss();
                        // Picking a chat image needs a subscription and the storage permission.
                        // Request code PERMISSION_READ_STORAGE_CODE is the permission request. The
                        // picked image comes back to onActivityResult with request code 1011, while
                        // POLL_IMAGE_RESULT is used for the poll image.
                        if (Globals.user.isSubscribe()) {
                            if (!checkStoragePermission(requireContext())) {
                                requestStoragePermission(requireContext(), Globals.PERMISSION_READ_STORAGE_CODE);
                            } else {
                                // ACTION_PICK with an image type returns the chosen image's
                                // content Uri in the result intent.
                                Intent intent = new Intent(Intent.ACTION_PICK);
                                intent.setType("image/*");
                                startActivityForResult(intent, 1011);
                            }
                        } else globalFunc.showSubscription(requireContext(), true, null);
                    }
                });

                // Poll creation sheet. It fills defaults from settings, starts with one option
                // row, keeps the mode switches mutually exclusive and, after each value change,
                // waits one second and then asks the server for the price through getPollPrice.
                // Submit validates the fields and posts the poll with setCreatePoll.
                fabPoll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBottomSheetDialog.dismiss();
                        View viewBottomSheet2 = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_poll, null);
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
                        bottomSheetDialog.setContentView(viewBottomSheet2);
                        FrameLayout bottomSheet = bottomSheetDialog.findViewById(androidx.navigation.ui.R.id.design_bottom_sheet);
                        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(bottomSheet);
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        bottomSheetDialog.setCancelable(true);
                        ((View) viewBottomSheet2.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

                        MaterialButton btnSubmit = bottomSheetDialog.findViewById(R.id.btnSubmit);
                        MaterialButton btnHelp = bottomSheetDialog.findViewById(R.id.btnHelp);
                        AppCompatSpinner spnAwardType = bottomSheetDialog.findViewById(R.id.spnAwardType);
                        ImageButton btnClose = bottomSheetDialog.findViewById(R.id.btnClose);
                        LinearLayout lytAward = bottomSheetDialog.findViewById(R.id.lytAward);
                        // Stored in the field so the poll image picked through onActivityResult
                        // can be previewed in this sheet.
                        imgPollPhoto = bottomSheetDialog.findViewById(R.id.imgPollPhoto);
                        FloatingActionButton fabPollImage = bottomSheetDialog.findViewById(R.id.fabImage);
                        FloatingActionButton fabDeleteImage = bottomSheetDialog.findViewById(R.id.fabDeleteImage);
                        TextInputEditText edtQuestion = bottomSheetDialog.findViewById(R.id.edtQuestion);
                        Button btnPlusUserAward = bottomSheetDialog.findViewById(R.id.btnPlusUserAward);
                        Button btnValueUserAward = bottomSheetDialog.findViewById(R.id.btnValueUserAward);
                        Button btnMinusUserAward = bottomSheetDialog.findViewById(R.id.btnMinusUserAward);
                        Button btnPlusAward = bottomSheetDialog.findViewById(R.id.btnPlusAward);
                        Button btnValueAward = bottomSheetDialog.findViewById(R.id.btnValueAward);
                        Button btnMinusAward = bottomSheetDialog.findViewById(R.id.btnMinusAward);
                        Button btnPlusEndTime = bottomSheetDialog.findViewById(R.id.btnPlusEndTime);
                        Button btnValueEndTime = bottomSheetDialog.findViewById(R.id.btnValueEndTime);
                        Button btnMinusEndTime = bottomSheetDialog.findViewById(R.id.btnMinusEndTime);
                        TextInputEditText edtDescription = bottomSheetDialog.findViewById(R.id.edtDescription);
                        TextView txtEndTimeValue = bottomSheetDialog.findViewById(R.id.txtEndTimeValue);
                        TextView txtPay = bottomSheetDialog.findViewById(R.id.txtPay);
                        TextView txtTitleAward = bottomSheetDialog.findViewById(R.id.txtTitleAward);
                        TextView txtNoteQuiz = bottomSheetDialog.findViewById(R.id.txtNoteQuiz);
                        RecyclerView rvOptions = bottomSheetDialog.findViewById(R.id.rvOptions);
                        MaterialButton btnAddOption = bottomSheetDialog.findViewById(R.id.btnAddOption);
                        SwitchCompat schAnonymous = bottomSheetDialog.findViewById(R.id.schAnonymous);
                        SwitchCompat schMultipleAnswer = bottomSheetDialog.findViewById(R.id.schMultipleAnswer);
                        SwitchCompat schQuizMode = bottomSheetDialog.findViewById(R.id.schQuizMode);
                        SwitchCompat schDescriptiveAnswer = bottomSheetDialog.findViewById(R.id.schDescriptiveAnswer);
                        ProgressBar prgLoadingPrice = bottomSheetDialog.findViewById(R.id.prgLoadingPrice);

                        // Award type spinner with two entries. Index 0 uses the coin minimum key
                        // poll_wins_award_coin_min and index 1 the poll_wins_award_min key
                        // throughout this sheet; index 1 is selected first.
                        ArrayList<String> list = new ArrayList<>();
                        list.add("سکه");
                        list.add("الماس");
                        SpinnersAdapter adapter = new SpinnersAdapter(list);
                        spnAwardType.setAdapter(adapter);
                        spnAwardType.setSelection(1);

                        btnClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                            }
                        });

                        // The quiz note includes the poll_start_point setting as read when the
                        // sheet opens.
                        txtNoteQuiz.setText("در این حالت، سوال دارای یک پاسخ درست می باشد و کاربران نمی توانند پاسخشان را لغو یا تغییر دهند. پس از پایان چالش جایزه نفرات برتر به صورت خودکار به حسابشان افزوده خواهد شد. همچنین هر چالشی که در این حالت ساخته شود، " + Globals.settingsPreference.getInt("poll_start_point", 0) + " امتیاز برای سازنده در جداول رده بندی افزوده خواهدشد.");

                        rvOptions.setLayoutManager(new LinearLayoutManager(getContext()));
                        rvOptions.setHasFixedSize(false);
                        rvOptions.setItemViewCacheSize(10);

                        // Starting values: winners at poll_winners_min, award at the minimum for
                        // the selected type, end time at poll_clock_min hours; each falls back to
                        // 3 when unset.
                        btnValueUserAward.setText(String.valueOf(Globals.settingsPreference.getInt("poll_winners_min", 3)));

                        // With index 1 selected just above, this takes the else branch and uses
                        // poll_wins_award_min.
                        if (spnAwardType.getSelectedItemPosition() == 0)
                            btnValueAward.setText(String.valueOf(Globals.settingsPreference.getInt("poll_wins_award_coin_min", 3)));
                        else
                            btnValueAward.setText(String.valueOf(Globals.settingsPreference.getInt("poll_wins_award_min", 3)));

                        btnValueEndTime.setText(String.valueOf(Globals.settingsPreference.getInt("poll_clock_min", 3)));
                        txtEndTimeValue.setText(Globals.settingsPreference.getInt("poll_clock_min", 3) + " ساعت بعد");

                        // The option list starts with one empty row built with true and index 0;
                        // rows added later are built with false and their own index.
                        List<PollList> pollLists = new ArrayList<>();
                        pollLists.add(new PollList("", true, 0));

                        AdapterPollCreate adapterPollCreate = new AdapterPollCreate(pollLists);
                        rvOptions.setAdapter(adapterPollCreate);

                        // Drag to reorder: the adapter's drag listener hands a row's holder to
                        // this helper, once it is attached to rvOptions below.
                        ItemTouchHelper.Callback callback = new DragItemTouchHelper(adapterPollCreate);
                        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
                        Handler delayHandler = new Handler();

                        // Single choice of the correct answer. Detaching and reattaching the
                        // adapter with a new layout manager rebinds every row; then all rows are
                        // unchecked and the tapped one checked, leaving exactly one checked.
                        adapterPollCreate.setOnRadioClickListener(new AdapterPollCreate.OnRadioClickListener() {
                            @Override
                            public void onRadioClick(View v, int position) {
                                rvOptions.setAdapter(null);
                                rvOptions.setLayoutManager(null);
                                rvOptions.setAdapter(adapterPollCreate);
                                rvOptions.setLayoutManager(new LinearLayoutManager(getContext()));

                                for (int i = 0; i < adapterPollCreate.getItemCount(); i++)
                                    adapterPollCreate.getItems().get(i).setChecked(false);
                                adapterPollCreate.getItems().get(position).setChecked(true);
                                adapterPollCreate.notifyDataSetChanged();
                            }
                        });

                        adapterPollCreate.setDragListener(new AdapterPollCreate.OnStartDragListener() {
                            @Override
                            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                                mItemTouchHelper.startDrag(viewHolder);
                            }
                        });

                        mItemTouchHelper.attachToRecyclerView(rvOptions);

                        // Adds an option row, at most 9. An empty list gets a row like the initial
                        // one; with 9 rows a warning appears instead; otherwise the new row takes
                        // the current count as its index, so with 3 rows it gets index 3.
                        btnAddOption.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (adapterPollCreate.getItemCount() == 0)
                                    adapterPollCreate.insertItem(new PollList("", true, 0));
                                else if (adapterPollCreate.getItemCount() >= 9) {
                                    FancyToast.makeText(getContext(), "نمی توانید بیشتر از 9 گزینه ایجاد کنید.", FancyToast.LENGTH_SHORT, FancyToast.WARNING, true).show();
                                } else {
                                    adapterPollCreate.insertItem(new PollList("", false, adapterPollCreate.getItemCount()));
                                }
                            }
                        });

                        // A descriptive answer needs no options. Turning it on unchecks and
                        // disables quiz, multiple answer and anonymous and hides the option list
                        // and add button; turning it off enables them and shows the list again.
                        // The setChecked(false) calls fire those switches' own listeners when
                        // their state changes.
                        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    schQuizMode.setChecked(false);
                                    schMultipleAnswer.setChecked(false);
                                    schAnonymous.setChecked(false);
                                    schQuizMode.setEnabled(false);
                                    schMultipleAnswer.setEnabled(false);
                                    schAnonymous.setEnabled(false);
                                    rvOptions.setVisibility(View.GONE);
                                    btnAddOption.setVisibility(View.GONE);
                                } else {
                                    schQuizMode.setEnabled(true);
                                    schMultipleAnswer.setEnabled(true);
                                    schAnonymous.setEnabled(true);
                                    rvOptions.setVisibility(View.VISIBLE);
                                    btnAddOption.setVisibility(View.VISIBLE);
                                }
                            }
                        };

                        schDescriptiveAnswer.setOnCheckedChangeListener(listener);

                        // Anonymous and descriptive exclude each other; unchecking descriptive
                        // runs its listener, which re-enables the other switches.
                        schAnonymous.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked)
                                    schDescriptiveAnswer.setChecked(false);
                            }
                        });

                        // Rebinds the options so the adapter can show its quiz state, shows the
                        // award controls only in quiz mode and clears multiple answer and
                        // descriptive. Quiz mode is part of the price request, so a new one is
                        // scheduled.
                        schQuizMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Debounce: each value change in this sheet clears pending price
                                // requests and posts a new one for one second later, so quick taps
                                // send one request with the final values. Five taps within a
                                // second give a single getPollPrice call.
                                delayHandler.removeCallbacksAndMessages(null);
                                rvOptions.setAdapter(null);
                                rvOptions.setLayoutManager(null);
                                rvOptions.setAdapter(adapterPollCreate);
                                rvOptions.setLayoutManager(new LinearLayoutManager(getContext()));

                                // Set before the branches below so the rebound rows reflect the
                                // new quiz state.
                                adapterPollCreate.setQuizMode(isChecked);

                                if (isChecked) {
                                    schMultipleAnswer.setChecked(false);
                                    schDescriptiveAnswer.setChecked(false);
                                    spnAwardType.setVisibility(View.VISIBLE);
                                    lytAward.setVisibility(View.VISIBLE);
                                    txtTitleAward.setVisibility(View.VISIBLE);
                                } else {
                                    spnAwardType.setVisibility(View.GONE);
                                    lytAward.setVisibility(View.GONE);
                                    txtTitleAward.setVisibility(View.GONE);
                                }

                                delayHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        getPollPrice(prgLoadingPrice, txtPay, globalFunc.convertBooleanToInt(schQuizMode.isChecked()), btnValueAward.getText().toString(), btnValueUserAward.getText().toString(), spnAwardType.getSelectedItemPosition(), Integer.parseInt(btnValueEndTime.getText().toString()));
                                    }
                                }, 1000);
                            }
                        });

                        // Multiple answers cannot be combined with a descriptive answer or quiz
                        // mode, so both are unchecked.
                        schMultipleAnswer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    schDescriptiveAnswer.setChecked(false);
                                    schQuizMode.setChecked(false);
                                }
                            }
                        });

                        // Picks the poll image; the result comes back under POLL_IMAGE_RESULT and
                        // is uploaded in onActivityResult. Without storage permission only the
                        // permission request is made.
                        fabPollImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!checkStoragePermission(requireContext())) {
                                    requestStoragePermission(requireContext(), Globals.PERMISSION_READ_STORAGE_CODE);
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_PICK);
                                    intent.setType("image/*");
                                    startActivityForResult(intent, Globals.POLL_IMAGE_RESULT);
                                }
                            }
                        });

                        btnHelp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                View sheetView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_help, null);
                                BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getContext());
                                mBottomSheetDialog.setContentView(sheetView);

                                TextView txtContent = mBottomSheetDialog.findViewById(R.id.txtContent);
                                txtContent.setText(getResources().getString(R.string.poll_help));

                                mBottomSheetDialog.show();
                            }
                        });

                        // Asks the server to delete the current poll image by its stored name. On
                        // success the name, url and Uri are cleared and the placeholder is shown;
                        // on failure they are kept and a toast appears.
                        fabDeleteImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ProgressDialog progressWaiting = new ProgressDialog(getContext());
                                progressWaiting.setTitle(globalFunc.typeface(Globals.fontSamimBold, "حذف تصویر"));
                                progressWaiting.setMessage(globalFunc.typeface(Globals.fontSamimBold, "در حال حذف تصویر"));
                                progressWaiting.setCancelable(false);
                                progressWaiting.show();

                                Globals.apiInterface.deletePollImage(strPollImgPath, "game_4000")
                                        .enqueue(new Callback<Result>() {
                                            @Override
                                            public void onResponse(@NotNull Call<Result> call, @NotNull retrofit2.Response<Result> response) {
                                                if (response.body() != null && !response.body().isError()) {
                                                    uriPoll = null;
                                                    strPollImgPath = "";
                                                    strPollImgUrl = "";
                                                    imgPollPhoto.setImageResource(R.drawable.placeholder);
                                                    progressWaiting.dismiss();
                                                } else {
                                                    FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1,
                                                            FancyToast.ERROR, true).show();
                                                    progressWaiting.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onFailure(@NotNull Call<Result> call, @NotNull Throwable t) {
                                                FancyToast.makeText(getContext(), "عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.", 1,
                                                        FancyToast.ERROR, true).show();
                                                progressWaiting.dismiss();
                                            }
                                        });
                            }
                        });

                        // Raises the winner count by one with no upper limit in the client; the
                        // price shown follows after the debounce.
                        btnPlusUserAward.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delayHandler.removeCallbacksAndMessages(null);

                                btnValueUserAward.setText(String.valueOf(Integer.parseInt(btnValueUserAward.getText().toString()) + 1));

                                delayHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        getPollPrice(prgLoadingPrice, txtPay, globalFunc.convertBooleanToInt(schQuizMode.isChecked()), btnValueAward.getText().toString(), btnValueUserAward.getText().toString(), spnAwardType.getSelectedItemPosition(), Integer.parseInt(btnValueEndTime.getText().toString()));
                                    }
                                }, 1000);
                            }
                        });

                        // Flags for auto-repeat while the award +/- buttons are held down
                        final boolean[] autoDecrement = {false};
                        final boolean[] autoIncrement = {false};
                        // Drives the hold-to-repeat loop for the award value on the main thread.
                        Handler handler = new Handler();
                        // Runs every 50 ms while a flag is set: it adds 1, or subtracts 1 down to
                        // the minimum for the selected award type, showing a warning on each tick
                        // spent at the minimum. Once ACTION_UP clears the flag the next run posts
                        // nothing and the loop ends. Holding for one second gives roughly 20
                        // steps.
                        Runnable counterRunnable = new Runnable() {
                            @SuppressLint("ClickableViewAccessibility")
                            @Override
                            public void run() {
                                if (autoIncrement[0]) {
                                    btnValueAward.setText(String.valueOf(Integer.parseInt(btnValueAward.getText().toString()) + 1));
                                    // Reposts itself; the loop lasts only as long as the flag
                                    // stays set.
                                    handler.postDelayed(this, 50);
                                } else if (autoDecrement[0]) {
                                    if (spnAwardType.getSelectedItemPosition() == 0) {
                                        if (Integer.parseInt(btnValueAward.getText().toString()) <= Globals.settingsPreference.getInt("poll_wins_award_coin_min", 3)) {
                                            FancyToast.makeText(getContext(), "حداقل باید " + Globals.settingsPreference.getInt("poll_wins_award_coin_min", 3) + " باشد!", FancyToast.LENGTH_SHORT, FancyToast.WARNING, true).show();
                                        } else {
                                            btnValueAward.setText(String.valueOf(Integer.parseInt(btnValueAward.getText().toString()) - 1));
                                        }
                                    } else {
                                        if (Integer.parseInt(btnValueAward.getText().toString()) <= Globals.settingsPreference.getInt("poll_wins_award_min", 3)) {
                                            FancyToast.makeText(getContext(), "حداقل باید " + Globals.settingsPreference.getInt("poll_wins_award_min", 3) + " باشد!", FancyToast.LENGTH_SHORT, FancyToast.WARNING, true).show();
                                        } else {
                                            btnValueAward.setText(String.valueOf(Integer.parseInt(btnValueAward.getText().toString()) - 1));
                                        }
                                    }

                                    handler.postDelayed(this, 50);
                                }
                            }
                        };

                        // Single tap: one step up, then the debounced price request.
                        btnPlusAward.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delayHandler.removeCallbacksAndMessages(null);

                                btnValueAward.setText(String.valueOf(Integer.parseInt(btnValueAward.getText().toString()) + 1));

                                delayHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        getPollPrice(prgLoadingPrice, txtPay, globalFunc.convertBooleanToInt(schQuizMode.isChecked()), btnValueAward.getText().toString(), btnValueUserAward.getText().toString(), spnAwardType.getSelectedItemPosition(), Integer.parseInt(btnValueEndTime.getText().toString()));
                                    }
                                }, 1000);
                            }
                        });

                        // Starts the repeat loop. Returning false leaves the long press
                        // unconsumed, so on release the view still performs a click, which adds
                        // one more step and schedules the price request that the loop does not
                        // schedule itself.
                        btnPlusAward.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                autoIncrement[0] = true;
                                handler.postDelayed(counterRunnable, 50);
                                return false;
                            }
                        });

                        // Clears the repeat flag on finger up. Returning false lets the normal
                        // click and long-click handling go on.
                        btnPlusAward.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent motionEvent) {
                                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                                    if (autoIncrement[0]) {
                                        autoIncrement[0] = false;
                                    }
                                }

                                return false;
                            }
                        });

                        // End time counts in hours; the label under the stepper shows the new
                        // value.
                        btnPlusEndTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delayHandler.removeCallbacksAndMessages(null);

                                btnValueEndTime.setText(String.valueOf(Integer.parseInt(btnValueEndTime.getText().toString()) + 1));
                                txtEndTimeValue.setText(btnValueEndTime.getText().toString() + " ساعت بعد");

                                delayHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        getPollPrice(prgLoadingPrice, txtPay, globalFunc.convertBooleanToInt(schQuizMode.isChecked()), btnValueAward.getText().toString(), btnValueUserAward.getText().toString(), spnAwardType.getSelectedItemPosition(), Integer.parseInt(btnValueEndTime.getText().toString()));
                                    }
                                }, 1000);
                            }
                        });

                        // Lowers the winner count but not below poll_winners_min; at the minimum a
                        // warning is shown instead of a change.
                        btnMinusUserAward.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delayHandler.removeCallbacksAndMessages(null);

                                if (Integer.parseInt(btnValueUserAward.getText().toString()) <= Globals.settingsPreference.getInt("poll_winners_min", 3)) {
                                    FancyToast.makeText(getContext(), "حداقل باید " + Globals.settingsPreference.getInt("poll_winners_min", 3) + " نفر باشند!", FancyToast.LENGTH_SHORT, FancyToast.WARNING, true).show();
                                } else {
                                    btnValueUserAward.setText(String.valueOf(Integer.parseInt(btnValueUserAward.getText().toString()) - 1));

                                    delayHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            getPollPrice(prgLoadingPrice, txtPay, globalFunc.convertBooleanToInt(schQuizMode.isChecked()), btnValueAward.getText().toString(), btnValueUserAward.getText().toString(), spnAwardType.getSelectedItemPosition(), Integer.parseInt(btnValueEndTime.getText().toString()));
                                        }
                                    }, 1000);
                                }
                            }
                        });

                        // Lowers the award by one, with the floor taken from the coin or the
                        // diamond minimum according to the spinner.
                        btnMinusAward.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delayHandler.removeCallbacksAndMessages(null);

                                if (spnAwardType.getSelectedItemPosition() == 0) {
                                    if (Integer.parseInt(btnValueAward.getText().toString()) <= Globals.settingsPreference.getInt("poll_wins_award_coin_min", 3)) {
                                        FancyToast.makeText(getContext(), "حداقل باید " + Globals.settingsPreference.getInt("poll_wins_award_coin_min", 3) + " باشد!", FancyToast.LENGTH_SHORT, FancyToast.WARNING, true).show();
                                    } else {
                                        btnValueAward.setText(String.valueOf(Integer.parseInt(btnValueAward.getText().toString()) - 1));

                                        delayHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                getPollPrice(prgLoadingPrice, txtPay, globalFunc.convertBooleanToInt(schQuizMode.isChecked()), btnValueAward.getText().toString(), btnValueUserAward.getText().toString(), spnAwardType.getSelectedItemPosition(), Integer.parseInt(btnValueEndTime.getText().toString()));
                                            }
                                        }, 1000);
                                    }
                                } else {
                                    if (Integer.parseInt(btnValueAward.getText().toString()) <= Globals.settingsPreference.getInt("poll_wins_award_min", 3)) {
                                        FancyToast.makeText(getContext(), "حداقل باید " + Globals.settingsPreference.getInt("poll_wins_award_min", 3) + " باشد!", FancyToast.LENGTH_SHORT, FancyToast.WARNING, true).show();
                                    } else {
                                        btnValueAward.setText(String.valueOf(Integer.parseInt(btnValueAward.getText().toString()) - 1));

                                        delayHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                getPollPrice(prgLoadingPrice, txtPay, globalFunc.convertBooleanToInt(schQuizMode.isChecked()), btnValueAward.getText().toString(), btnValueUserAward.getText().toString(), spnAwardType.getSelectedItemPosition(), Integer.parseInt(btnValueEndTime.getText().toString()));
                                            }
                                        }, 1000);
                                    }
                                }
                            }
                        });

                        // Starts the decrement loop the same way as the increment one.
                        btnMinusAward.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                autoDecrement[0] = true;
                                handler.postDelayed(counterRunnable, 50);
                                return false;
                            }
                        });

                        btnMinusAward.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent motionEvent) {
                                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                                    if (autoDecrement[0]) {
                                        autoDecrement[0] = false;
                                    }
                                }

                                return false;
                            }
                        });

                        // Lowers the end time by one hour with poll_clock_min as the floor and
                        // updates the label.
                        btnMinusEndTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delayHandler.removeCallbacksAndMessages(null);

                                if (Integer.parseInt(btnValueEndTime.getText().toString()) <= Globals.settingsPreference.getInt("poll_clock_min", 3)) {
                                    FancyToast.makeText(getContext(), "حداقل باید " + Globals.settingsPreference.getInt("poll_clock_min", 3) + " ساعت باشد!", FancyToast.LENGTH_SHORT, FancyToast.WARNING, true).show();
                                } else {
                                    btnValueEndTime.setText(String.valueOf(Integer.parseInt(btnValueEndTime.getText().toString()) - 1));
                                    txtEndTimeValue.setText(btnValueEndTime.getText().toString() + " ساعت بعد");

                                    delayHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            getPollPrice(prgLoadingPrice, txtPay, globalFunc.convertBooleanToInt(schQuizMode.isChecked()), btnValueAward.getText().toString(), btnValueUserAward.getText().toString(), spnAwardType.getSelectedItemPosition(), Integer.parseInt(btnValueEndTime.getText().toString()));
                                        }
                                    }, 1000);
                                }
                            }
                        });

                        // Changing the award type resets the award to that type's own minimum,
                        // since coin and diamond minimums come from different keys, then schedules
                        // a price request.
                        AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                delayHandler.removeCallbacksAndMessages(null);

                                if (i == 0)
                                    btnValueAward.setText(String.valueOf(Globals.settingsPreference.getInt("poll_wins_award_coin_min", 3)));
                                else
                                    btnValueAward.setText(String.valueOf(Globals.settingsPreference.getInt("poll_wins_award_min", 3)));

                                delayHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        getPollPrice(prgLoadingPrice, txtPay, globalFunc.convertBooleanToInt(schQuizMode.isChecked()), btnValueAward.getText().toString(), btnValueUserAward.getText().toString(), spnAwardType.getSelectedItemPosition(), Integer.parseInt(btnValueEndTime.getText().toString()));
                                    }
                                }, 1000);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        };

                        spnAwardType.setOnItemSelectedListener(onItemSelectedListener);

                        // First price request with the starting values, sent right away without
                        // the debounce.
                        getPollPrice(prgLoadingPrice, txtPay, globalFunc.convertBooleanToInt(schQuizMode.isChecked()), btnValueAward.getText().toString(), btnValueUserAward.getText().toString(), spnAwardType.getSelectedItemPosition(), Integer.parseInt(btnValueEndTime.getText().toString()));

                        // Validates and creates the poll. Unless descriptive is on, each option
                        // must be non-empty; the question must be non-empty after trimming. Any
                        // failed check shows one warning and nothing is sent.
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onClick(View v) {
                                boolean error = false;

                                if (!schDescriptiveAnswer.isChecked()) {
                                    for (int i = 0; i < adapterPollCreate.getItemCount(); i++) {
                                        // The check is on the raw option text, so a row holding
                                        // only spaces counts as filled.
                                        if (adapterPollCreate.getItems().get(i).getOption().isEmpty()) {
                                            error = true;
                                            break;
                                        }
                                    }
                                }

                                if (!error) {
                                    if (edtQuestion.getText().toString().trim().isEmpty())
                                        error = true;
                                }

                                if (!error) {
                                    String data = "";
                                    // Options go to the server as the Gson JSON of the adapter's
                                    // rows; a descriptive poll sends an empty string.
                                    if (!schDescriptiveAnswer.isChecked())
                                        data = new Gson().toJson(adapterPollCreate.getItems());

                                    Dialog dialog = new Dialog(getContext());
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.dialog_loading);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    TextView txtDesc = dialog.findViewById(R.id.txtDesc);
                                    txtDesc.setText("در حال ثبت اطلاعات");
                                    // Sends the switches as ints, the question, image name,
                                    // description, award value and winner count as text, the award
                                    // type index, end hours, the options JSON and this chat's
                                    // mode.
                                    Globals.apiInterface.setCreatePoll(Globals.user.getUser_id(), globalFunc.convertBooleanToInt(schMultipleAnswer.isChecked()), globalFunc.convertBooleanToInt(schQuizMode.isChecked()), globalFunc.convertBooleanToInt(schAnonymous.isChecked()), globalFunc.convertBooleanToInt(schDescriptiveAnswer.isChecked()), edtQuestion.getText().toString(), strPollImgPath, edtDescription.getText().toString(), btnValueAward.getText().toString(), btnValueUserAward.getText().toString(), spnAwardType.getSelectedItemPosition(), Integer.parseInt(btnValueEndTime.getText().toString()), data, mode, "game_4000")
                                            .enqueue(new Callback<PublicChat>() {
                                                @Override
                                                public void onResponse(@NotNull Call<PublicChat> call, @NotNull retrofit2.Response<PublicChat> response) {
                                                    if (response.body() == null) {
                                                        FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1,
                                                                FancyToast.ERROR, true).show();
                                                        dialog.dismiss();
                                                        return;
                                                    }
                                                    // The created poll comes back as a chat message and
                                                    // is prepended like a sent message, then the
                                                    // last-seen id and unread count are stored for this
                                                    // mode.
                                                    if (!response.body().isError()) {
                                                        ArrayList<PublicChat> tempPublicChats = new ArrayList<>();
                                                        tempPublicChats.addAll(publicChats);
                                                        publicChats.clear();
                                                        publicChats.add(response.body());
                                                        publicChats.addAll(tempPublicChats);
                                                        publicChatAdapter.notifyItemInserted(0);
                                                        rvMessages.scrollToPosition(0);

                                                        SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                                                        switch (mode) {
                                                            case 1:
                                                                editor.putInt("public chat unread count", 0);
                                                                if (response.body().getPublic_chat_id() > Globals.settingsPreference.getLong("last public chat id", 0)) {
                                                                    editor.putLong("last public chat id", response.body().getPublic_chat_id());
                                                                }
                                                                break;
                                                            case 2:
                                                                editor.putInt("public chat en unread count", 0);
                                                                if (response.body().getPublic_chat_id() > Globals.settingsPreference.getLong("last public chat en id", 0)) {
                                                                    editor.putLong("last public chat en id", response.body().getPublic_chat_id());
                                                                }
                                                                break;
                                                            case 3:
                                                                editor.putInt("public chat education unread count", 0);
                                                                if (response.body().getPublic_chat_id() > Globals.settingsPreference.getLong("last public chat education id", 0)) {
                                                                    editor.putLong("last public chat education id", response.body().getPublic_chat_id());
                                                                }
                                                                break;
                                                            case 4:
                                                                editor.putInt("public chat admin unread count", 0);
                                                                if (response.body().getPublic_chat_id() > Globals.settingsPreference.getLong("last public chat admin id", 0)) {
                                                                    editor.putLong("last public chat admin id", response.body().getPublic_chat_id());
                                                                }
                                                                break;
                                                            case 5:
                                                                if (response.body().getPublic_chat_id() > Globals.settingsPreference.getLong("last public chat test id", 0)) {
                                                                    editor.putLong("last public chat test id", response.body().getPublic_chat_id());
                                                                }
                                                                break;
                                                        }
                                                        editor.apply();
                                                        // result_message holds "coin-diamond" spent on the poll
                                                        Globals.user.setCoin(Globals.user.getCoin() - Long.parseLong(response.body().getResult_message().split("-")[0]));
                                                        // Index 1 holds the diamond part: for a
                                                        // result_message of 20-5 the line above subtracts 20
                                                        // coins and this one 5 diamonds.
                                                        Globals.user.setDiamond(Globals.user.getDiamond() - Long.parseLong(response.body().getResult_message().split("-")[1]));
                                                        // The sheet closes on success only; on a server
                                                        // error it stays open with the message shown on it.
                                                        bottomSheetDialog.dismiss();
                                                        dialog.dismiss();
                                                    } else {
                                                        // The snackbar is attached to the sheet's window so
                                                        // it appears on top of the sheet.
                                                        FancySnackBar.make(getActivity(), bottomSheetDialog.getWindow().getDecorView(), response.body().getResult_message(), Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
                                                        dialog.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(@NotNull Call<PublicChat> call, @NotNull Throwable t) {
                                                    FancyToast.makeText(getContext(), "عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.", 1,
                                                            FancyToast.ERROR, true).show();
                                                    dialog.dismiss();
                                                }
                                            });
                                    // The loading dialog cannot be dismissed by the user; each
                                    // callback branch dismisses it.
                                    dialog.setCancelable(false);
                                    dialog.show();
                                } else {
                                    FancyToast.makeText(getContext(), "لطفا فیلد ها رو پر نمایید.", FancyToast.LENGTH_SHORT, FancyToast.WARNING, true).show();
                                }
                            }
                        });

                        bottomSheetDialog.show();
                    }
                });

                // Poll list sheet for this mode. It resets the poll cursor, loads the first page
                // and installs an endless-scroll listener that fetches older polls using the
                // cursor.
                fabPolls.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBottomSheetDialog.dismiss();
                        last_poll_id = 0;

                        View viewBottomSheet2 = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_poll_list, null);
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
                        bottomSheetDialog.setContentView(viewBottomSheet2);
                        FrameLayout bottomSheet = bottomSheetDialog.findViewById(androidx.navigation.ui.R.id.design_bottom_sheet);
                        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(bottomSheet);
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        // Dragging is turned off so scrolling the list does not pull the sheet
                        // down.
                        sheetBehavior.setDraggable(false);
                        bottomSheetDialog.setCancelable(true);
                        ((View) viewBottomSheet2.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

                        ImageButton btnClose = bottomSheetDialog.findViewById(R.id.btnClose);
                        TextView txtTitle = bottomSheetDialog.findViewById(R.id.txtTitle);
                        CardView crdProgressBarMorePoll = bottomSheetDialog.findViewById(R.id.crdProgressBarMorePoll);
                        RecyclerView rvPollList = bottomSheetDialog.findViewById(R.id.rvPollList);
                        TextView txtNotFound = bottomSheetDialog.findViewById(R.id.txtNotFound);
                        ProgressBar prgLoadingPolls = bottomSheetDialog.findViewById(R.id.prgLoadingPolls);

                        // Title by mode; a mode outside 1 to 5 keeps the layout's own title.
                        switch (mode) {
                            case 1:
                                txtTitle.setText("لیست نظرسنجی های چت عمومی");
                                break;
                            case 2:
                                txtTitle.setText("لیست نظرسنجی های چت انگلیسی");
                                break;
                            case 4:
                                txtTitle.setText("لیست نظرسنجی های چت مدیران");
                                break;
                            case 3:
                                txtTitle.setText("لیست نظرسنجی های چت آموزشی");
                                break;
                            case 5:
                                txtTitle.setText("لیست نظرسنجی های چت تستی");
                                break;
                        }

                        btnClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                            }
                        });

                        prgLoadingPolls.setVisibility(View.VISIBLE);
                        rvPollList.setVisibility(View.GONE);

                        ArrayList<PublicChat> pollChats = new ArrayList<>();
                        AdapterChatTelegram adapterPollList = new AdapterChatTelegram(pollChats, mode, null);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                        // Same reversed layout as the main chat, so the newest poll sits at the
                        // bottom and older pages appear above.
                        linearLayoutManager.setReverseLayout(true);
                        linearLayoutManager.setStackFromEnd(true);
                        rvPollList.setAdapter(adapterPollList);
                        rvPollList.setLayoutManager(linearLayoutManager);
                        rvPollList.setItemViewCacheSize(1000);

                        Call<PublicChatModel> callPosts = Globals.apiInterface.getPollsList(mode, Globals.user.getUser_id(), last_poll_id, "game_4000");
                        callPosts.enqueue(new Callback<PublicChatModel>() {
                            // Up to 3 retries: each failure re-enqueues a clone of the call, since
                            // a Retrofit Call can be executed once only. retryCount++ < 3 holds
                            // for failures 1 to 3, so the request is tried 4 times before the
                            // error toast.
                            private static final int TOTAL_RETRIES = 3;
                            private int retryCount = 0;

                            @Override
                            public void onResponse(@NotNull Call<PublicChatModel> call, @NotNull retrofit2.Response<PublicChatModel> response) {
                                // An empty page, like a null body, shows the not-found text; an
                                // error body also raises an alert.
                                if (response.body() != null && response.body().getPublicChats().size() > 0) {
                                    if (!response.body().isError()) {
                                        try {
                                            pollChats.addAll(response.body().getPublicChats());
                                        } catch (Exception e) {
                                            FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1,
                                                    FancyToast.WARNING, true).show();
                                        }
                                        prgLoadingPolls.setVisibility(View.GONE);
                                        adapterPollList.notifyDataSetChanged();
                                        rvPollList.setVisibility(View.VISIBLE);
                                        rvPollList.scrollToPosition(0);
                                        // Cursor for the next page: the id of the last, oldest,
                                        // poll received.
                                        last_poll_id = pollChats.get(pollChats.size() - 1).getPublic_chat_id();

                                        try {
                                            // Each load-more request uses last_poll_id as it
                                            // stands when the scroll event fires.
                                            EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                                                @Override
                                                public void onLoadMore(int page, int totalItemsCount, final RecyclerView view) {
                                                    final ArrayList<PublicChat> tempPollList = new ArrayList<>();
                                                    Call<PublicChatModel> callPosts = Globals.apiInterface.getPollsList(mode, Globals.user.getUser_id(), last_poll_id, "game_4000");
                                                    crdProgressBarMorePoll.setVisibility(View.VISIBLE);
                                                    callPosts.enqueue(new Callback<PublicChatModel>() {
                                                        private static final int TOTAL_RETRIES = 3;
                                                        private int retryCount = 0;

                                                        @Override
                                                        public void onResponse(@NotNull Call<PublicChatModel> call, @NotNull retrofit2.Response<PublicChatModel> response) {
                                                            if (response.body() != null && response.body().getPublicChats().size() > 0) {
                                                                if (!response.body().isError()) {
                                                                    tempPollList.addAll(response.body().getPublicChats());
                                                                    // Size before appending, so the insert notice covers
                                                                    // only the new rows: with 20 shown and 10 received
                                                                    // it reports 10 rows from position 20.
                                                                    final int curSize = adapterPollList.getItemCount();
                                                                    pollChats.addAll(tempPollList);
                                                                    last_poll_id = tempPollList.get(tempPollList.size() - 1).getPublic_chat_id();
                                                                    // The insert notice is posted to the RecyclerView's
                                                                    // queue so it runs after any layout pass in
                                                                    // progress.
                                                                    view.post(new Runnable() {
                                                                        public void run() {
                                                                            adapterPollList.notifyItemRangeInserted(curSize, pollChats.size() - curSize);
                                                                            crdProgressBarMorePoll.setVisibility(View.GONE);
                                                                        }
                                                                    });
                                                                } else {
                                                                    crdProgressBarMorePoll.setVisibility(View.GONE);
                                                                    FancyToast.makeText(getContext(), response.body().getMessage(), 1,
                                                                            FancyToast.ERROR, true).show();
                                                                }
                                                            } else {
                                                                crdProgressBarMorePoll.setVisibility(View.GONE);
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(@NotNull Call<PublicChatModel> call, @NotNull Throwable t) {
                                                            // Retries the same page with a cloned call up to 3
                                                            // more times before hiding the loader and showing an
                                                            // error.
                                                            if (retryCount++ < TOTAL_RETRIES) {
                                                                retry();
                                                            } else {
                                                                crdProgressBarMorePoll.setVisibility(View.GONE);
                                                                FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1,
                                                                        FancyToast.ERROR, true).show();
                                                            }
                                                        }

                                                        private void retry() {
                                                            callPosts.clone().enqueue(this);
                                                        }
                                                    });
                                                }
                                            };

                                            rvPollList.addOnScrollListener(scrollListener);
                                        } catch (Exception ignored) {
                                        }
                                    } else {
                                        prgLoadingPolls.setVisibility(View.GONE);
                                        FancyToast.makeText(getContext(), response.body().getMessage(), 1,
                                                FancyToast.ERROR, true).show();
                                        // Besides the toast, the server message is also shown in
                                        // GlobalFunc's finish alert.
                                        globalFunc.showFinishAlert(getActivity(), "اخطار", response.body().getMessage(), 1, null, 0, 0);
                                    }
                                } else {
                                    prgLoadingPolls.setVisibility(View.GONE);
                                    txtNotFound.setVisibility(View.VISIBLE);
                                    if (response.body() != null && response.body().isError())
                                        globalFunc.showAlert(getContext(), "اخطار", response.body().getMessage());
                                }
                            }

                            @Override
                            public void onFailure(@NotNull Call<PublicChatModel> call, @NotNull Throwable t) {
                                if (retryCount++ < TOTAL_RETRIES) {
                                    retry();
                                } else {
                                    FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1,
                                            FancyToast.ERROR, true).show();
                                }
                            }

                            private void retry() {
                                callPosts.clone().enqueue(this);
                            }
                        });

                        bottomSheetDialog.show();
                    }
                });

                // Chat theme sheet, reusing the poll list layout. Themes load into a two-column
                // grid. A theme costing 0 diamonds is applied at once; a paid one asks for
                // confirmation first. On success the server message is the number of diamonds
                // charged, subtracted from the user, and the item's price becomes 0 so a later tap
                // applies it without asking.
                fabTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBottomSheetDialog.dismiss();

                        View viewBottomSheet2 = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_poll_list, null);
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
                        bottomSheetDialog.setContentView(viewBottomSheet2);
                        FrameLayout bottomSheet = bottomSheetDialog.findViewById(androidx.navigation.ui.R.id.design_bottom_sheet);
                        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(bottomSheet);
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        sheetBehavior.setDraggable(false);
                        bottomSheetDialog.setCancelable(true);
                        ((View) viewBottomSheet2.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

                        ImageButton btnClose = bottomSheetDialog.findViewById(R.id.btnClose);
                        TextView txtTitle = bottomSheetDialog.findViewById(R.id.txtTitle);
                        RecyclerView rvThemes = bottomSheetDialog.findViewById(R.id.rvPollList);
                        ProgressBar prgLoadingPolls = bottomSheetDialog.findViewById(R.id.prgLoadingPolls);

                        txtTitle.setText("طرح بندی های چت");

                        prgLoadingPolls.setVisibility(View.VISIBLE);
                        rvThemes.setVisibility(View.GONE);

                        btnClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                            }
                        });

                        Globals.apiInterface.getChatThemes(Globals.user.getUser_id(), "game_4000")
                                .enqueue(new Callback<ChatThemeModel>() {
                                    @Override
                                    public void onResponse(@NotNull Call<ChatThemeModel> call, @NotNull retrofit2.Response<ChatThemeModel> response) {
                                        if (response.body() == null) {
                                            FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1,
                                                    FancyToast.ERROR, true).show();
                                            progressDialog.dismiss();
                                            return;
                                        }
                                        if (!response.body().isError()) {
                                            // Two columns in normal top-to-bottom order, unlike
                                            // the reversed chat lists.
                                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                                            gridLayoutManager.setStackFromEnd(false);
                                            gridLayoutManager.setReverseLayout(false);
                                            ChatThemeAdapter chatThemeAdapter = new ChatThemeAdapter(response.body().getChatThemes());
                                            rvThemes.setAdapter(chatThemeAdapter);
                                            rvThemes.setLayoutManager(gridLayoutManager);
                                            // Spacing of 3 dp, converted to pixels, for a 2-column
                                            // grid.
                                            rvThemes.addItemDecoration(new SpacingItemDecoration(2, globalFunc.dpToPx(getContext(), 3), true));
                                            rvThemes.setHasFixedSize(true);
                                            rvThemes.setVisibility(View.VISIBLE);
                                            prgLoadingPolls.setVisibility(View.GONE);

                                            chatThemeAdapter.setOnItemClickListener(new ChatThemeAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(@NotNull View view, @NotNull final ChatTheme obj, final int poistion) {
                                                    // Zero means free or already bought, so no
                                                    // confirmation is asked.
                                                    if (obj.getDiamond() == 0) {
                                                        Dialog dialog = new Dialog(getContext());
                                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                        dialog.setContentView(R.layout.dialog_loading);
                                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                                        Globals.apiInterface.setUserTheme(Globals.user.user_id, obj.getChat_theme_id(), "game_4000")
                                                                .enqueue(new Callback<Result>() {
                                                                    @Override
                                                                    public void onResponse(Call<Result> call, retrofit2.Response<Result> response) {
                                                                        if (response.body() != null) {
                                                                            if (!response.body().isError()) {
                                                                                // Stores the chosen theme on the user; by the
                                                                                // success text, new messages use it and older ones
                                                                                // once the chat is reopened.
                                                                                Globals.user.setChat_theme(obj.getChat_theme_id());
                                                                                FancySnackBar.make(getActivity(), bottomSheetDialog.getWindow().getDecorView(), "با موفقیت ثبت شد، پیام های جدید شما با طرح جدید نمایش داده می شوند. یا یکبار از صفحه چت خارج و دوباره وارد شوید.", Snackbar.LENGTH_LONG, FancySnackBar.SUCCESS);
                                                                                // The success message carries the diamonds charged,
                                                                                // parsed as a long; a message of 0 leaves the
                                                                                // balance as it was.
                                                                                Globals.user.setDiamond(Globals.user.getDiamond() - Long.parseLong(response.body().getMessage()));
                                                                                // The theme's price is set to 0 in the adapter, so
                                                                                // the next tap on it skips the purchase question.
                                                                                chatThemeAdapter.getItems().get(poistion).setDiamond(0);
                                                                                chatThemeAdapter.notifyDataSetChanged();
                                                                            } else
                                                                                FancyToast.makeText(getContext(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                                            dialog.dismiss();
                                                                        } else {
                                                                            FancyToast.makeText(getContext(), "اطلاعات یافت نشد!", 1,
                                                                                    FancyToast.ERROR, true).show();
                                                                            dialog.dismiss();
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onFailure(@NotNull Call<Result> call, @NotNull Throwable t) {
                                                                        FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1,
                                                                                FancyToast.WARNING, true).show();
                                                                        dialog.dismiss();
                                                                    }
                                                                });

                                                        dialog.setCancelable(false);
                                                        dialog.show();
                                                    } else {
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                                        builder.setTitle(globalFunc.typeface(Globals.fontSamimBold, "خرید طرح بندی چت"));
                                                        builder.setMessage(globalFunc.typeface(Globals.fontSamim, "آیا می خواهید این طرح را بخرید؟"));
                                                        builder.setCancelable(true);
                                                        // The positive slot only closes the dialog; the
                                                        // purchase runs from the negative slot, and the show
                                                        // listener below gives the two buttons different
                                                        // fonts.
                                                        builder.setPositiveButton("خیر", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        builder.setNegativeButton("بله", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                                // Loading dialog for the purchase call; the user
                                                                // cannot dismiss it and each callback branch closes
                                                                // it.
                                                                Dialog loadingDialog = new Dialog(getContext());
                                                                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                loadingDialog.setContentView(R.layout.dialog_loading);
                                                                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                                                Globals.apiInterface.setUserTheme(Globals.user.user_id, obj.getChat_theme_id(), "game_4000")
                                                                        .enqueue(new Callback<Result>() {
                                                                            @Override
                                                                            public void onResponse(Call<Result> call, retrofit2.Response<Result> response) {
                                                                                if (response.body() != null) {
                                                                                    if (!response.body().isError()) {
                                                                                        Globals.user.setChat_theme(obj.getChat_theme_id());
                                                                                        FancySnackBar.make(getActivity(), bottomSheetDialog.getWindow().getDecorView(), "با موفقیت ثبت شد، پیام های جدید شما با طرح جدید نمایش داده می شوند. یا یکبار از صفحه چت خارج و دوباره وارد شوید.", Snackbar.LENGTH_LONG, FancySnackBar.SUCCESS);
                                                                                        Globals.user.setDiamond(Globals.user.getDiamond() - Long.parseLong(response.body().getMessage()));
                                                                                        chatThemeAdapter.getItems().get(poistion).setDiamond(0);
                                                                                        chatThemeAdapter.notifyDataSetChanged();
                                                                                    } else
                                                                                        FancyToast.makeText(getContext(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                                                    loadingDialog.dismiss();
                                                                                } else {
                                                                                    FancyToast.makeText(getContext(), "اطلاعات یافت نشد!", 1,
                                                                                            FancyToast.ERROR, true).show();
                                                                                    loadingDialog.dismiss();
                                                                                }
                                                                            }

                                                                            @Override
                                                                            public void onFailure(@NotNull Call<Result> call, @NotNull Throwable t) {
                                                                                FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1,
                                                                                        FancyToast.WARNING, true).show();
                                                                                loadingDialog.dismiss();
                                                                            }
                                                                        });

                                                                loadingDialog.setCancelable(false);
                                                                loadingDialog.show();
                                                            }
                                                        });
                                                        AlertDialog dialog = builder.create();
                                                        // Right-to-left layout on API 23 and up.
                                                        if (Build.VERSION.SDK_INT > 22) {
                                                            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                                                        }

                                                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                                            @Override
                                                            public void onShow(DialogInterface dialogInterface) {
                                                                AlertDialog alertDialog = (AlertDialog) dialogInterface;
                                                                Button btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                                                Button btnNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                                                btnPositive.setTypeface(Globals.fontVazir);
                                                                btnNegative.setTypeface(Globals.fontVazirBold);
                                                            }
                                                        });

                                                        dialog.show();
                                                        return;
                                                    }
                                                }
                                            });
                                        } else {
                                            FancyToast.makeText(getContext(), response.body().getMessage(), 1,
                                                    FancyToast.ERROR, true).show();
                                            progressDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onFailure(@NotNull Call<ChatThemeModel> call, @NotNull Throwable t) {
                                        FancyToast.makeText(getContext(), "عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.", 1,
                                                FancyToast.ERROR, true).show();
                                        progressDialog.dismiss();
                                    }
                                });

                        bottomSheetDialog.show();
                    }
                });

                mBottomSheetDialog.show();
                // Clears the field when the menu closes; each handler inside calls dismiss before
                // opening its own sheet.
                mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mBottomSheetDialog = null;
                    }
                });
            }
        });

        // Reported messages sheet, reachable in mode 4 where its button is shown. It loads 20
        // reports from offset 0 and then pages on scroll.
        btnReports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                View viewBottomSheet = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_reports, null);
                final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity());
                mBottomSheetDialog.setContentView(viewBottomSheet);
                FrameLayout bottomSheet = mBottomSheetDialog.findViewById(androidx.navigation.ui.R.id.design_bottom_sheet);
                BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(bottomSheet);
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // Not cancelable: back and outside taps are ignored, so only the close button
                // dismisses it.
                mBottomSheetDialog.setCancelable(false);
                mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                ((View) viewBottomSheet.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

                ContentLoadingProgressBar prgLoading = bottomSheet.findViewById(R.id.prgLoading);
                ContentLoadingProgressBar progressBarMore = bottomSheet.findViewById(R.id.progressBarMore);
                RecyclerView rvList = bottomSheet.findViewById(R.id.rvList);

                View btnClose = viewBottomSheet.findViewById(R.id.bt_close);
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBottomSheetDialog.dismiss();
                    }
                });

                // Offset 0 and page size 20 for the first page.
                Call<ReportMessageModel> callPosts = Globals.apiInterface.getReportMessages(Globals.user.getUser_id(), 0, 20, "game_4000");
                callPosts.enqueue(new Callback<ReportMessageModel>() {
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(@NotNull Call<ReportMessageModel> call, @NotNull retrofit2.Response<ReportMessageModel> response) {
                        // An empty list or a null body only hides the spinner.
                        if (response.body() != null && response.body().getReport_messages().size() > 0) {
                            if (!response.body().isError()) {
                                final ArrayList reportMessages = new ArrayList<>();
                                try {
                                    reportMessages.addAll(response.body().getReport_messages());
                                } catch (Exception e) {
                                    FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1,
                                            FancyToast.WARNING, true).show();
                                }
                                prgLoading.setVisibility(View.GONE);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                                ReportMessageAdapter reportMessageAdapter = new ReportMessageAdapter(reportMessages);
                                rvList.setAdapter(reportMessageAdapter);
                                rvList.setLayoutManager(linearLayoutManager);
                                rvList.setVisibility(View.VISIBLE);

                                EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                                    @Override
                                    public void onLoadMore(int page, int totalItemsCount, final RecyclerView view) {
                                        // Offset is page times 20, so a page value of 2 asks for
                                        // reports 40 to 59.
                                        Call<ReportMessageModel> callPosts = Globals.apiInterface.getReportMessages(Globals.user.getUser_id(), page * 20, 20, "game_4000");
                                        progressBarMore.setVisibility(View.VISIBLE);
                                        callPosts.enqueue(new Callback<ReportMessageModel>() {
                                            private static final int TOTAL_RETRIES = 3;
                                            private int retryCount = 0;

                                            @Override
                                            public void onResponse(@NotNull Call<ReportMessageModel> call, @NotNull retrofit2.Response<ReportMessageModel> response) {
                                                if (response.body() != null && response.body().getReport_messages().size() > 0) {
                                                    if (!response.body().isError()) {
                                                        // Size before appending, so the insert notice covers
                                                        // exactly the new reports.
                                                        final int curSize = reportMessageAdapter.getItemCount();
                                                        reportMessages.addAll(response.body().getReport_messages());
                                                        view.post(new Runnable() {
                                                            public void run() {
                                                                reportMessageAdapter.notifyItemRangeInserted(curSize, reportMessages.size() - curSize);
                                                                progressBarMore.setVisibility(View.GONE);
                                                            }
                                                        });
                                                    } else {
                                                        progressBarMore.setVisibility(View.GONE);
                                                        FancyToast.makeText(getContext(), response.body().getMessage(), 1,
                                                                FancyToast.ERROR, true).show();
                                                    }
                                                } else {
                                                    progressBarMore.setVisibility(View.GONE);
                                                }
                                            }

                                            @Override
                                            public void onFailure(@NotNull Call<ReportMessageModel> call, @NotNull Throwable t) {
                                                // Retries this page with a cloned call up to 3 more
                                                // times before giving up with a toast.
                                                if (retryCount++ < TOTAL_RETRIES) {
                                                    retry();
                                                } else {
                                                    progressBarMore.setVisibility(View.GONE);
                                                    FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1,
                                                            FancyToast.ERROR, true).show();
                                                }
                                            }

                                            private void retry() {
                                                callPosts.clone().enqueue(this);
                                            }
                                        });
                                    }
                                };

                                rvList.addOnScrollListener(scrollListener);
                            } else {
                                prgLoading.setVisibility(View.GONE);
                                FancyToast.makeText(getContext(), response.body().getMessage(), 1,
                                        FancyToast.ERROR, true).show();
                            }
                        } else {
                            prgLoading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<ReportMessageModel> call, @NotNull Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1,
                                    FancyToast.ERROR, true).show();
                        }
                    }

                    private void retry() {
                        callPosts.clone().enqueue(this);
                    }
                });

                mBottomSheetDialog.show();
            }
        });

        // Cancels the reply: clears the bar and sets the adapter's reply id to 0, which the send
        // paths then pass as no reply.
        btnCloseReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyContainer.setVisibility(View.GONE);
                txtReplyMessage.setText("");
                txtReplyName.setText("");
                publicChatAdapter.setReply_id(0);
            }
        });

        // Starts the first page fetch with last_public_chat_id as it stands, zero on a new
        // fragment.
        loadMessages();

        if (Globals.user.getAdmin().getSystem_message() == 1)
            btnMessage.setVisibility(View.VISIBLE);

        // Reports are offered in mode 4 only.
        if (mode == 4) {
            crdReports.setVisibility(View.VISIBLE);
        } else {
            crdReports.setVisibility(View.GONE);
        }

        // Seek-bar units are 100 ms: progress 35 seeks to 3500 ms. Only user drags during playback
        // move the player.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                if (fromUser && player != null && player.isPlaying()) {
                    player.seekTo(progress * 100);
                }
            }
        });

        // Starts a repeating seek-bar sync. The first run happens at once, since this already runs
        // on the main thread; each run reposts itself on mHandler 500 ms later until onDestroy
        // removes the callbacks. Max and progress are in 100 ms units: a 12340 ms clip gives max
        // 123, matching the seek math above.
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                if (player != null) {
                    seekBar.setMax(player.getDuration() / 100);
                    seekBar.setProgress(player.getCurrentPosition() / 100);
                }
                mHandler.postDelayed(this, 500);
            }
        });

        // Discards the recorded clip: stops playback if running and returns the composer to text
        // mode. The file stays until the next recording overwrites it.
        btnDeleteVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null && player.isPlaying()) {
                    player.stop();
                }
                stopPlaying();
            }
        });

        // The first tap builds a player on the clip file, prepares it synchronously and starts it;
        // later taps pause or resume that same player. After the clip ends, start plays it again
        // from the beginning, as MediaPlayer does after completion.
        btnPlayVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) {
                    player = new MediaPlayer();
                    try {
                        player.setDataSource(fileName);
                        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        // prepare blocks until the file is ready, so start can follow at once.
                        player.prepare();
                        player.start();
                        btnPlayVoice.setImageResource(R.drawable.ic_pause);
                        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                seekBar.setMax(mp.getDuration());
                            }
                        });
                        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                btnPlayVoice.setImageResource(R.drawable.ic_play);
                            }
                        });
                    } catch (IOException e) {
                        // A failed setup releases the player and clears the field, so the next tap
                        // tries again from scratch.
                        player.release();
                        player = null;
                        FancySnackBar.make(getActivity(), mainView, "خطایی رخ داده است. مجددا تلاش نمایید.", Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
                    }
                } else {
                    if (player.isPlaying()) {
                        player.pause();
                        btnPlayVoice.setImageResource(R.drawable.ic_play);
                    } else {
                        player.start();
                        btnPlayVoice.setImageResource(R.drawable.ic_pause);
                    }
                }
            }
        });

        // Hold to record. ACTION_DOWN with microphone permission starts a recording and its
        // time-limit timer; without permission it shows a dialog whose button requests it.
        // ACTION_UP while recording stops it and swaps the text box for the player. An exception,
        // such as a release too short to record, resets the state, deletes the clip file and shows
        // a hint to hold the button. Returning false lets the view's own touch handling go on.
        btnVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                try {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP && ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED && !mStartRecording) {
                        // Recording done: the countdown hides, send and the player card appear,
                        // and the text box, voice, attach and system-message buttons hide until
                        // the clip is sent or discarded.
                        txtVoice.setVisibility(View.GONE);
                        btnSend.setVisibility(View.VISIBLE);
                        btnVoice.setColorFilter(getResources().getColor(R.color.blue_500), android.graphics.PorterDuff.Mode.SRC_IN);
                        btnVoice.setVisibility(View.GONE);
                        crdPlayer.setVisibility(View.VISIBLE);
                        sendMessage.setVisibility(View.GONE);
                        btnAttach.setVisibility(View.GONE);
                        btnMessage.setVisibility(View.GONE);
                        // mStartRecording is false here, so this stops the recorder and sets
                        // isVoice.
                        onRecord(mStartRecording);
                        mStartRecording = !mStartRecording;
                    }

                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        if (ContextCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                            // Explains the need first; the request only goes out when the user
                            // taps the dialog's button, through checkPermission.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle(globalFunc.typeface(Globals.fontSamimBold, "دسترسی میکروفون"));
                            builder.setMessage(globalFunc.typeface(Globals.fontSamim, "دسترسی به میکروفون را برای ضبط صدای خود به برنامه بدهید.\nلطفا گزینه مجاز است (Allow) را انتخاب نمایید."));
                            builder.setCancelable(true);
                            builder.setPositiveButton("باشه", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    checkPermission();
                                }
                            });

                            AlertDialog dialog = builder.create();
                            if (Build.VERSION.SDK_INT > 22) {
                                dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                            }

                            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialogInterface) {
                                    AlertDialog alertDialog = (AlertDialog) dialogInterface;
                                    Button btnPositive = alertDialog.getButton(Dialog.BUTTON_POSITIVE);
                                    btnPositive.setTypeface(Globals.fontVazir);
                                }
                            });

                            dialog.show();
                        } else {
                            // mStartRecording is true here, so this starts a recording.
                            onRecord(mStartRecording);
                            mStartRecording = !mStartRecording;

                            // The timer caps the clip at voiceSec seconds. If it runs out first,
                            // its onFinish stops the recording exactly like a release, and the
                            // later ACTION_UP finds mStartRecording true and does nothing.
                            voiceCountDownTimer = new VoiceCountDownTimer(txtVoice);
                            voiceCountDownTimer.start();
                            txtVoice.setVisibility(View.VISIBLE);
                            sendMessage.setVisibility(View.GONE);
                            // The red tint marks a recording in progress; stopPlaying and the stop
                            // paths set it back to blue.
                            btnVoice.setColorFilter(getResources().getColor(R.color.red_500), android.graphics.PorterDuff.Mode.SRC_IN);
                        }
                    }
                } catch (Exception e) {
                    Log.d("game_4000", e.getMessage());
                    can_send = false;
                    stopPlaying();
                    // When the exception comes from stopping, the flip on the success path was
                    // skipped and mStartRecording is still false; flipping it here returns it to
                    // true so the next press starts fresh.
                    mStartRecording = !mStartRecording;
                    if (recorder != null) {
                        recorder.release();
                        recorder = null;
                        isVoice = false;
                    }

                    // Deletes the partial clip so it cannot be played or sent.
                    File file = new File(fileName);
                    if (file.exists()) {
                        file.delete();
                    }
                    FancyToast.makeText(getContext(), "برای ضبطِ صوت، انگشت خود را روی دکمه نگه دارید و صحبت کنید.", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                }

                return false;
            }
        });

        // Send button. The user must reach the level in public_chat_user_level and have a
        // registered mobile number, or an alert lists what is missing. If a voice clip is ready it
        // is uploaded, for subscribers only; otherwise the text box is posted together with the
        // attached image name, if there is one.
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strError = "";
                boolean can_call = true;

                // Level comes from the user's points; with a minimum of 5 and a current level of 3
                // the alert below gets the level line.
                int userLevel = globalFunc.getUserLevel(Globals.user.getPoints()).getCurrentLevel();
                int minLevel = Globals.settingsPreference.getInt("public_chat_user_level", 0);

                if (userLevel >= minLevel && Globals.user.isMobile()) {
                    if (isVoice) {
                        if (Globals.user.isSubscribe()) {
                            // Reuses the shared upload dialog as a 0 to 100 bar that
                            // onProgressUpdate fills.
                            progressDialog.setTitle(globalFunc.typeface(Globals.fontSamimBold, "در حال آپلود"));
                            progressDialog.setMessage(globalFunc.typeface(Globals.fontSamim, "کمی صبر کنید"));
                            progressDialog.setMax(100);
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                            progressDialog.setCancelable(false);

                            try {
                                File file = new File(fileName);
                                String item = file.getName();
                                // The clip file name is fixed, so the extension taken from its
                                // last dot is .3gp.
                                int i = item.lastIndexOf(".");
                                String extension = item.substring(i);

                                SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");
                                String currentDateAndTime = sdf.format(new Date());
                                // Upload name built from date and time, shaped like
                                // yyyyMMdd-HHmmss.3gp. arabicToDecimal turns locale digits, which
                                // SimpleDateFormat can produce under a locale whose default digits
                                // are not ASCII, into ASCII digits.
                                String strNewFileName = arabicToDecimal(getCurrentMiladiFileName()) + "-" + arabicToDecimal(currentDateAndTime) + extension;

                                // The file part is wrapped in ProgressRequestBody with this
                                // fragment as callback, so upload progress reaches
                                // onProgressUpdate and onFinish.
                                MultipartBody.Part file2 = MultipartBody.Part.createFormData("file", strNewFileName, new ProgressRequestBody(file, PublicChatFragment.this));

                                // Plain-text form parts for the upload: file name, app name, user
                                // id, reply id and mode.
                                okhttp3.RequestBody filename = okhttp3.RequestBody.create(MediaType.parse("text/plain"), strNewFileName);
                                okhttp3.RequestBody app_name = okhttp3.RequestBody.create(MediaType.parse("text/plain"), "game_4000");
                                okhttp3.RequestBody user_id = okhttp3.RequestBody.create(MediaType.parse("text/plain"), String.valueOf(Globals.user.user_id));
                                // 0 when no reply is pending.
                                okhttp3.RequestBody reply_id = okhttp3.RequestBody.create(MediaType.parse("text/plain"), String.valueOf(publicChatAdapter.getReply_id()));
                                okhttp3.RequestBody mode2 = okhttp3.RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mode));

                                // The voice upload goes to the server that APIClient is set to.
                                Retrofit retrofit = APIClient.getClient();

                                // Upload calls go through the Retrofit client from APIClient
                                // rather than Globals.apiInterface.
                                UploadSupportImageInterface apiService = retrofit.create(UploadSupportImageInterface.class);

                                Call<PublicChat> publicChatCall = apiService.uploadVoice(file2, filename, user_id,
                                        reply_id, mode2, app_name);

                                publicChatCall.enqueue(new Callback<PublicChat>() {
                                    @Override
                                    public void onResponse(@NonNull Call<PublicChat> call, @NonNull retrofit2.Response<PublicChat> response) {
                                        if (response.body() == null) {
                                            FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                            progressDialog.dismiss();
                                            return;
                                        }
                                        if (!response.body().isError()) {
                                            // Clip sent: stopPlaying releases the player, clears
                                            // isVoice and restores the text composer.
                                            can_send = false;
                                            stopPlaying();
                                            // Local variable that shadows the paging cursor field;
                                            // it holds the new message's id for the preference
                                            // update below, and the cursor stays untouched.
                                            long last_public_chat_id = response.body().getPublic_chat_id();
                                            ArrayList<PublicChat> tempPublicChats = new ArrayList<>();
                                            tempPublicChats.addAll(publicChats);
                                            publicChats.clear();
                                            UserReplayChat userReplayChat = new UserReplayChat();
                                            if (publicChatAdapter.getReply_id() != 0) {
                                                userReplayChat.setMessage(String.valueOf(txtReplyMessage.getText()));
                                                userReplayChat.setName(String.valueOf(txtReplyName.getText()));
                                                userReplayChat.setFamily("");
                                            }
                                            // The server's copy of the message is prepended and
                                            // the list scrolled to the bottom.
                                            publicChats.add(response.body());
                                            publicChats.addAll(tempPublicChats);
                                            publicChatAdapter.notifyItemInserted(0);
                                            rvMessages.scrollToPosition(0);
                                            progressBarSending.setVisibility(View.GONE);
                                            btnVoice.setVisibility(View.GONE);
                                            btnAttach.setVisibility(View.GONE);
                                            sendMessage.setText("");
                                            replyContainer.setVisibility(View.GONE);
                                            txtReplyName.setText("");
                                            txtReplyMessage.setText("");
                                            sendMessage.setEnabled(true);
                                            publicChatAdapter.setReply_id(0);
                                            strImgPath = "";
                                            strImgUrl = "";
                                            // Starts the post-send pause; voice and attach come
                                            // back when it finishes.
                                            myCountDownTimer = new MyCountDownTimer(txtDelay);
                                            myCountDownTimer.start();

                                            // Stores the sent message's id as last seen, so an
                                            // EventBus event carrying the same id fails the check
                                            // in onMessageEvent and is not shown twice.
                                            SharedPreferences preferences = Globals.settingsPreference;
                                            SharedPreferences.Editor editor2 = preferences.edit();
                                            switch (mode) {
                                                case 1:
                                                    editor2.putInt("public chat unread count", 0);
                                                    if (last_public_chat_id > preferences.getLong("last public chat id", 0)) {
                                                        editor2.putLong("last public chat id", last_public_chat_id);
                                                    }
                                                    break;
                                                case 2:
                                                    editor2.putInt("public chat en unread count", 0);
                                                    if (last_public_chat_id > preferences.getLong("last public chat en id", 0)) {
                                                        editor2.putLong("last public chat en id", last_public_chat_id);
                                                    }
                                                    break;
                                                case 3:
                                                    editor2.putInt("public chat education unread count", 0);
                                                    if (last_public_chat_id > preferences.getLong("last public chat education id", 0)) {
                                                        editor2.putLong("last public chat education id", last_public_chat_id);
                                                    }
                                                    break;
                                                case 4:
                                                    editor2.putInt("public chat admin unread count", 0);
                                                    if (last_public_chat_id > preferences.getLong("last public chat admin id", 0)) {
                                                        editor2.putLong("last public chat admin id", last_public_chat_id);
                                                    }
                                                    break;
                                                case 5:
                                                    if (last_public_chat_id > preferences.getLong("last public chat test id", 0)) {
                                                        editor2.putLong("last public chat test id", last_public_chat_id);
                                                    }
                                                    break;
                                            }

                                            editor2.apply();
                                        } else {
                                            FancyToast.makeText(getContext(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                        }
                                        // Dismissed after both the success and the error branch.
                                        progressDialog.dismiss();
                                    }

                                    @Override
                                    public void onFailure(@NonNull Call<PublicChat> call, @NonNull Throwable t) {
                                        FancyToast.makeText(getContext(), "عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.", 1,
                                                FancyToast.ERROR, true).show();
                                        progressDialog.dismiss();
                                    }
                                });
                            } catch (Exception ignored) {
                            }

                            // The cancel button closes the dialog; it is set before show so it
                            // appears on it.
                            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "لغو", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    progressDialog.dismiss();
                                }
                            });
                            // Shown after enqueueing; the callback runs later on the main thread,
                            // after this show, and dismisses it.
                            progressDialog.show();
                        } else {
                            globalFunc.showSubscription(requireContext(), true, null);
                        }

                    } else {
                        // Text path: blocks only when the box is blank and no image is attached.
                        // With an image and no text, the message goes out with empty text and the
                        // image name.
                        if (sendMessage.getText().toString().trim().equals("") && !can_send) {
                            can_call = false;
                            strError = "متنی را برای ارسال وارد کنید!";
                        }

                        if (can_call) {
                            // Locks the composer and swaps send for a spinner until the callback;
                            // each branch of the callback unlocks it.
                            progressBarSending.setVisibility(View.VISIBLE);
                            btnSend.setVisibility(View.GONE);
                            sendMessage.setEnabled(false);

                            // Arguments: mode, user id, trimmed text, image name (empty for none),
                            // reply id (0 for none).
                            Globals.apiInterface.insertPublicChatMessage(mode, Globals.user.getUser_id(), sendMessage.getText().toString().trim(), strImgPath, publicChatAdapter.getReply_id(), "game_4000")
                                    .enqueue(new Callback<PublicChat>() {
                                        @Override
                                        public void onResponse(@NotNull Call<PublicChat> call, @NotNull retrofit2.Response<PublicChat> response) {
                                            if (response.body() == null) {
                                                FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                btnSend.setVisibility(View.VISIBLE);
                                                progressBarSending.setVisibility(View.GONE);
                                                sendMessage.setEnabled(true);
                                                return;
                                            }
                                            if (!response.body().isError()) {
                                                long last_public_chat_id = response.body().getPublic_chat_id();
                                                ArrayList<PublicChat> tempPublicChats = new ArrayList<>();
                                                tempPublicChats.addAll(publicChats);
                                                publicChats.clear();
                                                UserReplayChat userReplayChat = new UserReplayChat();
                                                if (publicChatAdapter.getReply_id() != 0) {
                                                    userReplayChat.setMessage(String.valueOf(txtReplyMessage.getText()));
                                                    userReplayChat.setName(String.valueOf(txtReplyName.getText()));
                                                    userReplayChat.setFamily("");
                                                }
                                                publicChats.add(response.body());
                                                publicChats.addAll(tempPublicChats);
                                                publicChatAdapter.notifyItemInserted(0);
                                                rvMessages.scrollToPosition(0);
                                                progressBarSending.setVisibility(View.GONE);
                                                sendMessage.setText("");
                                                replyContainer.setVisibility(View.GONE);
                                                // Also hides the image preview, since the image went
                                                // out with this message.
                                                imageContainer.setVisibility(View.GONE);
                                                txtReplyName.setText("");
                                                txtReplyMessage.setText("");
                                                sendMessage.setEnabled(true);
                                                publicChatAdapter.setReply_id(0);
                                                // Send, voice and attach stay hidden until the text
                                                // watcher or the pause timer shows them again.
                                                btnSend.setVisibility(View.GONE);
                                                btnVoice.setVisibility(View.GONE);
                                                btnAttach.setVisibility(View.GONE);
                                                // The image has been used, so an empty box can no
                                                // longer be sent.
                                                can_send = false;
                                                myCountDownTimer = new MyCountDownTimer(txtDelay);
                                                myCountDownTimer.start();
                                                strImgPath = "";
                                                strImgUrl = "";

                                                SharedPreferences preferences = Globals.settingsPreference;
                                                SharedPreferences.Editor editor2 = preferences.edit();
                                                switch (mode) {
                                                    case 1:
                                                        editor2.putInt("public chat unread count", 0);
                                                        if (last_public_chat_id > preferences.getLong("last public chat id", 0)) {
                                                            editor2.putLong("last public chat id", last_public_chat_id);
                                                        }
                                                        break;
                                                    case 2:
                                                        editor2.putInt("public chat en unread count", 0);
                                                        if (last_public_chat_id > preferences.getLong("last public chat en id", 0)) {
                                                            editor2.putLong("last public chat en id", last_public_chat_id);
                                                        }
                                                        break;
                                                    case 3:
                                                        editor2.putInt("public chat education unread count", 0);
                                                        if (last_public_chat_id > preferences.getLong("last public chat education id", 0)) {
                                                            editor2.putLong("last public chat education id", last_public_chat_id);
                                                        }
                                                        break;
                                                    case 4:
                                                        editor2.putInt("public chat admin unread count", 0);
                                                        if (last_public_chat_id > preferences.getLong("last public chat admin id", 0)) {
                                                            editor2.putLong("last public chat admin id", last_public_chat_id);
                                                        }
                                                        break;
                                                    case 5:
                                                        if (last_public_chat_id > preferences.getLong("last public chat test id", 0)) {
                                                            editor2.putLong("last public chat test id", last_public_chat_id);
                                                        }
                                                        break;
                                                }

                                                editor2.apply();
                                            } else {
                                                // The server refused: the text stays in the box so
                                                // the user can send it again.
                                                sendMessage.setEnabled(true);
                                                FancyToast.makeText(getContext(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                btnSend.setVisibility(View.VISIBLE);
                                                progressBarSending.setVisibility(View.GONE);
                                            }
                                        }

                                        @Override
                                        public void onFailure(@NotNull Call<PublicChat> call, @NotNull Throwable t) {
                                            FancyToast.makeText(getContext(), "عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.", 1,
                                                    FancyToast.ERROR, true).show();
                                            btnSend.setVisibility(View.VISIBLE);
                                            progressBarSending.setVisibility(View.GONE);
                                            sendMessage.setEnabled(true);
                                        }
                                    });
                        } else {
                            FancySnackBar.make(getActivity(), mainView, strError, Snackbar.LENGTH_LONG, FancySnackBar.WARNING);
                        }
                    }
                } else {
                    // Builds the alert from the unmet conditions only; each missing condition adds
                    // its own line.
                    String strNotHaveMobile = "";
                    String strLevelError = "";
                    if (userLevel < Globals.settingsPreference.getInt("public_chat_user_level", 0)) {
                        strLevelError = "✔ حداقل سطح کاربری " + Globals.settingsPreference.getInt("public_chat_user_level", 0) + "\nبرای بالا بردن سطح کاربریت بازی مرحله ای آموزش لغت را انجام بده.";
                    }
                    if (!Globals.user.isMobile()) {
                        strNotHaveMobile = "✔ تکمیل ثبت نام\nبرای تکمیل ثبت نام به قسمت سکه رایگان برو و شماره خودتو ثبت کن.";
                    }
                    globalFunc.showAlert(getContext(), "اخطار", "برای چت باید این شرایط رو داشته باشی :\n" + strNotHaveMobile + "\n" + strLevelError);
                }
            }
        });

        // Removes the attached image: the server deletes it by name, then the composer returns to
        // voice and attach mode and can_send is cleared. On failure the image stays attached.
        btnCloseImage.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                final ProgressDialog progressWaiting = new ProgressDialog(getContext());
                progressWaiting.setTitle(globalFunc.typeface(Globals.fontSamimBold, "حذف تصویر"));
                progressWaiting.setMessage(globalFunc.typeface(Globals.fontSamimBold, "در حال حذف تصویر"));
                progressWaiting.setCancelable(false);
                progressWaiting.show();

                Globals.apiInterface.deleteChatImage(strImgPath, "game_4000")
                        .enqueue(new Callback<Result>() {
                            @Override
                            public void onResponse(@NotNull Call<Result> call, @NotNull retrofit2.Response<Result> response) {
                                if (response.body() != null && !response.body().isError()) {
                                    uri = null;
                                    strImgPath = "";
                                    strImgUrl = "";
                                    imageContainer.setVisibility(View.GONE);
                                    progressWaiting.dismiss();
                                    btnSend.setVisibility(View.GONE);
                                    btnVoice.setVisibility(View.VISIBLE);
                                    btnAttach.setVisibility(View.VISIBLE);
                                    can_send = false;
                                } else {
                                    FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1,
                                            FancyToast.ERROR, true).show();
                                    progressWaiting.dismiss();
                                }
                            }

                            @Override
                            public void onFailure(@NotNull Call<Result> call, @NotNull Throwable t) {
                                FancyToast.makeText(getContext(), "عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.", 1,
                                        FancyToast.ERROR, true).show();
                                progressWaiting.dismiss();
                            }
                        });
            }
        });

        // Canned system messages: loads the list, and a tap posts the chosen text to this chat. On
        // success the whole chat is reloaded from the newest page, resetting cursors and scroll
        // listeners as the refresh button does.
        btnMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_public_chat_message);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                MaterialRippleLayout rplClose = dialog.findViewById(R.id.rplClose);
                RecyclerView rvList = dialog.findViewById(R.id.rvList);
                ContentLoadingProgressBar prgLoading = dialog.findViewById(R.id.prgLoading);
                // Retried up to 3 times on failure by cloning the call, as with the other list
                // loads.
                Call<PublicChatAdminMessageModel> callPosts = Globals.apiInterface.getPublicChatAdminMessages("game_4000");
                callPosts.enqueue(new Callback<PublicChatAdminMessageModel>() {
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(@NotNull Call<PublicChatAdminMessageModel> call, @NotNull retrofit2.Response<PublicChatAdminMessageModel> response) {
                        if (response.body() == null) {
                            FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1,
                                    FancyToast.ERROR, true).show();
                            return;
                        }
                        if (!response.body().isError()) {
                            final ArrayList<String> messages = new ArrayList<>();
                            try {
                                messages.addAll(response.body().getMessages());
                            } catch (Exception e) {
                                FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1,
                                        FancyToast.WARNING, true).show();
                            }
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                            PublicAdminMessageAdapter publicAdminMessageAdapter = new PublicAdminMessageAdapter(messages);
                            rvList.setAdapter(publicAdminMessageAdapter);
                            rvList.setLayoutManager(linearLayoutManager);
                            rvList.setVisibility(View.VISIBLE);
                            publicAdminMessageAdapter.setOnItemClickListener(new PublicAdminMessageAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(@NotNull View view, @NotNull String obj, int poistion) {
                                    ProgressDialog progressWaiting = new ProgressDialog(getContext());
                                    progressWaiting.setTitle(globalFunc.typeface(Globals.fontSamimBold, "در حال ارسال"));
                                    progressWaiting.setMessage(globalFunc.typeface(Globals.fontSamim, "لطفا کمی صبر کنید."));
                                    progressWaiting.setCancelable(false);
                                    progressWaiting.show();

                                    Globals.apiInterface.insertPublicChatMessageAdmin(mode, Globals.user.user_id, obj, "game_4000")
                                            .enqueue(new Callback<Result>() {
                                                @Override
                                                public void onResponse(@NotNull Call<Result> call, @NotNull retrofit2.Response<Result> response) {
                                                    if (response.body() == null) {
                                                        FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                        progressWaiting.dismiss();
                                                        return;
                                                    }
                                                    if (!response.body().isError()) {
                                                        // publicChats is emptied here, and loadMessages
                                                        // refills it and calls notifyDataSetChanged once the
                                                        // page arrives.
                                                        publicChats.clear();
                                                        last_public_chat_id = 0;
                                                        temp_last_public_chat_id = 0;
                                                        rvMessages.clearOnScrollListeners();
                                                        loadMessages();
                                                        dialog.dismiss();
                                                    } else
                                                        FancyToast.makeText(getContext(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                    progressWaiting.dismiss();
                                                }

                                                @Override
                                                public void onFailure(@NotNull Call<Result> call, @NotNull Throwable t) {
                                                    FancyToast.makeText(getContext(), "عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.", 1,
                                                            FancyToast.ERROR, true).show();
                                                    progressWaiting.dismiss();
                                                }
                                            });
                                }
                            });

                            prgLoading.setVisibility(View.GONE);
                        } else {
                            prgLoading.setVisibility(View.GONE);
                            FancyToast.makeText(getContext(), response.body().getMessage(), 1,
                                    FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<PublicChatAdminMessageModel> call, @NotNull Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1,
                                    FancyToast.ERROR, true).show();
                        }
                    }

                    private void retry() {
                        callPosts.clone().enqueue(this);
                    }
                });

                rplClose.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

        return mainView;
    }

    /**
     * Asks the server for the cost of the poll being built and shows its reply text in txtPay.
     * quizMode is 0 or 1, the award value and winner count come as the buttons' text, awardType is
     * the spinner index and endTime is in hours. Errors show a hint to change a value, since any
     * change schedules a new request.
     */
    public void getPollPrice(ProgressBar prgLoading, TextView txtPay, int quizMode, String awardValue, String userCountAward, int awardType, int endTime){
        prgLoading.setVisibility(View.VISIBLE);
        txtPay.setVisibility(View.GONE);
        Globals.apiInterface.getPollPrice(quizMode, awardValue, userCountAward, awardType, endTime, "game_4000").enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                prgLoading.setVisibility(View.GONE);
                txtPay.setVisibility(View.VISIBLE);
                // The spinner hides and the text shows before the checks, so each response leaves
                // txtPay visible.
                if (response.body() == null) {
                    FancyToast.makeText(getContext(),"خطایی رخ داده است، لطفا مجددا تلاش نمایید!" ,1,FancyToast.ERROR,true).show();
                    txtPay.setText("خطایی رخ داد، یکی از مقدار ها رو عوض کنید تا اطلاعات دوباره دریافت شوند.");
                    return;
                }
                // On an error body the server message is still written to txtPay, next to the
                // toast.
                txtPay.setText(response.body().getMessage());
                if (response.body().isError()){
                    FancyToast.makeText(getContext(),"خطایی رخ داده است، لطفا مجددا تلاش نمایید!" ,1,FancyToast.ERROR,true).show();
                }


            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                FancyToast.makeText(getContext(),"عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.",1,FancyToast.ERROR,true).show();
                prgLoading.setVisibility(View.GONE);
                txtPay.setVisibility(View.VISIBLE);
                txtPay.setText("خطایی رخ داد، یکی از مقدار ها رو عوض کنید تا اطلاعات دوباره دریافت شوند.");
            }
        });
    }

    /**
     * Fetches the chat page before last_public_chat_id, zero meaning the newest. On a page with
     * messages it appends them, shows the list, enables send, stores the newest id, clears this
     * mode's notification counter and list, moves the cursor to the oldest id and adds an
     * endless-scroll listener for older pages. A non-empty alert from the server locks the chat.
     */
    public void loadMessages() {

        prgLoading.setVisibility(View.VISIBLE);
        rvMessages.setVisibility(View.GONE);
        // Send stays disabled until the first page arrives, empty or not. Other outcomes leave it
        // disabled.
        btnSend.setEnabled(false);

        // Retried up to 3 times by cloning on failure, so 4 attempts in all.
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
                            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            param.addRule(RelativeLayout.ABOVE, R.id.lytError);
                            // The new params anchor the chat area above the error bar, replacing
                            // the layout rules lytChat had before.
                            lytChat.setLayoutParams(param);
                            txtError.setText(response.body().getAlert());
                            publicChatAdapter.setLocked(true);
                        }
                        if (response.body().getPublicChats().size() > 0) {
                            try {
                                // Appends; the list is empty on a first load and after a refresh,
                                // so the page becomes the whole list.
                                publicChats.addAll(response.body().getPublicChats());
                            } catch (Exception e){
                                FancyToast.makeText(getContext(),"خطایی رخ داده است، لطفا مجددا تلاش نمایید!" ,1,FancyToast.WARNING,true).show();
                            }

                            prgLoading.setVisibility(View.GONE);
                            // notifyDataSetChanged, since the whole list may have changed.
                            publicChatAdapter.notifyDataSetChanged();
                            rvMessages.setVisibility(View.VISIBLE);
                            rvMessages.scrollToPosition(0);
                            btnSend.setEnabled(true);

                            SharedPreferences.Editor editor = Globals.settingsPreference.edit();

                            ArrayList<String> noty = new ArrayList<>();
                            // An empty list serialised by Gson, an empty JSON array, overwrites
                            // the stored notification messages for this chat.
                            String jsonee = new Gson().toJson(noty);
                            switch (mode) {
                                case 1:
                                    // Index 0 is the newest message, stored as last seen; this
                                    // write is unconditional, unlike the send paths, which only
                                    // raise the stored id.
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
                            // The cursor moves to the oldest loaded id, and the next page request
                            // asks for messages before it.
                            last_public_chat_id = publicChats.get(publicChats.size() - 1).getPublic_chat_id();
                            try {
                                // Page loader for older messages, triggered as the user scrolls
                                // toward the top of the reversed list.
                                EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
                                    @Override
                                    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                                        // Duplicate guard. With the cursor at 500, the first call
                                        // sets the marker to 500 and sends the request; scroll
                                        // calls before the response see 500 == 500 and only log.
                                        // The response moves the cursor, say to 480, which allows
                                        // the next request. If a page comes back empty, the cursor
                                        // stays put and further scrolls keep logging.
                                        if (last_public_chat_id != temp_last_public_chat_id) {
                                            temp_last_public_chat_id = last_public_chat_id;

                                            final ArrayList<PublicChat> tempChats = new ArrayList<>();
                                            Call callPublicChat = Globals.apiInterface.getPublicChats(mode, Globals.user.getUser_id(), last_public_chat_id, "game_4000");
                                            // Loader card shown while the older page is in flight;
                                            // each outcome hides it.
                                            crdProgressBarMore.setVisibility(View.VISIBLE);
                                            callPublicChat.enqueue(new Callback<PublicChatModel>() {

                                                private static final int TOTAL_RETRIES = 3;
                                                private int retryCount = 0;


                                                @Override
                                                public void onResponse(Call<PublicChatModel> call, Response<PublicChatModel> response) {
                                                    if (response.body() != null && response.body().getPublicChats().size() > 0) {
                                                        if (!response.body().isError()) {
                                                            tempChats.addAll(response.body().getPublicChats());
                                                            final int curSize = publicChatAdapter.getItemCount();
                                                            publicChats.addAll(tempChats);
                                                            // New cursor is the last, oldest, id of the page
                                                            // just appended.
                                                            last_public_chat_id = tempChats.get(tempChats.size() - 1).getPublic_chat_id();
                                                            view.post(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    // tempChats holds only this page, so its size is the
                                                                    // number of rows inserted from the old size onward.
                                                                    publicChatAdapter.notifyItemRangeInserted(curSize, tempChats.size());
                                                                    crdProgressBarMore.setVisibility(View.GONE);
                                                                }
                                                            });
                                                        } else {
                                                            crdProgressBarMore.setVisibility(View.GONE);
                                                            FancyToast.makeText(getContext(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                        }
                                                    } else {
                                                        crdProgressBarMore.setVisibility(View.GONE);
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<PublicChatModel> call, Throwable t) {
                                                // Retries the same page up to 3 more times; the
                                                // guard marker is already set, so scroll events
                                                // meanwhile do not start a parallel request.
                                                if (retryCount++ < TOTAL_RETRIES) {
                                                    retry();
                                                    } else {
                                                    crdProgressBarMore.setVisibility(View.GONE);
                                                    FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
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
                            // Empty first page: the list is shown empty, sending is enabled and no
                            // page loader is added.
                            prgLoading.setVisibility(View.GONE);
                            rvMessages.setVisibility(View.VISIBLE);
                            btnSend.setEnabled(true);
                        }

                    } else {
                        prgLoading.setVisibility(View.GONE);
                        FancyToast.makeText(getContext(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        // An error body shows both a toast and GlobalFunc's finish alert.
                        globalFunc.showFinishAlert(getActivity(), "اخطار", response.body().getMessage(), 1, null, 0, 0);
                    }

                } else {
                    prgLoading.setVisibility(View.GONE);
                    if (response.body() != null && response.body().isError()) {
                        globalFunc.showAlert(getContext(), "اخطار", response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<PublicChatModel> call, Throwable t) {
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

    /**
     * Callback from the adapter when a row is chosen for reply. The first argument, named id, is
     * written to the reply message line and name to the name line; the reply id used for sending
     * is kept in the adapter.
     */
    @Override
    public void showReply(String id, String name) {
        replyContainer.setVisibility(View.VISIBLE);
        txtReplyMessage.setText(id);
        txtReplyName.setText(name);
    }

    /**
     * Cancels both timers so their callbacks stop touching the views, and removes the seek-bar
     * loop from mHandler.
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
     * Today's date as yyyyMMdd in the default locale, which may use non-ASCII digits; callers pass
     * it through arabicToDecimal.
     */
    String getCurrentMiladiFileName() {
        Date c = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        return df.format(c);
    }

    // Converts Arabic-Indic and Persian digits to ASCII digits
    private String arabicToDecimal(String number) {
        // Builds the result in a char array of the same length, one output char per input char.
        char[] chars = new char[number.length()];
        for (int i = 0; i < number.length(); i++) {
            char ch = number.charAt(i);

            // Each range maps by subtracting its base minus '0': Arabic-Indic U+0663 becomes
            // 0x0663 - (0x0660 - 0x30) = 0x33, the character 3; extended U+06F5 becomes 5 the same
            // way. Other characters pass through unchanged.
            if (ch >= 0x0660 && ch <= 0x0669)
                ch -= 0x0660 - '0';
            else if (ch >= 0x06f0 && ch <= 0x06F9)
                ch -= 0x06f0 - '0';

            chars[i] = ch;
        }
        return new String(chars);
    }



    /**
     * Recording time limit: counts down voiceSec seconds, shows the remaining time as mm:ss and
     * stops a recording still running when it ends. For voiceSec 90 the display starts at most at
     * 01:30.
     */
    private class VoiceCountDownTimer extends CountDownTimerWithPause {
        private final TextView txtVoiceTime;
        int remain = 0;

        private VoiceCountDownTimer(TextView txtVoiceTime) {
            // Total of 1000 * voiceSec ms, ticking each second; 60 seconds gives 60000 ms.
            super(1000 * voiceSec, 1000);
            this.txtVoiceTime = txtVoiceTime;
            this.txtVoiceTime.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            int seconds = (int) (millisUntilFinished / 1000) % 60;
            int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
            remain = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            // For 75000 ms left: 75 % 60 = 15 seconds and 75000 / 60000 = 1 minute, shown as
            // 01:15.
            txtVoiceTime.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
        }

        @Override
        public void onFinish() {
            voiceCountDownTimer.cancel();
            // Recording time is over: stop the recording and show the player
            if(!mStartRecording) {
                // Acts only while recording; if the user released the button first, the touch
                // handler has already stopped it.
                txtVoice.setVisibility(View.GONE);
                btnSend.setVisibility(View.VISIBLE);
                btnVoice.setColorFilter(getResources().getColor(R.color.blue_500), PorterDuff.Mode.SRC_IN);
                btnVoice.setVisibility(View.GONE);
                crdPlayer.setVisibility(View.VISIBLE);
                sendMessage.setVisibility(View.GONE);
                btnAttach.setVisibility(View.GONE);
                btnMessage.setVisibility(View.GONE);
                // Same stop as a button release, with mStartRecording false here; the toggle then
                // flips back to idle.
                onRecord(mStartRecording);
                mStartRecording = !mStartRecording;
            }

        }
    }

    /**
     * Handles both image picks. Each branch sets up the shared upload dialog, resolves the picked
     * Uri to a file path, names the upload by date and time, sends it through the APIClient
     * Retrofit service and shows the dialog. A success value of 1 stores the returned name and url
     * and previews the image; 0 shows a failure toast; any other value only dismisses the dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        GlobalFunc globalFunc = GlobalFunc.getInstance();
        // Single & evaluates both sides, with the same result as &&. Code 1011 is the chat image
        // and POLL_IMAGE_RESULT is the poll image.
        if ((requestCode == 1011) & (resultCode == Activity.RESULT_OK)) {
            progressDialog.setTitle(globalFunc.typeface(Globals.fontSamimBold, "در حال آپلود"));
            progressDialog.setMessage(globalFunc.typeface(Globals.fontSamim, "کمی صبر کنید"));
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            // RealPathUtil turns the content Uri into a file path for the multipart body.
            uri = data.getData();
            try {

                String path = RealPathUtil.getRealPath(getContext(), uri);
                File fileToUpload = new File(path);

                String fileName = fileToUpload.getName();
                String finalFormat = fileName.substring(fileName.lastIndexOf("."));
                String gTime = new SimpleDateFormat("HHmmss").format(new Date());
                // Same naming as the voice upload: yyyyMMdd-HHmmss plus the picked file's
                // extension.
                String uploadName = arabicToDecimal(getCurrentMiladiFileName()) + "-" + arabicToDecimal(gTime) + finalFormat;

                MultipartBody.Part fileBody =
                        MultipartBody.Part.createFormData("file", uploadName, new ProgressRequestBody(fileToUpload, this));

                RequestBody name =
                        RequestBody.create(MediaType.parse("text/plain"), uploadName);


                RequestBody app_name =
                        RequestBody.create(MediaType.parse("text/plain"), "game_4000");

                RequestBody user_id =
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(Globals.user.user_id));



                Retrofit retrofit = APIClient.getClient();

                UploadSupportImageInterface api = retrofit.create(UploadSupportImageInterface.class);

                // Chat image endpoint; the poll branch below calls uploadImagePoll instead.
                Call<UploadObject> call = api.uploadImage(fileBody, name, user_id, app_name);

                call.enqueue(new Callback<UploadObject>() {
                    @Override
                    public void onResponse(Call<UploadObject> call, Response<UploadObject> response) {

                        if (response.body() == null) {
                            FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            progressDialog.dismiss();
                            return;
                        }
                        // success is compared as a string, 1 or 0.
                        if (response.body().getSuccess().equals("1")) {
                            // An image is attached, so the composer switches to send mode and an
                            // empty text may be sent.
                            can_send = true;
                            btnSend.setVisibility(View.VISIBLE);
                            btnVoice.setVisibility(View.GONE);
                            btnAttach.setVisibility(View.GONE);
                            strImgPath = RealPathUtil.getRealPath(getContext(), uri);
                            imageContainer.setVisibility(View.VISIBLE);
                            // The server's name for the file replaces the path set two lines up;
                            // this name goes out with the message and to deleteChatImage.
                            strImgPath = response.body().getName();
                            strImgUrl = response.body().getMessage();
                            // Decodes the preview straight from the picked Uri; try-with-resources
                            // closes the stream.
                            try (InputStream inputStream = getActivity().getContentResolver().openInputStream(uri)) {
                                Bitmap bmp = BitmapFactory.decodeStream(inputStream);
                                imageView.setImageBitmap(bmp);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else if (response.body().getSuccess().equals("0")) {
                            FancyToast.makeText(getContext(), "آپلود تصویر با مشکل مواجه شد! لطفا مجددا تلاش نمایید", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }

                        // Dismissed for every non-null body, whichever success value came back.
                        progressDialog.dismiss();

                    }

                    @Override
                    public void onFailure(Call<UploadObject> call, Throwable t) {
                        FancyToast.makeText(getContext(), "عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        progressDialog.dismiss();
                    }
                });

            } catch (Exception e) {

            }


            // Cancel only closes the dialog.
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "لغو", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    progressDialog.dismiss();
                }
            });

            progressDialog.show();


        }
        // Poll image branch: same flow through uploadImagePoll, storing the poll image name and
        // url and previewing into the sheet's imgPollPhoto. can_send and the chat composer are
        // left as they are.
        if ((requestCode == Globals.POLL_IMAGE_RESULT) & (resultCode == Activity.RESULT_OK)) {
            progressDialog.setTitle(globalFunc.typeface(Globals.fontSamimBold, "در حال آپلود"));
            progressDialog.setMessage(globalFunc.typeface(Globals.fontSamim, "کمی صبر کنید"));
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            uriPoll = data.getData();
            try {

                String path = RealPathUtil.getRealPath(getContext(), uriPoll);
                File fileToUpload = new File(path);

                String fileName = fileToUpload.getName();
                String finalFormat = fileName.substring(fileName.lastIndexOf("."));
                String gTime = new SimpleDateFormat("HHmmss").format(new Date());
                String uploadName = arabicToDecimal(getCurrentMiladiFileName()) + "-" + arabicToDecimal(gTime) + finalFormat;

                MultipartBody.Part fileBody =
                        MultipartBody.Part.createFormData("file", uploadName, new ProgressRequestBody(fileToUpload, this));

                RequestBody name =
                        RequestBody.create(MediaType.parse("text/plain"), uploadName);


                RequestBody app_name =
                        RequestBody.create(MediaType.parse("text/plain"), "game_4000");

                RequestBody user_id =
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(Globals.user.user_id));



                Retrofit retrofit = APIClient.getClient();

                UploadSupportImageInterface api = retrofit.create(UploadSupportImageInterface.class);

                Call<UploadObject> call = api.uploadImagePoll(fileBody, name, user_id, app_name);

                call.enqueue(new Callback<UploadObject>() {
                    @Override
                    public void onResponse(Call<UploadObject> call, Response<UploadObject> response) {

                        if (response.body() == null) {
                            FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            progressDialog.dismiss();
                            return;
                        }
                        if (response.body().getSuccess().equals("1")) {
                            // Name and url of the poll image; the name is what setCreatePoll and
                            // deletePollImage send.
                            strPollImgPath = response.body().getName();
                            strPollImgUrl = response.body().getMessage();
                            try (InputStream inputStream = getActivity().getContentResolver().openInputStream(uriPoll)) {
                                Bitmap bmp = BitmapFactory.decodeStream(inputStream);
                                imgPollPhoto.setImageBitmap(bmp);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else if (response.body().getSuccess().equals("0")) {
                            FancyToast.makeText(getContext(), "آپلود تصویر با مشکل مواجه شد! لطفا مجددا تلاش نمایید", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }

                        progressDialog.dismiss();

                    }

                    @Override
                    public void onFailure(Call<UploadObject> call, Throwable t) {
                        FancyToast.makeText(getContext(), "عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        progressDialog.dismiss();
                    }
                });

            } catch (Exception e) {

            }


            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "لغو", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    progressDialog.dismiss();
                }
            });

            progressDialog.show();


        }

        // The superclass is called after both branches, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Called by ProgressRequestBody during uploads with a 0 to 100 value, written to the shared
     * dialog.
     */
    @Override
    public void onProgressUpdate(int percentage) {
        progressDialog.setProgress(percentage);
    }

    @Override
    public void onError() {

    }

    /**
     * Upload body fully written, so the bar is set to full.
     */
    @Override
    public void onFinish() {
        progressDialog.setProgress(100);


    }

    private void checkPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Result arrives under RECORD_AUDIO_RESULT in onRequestPermissionsResult. Below API 23
            // nothing is requested.
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, Globals.RECORD_AUDIO_RESULT);
        }
    }

    /**
     * Only the microphone request is handled here, and only a snackbar reports the outcome; after
     * a grant the user presses the voice button again to record.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Globals.RECORD_AUDIO_RESULT && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                FancySnackBar.make(getActivity(), mainView, "دسترسی داده شد. ", Snackbar.LENGTH_LONG, FancySnackBar.SUCCESS);
            } else {
                FancySnackBar.make(getActivity(), mainView, "دسترسی داده نشد! نمیتوانید صوت ارسال کنید!", Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
            }
        }
    }


    /**
     * Builds a cost summary text. Entry fee: poll_start_value times (currentProgress + 1 -
     * poll_clock_min); with value 10, progress 4 and minimum 3 it is 10 * (5 - 3) = 20 diamonds.
     * Prize: coinPay * diamondPay. The service share is the poll_coin_value or poll_diamond_value
     * percentage of the prize with integer division: a prize of 30 at 10 gives 3. With isInfo
     * false only the entry line is returned.
     */
    private String calculatePay(boolean isInfo, int payType, int currentProgress,int coinPay, int diamondPay) {
        int startValue = Globals.settingsPreference.getInt("poll_start_value",0) * ((currentProgress + 1) - Globals.settingsPreference.getInt("poll_clock_min", 3));
        String strInfo = "ورودی : " + startValue + " الماس";
        if (isInfo) {
            if (payType == 0) {
                int totalPay = coinPay * diamondPay;
                strInfo += "\n" + "جایزه : " + totalPay + " سکه";
                strInfo += "\n" + "سهم لینگوگیم : " + (Globals.settingsPreference.getInt("poll_coin_value",0) * totalPay) / 100 + " سکه";
                // Coin prize: the entry fee stays in diamonds while prize and share add up in
                // coins, 30 + 3 = 33 for the example above.
                strInfo += "\n" + "مجموع پرداختی شما : " + startValue + " الماس و " + (totalPay + (Globals.settingsPreference.getInt("poll_coin_value",0) * totalPay) / 100) + " سکه";
            } else {
                int totalPay = coinPay * diamondPay;
                strInfo += "\n" + "جایزه : " + totalPay + " الماس";
                strInfo += "\n" + "سهم لینگوگیم : " + (Globals.settingsPreference.getInt("poll_diamond_value",0) * totalPay) / 100 + " الماس";
                // Diamond prize: entry fee, prize and share are summed into one diamond total, 20
                // + 30 + 3 = 53 for the example above.
                strInfo += "\n" + "مجموع پرداختی شما : " + (startValue + (totalPay + (Globals.settingsPreference.getInt("poll_diamond_value",0) * totalPay) / 100)) + " الماس";
            }
        }
        return strInfo;
    }
	
	    /**
	     * Unregisters from EventBus first, so no pushed messages arrive while stopped, then
	     * releases the recorder and player.
	     */
	    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }

        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Registers for pushed messages; paired with the unregister in onStop, since EventBus throws
     * when one subscriber registers twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    boolean checkStoragePermission(Context context) {
        // Check whether we have permission or not for read storage data
        int permission;
        // Android 13 (API 33) and later grant image access through READ_MEDIA_IMAGES; earlier
        // versions use READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permission = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        return permission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity. Requests go through
     * ActivityCompat on that activity, so their results arrive at the activity's
     * onRequestPermissionsResult rather than this fragment's; after granting, the user taps the
     * pick button again.
     */
    void requestStoragePermission(Context context, int requestCode) {
        // Request permission by showing permission dialog
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // When a rationale is due, the request uses PERMISSION_READ_STORAGE_CODE instead of
            // the caller's requestCode, so its result arrives under that code.
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.READ_MEDIA_IMAGES)) {
                ActivityCompat.requestPermissions(
                        (Activity) context,
                        new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                        Globals.PERMISSION_READ_STORAGE_CODE);
                // A toast explains why access is needed, shown alongside the system dialog.
                FancyToast.makeText(context, "برای استفاده از این گزینه به برنامه اجازه دسترسی به حافظه تلفن همراه را جهت انتخاب عکس را بدهید.", FancyToast.LENGTH_LONG, FancyToast.INFO, true).show();
            } else {
                ActivityCompat.requestPermissions(
                        (Activity) context,
                        new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                        requestCode);
            }
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, Globals.PERMISSION_READ_STORAGE_CODE);
                FancyToast.makeText(context, "برای استفاده از این گزینه به برنامه اجازه دسترسی به حافظه تلفن همراه را جهت انتخاب عکس را بدهید.", FancyToast.LENGTH_LONG, FancyToast.INFO, true).show();
            } else {
                // Without a rationale the caller's request code is used, on versions below API 33
                // just as above.
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
            }
        }
    }
}
