/*
 * Runs one ten-question dictation round: each question shows an English word with some letters
 * hidden, speaks it aloud, and the player fills the blanks from left to right by tapping letter
 * buttons before a countdown runs out. onCreate reads the level, word list and entry cost from the
 * arguments, and onCreateView charges the cost, wires the buttons and starts the timer.
 * clickOption builds each question, onClick checks each tap, and MyCountDownTimer drives the
 * clock; all of them share questionNumber, answer, chance, stopTime and allowPause. The two paid
 * helps call the server, and a correct response sets chance or stopTime, which onClick and the
 * timer then consult. Win, wrong-answer, time-up and back dialogs are delegated to GameFunc, which
 * receives myBundle to set up a follow-up round.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.single_player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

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
import ir.symebex.zabanbaaz4000.model.Level;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.Word;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the single click listener for all ten letter buttons, so onClick can identify the letter
 * through the clicked FancyButton's text.
 */
public class NavDictationGuessFragment extends Fragment implements View.OnClickListener {

    RelativeLayout lytHelp;
    LinearLayout lytAnswer, lytMainQuestion, lytButton1, lytButton2;
    FlowLayout lytEmptyText;
    ProgressBar prgTime;
    TextView txtTime, txtDiamond, txtCoin, txtNumber, txtEn, txtMean;
    CardView crdMain, crdQuestion, crdChance1, crdStopTime, crdAnswer, crdTime;
    CardView crdBoost, crdChanceMark;
    FancyButton btnLetter1, btnLetter2, btnLetter3, btnLetter4, btnLetter5,
            btnLetter6, btnLetter7, btnLetter8, btnLetter9, btnLetter10;
    ImageView imgOk;
    MaterialRippleLayout rplChance1, rplStopTime;
    NavController navController;
    ArrayList<Word> words = new ArrayList<>();
    int coin_decrease = 0;
    /**
     * questionNumber is 1-based and runs from 1 to 10, so words.get(questionNumber - 1) is the
     * current word throughout. btnChar counts how many of btnLetter7 to btnLetter9 clickOption has
     * filled with hidden consonants of the current word (0 to 3).
     */
    int questionNumber = 1, page, btnChar = 0;
    /**
     * chance is one bought free miss for the current question, and stopTime freezes the clock
     * display and suppresses the time-up dialog for the rest of the round. allowPause is set once
     * a closing dialog is shown. exitGame is set by onPause so that onResume can count leaving the
     * screen as a wrong answer.
     */
    boolean chance = false, stopTime = false, allowPause, exitGame;
    /**
     * One cell per character of the current word, rebuilt by clickOption; its fixed size of 50
     * bounds the word length the layout loop can index.
     */
    TextView[] txtEmpty;
    Level level;
    GlobalFunc globalFunc;
    AnimationFunc animationFunc;
    GameFunc gameFunc;
    /**
     * The dictation pattern for the current word, with "_" at each hidden letter; onClick replaces
     * the underscores one at a time until it matches the uppercased word.
     */
    String answer = "";
    Handler handler;
    MyCountDownTimer myCountDownTimer;
    /**
     * Round length in seconds, read from preferences when the fragment object is created;
     * MyCountDownTimer multiplies it by 1000 for its duration.
     */
    int sec = Globals.settingsPreference.getInt("single_player_time_guess_dic",0);
    /**
     * Arguments handed to the win, wrong and time-up dialogs so they can start a new round with
     * the same level, words, page and position and no entry cost.
     */
    Bundle myBundle = new Bundle();
    int position = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back press shows the same leave-game dialog as btnBack, passing the current word's id.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                gameFunc.dialogBackGame(getActivity(), navController, R.id.navDictationGuessFragment, level, words.get(questionNumber-1).word_id, page);
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

