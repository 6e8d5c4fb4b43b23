/*
 * Runs one timed four-question picture quiz. onCreate reads the words and step data from the
 * intent, fills the first question with clickOption and starts one countdown. Option taps reach
 * setOptionClick, which reports the answer and then calls trueAnswer or wrongOption. showAnswer
 * then moves on through clickOption or reports the points. Three paid helps (removing two options,
 * a second chance and stop time) are Retrofit requests with up to three retries, and updateCoin
 * applies each reply's coin cost and new prices. The fields questionNumber, answer, chance,
 * stopTime, helps and helpCounter carry the state between these paths.
 */
package ir.symebex.zabanbaaz4000.ui.two_player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;

import com.balysv.materialripple.MaterialRippleLayout;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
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
 * One picture-meaning step of a two-player game: the player sees a word's picture and Persian
 * meaning and picks the English word among four options. Four questions share one countdown, and
 * the right answers are the step's score. The step has 16 words: the first four are asked, the
 * others are wrong options.
 */
public class PictureMeanActivity extends AppCompatActivity {
    /**
     * Runs the delayed move from each answer screen to the next question or to the end report.
     * onDestroy and onFinish clear its queue.
     */
    Handler handler;
    /**
     * Holds the endless animations started by the chance and stop-time helps so onDestroy can stop
     * them.
     */
    ArrayList<YoYo.YoYoString> loopAnimations = new ArrayList<>();
    RelativeLayout lytHelp;
    CardView crdQuestion, crdAnswer, crdOption1, crdOption2, crdOption3, crdOption4, crdTime, crdChanceMark, crdMain;
    LinearLayout lytMainQuestion, lytAnswer;
    /**
     * The four option buttons; option(n) maps slot n to one of them.
     */
    MaterialRippleLayout rplTwoOption, rplOpinion1, rplOpinion2, rplOpinion3, rplOpinion4;
    MaterialRippleLayout rplChance1, rplStopTime;
    /**
     * imgPic shows the asked word's picture, loaded by Picasso in clickOption.
     */
    ImageView imgOk, imgPic;
    TextView txtTime, txtNumber, txtQuestion, txtOption1, txtOption2, txtOption3, txtOption4, txtCoin;
    TextView txtEn, txtMean, txtPoint;
    AnimationFunc animationFunc;
    GlobalFunc globalFunc;
    ProgressBar prgTime;
    MyCountDownTimer myCountDownTimer;
    GameFunc gameFunc;
    int question_count = 4;
    int user_position = 0;
    int step = 0;
    long two_people_list_id = 0;
    ArrayList<Word> words = new ArrayList<>();
    int points = 0;
    /**
     * The 1-based number of the question on screen; the asked word is words.get(questionNumber -
     * 1).
     */
    int questionNumber = 1;
    /**
     * The slot, 1 to 4, that holds the right word. clickOption sets it and the two-option help
     * reads it.
     */
    int answer = 0;
    /**
     * chance is true from a bought second chance until a wrong tap uses it or clickOption resets
     * it. stopTime is set once bought and kept for the rest of the step.
     */
    boolean chance = false, stopTime = false;
    /**
     * sec is the step length in seconds. helpCounter starts at 1, goes with each help request and
     * rises after each successful help. helps collects the two-option labels until getHelps
     * empties it.
     */
    int sec = 0, GameType = 0, helpCounter = 1;
    String helps = "";
    /**
     * Set by onPause; the next onResume then ends the step with the current points.
     */
    boolean exitGame;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Re-applies fullscreen immersive mode each time the window gets focus back, hiding
            // the status and navigation bars.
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
        setContentView(R.layout.activity_picture_mean);

        animationFunc = AnimationFunc.getInstance();
        globalFunc = GlobalFunc.getInstance();
        gameFunc = GameFunc.getInstance();
        globalFunc.flagWindow(getWindow());
        handler = new Handler();

        // Read before the timer is built, because MyCountDownTimer takes its length from sec.
        if (getIntent() != null) {
            // clickOption indexes this list with the asked word's index and with the drawn
            // wrong-word indexes.
            words = (ArrayList<Word>) getIntent().getSerializableExtra("words");
            // Missing extras fall back to 0.
            step = getIntent().getIntExtra("step", 0);
            user_position = getIntent().getIntExtra("user_position", 0);
            GameType = getIntent().getIntExtra("type", 0);
            sec = getIntent().getIntExtra("time", 0);
            two_people_list_id = getIntent().getLongExtra("two_people_list_id", 0);
        }

