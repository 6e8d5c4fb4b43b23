/*
 * Shows one story from a book. The book, the story id, the titles, the image and an optional sound
 * link come from the launching intent. The story is fetched from the API, with up to three retries
 * on network failure, and is bound to the list through StoryAdapter. When a sound link is given,
 * an audio player appears with play/pause, a repeat toggle and a seek bar. The player, the
 * loadMusic flag and mHandler are shared by the play tap, the prepared listener and a 500 ms
 * polling loop, and onDestroy tears all three down. The text display mode (English, Persian or
 * both) is stored in settings and applied to the adapter when it is built and whenever the user
 * picks a mode.
 */
package ir.symebex.zabanbaaz4000.ui.education;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.SingleChoiceAdapter;
import ir.symebex.zabanbaaz4000.adapter.StoryAdapter;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Story;
import ir.symebex.zabanbaaz4000.retrofit.model.StoryModel;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoryActivity extends AppCompatActivity {

    /**
     * A single player serves the whole screen. Its data source is set only once, because loadMusic
     * turns every later tap into a plain resume.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Created in onCreate before the request is sent, so it exists when the polling loop first
     * reposts itself. onDestroy removes every callback it holds.
     */
    Handler mHandler;
    /**
     * Stays false until onPrepared runs. It gates both the tap handler (prepare or resume) and the
     * polling loop (whether the player can be queried).
     */
    boolean loadMusic = false;
    /**
     * Defaults to 0 here, but onCreate sets it from the intent with a default of 1. It is sent
     * with the story request and also passed to the adapter.
     */
    long book = 0;
    /**
     * Null until a successful response arrives, which is why the language dialog checks it before
     * reading or setting the mode.
     */
    StoryAdapter storyAdapter = null;
    /**
     * Read from the intent with a default of 0. It is used both in the API request and in the
     * analytics screen name sent in onResume.
     */
    long story_title_id;
    RecyclerView rvList;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);

        GlobalFunc globalFunc = GlobalFunc.getInstance();
        globalFunc.flagWindow(getWindow());

        if (getIntent() != null) {
            // A missing extra gives 1 here, not the field's initial 0. The 0 remains only when
            // there is no intent at all.
            book = getIntent().getLongExtra("book", 1);
        }

        ImageButton btnBack = findViewById(R.id.btnBack);
        ImageButton btnHelp = findViewById(R.id.btnHelp);
        ImageButton btnLang = findViewById(R.id.btnLang);
        ImageButton btnRepeat = findViewById(R.id.btnRepeat);
        ImageView imgPlay = findViewById(R.id.imgPlay);
        LinearLayout lytPlayer = findViewById(R.id.lytPlayer);
        TextView txtName = findViewById(R.id.txtName);
        rvList = findViewById(R.id.rvList);
        ProgressBar progress = findViewById(R.id.progress);
        ProgressBar prgLoading = findViewById(R.id.prgLoading);
        MaterialRippleLayout rplPlay = findViewById(R.id.rplPlay);
        AppCompatSeekBar seekBar = findViewById(R.id.seekBar);

        btnLang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The index of each label is the stored mode value, 0 to 2, that is passed to
                // StoryAdapter. Reordering these entries changes what every saved mode means.
                final ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add("نمایش انگلیسی و فارسی");
                arrayList.add("فقط انگلیسی");
                arrayList.add("فقط فارسی");

                // When nothing has been saved yet, 0 preselects the first entry.
                int savedMode = Globals.settingsPreference.getInt(Globals.KEY_STORY_LANGUAGE_MODE, 0);
                SingleChoiceAdapter adapter = new SingleChoiceAdapter(arrayList, StoryActivity.this, savedMode);
                AlertDialog.Builder builder = new AlertDialog.Builder(StoryActivity.this);
                builder.setTitle(globalFunc.typeface(Globals.fontSamim, "انتخاب حالت نمایش متن داستان"));
                // The story may not be loaded yet; fall back to the saved mode
                builder.setSingleChoiceItems(adapter, storyAdapter != null ? storyAdapter.getMode() : savedMode,
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int pos) {

                        // The choice is written to settings before the adapter is touched. The
                        // adapter constructor reads this key, so a choice made before the story
                        // loads still takes effect when the story arrives.
                        SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                        editor.putInt(Globals.KEY_STORY_LANGUAGE_MODE, pos);
                        editor.apply();
                        if (storyAdapter != null) {
                            storyAdapter.setMode(pos);
                        }

                        dialogInterface.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                // On API 23 and above, the dialog decor is mirrored right-to-left to suit the
                // right-to-left labels.
                if (Build.VERSION.SDK_INT > 22) {
                    dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                }
                dialog.show();
            }
        });

        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                finish();
            }
        });

        btnHelp.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {

                View sheetView = LayoutInflater.from(StoryActivity.this).
                        inflate(R.layout.bottom_sheet_help, null);

                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(StoryActivity.this);
                // The content must be set before the two views are looked up on the dialog. Until
                // then the lookups have no view tree to search.
                bottomSheetDialog.setContentView(sheetView);
                TextView txtContent = bottomSheetDialog.findViewById(R.id.txtContent);
                TextView txtLink = bottomSheetDialog.findViewById(R.id.txtLink);
                txtContent.setText(getResources().getString(R.string.story_help));
                txtLink.setVisibility(View.VISIBLE);
                txtLink.setText("جهت توضیحات بیشتر اینجا کلیک کنید.");
                globalFunc.setUnderLineLinkClick(StoryActivity.this, txtLink, "اینجا",
                        "https://app.example/english-app/library#Stories");

                bottomSheetDialog.show();
            }
        });

        seekBar.setProgress(0);
        mHandler = new Handler();
        // Tints the indeterminate loader shown while the sound is being prepared.
        prgLoading.getIndeterminateDrawable().setColorFilter(getResources().
                        getColor(R.color.grey_1),
                android.graphics.PorterDuff.Mode.SRC_IN);

        if (getIntent() != null) {

            story_title_id = getIntent().getLongExtra("story_title_id", 0);
            String image = getIntent().getStringExtra("image");
            String en_title = getIntent().getStringExtra("en_title");
            String fa_title = getIntent().getStringExtra("fa_title");
            String sound_link = getIntent().getStringExtra("sound_link");

            txtName.setText(en_title);

            // The request carries the story id, the book and a fixed third argument. The callback
            // below handles both the result and the retries.
            Call<StoryModel> callStory = Globals.apiInterface.getStory(story_title_id, book, "game_4000");
            callStory.enqueue(new Callback<StoryModel>() {

                // Gives three retries, so four attempts in all. retryCount moves 0→1, 1→2 and 2→3
                // on retries, and the failure after that finds 3 < 3 false and shows the error
                // toast.
                private static final int TOTAL_RETRIES = 3;
                // Kept in the anonymous callback. Because retry() enqueues this same object again,
                // the count carries across all attempts.
                private int retryCount = 0;

                @Override
                public void onResponse(Call<StoryModel> call, Response<StoryModel> response) {

                    // A story that arrives after the screen is left no longer has a player.
                    if (isDestroyed()) {
                        return;
                    }
                    // Success needs a non-null body whose isError is false. Anything else goes to
                    // the else branch, which shows the server message or a generic one.
                    if (response.body() != null && !response.body().isError()) {

                        ArrayList<Story> storyArrayList = new ArrayList<>();

                        // If copying the stories throws, for example on a null list, a warning is
                        // shown but execution continues. The adapter is then built over an empty
                        // list and the loader is still hidden.
                        try {
                            storyArrayList.addAll(response.body().getStories());
                        } catch (Exception e) {

                            FancyToast.makeText(StoryActivity.this, "خطایی رخ داده است، " +
                                    "لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG,
                                    FancyToast.WARNING, true).show();
                        }

                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(StoryActivity.this,
                                LinearLayoutManager.VERTICAL, false);

                        // The display mode is read from settings when the adapter is built. A mode
                        // picked earlier in the dialog, while storyAdapter was still null,
                        // therefore applies here.
                        storyAdapter = new StoryAdapter(storyArrayList, image, fa_title, en_title,
                                response.body().getWords(), Globals.settingsPreference.getInt(Globals.KEY_STORY_LANGUAGE_MODE, 0),
                                book);

                        rvList.setAdapter(storyAdapter);
                        rvList.setLayoutManager(mLayoutManager);
                        // Keeps up to 500 off-screen item views without rebinding them while the
                        // user scrolls back and forth.
                        rvList.setItemViewCacheSize(500);
                        progress.setVisibility(View.GONE);

                        // The player controls stay hidden unless a non-empty sound link was
                        // passed.
                        if (!sound_link.equals("")) {

                            lytPlayer.setVisibility(View.VISIBLE);

                            // Repeat mode is stored under "story repeat mode" and defaults to off.
                            // It sets looping on the player and tints the button blue when on and
                            // grey when off.
                            if (Globals.settingsPreference.getBoolean("story repeat mode", false)) {
                                mediaPlayer.setLooping(true);
                                btnRepeat.setColorFilter(getResources().getColor(R.color.blue_500),
                                        android.graphics.PorterDuff.Mode.SRC_IN);
                            } else {
                                mediaPlayer.setLooping(false);
                                btnRepeat.setColorFilter(getResources().getColor(R.color.grey_500),
                                        android.graphics.PorterDuff.Mode.SRC_IN);
                            }

                            btnRepeat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // The toggle decides from the stored setting, not from the
                                    // player's state. The setting is the source of truth, and each
                                    // tap flips the looping flag, the tint and the stored value
                                    // together.
                                    if (!Globals.settingsPreference.getBoolean("story repeat mode", false)) {
                                        mediaPlayer.setLooping(true);
                                        btnRepeat.setColorFilter(getResources().getColor(R.color.blue_500),
                                                android.graphics.PorterDuff.Mode.SRC_IN);

                                        SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                                        editor.putBoolean("story repeat mode", true);
                                        editor.apply();
                                    } else {
                                        mediaPlayer.setLooping(false);
                                        btnRepeat.setColorFilter(getResources().getColor(R.color.grey_500),
                                                PorterDuff.Mode.SRC_IN);

                                        SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                                        editor.putBoolean("story repeat mode", false);
                                        editor.apply();
                                    }
                                }
                            });

                            // The stream type is set here, before the first tap calls
                            // prepareAsync, while the player is still unprepared.
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                            rplPlay.setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View view) {

                                    if (!mediaPlayer.isPlaying()) {
                                        // loadMusic becomes true only in onPrepared. The data
                                        // source is set and prepared on the first tap, a tap while
                                        // it still prepares (its loader shown) does nothing, and
                                        // later taps just resume.
                                        if (!loadMusic) {

                                            // A visible loader means prepareAsync is still in
                                            // progress, so a second tap is ignored instead of
                                            // setting the data source twice.
                                            if (prgLoading.getVisibility() == View.VISIBLE) {
                                                return;
                                            }
                                            prgLoading.setVisibility(View.VISIBLE);

                                            try {
                                                // An IOException is only logged, and execution still
                                                // reaches prepareAsync.
                                                mediaPlayer.setDataSource(sound_link);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }

                                            mediaPlayer.prepareAsync();
                                            mediaPlayer.setOnPreparedListener(new MediaPlayer.
                                                    OnPreparedListener() {
                                                @Override
                                                public void onPrepared(MediaPlayer mp) {

                                                    loadMusic = true;

                                                    // The seek bar counts in 100 ms units. A 95,000 ms
                                                    // sound gives a maximum of 950, and dragging to 300
                                                    // seeks to 30,000 ms.
                                                    seekBar.setMax(mediaPlayer.getDuration() / 100);

                                                    mediaPlayer.start();
                                                    imgPlay.setImageResource(R.drawable.ic_pause);

                                                    prgLoading.setVisibility(View.GONE);
                                                }
                                            });

                                        } else {
                                            mediaPlayer.start();
                                            imgPlay.setImageResource(R.drawable.ic_pause);
                                        }
                                    } else {
                                        imgPlay.setImageResource(R.drawable.ic_play_arrow);
                                        mediaPlayer.pause();
                                    }
                                }
                            });

                            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                                    // Only user drags seek, and only while the sound is playing. A
                                    // drag while paused leaves the position unchanged, and the
                                    // next polling tick moves the bar back to the real position.
                                    if (fromUser) {
                                        if (mediaPlayer.isPlaying()) {
                                            mediaPlayer.seekTo(progress * 100);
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

                            // Polling loop. Once the sound is prepared it syncs the bar and the
                            // play/pause icon every 500 ms (a player still preparing fails on
                            // getDuration). It reposts itself through mHandler, and it keeps going
                            // until onDestroy clears the handler.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    if (loadMusic) {
                                        // The maximum is recomputed on every tick as well, not
                                        // only in onPrepared.
                                        seekBar.setMax(mediaPlayer.getDuration() / 100);
                                        seekBar.setProgress(mediaPlayer.getCurrentPosition() / 100);

                                        if (mediaPlayer.isPlaying()) {
                                            imgPlay.setImageResource(R.drawable.ic_pause);
                                        } else {
                                            imgPlay.setImageResource(R.drawable.ic_play_arrow);
                                        }
                                    }

                                    // The loop reposts itself whether or not the sound is loaded,
                                    // so it starts at once and keeps waiting until loadMusic
                                    // becomes true.
                                    mHandler.postDelayed(this, 500);
                                }
                            });
                        }

                    } else {

                        // On a server error the loader is hidden, so the screen does not keep
                        // spinning. The player is never shown.
                        progress.setVisibility(View.GONE);

                        FancyToast.makeText(StoryActivity.this, response.body() != null ? response.body().getMessage() : "خطایی رخ داده است، لطفا مجددا تلاش نمایید!",
                                Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    }
                }

                @Override
                public void onFailure(Call<StoryModel> call, Throwable t) {

                    // Post-increment compares the old count before raising it. With TOTAL_RETRIES
                    // at 3, failures with counts 0, 1 and 2 retry, and the one with count 3 shows
                    // the toast.
                    if (retryCount++ < TOTAL_RETRIES)
                        retry();
                    else
                        FancyToast.makeText(StoryActivity.this, "خطایی رخ داده است، " +
                                "لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG,
                                FancyToast.ERROR, true).show();

                }

                private void retry() {
                    // The call is cloned because a Retrofit Call can be enqueued only once.
                    // Passing this same callback keeps retryCount.
                    callStory.clone().enqueue(this);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {

        // Stop and release run on the main thread, as does the polling loop. Removing the
        // handler's callbacks right after means no further tick can query the released player.
        mediaPlayer.stop();
        mediaPlayer.release();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {

        super.onResume();

        Bundle bundle = new Bundle();
        // onResume runs after onCreate, so story_title_id has already been read from the intent
        // when the screen-view event is logged.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "داستان (" + story_title_id + "(");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "داستان (" + story_title_id + "(");
        Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }
}