        if (getArguments() != null) {
            coin_decrease = getArguments().getInt("coin_decrease", 0);
            level = (Level) getArguments().getSerializable("level");
            // The list must hold at least ten words, since questions 1 to 10 index it directly.
            words = (ArrayList<Word>) getArguments().getSerializable("words");
            position = getArguments().getInt("position",0);
            page = getArguments().getInt("page", -1);

            // myBundle is filled before the shuffle that follows, and coin_decrease is stored as 0
            // so a round started from a dialog charges nothing again.
            myBundle.putInt("page",page);
            myBundle.putInt("position",position);
            myBundle.putInt("coin_decrease", 0);
            myBundle.putSerializable("level", level);
            myBundle.putParcelableArrayList("words", words);

            // ----------------------- Random Words -----------------------
            Collections.shuffle(words);
            // ------------------------------------------------------------
        }
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nav_dictation_guess, container, false);

        // animationFunc is created only when the animation preference is on; every later use
        // checks the same preference first.
        if (Globals.settingsPreference.getBoolean("single player games animation",true)) {
            animationFunc = AnimationFunc.getInstance();
        }
        globalFunc = GlobalFunc.getInstance();
        gameFunc = GameFunc.getInstance();
        handler = new Handler();

        navController = NavHostFragment.findNavController(NavDictationGuessFragment.this);
        imgOk = view.findViewById(R.id.imgOk);
        prgTime = view.findViewById(R.id.prgTime);
        ContentLoadingProgressBar prgChance1 = view.findViewById(R.id.prgChance1);
        ContentLoadingProgressBar prgStopTime = view.findViewById(R.id.prgStopTime);
        lytAnswer = view.findViewById(R.id.lytAnswer);
        lytMainQuestion = view.findViewById(R.id.lytMainQuestion);
        lytEmptyText = view.findViewById(R.id.lytEmptyText);
        lytButton1 = view.findViewById(R.id.lytButton1);
        lytButton2 = view.findViewById(R.id.lytButton2);
        txtTime = view.findViewById(R.id.txtTime);
        txtDiamond = view.findViewById(R.id.txtDiamond);
        txtCoin = view.findViewById(R.id.txtCoin);
        TextView txtLevel = view.findViewById(R.id.txtLevel);
        TextView txtBoost = view.findViewById(R.id.txtBoost);
        TextView txtStopTime = view.findViewById(R.id.txtStopTime);
        TextView txtChance1 = view.findViewById(R.id.txtChance1);
        txtNumber = view.findViewById(R.id.txtNumber);
        txtEn = view.findViewById(R.id.txtEn);
        txtMean = view.findViewById(R.id.txtMean);
        txtEmpty = new TextView[50];
        crdAnswer = view.findViewById(R.id.crdAnswer);
        crdMain = view.findViewById(R.id.crdMain);
        crdChance1 = view.findViewById(R.id.crdChance1);
        crdStopTime = view.findViewById(R.id.crdStopTime);
        crdQuestion = view.findViewById(R.id.crdQuestion);
        lytHelp = view.findViewById(R.id.lytHelp);
        crdTime = view.findViewById(R.id.crdTime);
        crdChanceMark = view.findViewById(R.id.crdChanceMark);
        CardView crdLevel = view.findViewById(R.id.crdLevel);
        crdBoost = view.findViewById(R.id.crdBoost);
        btnLetter1 = view.findViewById(R.id.btnLetter1);
        btnLetter2 = view.findViewById(R.id.btnLetter2);
        btnLetter3 = view.findViewById(R.id.btnLetter3);
        btnLetter4 = view.findViewById(R.id.btnLetter4);
        btnLetter5 = view.findViewById(R.id.btnLetter5);
        btnLetter6 = view.findViewById(R.id.btnLetter6);
        btnLetter7 = view.findViewById(R.id.btnLetter7);
        btnLetter8 = view.findViewById(R.id.btnLetter8);
        btnLetter9 = view.findViewById(R.id.btnLetter9);
        btnLetter10 = view.findViewById(R.id.btnLetter10);
        MaterialRippleLayout rplVoice = view.findViewById(R.id.rplVoice);
        rplStopTime = view.findViewById(R.id.rplStopTime);
        rplChance1 = view.findViewById(R.id.rplChance1);
        MaterialRippleLayout rplBoost = view.findViewById(R.id.rplBoost);
        ImageButton btnBack = view.findViewById(R.id.btnBack);

        globalFunc.FillCustomGradient(rplVoice, getResources().getColor(R.color.question_gradient_1), getResources().getColor(R.color.question_gradient_2));
        globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplBoost, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));

        // نمایش الماس کاربر
        txtDiamond.setText(Globals.user.diamond + "");
        // نمایش سکه کاربر و کم کردن coin_decrease
        globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin_decrease), txtCoin);
        // The entry cost is taken from the global coin count once here, for example 500 coins with
        // coin_decrease 50 animates 500 to 450.
        Globals.user.coin -= coin_decrease;
        coin_decrease = 0;
        // The argument is also zeroed so that a second onCreateView on the same arguments deducts
        // 0 instead of charging again.
        if (getArguments() != null)
            getArguments().putInt("coin_decrease", 0);
        // نمایش شماره مرحله
        txtLevel.setText("مرحله " + level.getId());
        // قیمت راهنمایی ها
        txtStopTime.setText("-" + Globals.settingsPreference.getInt("help_main_game_stop_time_coin",0));
        txtChance1.setText("-" + Globals.settingsPreference.getInt("help_main_game_chance1_coin",0));
        // نوع بوست

        txtBoost.setText(Globals.boostType);

        // clickOption needs every view above bound and globalFunc and gameFunc set, because it
        // reads them to build the first question.
        clickOption();

        if (Globals.settingsPreference.getBoolean("single player games animation",true)) {
            txtNumber.startAnimation(animationFunc.fadeInAnimation(700, 1800));
            crdLevel.startAnimation(animationFunc.fadeInAnimation(700, 1800));
        }else {
            txtNumber.setVisibility(View.VISIBLE);
            crdLevel.setVisibility(View.VISIBLE);
        }

        // The timer is created after clickOption, so the countdown starts while the first
        // question's entry animations are still playing.
        myCountDownTimer = new MyCountDownTimer(txtTime, prgTime);
        myCountDownTimer.start();

        rplVoice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Replays the current word's pronunciation on demand.
                globalFunc.textToSpeech(words.get(questionNumber - 1).en);
            }
        });

        // The boost badge pulses for the lifetime of the view; clickOption decides whether it is
        // visible.
        YoYo.with(Techniques.FadeIn)
                .duration(2000)
                .repeat(YoYo.INFINITE)
                .playOn(crdBoost);

        // The button texts are the only link to the answer: onClick compares them with the hidden
        // letter. In the code shown, only btnLetter7 to btnLetter10 have their text rewritten, and
        // btnLetter1 to btnLetter6 keep their layout text.
        btnLetter1.setOnClickListener(this);
        btnLetter2.setOnClickListener(this);
        btnLetter3.setOnClickListener(this);
        btnLetter4.setOnClickListener(this);
        btnLetter5.setOnClickListener(this);
        btnLetter6.setOnClickListener(this);
        btnLetter7.setOnClickListener(this);
        btnLetter8.setOnClickListener(this);
        btnLetter9.setOnClickListener(this);
        btnLetter10.setOnClickListener(this);

        rplChance1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // The help button is hidden behind a spinner while the request is pending, so it
                // cannot be tapped again mid-request; every outcome below restores it.
                prgChance1.setVisibility(View.VISIBLE);
                rplChance1.setVisibility(View.GONE);

                final Call<Result> call = Globals.apiInterface.getHelpChance1(Globals.user.user_id,"game_4000");
                call.enqueue(new Callback<Result>() {

                    // Per-request retry state kept inside the anonymous callback, so each tap gets
                    // a fresh counter.
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(@NonNull Call<Result> call, @NonNull Response<Result> response) {

                        // A null body or an error flag from the server counts as a refusal, and
                        // the user is shown the server's message or a generic one.
                        if (response.body() != null && !response.body().isError()) {
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            crdChanceMark.setVisibility(View.VISIBLE);
                            YoYo.with(Techniques.Tada)
                                    .duration(1500)
                                    .repeat(YoYo.INFINITE)
                                    .playOn(crdChanceMark);
                            rplChance1.setEnabled(false);
                            globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));

                            // onClick reads this flag: the next wrong tap clears it instead of
                            // ending the game.
                            chance = true;

                            // On success the message field carries the price as a number, which is
                            // parsed and subtracted from the displayed and global coin count.
                            int priceChance = Integer.parseInt(response.body().getMessage());
                            globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - priceChance), txtCoin);
                            Globals.user.coin -= priceChance;
                        } else {
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body() != null ? response.body().getMessage() : "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Result> call, @NonNull Throwable t) {

                        // With retryCount 0, 1 and 2 the post-increment test passes and the
                        // request is retried; on the fourth failure (count 3) the error toast is
                        // shown, for four attempts in all.
                        if (retryCount++ < TOTAL_RETRIES) {

                            retry();

                        } else {

                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);

                        }

                    }

                    private void retry() {

                        // A Retrofit Call can be executed only once, so each retry enqueues a
                        // clone with this same callback, which keeps retryCount.
                        call.clone().enqueue(this);

                    }

                });

            }
        });

        rplStopTime.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                prgStopTime.setVisibility(View.VISIBLE);
                rplStopTime.setVisibility(View.GONE);

                // Same request, spinner and retry pattern as the chance help, against the
                // stop-time endpoint.
                final Call<Result> call = Globals.apiInterface.getHelpStopTime(Globals.user.user_id,"game_4000");
                call.enqueue(new Callback<Result>() {

                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(@NonNull Call<Result> call, @NonNull Response<Result> response) {

                        // A successful purchase disables the button for the rest of the round,
                        // because clickOption re-enables only the chance button.
                        if (response.body() != null && !response.body().isError()) {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            rplStopTime.setEnabled(false);
                            globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));

                            // From here on, onTick stops updating the clock and onFinish skips the
                            // time-up dialog; the timer itself keeps counting, so remain stays
                            // accurate.
                            stopTime = true;

                            YoYo.with(Techniques.FadeIn)
                                    .duration(2500)
                                    .repeat(YoYo.INFINITE)
                                    .playOn(crdTime);


                            // The price arrives in the message field, as with the chance help.
                            int priceStop = Integer.parseInt(response.body().getMessage());
                            globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - priceStop), txtCoin);
                            Globals.user.coin -= priceStop;
                        } else {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body() != null ? response.body().getMessage() : "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Result> call, @NonNull Throwable t) {

                        // Retries up to three times through a cloned call, then shows a warning
                        // and restores the button.
                        if (retryCount++ < TOTAL_RETRIES) {

                            retry();

                        } else {

                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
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
                // Uses the current word's id, so questionNumber must still point at the active
                // question.
                gameFunc.dialogBackGame(getActivity(), navController, R.id.navDictationGuessFragment, level, words.get(questionNumber-1).word_id, page);
            }
        });

        return view;
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public void onClick(View v) {

        FancyButton button = (FancyButton) v;
        // Blanks are filled strictly left to right: only the first remaining "_" is checked, so a
        // letter that belongs to a later blank counts as wrong.
        int blankIndex = answer.indexOf("_");
        // The expected letter is the word's character at the blank, uppercased to match button
        // texts.
        if (button.getText().toString().equals(words.get(questionNumber - 1).en.substring(blankIndex, blankIndex + 1).toUpperCase())) {

            txtEmpty[blankIndex].setText(button.getText().toString());
            // Example: word "apple" with pattern "ap_l_". blankIndex is 2 and expects "P"; after
            // the tap, answer becomes "APPL_". The next blank, index 4, expects "E", and then
            // answer "APPLE" equals the uppercased word.
            answer = answer.toUpperCase().replaceFirst("_", button.getText().toString());

            // Comparing against the uppercased word works because answer is uppercased on every
            // correct tap.
            if (answer.equals(words.get(questionNumber - 1).en.toUpperCase())) {
                lytHelp.setVisibility(View.GONE);
                lytMainQuestion.setVisibility(View.GONE);
                lytAnswer.setVisibility(View.VISIBLE);

                txtEn.setText(words.get(questionNumber - 1).en);
                txtMean.setText(words.get(questionNumber - 1).fa);

                if (Globals.settingsPreference.getBoolean("single player games animation",true)) {
                    crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
                    imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
                }else {
                    crdAnswer.setVisibility(View.VISIBLE);
                    imgOk.setVisibility(View.VISIBLE);
                }

                // The answer card stays up for 2.5 s; the delay goes through the shared handler,
                // which onDestroy and the wrong-answer paths clear.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Questions 1 to 9 move straight to the next question. After the tenth,
                        // the win dialog receives the seconds left, and the timer is cancelled.
                        if (questionNumber < 10) {
                            lytMainQuestion.setVisibility(View.VISIBLE);
                            lytAnswer.setVisibility(View.GONE);
                            questionNumber++;
                            clickOption();
                        } else {

                            allowPause = true;
                            // allowPause is set first so that the pause caused by the dialog is
                            // not read as quitting.
                            gameFunc.winDialog(getActivity(), navController, R.id.navDictationGuessFragment, myBundle, myCountDownTimer.remain, level.getId(), level.getBook(),position);
                            myCountDownTimer.cancel();
                        }
                    }
                }, 2500);
            }

        } else {
            globalFunc.playGameSound(requireContext(), "wrong_sound");
            if (Globals.settingsPreference.getBoolean("single player games animation",true)) {
                animationFunc.changeColorAnimate(getActivity(), button);
            }else {
                button.setBackgroundColor(getResources().getColor(R.color.red_300));
            }
            // Without a bought chance, a single wrong tap ends the round: pending next-question
            // posts are cleared, the wrong dialog opens and the timer stops.
            if (!chance) {
                allowPause = true;
                handler.removeCallbacksAndMessages(null);
                gameFunc.wrongDialog(getActivity(), navController, R.id.navDictationGuessFragment, myBundle, myCountDownTimer, level, words.get(questionNumber-1).word_id, txtCoin, position);
                myCountDownTimer.cancel();
            } else {
                // The chance is used up and the help button becomes available again, so it can be
                // bought more than once in a question.
                chance = false;
                globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
                rplChance1.setEnabled(true);
                crdChanceMark.setVisibility(View.INVISIBLE);
            }
        }

    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void clickOption() {

        // Reopens the quit trap for the new question; onPause sets exitGame while this is false.
        allowPause = false;

        txtNumber.setText("سوال " + questionNumber + " از 10");

        // answer restarts as the raw pattern; it must be at least as long as en, because the cell
        // loop reads it at every index of en.
        answer = words.get(questionNumber - 1).dictation;

        btnChar = 0;
        // The chance is reset for every question while stopTime is not, so a bought stop-time
        // lasts the whole round.
        chance = false;
        globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        rplChance1.setEnabled(true);
        crdChanceMark.setVisibility(View.INVISIBLE);

        lytHelp.setVisibility(View.VISIBLE);

        if (Globals.isBoost) {
            crdBoost.setVisibility(View.VISIBLE);
        } else {
            crdBoost.setVisibility(View.GONE);
        }

        // The first question waits about twice as long before its parts appear, so they follow the
        // main card, help bar and timer entry animations started just below.
        int questionDelay = 500, questionFadeDelay = 500, emptyTextDelay = 500,
                buttonRow1Delay = 600, buttonRow2Delay = 700;
        if (questionNumber == 1) {


            if (Globals.settingsPreference.getBoolean("single player games animation",true)) {
                crdMain.startAnimation(animationFunc.inFromTopAnimation(500, 300, new AccelerateDecelerateInterpolator()));
                lytHelp.startAnimation(animationFunc.inFromRightAnimation(500, 1500, new AccelerateDecelerateInterpolator()));
                crdTime.startAnimation(animationFunc.slideInTopFadeInAnimation(getActivity(), 1000, 500, 2000));
            }else {
                crdMain.setVisibility(View.VISIBLE);
                lytHelp.setVisibility(View.VISIBLE);
                crdTime.setVisibility(View.VISIBLE);
            }

            questionDelay = 1000; questionFadeDelay = 1000; emptyTextDelay = 1000;
            buttonRow1Delay = 1100; buttonRow2Delay = 1200;

        }

        if (Globals.settingsPreference.getBoolean("single player games animation",true)) {
            crdQuestion.startAnimation(animationFunc.slideInBottomFadeInAnimation(getActivity(), 500, questionDelay, 500, questionFadeDelay));
            // Speech starts 500 ms after the question card's fade delay, so the word is heard once
            // the card is visible; without animation it is spoken at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    globalFunc.textToSpeech(words.get(questionNumber - 1).en);
                }
            }, questionFadeDelay + 500);
            lytEmptyText.startAnimation(animationFunc.zoomInAnimation(500, emptyTextDelay));
            lytButton1.startAnimation(animationFunc.zoomInAnimation(500, buttonRow1Delay));
            lytButton2.startAnimation(animationFunc.zoomInAnimation(500, buttonRow2Delay));
        }else {
            crdQuestion.setVisibility(View.VISIBLE);
            globalFunc.textToSpeech(words.get(questionNumber - 1).en);
            lytEmptyText.setVisibility(View.VISIBLE);
            lytButton1.setVisibility(View.VISIBLE);
            lytButton2.setVisibility(View.VISIBLE);
        }

        // Resets every button to amber, undoing the red from wrong taps on the previous question.
        btnLetter1.setBackgroundColor(getResources().getColor(R.color.amber_300));
        btnLetter2.setBackgroundColor(getResources().getColor(R.color.amber_300));
        btnLetter3.setBackgroundColor(getResources().getColor(R.color.amber_300));
        btnLetter4.setBackgroundColor(getResources().getColor(R.color.amber_300));
        btnLetter5.setBackgroundColor(getResources().getColor(R.color.amber_300));
        btnLetter6.setBackgroundColor(getResources().getColor(R.color.amber_300));
        btnLetter7.setBackgroundColor(getResources().getColor(R.color.amber_300));
        btnLetter8.setBackgroundColor(getResources().getColor(R.color.amber_300));
        btnLetter9.setBackgroundColor(getResources().getColor(R.color.amber_300));
        btnLetter10.setBackgroundColor(getResources().getColor(R.color.amber_300));

        lytEmptyText.removeAllViews();
        String[] vowels = {"a","i","o","e","u","y"};

        // Builds one cell per character of the English word: hidden letters get an empty blank,
        // shown letters get their uppercased character, and a space gets its own background.
        for (int i = 0; i < words.get(questionNumber - 1).en.length(); i++) {

            txtEmpty[i] = new TextView(getActivity());
            FlowLayout.LayoutParams lp;
            float scale = getResources().getDisplayMetrics().density;
            // Three size tiers by word length: more than 9 characters, 7 to 9, and 6 or fewer,
            // each with its own preference-based font size.
            if (words.get(questionNumber - 1).en.length() > 9) {
                txtEmpty[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, Globals.settingsPreference.getInt("font 9",14));
                // dp are converted to pixels with rounding; at density 2.0, 20 dp gives
                // (int)(40.5) = 40 px wide and 40 dp gives 80 px high.
                lp = new FlowLayout.LayoutParams((int) (20 * scale + 0.5f), (int) (40 * scale + 0.5f));
                lp.setMargins(5, 10, 5, 10);
            } else if (words.get(questionNumber - 1).en.length() > 6) {
                txtEmpty[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, Globals.settingsPreference.getInt("font 6 to 9",15));
                lp = new FlowLayout.LayoutParams((int) (20 * scale + 0.5f), (int) (40 * scale + 0.5f));
                lp.setMargins(5, 10, 5, 10);
            } else {
                txtEmpty[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, Globals.settingsPreference.getInt("font 6",20));
                lp = new FlowLayout.LayoutParams((int) (30 * scale + 0.5f), (int) (50 * scale + 0.5f));
                lp.setMargins(10, 10, 10, 10);
            }
            txtEmpty[i].setGravity(Gravity.CENTER);
            txtEmpty[i].setTypeface(Globals.fontSamimBold);
            txtEmpty[i].setPadding(10, 10, 10, 10);

            if (words.get(questionNumber - 1).dictation.substring(i, i + 1).equals("_")) {
                txtEmpty[i].setBackground(getResources().getDrawable(R.drawable.txt_dictation_rounded));

                // consonants that must be guessed go on the first free letter buttons
                if (!Arrays.asList(vowels).contains(words.get(questionNumber - 1).en.substring(i, i + 1))){
                    // Each hidden letter not in the lowercase vowel list is written onto
                    // btnLetter7, 8 and 9 in order. The check compares case-sensitively, and once
                    // btnChar reaches 3 no case matches, so later hidden consonants are not
                    // placed.
                    switch (btnChar) {
                        case 0:
                            btnChar++;
                            btnLetter7.setText(words.get(questionNumber - 1).en.substring(i, i + 1).toUpperCase());
                            break;
                        case 1:
                            btnChar++;
                            btnLetter8.setText(words.get(questionNumber - 1).en.substring(i, i + 1).toUpperCase());
                            break;
                        case 2:
                            btnChar++;
                            btnLetter9.setText(words.get(questionNumber - 1).en.substring(i, i + 1).toUpperCase());
                            break;
                    }

                }

            } else {
                txtEmpty[i].setText(words.get(questionNumber - 1).dictation.substring(i, i + 1).toUpperCase());

                if (Character.toString(words.get(questionNumber - 1).en.charAt(i)).equals(" ")){
                    txtEmpty[i].setBackground(getResources().getDrawable(R.drawable.txt_dictation_space_rounded));
                }else
                    txtEmpty[i].setBackground(getResources().getDrawable(R.drawable.txt_dictation_empty_rounded));

            }
            txtEmpty[i].setTextColor(getResources().getColor(R.color.blue_grey_900));
            txtEmpty[i].setLayoutParams(lp);
            lytEmptyText.addView(txtEmpty[i]);

        }

        // fill the remaining letter buttons with random letters
        char nextChars[];
        // The buttons not taken by hidden consonants are filled with letters from
        // RandomAlphabetBlock, which receives the partly filled array each time. With btnChar 3 no
        // case matches, and btnLetter10 keeps the text it already had.
        switch (btnChar) {
            case 0:
                nextChars = new char[4];
                nextChars[0] = gameFunc.RandomAlphabetBlock(nextChars);
                nextChars[1] = gameFunc.RandomAlphabetBlock(nextChars);
                nextChars[2] = gameFunc.RandomAlphabetBlock(nextChars);
                nextChars[3] = gameFunc.RandomAlphabetBlock(nextChars);

                btnLetter7.setText(nextChars[0] + "");
                btnLetter8.setText(nextChars[1] + "");
                btnLetter9.setText(nextChars[2] + "");
                btnLetter10.setText(nextChars[3] + "");
                break;
            // The letter already on btnLetter7 is put in slot 0 before the random draws, and only
            // buttons 8 to 10 are overwritten.
            case 1:
                nextChars = new char[4];
                nextChars[0] = btnLetter7.getText().toString().charAt(0);
                nextChars[1] = gameFunc.RandomAlphabetBlock(nextChars);
                nextChars[2] = gameFunc.RandomAlphabetBlock(nextChars);
                nextChars[3] = gameFunc.RandomAlphabetBlock(nextChars);

                btnLetter8.setText(nextChars[1] + "");
                btnLetter9.setText(nextChars[2] + "");
                btnLetter10.setText(nextChars[3] + "");
                break;
            case 2:
                nextChars = new char[4];
                nextChars[0] = btnLetter7.getText().toString().charAt(0);
                nextChars[1] = btnLetter8.getText().toString().charAt(0);
                nextChars[2] = gameFunc.RandomAlphabetBlock(nextChars);
                nextChars[3] = gameFunc.RandomAlphabetBlock(nextChars);

                btnLetter9.setText(nextChars[2] + "");
                btnLetter10.setText(nextChars[3] + "");
                break;
        }

        // After 4 s the chance button wobbles five times as a hint, posted on a fresh handler that
        // onDestroy does not clear.
        Handler handlerHelp = new Handler();
        handlerHelp.postDelayed(new Runnable() {
            @Override
            public void run() {

                handlerHelp.removeCallbacksAndMessages(null);
                YoYo.with(Techniques.RubberBand)
                        .duration(2000)
                        .repeat(5)
                        .playOn(crdChance1);
            }
        }, 4000);

    }


    @SuppressLint("DefaultLocale")
    public class MyCountDownTimer extends CountDownTimerWithPause {

        private TextView txtTime;
        private ProgressBar prgTime;
        int remain = 0;

        public MyCountDownTimer(TextView txtTime, ProgressBar prgTime) {

            // Counts down from sec seconds with a tick every second; a value of 0 from preferences
            // gives a timer that finishes immediately.
            super(sec * 1000,
                    1000);

            this.txtTime = txtTime;
            this.prgTime = prgTime;

            // The progress bar's maximum is the round length in seconds, so progress counts
            // seconds used.
            prgTime.setMax((int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000));

        }

        @Override
        public void onTick(long millisUntilFinished) {

            // The local sec shadows the field and holds only the seconds part. For example, 44500
            // ms left gives sec 44, min 0 and remain 44, and with a 60-second round usedSeconds is
            // 16, shown as "00:44".
            int sec = (int) (millisUntilFinished / 1000) % 60;
            int min = (int) ((millisUntilFinished / (1000 * 60)) % 60);
            remain = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

            // The outer class's sec is named explicitly to get the total length rather than the
            // local seconds.
            int usedSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(NavDictationGuessFragment.this.sec * 1000) - remain;
            // remain is computed before this check, so even with the clock frozen the win dialog
            // still gets the real time left.
            if (!stopTime) {
                String time = String.format("%02d", min) + ":" + String.format("%02d", sec);
                txtTime.setText(time);
                prgTime.setProgress(usedSeconds);

                // The phone vibrates briefly on each of the last few ticks, and at exactly 20
                // seconds left the stop-time help card is animated as a prompt.
                if (remain <= 5) {
                    Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(50);
                }

                if (remain == 20) {
                    YoYo.with(Techniques.Tada)
                            .duration(1000)
                            .repeat(15)
                            .playOn(crdStopTime);
                }

            }
        }

        @Override
        public void onFinish() {
            myCountDownTimer.cancel();

            // If stop-time was bought, running out of time does nothing and the player can keep
            // answering.
            if (!stopTime) {
                allowPause = true;
                gameFunc.dialogEndTime(getActivity(), navController, R.id.navDictationGuessFragment, myBundle, level.getId(), level.getBook(),position);

            }

        }
    }

    @Override
    public void onDestroy() {

        // Drops pending next-question posts and stops the timer so neither fires after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        myCountDownTimer.cancel();
        super.onDestroy();

    }

    @SuppressLint("BatteryLife")
    @Override
    public void onResume() {
        super.onResume();

        // If the screen was left while a question was open, returning counts as a wrong answer:
        // the same steps as a wrong tap without a chance.
        if (exitGame) {
            exitGame = false;
            allowPause = true;
            handler.removeCallbacksAndMessages(null);
            gameFunc.wrongDialog(getActivity(), navController, R.id.navDictationGuessFragment, myBundle, myCountDownTimer, level, words.get(questionNumber-1).word_id, txtCoin, position);
            myCountDownTimer.cancel();
        }

        // Screen-view analytics is logged on every resume, and any failure here is swallowed so
        // the game continues.
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "لغت - املا حدس کلمات");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "لغت - املا حدس کلمات");
            Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception e) {
        }

    }

    @Override
    public void onPause() {

        super.onPause();
        // Leaving the screen while a question is open counts as quitting. onResume then treats it
        // as a wrong answer. allowPause is true only after an end-of-game dialog has already been
        // opened, and clickOption clears it for each new question.
        if (!allowPause) {
            exitGame = true;
        }

    }


}