        imgOk = findViewById(R.id.imgOk);
        imgPic = findViewById(R.id.imgPic);
        prgTime = findViewById(R.id.prgTime);
        ContentLoadingProgressBar prgTwoOption = findViewById(R.id.prgTwoOption);
        ContentLoadingProgressBar prgChance1 = findViewById(R.id.prgChance1);
        ContentLoadingProgressBar prgStopTime = findViewById(R.id.prgStopTime);

        lytAnswer = findViewById(R.id.lytAnswer);
        lytMainQuestion = findViewById(R.id.lytMainQuestion);

        txtTime = findViewById(R.id.txtTime);
        txtCoin = findViewById(R.id.txtCoin);
        txtNumber = findViewById(R.id.txtNumber);
        txtQuestion = findViewById(R.id.txtQuestion);
        txtOption1 = findViewById(R.id.txtOption1);
        txtOption2 = findViewById(R.id.txtOption2);
        txtOption3 = findViewById(R.id.txtOption3);
        txtOption4 = findViewById(R.id.txtOption4);
        txtEn = findViewById(R.id.txtEn);
        txtMean = findViewById(R.id.txtMean);
        txtPoint = findViewById(R.id.txtPoint);
        TextView txtStopTime = findViewById(R.id.txtStopTime);
        TextView txtTwoOption = findViewById(R.id.txtTwoOption);
        TextView txtChance1 = findViewById(R.id.txtChance1);

        crdAnswer = findViewById(R.id.crdAnswer);
        crdMain = findViewById(R.id.crdMain);
        crdQuestion = findViewById(R.id.crdQuestion);
        lytHelp = findViewById(R.id.lytHelp);
        crdTime = findViewById(R.id.crdTime);
        crdOption1 = findViewById(R.id.crdOption1);
        crdOption2 = findViewById(R.id.crdOption2);
        crdOption3 = findViewById(R.id.crdOption3);
        crdOption4 = findViewById(R.id.crdOption4);
        crdChanceMark = findViewById(R.id.crdChanceMark);
        CardView crdPoint = findViewById(R.id.crdPoint);

        MaterialRippleLayout rplQuestion = findViewById(R.id.rplQuestion);
        rplStopTime = findViewById(R.id.rplStopTime);
        rplChance1 = findViewById(R.id.rplChance1);
        rplTwoOption = findViewById(R.id.rplTwoOption);
        rplOpinion1 = findViewById(R.id.rplOpinion1);
        rplOpinion2 = findViewById(R.id.rplOpinion2);
        rplOpinion3 = findViewById(R.id.rplOpinion3);
        rplOpinion4 = findViewById(R.id.rplOpinion4);

        ImageButton btnBack = findViewById(R.id.btnBack);

