/*
 * Runs one single-player listening quiz: each question speaks an English word aloud and the player
 * picks its meaning from two to five options, over ten questions and under one countdown. onCreate
 * reads the level, words, page, position and coin cost from the arguments and shuffles the words;
 * onCreateView wires the views, takes the coins, starts MyCountDownTimer and calls clickOption for
 * question 1. A right pick goes through trueAnswer, which calls clickOption for the next question
 * or, after the tenth, the win dialog. A wrong pick goes through wrongOption, which either uses up
 * a bought extra chance or opens the loss dialog. Three paid helps ask the server first and take
 * the coin cost it returns. allowPause and exitGame together turn leaving the screen mid-question
 * into a loss once the screen resumes.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.single_player;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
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
import android.widget.Toast;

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
import ir.symebex.zabanbaaz4000.global.AnimationFunc;
import ir.symebex.zabanbaaz4000.global.GameFunc;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.model.Level;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.Word;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All state lives in fields shared by the click handlers, the delayed runnables and the inner
 * timer, so questionNumber, answer, chance and stopTime must match the question currently on
 * screen.
 */
public class NavVoiceQuestionFragment extends Fragment {

    ImageView imgOk;
    TextView txtTime, txtDiamond, txtCoin, txtNumber,
            txtOption1, txtOption2, txtOption3, txtOption4, txtOption5,
            txtEn, txtMean;
    CardView crdAnswer, crdMain, crdQuestion, crdTime, crdOption5, crdOption4, crdOption3, crdOption2, crdOption1,
            crdChanceMark, crdBoost, crdTwoOption, crdChance1, crdStopTime;
    NavController navController;
    /**
     * The fragment's own timer. It is handed to the end-of-game dialogs and cancelled here after
     * each of them is shown and again in onDestroy.
     */
    MyCountDownTimer myCountDownTimer;
    ProgressBar prgTime;
    /**
     * page and position are only passed on to the dialogs and to myBundle; coin_decrease is the
     * coin cost charged once when the view is first built.
     */
    int page, coin_decrease = 0;
    Level level;
    ArrayList<Word> words = new ArrayList<>();
    Handler handler;
    /**
     * questionNumber is 1-based and runs from 1 to 10, so words must hold at least ten entries.
     * answer is the 1-based slot that clickOption put the right meaning in, and only the
     * two-option help reads it.
     */
    int questionNumber = 1, answer = 0;
    AnimationFunc animationFunc;
    GlobalFunc globalFunc;
    GameFunc gameFunc;
    LinearLayout lytAnswer, lytMainQuestion;
    RelativeLayout lytHelp;
    /**
     * chance marks a bought extra try for the current question; stopTime freezes the timer display
     * and its time-out for the rest of the game; exitGame and allowPause carry the
     * leave-means-loss rule between onPause and onResume.
     */
    boolean chance = false, stopTime = false, exitGame, allowPause;
    /**
     * Read when the fragment object is constructed, before onCreate. It is the question time in
     * seconds for the whole game, not per question; with the default 0 the countdown has no
     * length.
     */
    int sec = Globals.settingsPreference.getInt("single_player_time_voice", 0);
    /**
     * Arguments handed on to the win, loss and time-out dialogs. They match the incoming ones
     * except coin_decrease, which is stored as 0.
     */
    Bundle myBundle = new Bundle();
    /**
     * Infinitely repeating YoYo animations collected here so onDestroyView can stop every one of
     * them.
     */
    ArrayList<YoYo.YoYoString> loopAnimations = new ArrayList<>();
    MaterialRippleLayout rplOpinion1, rplOpinion2, rplOpinion3, rplOpinion4, rplOpinion5, rplChance1,
            rplStopTime, rplTwoOption;
    int position = 0;

    /**
     * Reads the arguments and registers the back-press handler before any view exists. Without
     * arguments, level stays null and words stays empty, and the rest of the screen relies on
     * both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press opens the same leave-game dialog as btnBack, sending the word_id of the
        // question on screen.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                gameFunc.dialogBackGame(getActivity(), navController, R.id.navVoiceQuestionFragment,
                        level, words.get(questionNumber - 1).word_id, page);
            }
        };
        // Registered with this fragment as lifecycle owner, so the dispatcher only uses the
        // callback while the fragment is started and removes it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        if (getArguments() != null) {
            coin_decrease = getArguments().getInt("coin_decrease", 0);
            level = (Level) getArguments().getSerializable("level");
            words = (ArrayList<Word>) getArguments().getSerializable("words");
            position = getArguments().getInt("position", 0);
            page = getArguments().getInt("page", -1);
            // myBundle is filled before the shuffle below, with coin_decrease forced to 0 so its
            // receivers get no coin cost to charge.
            myBundle.putInt("page", page);
            myBundle.putInt("position", position);
            myBundle.putInt("coin_decrease", 0);
            myBundle.putSerializable("level", level);
            myBundle.putParcelableArrayList("words", words);
            // The shuffle sets the question order; question n asks words.get(n - 1), and the wrong
            // options are also drawn from this list.
            Collections.shuffle(words);
        }
    }

    /**
     * Empty public constructor, which the Fragment framework needs to rebuild the fragment by
     * reflection.
     */
    public NavVoiceQuestionFragment() {
    }

