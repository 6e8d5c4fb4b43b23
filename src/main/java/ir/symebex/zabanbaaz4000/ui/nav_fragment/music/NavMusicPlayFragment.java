/*
 * Shows the track that the shared global media player is playing, with its title, artist, place in
 * the list, elapsed and total time, a seek bar, and a lyric list fetched from the server, where
 * the line matching the playback position is highlighted. Playback state lives in Globals (the
 * player, the current Music, the track list and the prepare flag) and in settings preferences (the
 * current list index, repeat mode, shuffle flag and lyric display mode). Every track change goes
 * through playMusic, which plays a saved local copy if one exists and otherwise streams the file
 * URL, and then through reload, which refetches the lyrics and resets the labels. A self-reposting
 * 500 ms tick keeps the seek bar, times, play icon and highlight in step with the player. A static
 * instance lets outside code reach the screen while it is not stopped.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.music;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.MusicLyricAdapter;
import ir.symebex.zabanbaaz4000.adapter.SingleChoiceAdapter;
import ir.symebex.zabanbaaz4000.application.ActionReceiver;
import ir.symebex.zabanbaaz4000.classes.custom.FancySnackBar;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Music;
import ir.symebex.zabanbaaz4000.retrofit.classes.MusicLyric;
import ir.symebex.zabanbaaz4000.retrofit.model.MusicLyricModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NavMusicPlayFragment extends Fragment {


    /**
     * Set by newInstance and onCreate and cleared in onStop, so getInstance returns null once this
     * screen has stopped.
     */
    private static NavMusicPlayFragment fragmentInstance = null;
    GlobalFunc globalFunc;
    View mainView;
    NavController navController;
    int menuBack;
    int selectMenu;
    Handler mHandler;
    /**
     * Index of the lyric line last highlighted; -1 means none yet and makes the next tick
     * re-highlight and scroll even if the line is unchanged.
     */
    private int lastPosition = -1;
    /**
     * Replaced by each successful lyrics response; getPositionLyric scans this list, so until the
     * first response it is empty and no line is matched.
     */
    List<MusicLyric> musicLyrics = new ArrayList<>();
    private TextView txtCount;
    private TextView txtTitle;
    private TextView txtArtist;
    public ProgressBar prgLoading;
    ImageButton btnNextMusic;
    ImageView imgPlay;
    private RecyclerView rvData;
    private MusicLyricAdapter musicLyricAdapter;
    /**
     * One editor shared by every preference write on this screen; apply() stores changes in memory
     * at once and writes to disk in the background, so the getInt and getBoolean calls that follow
     * already see the new values.
     */
    SharedPreferences.Editor editor;
    public ContentLoadingProgressBar prgLoadingLyrics;
    private TextView txtEndTime;
    private AppCompatSeekBar seekBar;
    /**
     * Indexed by a digit's numeric value, so index 7 holds the Persian seven.
     */
    public static final char[] PERSIAN_DIGITS = {
            '۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹'
    };


    /**
     * Returns the screen only between creation and onStop; callers must handle null.
     */
    public static NavMusicPlayFragment getInstance() {
        return fragmentInstance;
    }

    /**
     * Gives the fragment an empty argument bundle so that onCreate takes its non-null branch and
     * both menu values default to 0.
     */
    public static NavMusicPlayFragment newInstance() {
        NavMusicPlayFragment fragment = new NavMusicPlayFragment();
        fragmentInstance = fragment;
        fragment.setArguments(new Bundle());
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navController = NavHostFragment.findNavController(this);
        fragmentInstance = this;
        // Bound to this fragment's lifecycle, so Back goes up the navigation graph only while this
        // screen is started, and the callback is removed when the fragment is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navController.navigateUp();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        // A missing key reads as 0 for both values.
        if (getArguments() != null) {
            selectMenu = getArguments().getInt("select_menu", 0);
            menuBack = getArguments().getInt("menu_back", 0);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ImageButton btnPrevious;
        mainView = inflater.inflate(R.layout.fragment_nav_music_play, container, false);
        globalFunc = GlobalFunc.getInstance();
        // Keeps the display awake while this screen shows if the user enabled it; the flag is set
        // or cleared on the activity window, not on this view alone.
        if (Globals.settingsPreference.getBoolean(Globals.KEY_MUSIC_SLEEP_SCREEN, false))
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        editor = Globals.settingsPreference.edit();
        txtTitle = mainView.findViewById(R.id.txtTitle);
        txtArtist = mainView.findViewById(R.id.txtArtist);
        txtCount = mainView.findViewById(R.id.txtCount);
        TextView txtCurrentTime = mainView.findViewById(R.id.txtCurrentTime);
        txtEndTime = mainView.findViewById(R.id.txtEndTime);
        seekBar = mainView.findViewById(R.id.seekBar);
        prgLoading = mainView.findViewById(R.id.prgLoading);
        prgLoadingLyrics = mainView.findViewById(R.id.prgLoadingLyrics);
        ImageButton btnLanguage = mainView.findViewById(R.id.btnLanguage);
        ImageButton btnSetting = mainView.findViewById(R.id.btnSetting);
        ImageButton btnRepeat = mainView.findViewById(R.id.btnRepeat);
        ImageButton btnShuffle = mainView.findViewById(R.id.btnShuffle);
        btnPrevious = mainView.findViewById(R.id.btnPrevious);
        btnNextMusic = mainView.findViewById(R.id.btnNext);
        imgPlay = mainView.findViewById(R.id.imgPlay);
        MaterialRippleLayout rplPlay = mainView.findViewById(R.id.rplPlay);
        CardView crdPlay = mainView.findViewById(R.id.crdPlay);
        rvData = mainView.findViewById(R.id.rvData);
        // Globals.prepare is true while a streamed track is still preparing, so the spinner
        // reappears when the screen is rebuilt mid-load.
        if (Globals.prepare)
            prgLoading.setVisibility(View.VISIBLE);
        else
            prgLoading.setVisibility(View.GONE);
        txtTitle.setText(Globals.playMusic.getTitle());
        txtArtist.setText(Globals.playMusic.getArtist());
        // The stored index is 0-based and the label 1-based: index 2 in a 10-track list shows "3"
        // followed by the list size.
        txtCount.setText(Globals.settingsPreference.getInt("music_last_music_position", 0) + 1 + " از " + Globals.musicList.size());
        txtEndTime.setText(getTimeStringNoHour(Globals.mediaPlayerMusic.getDuration()));
        // The seek bar counts in 100 ms steps: a 215,000 ms track gives max 2150, and progress
        // 1200 maps back to 120,000 ms.
        seekBar.setMax(Globals.mediaPlayerMusic.getDuration() / 100);
        // Created on the main thread here, so runnables posted to it run on the UI thread and may
        // touch views.
        mHandler = new Handler();
        if (Globals.mediaPlayerMusic.isPlaying())
            imgPlay.setImageResource(R.drawable.ic_pause);
        else
            imgPlay.setImageResource(R.drawable.ic_play_arrow);
        // Tint alone shows the shuffle state: blue when on, the menu title color when off.
        if (Globals.settingsPreference.getBoolean("music_shuffle", false))
            btnShuffle.setColorFilter(getResources().getColor(R.color.color_music_blue), PorterDuff.Mode.SRC_IN);
        else
            btnShuffle.setColorFilter(getResources().getColor(R.color.color_music_menu_title), PorterDuff.Mode.SRC_IN);
        // REPEAT_ONE uses the repeat-one icon; REPEAT_NO and REPEAT_ALL share the plain repeat
        // icon and differ only by tint.
        switch (Globals.settingsPreference.getInt(Globals.KEY_MUSIC_REPEAT_MODE, Globals.REPEAT_ALL)) {
            case Globals.REPEAT_NO:
                btnRepeat.setImageResource(R.drawable.ic_repeat);
                btnRepeat.setColorFilter(getResources().getColor(R.color.color_music_menu_title), PorterDuff.Mode.SRC_IN);
                break;
            case Globals.REPEAT_ONE:
                btnRepeat.setImageResource(R.drawable.ic_repeat_one);
                btnRepeat.setColorFilter(getResources().getColor(R.color.color_music_blue), PorterDuff.Mode.SRC_IN);
                break;
            case Globals.REPEAT_ALL:
                btnRepeat.setImageResource(R.drawable.ic_repeat);
                btnRepeat.setColorFilter(getResources().getColor(R.color.color_music_blue), PorterDuff.Mode.SRC_IN);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        // The adapter starts in the saved display mode; the language dialog changes it later
        // through setMode.
        musicLyricAdapter = new MusicLyricAdapter(musicLyrics, Globals.settingsPreference.getInt(Globals.KEY_MUSIC_DATA_MODE, 0));

        rvData.setAdapter(musicLyricAdapter);
        rvData.setLayoutManager(layoutManager);
        // Lets the list keep up to 1000 item views off screen and reuse them as they are when the
        // highlight scrolls back, instead of binding them again.
        rvData.setItemViewCacheSize(1000);
        // Fetches lyrics for Globals.playMusic and fills the labels again; the views it uses are
        // all bound above, so it must come after them.
        reload();

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user move the player, and only while it is playing; a drag
                // while paused is not applied, and the next tick snaps the bar back to the
                // player's real position.
                if (fromUser) {
                    if (Globals.mediaPlayerMusic.isPlaying()) {
                        Globals.mediaPlayerMusic.seekTo(progress * 100);

                        if (Globals.settingsPreference.getBoolean("music_notification", true)) {
                            if (Globals.mediaNotification != null) {
                                Globals.mediaNotification.updatePlayBackState((long) progress * 100);
                            }
                        }
                    }

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // This button does not open settings; like Back, it navigates up.
        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navController.navigateUp();
            }
        });

        // Toggles the shared player without changing tracks, then sends the notification so it
        // shows the new play or pause state.
        rplPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Globals.mediaPlayerMusic.isPlaying()) {
                    Globals.mediaPlayerMusic.start();
                    imgPlay.setImageResource(R.drawable.ic_pause);
                    if (selectMenu != Globals.PLAY_LIST) {
                        switch (menuBack) {
                        }
                    }
                } else {
                    imgPlay.setImageResource(R.drawable.ic_play_arrow);
                    Globals.mediaPlayerMusic.pause();
                }
                globalFunc.sendMediaPlayerNotification(requireContext());
            }
        });
        btnNextMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous steps back one index and never wraps: at index 0 it computes -1 and the
                // click does nothing.
                int previous = Globals.settingsPreference.getInt("music_last_music_position", 0) - 1;
                if (previous >= 0) {
                    reload();
                    // Passing -1 makes playMusic lower the stored index by one, but only when it
                    // actually switches to a new track.
                    playMusic(Globals.musicList.get(previous), -1);
                    // Runs after playMusic has set Globals.playMusic, so this fetch is for the
                    // newly chosen track.
                    reload();
                    txtTitle.setText(Globals.playMusic.getTitle());
                    txtArtist.setText(Globals.playMusic.getArtist());
                    txtCount.setText(Globals.settingsPreference.getInt("music_last_music_position", 0) + 1 + " از " + Globals.musicList.size());
                    txtEndTime.setText(getTimeStringNoHour(Globals.mediaPlayerMusic.getDuration()));
                    seekBar.setMax(Globals.mediaPlayerMusic.getDuration() / 100);
                    globalFunc.sendMediaPlayerNotification(requireContext());
                    // Forces the next tick to highlight and scroll again for the new lyrics.
                    lastPosition = -1;
                }
            }
        });
        btnRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click moves one step around a cycle, REPEAT_ALL to REPEAT_ONE to REPEAT_NO
                // and back to REPEAT_ALL, saving the new mode before repeatMediaPlayer so its
                // listener reads the new value.
                switch (Globals.settingsPreference.getInt(Globals.KEY_MUSIC_REPEAT_MODE, Globals.REPEAT_ALL)) {
                    case Globals.REPEAT_NO:
                        btnRepeat.setImageResource(R.drawable.ic_repeat);
                        btnRepeat.setColorFilter(getResources().getColor(R.color.color_music_blue), PorterDuff.Mode.SRC_IN);
                        editor.putInt(Globals.KEY_MUSIC_REPEAT_MODE, Globals.REPEAT_ALL);
                        editor.apply();
                        // Within this class the completion listener is installed only from these
                        // three branches, so track-end handling set up here depends on the repeat
                        // button having been used on this screen.
                        repeatMediaPlayer();
                        FancyToast.makeText(requireContext(), "تکرار لیست فعال شد.", FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
                        break;
                    case Globals.REPEAT_ONE:
                        btnRepeat.setImageResource(R.drawable.ic_repeat);
                        btnRepeat.setColorFilter(getResources().getColor(R.color.color_music_menu_title), PorterDuff.Mode.SRC_IN);
                        editor.putInt(Globals.KEY_MUSIC_REPEAT_MODE, Globals.REPEAT_NO);
                        editor.apply();
                        // A track looping from mode 1 never completes, so it would go on repeating.
                        Globals.mediaPlayerMusic.setLooping(false);
                        repeatMediaPlayer();
                        FancyToast.makeText(requireContext(), "تکرار لیست غیر فعال شد.", FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();
                        break;
                    case Globals.REPEAT_ALL:
                        btnRepeat.setImageResource(R.drawable.ic_repeat_one);
                        btnRepeat.setColorFilter(getResources().getColor(R.color.color_music_blue), PorterDuff.Mode.SRC_IN);
                        editor.putInt(Globals.KEY_MUSIC_REPEAT_MODE, Globals.REPEAT_ONE);
                        editor.apply();
                        repeatMediaPlayer();
                        FancyToast.makeText(requireContext(), "تکرار این آهنگ فعال شد.", FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
                        break;
                }
            }
        });
        // Only the preference and the tint change; shuffle takes effect the next time next() runs.
        btnShuffle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Globals.settingsPreference.getBoolean("music_shuffle", false)) {
                    btnShuffle.setColorFilter(getResources().getColor(R.color.color_music_menu_title), PorterDuff.Mode.SRC_IN);
                    editor.putBoolean("music_shuffle", false);
                    editor.apply();
                    FancyToast.makeText(requireContext(), "پخش تصادفی غیر فعال شد.", FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();
                } else {
                    btnShuffle.setColorFilter(getResources().getColor(R.color.color_music_blue), PorterDuff.Mode.SRC_IN);
                    editor.putBoolean("music_shuffle", true);
                    editor.apply();
                    FancyToast.makeText(requireContext(), "پخش تصادفی فعال شد.", FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
                }
            }
        });
        btnLanguage.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // List order defines the stored mode: 0 shows English and Persian, 1 English only,
                // 2 Persian only.
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add("نمایش انگلیسی و فارسی");
                arrayList.add("فقط انگلیسی");
                arrayList.add("فقط فارسی");
                SingleChoiceAdapter adapter = new SingleChoiceAdapter(arrayList, requireContext(), Globals.settingsPreference.getInt(Globals.KEY_MUSIC_DATA_MODE, 0));
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                builder.setTitle(globalFunc.typeface(Globals.fontSamim, "انتخاب حالت نمایش متن آهنگ"));
                builder.setSingleChoiceItems(adapter, musicLyricAdapter.getMode(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The chosen row index becomes the mode, is saved for later screens and is
                        // applied to the live adapter at once.
                        editor.putInt(Globals.KEY_MUSIC_DATA_MODE, which);
                        editor.apply();
                        musicLyricAdapter.setMode(which);
                        musicLyricAdapter.notifyDataSetChanged();
                        rvData.scrollToPosition(0);
                        // The list was just scrolled to the top, so 0 is recorded as the shown
                        // line; the next tick scrolls only if playback is on another line.
                        lastPosition = 0;
                        dialog.dismiss();
                    }
                });

                AlertDialog alertDialog = builder.create();
                // Mirrors the dialog for right-to-left text on API 23 and later; on older versions
                // it keeps the default direction.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    alertDialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                }
                alertDialog.show();

            }
        });
        // Called on the UI thread, so the first tick runs at once. The tick then reposts itself
        // every 500 ms on mHandler until onDestroyView clears it. Each tick refreshes duration,
        // progress, the play icon, and the highlighted lyric line.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                txtEndTime.setText(getTimeStringNoHour(Globals.mediaPlayerMusic.getDuration()));
                seekBar.setMax(Globals.mediaPlayerMusic.getDuration() / 100);
                seekBar.setProgress(Globals.mediaPlayerMusic.getCurrentPosition() / 100);
                if (Globals.mediaPlayerMusic.isPlaying()) {
                    imgPlay.setImageResource(R.drawable.ic_pause);
                    txtCurrentTime.setText(getTimeStringNoHour(Globals.mediaPlayerMusic.getCurrentPosition()));
                    if (Globals.settingsPreference.getBoolean(Globals.KEY_MUSIC_AUTO_SCROLL, true)) {
                        // An exception in the lookup or the adapter is caught so the tick still
                        // reaches postDelayed and keeps running.
                        try {
                            // The adapter is refreshed and the list scrolled only when the matched
                            // line changes, not on every 500 ms tick.
                            int currentPosition = getPositionLyric(Globals.mediaPlayerMusic.getCurrentPosition());
                            if (currentPosition != lastPosition) {
                                musicLyricAdapter.setCurrentPosition(currentPosition);
                                musicLyricAdapter.notifyDataSetChanged();
                                rvData.smoothScrollToPosition(currentPosition);
                                lastPosition = currentPosition;

                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                } else
                    imgPlay.setImageResource(R.drawable.ic_play_arrow);
                // Reposting this same runnable is what makes the tick repeat; onDestroyView
                // removes it.
                mHandler.postDelayed(this, 500);
            }
        });

        return mainView;
    }

    /**
     * Hours are taken out by the modulo, so 3,725,000 ms gives 2 minutes 5 seconds and shows as
     * "02:05" in Persian digits.
     */
    private String getTimeStringNoHour(long millis) {
        StringBuffer buf = new StringBuffer();
        int minutes = (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) (((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000);
        buf.append(formatNumber(String.format("%02d", minutes))).append(":").append(formatNumber(String.format("%02d", seconds)));
        return buf.toString();
    }

    /**
     * Copies the string character by character, mapping each digit to PERSIAN_DIGITS by its
     * numeric value and leaving other characters, such as the colon, as they are: "07" becomes the
     * Persian zero and seven.
     */
    private String formatNumber(String number) {
        char[] chars = new char[number.length()];
        for (int i = 0; i < chars.length; i++) {
            char ch = number.charAt(i);
            if (Character.isDigit(ch))
                chars[i] = PERSIAN_DIGITS[Character.getNumericValue(ch)];
            else chars[i] = ch;
        }
        return new String(chars);
    }

    @Override
    public void onDestroyView() {
        // Stops the self-reposting 500 ms tick with the views it touches; onCreateView starts a
        // new one.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Shows the lyrics spinner and hides the list until a successful response arrives; on an error
     * response the list stays hidden and only a snackbar appears.
     */
    public void reload() {
        prgLoadingLyrics.setVisibility(View.VISIBLE);
        rvData.setVisibility(View.GONE);
        // Sends the current track's id and the stored sort setting, 2 if none is saved, along with
        // a fixed client tag.
        Call<MusicLyricModel> call = Globals.apiInterface.getMusicLyrics(Globals.playMusic.getMusic_id(), Globals.settingsPreference.getInt("music_sort list", 2), "game_4000");
        call.enqueue(new Callback<MusicLyricModel>() {
            // Count of retries for this request only; each reload builds a new callback, so the
            // count starts again at 0.
            private final static int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(@NonNull Call<MusicLyricModel> call, @NonNull Response<MusicLyricModel> response) {
                // The response can arrive after the user has left; without this check
                // requireContext and the view calls below would throw.
                if (!isAdded())
                    return;

                // body() is null for non-2xx responses, so HTTP errors reach the generic message
                // in the else branch.
                if (response.body() != null) {
                    if (!response.body().isError()) {
                        musicLyrics = response.body().getMusic_lyrics();
                        musicLyricAdapter.setMusicLyrics(musicLyrics);
                        musicLyricAdapter.notifyDataSetChanged();
                        // Resets the highlight to the first line; the tick then moves it to the
                        // line matching the playback position.
                        musicLyricAdapter.setCurrentPosition(0);
                        prgLoadingLyrics.setVisibility(View.GONE);
                        rvData.setVisibility(View.VISIBLE);

                    } else {

                        // Shows the server's own error text.
                        FancySnackBar.make(requireContext(), mainView.findViewById(android.R.id.content), response.body().getMessage(), 0,
                                FancySnackBar.ERROR);

                    }
                } else {
                    FancySnackBar.make(requireContext(), mainView.findViewById(android.R.id.content), "خطایی رخ داد، لطفا مجددا تلاش نمایید!", 0,
                            FancySnackBar.ERROR);

                }


            }

            @Override
            public void onFailure(@NonNull Call<MusicLyricModel> call, @NonNull Throwable t) {
                if (!isAdded())
                    return;
                // The post-increment tests the old value, so retries happen at counts 0, 1 and 2:
                // three retries and four attempts in all before the error is shown.
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();

                } else {

                    FancySnackBar.make(requireContext(), mainView.findViewById(android.R.id.content), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 0,
                            FancySnackBar.ERROR);
                }


            }

            private void retry() {
                // A Retrofit Call can be executed only once, so each retry enqueues a fresh clone
                // of the first request with this same callback, which keeps its retry count.
                call.clone().enqueue(this);


            }

        });

        // The labels are set at once from the player state and do not wait for the network
        // request.
        txtTitle.setText(Globals.playMusic.getTitle());
        txtArtist.setText(Globals.playMusic.getArtist());
        txtCount.setText(Globals.settingsPreference.getInt("music_last_music_position", 0) + 1 + " از " + Globals.musicList.size());
        txtEndTime.setText(getTimeStringNoHour(Globals.mediaPlayerMusic.getDuration()));
        seekBar.setMax(Globals.mediaPlayerMusic.getDuration() / 100);
        seekBar.setProgress(0);
        // Makes the next tick re-highlight against the new lyrics.
        lastPosition = -1;
        if (Globals.prepare)
            prgLoading.setVisibility(View.VISIBLE);
        else
            prgLoading.setVisibility(View.GONE);
    }

    private int getPositionLyric(int time) {
        for (MusicLyric data : musicLyrics) {
            if (time >= data.getStart_time() && time <= data.getEnd_time())
                return data.getPosition();
        }
        return lastPosition;
    }

    /**
     * Installs a completion listener that reads the repeat mode when a track ends, not when the
     * listener is set. Mode 0 stops at the end of the list, mode 1 replays the same track and
     * loops it, and mode 2 (the default) moves on and wraps through next.
     */
    private void repeatMediaPlayer() {
        Globals.mediaPlayerMusic.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                switch (Globals.settingsPreference.getInt(Globals.KEY_MUSIC_REPEAT_MODE, Globals.REPEAT_ALL)) {
                    case Globals.REPEAT_NO:
                        Globals.mediaPlayerMusic.setLooping(false);
                        // Advances only if another track follows and nothing is still preparing:
                        // in a 5-track list, index 3 moves on to index 4, and index 4 stops.
                        if ((Globals.settingsPreference.getInt("music_last_music_position", 0) + 1) < Globals.musicList.size() && !Globals.prepare)
                            next();
                        break;
                    case Globals.REPEAT_ONE:
                        // The track has already stopped, so looping alone would not replay it.
                        Globals.mediaPlayerMusic.setLooping(true);
                        mp.start();
                        break;
                    case Globals.REPEAT_ALL:
                        // Skipped while a streamed track is preparing, so a completion during
                        // loading does not start a second switch.
                        if (!Globals.prepare)
                            next();
                        break;
                }
            }
        });
    }

    /**
     * Plays item and adds plus to the stored list index when it switches tracks. A local file at
     * the built path uses synchronous prepare; otherwise the file name is streamed as a URL with
     * prepareAsync. If the item is the current track, it resumes the player when paused and pauses
     * it when playing.
     */
    private void playMusic(Music item, int plus) {
        // Saved copies are looked up in a fixed folder under external storage.
        File dataDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Lingogame" + File.separator + "Musics");

        // Uses only the last path segment with "%20" turned into spaces, so a file name ending
        // "/My%20Song.mp3" maps to "My Song.mp3" in the folder.
        File localFile = new File(dataDir.getPath() + "/" + item.getFile_name().substring(item.getFile_name().lastIndexOf("/") + 1).replace("%20", " "));
        if (localFile.exists()) {
            if (!Globals.mediaPlayerMusic.isPlaying()) {
                // When checkStoragePermission returns true, permission is requested with
                // PERMISSION_WRITE_STORAGE_CODE and nothing is played; the same rule holds in all
                // four branches.
                if (globalFunc.checkStoragePermission(requireContext()))
                    globalFunc.requestStoragePermission(requireContext(), Globals.PERMISSION_WRITE_STORAGE_CODE);
                else {
                    try {
                        if (Globals.playMusic != null) {
                            // Same track while paused: the player just resumes, and neither the
                            // stored index nor Globals.playMusic changes.
                            if (item.getMusic_id() == Globals.playMusic.getMusic_id()) {
                                Globals.mediaPlayerMusic.start();
                                globalFunc.sendMediaPlayerNotification(requireContext());
                            } else {
                                // MediaPlayer accepts setDataSource only in the idle state, so
                                // stop and reset must come first when switching tracks.
                                Globals.mediaPlayerMusic.stop();
                                Globals.mediaPlayerMusic.reset();
                                Globals.mediaPlayerMusic.setDataSource(dataDir.getPath() + "/" + item.getFile_name().substring(item.getFile_name().lastIndexOf("/") + 1).replace("%20", " "));
                                // A local file is prepared synchronously, so start can follow at
                                // once and Globals.prepare can be cleared right away.
                                Globals.mediaPlayerMusic.prepare();
                                Globals.mediaPlayerMusic.start();
                                // Looping is set after each switch so that a newly chosen track
                                // follows the saved repeat mode.
                                if (Globals.settingsPreference.getInt(Globals.KEY_MUSIC_REPEAT_MODE, Globals.REPEAT_ALL) == Globals.REPEAT_ONE)
                                    Globals.mediaPlayerMusic.setLooping(true);
                                else
                                    Globals.mediaPlayerMusic.setLooping(false);
                                Globals.playMusic = item;
                                editor.putLong("music_last_music_id", item.getMusic_id());
                                // The index moves by plus only here on a real switch; next passes
                                // 1, the previous button -1, and randomPlay the distance to its
                                // pick.
                                editor.putInt("music_last_music_position", Globals.settingsPreference.getInt("music_last_music_position", 0) + plus);
                                editor.apply();
                                Globals.prepare = false;
                                globalFunc.sendMediaPlayerNotification(requireContext());
                            }
                        } else {
                            Globals.mediaPlayerMusic.stop();
                            Globals.mediaPlayerMusic.reset();
                            Globals.mediaPlayerMusic.setDataSource(dataDir.getPath() + "/" + item.getFile_name().substring(item.getFile_name().lastIndexOf("/") + 1).replace("%20", " "));
                            Globals.mediaPlayerMusic.prepare();
                            Globals.mediaPlayerMusic.start();
                            if (Globals.settingsPreference.getInt(Globals.KEY_MUSIC_REPEAT_MODE, Globals.REPEAT_ALL) == Globals.REPEAT_ONE)
                                Globals.mediaPlayerMusic.setLooping(true);
                            else
                                Globals.mediaPlayerMusic.setLooping(false);
                            Globals.playMusic = item;
                            editor.putLong("music_last_music_id", item.getMusic_id());
                            editor.putInt("music_last_music_position", Globals.settingsPreference.getInt("music_last_music_position", 0) + plus);
                            editor.apply();
                            Globals.prepare = false;
                            globalFunc.sendMediaPlayerNotification(requireContext());

                        }
                        imgPlay.setImageResource(R.drawable.ic_pause);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (globalFunc.checkStoragePermission(requireContext()))
                    globalFunc.requestStoragePermission(requireContext(), Globals.PERMISSION_WRITE_STORAGE_CODE);
                else {
                    // While playing, a different item switches tracks and the current item pauses,
                    // so selecting the current track acts as play/pause.
                    if (item.getMusic_id() != Globals.playMusic.getMusic_id()) {
                        try {
                            Globals.mediaPlayerMusic.stop();
                            Globals.mediaPlayerMusic.reset();
                            Globals.mediaPlayerMusic.setDataSource(dataDir.getPath() + "/" + item.getFile_name().substring(item.getFile_name().lastIndexOf("/") + 1).replace("%20", " "));
                            Globals.mediaPlayerMusic.prepare();
                            Globals.mediaPlayerMusic.start();
                            if (Globals.settingsPreference.getInt(Globals.KEY_MUSIC_REPEAT_MODE, Globals.REPEAT_ALL) == Globals.REPEAT_ONE)
                                Globals.mediaPlayerMusic.setLooping(true);
                            else
                                Globals.mediaPlayerMusic.setLooping(false);
                            Globals.playMusic = item;
                            imgPlay.setImageResource(R.drawable.ic_pause);
                            editor.putLong("music_last_music_id", item.getMusic_id());
                            editor.putInt("music_last_music_position", Globals.settingsPreference.getInt("music_last_music_position", 0) + plus);
                            editor.apply();
                            Globals.prepare = false;
                            globalFunc.sendMediaPlayerNotification(requireContext());

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        imgPlay.setImageResource(R.drawable.ic_play_arrow);
                        Globals.mediaPlayerMusic.pause();
                        globalFunc.sendMediaPlayerNotification(requireContext());
                    }

                }
            }
        } else {
            // No local copy, so the file name is used as the stream source and playback starts
            // only once preparation finishes.
            if (!Globals.mediaPlayerMusic.isPlaying()) {
                if (globalFunc.checkStoragePermission(requireContext()))
                    globalFunc.requestStoragePermission(requireContext(), Globals.PERMISSION_WRITE_STORAGE_CODE);
                else {
                    try {
                        if (Globals.playMusic != null) {
                            if (item.getMusic_id() == Globals.playMusic.getMusic_id()) {
                                Globals.mediaPlayerMusic.start();
                            } else {
                                Globals.mediaPlayerMusic.stop();
                                Globals.mediaPlayerMusic.reset();
                                // Routes streamed audio to the music volume stream.
                                Globals.mediaPlayerMusic.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                Globals.mediaPlayerMusic.setDataSource(item.getFile_name());
                                // Returns at once; the listener installed just below starts
                                // playback when preparation ends, and the exception handler covers
                                // only setDataSource.
                                Globals.mediaPlayerMusic.prepareAsync();
                                // Marks the loading state that the completion listener and a
                                // rebuilt screen check.
                                Globals.prepare = true;
                                prgLoading.setVisibility(View.VISIBLE);
                                Globals.mediaPlayerMusic.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        mp.start();
                                        imgPlay.setImageResource(R.drawable.ic_pause);
                                        prgLoading.setVisibility(View.GONE);
                                        Globals.prepare = false;
                                        prgLoading.setVisibility(View.GONE);
                                        // This screen may be gone by the time the track is ready.
                                        globalFunc.sendMediaPlayerNotification(imgPlay.getContext());
                                    }
                                });
                                // Looping and the current track are recorded at once, before the
                                // stream is ready, so labels refreshed right after this call show
                                // the new track while duration may still be unknown.
                                if (Globals.settingsPreference.getInt(Globals.KEY_MUSIC_REPEAT_MODE, Globals.REPEAT_ALL) == Globals.REPEAT_ONE)
                                    Globals.mediaPlayerMusic.setLooping(true);
                                else
                                    Globals.mediaPlayerMusic.setLooping(false);
                                Globals.playMusic = item;
                                editor.putLong("music_last_music_id", item.getMusic_id());
                                editor.putInt("music_last_music_position", Globals.settingsPreference.getInt("music_last_music_position", 0) + plus);
                                editor.apply();

                            }
                            // The pause icon is set here even before the stream has started, and
                            // also when the same track just resumed.
                            imgPlay.setImageResource(R.drawable.ic_pause);
                            globalFunc.sendMediaPlayerNotification(requireContext());
                        } else {
                            Globals.mediaPlayerMusic.stop();
                            Globals.mediaPlayerMusic.reset();
                            Globals.mediaPlayerMusic.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Globals.mediaPlayerMusic.setDataSource(item.getFile_name());
                            Globals.mediaPlayerMusic.prepareAsync();
                            Globals.prepare = true;
                            prgLoading.setVisibility(View.VISIBLE);
                            Globals.mediaPlayerMusic.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                    imgPlay.setImageResource(R.drawable.ic_pause);
                                    prgLoading.setVisibility(View.GONE);
                                    Globals.prepare = false;
                                    prgLoading.setVisibility(View.GONE);
                                    // This screen may be gone by the time the track is ready.
                                    globalFunc.sendMediaPlayerNotification(imgPlay.getContext());
                                }
                            });
                            if (Globals.settingsPreference.getInt(Globals.KEY_MUSIC_REPEAT_MODE, Globals.REPEAT_ALL) == Globals.REPEAT_ONE)
                                Globals.mediaPlayerMusic.setLooping(true);
                            else
                                Globals.mediaPlayerMusic.setLooping(false);
                            Globals.playMusic = item;
                            editor.putLong("music_last_music_id", item.getMusic_id());
                            editor.putInt("music_last_music_position", Globals.settingsPreference.getInt("music_last_music_position", 0) + plus);
                            editor.apply();
                            imgPlay.setImageResource(R.drawable.ic_pause);
                            globalFunc.sendMediaPlayerNotification(requireContext());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (globalFunc.checkStoragePermission(requireContext()))
                    globalFunc.requestStoragePermission(requireContext(), Globals.PERMISSION_WRITE_STORAGE_CODE);
                else {
                    // Same rule as the local branch: a different item restarts the stream, and the
                    // current one pauses.
                    if (item.getMusic_id() != Globals.playMusic.getMusic_id()) {
                        try {
                            Globals.mediaPlayerMusic.stop();
                            Globals.mediaPlayerMusic.reset();
                            Globals.mediaPlayerMusic.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Globals.mediaPlayerMusic.setDataSource(item.getFile_name());
                            Globals.mediaPlayerMusic.prepareAsync();
                            Globals.prepare = true;
                            prgLoading.setVisibility(View.VISIBLE);
                            Globals.mediaPlayerMusic.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                    imgPlay.setImageResource(R.drawable.ic_pause);
                                    prgLoading.setVisibility(View.GONE);
                                    Globals.prepare = false;
                                    prgLoading.setVisibility(View.GONE);
                                    // This screen may be gone by the time the track is ready.
                                    globalFunc.sendMediaPlayerNotification(imgPlay.getContext());
                                }
                            });
                            if (Globals.settingsPreference.getInt(Globals.KEY_MUSIC_REPEAT_MODE, Globals.REPEAT_ALL) == Globals.REPEAT_ONE)
                                Globals.mediaPlayerMusic.setLooping(true);
                            else
                                Globals.mediaPlayerMusic.setLooping(false);
                            Globals.playMusic = item;
                            imgPlay.setImageResource(R.drawable.ic_pause);
                            editor.putLong("music_last_music_id", item.getMusic_id());
                            editor.putInt("music_last_music_position", Globals.settingsPreference.getInt("music_last_music_position", 0) + plus);
                            editor.apply();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        imgPlay.setImageResource(R.drawable.ic_play_arrow);
                        Globals.mediaPlayerMusic.pause();
                        globalFunc.sendMediaPlayerNotification(requireContext());
                    }

                }
            }

        }
    }

    /**
     * Requires a non-empty list, since nextInt with bound 0 throws; picks an index uniformly from
     * 0 to size minus 1.
     */
    private void randomPlay() {

        int min = 0;
        int max = Globals.musicList.size() - 1;
        Random r = new Random();
        int position = 0;
        do {
            position = r.nextInt((max - min) + 1) + min;
        } while (position == Globals.settingsPreference.getInt("music_last_music_position", 0) && Globals.musicList.size() > 1);
        // Passes the distance so playMusic's add lands on the pick: current 2, pick 0 gives plus
        // -2 and a stored index of 0.
        int plus = position - Globals.settingsPreference.getInt("music_last_music_position", 0);
        playMusic(Globals.musicList.get(position), plus);
        globalFunc.sendMediaPlayerNotification(requireContext());

    }

    /**
     * Lets outside code set the play/pause icon without touching the player.
     */
    public void updatePlayFromBroadCast(boolean play) {
        if (play)
            imgPlay.setImageResource(R.drawable.ic_pause);
        else
            imgPlay.setImageResource(R.drawable.ic_play_arrow);
    }

    /**
     * Lets outside code show or hide the stream loading spinner.
     */
    public void updateLoading(boolean load) {
        if (load)
            prgLoading.setVisibility(View.VISIBLE);
        else
            prgLoading.setVisibility(View.GONE);
    }

    /**
     * Refreshes the lyrics and labels for whatever track Globals.playMusic holds now and resets
     * the highlight.
     */
    public void reloadMusicData() {
        reload();
        txtTitle.setText(Globals.playMusic.getTitle());
        txtArtist.setText(Globals.playMusic.getArtist());
        txtCount.setText(Globals.settingsPreference.getInt("music_last_music_position", 0) + 1 + " از " + Globals.musicList.size());
        txtEndTime.setText(getTimeStringNoHour(Globals.mediaPlayerMusic.getDuration()));
        seekBar.setMax(Globals.mediaPlayerMusic.getDuration() / 100);
        seekBar.setProgress(0);
        lastPosition = -1;
    }

    private void next() {
        // The completion listener outlives this screen. Once the screen is gone, the notification's
        // receiver plays the next track, as the notification's next button does.
        if (!isAdded()) {
            Context context = mainView.getContext().getApplicationContext();
            context.sendBroadcast(new Intent(context, ActionReceiver.class).putExtra("action", "next"));
            return;
        }
        // With shuffle on, randomPlay picks the track; otherwise the list advances by one and
        // wraps.
        if (Globals.settingsPreference.getBoolean("music_shuffle", false))
            randomPlay();
        else {
            int next = Globals.settingsPreference.getInt("music_last_music_position", 0) + 1;
            // Past the end it wraps: in a 5-track list at index 4, next is 5, so track 0 plays,
            // playMusic raises the stored index to 5, and it is then set back to 0.
            if (next >= Globals.musicList.size()) {
                playMusic(Globals.musicList.get(0), 1);
                editor.putInt("music_last_music_position", 0);
                editor.apply();
                globalFunc.sendMediaPlayerNotification(requireContext());
            } else {
                playMusic(Globals.musicList.get(next), 1);
                globalFunc.sendMediaPlayerNotification(requireContext());
            }
        }
        // Runs after the switch so the lyrics request uses the new Globals.playMusic.
        reload();
        txtTitle.setText(Globals.playMusic.getTitle());
        txtArtist.setText(Globals.playMusic.getArtist());
        txtCount.setText(Globals.settingsPreference.getInt("music_last_music_position", 0) + 1 + " از " + Globals.musicList.size());
        txtEndTime.setText(getTimeStringNoHour(Globals.mediaPlayerMusic.getDuration()));
        seekBar.setMax(Globals.mediaPlayerMusic.getDuration() / 100);
        seekBar.setProgress(0);
        lastPosition = -1;
    }

    @Override
    public void onStop() {
        // Clears the static handle so outside code stops updating these views after the screen
        // stops.
        fragmentInstance = null;
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs one screen-view event each time the screen resumes, with the same label for name
        // and class.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "متن موسیقی");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "متن موسیقی");
        Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

}
