/*
 * Runs one timed step of a two-player find-word game over nine words passed in the intent.
 * onCreate reads the step data, starts a countdown of the given seconds and builds the card
 * adapter, then loadWords shows the first word, picked at random. The adapter calls back through
 * the FindWord interface to show the next word, stop the timer, end the step or release the chance
 * help. Two paid helps, chance and stop time, are requested from the server; each success deducts
 * the returned coins from the shared user and raises both help prices by the returned multiplier.
 * The step ends when finishGame posts the adapter's answer count, or through the end-time dialog
 * when time runs out.
 */
package ir.symebex.zabanbaaz4000.ui.two_player;

import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.FindWordTwoPlayerAdapter;
import ir.symebex.zabanbaaz4000.classes.CountDownTimerWithPause;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.AnimationFunc;
import ir.symebex.zabanbaaz4000.global.GameFunc;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.Word;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One find-word step of a two-player game: an English word is shown and the player taps its
 * meaning among the cards of the step's nine words. FindWordTwoPlayerAdapter reports each tap and
 * ends the step after nine; the right taps are the step's score.
 */
public class FindWord2Activity extends AppCompatActivity implements FindWordTwoPlayerAdapter.FindWord {
    AnimationFunc animationFunc;
    GlobalFunc globalFunc;
    GameFunc gameFunc;
    TextView txtTime, txtPoint, txtWord, txtCoin, txtNumber;
    CardView crdWord, crdTime, crdChanceMark, crdStopTime;
    RecyclerView rvBottomList;
    LinearLayout lytData;
    ProgressBar prgTime;
    MyCountDownTimer myCountDownTimer;
    RelativeLayout lytHelp;
    MaterialRippleLayout rplChance1, rplStopTime;
    FindWordTwoPlayerAdapter findWordGameAdapter;
    /**
     * Filled from the intent. loadWords reads indices 0 to 8, so the list needs at least nine
     * words.
     */
    ArrayList<Word> words = new ArrayList<>();
    Word myWord = new Word();
    /**
     * Like step and two_people_list_id, only passed on to the adapter and to GameFunc when the
     * result is sent.
     */
    int user_position = 0;
    int step = 0;
    long two_people_list_id = 0;
    /**
     * True from a bought chance until the adapter calls stopChance; reported by getHelps.
     */
    boolean chance = false;
    /**
     * Once set, stays true for the rest of the step: the timer stops updating the display, and its
     * end shows no dialog.
     */
    boolean stopTime = false;
    /**
     * Endless animations started by the helps; onDestroy stops each one.
     */
    ArrayList<YoYo.YoYoString> loopAnimations = new ArrayList<>();
    /**
     * Set by onPause and read in onResume, so returning to the activity after any pause ends the
     * step through finishGame.
     */
    boolean exitGame;
    /**
     * Number of words shown so far: 1 after the first loadWords call, 9 after the ninth.
     */
    int indexCounter = 0;
    /**
     * The word index picked for each shown word, in the order shown.
     */
    int[] randomPosition = new int[9];
    /**
     * sec is the step length in seconds from the intent. helpCounter starts at 1, goes up by one
     * for each bought help of either kind, is sent with every help request and ends the text from
     * getHelps.
     */
    int sec = 0, GameType = 0, helpCounter = 1;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Re-applied on every focus gain so the system bars stay hidden.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_word2);

        animationFunc = AnimationFunc.getInstance();
        globalFunc = GlobalFunc.getInstance();
        gameFunc = GameFunc.getInstance();
        globalFunc.flagWindow(getWindow());

        // Read before the timer is built, because MyCountDownTimer takes its length from sec.
        if (getIntent() != null) {
            words = (ArrayList<Word>) getIntent().getSerializableExtra("words");
            step = getIntent().getIntExtra("step", 0);
            user_position = getIntent().getIntExtra("user_position", 0);
            // The intent's "type" extra becomes GameType, which is only passed on to GameFunc.
            GameType = getIntent().getIntExtra("type", 0);
            sec = getIntent().getIntExtra("time", 0);
            two_people_list_id = getIntent().getLongExtra("two_people_list_id", 0);
        }

        ImageButton btnBack = findViewById(R.id.btnBack);
        prgTime = findViewById(R.id.prgTime);
        ContentLoadingProgressBar prgChance1 = findViewById(R.id.prgChance1);
        ContentLoadingProgressBar prgStopTime = findViewById(R.id.prgStopTime);

        txtNumber = findViewById(R.id.txtNumber);
        txtTime = findViewById(R.id.txtTime);
        txtWord = findViewById(R.id.txtWord);
        txtPoint = findViewById(R.id.txtPoint);
        txtCoin = findViewById(R.id.txtCoin);
        TextView txtStopTime = findViewById(R.id.txtStopTime);
        TextView txtChance1 = findViewById(R.id.txtChance1);
        crdWord = findViewById(R.id.crdWord);
        lytHelp = findViewById(R.id.lytHelp);
        rplStopTime = findViewById(R.id.rplStopTime);
        rplChance1 = findViewById(R.id.rplChance1);
        crdTime = findViewById(R.id.crdTime);
        crdStopTime = findViewById(R.id.crdStopTime);
        crdChanceMark = findViewById(R.id.crdChanceMark);
        rvBottomList = findViewById(R.id.rvBottomList);
        lytData = findViewById(R.id.lytData);
        MaterialRippleLayout rpl = findViewById(R.id.rpl);

        // Paints the replay and both help buttons. A help button is repainted with the disabled
        // colours once bought, and the chance button gets its colours back in stopChance.
        globalFunc.FillCustomGradient(rpl, getResources().getColor(R.color.replay_button_gradient_1), getResources().getColor(R.color.replay_button_gradient_2));
        globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));

        myCountDownTimer = new MyCountDownTimer(txtTime, prgTime);
        myCountDownTimer.start();

        // -1 is never a valid index, so slots of words not shown yet block nothing.
        for (int i = 0; i < 9; i++) {
            randomPosition[i] = -1;
        }

        txtCoin.setText(Globals.user.coin + "");
        // Base prices before any help is bought. A successful help replaces both labels with base
        // times the server's multiplier.
        txtStopTime.setText("-" + Globals.settingsPreference.getInt("help_online_game_stop_time_coin", 0));
        txtChance1.setText("-" + Globals.settingsPreference.getInt("help_online_game_chance1_1_coin", 0));

        // The adapter gets this activity as its FindWord callback, so it can call loadWords,
        // stopTime, finishGame and stopChance.
        findWordGameAdapter = new FindWordTwoPlayerAdapter(words, this, two_people_list_id, 0, 0, step);
        rvBottomList.setAdapter(findWordGameAdapter);
        rvBottomList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

        // Shows word 1 of 9 at once; the adapter asks for each of the rest.
        loadWords();

        rplChance1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Swaps the button for a spinner until the reply, so a second tap cannot send a
                // second request.
                prgChance1.setVisibility(View.VISIBLE);
                rplChance1.setVisibility(View.GONE);
                // helpCounter is sent with the request: 1 for the step's first help, 2 after one
                // help has been bought.
                Call<Result> call = Globals.apiInterface.getTwoPlayerHelpChance1(Globals.user.user_id, helpCounter, "game_4000");
                call.enqueue(new Callback<Result>() {
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() == null) {
                            FancyToast.makeText(FindWord2Activity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {
                            helpCounter++;
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            crdChanceMark.setVisibility(View.VISIBLE);
                            // Loops until onDestroy stops it; stopChance only hides the card.
                            loopAnimations.add(YoYo.with(Techniques.Tada).duration(1500).repeat(YoYo.INFINITE).playOn(crdChanceMark));
                            rplChance1.setEnabled(false);
                            globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                            chance = true;
                            // The adapter keeps its own chance flag and calls stopChance when the
                            // chance is spent.
                            findWordGameAdapter.setChance(true);

                            // Message format: "<spent coins>-<cost multiplier>"
                            int coin = Integer.parseInt(response.body().getMessage().split("-")[0]);
                            int percent = Integer.parseInt(response.body().getMessage().split("-")[1]);
                            // Worked case: a message "30-2" with a base chance price of 10
                            // animates the balance down by 30, and the next chance price reads
                            // -20.
                            globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin), txtCoin);
                            Globals.user.coin -= coin;
                            txtStopTime.setText("-" + (Globals.settingsPreference.getInt("help_online_game_stop_time_coin", 0) * percent));
                            txtChance1.setText("-" + (Globals.settingsPreference.getInt("help_online_game_chance1_1_coin", 0) * percent));
                        } else {
                            // A refusal from the server restores the button and shows its message;
                            // coins and prices stay unchanged.
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            FancyToast.makeText(FindWord2Activity.this, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // Three re-sends of a clone with the same callback, then the button comes
                        // back with a warning.
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(FindWord2Activity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                        }
                    }

                    private void retry() {
                        call.clone().enqueue(this);
                    }
                });
            }
        });

        rplStopTime.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                prgStopTime.setVisibility(View.VISIBLE);
                rplStopTime.setVisibility(View.GONE);
                // Uses the same helpCounter as the chance help, so the count rises whichever help
                // is bought.
                Call<Result> call = Globals.apiInterface.getTwoPlayerHelpStopTime(Globals.user.user_id, helpCounter, "game_4000");
                call.enqueue(new Callback<Result>() {
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() == null) {
                            FancyToast.makeText(FindWord2Activity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {
                            helpCounter++;
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            // Stays disabled for the rest of the step; unlike the chance button,
                            // nothing re-enables it.
                            rplStopTime.setEnabled(false);
                            globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                            // The timer keeps ticking but no longer updates the display or ends
                            // the step.
                            stopTime = true;
                            // The timer card keeps fading in until onDestroy.
                            loopAnimations.add(YoYo.with(Techniques.FadeIn).duration(2500).repeat(YoYo.INFINITE).playOn(crdTime));

                            int coin = Integer.parseInt(response.body().getMessage().split("-")[0]);
                            int percent = Integer.parseInt(response.body().getMessage().split("-")[1]);
                            globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin), txtCoin);
                            Globals.user.coin -= coin;
                            txtStopTime.setText("-" + (Globals.settingsPreference.getInt("help_online_game_stop_time_coin", 0) * percent));
                            txtChance1.setText("-" + (Globals.settingsPreference.getInt("help_online_game_chance1_1_coin", 0) * percent));
                        } else {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            FancyToast.makeText(FindWord2Activity.this, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(FindWord2Activity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                        }
                    }

                    private void retry() {
                        call.clone().enqueue(this);
                    }
                });
            }
        });

        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Back opens GameFunc's leave dialog instead of closing; onBackPressed does the
                // same.
                gameFunc.dialogBackOtherGame(FindWord2Activity.this);
            }
        });
    }

    /**
     * Called at the start and by the adapter after each tap: shows the next of the nine words,
     * taken in a random order.
     */
    @Override
    public void loadWords() {
        // Shows the answers counted so far before moving to the next word.
        txtPoint.setText("پاسخ ها : " + findWordGameAdapter.getAnswerCount());
        // The counter moves first, so the first call shows 1 of 9.
        indexCounter++;
        txtNumber.setText(indexCounter + " از " + 9);

        // RandomNumberBlock gets 8, 0 and the array of earlier picks, whose unused slots are still
        // -1. Its result is stored in this word's slot, so every later call passes it too. The
        // nine slots match the nine words of a step.
        randomPosition[indexCounter - 1] = gameFunc.RandomNumberBlock(9 - 1, 0, randomPosition);
        myWord = words.get(randomPosition[indexCounter - 1]);

        txtWord.setText(myWord.en);
        // Tells the adapter which word is now being asked.
        findWordGameAdapter.setMyWord(myWord);

        // With the animations setting off, the word card is shown at once instead of zooming in.
        if (Globals.settingsPreference.getBoolean("two player games animation", true)) {
            crdWord.startAnimation(animationFunc.zoomInAnimation(300, 0));
        } else {
            crdWord.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void stopTime() {
        // Only cancels the countdown; the stopTime field is left as it is.
        myCountDownTimer.cancel();
    }

    @Override
    public void finishGame() {
        myCountDownTimer.cancel();
        // Cancels the timer, then sends the adapter's answer count as the step's score.
        gameFunc.setTwoPlayerPoint(FindWord2Activity.this, step, two_people_list_id, user_position, findWordGameAdapter.getAnswerCount(), GameType);
    }

    /**
     * Called by the adapter once the chance is used up, so that it can be bought again.
     */
    @Override
    public void stopChance() {
        // Undoes the chance purchase's button state. The Tada loop on the mark keeps running, but
        // its card is hidden.
        chance = false;
        globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        rplChance1.setEnabled(true);
        crdChanceMark.setVisibility(View.INVISIBLE);
    }

    //< کلاس تایمر >=======================================
    public class MyCountDownTimer extends CountDownTimerWithPause {
        private TextView txtTime;
        private ProgressBar prgTime;
        int remain = 0;

        public MyCountDownTimer(TextView txtTime, ProgressBar prgTime) {
            // Worked case: sec 60 gives 60000 ms with a tick every 1000 ms, and the progress bar
            // maximum is 60.
            super(sec * 1000, 1000);
            this.txtTime = txtTime;
            this.prgTime = prgTime;
            this.prgTime.setMax((int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Worked tick with sec 60: 45000 ms left gives "00:45", remain 45 and progress 60 - 45
            // = 15.
            int seconds = (int) (millisUntilFinished / 1000) % 60;
            int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
            remain = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            int progress = (int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000) - remain;
            // remain is still updated while time is stopped; only the display, the vibration and
            // the stop-time hint are skipped.
            if (!stopTime) {
                txtTime.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                prgTime.setProgress(progress);
                // Vibrates for 50 ms on each tick from 5 seconds left down.
                if (remain <= 5) {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v.vibrate(50);
                }
                // At 20 seconds left, the stop-time help card shakes 15 times.
                if (remain == 20) {
                    YoYo.with(Techniques.Tada).duration(1000).repeat(15).playOn(crdStopTime);
                }
            }
        }

        @Override
        public void onFinish() {
            myCountDownTimer.cancel();
            // While time is stopped the timer's end is ignored, so the step ends through the
            // adapter or the back dialog.
            if (!stopTime) {
                gameFunc.dialogTwoPlayerEndTime(FindWord2Activity.this, step, two_people_list_id, user_position, findWordGameAdapter.getAnswerCount(), GameType);
            }
        }
    }
    //< کلاس تایمر />=======================================

    @Override
    protected void onDestroy() {
        // Stops the countdown and every looping help animation so that neither outlives the
        // activity.
        myCountDownTimer.cancel();
        for (YoYo.YoYoString animation : loopAnimations)
            animation.stop();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        gameFunc.dialogBackOtherGame(FindWord2Activity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // اگر کاربر از برنامه خارج شده بود
        if (exitGame)
            finishGame();
        // گوگل آنالیتیکس
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "دونفره - حذف کلمه");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "دونفره - حذف کلمه");
        Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any pause of the activity counts, so the next onResume calls finishGame.
        exitGame = true;
    }

    /**
     * <h1>دریافت کمک های استفاده شده در هر سوال</h1>
     *
     * @return String
     */
    @Override
    public String getHelps() {
        // Lists the helps still in use, one per line, and then helpCounter. The chance line is
        // dropped once stopChance clears the flag. With only stop time bought, the text ends with
        // a line holding 2; with no help bought, the result is empty.
        String help = "";
        if (chance)
            help = help + "\nشانس دوباره ";
        if (stopTime)
            help = help + "\nتوقف زمان ";
        if (!help.isEmpty())
            help = help + "\n" + helpCounter;
        return help;
    }
}
