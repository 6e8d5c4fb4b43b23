/*
 * Shows one vocabulary word fetched from the server and lets the user step to the neighbouring
 * word ids, hear the word, bookmark it, or buy its book when the server refuses it. onCreate binds
 * the views, applies the player, repeat and sleep settings from Globals.settingsPreference, and
 * asks getWord for the starting id. nextWord and previousWord shift word_id by one and call
 * getWord again; its callback fills every view on success and moves word_id back when the request
 * is refused or keeps failing. word_id, position, loadSound, soundLink and wordEducationModel are
 * shared by the click listeners, the network callbacks and the countdown timer. When the countdown
 * runs out it moves to the next word, and onDestroy releases the player, the 500 ms refresh loop
 * and the timer.
 */
package ir.symebex.zabanbaaz4000.ui.education;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.squareup.picasso.Picasso;
import com.thekhaeng.pushdownanim.PushDownAnim;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.WordSynAdapter;
import ir.symebex.zabanbaaz4000.classes.CountDownTimerWithPause;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.model.WordEducationModel;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WordActivity extends AppCompatActivity {

    GlobalFunc globalFunc;

    TextView txtPhonetic, txtType, txtEn, txtWordId, txtFa, txtExampleEn, txtExampleFa, txtExampleEn2, txtExampleFa2, txtExampleEn3,
            txtExampleFa3, txtDescription, txtExtraDescription;
    ImageView imgWord;
    ProgressBar prgImage;
    /**
     * Id of the word on screen. nextWord and previousWord change it before their request, and the
     * response or failure callbacks move it back by one when that request does not bring a word.
     */
    long word_id;
    /**
     * Index of the shown word among the game's words, counted from 0. In game mode Next stops at 9
     * and Previous at 0, so ten words can be walked. It changes only after a next or previous load
     * succeeds.
     */
    int position = 0;
    /**
     * Only read in onResume for the analytics class name; nothing here assigns it, so it is
     * reported as 0.
     */
    long book = 0;
    Handler mHandler;

    View viewLine2, viewLine3, viewLineDesc;
    ContentLoadingProgressBar prgLoading, prgLoadingWord;
    LinearLayout lytPlayer, lytData, lytPages;
    /**
     * Inclusive id range for plain navigation, from the intent with defaults 1 and 3600: Next
     * needs word_id below last and Previous needs it above first.
     */
    long first = 0;
    long last = 0;

    /**
     * Sent with each word request and, when true, adds the position limit of ten game words to
     * Next and Previous.
     */
    boolean game_words = false;
    /**
     * When false, lytPages is never made visible, so the Next and Previous controls stay hidden.
     */
    boolean next_previous = true;

    MaterialRippleLayout rplRetry, rplPlay, rplPrevious, rplNext;
    CardView crdRetry, crdPrevious, crdNext, crdExampleTitle, crdExtraDescription, crdAntonyms, crdSynonyms;
    RecyclerView rvAntonyms, rvSynonyms;

    /**
     * Link last handed to initializeSound; the Play button passes it to the player when loadSound
     * is false.
     */
    String soundLink = "";
    ImageButton btnBookmark;
    /**
     * Tracks whether the user has set the countdown running with btnPlay; while true, every loaded
     * word calls start on the current timer.
     */
    boolean isTimer = false;
    TextView txtTime;
    MyCountDownTimer myCountDownTimer;
    AppCompatSeekBar seekBar;
    ImageView imgPlay;
    ProgressBar prgLoadingVoice;
    /**
     * True once the player has finished preparing soundLink. initializeSound clears it for each
     * new link, and the refresh loop and the Play button branch on it.
     */
    boolean loadSound = false;
    /**
     * A single player reused for every word: initializeSound resets it for each new link and
     * onDestroy releases it.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    ImageButton btnRepeat;

    /**
     * Last successful response. The bookmark listener reads its bookmark_id at tap time and
     * updates it after the server confirms.
     */
    WordEducationModel wordEducationModel = null;


    /**
     * Reapplies the immersive sticky full-screen flags whenever the window regains focus, so the
     * system bars are hidden again after focus comes back, for example when a dialog closes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word);
        globalFunc = GlobalFunc.getInstance();
        globalFunc.flagWindow(getWindow());

        // Missing extras fall back to word id 0, position 0, game mode off, page controls on and
        // the range 1 to 3600.
        if (getIntent() != null) {
            word_id = getIntent().getLongExtra("word_id", 0);
            position = getIntent().getIntExtra("position", 0);
            game_words = getIntent().getBooleanExtra("game_words", false);
            next_previous = getIntent().getBooleanExtra("next_previous", true);
            first = getIntent().getLongExtra("first", 1);
            last = getIntent().getLongExtra("last", 3600);
        }

        //sleep
        if (Globals.settingsPreference.getBoolean("word edu sleep", false)) {
            // The else branch clears the flag explicitly, so the window follows the stored
            // preference whichever way it is set.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // The same stored volume is read for the left and right channels, so both play at that
        // level, 0.9 when nothing is stored.
        mediaPlayer.setVolume(Globals.settingsPreference.getFloat("word voice volume", 0.9f), Globals.settingsPreference.getFloat("word voice volume", 0.9f));

        txtPhonetic = findViewById(R.id.txtPhonetic);
        txtType = findViewById(R.id.txtType);
        txtEn = findViewById(R.id.txtEn);
        txtWordId = findViewById(R.id.txtWordId);
        txtFa = findViewById(R.id.txtFa);
        txtExampleEn = findViewById(R.id.txtExampleEn);
        txtExampleFa = findViewById(R.id.txtExampleFa);

        txtExampleEn2 = findViewById(R.id.txtExampleEn2);
        txtExampleFa2 = findViewById(R.id.txtExampleFa2);
        txtExampleEn3 = findViewById(R.id.txtExampleEn3);
        txtExampleFa3 = findViewById(R.id.txtExampleFa3);

        txtDescription = findViewById(R.id.txtDescription);
        txtExtraDescription = findViewById(R.id.txtExtraDescription);
        txtTime = findViewById(R.id.txtTime);
        imgWord = findViewById(R.id.imgWord);
        imgPlay = findViewById(R.id.imgPlay);
        seekBar = findViewById(R.id.seekBar);

        viewLine2 = findViewById(R.id.viewLine2);
        viewLine3 = findViewById(R.id.viewLine3);
        viewLineDesc = findViewById(R.id.viewLineDesc);

        ImageButton btnBack = findViewById(R.id.btnBack);
        ImageButton btnPlay = findViewById(R.id.btnPlay);
        ImageButton btnSetting = findViewById(R.id.btnSetting);
        btnBookmark = findViewById(R.id.btnBookmark);
        btnRepeat = findViewById(R.id.btnRepeat);

        crdRetry = findViewById(R.id.crdRetry);
        crdNext = findViewById(R.id.crdNext);
        crdPrevious = findViewById(R.id.crdPrevious);

        crdExampleTitle = findViewById(R.id.crdExampleTitle);
        crdExtraDescription = findViewById(R.id.crdExtraDescription);
        crdAntonyms = findViewById(R.id.crdAntonyms);
        crdSynonyms = findViewById(R.id.crdSynonyms);

        rvAntonyms = findViewById(R.id.rvAntonyms);
        rvSynonyms = findViewById(R.id.rvSynonyms);

        prgLoadingVoice = findViewById(R.id.prgLoadingVoice);
        prgImage = findViewById(R.id.prgImage);

        prgLoading = findViewById(R.id.prgLoading);
        prgLoadingWord = findViewById(R.id.prgLoadingWord);
        lytPlayer = findViewById(R.id.lytPlayer);
        lytData = findViewById(R.id.lytData);
        lytPages = findViewById(R.id.lytPages);

        rplRetry = findViewById(R.id.rplRetry);
        rplPlay = findViewById(R.id.rplPlay);
        rplNext = findViewById(R.id.rplNext);
        rplPrevious = findViewById(R.id.rplPrevious);

        globalFunc.FillCustomGradient(rplRetry, getResources().getColor(R.color.ok_button_gradient_1), getResources().getColor(R.color.ok_button_gradient_2));
        // Next and Previous get the same colour for both gradient ends, while Retry gets two
        // distinct colours.
        globalFunc.FillCustomGradient(rplNext, getResources().getColor(R.color.play_gradient_1), getResources().getColor(R.color.play_gradient_1));
        globalFunc.FillCustomGradient(rplPrevious, getResources().getColor(R.color.play_gradient_1), getResources().getColor(R.color.play_gradient_1));

        // The timer takes its length from the settings, is started and paused at once, and waits
        // there until the first Play tap calls resume on it.
        myCountDownTimer = new MyCountDownTimer(txtTime);
        myCountDownTimer.start();
        myCountDownTimer.pause();

        seekBar.setProgress(0);
        // Drives the 500 ms refresh loop below; onDestroy removes its pending callbacks.
        mHandler = new Handler();
        prgLoadingVoice.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.grey_1), PorterDuff.Mode.SRC_IN);

        rplPlay.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // When the sound is paused or was never started, this either prepares it for the
                // first time or resumes it from where it stopped. While it still prepares (its
                // loader shown) a tap does nothing.
                if (!mediaPlayer.isPlaying()) {
                    if (!loadSound) {
                        if (prgLoadingVoice.getVisibility() == View.VISIBLE) {
                            return;
                        }
                        prgLoadingVoice.setVisibility(View.VISIBLE);
                        try {
                            mediaPlayer.setDataSource(soundLink);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                loadSound = true;
                                // The seek bar counts in steps of 100 ms: a clip of 12,345 ms
                                // gives a maximum of 123 through integer division.
                                seekBar.setMax(mediaPlayer.getDuration() / 100);
                                mediaPlayer.start();
                                imgPlay.setImageResource(R.drawable.ic_pause);
                                prgLoadingVoice.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        // Already prepared and merely paused, so playback resumes from the current
                        // position without preparing again.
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

                // Only drags by the user while the sound plays are applied: progress 50 becomes
                // seekTo(5000) ms. A drag while paused moves only the bar, and the refresh loop
                // puts it back to the player's position within 500 ms.
                if (fromUser && mediaPlayer.isPlaying()) {
                    mediaPlayer.seekTo(progress * 100);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Called from onCreate, which runs on the main thread, so the first pass runs at once.
        // Each pass then posts itself again through mHandler 500 ms later, so the loop lasts until
        // onDestroy removes it. While loadSound is false a pass only reschedules.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadSound) {
                    seekBar.setMax(mediaPlayer.getDuration() / 100);
                    seekBar.setProgress(mediaPlayer.getCurrentPosition() / 100);

                    if (mediaPlayer.isPlaying()) {
                        imgPlay.setImageResource(R.drawable.ic_pause);
                    } else {
                        imgPlay.setImageResource(R.drawable.ic_play_arrow);
                    }
                }
                mHandler.postDelayed(this, 500);
            }
        });

        // Looping and the repeat button tint start from the stored repeat mode: blue when on, grey
        // when off.
        if (Globals.settingsPreference.getBoolean("word repeat mode", false)) {
            mediaPlayer.setLooping(true);
            btnRepeat.setColorFilter(getResources().getColor(R.color.blue_500), PorterDuff.Mode.SRC_IN);
        } else {
            mediaPlayer.setLooping(false);
            btnRepeat.setColorFilter(getResources().getColor(R.color.grey_500), PorterDuff.Mode.SRC_IN);
        }

        btnRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The stored preference, not the player, decides the new state. Looping, tint and
                // preference flip together, so the next launch reads the same mode when it reaches
                // the setup above.
                if (!Globals.settingsPreference.getBoolean("word repeat mode", false)) {
                    mediaPlayer.setLooping(true);
                    btnRepeat.setColorFilter(getResources().getColor(R.color.blue_500), PorterDuff.Mode.SRC_IN);
                    SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                    editor.putBoolean("word repeat mode", true);
                    editor.apply();
                } else {
                    mediaPlayer.setLooping(false);
                    btnRepeat.setColorFilter(getResources().getColor(R.color.grey_500), PorterDuff.Mode.SRC_IN);
                    SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                    editor.putBoolean("word repeat mode", false);
                    editor.apply();
                }
            }
        });

        // Playback goes through the music stream, so the media volume controls apply to it.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shared settings dialog and shows an info toast alongside it.
                globalFunc.SettingDialog(WordActivity.this);
                FancyToast.makeText(WordActivity.this, "زمان و پخش خودار صوت از بخش 'آموزش لغت' تنظیم نمایید.", Toast.LENGTH_SHORT, FancyToast.INFO, true).show();
            }
        });

        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles the countdown between resume and pause and swaps the button icon;
                // isTimer records the choice for later word loads.
                if (!isTimer) {
                    myCountDownTimer.resume();
                    isTimer = true;
                    btnPlay.setImageResource(R.drawable.ic_pause);
                } else {
                    myCountDownTimer.pause();
                    isTimer = false;
                    btnPlay.setImageResource(R.drawable.ic_play);
                }
            }
        });

        // First load: both flags are false, so a success leaves position alone and a failure does
        // not shift word_id.
        getWord(word_id, false, false);

        txtEn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                //puts the required text to speech
                globalFunc.textToSpeech(txtEn.getText() + "");
            }
        });

        txtExampleEn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                //puts the required text to speech
                globalFunc.textToSpeech(txtExampleEn.getText() + "");
            }
        });

        txtExampleEn2.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                //puts the required text to speech
                globalFunc.textToSpeech(txtExampleEn2.getText() + "");
            }
        });

        txtExampleEn3.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                //puts the required text to speech
                globalFunc.textToSpeech(txtExampleEn3.getText() + "");
            }
        });

        txtDescription.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                //puts the required text to speech
                globalFunc.textToSpeech(txtDescription.getText() + "");
            }
        });

        rplNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The range check comes before the game check. With last 3600 and word_id 3600
                // only the end-of-words toast appears. In game mode with position 9 the game-end
                // toast appears even when ids remain.
                if (word_id < last) {
                    if (game_words) {
                        if (position < 9) {
                            nextWord();
                        } else {
                            FancyToast.makeText(WordActivity.this, "به پایان 10 کلمه موجود در بازی رسیدید.", Toast.LENGTH_SHORT, FancyToast.WARNING, true).show();
                        }
                    } else {
                        nextWord();
                    }
                } else {
                    FancyToast.makeText(WordActivity.this, "به انتهای کلمات رسیدید.", Toast.LENGTH_SHORT, FancyToast.WARNING, true).show();
                }
            }
        });

        rplPrevious.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // Mirrors Next: word_id must be above first, and in game mode position must be
                // above 0.
                if (word_id > first) {
                    if (game_words) {
                        if (position > 0) {
                            previousWord();
                        } else {
                            FancyToast.makeText(WordActivity.this, "به ابتدای 10 کلمه موجود در بازی رسیدید.", Toast.LENGTH_SHORT, FancyToast.WARNING, true).show();
                        }
                    } else {
                        previousWord();
                    }
                } else {
                    FancyToast.makeText(WordActivity.this, "به ابتدای کلمات رسیدید.", Toast.LENGTH_SHORT, FancyToast.WARNING, true).show();
                }
            }
        });

        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }//end onCreate


    /**
     * Requests the word with the given id and fills the screen from the answer. next and previous
     * tell the callback which one-step shift of word_id and position to keep on success or undo
     * otherwise. nextWord and previousWord set exactly one of them, and the first load sets
     * neither.
     */
    private void getWord(final long word_id, final boolean next, final boolean previous) {

        // The request carries the user id, the requested id, the game flag and the fixed tag
        // "game_4000".
        Call<WordEducationModel> call = Globals.apiInterface.getWordEducation(Globals.user.user_id, word_id, game_words, "game_4000");
        call.enqueue(new Callback<WordEducationModel>() {
            // Each anonymous callback keeps its own counter. retryCount++ < 3 retries at counts 0,
            // 1 and 2, so a request gets four attempts before the retry card appears.
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<WordEducationModel> call, final Response<WordEducationModel> response) {
                // A word that arrives after the screen is left no longer has a player.
                if (isDestroyed()) {
                    return;
                }
                // Success needs a non-null body whose isError is false. A null body or a server
                // error goes to the purchase or error handling further down.
                if (response.body() != null && !response.body().isError()) {

                    wordEducationModel = response.body();

                    lytData.setVisibility(View.VISIBLE);

                    // The player shows only for a non-empty sound link. nextWord and previousWord
                    // hid it, so a word without sound keeps it hidden.
                    if (!wordEducationModel.getWordEducation().getSound().equals("")) {
                        lytPlayer.setVisibility(View.VISIBLE);
                    }

                    // Page controls appear on the first success, and only when the intent allowed
                    // navigation.
                    if (next_previous) {
                        lytPages.setVisibility(View.VISIBLE);
                    }
                    prgLoading.setVisibility(View.GONE);

                    // Only a word that actually arrived restores the Next card, re-enables
                    // Previous and advances position. If it fails, the block at the end of the
                    // else branch undoes the shift instead.
                    if (next) {
                        prgLoadingWord.setVisibility(View.GONE);
                        crdNext.setVisibility(View.VISIBLE);
                        rplPrevious.setEnabled(true);
                        position++;
                    } else if (previous) {
                        prgLoadingWord.setVisibility(View.GONE);
                        crdPrevious.setVisibility(View.VISIBLE);
                        rplNext.setEnabled(true);
                        position--;
                    }

                    // resize(300, 0) scales the image to 300 px wide with its height kept in
                    // proportion. The loader is hidden on both outcomes, and a failure loads the
                    // bundled failed_image.
                    Picasso.get().load(wordEducationModel.getWordEducation().getImage()).resize(300, 0).into(imgWord, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            prgImage.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            prgImage.setVisibility(View.GONE);
                            Picasso.get().load(R.drawable.failed_image).into(imgWord);
                        }
                    });

                    txtWordId.setText(String.valueOf(wordEducationModel.getWordEducation().getWord_id()));
                    txtEn.setText(wordEducationModel.getWordEducation().getEn());
                    txtFa.setText(wordEducationModel.getWordEducation().getFa());

                    // Each example block shows only when its English text is non-null and
                    // non-empty; its Persian text is set without a check. The helper gets the
                    // example view and the headword. Hiding the whole block otherwise keeps a
                    // previous word's example from staying on screen.
                    if (wordEducationModel.getWordEducation().getEn_example() != null && !wordEducationModel.getWordEducation().getEn_example().equals("")) {

                        crdExampleTitle.setVisibility(View.VISIBLE);
                        txtExampleEn.setVisibility(View.VISIBLE);
                        txtExampleFa.setVisibility(View.VISIBLE);

                        txtExampleEn.setText(wordEducationModel.getWordEducation().getEn_example());
                        txtExampleFa.setText(wordEducationModel.getWordEducation().getFa_example());
                        globalFunc.setUnderLineBoldText(WordActivity.this, txtExampleEn, wordEducationModel.getWordEducation().getEn());
                    } else {
                        crdExampleTitle.setVisibility(View.GONE);
                        txtExampleEn.setVisibility(View.GONE);
                        txtExampleFa.setVisibility(View.GONE);
                    }

                    // Second example: same rule as the first, with viewLine2 as its separator.
                    if (wordEducationModel.getWordEducation().getEn_example2() != null && !wordEducationModel.getWordEducation().getEn_example2().equals("")) {

                        viewLine2.setVisibility(View.VISIBLE);
                        txtExampleEn2.setVisibility(View.VISIBLE);
                        txtExampleFa2.setVisibility(View.VISIBLE);

                        txtExampleEn2.setText(wordEducationModel.getWordEducation().getEn_example2());
                        txtExampleFa2.setText(wordEducationModel.getWordEducation().getFa_example2());
                        globalFunc.setUnderLineBoldText(WordActivity.this, txtExampleEn2, wordEducationModel.getWordEducation().getEn());
                    } else {
                        viewLine2.setVisibility(View.GONE);
                        txtExampleEn2.setVisibility(View.GONE);
                        txtExampleFa2.setVisibility(View.GONE);
                    }

                    // Third example: same rule, with viewLine3 as its separator.
                    if (wordEducationModel.getWordEducation().getEn_example3() != null && !wordEducationModel.getWordEducation().getEn_example3().equals("")) {

                        viewLine3.setVisibility(View.VISIBLE);
                        txtExampleEn3.setVisibility(View.VISIBLE);
                        txtExampleFa3.setVisibility(View.VISIBLE);

                        txtExampleEn3.setText(wordEducationModel.getWordEducation().getEn_example3());
                        txtExampleFa3.setText(wordEducationModel.getWordEducation().getFa_example3());
                        globalFunc.setUnderLineBoldText(WordActivity.this, txtExampleEn3, wordEducationModel.getWordEducation().getEn());
                    } else {
                        viewLine3.setVisibility(View.GONE);
                        txtExampleEn3.setVisibility(View.GONE);
                        txtExampleFa3.setVisibility(View.GONE);
                    }

                    // The description and its separator are shown or hidden together, by the same
                    // non-null and non-empty rule.
                    if (wordEducationModel.getWordEducation().getDescription() != null && !wordEducationModel.getWordEducation().getDescription().equals("")) {

                        viewLineDesc.setVisibility(View.VISIBLE);
                        txtDescription.setVisibility(View.VISIBLE);

                        txtDescription.setText(wordEducationModel.getWordEducation().getDescription());
                    } else {
                        viewLineDesc.setVisibility(View.GONE);
                        txtDescription.setVisibility(View.GONE);
                    }

                    // The extra description card is hidden when its text is null or empty.
                    if (wordEducationModel.getWordEducation().getExtra_description() != null && !wordEducationModel.getWordEducation().getExtra_description().equals("")) {

                        crdExtraDescription.setVisibility(View.VISIBLE);
                        txtExtraDescription.setVisibility(View.VISIBLE);

                        txtExtraDescription.setText(wordEducationModel.getWordEducation().getExtra_description());
                    } else {
                        crdExtraDescription.setVisibility(View.GONE);
                        txtExtraDescription.setVisibility(View.GONE);
                    }

                    // A new adapter and layout manager are attached on every load. A null or empty
                    // list hides the card, so the previous word's antonyms do not linger.
                    if (wordEducationModel.getAntonyms() != null && wordEducationModel.getAntonyms().size() > 0) {
                        crdAntonyms.setVisibility(View.VISIBLE);
                        rvAntonyms.setVisibility(View.VISIBLE);

                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(WordActivity.this, RecyclerView.VERTICAL, false);
                        WordSynAdapter adapter = new WordSynAdapter(wordEducationModel.getAntonyms());

                        rvAntonyms.setAdapter(adapter);
                        rvAntonyms.setLayoutManager(linearLayoutManager);

                    } else {
                        crdAntonyms.setVisibility(View.GONE);
                        rvAntonyms.setVisibility(View.GONE);
                    }

                    // Synonyms follow the same rule as antonyms.
                    if (wordEducationModel.getSynonyms() != null && wordEducationModel.getSynonyms().size() > 0) {
                        crdSynonyms.setVisibility(View.VISIBLE);
                        rvSynonyms.setVisibility(View.VISIBLE);

                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(WordActivity.this, RecyclerView.VERTICAL, false);
                        WordSynAdapter adapter = new WordSynAdapter(wordEducationModel.getSynonyms());

                        rvSynonyms.setAdapter(adapter);
                        rvSynonyms.setLayoutManager(linearLayoutManager);

                    } else {
                        crdSynonyms.setVisibility(View.GONE);
                        rvSynonyms.setVisibility(View.GONE);
                    }

                    // Type and phonetic are only written when non-null, so a null value leaves the
                    // previous word's text in place.
                    if (wordEducationModel.getWordEducation().getType() != null) {
                        txtType.setText(wordEducationModel.getWordEducation().getType());
                    }
                    if (wordEducationModel.getWordEducation().getPhonetic() != null) {
                        txtPhonetic.setText(wordEducationModel.getWordEducation().getPhonetic());
                    }

                    // Sound type 0, the default, speaks the headword through text to speech on
                    // every load; any other value skips it.
                    if (Globals.settingsPreference.getInt("education sound type", 0) == 0) {
                        globalFunc.textToSpeech(wordEducationModel.getWordEducation().getEn());
                    }
                    // Only a non-empty link resets the player and stores the new link. Otherwise
                    // the player keeps its old state while staying hidden.
                    if (!wordEducationModel.getWordEducation().getSound().equals("")) {
                        initializeSound(wordEducationModel.getWordEducation().getSound());
                    }
                    // bookmark_id 0 means not bookmarked; any other value shows the filled icon.
                    if (wordEducationModel.getBookmark_id() == 0) {
                        btnBookmark.setImageResource(R.drawable.ic_un_bookmark);
                    } else {
                        btnBookmark.setImageResource(R.drawable.ic_bookmark);
                    }

                    // While isTimer is true, start is called on the current timer for each loaded
                    // word. This is also what starts the fresh instance that onFinish leaves
                    // behind.
                    if (isTimer) {
                        myCountDownTimer.start();
                    }

                    // The listener is replaced on every load and reads wordEducationModel when
                    // tapped. The icon flips before the request and flips back on a null body, a
                    // server error or exhausted retries. Only a confirmed success changes
                    // bookmark_id, so the next tap goes the opposite way. The id sent is the
                    // current word_id field.
                    btnBookmark.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (wordEducationModel.getBookmark_id() == 0) {
                                btnBookmark.setImageResource(R.drawable.ic_bookmark);
                                final Call<Result> call = Globals.apiInterface.setBookmarkWord(Globals.user.user_id, WordActivity.this.word_id, "game_4000");
                                call.enqueue(new Callback<Result>() {
                                    private static final int TOTAL_RETRIES = 3;
                                    private int retryCount = 0;

                                    @Override
                                    public void onResponse(Call<Result> call, Response<Result> response1) {
                                        if (response1.body() == null) {
                                            FancyToast.makeText(WordActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!",
                                                    Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                            btnBookmark.setImageResource(R.drawable.ic_un_bookmark);
                                            return;
                                        }
                                        if (!response1.body().isError()) {
                                            FancyToast.makeText(WordActivity.this, "کلمه مورد نظر به لیست نشان شده ها افزوده شد.", Toast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
                                            wordEducationModel.setBookmark_id(1);
                                        } else {
                                            FancyToast.makeText(WordActivity.this, response1.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                            btnBookmark.setImageResource(R.drawable.ic_un_bookmark);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<Result> call, Throwable t) {
                                        // Same retry rule as the word request: up to three
                                        // retries, then a warning and the icon restored.
                                        if (retryCount++ < TOTAL_RETRIES) {
                                            retry();
                                        } else {
                                            FancyToast.makeText(WordActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!",
                                                    Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                            btnBookmark.setImageResource(R.drawable.ic_un_bookmark);
                                        }
                                    }

                                    // A Retrofit Call runs only once, so each retry enqueues a
                                    // clone with this same callback, keeping its retryCount.
                                    private void retry() {
                                        call.clone().enqueue(this);
                                    }
                                });
                            } else {
                                btnBookmark.setImageResource(R.drawable.ic_un_bookmark);

                                // Removing works like adding with the roles swapped: the icon
                                // empties first, and bookmark_id drops to 0 only on success.
                                final Call<Result> call = Globals.apiInterface.RemoveBookmarkWord(Globals.user.user_id, WordActivity.this.word_id, "game_4000");
                                call.enqueue(new Callback<Result>() {
                                    private static final int TOTAL_RETRIES = 3;
                                    private int retryCount = 0;

                                    @Override
                                    public void onResponse(Call<Result> call, Response<Result> response1) {
                                        if (response1.body() == null) {
                                            FancyToast.makeText(WordActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!",
                                                    Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                            btnBookmark.setImageResource(R.drawable.ic_bookmark);
                                            return;
                                        }
                                        if (!response1.body().isError()) {
                                            FancyToast.makeText(WordActivity.this, "کلمه مورد نظر از لیست نشان شده ها حذف شد.", Toast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
                                            wordEducationModel.setBookmark_id(0);
                                        } else {
                                            FancyToast.makeText(WordActivity.this, response1.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                            btnBookmark.setImageResource(R.drawable.ic_bookmark);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<Result> call, Throwable t) {
                                        if (retryCount++ < TOTAL_RETRIES) {
                                            retry();
                                        } else {
                                            FancyToast.makeText(WordActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!",
                                                    Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                            btnBookmark.setImageResource(R.drawable.ic_bookmark);
                                        }
                                    }

                                    private void retry() {
                                        call.clone().enqueue(this);
                                    }
                                });
                            }
                        }
                    });
                } else {
                    // The refusal counts as a book lock when the message's text before its first
                    // "-" is exactly "book"; a message of just "book" also matches, since split
                    // then returns it whole. Any other message, or a null body, only shows an
                    // error toast.
                    if (response.body() != null && response.body().getMessage().split("-")[0].equals("book")) {
                        final Dialog dialog = new Dialog(WordActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_purchase);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
                        TextView txtNote = dialog.findViewById(R.id.txtNote);
                        TextView txtGiftCount = dialog.findViewById(R.id.txtGiftCount);
                        ImageView imgGift = dialog.findViewById(R.id.imgGift);
                        RelativeLayout lytPurchase = dialog.findViewById(R.id.lytPurchase);
                        ContentLoadingProgressBar prgLoading = dialog.findViewById(R.id.prgLoading);
                        MaterialRippleLayout rplClose = dialog.findViewById(R.id.rplClose);

                        txtTitle.setText(response.body().getBook().getTitle());
                        txtGiftCount.setText(String.valueOf(response.body().getBook().getWord_list_diamond()));
                        txtNote.setText("برای مشاهده کامل این لغت، باید کتاب آن را خریداری کنید.\n"+ "با خرید کتاب، نمایش پاسخ در بازی مرحله ای آموزش لغت، نمایش اطلاعات لغت در قسمت لیست پاسخ های اشتباه و ... نیز فعال می شود.\n" +
                                "دقت کنید که این خرید، ارتباطی با کتاب های بازی های مرحله ای آموزش لغت ندارد.");
                        imgGift.setImageResource(R.drawable.diamond_icon);

                        // Closing the dialog for any reason, including after a purchase, finishes
                        // the activity, so the word has to be opened again to see it unlocked.
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                finish();
                            }
                        });

                        PushDownAnim.setPushDownAnimTo(lytPurchase).setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                // The book id comes from the refusal response captured above,
                                // which is still the one this dialog was built for.
                                final Call<Result> call = Globals.apiInterface.setPurchaseBooks(Globals.user.user_id, response.body().getBook().getBook_id(), "game_4000");

                                // Swapping the button for the loader blocks a second purchase tap
                                // until an answer restores the button or dismisses the dialog.
                                prgLoading.setVisibility(View.VISIBLE);
                                lytPurchase.setVisibility(View.GONE);

                                call.enqueue(new Callback<Result>() {
                                    private static final int TOTAL_RETRIES = 3;
                                    private int retryCount = 0;

                                    @Override
                                    public void onResponse(Call<Result> call, Response<Result> response2) {
                                        if (response2.body() == null) {
                                            FancyToast.makeText(WordActivity.this, "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                            prgLoading.setVisibility(View.GONE);
                                            lytPurchase.setVisibility(View.VISIBLE);
                                            return;
                                        }
                                        if (!response2.body().isError()) {
                                            // The message is parsed as the number of diamonds
                                            // spent: with "50" and 120 diamonds held, 70 remain. A
                                            // message that is not a number would throw
                                            // NumberFormatException here.
                                            Globals.user.diamond = Globals.user.diamond - Integer.parseInt(response2.body().getMessage());
                                            FancyToast.makeText(WordActivity.this, "قفل لغت های این کتاب باز شد. یک بار دیگر لغت را باز کنید.", Toast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                                            // The dismiss triggers the listener above, which
                                            // finishes the screen.
                                            dialog.dismiss();
                                        } else {
                                            FancyToast.makeText(WordActivity.this, response2.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                            prgLoading.setVisibility(View.GONE);
                                            lytPurchase.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<Result> call, Throwable t) {
                                        // Three retries as before, then the error toast and the
                                        // purchase button comes back.
                                        if (retryCount++ < TOTAL_RETRIES) {
                                            retry();
                                        } else {
                                            FancyToast.makeText(WordActivity.this, "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                            prgLoading.setVisibility(View.GONE);
                                            lytPurchase.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    void retry() {
                                        call.clone().enqueue(this);
                                    }
                                });
                            }
                        }).setScale(0, 0.89f);

                        rplClose.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                    } else {
                        FancyToast.makeText(WordActivity.this, response.body() != null ? response.body().getMessage() : "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    }

                    // A refused next or previous load undoes the shift of word_id and restores the
                    // navigation controls: 41 moved to 42, refused, goes back to 41. position was
                    // not changed, so it stays put.
                    if (next) {
                        WordActivity.this.word_id -= 1;
                        rplPrevious.setEnabled(true);
                        prgLoading.setVisibility(View.GONE);
                        crdNext.setVisibility(View.VISIBLE);
                        prgLoadingWord.setVisibility(View.GONE);
                    } else if (previous) {
                        WordActivity.this.word_id += 1;
                        crdPrevious.setVisibility(View.VISIBLE);
                        rplNext.setEnabled(true);
                        prgLoading.setVisibility(View.GONE);
                        prgLoadingWord.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<WordEducationModel> call, Throwable t) {
                // Network failure: retry automatically while the counter allows, otherwise show
                // the retry card.
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    crdRetry.setVisibility(View.VISIBLE);
                    prgLoading.setVisibility(View.GONE);
                    // retryCount is not reset, so each tap on the retry card makes a single
                    // attempt, and a further failure shows the card again. The tap asks for the
                    // same word again, so word_id names it once more, as when it was first asked.
                    rplRetry.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            WordActivity.this.word_id = word_id;
                            retry();
                        }
                    });

                    // After the last failed attempt the same one-step undo runs as for a refused
                    // response.
                    if (next) {
                        WordActivity.this.word_id -= 1;
                        rplPrevious.setEnabled(true);
                        prgLoading.setVisibility(View.GONE);
                        crdNext.setVisibility(View.VISIBLE);
                        prgLoadingWord.setVisibility(View.GONE);
                    } else if (previous) {
                        WordActivity.this.word_id += 1;
                        crdPrevious.setVisibility(View.VISIBLE);
                        rplNext.setEnabled(true);
                        prgLoading.setVisibility(View.GONE);
                        prgLoadingWord.setVisibility(View.GONE);
                    }
                }
            }

            // Shared by automatic retries and the retry card: it clones the spent call, hides the
            // card and brings back the loader while the new attempt runs.
            public void retry() {
                call.clone().enqueue(this);
                WordActivity.this.crdRetry.setVisibility(View.GONE);
                WordActivity.this.prgLoading.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * word_id moves before the request because getWord and its failure paths count from the new
     * value: 41 becomes 42, and getWord(42, true, false) runs. Hiding Next and disabling Previous
     * keep a second navigation from overlapping until the callback restores them.
     */
    private void nextWord() {
        word_id = word_id + 1;
        lytData.setVisibility(View.GONE);
        lytPlayer.setVisibility(View.GONE);
        prgLoading.setVisibility(View.VISIBLE);
        crdNext.setVisibility(View.GONE);
        rplPrevious.setEnabled(false);
        prgLoadingWord.setVisibility(View.VISIBLE);
        getWord(word_id, true, false);
    }

    /**
     * Mirror of nextWord: 42 becomes 41, and Previous is hidden while Next is disabled until the
     * answer arrives.
     */
    private void previousWord() {
        word_id = word_id - 1;
        lytData.setVisibility(View.GONE);
        lytPlayer.setVisibility(View.GONE);
        prgLoading.setVisibility(View.VISIBLE);
        crdPrevious.setVisibility(View.GONE);
        rplNext.setEnabled(false);
        prgLoadingWord.setVisibility(View.VISIBLE);

        getWord(word_id, false, true);
    }

    /**
     * Returns the player to the idle state before taking a new source, through stop and then
     * reset. It also marks the sound as not loaded and hides its loader, so Play prepares the new
     * link.
     */
    private void initializeSound(String sound) {

        mediaPlayer.stop();
        mediaPlayer.reset();
        seekBar.setProgress(0);
        loadSound = false;
        prgLoadingVoice.setVisibility(View.GONE);
        this.soundLink = sound;
        imgPlay.setImageResource(R.drawable.ic_play_arrow);

        // With auto play on, the new link is prepared at once and started when ready, the same
        // steps as the Play button's first tap. The voice loader shows until then.
        if (Globals.settingsPreference.getBoolean("word edu auto play sound", false)) {

            prgLoadingVoice.setVisibility(View.VISIBLE);
            try {
                mediaPlayer.setDataSource(sound);
            } catch (IOException e) {
                e.printStackTrace();
            }
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    loadSound = true;
                    // Same 100 ms seek bar units as the Play button, so both paths give the bar
                    // the same scale.
                    seekBar.setMax(mediaPlayer.getDuration() / 100);
                    mediaPlayer.start();
                    imgPlay.setImageResource(R.drawable.ic_pause);
                    prgLoadingVoice.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the player and drops the 500 ms loop so it no longer touches views.
        // It also cancels the countdown before the activity is destroyed.
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        mHandler.removeCallbacksAndMessages(null);
        myCountDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a screen_view analytics event; the class name embeds the book field, which is 0
        // here.
        Bundle params = new Bundle();
        params.putString("screen_name", "آموزش - لغت");
        params.putString("screen_class", "آموزش - لغت (" + book + "(");
        Globals.mFirebaseAnalytics.logEvent("screen_view", params);
    }

    /**
     * Countdown that drives automatic paging. Its length is the stored "word count down timer" in
     * seconds times 1000, so 10 gives 10,000 ms, and it ticks every 1000 ms.
     */
    private class MyCountDownTimer extends CountDownTimerWithPause {

        private TextView txtTime;

        public MyCountDownTimer(TextView textView) {
            super(Globals.settingsPreference.getInt("word count down timer", 10) * 1000, 1000);
            txtTime = textView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remaining time into minutes and seconds: 65,000 ms shows "01:05". Minutes
            // wrap at 60, so 3,725,000 ms (62 min 5 s) shows "02:05".
            int seconds = (int) (millisUntilFinished / 1000) % 60;
            int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
            txtTime.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
        }

        @Override
        public void onFinish() {
            // The finished timer is replaced by a new, unstarted one, which reads the current
            // length setting. nextWord then loads the following word, and that load's success path
            // starts the new timer while isTimer is true.
            myCountDownTimer.cancel();
            myCountDownTimer = new MyCountDownTimer(txtTime);
            nextWord();
        }
    }
}