        // Gradient backgrounds for the question card and the three help buttons.
        globalFunc.FillCustomGradient(rplQuestion, getResources().getColor(R.color.question_gradient_1), getResources().getColor(R.color.question_gradient_2));
        globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplTwoOption, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));

        txtCoin.setText(Globals.user.coin + "");
        // The help labels start at their base prices; updateCoin replaces them after each help
        // reply.
        txtStopTime.setText("-" + Globals.settingsPreference.getInt("help_online_game_stop_time_coin", 0));
        txtChance1.setText("-" + Globals.settingsPreference.getInt("help_online_game_chance1_1_coin", 0));
        txtTwoOption.setText("-" + Globals.settingsPreference.getInt("help_online_game_two_option_coin", 0));

        // Fills question 1 and starts its slide-in animations before the timer starts.
        clickOption();

        // The counter and score card fade in after 1800 ms, about when the first question's
        // options finish sliding in.
        txtNumber.startAnimation(animationFunc.fadeInAnimation(700, 1800));
        crdPoint.startAnimation(animationFunc.fadeInAnimation(700, 1800));

        // One countdown for the whole step.
        myCountDownTimer = new MyCountDownTimer(txtTime, prgTime);
        myCountDownTimer.start();

        // Slot numbers 1 to 4 match option(n) and answer. The listeners read questionNumber at tap
        // time, so the same four serve every question.
        setOptionClick(rplOpinion1, txtOption1, 1);
        setOptionClick(rplOpinion2, txtOption2, 2);
        setOptionClick(rplOpinion3, txtOption3, 3);
        setOptionClick(rplOpinion4, txtOption4, 4);

        rplTwoOption.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The spinner takes the button's place while the request runs.
                prgTwoOption.setVisibility(View.VISIBLE);
                rplTwoOption.setVisibility(View.GONE);
                // The current helpCounter goes with the request; it changes only after a reply
                // without an error.
                Call<Result> call = Globals.apiInterface.getTwoPlayerHelpTwoOption(Globals.user.user_id, helpCounter, "game_4000");
                call.enqueue(new Callback<Result>() {
                    // Retry state for this one request; every clone below reuses this same
                    // callback object.
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        // A reply without a body restores the button so the user can try again,
                        // with no coins taken.
                        if (response.body() == null) {
                            FancyToast.makeText(PictureMeanActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {
                            // Adds a label for the answer report; getHelps empties helps on the
                            // next option tap.
                            helps += "\nحذف گزینه ";
                            helpCounter++;

                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                            // Disabled until clickOption enables it for the next question, so this
                            // help works once per question.
                            rplTwoOption.setEnabled(false);
                            globalFunc.FillCustomGradient(rplTwoOption, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));

                            // Two wrong options are disabled, never the right one.
                            int[] exRndNumber = new int[3];
                            // Entry 0 is the right slot and each draw sees the entries before it;
                            // the unfilled entries are 0, outside slots 1 to 4.
                            exRndNumber[0] = answer;
                            exRndNumber[1] = gameFunc.RandomNumberBlock(4, 1, exRndNumber);
                            exRndNumber[2] = gameFunc.RandomNumberBlock(4, 1, exRndNumber);
                            // Both drawn slots are greyed out and stop taking taps.
                            disableOption(exRndNumber[1]);
                            disableOption(exRndNumber[2]);

                            // Charges the coins and reprices all three help labels.
                            updateCoin(response.body().getMessage(), txtStopTime, txtTwoOption, txtChance1);
                        } else {
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                            // An error reply shows the server's message and restores the button
                            // without charging coins.
                            FancyToast.makeText(PictureMeanActivity.this, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // retryCount++ compares the old value. Failures with counts 0, 1 and 2
                        // retry, so the warning appears only after the fourth failed attempt.
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(PictureMeanActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                        }
                    }

                    private void retry() {
                        // A Retrofit Call can run only once, so each retry enqueues a fresh clone
                        // of it.
                        call.clone().enqueue(this);
                    }
                });
            }
        });

        rplChance1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The spinner takes the button's place while the request runs.
                prgChance1.setVisibility(View.VISIBLE);
                rplChance1.setVisibility(View.GONE);
                Call<Result> call = Globals.apiInterface.getTwoPlayerHelpChance1(Globals.user.user_id, helpCounter, "game_4000");
                call.enqueue(new Callback<Result>() {
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        // A reply without a body restores the button, with no coins taken.
                        if (response.body() == null) {
                            FancyToast.makeText(PictureMeanActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {
                            helpCounter++;

                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            // The chance mark appears and bounces endlessly. Its animation goes
                            // into loopAnimations so onDestroy can stop it.
                            crdChanceMark.setVisibility(View.VISIBLE);
                            loopAnimations.add(YoYo.with(Techniques.Tada).duration(1500).repeat(YoYo.INFINITE).playOn(crdChanceMark));
                            // Disabled while the chance is pending; wrongOption and clickOption
                            // enable it again.
                            rplChance1.setEnabled(false);
                            globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                            // While chance is true, the next wrong tap is absorbed.
                            chance = true;

                            // Charges the coins and reprices all three help labels.
                            updateCoin(response.body().getMessage(), txtStopTime, txtTwoOption, txtChance1);
                        } else {
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            FancyToast.makeText(PictureMeanActivity.this, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // Same retry count as the other helps: the warning appears after the
                        // fourth failed attempt.
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(PictureMeanActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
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

        // Stop time is never re-enabled by clickOption, so it can be bought once per step.
        rplStopTime.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The spinner takes the button's place while the request runs.
                prgStopTime.setVisibility(View.VISIBLE);
                rplStopTime.setVisibility(View.GONE);
                Call<Result> call = Globals.apiInterface.getTwoPlayerHelpStopTime(Globals.user.user_id, helpCounter, "game_4000");
                call.enqueue(new Callback<Result>() {
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        // A reply without a body restores the button, with no coins taken.
                        if (response.body() == null) {
                            FancyToast.makeText(PictureMeanActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {
                            helpCounter++;

                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            rplStopTime.setEnabled(false);
                            globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                            // From here onTick leaves the clock and bar frozen, onFinish shows no
                            // dialog, and getHelps adds the stop-time label to every later report.
                            stopTime = true;
                            // The endless fade on the time card is kept in loopAnimations for
                            // onDestroy.
                            loopAnimations.add(YoYo.with(Techniques.FadeIn).duration(2500).repeat(YoYo.INFINITE).playOn(crdTime));

                            updateCoin(response.body().getMessage(), txtStopTime, txtTwoOption, txtChance1);
                        } else {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            // An error reply shows the server's message and restores the button
                            // without charging coins.
                            FancyToast.makeText(PictureMeanActivity.this, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // Same retry count as the other helps: the warning appears after the
                        // fourth failed attempt.
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(PictureMeanActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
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

        // Does nothing, like onBackPressed, so the step cannot be abandoned with back.
        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
            }
        });
    }

    /**
     * An option is right when its text is the current word's English. The answer is reported
     * before points or chance change, with the tapped slot as "n = word".
     */
    private void setOptionClick(MaterialRippleLayout rplOpinion, TextView txtOption, int number) {
        rplOpinion.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // An option is right only when its text equals the asked word's English exactly.
                boolean right = txtOption.getText().toString().equals(words.get(questionNumber - 1).en);
                // getHelps empties helps here, so each report carries the helps bought since the
                // previous tap. A wrong tap absorbed by a chance sends its own report, and that
                // report includes the chance label because chance is still true.
                if (Globals.settingsPreference.getInt("enable_check_two_player_answer", 0) == 1)
                    gameFunc.setTwoPlayerUserAnswer(PictureMeanActivity.this, two_people_list_id, GameType, questionNumber, number + " = " + words.get(questionNumber - 1).en, right ? 1 : 0, getHelps());
                if (right) {
                    // The point is added before showAnswer so its score label already includes it.
                    points++;
                    trueAnswer();
                } else {
                    // wrongOption decides between ending the question and using a pending chance.
                    wrongOption(number);
                }
            }
        });
    }

    /**
     * Help replies carry "<spent coins>-<cost multiplier>": the coins are taken off and every help
     * label shows its base price times the multiplier.
     */
    private void updateCoin(String message, TextView txtStopTime, TextView txtTwoOption, TextView txtChance1) {
        // For a reply of "20-3", 20 coins are taken from Globals.user.coin and animated in
        // txtCoin. A two-option base price of 10 is then shown as "-30".
        int coin = Integer.parseInt(message.split("-")[0]);
        int percent = Integer.parseInt(message.split("-")[1]);
        globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin), txtCoin);
        Globals.user.coin -= coin;
        // All three labels use the same multiplier from this reply.
        txtStopTime.setText("-" + (Globals.settingsPreference.getInt("help_online_game_stop_time_coin", 0) * percent));
        txtTwoOption.setText("-" + (Globals.settingsPreference.getInt("help_online_game_two_option_coin", 0) * percent));
        txtChance1.setText("-" + (Globals.settingsPreference.getInt("help_online_game_chance1_1_coin", 0) * percent));
    }

    /**
     * Any number other than 1, 2 or 3 gives slot 4.
     */
    private MaterialRippleLayout option(int number) {
        switch (number) {
            case 1:
                return rplOpinion1;
            case 2:
                return rplOpinion2;
            case 3:
                return rplOpinion3;
            default:
                return rplOpinion4;
        }
    }

    private void disableOption(int number) {
        // A disabled option takes no taps until clickOption enables all four again.
        option(number).setEnabled(false);
        globalFunc.FillCustomGradient(option(number), getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
    }

    /**
     * Without a pending chance the question ends with the right word shown in red; with one, the
     * chance is used up and the same question stays open.
     */
    private void wrongOption(int number) {
        // Gives the tapped option a flat colour by passing the same gradient colour twice.
        globalFunc.playGameSound(this, "button_click_4");
        globalFunc.FillCustomGradient(option(number), getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_1));

        // With no chance pending, the question ends as wrong, and the right word and its meaning
        // are shown.
        if (!chance) {
            showAnswer(false);
        } else {
            // The chance is used up. The chance button is enabled again so another can be bought
            // for the same question, and the wrong option stays enabled.
            chance = false;
            globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
            rplChance1.setEnabled(true);
            crdChanceMark.setVisibility(View.INVISIBLE);
        }
    }

    private void trueAnswer() {
        // Plays the right-answer sound before the answer view.
        globalFunc.playGameSound(this, "button_click_3");
        showAnswer(true);
    }

    /**
     * Shows the word and its meaning, reads the word aloud, and after 2500 ms (right) or 3000 ms
     * (wrong) goes to the next question or, after the fourth, stops the timer and reports the
     * score.
     */
    private void showAnswer(boolean right) {
        // Updates the score label on the answer view.
        txtPoint.setText("امتیاز شما : " + points);
        // The help bar is hidden while the answer shows, and clickOption shows it again.
        lytHelp.setVisibility(View.GONE);
        lytMainQuestion.setVisibility(View.GONE);
        lytAnswer.setVisibility(View.VISIBLE);
        txtEn.setText(words.get(questionNumber - 1).en);
        txtMean.setText(words.get(questionNumber - 1).fa);

        if (Globals.settingsPreference.getBoolean("two player games animation", true)) {
            crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
            imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
        } else {
            crdAnswer.setVisibility(View.VISIBLE);
            imgOk.setVisibility(View.VISIBLE);
        }
        imgOk.setImageResource(right ? R.drawable.ic_check_circle : R.drawable.ic_remove_circle);
        crdAnswer.setCardBackgroundColor(getResources().getColor(right ? R.color.light_green_500 : R.color.red_200));

        // Reads the asked word aloud through GlobalFunc.
        globalFunc.textToSpeech(words.get(questionNumber - 1).en);
        // Posted on handler so onDestroy and onFinish can cancel a pending move.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After question 4 the timer is cancelled before the report, so onFinish cannot
                // fire after it.
                if (questionNumber < question_count) {
                    lytMainQuestion.setVisibility(View.VISIBLE);
                    lytAnswer.setVisibility(View.GONE);
                    // Raised before clickOption, which reads words.get(questionNumber - 1).
                    questionNumber++;
                    clickOption();
                } else {
                    myCountDownTimer.cancel();
                    gameFunc.setTwoPlayerPoint(PictureMeanActivity.this, step, two_people_list_id, user_position, points, GameType);
                }
            }
        }, right ? 2500 : 3000);
    }

    /**
     * <h1>نمایش گزینه ها</h1>
     * Resets the per-question helps (options, two-option, chance), shows the picture and meaning,
     * and puts the right word in a random slot and three wrong words in the rest.
     */
    private void clickOption() {
        txtNumber.setText(questionNumber + " از " + question_count);
        // The question text is the asked word's Persian meaning.
        txtQuestion.setText(words.get(questionNumber - 1).fa);

        // Undoes the last question's disabled options and wrong-tap colours.
        for (int i = 1; i <= 4; i++) {
            globalFunc.FillCustomGradient(option(i), getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));
            option(i).setEnabled(true);
        }
        globalFunc.FillCustomGradient(rplTwoOption, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        lytHelp.setVisibility(View.VISIBLE);
        rplTwoOption.setEnabled(true);

        // An unused chance does not carry over, and the chance help can be bought again for each
        // question; stop time is not reset.
        chance = false;
        globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        rplChance1.setEnabled(true);
        crdChanceMark.setVisibility(View.INVISIBLE);

        // resize(300, 0) scales the picture to 300 px wide and keeps its aspect ratio. The
        // placeholder shows while the picture loads and when loading fails.
        Picasso.get().load(words.get(questionNumber - 1).image)
                .resize(300, 0)
                .error(R.drawable.placeholder)
                .placeholder(R.drawable.placeholder).into(imgPic);

        // Start delays in ms for the slide-ins of questions 2 to 4.
        int option1Delay = 500, option2Delay = 600, option3Delay = 700, option4Delay = 800, questionSlideDelay = 500, questionFadeDelay = 500;
        // On the first question the main card, help bar and timer slide in first.
        if (questionNumber == 1) {
            option1Delay = 1000;
            option2Delay = 1100;
            option3Delay = 1200;
            option4Delay = 1300;
            questionSlideDelay = 1000;
            questionFadeDelay = 1000;
            // These three slide-ins run even when the animation setting is off.
            crdMain.startAnimation(animationFunc.inFromTopAnimation(500, 300, new AccelerateDecelerateInterpolator()));
            lytHelp.startAnimation(animationFunc.inFromRightAnimation(500, 1500, new AccelerateDecelerateInterpolator()));
            crdTime.startAnimation(animationFunc.slideInTopFadeInAnimation(this, 1000, 500, 2000));
        }
        // With animations off, the question and option cards are simply made visible.
        if (Globals.settingsPreference.getBoolean("two player games animation", true)) {
            crdQuestion.startAnimation(animationFunc.slideInBottomFadeInAnimation(this, 500, questionSlideDelay, 500, questionFadeDelay));
            crdOption1.startAnimation(animationFunc.inFromRightAnimation(500, option1Delay, new AccelerateDecelerateInterpolator()));
            crdOption2.startAnimation(animationFunc.inFromLeftAnimation(500, option2Delay, new AccelerateDecelerateInterpolator()));
            crdOption3.startAnimation(animationFunc.inFromRightAnimation(500, option3Delay, new AccelerateDecelerateInterpolator()));
            crdOption4.startAnimation(animationFunc.inFromLeftAnimation(500, option4Delay, new AccelerateDecelerateInterpolator()));
        } else {
            crdQuestion.setVisibility(View.VISIBLE);
            crdOption1.setVisibility(View.VISIBLE);
            crdOption2.setVisibility(View.VISIBLE);
            crdOption3.setVisibility(View.VISIBLE);
            crdOption4.setVisibility(View.VISIBLE);
        }

        // The slot of the right word, and three different wrong words from the step's extra words
        // (indexes 4 to 15), as in VoiceActivity.
        answer = gameFunc.RandomNumber(4, 1);
        // Entry 0 holds the asked word's index and each draw sees the entries before it, which
        // gives three different wrong words.
        int[] wordIndexes = new int[4];
        wordIndexes[0] = questionNumber - 1;
        wordIndexes[1] = gameFunc.RandomNumberBlock(15, 4, wordIndexes);
        wordIndexes[2] = gameFunc.RandomNumberBlock(15, 4, wordIndexes);
        wordIndexes[3] = gameFunc.RandomNumberBlock(15, 4, wordIndexes);

        // The right word goes to slot answer and the wrong words fill the other slots in a fixed
        // order. For answer 3: slot 1 gets wordIndexes[2], slot 2 gets wordIndexes[1], slot 3 gets
        // the right word and slot 4 gets wordIndexes[3].
        switch (answer) {
            case 1:
                txtOption1.setText(words.get(questionNumber - 1).en);
                txtOption2.setText(words.get(wordIndexes[1]).en);
                txtOption3.setText(words.get(wordIndexes[2]).en);
                txtOption4.setText(words.get(wordIndexes[3]).en);
                break;
            case 2:
                txtOption1.setText(words.get(wordIndexes[1]).en);
                txtOption2.setText(words.get(questionNumber - 1).en);
                txtOption3.setText(words.get(wordIndexes[2]).en);
                txtOption4.setText(words.get(wordIndexes[3]).en);
                break;
            case 3:
                txtOption1.setText(words.get(wordIndexes[2]).en);
                txtOption2.setText(words.get(wordIndexes[1]).en);
                txtOption3.setText(words.get(questionNumber - 1).en);
                txtOption4.setText(words.get(wordIndexes[3]).en);
                break;
            default:
                txtOption1.setText(words.get(wordIndexes[2]).en);
                txtOption2.setText(words.get(wordIndexes[1]).en);
                txtOption3.setText(words.get(wordIndexes[3]).en);
                txtOption4.setText(words.get(questionNumber - 1).en);
                break;
        }

        if (Globals.settingsPreference.getBoolean("two player games animation", true)) {
            // After 3500 ms the two-option and chance cards bounce five times, drawing attention
            // to the per-question helps.
            Handler handlerHelp = new Handler();
            handlerHelp.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handlerHelp.removeCallbacksAndMessages(null);
                    YoYo.with(Techniques.RubberBand).duration(2000).repeat(5).playOn(findViewById(R.id.crdTwoOption));
                    YoYo.with(Techniques.RubberBand).duration(2000).repeat(5).playOn(findViewById(R.id.crdChance1));
                }
            }, 3500);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a pending move so it cannot show a question or send a report after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
        myCountDownTimer.cancel();
        // Stops the endless animations started by the chance and stop-time helps.
        for (YoYo.YoYoString animation : loopAnimations)
            animation.stop();
        super.onDestroy();
    }

    //< کلاس تایمر >=======================================
    public class MyCountDownTimer extends CountDownTimerWithPause {
        private TextView txtTime;
        private ProgressBar prgTime;
        int remain = 0;

        public MyCountDownTimer(TextView txtTime, ProgressBar prgTime) {
            // The countdown lasts sec seconds and ticks once per second; the bar's maximum is sec.
            super(sec * 1000, 1000);
            this.txtTime = txtTime;
            this.prgTime = prgTime;
            this.prgTime.setMax((int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // With 45,000 ms left and sec 60: the clock shows "00:45", remain is 45 and progress
            // is 15.
            int seconds = (int) (millisUntilFinished / 1000) % 60;
            int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
            remain = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            int progress = (int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000) - remain;
            if (!stopTime) {
                txtTime.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                prgTime.setProgress(progress);
                // Each of the last five ticks vibrates for 50 ms.
                if (remain <= 5) {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v.vibrate(50);
                }
                if (remain == 20) {
                    // At 20 seconds left the stop-time card shakes, pointing at that help.
                    YoYo.with(Techniques.Tada).duration(1000).repeat(15).playOn(findViewById(R.id.crdStopTime));
                }
            }
        }

        @Override
        public void onFinish() {
            // With stop time bought, running out of time does nothing here, so the step ends only
            // after the fourth question.
            myCountDownTimer.cancel();
            if (!stopTime) {
                // Else a pending advance would go on, or send the score, behind the dialog.
                handler.removeCallbacksAndMessages(null);
                // The end-time dialog gets the points earned so far.
                gameFunc.dialogTwoPlayerEndTime(PictureMeanActivity.this, step, two_people_list_id, user_position, points, GameType);
            }
        }
    }
    //< کلاس تایمر />=======================================

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // اگر کاربر از برنامه خارج شده بود
        if (exitGame) {
            // The first onResume after onCreate finds exitGame false. Any later return after a
            // pause ends the step at once with the current points.
            myCountDownTimer.cancel();
            gameFunc.setTwoPlayerPoint(PictureMeanActivity.this, step, two_people_list_id, user_position, points, GameType);
        }
        // گوگل آنالیتیکس
        Bundle bundle = new Bundle();
        // Logs a screen view to Firebase Analytics.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "دونفره - معنی تصویری");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "دونفره - معنی تصویری");
        Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set on every pause and never cleared.
        exitGame = true;
    }

    /**
     * <h1>دریافت کمک های استفاده شده در هر سوال</h1>
     *
     * @return String
     */
    private String getHelps() {
        // Takes and clears the two-option labels. The chance label is added only while a chance is
        // pending, the stop-time label on every call once bought, and helpCounter closes any
        // non-empty result. With no help the result is "". With two-option plus a pending chance
        // at helpCounter 3, it ends in "\n3".
        String str = helps;
        helps = "";
        if (chance)
            str = str + "\nشانس دوباره ";
        if (stopTime)
            str = str + "\nتوقف زمان ";
        if (!str.isEmpty())
            str = str + "\n" + helpCounter;
        // The returned text goes into setTwoPlayerUserAnswer with the tapped option.
        return str;
    }
}
