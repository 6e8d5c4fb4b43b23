/*
 * Runs one timed step of a two-player word game over four words passed in by the calling screen,
 * then reports the points earned. onCreate reads the intent extras, starts one countdown for the
 * whole step, and wires three paid help buttons to server calls. clickOption builds the current
 * word's shuffled keys and empty slots. onClick and the letter help both add to textTyping, and a
 * finished or missed word goes through showAnswer, which posts the move to the next word on
 * handler. The step ends in one of three ways: the fourth answer sends the score, the timer's
 * onFinish opens the end-time dialog, or onResume after a pause sends the score. questionNumber,
 * textTyping, chance, stopTime, helpCounter and helps are shared by these paths.
 */
package ir.symebex.zabanbaaz4000.ui.two_player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.Gravity;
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

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.CountDownTimerWithPause;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.classes.custom.FlowLayout;
import ir.symebex.zabanbaaz4000.global.AnimationFunc;
import ir.symebex.zabanbaaz4000.global.GameFunc;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.Word;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One sort-letter step of a two-player game: the letters of an English word come shuffled under
 * its Persian meaning and the player taps them in order. A wrong letter ends the word unless a
 * chance was bought. Four words share one countdown, and the words built are the step's score.
 */
public class SortLetterActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Carries the delayed moves to the next word. onFinish and onDestroy clear it, so no queued
     * move runs after time is up or the screen is gone.
     */
    Handler handler;
    LinearLayout lytMainQuestion, lytAnswer;
    RelativeLayout lytHelp;
    CardView crdMain, crdTime, crdStopTime, crdChance1, crdAnswer, crdChanceMark;
    TextView txtTime, txtEn, txtMean, txtPersian, txtNumber, txtPoint, txtCoin;
    ImageView imgOk;
    FlowLayout lytFlwEmptyText, lytFlwEmptyText2;
    /**
     * Indexed by key position in the shuffled word. txtEmpty is indexed by letter position in the
     * real word, and clickOption refills both for each word.
     */
    FancyButton[] btnKey;
    TextView[] txtEmpty;
    MaterialRippleLayout rplStopTime, rplChance1;
    AnimationFunc animationFunc;
    GlobalFunc globalFunc;
    GameFunc gameFunc;
    MyCountDownTimer myCountDownTimer;
    ProgressBar prgTime;
    /**
     * Number of words in a step. showAnswer compares it with questionNumber to choose between the
     * next word and sending the score.
     */
    int question_count = 4;
    /**
     * user_position, step, two_people_list_id and GameType come from the intent and are only
     * passed on to the score and answer reports.
     */
    int user_position = 0;
    int step = 0;
    long two_people_list_id = 0;
    ArrayList<Word> words = new ArrayList<>();
    int points = 0;
    /**
     * One-based index of the current word, so the word itself is always words.get(questionNumber -
     * 1).
     */
    int questionNumber = 1;
    /**
     * True while a bought chance is waiting to absorb one wrong letter. It is cleared when that
     * happens or when the next word is laid out.
     */
    boolean chance = false;
    /**
     * Set once stop time is bought and never cleared. From then on, timer ticks leave the screen
     * alone and the time running out shows no dialog.
     */
    boolean stopTime = false;
    /**
     * Infinite help animations, kept so onDestroy can stop them.
     */
    ArrayList<YoYo.YoYoString> loopAnimations = new ArrayList<>();
    /**
     * Set by onPause and read by onResume, so coming back to this screen after leaving it ends the
     * step.
     */
    boolean exitGame;
    /**
     * Uppercase letters placed so far for the current word. Its length is both the index of the
     * next expected letter and the index of the next slot to fill.
     */
    String textTyping = "";
    /**
     * sec is the countdown length in seconds. helpCounter starts at 1, is sent with every help
     * request and grows by one after each successful help.
     */
    int sec = 0, GameType = 0, helpCounter = 1;
    /**
     * Labels of letter helps used since the last answer report. getHelps returns them and empties
     * the field.
     */
    String helps = "";

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs each time the window regains focus and sets the fullscreen, hidden-navigation flags
        // again.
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
        setContentView(R.layout.activity_sort_letter);

        // The three helper objects are singletons taken from getInstance, not created per screen.
        animationFunc = AnimationFunc.getInstance();
        globalFunc = GlobalFunc.getInstance();
        gameFunc = GameFunc.getInstance();
        globalFunc.flagWindow(getWindow());
        handler = new Handler();

        // Read before the timer is built, because MyCountDownTimer takes its length from sec.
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
        // These help spinners and labels are local, so the anonymous listeners below capture them
        // directly.
        ContentLoadingProgressBar prgChance1 = findViewById(R.id.prgChance1);
        ContentLoadingProgressBar prgStopTime = findViewById(R.id.prgStopTime);
        ContentLoadingProgressBar prgHelpAlphabet = findViewById(R.id.prgHelpAlphabet);
        lytAnswer = findViewById(R.id.lytAnswer);
        lytMainQuestion = findViewById(R.id.lytMainQuestion);
        lytFlwEmptyText = findViewById(R.id.lytFlwEmptyText);
        lytFlwEmptyText2 = findViewById(R.id.lytFlwEmptyText2);
        txtTime = findViewById(R.id.txtTime);
        txtCoin = findViewById(R.id.txtCoin);
        TextView txtStopTime = findViewById(R.id.txtStopTime);
        TextView txtHelpAlphabet = findViewById(R.id.txtHelpAlphabet);
        TextView txtChance1 = findViewById(R.id.txtChance1);
        txtPoint = findViewById(R.id.txtPoint);
        txtNumber = findViewById(R.id.txtNumber);
        txtEn = findViewById(R.id.txtEn);
        txtMean = findViewById(R.id.txtMean);
        txtPersian = findViewById(R.id.txtPersian);
        // One key and one slot per letter, so a word has at most 20 letters.
        btnKey = new FancyButton[20];
        txtEmpty = new TextView[20];
        crdAnswer = findViewById(R.id.crdAnswer);
        crdMain = findViewById(R.id.crdMain);
        lytHelp = findViewById(R.id.lytHelp);
        crdTime = findViewById(R.id.crdTime);
        crdStopTime = findViewById(R.id.crdStopTime);
        crdChance1 = findViewById(R.id.crdChance1);
        crdChanceMark = findViewById(R.id.crdChanceMark);
        CardView crdPoint = findViewById(R.id.crdPoint);
        rplStopTime = findViewById(R.id.rplStopTime);
        rplChance1 = findViewById(R.id.rplChance1);
        MaterialRippleLayout rplHelpAlphabet = findViewById(R.id.rplHelpAlphabet);
        ImageButton btnBack = findViewById(R.id.btnBack);

        globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplHelpAlphabet, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));

        txtCoin.setText(Globals.user.coin + "");
        // Each help label first shows its base price from settings, or "-0" if the key is missing.
        // updateCoin rescales all three after each purchase.
        txtStopTime.setText("-" + Globals.settingsPreference.getInt("help_online_game_stop_time_coin", 0));
        txtChance1.setText("-" + Globals.settingsPreference.getInt("help_online_game_chance1_2_coin", 0));
        txtHelpAlphabet.setText("-" + Globals.settingsPreference.getInt("help_online_game_alphabet_coin", 0));

        // Lays out the first word before the timer starts. Later words are laid out from
        // showAnswer.
        clickOption();

        txtNumber.startAnimation(animationFunc.fadeInAnimation(700, 1800));
        crdPoint.startAnimation(animationFunc.fadeInAnimation(700, 1800));
        myCountDownTimer = new MyCountDownTimer(txtTime, prgTime);
        myCountDownTimer.start();

        rplChance1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                prgChance1.setVisibility(View.VISIBLE);
                rplChance1.setVisibility(View.GONE);
                // The chance request sends the user id, the running help count and a fixed game
                // key, and shows a spinner in place of the button until a reply comes.
                Call<Result> call = Globals.apiInterface.getTwoPlayerHelpChance1_2(Globals.user.user_id, helpCounter, "game_4000");
                call.enqueue(new Callback<Result>() {
                    // Retries belong to this one callback object, and each clone re-enqueues the
                    // same object, so the count carries across clones. With retryCount at 0, 1 and
                    // 2 the test passes, and at 3 it fails. That gives three retries, four
                    // attempts in all, then the warning toast.
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        // A reply with no body gets the same warning as a network failure, puts
                        // the button back and does not retry.
                        if (response.body() == null) {
                            FancyToast.makeText(SortLetterActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {
                            helpCounter++;
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            crdChanceMark.setVisibility(View.VISIBLE);
                            // The mark keeps playing Tada for as long as the screen lives. onClick
                            // and clickOption only hide it, and onDestroy stops it.
                            loopAnimations.add(YoYo.with(Techniques.Tada).duration(1500).repeat(YoYo.INFINITE).playOn(crdChanceMark));
                            // Disabled until the chance is spent on a wrong letter or the next
                            // word starts.
                            rplChance1.setEnabled(false);
                            globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                            chance = true;
                            // The server reply carries the price taken and the new price
                            // multiplier; updateCoin applies both.
                            updateCoin(response.body().getMessage(), txtStopTime, txtChance1, txtHelpAlphabet);
                        } else {
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            FancyToast.makeText(SortLetterActivity.this, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // Post-increment, so the check uses the count from before this failure.
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(SortLetterActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                        }
                    }

                    private void retry() {
                        // A Retrofit Call can run only once, so a clone of the same request is
                        // enqueued again with this same callback.
                        call.clone().enqueue(this);
                    }
                });
            }
        });

        rplHelpAlphabet.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                prgHelpAlphabet.setVisibility(View.VISIBLE);
                rplHelpAlphabet.setVisibility(View.GONE);
                // Same request, retry and spinner pattern as the chance help, against the
                // letter-help endpoint.
                Call<Result> call = Globals.apiInterface.getTwoPlayerHelpAlphabet(Globals.user.user_id, helpCounter, "game_4000");
                call.enqueue(new Callback<Result>() {
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() == null) {
                            FancyToast.makeText(SortLetterActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgHelpAlphabet.setVisibility(View.GONE);
                            rplHelpAlphabet.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {
                            // The label is recorded here and goes out with the next answer report
                            // through getHelps.
                            helps += "\nانتخاب یک حرف ";
                            helpCounter++;
                            prgHelpAlphabet.setVisibility(View.GONE);
                            rplHelpAlphabet.setVisibility(View.VISIBLE);

                            // The next expected letter is placed as if the player had typed it,
                            // and one visible key carrying it is hidden. A word already built
                            // has no next letter.
                            if (textTyping.length() < words.get(questionNumber - 1).en.length()) {
                                // Takes the letter at index textTyping.length() and uppercases it
                                // to match the keys. For "cat" with textTyping "C", the letter is
                                // "A" and it goes into slot 1.
                                String letter = words.get(questionNumber - 1).en.substring(textTyping.length(), textTyping.length() + 1).toUpperCase();
                                txtEmpty[textTyping.length()].setText(letter);
                                // Only the first visible key with that letter is hidden. If a word
                                // has two of the same letter, the other key stays for the later
                                // place. INVISIBLE keeps the key's space, so the keys don't move.
                                for (int i = 0; i < words.get(questionNumber - 1).en.length(); i++) {
                                    if (letter.equals(btnKey[i].getText() + "") && btnKey[i].getVisibility() != View.INVISIBLE) {
                                        btnKey[i].setVisibility(View.INVISIBLE);
                                        break;
                                    }
                                }
                                textTyping += letter;
                                // If the help places the last letter, the word counts as built: a
                                // point is added after 1000 ms and the answer is shown. This path
                                // sends no answer report.
                                if (textTyping.equals(words.get(questionNumber - 1).en.toUpperCase())) {
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            points++;
                                            showAnswer(true);
                                        }
                                    }, 1000);
                                }
                            }
                            // The price is charged even when the word was already complete and
                            // nothing was placed.
                            updateCoin(response.body().getMessage(), txtStopTime, txtChance1, txtHelpAlphabet);
                        } else {
                            prgHelpAlphabet.setVisibility(View.GONE);
                            rplHelpAlphabet.setVisibility(View.VISIBLE);
                            FancyToast.makeText(SortLetterActivity.this, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(SortLetterActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgHelpAlphabet.setVisibility(View.GONE);
                            rplHelpAlphabet.setVisibility(View.VISIBLE);
                        }
                    }

                    private void retry() {
                        call.clone().enqueue(this);
                    }
                });
            }
        });

        // Stop time is bought once per step: nothing enables the button again.
        rplStopTime.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                prgStopTime.setVisibility(View.VISIBLE);
                rplStopTime.setVisibility(View.GONE);
                Call<Result> call = Globals.apiInterface.getTwoPlayerHelpStopTime(Globals.user.user_id, helpCounter, "game_4000");
                call.enqueue(new Callback<Result>() {
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() == null) {
                            FancyToast.makeText(SortLetterActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {
                            // The stop-time button stays disabled for the rest of the step,
                            // because clickOption only re-enables the chance button.
                            helpCounter++;
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            rplStopTime.setEnabled(false);
                            globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                            stopTime = true;
                            // The timer card fades in over and over as a sign that time is
                            // stopped. The animation is kept for onDestroy.
                            loopAnimations.add(YoYo.with(Techniques.FadeIn).duration(2500).repeat(YoYo.INFINITE).playOn(crdTime));
                            updateCoin(response.body().getMessage(), txtStopTime, txtChance1, txtHelpAlphabet);
                        } else {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            FancyToast.makeText(SortLetterActivity.this, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(SortLetterActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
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
     * Help replies carry "<spent coins>-<cost multiplier>": the coins are taken off and every help
     * label shows its base price times the multiplier.
     */
    private void updateCoin(String message, TextView txtStopTime, TextView txtChance1, TextView txtHelpAlphabet) {
        // A reply of "30-2" takes 30 coins and doubles every base price, so a base of 10 shows as
        // "-20". A message without a "-" or with non-numeric parts throws here.
        int coin = Integer.parseInt(message.split("-")[0]);
        int percent = Integer.parseInt(message.split("-")[1]);
        // Animates the shown count from the old balance to the new one before the shared user
        // balance is lowered.
        globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin), txtCoin);
        Globals.user.coin -= coin;
        txtStopTime.setText("-" + (Globals.settingsPreference.getInt("help_online_game_stop_time_coin", 0) * percent));
        txtChance1.setText("-" + (Globals.settingsPreference.getInt("help_online_game_chance1_2_coin", 0) * percent));
        txtHelpAlphabet.setText("-" + (Globals.settingsPreference.getInt("help_online_game_alphabet_coin", 0) * percent));
    }

    /**
     * A letter key: the next letter of the word fills its slot, and the last one finishes the
     * word; any other letter ends the word, unless a chance takes the miss.
     */
    @Override
    public void onClick(View v) {
        // Only the letter keys built in clickOption register this listener, so the cast holds.
        FancyButton btn = (FancyButton) v;
        int len = textTyping.length();
        globalFunc.playGameSound(this);
        // A key is right only if its letter equals the word's letter at the next index. For "dog"
        // shown as G D O, only D fills slot 0, then O, then G.
        if (btn.getText().toString().equals(words.get(questionNumber - 1).en.substring(len, len + 1).toUpperCase())) {
            txtEmpty[len].setText(btn.getText().toString());
            textTyping += btn.getText().toString();
            btn.setVisibility(View.INVISIBLE);
            if (textTyping.equals(words.get(questionNumber - 1).en.toUpperCase())) {
                // Answer reports go out only when the setting is 1. The text is the word, " = "
                // and the last key tapped, with 1 for built and 0 for a wrong letter.
                if (Globals.settingsPreference.getInt("enable_check_two_player_answer", 0) == 1)
                    gameFunc.setTwoPlayerUserAnswer(SortLetterActivity.this, two_people_list_id, GameType, questionNumber, words.get(questionNumber - 1).en.toUpperCase() + " = " + btn.getText().toString(), 1, getHelps());
                points++;
                showAnswer(true);
            }
        } else {
            // Reports before the chance is cleared, so getHelps still adds the chance label to
            // this miss.
            if (Globals.settingsPreference.getInt("enable_check_two_player_answer", 0) == 1)
                gameFunc.setTwoPlayerUserAnswer(SortLetterActivity.this, two_people_list_id, GameType, questionNumber, words.get(questionNumber - 1).en.toUpperCase() + " = " + btn.getText().toString(), 0, getHelps());
            // The wrong key turns colour through changeColorAnimate but stays visible and can be
            // tapped again.
            globalFunc.playGameSound(this, "wrong_sound");
            animationFunc.changeColorAnimate(this, btn);
            // With no chance the word is lost at once. With a chance the miss is taken, textTyping
            // is kept so the player goes on, and the chance button is enabled again so it can be
            // bought again for this same word.
            if (!chance) {
                showAnswer(false);
            } else {
                chance = false;
                globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
                rplChance1.setEnabled(true);
                crdChanceMark.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shows the word and its meaning in green (built) or red (missed), reads it aloud, and after
     * 2500 or 3000 ms goes to the next word or, after the fourth, reports the score.
     */
    private void showAnswer(boolean right) {
        // points already counts this word, because each caller adds to it before calling
        // showAnswer.
        txtPoint.setText("امتیاز شما : " + points);
        lytHelp.setVisibility(View.GONE);
        lytMainQuestion.setVisibility(View.GONE);
        lytAnswer.setVisibility(View.VISIBLE);
        txtEn.setText(words.get(questionNumber - 1).en);
        txtMean.setText(words.get(questionNumber - 1).fa);

        // With the animation setting off, the card and icon are just made visible.
        if (Globals.settingsPreference.getBoolean("two player games animation", true)) {
            crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
            imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
        } else {
            crdAnswer.setVisibility(View.VISIBLE);
            imgOk.setVisibility(View.VISIBLE);
        }
        imgOk.setImageResource(right ? R.drawable.ic_check_circle : R.drawable.ic_remove_circle);
        crdAnswer.setCardBackgroundColor(getResources().getColor(right ? R.color.light_green_500 : R.color.red_200));
        // Reads the English word aloud whether it was built or missed.
        globalFunc.textToSpeech(words.get(questionNumber - 1).en);

        // A missed word stays on screen 500 ms longer than a built one before the move.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (questionNumber < question_count) {
                    lytMainQuestion.setVisibility(View.VISIBLE);
                    lytAnswer.setVisibility(View.GONE);
                    questionNumber++;
                    clickOption();
                } else {
                    // Cancelling first keeps onFinish from opening the end-time dialog after the
                    // score has been sent.
                    myCountDownTimer.cancel();
                    gameFunc.setTwoPlayerPoint(SortLetterActivity.this, step, two_people_list_id, user_position, points, GameType);
                }
            }
        }, right ? 2500 : 3000);
    }

    /**
     * Lays out the word of questionNumber: its meaning, a row of shuffled letter keys and a row of
     * empty slots. An unused chance is dropped; stop time lasts for the whole step.
     */
    private void clickOption() {
        // Shows the progress as "<current> از <total>", for example "2 از 4".
        txtNumber.setText(questionNumber + " از " + question_count);

        int margin = 10, border = 5;
        int startAnimationLytQuestion = 500;
        // Converts dp to px with rounding. At density 1.5, the 5 dp border gives (int) 8.0 = 8 px
        // and the 10 dp margin gives (int) 15.5 = 15 px.
        int paddingDp = (int) (border * getResources().getDisplayMetrics().density + 0.5f);
        int DpToPixel = (int) (margin * getResources().getDisplayMetrics().density + 0.5f);

        chance = false;
        // Each word starts with no letters placed, so the next expected letter is the first one.
        textTyping = "";
        globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        rplChance1.setEnabled(true);
        crdChanceMark.setVisibility(View.INVISIBLE);
        lytHelp.setVisibility(View.VISIBLE);

        // Only the first word plays the entrance animations, and its key rows start after 1000 ms
        // instead of 500 ms.
        if (questionNumber == 1) {
            crdMain.startAnimation(animationFunc.inFromTopAnimation(500, 300, new AccelerateDecelerateInterpolator()));
            lytHelp.startAnimation(animationFunc.inFromRightAnimation(500, 1500, new AccelerateDecelerateInterpolator()));
            crdTime.startAnimation(animationFunc.slideInTopFadeInAnimation(this, 1000, 500, 2000));
            startAnimationLytQuestion = 1000;
        }

        if (Globals.settingsPreference.getBoolean("two player games animation", true)) {
            lytFlwEmptyText.startAnimation(animationFunc.zoomInAnimation(500, startAnimationLytQuestion));
            lytFlwEmptyText2.startAnimation(animationFunc.zoomInAnimation(500, startAnimationLytQuestion + 100));
        } else {
            lytFlwEmptyText.setVisibility(View.VISIBLE);
            lytFlwEmptyText2.setVisibility(View.VISIBLE);
        }
        // Removes the previous word's keys and slots. The array cells are overwritten below, for
        // as many positions as the new word has.
        lytFlwEmptyText.removeAllViews();
        lytFlwEmptyText2.removeAllViews();
        txtPersian.setText(words.get(questionNumber - 1).fa);
        String word = shuffleString(words.get(questionNumber - 1).en);

        // Key i carries shuffled letter i, while slot i waits for letter i of the real word. A
        // key's place and the slot it fills therefore usually differ.
        for (int i = 0; i < word.length(); i++) {
            btnKey[i] = new FancyButton(this);
            txtEmpty[i] = new TextView(this);
            FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
            // Three size tiers by word length, each with its font size and side margin from settings.
            if (word.length() > 9) {
                btnKey[i].setTextSize(Globals.settingsPreference.getInt("font 9", 14));
                txtEmpty[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, Globals.settingsPreference.getInt("font 9", 14));
                layoutParams.setMargins(Globals.settingsPreference.getInt("margin 9", 5), 10, Globals.settingsPreference.getInt("margin 9", 5), 10);
            } else if (word.length() > 6) {
                btnKey[i].setTextSize(Globals.settingsPreference.getInt("font 6 to 9", 15));
                txtEmpty[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, Globals.settingsPreference.getInt("font 6 to 9", 15));
                layoutParams.setMargins(Globals.settingsPreference.getInt("margin 6 to 9", 10), 10, Globals.settingsPreference.getInt("margin 6 to 9", 10), 10);
            } else {
                btnKey[i].setTextSize(Globals.settingsPreference.getInt("font 6", 20));
                txtEmpty[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, Globals.settingsPreference.getInt("font 6", 20));
                layoutParams.setMargins(Globals.settingsPreference.getInt("margin 6", 10), 10, Globals.settingsPreference.getInt("margin 6", 10), 10);
            }
            btnKey[i].setGravity(Gravity.CENTER);
            txtEmpty[i].setGravity(Gravity.CENTER);
            btnKey[i].setCustomTextFont(R.font.samim_bold);
            txtEmpty[i].setTypeface(Globals.fontSamimBold);
            btnKey[i].setPadding(DpToPixel, paddingDp, DpToPixel, paddingDp);
            txtEmpty[i].setPadding(DpToPixel, paddingDp, DpToPixel, paddingDp);
            // Keys are uppercased because onClick and the letter help compare against the
            // uppercased word.
            btnKey[i].setText(word.substring(i, i + 1).toUpperCase());
            txtEmpty[i].setText("");
            btnKey[i].setBackgroundColor(getResources().getColor(R.color.amber_300));
            btnKey[i].setFocusBackgroundColor(getResources().getColor(R.color.grey_50));
            btnKey[i].setRadius(10);
            txtEmpty[i].setBackground(getResources().getDrawable(R.drawable.txt_dictation_rounded));
            btnKey[i].setTextColor(getResources().getColor(R.color.blue_grey_900));
            txtEmpty[i].setTextColor(getResources().getColor(R.color.blue_grey_900));
            btnKey[i].setLayoutParams(layoutParams);
            txtEmpty[i].setLayoutParams(layoutParams);
            btnKey[i].setOnClickListener(this);

            lytFlwEmptyText.addView(btnKey[i]);
            lytFlwEmptyText2.addView(txtEmpty[i]);
        }
        // For every word, the chance card bounces 4000 ms after layout as a hint. It uses its own
        // Handler, separate from handler.
        if (Globals.settingsPreference.getBoolean("two player games animation", true)) {
            Handler handlerHelp = new Handler();
            handlerHelp.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handlerHelp.removeCallbacksAndMessages(null);
                    YoYo.with(Techniques.RubberBand).duration(2000).repeat(5).playOn(crdChance1);
                }
            }, 4000);
        }
    }

    /**
     * The word's letters in a random order.
     */
    String shuffleString(String string) {
        // split("") gives one string per character. Arrays.asList is fixed-size but settable,
        // which is all Collections.shuffle needs. An empty word gives back "".
        String newString = "";
        List<String> letters = Arrays.asList(string.split(""));
        Collections.shuffle(letters);
        for (String letter : letters) {
            newString += letter;
        }
        return newString;
    }

    @Override
    protected void onDestroy() {
        // Clears pending moves, stops the countdown and ends the infinite help animations before
        // the activity is torn down.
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
        /**
         * Seconds left at the last tick, truncated.
         */
        int remain = 0;

        public MyCountDownTimer(TextView txtTime, ProgressBar prgTime) {
            // The total is sec seconds, with a tick every 1000 ms. It reads sec, so it must be
            // built after the intent extras are read.
            super(sec * 1000, 1000);
            this.txtTime = txtTime;
            this.prgTime = prgTime;
            // The progress bar's maximum is sec, in seconds.
            this.prgTime.setMax((int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // At 75000 ms left, seconds is 75 % 60 = 15 and minutes is 1, so the label shows
            // "01:15". With sec 90 and remain 75, the bar shows progress 15.
            int seconds = (int) (millisUntilFinished / 1000) % 60;
            int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
            remain = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            int progress = (int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000) - remain;
            // This class does not pause the countdown. Once stopTime is set, ticks just stop
            // changing the label and bar and stop the warnings.
            if (!stopTime) {
                txtTime.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                prgTime.setProgress(progress);
                // Vibrates 50 ms on each tick while 5 or fewer seconds are left.
                if (remain <= 5) {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v.vibrate(50);
                }
                // remain truncates, so only a tick between 20000 and 20999 ms sets off the nudge
                // on the stop-time card.
                if (remain == 20) {
                    YoYo.with(Techniques.Tada).duration(1000).repeat(15).playOn(crdStopTime);
                }
            }
        }

        @Override
        public void onFinish() {
            myCountDownTimer.cancel();
            // With stop time bought, the end of the countdown does nothing, and the step ends only
            // through the answers or a pause.
            if (!stopTime) {
                // Else a pending advance would go on, or send the score, behind the dialog.
                handler.removeCallbacksAndMessages(null);
                // The end-time dialog gets the points earned so far.
                gameFunc.dialogTwoPlayerEndTime(SortLetterActivity.this, step, two_people_list_id, user_position, points, GameType);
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
            myCountDownTimer.cancel();
            gameFunc.setTwoPlayerPoint(SortLetterActivity.this, step, two_people_list_id, user_position, points, GameType);
        }
        // گوگل آنالیتیکس
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "دونفره - مرتب سازی");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "دونفره - مرتب سازی");
        Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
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
        // Gives the stored letter-help labels once and resets them. Labels for an unused chance
        // and for stop time are added while those flags are set, so every report after stop time
        // is bought names it.
        String str = helps;
        helps = "";
        if (chance)
            str = str + "\nشانس دوباره ";
        if (stopTime)
            str = str + "\nتوقف زمان ";
        // helpCounter is added only when some help is listed. For example, after one letter help
        // and then stop time, the string ends with stop time's label and "\n3".
        if (!str.isEmpty())
            str = str + "\n" + helpCounter;
        return str;
    }
}