    /**
     * Builds the screen, charges the entry cost, starts the countdown and attaches every click
     * handler; clickOption is called here for question 1 before the timer starts.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nav_voice_question, container, false);
        // animationFunc is only set when animations are on, and every later use of it sits behind
        // the same setting check.
        if (Globals.settingsPreference.getBoolean("single player games animation", true)) {
            animationFunc = AnimationFunc.getInstance();
        }
        globalFunc = GlobalFunc.getInstance();
        gameFunc = GameFunc.getInstance();
        navController = NavHostFragment.findNavController(NavVoiceQuestionFragment.this);
        // Shared handler for the delayed steps of trueAnswer and wrongOption; clearing it in
        // onDestroy and in the end dialogs drops those pending steps.
        handler = new Handler();

        imgOk = view.findViewById(R.id.imgOk);

        prgTime = view.findViewById(R.id.prgTime);
        ContentLoadingProgressBar prgTwoOption = view.findViewById(R.id.prgTwoOption),
                prgChance1 = view.findViewById(R.id.prgChance1),
                prgStopTime = view.findViewById(R.id.prgStopTime);

        lytAnswer = view.findViewById(R.id.lytAnswer);
        lytMainQuestion = view.findViewById(R.id.lytMainQuestion);

        txtTime = view.findViewById(R.id.txtTime);
        txtDiamond = view.findViewById(R.id.txtDiamond);
        txtCoin = view.findViewById(R.id.txtCoin);
        TextView txtLevel = view.findViewById(R.id.txtLevel),
                txtBoost = view.findViewById(R.id.txtBoost),
                txtStopTime = view.findViewById(R.id.txtStopTime),
                txtTwoOption = view.findViewById(R.id.txtTwoOption),
                txtChance1 = view.findViewById(R.id.txtChance1);
        txtNumber = view.findViewById(R.id.txtNumber);
        txtOption1 = view.findViewById(R.id.txtOption1);
        txtOption2 = view.findViewById(R.id.txtOption2);
        txtOption3 = view.findViewById(R.id.txtOption3);
        txtOption4 = view.findViewById(R.id.txtOption4);
        txtOption5 = view.findViewById(R.id.txtOption5);
        txtEn = view.findViewById(R.id.txtEn);
        txtMean = view.findViewById(R.id.txtMean);

        crdAnswer = view.findViewById(R.id.crdAnswer);
        crdMain = view.findViewById(R.id.crdMain);
        crdQuestion = view.findViewById(R.id.crdQuestion);
        lytHelp = view.findViewById(R.id.lytHelp);
        crdTime = view.findViewById(R.id.crdTime);
        crdOption1 = view.findViewById(R.id.crdOption1);
        crdOption2 = view.findViewById(R.id.crdOption2);
        crdOption3 = view.findViewById(R.id.crdOption3);
        crdOption4 = view.findViewById(R.id.crdOption4);
        crdOption5 = view.findViewById(R.id.crdOption5);
        crdChanceMark = view.findViewById(R.id.crdChanceMark);
        CardView crdLevel = view.findViewById(R.id.crdLevel);
        crdBoost = view.findViewById(R.id.crdBoost);
        crdTwoOption = view.findViewById(R.id.crdTwoOption);
        crdChance1 = view.findViewById(R.id.crdChance1);
        crdStopTime = view.findViewById(R.id.crdStopTime);

        MaterialRippleLayout rplVoice = view.findViewById(R.id.rplVoice);
        rplStopTime = view.findViewById(R.id.rplStopTime);
        rplChance1 = view.findViewById(R.id.rplChance1);
        rplTwoOption = view.findViewById(R.id.rplTwoOption);
        MaterialRippleLayout rplBoost = view.findViewById(R.id.rplBoost);
        rplOpinion1 = view.findViewById(R.id.rplOpinion1);
        rplOpinion2 = view.findViewById(R.id.rplOpinion2);
        rplOpinion3 = view.findViewById(R.id.rplOpinion3);
        rplOpinion4 = view.findViewById(R.id.rplOpinion4);
        rplOpinion5 = view.findViewById(R.id.rplOpinion5);

        ImageButton btnBack = view.findViewById(R.id.btnBack);

        globalFunc.FillCustomGradient(rplVoice, getResources().getColor(R.color.question_gradient_1),
                getResources().getColor(R.color.question_gradient_2));
        globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.help_button_gradient_1),
                getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.help_button_gradient_1),
                getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplTwoOption, getResources().getColor(R.color.help_button_gradient_1),
                getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplBoost, getResources().getColor(R.color.help_button_gradient_1),
                getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion1, getResources().getColor(R.color.btn_question_gradient_1),
                getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion2, getResources().getColor(R.color.btn_question_gradient_1),
                getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion3, getResources().getColor(R.color.btn_question_gradient_1),
                getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion4, getResources().getColor(R.color.btn_question_gradient_1),
                getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion5, getResources().getColor(R.color.btn_question_gradient_1),
                getResources().getColor(R.color.btn_question_gradient_2));

        // Charges the entry cost once. With coin 500 and coin_decrease 50 the counter animates
        // from 500 to 450 and Globals.user.coin becomes 450. The field and the argument are then
        // set to 0, so rebuilding the view later charges nothing again.
        txtDiamond.setText("" + Globals.user.diamond);
        globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin_decrease), txtCoin);
        Globals.user.coin -= coin_decrease;
        coin_decrease = 0;
        if (getArguments() != null)
            getArguments().putInt("coin_decrease", 0);
        // Shows the level number after a fixed label.
        txtLevel.setText("مرحله " + level.getId());
        // The three help buttons show their coin costs from the settings as negative numbers, e.g.
        // a cost of 20 shows as "-20". The server decides what is actually charged.
        txtStopTime.setText("-" + Globals.settingsPreference.getInt("help_main_game_stop_time_coin", 0));
        txtTwoOption.setText("-" + Globals.settingsPreference.getInt("help_main_game_two_option_coin", 0));
        txtChance1.setText("-" + Globals.settingsPreference.getInt("help_main_game_chance1_coin", 0));
        txtBoost.setText(Globals.boostType);

        // Endless fade on the boost card, stored so onDestroyView can stop it.
        loopAnimations.add(YoYo.with(Techniques.FadeIn)
                .duration(2000)
                .repeat(YoYo.INFINITE)
                .playOn(crdBoost));

        // getOptionCount() + 1 is the number of options shown. With only two there is nothing for
        // the two-option help to remove, so its button is hidden.
        if (level.getOptionCount() + 1 == 2)
            view.findViewById(R.id.lytTwoOption).setVisibility(View.GONE);

        // Sets up question 1 and its first speech before the countdown starts.
        clickOption();

        // Without animations the header number and level card are made visible directly instead of
        // fading in.
        if (Globals.settingsPreference.getBoolean("single player games animation", true)) {
            txtNumber.startAnimation(animationFunc.fadeInAnimation(700, 1800));
            crdLevel.startAnimation(animationFunc.fadeInAnimation(700, 1800));
        } else {
            txtNumber.setVisibility(View.VISIBLE);
            crdLevel.setVisibility(View.VISIBLE);
        }

        // One timer runs across all ten questions; it is never restarted between questions.
        myCountDownTimer = new MyCountDownTimer(txtTime, prgTime);
        myCountDownTimer.start();

        // Replay button: speaks the English word of the current question again.
        rplVoice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                globalFunc.textToSpeech(words.get(questionNumber - 1).en);
            }
        });

        // Each option decides right or wrong by comparing its text with the current word's
        // meaning, not by the answer slot, so a distractor with the same text as the right meaning
        // also counts as right. The slot number is passed to wrongOption only to colour that
        // option.
        rplOpinion1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (txtOption1.getText().toString().equals(words.get(questionNumber - 1).fa))
                    trueAnswer();
                else
                    wrongOption(1);
            }
        });

        rplOpinion2.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (txtOption2.getText().toString().equals(words.get(questionNumber - 1).fa))
                    trueAnswer();
                else
                    wrongOption(2);
            }
        });
        rplOpinion3.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (txtOption3.getText().toString().equals(words.get(questionNumber - 1).fa))
                    trueAnswer();
                else
                    wrongOption(3);
            }
        });

        rplOpinion4.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (txtOption4.getText().toString().equals(words.get(questionNumber - 1).fa))
                    trueAnswer();
                else
                    wrongOption(4);
            }
        });

        rplOpinion5.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (txtOption5.getText().toString().equals(words.get(questionNumber - 1).fa))
                    trueAnswer();
                else
                    wrongOption(5);
            }
        });

        // Two-option help: shows a spinner in place of the button, asks the server, and on success
        // disables wrong options until two remain. clickOption re-enables it, so it can be bought
        // once per question.
        rplTwoOption.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                prgTwoOption.setVisibility(View.VISIBLE);
                rplTwoOption.setVisibility(View.GONE);
                // Each help request sends the user id and the same fixed game tag; the server
                // answers with an error flag and a message.
                Call<Result> call = Globals.apiInterface.getHelpTwoOption(Globals.user.user_id, "game_4000");
                call.enqueue(new Callback<Result>() {
                    // The callback object is reused for every retry, so retryCount adds up across
                    // attempts: three retries, four requests at most.
                    private int retryCount = 0;
                    private static final int TOTAL_RETRIES = 3;

                    @Override
                    public void onResponse(@NonNull Call<Result> call, @NonNull Response<Result> response) {
                        // Success needs both a body and no error flag; the server message then
                        // carries the coin amount charged.
                        if (response.body() != null && !response.body().isError()) {
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                            rplTwoOption.setEnabled(false);
                            globalFunc.FillCustomGradient(rplTwoOption, getResources().getColor(R.color.disable_button_gradient_1),
                                    getResources().getColor(R.color.disable_button_gradient_2));
                            // Disable wrong options so that only two remain
                            switch (level.getOptionCount() + 1) {
                                // With three options one wrong slot other than answer is disabled;
                                // cases 4 and 5 build an exclusion list that starts with answer
                                // and add each disabled slot to it, so later picks skip it.
                                case 3:
                                    int DisableOption = gameFunc.RandomNumberBlock(3, 1, answer);
                                    disableOption(DisableOption);
                                    break;
                                // Example with four options and answer 2: the array becomes [2, x,
                                // y] with x and y drawn by RandomNumberBlock, options x and y are
                                // disabled, and option 2 plus one other stay clickable.
                                case 4:
                                    int[] helperQuestionNumberFour = new int[3];
                                    helperQuestionNumberFour[0] = answer;
                                    helperQuestionNumberFour[1] = gameFunc.RandomNumberBlock(4, 1, helperQuestionNumberFour);
                                    helperQuestionNumberFour[2] = gameFunc.RandomNumberBlock(4, 1, helperQuestionNumberFour);
                                    disableOption(helperQuestionNumberFour[1]);
                                    disableOption(helperQuestionNumberFour[2]);
                                    break;
                                case 5:
                                    int[] helperQuestionNumberFive = new int[4];
                                    helperQuestionNumberFive[0] = answer;
                                    helperQuestionNumberFive[1] = gameFunc.RandomNumberBlock(5, 1, helperQuestionNumberFive);
                                    helperQuestionNumberFive[2] = gameFunc.RandomNumberBlock(5, 1, helperQuestionNumberFive);
                                    helperQuestionNumberFive[3] = gameFunc.RandomNumberBlock(5, 1, helperQuestionNumberFive);
                                    disableOption(helperQuestionNumberFive[1]);
                                    disableOption(helperQuestionNumberFive[2]);
                                    disableOption(helperQuestionNumberFive[3]);
                                    break;
                            }
                            // E.g. a message of "30" moves the counter from the current coins to
                            // 30 fewer and lowers Globals.user.coin by 30.
                            int amount = Integer.parseInt(response.body().getMessage());
                            globalFunc.coinAnimation((int) Globals.user.coin,
                                    (int) (Globals.user.coin - amount), txtCoin);
                            Globals.user.coin -= amount;
                        } else {
                            // A refusal brings back the enabled button and shows the server's
                            // message, or a fixed error text when there is no body.
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body() != null ? response.body().getMessage()
                                            : "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG,
                                    FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Result> call, @NonNull Throwable t) {
                        // Post-increment: failures 1 to 3 retry and the fourth gives up with a
                        // warning and brings the button back.
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG,
                                    FancyToast.WARNING, true).show();
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                        }
                    }

                    // A Retrofit Call can be run only once, so each retry enqueues a fresh clone
                    // of the original request.
                    private void retry() {
                        call.clone().enqueue(this);
                    }
                });
            }
        });

        // Extra-chance help: on success it shows a looping mark and sets chance, so the next wrong
        // pick on this question is forgiven instead of ending the game.
        rplChance1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                prgChance1.setVisibility(View.VISIBLE);
                rplChance1.setVisibility(View.GONE);
                Call<Result> call = Globals.apiInterface.getHelpChance1(Globals.user.user_id, "game_4000");
                call.enqueue(new Callback<Result>() {
                    private int retryCount = 0;
                    private static final int TOTAL_RETRIES = 3;

                    @Override
                    public void onResponse(@NonNull Call<Result> call, @NonNull Response<Result> response) {
                        if (response.body() != null && !response.body().isError()) {
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            // The looping Tada on the mark is added to loopAnimations; wrongOption
                            // and clickOption only hide the mark.
                            crdChanceMark.setVisibility(View.VISIBLE);
                            loopAnimations.add(YoYo.with(Techniques.Tada).duration(1500).repeat(YoYo.INFINITE).playOn(crdChanceMark));
                            rplChance1.setEnabled(false);
                            globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.disable_button_gradient_1),
                                    getResources().getColor(R.color.disable_button_gradient_2));
                            // Only wrongOption uses this up; clickOption clears it at the next
                            // question, so a chance that is not used does not carry over.
                            chance = true;
                            int amount = Integer.parseInt(response.body().getMessage());
                            globalFunc.coinAnimation((int) Globals.user.coin,
                                    (int) (Globals.user.coin - amount), txtCoin);
                            Globals.user.coin -= amount;
                        } else {
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body() != null ? response.body().getMessage()
                                            : "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG,
                                    FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Result> call, @NonNull Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG,
                                    FancyToast.WARNING, true).show();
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

        // Stop-time help: same request, retry and charge flow as the other helps, but its effect
        // lasts for the rest of the game.
        rplStopTime.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                prgStopTime.setVisibility(View.VISIBLE);
                rplStopTime.setVisibility(View.GONE);
                Call<Result> call = Globals.apiInterface.getHelpStopTime(Globals.user.user_id, "game_4000");
                call.enqueue(new Callback<Result>() {
                    private int retryCount = 0;
                    private static final int TOTAL_RETRIES = 3;

                    @Override
                    public void onResponse(@NonNull Call<Result> call, @NonNull Response<Result> response) {
                        if (response.body() != null && !response.body().isError()) {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            rplStopTime.setEnabled(false);
                            globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.disable_button_gradient_1),
                                    getResources().getColor(R.color.disable_button_gradient_2));
                            // Nothing sets stopTime back to false and clickOption never re-enables
                            // this button, so the timer display freezes and the time-out dialog is
                            // skipped until the game ends.
                            stopTime = true;
                            loopAnimations.add(YoYo.with(Techniques.FadeIn)
                                    .duration(2500)
                                    .repeat(YoYo.INFINITE)
                                    .playOn(crdTime));
                            int amount = Integer.parseInt(response.body().getMessage());
                            globalFunc.coinAnimation((int) Globals.user.coin,
                                    (int) (Globals.user.coin - amount), txtCoin);
                            Globals.user.coin -= amount;
                        } else {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body() != null ? response.body().getMessage()
                                            : "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG,
                                    FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Result> call, @NonNull Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG,
                                    FancyToast.WARNING, true).show();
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

        // Same leave-game dialog as the back press.
        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                gameFunc.dialogBackGame(getActivity(), navController, R.id.navVoiceQuestionFragment,
                        level, words.get(questionNumber - 1).word_id, page);
            }
        });

        return view;
    }

    /**
     * Greys out and disables the option in slot 1 to 5; any other number changes nothing. The
     * two-option help uses it.
     */
    private void disableOption(int optionNo) {
        switch (optionNo) {
            case 1:
                rplOpinion1.setEnabled(false);
                globalFunc.FillCustomGradient(rplOpinion1, getResources().getColor(R.color.disable_button_gradient_1),
                        getResources().getColor(R.color.disable_button_gradient_2));
                break;
            case 2:
                rplOpinion2.setEnabled(false);
                globalFunc.FillCustomGradient(rplOpinion2, getResources().getColor(R.color.disable_button_gradient_1),
                        getResources().getColor(R.color.disable_button_gradient_2));
                break;
            case 3:
                rplOpinion3.setEnabled(false);
                globalFunc.FillCustomGradient(rplOpinion3, getResources().getColor(R.color.disable_button_gradient_1),
                        getResources().getColor(R.color.disable_button_gradient_2));
                break;
            case 4:
                rplOpinion4.setEnabled(false);
                globalFunc.FillCustomGradient(rplOpinion4, getResources().getColor(R.color.disable_button_gradient_1),
                        getResources().getColor(R.color.disable_button_gradient_2));
                break;
            case 5:
                rplOpinion5.setEnabled(false);
                globalFunc.FillCustomGradient(rplOpinion5, getResources().getColor(R.color.disable_button_gradient_1),
                        getResources().getColor(R.color.disable_button_gradient_2));
                break;
        }
    }

