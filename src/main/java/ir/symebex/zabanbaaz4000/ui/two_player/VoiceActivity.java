/*
 * Runs a four-question listening round of a two-player word game: each question speaks an English
 * word aloud and shows four fa texts, one of them the spoken word's own. onCreate reads the word
 * list, time limit and match identifiers from the Intent, wires the option and help buttons, and
 * starts one countdown for the whole round. clickOption lays out each question; trueAnswer or
 * wrongOption then shows a result card and, through the shared handler, either calls clickOption
 * again or cancels the timer and submits the score. The three paid helps each make a Retrofit
 * call, charge the coins named in the reply and set the shared flags chance and stopTime, which
 * wrongOption, the timer and getHelps read. The score reaches GameFunc after question four, from
 * the timer's end dialog, or when the screen resumes after a pause.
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
import retrofit2.Response;

public class VoiceActivity extends AppCompatActivity {
    Handler handler;
    /**
     * Holds the infinitely repeating animations started by the chance and stop-time helps so
     * onDestroy can stop them; the finite RubberBand and Tada animations are never added here.
     */
    ArrayList<YoYo.YoYoString> loopAnimations = new ArrayList<>();
    RelativeLayout lytHelp;
    CardView crdQuestion, crdAnswer, crdOption1, crdOption2, crdOption3, crdOption4, crdTime, crdChanceMark, crdMain;
    LinearLayout lytMainQuestion, lytAnswer;
    MaterialRippleLayout rplTwoOption, rplOpinion1, rplOpinion2, rplOpinion3, rplOpinion4;
    MaterialRippleLayout rplChance1, rplStopTime;
    ImageView imgOk;
    TextView txtTime, txtNumber, txtOption1, txtOption2, txtOption3, txtOption4, txtCoin;
    TextView txtEn, txtMean, txtPoint;
    AnimationFunc animationFunc;
    GlobalFunc globalFunc;
    ProgressBar prgTime;
    MyCountDownTimer myCountDownTimer;
    GameFunc gameFunc;
    /**
     * user_position, step, two_people_list_id and GameType come from the Intent and are only
     * passed on to GameFunc calls.
     */
    int user_position = 0;
    int step = 0;
    long two_people_list_id = 0;
    /**
     * Replaced by the "words" extra. Question n speaks the word at index n - 1, and wrong options
     * come from other indices, so the list must hold every index RandomNumberBlock can return.
     */
    ArrayList<Word> words = new ArrayList<>();
    /**
     * Count of correct answers; callers increment it before trueAnswer, so the score text already
     * includes the current question.
     */
    int points = 0;
    /**
     * 1-based and runs from 1 to 4; every lookup of the current word uses questionNumber - 1.
     */
    int questionNumber = 1;
    /**
     * Slot 1 to 4 that holds the correct text, chosen in clickOption; the two-option help keeps it
     * out of the slots it disables.
     */
    int answer = 0;
    /**
     * chance is cleared at each new question and whenever a wrong answer uses it up. stopTime is
     * only ever set to true in this class, so once bought it freezes the timer display and
     * suppresses the end-of-time dialog for the rest of the round.
     */
    boolean chance = false, stopTime = false;
    /**
     * sec is the time limit in seconds for all four questions, 0 if the extra is missing.
     * helpCounter starts at 1, rises after each successful help, and is sent with every help
     * request and appended by getHelps.
     */
    int sec = 0, GameType = 0, helpCounter = 1;
    /**
     * Labels of two-option helps bought since the last getHelps call, which empties it.
     */
    String helps = "";
    /**
     * Set in onPause and read in onResume to end the round once the screen has been left.
     */
    boolean exitGame;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Re-applies the immersive fullscreen flags every time the window regains focus, so the
        // system bars are hidden again, for example after a dialog closes; sticky mode lets a
        // swipe show them only briefly.
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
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
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_voice);

        animationFunc = AnimationFunc.getInstance();
        globalFunc = GlobalFunc.getInstance();
        gameFunc = GameFunc.getInstance();
        globalFunc.flagWindow(getWindow());
        handler = new Handler();

        // Each numeric extra falls back to 0 when absent; a sec of 0 gives the countdown no time
        // at all.
        if (getIntent() != null) {
            words = (ArrayList<Word>) getIntent().getSerializableExtra("words");
            step = getIntent().getIntExtra("step", 0);
            user_position = getIntent().getIntExtra("user_position", 0);
            GameType = getIntent().getIntExtra("type", 0);
            sec = getIntent().getIntExtra("time", 0);
            two_people_list_id = getIntent().getLongExtra("two_people_list_id", 0);
        }

        imgOk = findViewById(R.id.imgOk);
        prgTime = findViewById(R.id.prgTime);
        // These progress bars are local and captured by the help callbacks, which swap each one
        // with its help button while a request runs.
        ContentLoadingProgressBar prgTwoOption = findViewById(R.id.prgTwoOption);
        ContentLoadingProgressBar prgChance1 = findViewById(R.id.prgChance1);
        ContentLoadingProgressBar prgStopTime = findViewById(R.id.prgStopTime);

        lytAnswer = findViewById(R.id.lytAnswer);
        lytMainQuestion = findViewById(R.id.lytMainQuestion);

        txtTime = findViewById(R.id.txtTime);
        txtCoin = findViewById(R.id.txtCoin);
        txtNumber = findViewById(R.id.txtNumber);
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

        MaterialRippleLayout rplVoice = findViewById(R.id.rplVoice);
        rplStopTime = findViewById(R.id.rplStopTime);
        rplChance1 = findViewById(R.id.rplChance1);
        rplTwoOption = findViewById(R.id.rplTwoOption);
        rplOpinion1 = findViewById(R.id.rplOpinion1);
        rplOpinion2 = findViewById(R.id.rplOpinion2);
        rplOpinion3 = findViewById(R.id.rplOpinion3);
        rplOpinion4 = findViewById(R.id.rplOpinion4);

        ImageButton btnBack = findViewById(R.id.btnBack);

        globalFunc.FillCustomGradient(rplVoice, getResources().getColor(R.color.question_gradient_1), getResources().getColor(R.color.question_gradient_2));
        globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplTwoOption, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion1, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion2, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion3, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion4, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));

        // Each price label shows the help's base cost from settings with a leading minus; after a
        // successful help all three are rescaled by the server's multiplier.
        txtCoin.setText(Globals.user.coin + "");
        txtStopTime.setText("-" + Globals.settingsPreference.getInt("help_online_game_stop_time_coin", 0));
        txtChance1.setText("-" + Globals.settingsPreference.getInt("help_online_game_chance1_1_coin", 0));
        txtTwoOption.setText("-" + Globals.settingsPreference.getInt("help_online_game_two_option_coin", 0));

        // Lays out the first question and schedules its speech before the countdown starts.
        clickOption();

        txtNumber.startAnimation(animationFunc.fadeInAnimation(700, 1800));
        crdPoint.startAnimation(animationFunc.fadeInAnimation(700, 1800));

        // One timer covers all four questions; it is never restarted per question.
        myCountDownTimer = new MyCountDownTimer(txtTime, prgTime);
        myCountDownTimer.start();

        rplVoice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Replays the current word on demand; questionNumber - 1 always points at the
                // question on screen.
                globalFunc.textToSpeech(words.get(questionNumber - 1).en);
            }
        });

        rplOpinion1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Correctness is judged by comparing the tapped option's text with the current
                // word's fa text, not by the answer slot, so any option showing identical text
                // counts as correct. The result goes to GameFunc only when
                // enable_check_two_player_answer is 1, labelled "slot = English word" with 1 or 0;
                // getHelps is evaluated as an argument, before points++ and before wrongOption
                // clears chance, so it still reports a chance held at tap time.
                if (txtOption1.getText().toString().equals(words.get(questionNumber - 1).fa)) {
                    if (Globals.settingsPreference.getInt("enable_check_two_player_answer", 0) == 1)
                        gameFunc.setTwoPlayerUserAnswer(VoiceActivity.this, two_people_list_id, GameType, questionNumber, "1 = " + words.get(questionNumber - 1).en, 1, getHelps());
                    points++;
                    trueAnswer();
                } else {
                    if (Globals.settingsPreference.getInt("enable_check_two_player_answer", 0) == 1)
                        gameFunc.setTwoPlayerUserAnswer(VoiceActivity.this, two_people_list_id, GameType, questionNumber, "1 = " + words.get(questionNumber - 1).en, 0, getHelps());
                    wrongOption(1);
                }
            }
        });

        // Options two to four repeat the first option's logic and differ only in the slot number
        // in the label and the one passed to wrongOption.
        rplOpinion2.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (txtOption2.getText().toString().equals(words.get(questionNumber - 1).fa)) {
                    if (Globals.settingsPreference.getInt("enable_check_two_player_answer", 0) == 1)
                        gameFunc.setTwoPlayerUserAnswer(VoiceActivity.this, two_people_list_id, GameType, questionNumber, "2 = " + words.get(questionNumber - 1).en, 1, getHelps());
                    points++;
                    trueAnswer();
                } else {
                    if (Globals.settingsPreference.getInt("enable_check_two_player_answer", 0) == 1)
                        gameFunc.setTwoPlayerUserAnswer(VoiceActivity.this, two_people_list_id, GameType, questionNumber, "2 = " + words.get(questionNumber - 1).en, 0, getHelps());
                    wrongOption(2);
                }
            }
        });

        rplOpinion3.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (txtOption3.getText().toString().equals(words.get(questionNumber - 1).fa)) {
                    if (Globals.settingsPreference.getInt("enable_check_two_player_answer", 0) == 1)
                        gameFunc.setTwoPlayerUserAnswer(VoiceActivity.this, two_people_list_id, GameType, questionNumber, "3 = " + words.get(questionNumber - 1).en, 1, getHelps());
                    points++;
                    trueAnswer();
                } else {
                    if (Globals.settingsPreference.getInt("enable_check_two_player_answer", 0) == 1)
                        gameFunc.setTwoPlayerUserAnswer(VoiceActivity.this, two_people_list_id, GameType, questionNumber, "3 = " + words.get(questionNumber - 1).en, 0, getHelps());
                    wrongOption(3);
                }
            }
        });

        rplOpinion4.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (txtOption4.getText().toString().equals(words.get(questionNumber - 1).fa)) {
                    if (Globals.settingsPreference.getInt("enable_check_two_player_answer", 0) == 1)
                        gameFunc.setTwoPlayerUserAnswer(VoiceActivity.this, two_people_list_id, GameType, questionNumber, "4 = " + words.get(questionNumber - 1).en, 1, getHelps());
                    points++;
                    trueAnswer();
                } else {
                    if (Globals.settingsPreference.getInt("enable_check_two_player_answer", 0) == 1)
                        gameFunc.setTwoPlayerUserAnswer(VoiceActivity.this, two_people_list_id, GameType, questionNumber, "4 = " + words.get(questionNumber - 1).en, 0, getHelps());
                    wrongOption(4);
                }
            }
        });

        rplTwoOption.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The button is hidden behind a spinner while the request runs; every outcome path
                // below swaps them back.
                prgTwoOption.setVisibility(View.VISIBLE);
                rplTwoOption.setVisibility(View.GONE);
                // helpCounter tells the server how many helps were already bought; the reply
                // message states the actual charge.
                Call<Result> resultCall = Globals.apiInterface.getTwoPlayerHelpTwoOption(Globals.user.user_id, helpCounter, "game_4000");
                resultCall.enqueue(new retrofit2.Callback<Result>() {
                    // The retry counter lives in this callback instance, so each tap starts at 0,
                    // and retries reuse the same object so the count carries over.
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        // Retrofit gives a null body for unsuccessful HTTP statuses, so this path
                        // restores the button without charging anything.
                        if (response.body() == null) {
                            FancyToast.makeText(VoiceActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {
                            helps += "\nحذف گزینه ";
                            helpCounter++;

                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                            // clickOption re-enables this button and restores its gradient for the
                            // next question, so two-option can be bought again on each question.
                            rplTwoOption.setEnabled(false);
                            globalFunc.FillCustomGradient(rplTwoOption, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));

                            // Disable two wrong options, never the correct one
                            int[] exRndNumber = new int[3];
                            // The correct slot sits at index 0 so that neither pick from
                            // RandomNumberBlock(4, 1, ...) can disable it; each call receives the
                            // array as filled so far.
                            exRndNumber[0] = answer;
                            exRndNumber[1] = gameFunc.RandomNumberBlock(4, 1, exRndNumber);
                            exRndNumber[2] = gameFunc.RandomNumberBlock(4, 1, exRndNumber);
                            disableOption(exRndNumber[1]);
                            disableOption(exRndNumber[2]);

                            // Message format: "<spent coins>-<cost multiplier>"
                            int coin = Integer.parseInt(response.body().getMessage().split("-")[0]);
                            // Example: a message of "30-2" gives coin 30 and percent 2. A message
                            // without "-" throws ArrayIndexOutOfBoundsException and a non-numeric
                            // part throws NumberFormatException, after the options have already
                            // been disabled.
                            int percent = Integer.parseInt(response.body().getMessage().split("-")[1]);
                            // coinAnimation counts txtCoin from the old to the reduced balance;
                            // the balance itself is lowered only afterwards, and the casts apply
                            // to the animation values alone.
                            globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin), txtCoin);
                            Globals.user.coin -= coin;

                            // Each label is recomputed from the base price in settings times the
                            // multiplier, not from the current label, so multipliers never
                            // compound: a stop-time base of 10 with percent 2 shows "-20".
                            txtStopTime.setText("-" + (Globals.settingsPreference.getInt("help_online_game_stop_time_coin", 0) * percent));
                            txtTwoOption.setText("-" + (Globals.settingsPreference.getInt("help_online_game_two_option_coin", 0) * percent));
                            txtChance1.setText("-" + (Globals.settingsPreference.getInt("help_online_game_chance1_1_coin", 0) * percent));

                        } else {
                            // A server-side refusal is shown with the server's own message; no
                            // coins are deducted locally and the button stays usable for another
                            // try.
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                            FancyToast.makeText(VoiceActivity.this, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // The comparison uses the value before the increment, so failures one to
                        // three retry and the fourth shows the toast: up to four attempts in all.
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(VoiceActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();

                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                        }
                    }

                    private void retry() {
                        // A Retrofit Call can be executed only once, so each retry enqueues a
                        // clone with this same callback.
                        resultCall.clone().enqueue(this);
                    }
                });
            }
        });

        rplChance1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                prgChance1.setVisibility(View.VISIBLE);
                rplChance1.setVisibility(View.GONE);
                Call<Result> resultCall = Globals.apiInterface.getTwoPlayerHelpChance1(Globals.user.user_id, helpCounter, "game_4000");
                resultCall.enqueue(new retrofit2.Callback<Result>() {
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() == null) {
                            FancyToast.makeText(VoiceActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {
                            helpCounter++;

                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            // The pulsing mark tells the player a second chance is active; its
                            // loop is stored so onDestroy can stop it.
                            crdChanceMark.setVisibility(View.VISIBLE);
                            // repeat(YoYo.INFINITE) keeps the mark pulsing until wrongOption or
                            // clickOption hides it.
                            loopAnimations.add(YoYo.with(Techniques.Tada).duration(1500).repeat(YoYo.INFINITE).playOn(crdChanceMark));
                            // Unlike stop-time, this button is enabled again by wrongOption when
                            // the chance is used up and by clickOption at each new question.
                            rplChance1.setEnabled(false);
                            globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                            // While true, the next wrong answer only consumes the chance instead
                            // of ending the question.
                            chance = true;

                            // Message format: "<spent coins>-<cost multiplier>"
                            int coin = Integer.parseInt(response.body().getMessage().split("-")[0]);
                            int percent = Integer.parseInt(response.body().getMessage().split("-")[1]);
                            globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin), txtCoin);
                            Globals.user.coin -= coin;

                            txtStopTime.setText("-" + (Globals.settingsPreference.getInt("help_online_game_stop_time_coin", 0) * percent));
                            txtTwoOption.setText("-" + (Globals.settingsPreference.getInt("help_online_game_two_option_coin", 0) * percent));
                            txtChance1.setText("-" + (Globals.settingsPreference.getInt("help_online_game_chance1_1_coin", 0) * percent));

                        } else {
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            FancyToast.makeText(VoiceActivity.this, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(VoiceActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();

                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                        }
                    }

                    private void retry() {
                        resultCall.clone().enqueue(this);
                    }
                });
            }
        });

        rplStopTime.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                prgStopTime.setVisibility(View.VISIBLE);
                rplStopTime.setVisibility(View.GONE);
                Call<Result> resultCall = Globals.apiInterface.getTwoPlayerHelpStopTime(Globals.user.user_id, helpCounter, "game_4000");
                resultCall.enqueue(new retrofit2.Callback<Result>() {
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() == null) {
                            FancyToast.makeText(VoiceActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {
                            helpCounter++;

                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            // clickOption never re-enables this button, so after one successful
                            // purchase stop-time stays unavailable for the rest of the round.
                            rplStopTime.setEnabled(false);
                            globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                            // From here on onTick stops updating the clock and progress bar and
                            // onFinish skips the end dialog; the countdown itself keeps running.
                            stopTime = true;
                            // crdTime fades in over and over to show the clock is frozen; the loop
                            // is stored so onDestroy can stop it.
                            loopAnimations.add(YoYo.with(Techniques.FadeIn).duration(2500)
                                    .repeat(YoYo.INFINITE)
                                    .playOn(crdTime));

                            // Message format: "<spent coins>-<cost multiplier>"
                            int coin = Integer.parseInt(response.body().getMessage().split("-")[0]);
                            int percent = Integer.parseInt(response.body().getMessage().split("-")[1]);
                            globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin), txtCoin);
                            Globals.user.coin -= coin;

                            txtStopTime.setText("-" + (Globals.settingsPreference.getInt("help_online_game_stop_time_coin", 0) * percent));
                            txtTwoOption.setText("-" + (Globals.settingsPreference.getInt("help_online_game_two_option_coin", 0) * percent));
                            txtChance1.setText("-" + (Globals.settingsPreference.getInt("help_online_game_chance1_1_coin", 0) * percent));

                        } else {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            FancyToast.makeText(VoiceActivity.this, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(VoiceActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();

                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                        }
                    }

                    private void retry() {
                        resultCall.clone().enqueue(this);
                    }
                });
            }
        });

        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
            }
        });

    }

    /**
     * Turns off one option slot by number and paints it with the disabled gradient; any number
     * outside 1 to 4, such as 0, changes nothing.
     */
    private void disableOption(int answer) {
        switch (answer) {
            case 1:
                rplOpinion1.setEnabled(false);
                globalFunc.FillCustomGradient(rplOpinion1, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                break;
            case 2:
                rplOpinion2.setEnabled(false);
                globalFunc.FillCustomGradient(rplOpinion2, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                break;
            case 3:
                rplOpinion3.setEnabled(false);
                globalFunc.FillCustomGradient(rplOpinion3, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                break;
            case 4:
                rplOpinion4.setEnabled(false);
                globalFunc.FillCustomGradient(rplOpinion4, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                break;
        }
    }

    private void wrongOption(int number) {
        globalFunc.playGameSound(this, "button_click_4");
        // The wrong option gets a flat fill, both gradient stops being the same color, but stays
        // enabled, so with a chance active it can be tapped again.
        switch (number) {
            case 1:
                globalFunc.FillCustomGradient(rplOpinion1, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_1));
                break;
            case 2:
                globalFunc.FillCustomGradient(rplOpinion2, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_1));
                break;
            case 3:
                globalFunc.FillCustomGradient(rplOpinion3, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_1));
                break;
            case 4:
                globalFunc.FillCustomGradient(rplOpinion4, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_1));
                break;
        }

        // Without a chance the question ends: the answer card shows the correct pair on red.
        if (!chance) {
            txtPoint.setText("امتیاز شما : " + points);
            lytHelp.setVisibility(View.GONE);
            lytMainQuestion.setVisibility(View.GONE);
            lytAnswer.setVisibility(View.VISIBLE);
            txtEn.setText(words.get(questionNumber - 1).en);
            txtMean.setText(words.get(questionNumber - 1).fa);

            crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
            crdAnswer.setCardBackgroundColor(getResources().getColor(R.color.red_200));
            imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
            imgOk.setImageResource(R.drawable.ic_remove_circle);
            // Posted on the shared handler so onFinish and onDestroy can cancel it. After 3000 ms,
            // questions one to three advance to the next; after question four the timer is
            // cancelled and the points are submitted.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (questionNumber < 4) {
                        lytMainQuestion.setVisibility(View.VISIBLE);
                        lytAnswer.setVisibility(View.GONE);
                        questionNumber++;
                        clickOption();
                    } else {
                        myCountDownTimer.cancel();
                        gameFunc.setTwoPlayerPoint(VoiceActivity.this, step, two_people_list_id, user_position, points, GameType);
                    }
                }
            }, 3000);
        } else {
            // Second chance used up: allow another try on the same question
            chance = false;
            // Restores the chance button so another chance can be bought for the same question.
            globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
            rplChance1.setEnabled(true);
            crdChanceMark.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the answer card on green with the updated score, then advances after 2500 ms, 500 ms
     * sooner than after a wrong answer.
     */
    private void trueAnswer() {
        globalFunc.playGameSound(this, "button_click_3");
        txtPoint.setText("امتیاز شما : " + points);
        lytHelp.setVisibility(View.GONE);
        lytMainQuestion.setVisibility(View.GONE);
        lytAnswer.setVisibility(View.VISIBLE);
        txtEn.setText(words.get(questionNumber - 1).en);
        txtMean.setText(words.get(questionNumber - 1).fa);

        crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
        crdAnswer.setCardBackgroundColor(getResources().getColor(R.color.light_green_500));
        imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
        imgOk.setImageResource(R.drawable.ic_check_circle);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Same advance-or-finish step as in wrongOption: question four ends the round by
                // cancelling the timer and submitting the points.
                if (questionNumber < 4) {
                    lytMainQuestion.setVisibility(View.VISIBLE);
                    lytAnswer.setVisibility(View.GONE);
                    questionNumber++;
                    clickOption();
                } else {
                    myCountDownTimer.cancel();
                    gameFunc.setTwoPlayerPoint(VoiceActivity.this, step, two_people_list_id, user_position, points, GameType);
                }
            }
        }, 2500);
    }

    /**
     * <h1>نمایش گزینه ها</h1>
     */
    private void clickOption() {
        // Resets all four options and the two-option and chance helps to enabled with normal
        // gradients, so no disabled or wrong-answer state carries over; the stop-time help is left
        // as it is.
        txtNumber.setText(questionNumber + " از 4");

        globalFunc.FillCustomGradient(rplOpinion1, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion2, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion3, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion4, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplTwoOption, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));

        lytHelp.setVisibility(View.VISIBLE);
        rplOpinion1.setEnabled(true);
        rplOpinion2.setEnabled(true);
        rplOpinion3.setEnabled(true);
        rplOpinion4.setEnabled(true);
        rplTwoOption.setEnabled(true);

        // Clearing chance here discards a chance that went unused on the previous question.
        chance = false;
        globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        rplChance1.setEnabled(true);
        crdChanceMark.setVisibility(View.INVISIBLE);

        int option_anim_duration = 500;
        int option1_delay = 500;
        int option2_delay = 600;
        int option3_delay = 700;
        int option4_delay = 800;
        int title_delay_animation = 500;
        int question_text_delay_animation = 500;
        // On the first question the main card, help bar and timer card animate in first, so later
        // steps wait longer: option 1 at 1000 ms instead of 500, each further option 100 ms after
        // the previous.
        if (questionNumber == 1) {
            crdMain.startAnimation(animationFunc.inFromTopAnimation(500, 300, new AccelerateDecelerateInterpolator()));
            lytHelp.startAnimation(animationFunc.inFromRightAnimation(500, 1500, new AccelerateDecelerateInterpolator()));
            crdTime.startAnimation(animationFunc.slideInTopFadeInAnimation(this, 1000, 500, 2000));

            title_delay_animation = 1000;
            question_text_delay_animation = 1000;
            option1_delay = 1000;
            option2_delay = 1100;
            option3_delay = 1200;
            option4_delay = 1300;
        }

        crdQuestion.startAnimation(animationFunc.slideInBottomFadeInAnimation(this, 500, title_delay_animation, 500, question_text_delay_animation));

        // Speaks after question_text_delay_animation + 500 ms, 1500 ms on the first question and
        // 1000 ms later, in step with the question card's slide-in; questionNumber is read when
        // the runnable runs.
        Handler handlerSpeech = new Handler();
        handlerSpeech.postDelayed(new Runnable() {
            @Override
            public void run() {
                globalFunc.textToSpeech(words.get(questionNumber - 1).en);
            }
        }, question_text_delay_animation + 500);

        // The setting defaults to true; when false the option cards are simply made visible
        // without motion.
        if (Globals.settingsPreference.getBoolean("two player games animation", true)) {
            crdOption1.startAnimation(animationFunc.inFromRightAnimation(option_anim_duration, option1_delay, new AccelerateDecelerateInterpolator()));
            crdOption2.startAnimation(animationFunc.inFromLeftAnimation(option_anim_duration, option2_delay, new AccelerateDecelerateInterpolator()));
            crdOption3.startAnimation(animationFunc.inFromRightAnimation(option_anim_duration, option3_delay, new AccelerateDecelerateInterpolator()));
            crdOption4.startAnimation(animationFunc.inFromLeftAnimation(option_anim_duration, option4_delay, new AccelerateDecelerateInterpolator()));
        } else {
            crdOption1.setVisibility(View.VISIBLE);
            crdOption2.setVisibility(View.VISIBLE);
            crdOption3.setVisibility(View.VISIBLE);
            crdOption4.setVisibility(View.VISIBLE);
        }


        // Pick the slot of the correct answer and three distinct wrong words
        answer = gameFunc.RandomNumber(4, 1);
        // Index 0 holds the question's own index so the three picks from RandomNumberBlock(15, 4,
        // ...) avoid it; each call gets the array as filled so far.
        int[] exRndNumber = new int[4];
        exRndNumber[0] = questionNumber - 1;
        exRndNumber[1] = gameFunc.RandomNumberBlock(15, 4, exRndNumber);
        exRndNumber[2] = gameFunc.RandomNumberBlock(15, 4, exRndNumber);
        exRndNumber[3] = gameFunc.RandomNumberBlock(15, 4, exRndNumber);

        // Places the correct text in the chosen slot and spreads the three picks over the rest.
        // For answer 3, option 1 gets pick 2, option 2 pick 1, option 3 the word and option 4 pick
        // 3; any value other than 1 to 3 falls to the default and puts the word in slot 4.
        switch (answer) {
            case 1:
                txtOption1.setText(words.get(questionNumber - 1).fa);
                txtOption2.setText(words.get(exRndNumber[1]).fa);
                txtOption3.setText(words.get(exRndNumber[2]).fa);
                txtOption4.setText(words.get(exRndNumber[3]).fa);
                break;
            case 2:
                txtOption1.setText(words.get(exRndNumber[1]).fa);
                txtOption2.setText(words.get(questionNumber - 1).fa);
                txtOption3.setText(words.get(exRndNumber[2]).fa);
                txtOption4.setText(words.get(exRndNumber[3]).fa);
                break;
            case 3:
                txtOption1.setText(words.get(exRndNumber[2]).fa);
                txtOption2.setText(words.get(exRndNumber[1]).fa);
                txtOption3.setText(words.get(questionNumber - 1).fa);
                txtOption4.setText(words.get(exRndNumber[3]).fa);
                break;
            default:
                txtOption1.setText(words.get(exRndNumber[2]).fa);
                txtOption2.setText(words.get(exRndNumber[1]).fa);
                txtOption3.setText(words.get(exRndNumber[3]).fa);
                txtOption4.setText(words.get(questionNumber - 1).fa);
                break;
        }

        Handler handlerHelp = new Handler();
        // After 3500 ms both help cards bounce five times to draw attention. A new Handler is made
        // for each question, and removeCallbacksAndMessages(null) inside clears only messages
        // posted through that handler.
        handlerHelp.postDelayed(new Runnable() {
            @Override
            public void run() {
                handlerHelp.removeCallbacksAndMessages(null);

                YoYo.with(Techniques.RubberBand)
                        .duration(2000)
                        .repeat(5)
                        .playOn(findViewById(R.id.crdTwoOption));

                YoYo.with(Techniques.RubberBand)
                        .duration(2000)
                        .repeat(5)
                        .playOn(findViewById(R.id.crdChance1));
            }
        }, 3500);
    }

    @Override
    protected void onDestroy() {
        // Cancels pending advances and the countdown, then stops the infinite help animations,
        // before the activity goes away.
        handler.removeCallbacksAndMessages(null);
        myCountDownTimer.cancel();
        for (YoYo.YoYoString animation : loopAnimations)
            animation.stop();
        super.onDestroy();
    }

    //< کلاس تایمر >=======================================
    public class MyCountDownTimer extends CountDownTimerWithPause {
        private TextView txtTime;
        private ProgressBar prgTime;
        int remain = 0;

        /**
         * Built once in onCreate, after sec is read, with a total of sec * 1000 ms and one-second
         * ticks; the progress bar's max is sec, so sec 60 gives 60 steps.
         */
        public MyCountDownTimer(TextView txtTime, ProgressBar prgTimer) {
            super(sec * 1000, 1000);
            this.txtTime = txtTime;
            this.prgTime = prgTimer;
            this.prgTime.setMax((int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example with sec 60 and 45300 ms left: seconds 45, minutes 0, remain 45, progress 60
            // - 45 = 15, text "00:45". These values are computed on every tick even while the
            // clock is frozen.
            int seconds = (int) (millisUntilFinished / 1000) % 60;
            int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
            remain = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            int progress = (int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000) - remain;
            if (!stopTime) {
                txtTime.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                prgTime.setProgress(progress);
                // Each tick in the last five seconds vibrates for 50 ms.
                if (remain <= 5) {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v.vibrate(50);
                }
                // Exactly at 20 seconds remaining the stop-time card shakes to suggest that help.
                if (remain == 20) {
                    YoYo.with(Techniques.Tada).duration(1000)
                            .repeat(15)
                            .playOn(findViewById(R.id.crdStopTime));
                }
            }
        }

        @Override
        public void onFinish() {
            // myCountDownTimer is the outer field, which refers to this same timer.
            myCountDownTimer.cancel();
            // With stopTime set, time running out does nothing, so the round then ends only by
            // answering question four or through onResume.
            if (!stopTime) {
                // Else a pending advance would go on, or send the score, behind the dialog.
                handler.removeCallbacksAndMessages(null);
                gameFunc.dialogTwoPlayerEndTime(VoiceActivity.this, step, two_people_list_id, user_position, points, GameType);
            }
        }
    }

    //< کلاس تایمر />=======================================
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onResume() {
        // On the first resume exitGame is still false. After any onPause the next resume cancels
        // the timer and submits the current points, ending the round early.
        super.onResume();
        // اگر کاربر از برنامه خارج شده بود
        if (exitGame) {
            myCountDownTimer.cancel();
            gameFunc.setTwoPlayerPoint(VoiceActivity.this, step, two_people_list_id, user_position, points, GameType);
        }
        // گوگل آنالیتیکس
        Bundle bundle = new Bundle();
        // Logs a screen_view event with this screen's name as both screen_name and screen_class on
        // every resume.
        bundle.putString("screen_name", "دونفره - صوت");
        bundle.putString("screen_class", "دونفره - صوت");
        Globals.mFirebaseAnalytics.logEvent("screen_view", bundle);
    }

    @Override
    protected void onPause() {
        super.onPause();
        exitGame = true;
    }

    /**
     * <h1>دریافت کمک های استفاده شده در هر سوال</h1>
     *
     * @return String
     */
    private String getHelps() {
        // Builds the help report for one answer and empties helps. Example: two-option bought as
        // the first help on a question leaves helpCounter at 2, so the result is that help's label
        // line followed by "\n2"; with no help in use it returns an empty string. Because stopTime
        // never resets, every answer after buying it carries the stop-time label and the counter.
        String str = helps;
        helps = "";
        if (chance)
            str = str + "\nشانس دوباره ";
        if (stopTime)
            str = str + "\nتوقف زمان ";
        if (!str.isEmpty())
            str = str + "\n" + helpCounter;
        return str;
    }

}