    /**
     * Plays the wrong-pick sound and colours the picked slot but leaves it enabled. Without a
     * chance the loss follows; with one, the chance is spent and the player can pick again while
     * the timer keeps running.
     */
    private void wrongOption(int opinion) {
        globalFunc.playGameSound(requireContext(), "button_click_4");
        switch (opinion) {
            case 1:
                globalFunc.FillCustomGradient(rplOpinion1, getResources().getColor(R.color.help_button_gradient_1),
                        getResources().getColor(R.color.help_button_gradient_1));
                break;
            case 2:
                globalFunc.FillCustomGradient(rplOpinion2, getResources().getColor(R.color.help_button_gradient_1),
                        getResources().getColor(R.color.help_button_gradient_1));
                break;
            case 3:
                globalFunc.FillCustomGradient(rplOpinion3, getResources().getColor(R.color.help_button_gradient_1),
                        getResources().getColor(R.color.help_button_gradient_1));
                break;
            case 4:
                globalFunc.FillCustomGradient(rplOpinion4, getResources().getColor(R.color.help_button_gradient_1),
                        getResources().getColor(R.color.help_button_gradient_1));
                break;
            case 5:
                globalFunc.FillCustomGradient(rplOpinion5, getResources().getColor(R.color.help_button_gradient_1),
                        getResources().getColor(R.color.help_button_gradient_1));
                break;
        }
        // The 500 ms delay lets the sound and colour show before the loss dialog.
        if (!chance) {
            handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // allowPause is set before the dialog so that a pause from
                                        // here on is not counted as leaving mid-question; clearing
                                        // the handler drops any other step still pending.
                                        allowPause = true;
                                        handler.removeCallbacksAndMessages(null);
                                        gameFunc.wrongDialog(getActivity(), navController, R.id.navVoiceQuestionFragment,
                                                myBundle, myCountDownTimer, level, words.get(questionNumber - 1).word_id, txtCoin, position);
                                        myCountDownTimer.cancel();
                                    }
                                }
                    , 500);
        } else {
            // The extra chance is used up by this wrong answer
            chance = false;
            // Spending the chance resets the chance button to its normal look and enables it, so
            // the player can buy another chance on the same question.
            globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.help_button_gradient_1),
                    getResources().getColor(R.color.help_button_gradient_2));
            rplChance1.setEnabled(true);
            crdChanceMark.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides the question and help bar, shows the word with its meaning, then after 2500 ms moves
     * on. The countdown keeps running during the pause.
     */
    private void trueAnswer() {
        globalFunc.playGameSound(requireContext(), "button_click_3");
        lytHelp.setVisibility(View.GONE);
        lytMainQuestion.setVisibility(View.GONE);
        lytAnswer.setVisibility(View.VISIBLE);
        txtEn.setText(words.get(questionNumber - 1).en);
        txtMean.setText(words.get(questionNumber - 1).fa);
        if (Globals.settingsPreference.getBoolean("single player games animation", true)) {
            crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
            imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
        } else {
            crdAnswer.setVisibility(View.VISIBLE);
            imgOk.setVisibility(View.VISIBLE);
        }
        handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Questions 1 to 9 move to the next one through clickOption;
                                    // after question 10 the win dialog gets the seconds left from
                                    // the timer's remain field.
                                    if (questionNumber < 10) {
                                        lytMainQuestion.setVisibility(View.VISIBLE);
                                        lytAnswer.setVisibility(View.GONE);
                                        questionNumber++;
                                        clickOption();
                                    } else {
                                        // As in wrongOption, a pause after this point is expected
                                        // and does not count as leaving.
                                        allowPause = true;
                                        gameFunc.winDialog(getActivity(), navController, R.id.navVoiceQuestionFragment,
                                                myBundle, myCountDownTimer.remain, level.getId(),
                                                level.getBook(), position);
                                        myCountDownTimer.cancel();
                                    }
                                }
                            }
                , 2500);
    }

    /**
     * Resets the screen for the question numbered questionNumber: option colours and enabled
     * states, the two-option and chance buttons, the boost card, entry animations, speech, and
     * option texts with the right meaning in a random slot.
     */
    private void clickOption() {
        // Pausing counts as leaving the game again from here on, until an end-of-game dialog is
        // scheduled.
        allowPause = false;
        txtNumber.setText("سوال " + questionNumber + " از 10");
        globalFunc.FillCustomGradient(rplOpinion1, getResources().getColor(R.color.btn_question_gradient_1),
                getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion2, getResources().getColor(R.color.btn_question_gradient_1),
                getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion3, getResources().getColor(R.color.btn_question_gradient_1),
                getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion4, getResources().getColor(R.color.btn_question_gradient_1),
                getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion5, getResources().getColor(R.color.btn_question_gradient_1),
                getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplTwoOption, getResources().getColor(R.color.help_button_gradient_1),
                getResources().getColor(R.color.help_button_gradient_2));
        lytHelp.setVisibility(View.VISIBLE);
        rplOpinion1.setEnabled(true);
        rplOpinion2.setEnabled(true);
        rplOpinion3.setEnabled(true);
        rplOpinion4.setEnabled(true);
        rplOpinion5.setEnabled(true);
        rplTwoOption.setEnabled(true);

        // The chance from an earlier question is dropped here, and the chance button is enabled
        // again for this question.
        chance = false;
        globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.help_button_gradient_1),
                getResources().getColor(R.color.help_button_gradient_2));
        rplChance1.setEnabled(true);
        crdChanceMark.setVisibility(View.INVISIBLE);

        // Globals.isBoost is checked again for each question.
        if (Globals.isBoost)
            crdBoost.setVisibility(View.VISIBLE);
        else crdBoost.setVisibility(View.GONE);

        // Delays in ms for the question card, the speech and each option's slide-in, set just
        // below.
        int questionDelay, questionFadeDelay, option1Delay, option2Delay, option3Delay, option4Delay, option5Delay;

        // The first question waits for the header, help bar and timer to animate in
        if (questionNumber == 1) {
            if (Globals.settingsPreference.getBoolean("single player games animation", true)) {
                crdMain.startAnimation(animationFunc.inFromTopAnimation(500, 300, new AccelerateDecelerateInterpolator()));
                lytHelp.startAnimation(animationFunc.inFromRightAnimation(500, 1500, new AccelerateDecelerateInterpolator()));
                crdTime.startAnimation(animationFunc.slideInTopFadeInAnimation(getActivity(), 1000, 500, 2000));
            } else {
                crdMain.setVisibility(View.VISIBLE);
                lytHelp.setVisibility(View.VISIBLE);
                crdTime.setVisibility(View.VISIBLE);
            }
            // The first question waits longer so the header, help bar and timer can come in first.
            // Options then follow 100 ms apart: 1000, 1100 … 1400 here, 500 … 900 for later
            // questions.
            questionDelay = 1000;
            questionFadeDelay = 1000;
            option1Delay = 1000;
            option2Delay = 1100;
            option3Delay = 1200;
            option4Delay = 1300;
            option5Delay = 1400;
        } else {
            questionDelay = 500;
            questionFadeDelay = 500;
            option1Delay = 500;
            option2Delay = 600;
            option3Delay = 700;
            option4Delay = 800;
            option5Delay = 900;
        }

        if (Globals.settingsPreference.getBoolean("single player games animation", true)) {
            crdQuestion.startAnimation(animationFunc.slideInBottomFadeInAnimation(getActivity(), 500, questionDelay, 500, questionFadeDelay));
            // Speech waits for the question card: 1000 + 500 = 1500 ms on question 1 and 1000 ms
            // later on. Without animations it speaks at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    globalFunc.textToSpeech(words.get(questionNumber - 1).en);
                }
            }, questionFadeDelay + 500);
            crdOption1.startAnimation(animationFunc.inFromRightAnimation(500, option1Delay, new AccelerateDecelerateInterpolator()));
            crdOption2.startAnimation(animationFunc.inFromLeftAnimation(500, option2Delay, new AccelerateDecelerateInterpolator()));
        } else {
            crdQuestion.setVisibility(View.VISIBLE);
            globalFunc.textToSpeech(words.get(questionNumber - 1).en);
            crdOption1.setVisibility(View.VISIBLE);
            crdOption2.setVisibility(View.VISIBLE);
        }

        // Put the right meaning on a random option and fill the others with meanings of other words
        switch (level.getOptionCount() + 1) {
            // Two options: the only distractor is drawn with the current index excluded, and
            // answer 1 puts the right meaning first, any other value second.
            case 2:
                crdOption3.setVisibility(View.GONE);
                crdOption4.setVisibility(View.GONE);
                crdOption5.setVisibility(View.GONE);

                // Holds the 0-based index of the current word, the one excluded when the
                // distractor is drawn.
                int[] helperQuestionNumberTwo = {0};
                helperQuestionNumberTwo[0] = questionNumber - 1;
                answer = gameFunc.RandomNumber(2, 1);
                if (answer == 1) {
                    txtOption1.setText(words.get(questionNumber - 1).fa);
                    txtOption2.setText(words.get(gameFunc.RandomNumberBlock(9, 0, helperQuestionNumberTwo)).fa);
                } else {
                    txtOption1.setText(words.get(gameFunc.RandomNumberBlock(9, 0, helperQuestionNumberTwo)).fa);
                    txtOption2.setText(words.get(questionNumber - 1).fa);
                }
                break;
            case 3:
                if (Globals.settingsPreference.getBoolean("single player games animation", true)) {
                    crdOption3.startAnimation(animationFunc.inFromRightAnimation(500, option3Delay, new AccelerateDecelerateInterpolator()));
                } else {
                    crdOption3.setVisibility(View.VISIBLE);
                }
                crdOption4.setVisibility(View.GONE);
                crdOption5.setVisibility(View.GONE);

                // Three options: slot 0 of the exclusion array holds the current word and each
                // distractor pick adds itself, so the two distractors come from other indexes than
                // those already in the array.
                answer = gameFunc.RandomNumber(3, 1);
                int[] helperQuestionNumberSelect = new int[3];
                helperQuestionNumberSelect[0] = questionNumber - 1;
                helperQuestionNumberSelect[1] = gameFunc.RandomNumberBlock(9, 0, helperQuestionNumberSelect);
                helperQuestionNumberSelect[2] = gameFunc.RandomNumberBlock(9, 0, helperQuestionNumberSelect);
                if (answer == 1) {
                    txtOption1.setText(words.get(questionNumber - 1).fa);
                    txtOption2.setText(words.get(helperQuestionNumberSelect[1]).fa);
                    txtOption3.setText(words.get(helperQuestionNumberSelect[2]).fa);
                } else if (answer == 2) {
                    txtOption1.setText(words.get(helperQuestionNumberSelect[1]).fa);
                    txtOption2.setText(words.get(questionNumber - 1).fa);
                    txtOption3.setText(words.get(helperQuestionNumberSelect[2]).fa);
                } else {
                    txtOption1.setText(words.get(helperQuestionNumberSelect[2]).fa);
                    txtOption2.setText(words.get(helperQuestionNumberSelect[1]).fa);
                    txtOption3.setText(words.get(questionNumber - 1).fa);
                }
                break;
            case 4:
                if (Globals.settingsPreference.getBoolean("single player games animation", true)) {
                    crdOption3.startAnimation(animationFunc.inFromRightAnimation(500, option3Delay, new AccelerateDecelerateInterpolator()));
                    crdOption4.startAnimation(animationFunc.inFromLeftAnimation(500, option4Delay, new AccelerateDecelerateInterpolator()));
                } else {
                    crdOption3.setVisibility(View.VISIBLE);
                    crdOption4.setVisibility(View.VISIBLE);
                }
                crdOption5.setVisibility(View.GONE);

                answer = gameFunc.RandomNumber(4, 1);
                int[] helperQuestionNumberFour = new int[4];
                helperQuestionNumberFour[0] = questionNumber - 1;
                helperQuestionNumberFour[1] = gameFunc.RandomNumberBlock(9, 0, helperQuestionNumberFour);
                helperQuestionNumberFour[2] = gameFunc.RandomNumberBlock(9, 0, helperQuestionNumberFour);
                helperQuestionNumberFour[3] = gameFunc.RandomNumberBlock(9, 0, helperQuestionNumberFour);
                if (answer == 1) {
                    txtOption1.setText(words.get(questionNumber - 1).fa);
                    txtOption2.setText(words.get(helperQuestionNumberFour[1]).fa);
                    txtOption3.setText(words.get(helperQuestionNumberFour[2]).fa);
                    txtOption4.setText(words.get(helperQuestionNumberFour[3]).fa);
                } else if (answer == 2) {
                    txtOption1.setText(words.get(helperQuestionNumberFour[1]).fa);
                    txtOption2.setText(words.get(questionNumber - 1).fa);
                    txtOption3.setText(words.get(helperQuestionNumberFour[2]).fa);
                    txtOption4.setText(words.get(helperQuestionNumberFour[3]).fa);
                } else if (answer == 3) {
                    txtOption1.setText(words.get(helperQuestionNumberFour[2]).fa);
                    txtOption2.setText(words.get(helperQuestionNumberFour[1]).fa);
                    txtOption3.setText(words.get(questionNumber - 1).fa);
                    txtOption4.setText(words.get(helperQuestionNumberFour[3]).fa);
                } else {
                    txtOption1.setText(words.get(helperQuestionNumberFour[2]).fa);
                    txtOption2.setText(words.get(helperQuestionNumberFour[1]).fa);
                    txtOption3.setText(words.get(helperQuestionNumberFour[3]).fa);
                    txtOption4.setText(words.get(questionNumber - 1).fa);
                }
                break;
            case 5:
                if (Globals.settingsPreference.getBoolean("single player games animation", true)) {
                    crdOption3.startAnimation(animationFunc.inFromRightAnimation(500, option3Delay, new AccelerateDecelerateInterpolator()));
                    crdOption4.startAnimation(animationFunc.inFromLeftAnimation(500, option4Delay, new AccelerateDecelerateInterpolator()));
                    crdOption5.startAnimation(animationFunc.inFromRightAnimation(500, option5Delay, new AccelerateDecelerateInterpolator()));
                } else {
                    crdOption3.setVisibility(View.VISIBLE);
                    crdOption4.setVisibility(View.VISIBLE);
                    crdOption5.setVisibility(View.VISIBLE);
                }

                // Five options follow the same scheme: four distractor indexes, each drawn with
                // the current index and earlier picks in the exclusion array.
                answer = gameFunc.RandomNumber(5, 1);
                int[] helperQuestionNumberFive = new int[5];
                helperQuestionNumberFive[0] = questionNumber - 1;
                helperQuestionNumberFive[1] = gameFunc.RandomNumberBlock(9, 0, helperQuestionNumberFive);
                helperQuestionNumberFive[2] = gameFunc.RandomNumberBlock(9, 0, helperQuestionNumberFive);
                helperQuestionNumberFive[3] = gameFunc.RandomNumberBlock(9, 0, helperQuestionNumberFive);
                helperQuestionNumberFive[4] = gameFunc.RandomNumberBlock(9, 0, helperQuestionNumberFive);
                if (answer == 1) {
                    txtOption1.setText(words.get(questionNumber - 1).fa);
                    txtOption2.setText(words.get(helperQuestionNumberFive[1]).fa);
                    txtOption3.setText(words.get(helperQuestionNumberFive[2]).fa);
                    txtOption4.setText(words.get(helperQuestionNumberFive[3]).fa);
                    txtOption5.setText(words.get(helperQuestionNumberFive[4]).fa);
                } else if (answer == 2) {
                    txtOption1.setText(words.get(helperQuestionNumberFive[1]).fa);
                    txtOption2.setText(words.get(questionNumber - 1).fa);
                    txtOption3.setText(words.get(helperQuestionNumberFive[2]).fa);
                    txtOption4.setText(words.get(helperQuestionNumberFive[3]).fa);
                    txtOption5.setText(words.get(helperQuestionNumberFive[4]).fa);
                } else if (answer == 3) {
                    txtOption1.setText(words.get(helperQuestionNumberFive[2]).fa);
                    txtOption2.setText(words.get(helperQuestionNumberFive[1]).fa);
                    txtOption3.setText(words.get(questionNumber - 1).fa);
                    txtOption4.setText(words.get(helperQuestionNumberFive[3]).fa);
                    txtOption5.setText(words.get(helperQuestionNumberFive[4]).fa);
                } else if (answer == 4) {
                    txtOption1.setText(words.get(helperQuestionNumberFive[2]).fa);
                    txtOption2.setText(words.get(helperQuestionNumberFive[1]).fa);
                    txtOption3.setText(words.get(helperQuestionNumberFive[3]).fa);
                    txtOption4.setText(words.get(questionNumber - 1).fa);
                    txtOption5.setText(words.get(helperQuestionNumberFive[4]).fa);
                } else {
                    txtOption1.setText(words.get(helperQuestionNumberFive[2]).fa);
                    txtOption2.setText(words.get(helperQuestionNumberFive[1]).fa);
                    txtOption3.setText(words.get(helperQuestionNumberFive[3]).fa);
                    txtOption4.setText(words.get(helperQuestionNumberFive[4]).fa);
                    txtOption5.setText(words.get(questionNumber - 1).fa);
                }
                break;
        }
        // Handler local to this call; 3500 ms after each question is set up it plays a five-time
        // RubberBand nudge on one help button.
        final Handler handlerHelp = new Handler();
        handlerHelp.postDelayed(new Runnable() {
            @Override
            public void run() {
                handlerHelp.removeCallbacksAndMessages(null);
                // With more than three options (getOptionCount() ≥ 3) the two-option help is
                // nudged, otherwise the chance help.
                if (level.getOptionCount() + 1 > 3)
                    YoYo.with(Techniques.RubberBand).duration(2000).repeat(5).playOn(crdTwoOption);
                else YoYo.with(Techniques.RubberBand).duration(2000).repeat(5).playOn(crdChance1);
            }
        }, 3500);
    }

    /**
     * Stops every infinitely looping animation gathered in loopAnimations, which would otherwise
     * never end, before the view goes away.
     */
    @Override
    public void onDestroyView() {
        for (YoYo.YoYoString animation : loopAnimations)
            animation.stop();
        loopAnimations.clear();
        super.onDestroyView();
    }

    /**
     * Drops pending steps on the shared handler and stops the timer so neither acts after the
     * fragment is gone.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        myCountDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Turns an unplanned pause into a loss, then logs a screen view named after the option count.
     */
    @Override
    public void onResume() {
        super.onResume();
        // exitGame is cleared first, and allowPause is set, so the loss dialog is shown only once
        // and its own pause is not taken as another exit.
        if (exitGame) {
            exitGame = false;
            allowPause = true;
            handler.removeCallbacksAndMessages(null);
            gameFunc.wrongDialog(getActivity(), navController, R.id.navVoiceQuestionFragment,
                    myBundle, myCountDownTimer, level, words.get(questionNumber - 1).word_id, txtCoin, position);
            myCountDownTimer.cancel();
        }
        // Any exception from analytics is caught and ignored so it cannot stop the screen from
        // resuming.
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "لغت - صوت-" + level.getOptionCount());
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "لغت - صوت-" + level.getOptionCount());
            Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen while a question is open counts as a loss. allowPause is false during
        // play (clickOption clears it) and true only once an end-of-game dialog is scheduled, so
        // only an unplanned pause sets exitGame.
        if (!allowPause)
            exitGame = true;
    }

    /**
     * Inner class so it can read the outer sec and stopTime fields and open the time-out dialog.
     * It ticks once per second for sec seconds.
     */
    public class MyCountDownTimer extends CountDownTimerWithPause {
        private TextView txtTime;
        private ProgressBar prgTime;
        /**
         * Seconds left at the last tick; trueAnswer passes it to the win dialog.
         */
        int remain = 0;

        public MyCountDownTimer(TextView txtTime, ProgressBar prgTime) {
            super(sec * 1000, 1000);
            this.txtTime = txtTime;
            this.prgTime = prgTime;
            // The bar's maximum equals sec, and its progress counts elapsed seconds up toward it.
            prgTime.setMax((int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000));
        }

        /**
         * Example with sec = 90 at 75000 ms left: minute 1, second 15, remain 75, elapsed 15, and
         * the label reads 01:15.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            int minute = (int) ((millisUntilFinished / 60000) % 60);
            int second = (int) ((millisUntilFinished / 1000) % 60);
            remain = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            int elapsed = (int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000) - remain;

            // While stop time is on, ticks still update remain but change nothing on screen and
            // give no warnings.
            if (!stopTime) {
                txtTime.setText(String.format("%02d", minute) + ":" + String.format("%02d", second));
                prgTime.setProgress(elapsed);
                // Vibrates 50 ms on each of the last ticks once five seconds or fewer are left.
                if (remain <= 5) {
                    Vibrator vibrator = (Vibrator) (getActivity().getSystemService(Context.VIBRATOR_SERVICE));
                    vibrator.vibrate(50);
                }
                // At 20 seconds left the stop-time button plays a Tada 15 times as a hint.
                if (remain == 20) {
                    YoYo.with(Techniques.Tada)
                            .duration(1000)
                            .repeat(15)
                            .playOn(crdStopTime);
                }
            }
        }

        /**
         * Time out: unless stop time froze the game, allowPause is set and the time-out dialog
         * opens; with stopTime set nothing happens.
         */
        @Override
        public void onFinish() {
            myCountDownTimer.cancel();
            if (!stopTime) {
                allowPause = true;
                gameFunc.dialogEndTime(getActivity(), navController, R.id.navVoiceQuestionFragment,
                        myBundle, level.getId(), level.getBook(), position);
            }
        }
    }
}
