/*
 * Runs a ten-question picture quiz: each question shows one word's fa text and its image, and the
 * player must pick that word's en text from two to five buttons whose other labels come from the
 * same shuffled word list. onCreate reads the level, the word list, the entry cost and the
 * navigation extras from the arguments, and onCreateView charges the entry cost, wires every
 * button, lays out question 1 through clickOption and starts the countdown. A correct tap runs
 * trueAnswer, which after a pause either calls clickOption for the next question or opens the win
 * dialog after question 10. A wrong tap runs wrongOption, which opens the wrong dialog unless a
 * bought chance absorbs it. Three paid helps ask the server, retry failed requests, and subtract
 * the coin cost the server returns from Globals.user.coin. The allowPause and exitGame flags make
 * leaving the screen during a question count as a wrong answer, while the dialogs the game opens
 * itself do not.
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

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.balysv.materialripple.MaterialRippleLayout;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.squareup.picasso.Picasso;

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

public class NavPictureQuestionFragment extends Fragment {

    /**
     * Used by every dialog call so that the dialogs can navigate away from, or back to, this
     * destination.
     */
    NavController navController;
    /**
     * Created in onCreateView and cancelled by every game-ending path and by onDestroy, so
     * onDestroy assumes onCreateView has already run.
     */
    MyCountDownTimer myCountDownTimer;
    GlobalFunc globalFunc;
    GameFunc gameFunc;
    AnimationFunc animationFunc;
    ImageView imgOk, imgPic;
    TextView txtQuestion, txtOption1, txtOption2, txtOption3, txtOption4, txtOption5, txtEn, txtMean, txtTime, txtNumber, txtCoin, txtDiamond;
    ProgressBar prgTime;
    LinearLayout lytAnswer, lytMainQuestion;
    /**
     * questionNumber is 1-based and runs from 1 to 10, so the current word is always
     * words.get(questionNumber - 1). answer is the 1-based button position, from 1 up to the
     * option count, that holds the correct word for the current question; the two-option help
     * reads it. page defaults to -1 when the argument is missing.
     */
    int questionNumber = 1, answer = 0, coin_decrease = 0, position = 0, page;
    CardView crdAnswer, crdMain, crdQuestion, crdOption1, crdOption2, crdOption3, crdOption4, crdOption5, crdChanceMark,
            crdBoost, crdTwoOption, crdChance1, crdStopTime, crdTime;
    RelativeLayout lytHelp;
    MaterialRippleLayout rplStopTime, rplChance1, rplTwoOption, rplOpinion1, rplOpinion2, rplOpinion3, rplOpinion4, rplOpinion5;
    Level level;
    ArrayList<Word> words = new ArrayList<>();
    /**
     * chance is true while a bought chance help is waiting to absorb one wrong tap. stopTime stays
     * true for the rest of this game once bought, because nothing here resets it. allowPause is
     * false while a question is open, so onPause sets exitGame.
     */
    boolean chance = false, exitGame, allowPause, stopTime = false;
    /**
     * Collects the animations that repeat forever so that onDestroy can stop each one. The
     * RubberBand and Tada hints have a fixed repeat count and are not added.
     */
    ArrayList<YoYo.YoYoString> loopAnimations = new ArrayList<>();
    /**
     * Read once, when the fragment object is constructed. It is the total time in seconds for the
     * whole ten-question game, not for each question.
     */
    int sec = Globals.settingsPreference.getInt("single_player_time_pic_mean", 0);
    Handler handler;
    /**
     * Holds the arguments needed to open this fragment again for the same level. It is handed to
     * the wrong, win and end-time dialogs.
     */
    Bundle myBundle = new Bundle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press opens the same leave-game dialog as btnBack. It reads the current word's
        // word_id, so the words list must already hold an entry at questionNumber - 1.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default*/) {
            @Override
            public void handleOnBackPressed() {
                gameFunc.dialogBackGame(getActivity(), navController, R.id.navPictureQuestionFragment, level,
                        words.get(questionNumber - 1).word_id, page);
            }
        };
        // Registering with this fragment as lifecycle owner ties the callback to the fragment, so
        // it stops intercepting back presses once the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        // Without arguments, level and words keep their defaults: level stays null and words stays
        // empty. onCreateView would then fail at level.getId() and at words.get(0).
        if (getArguments() != null) {
            coin_decrease = getArguments().getInt("coin_decrease", 0);
            level = (Level) getArguments().getSerializable("level");
            words = (ArrayList<Word>) getArguments().getSerializable("words");
            position = getArguments().getInt("position", 0);
            page = getArguments().getInt("page", -1);
            // myBundle is filled before the shuffle below.
            myBundle.putInt("page", page);
            myBundle.putInt("position", position);
            myBundle.putInt("coin_decrease", 0);//allready decreased 0 for next level for fragment recall
            myBundle.putSerializable("level", level);
            myBundle.putParcelableArrayList("words", words);
            // Shuffling makes the first ten entries a random set of questions for each play. Every
            // index used later, both questions and distractors, points into this shuffled order.
            Collections.shuffle(words);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nav_picture_question, container, false);

        globalFunc = GlobalFunc.getInstance();
        gameFunc = GameFunc.getInstance();
        // animationFunc is assigned only when animations are enabled. Every later use is guarded
        // by the same preference check, so the field may stay null when animations are off.
        if (Globals.settingsPreference.getBoolean("single player games animation", true))
            animationFunc = AnimationFunc.getInstance();
        navController = NavHostFragment.findNavController(this);
        // A Handler built with no arguments uses the looper of the thread that creates it, here
        // the UI thread. The runnables from wrongOption and trueAnswer therefore run on it, and
        // onDestroy clears them.
        handler = new Handler();

        imgOk = view.findViewById(R.id.imgOk);
        prgTime = view.findViewById(R.id.prgTime);
        ContentLoadingProgressBar prgTwoOption = view.findViewById(R.id.prgTwoOption);
        ContentLoadingProgressBar prgChance1 = view.findViewById(R.id.prgChance1);
        ContentLoadingProgressBar prgStopTime = view.findViewById(R.id.prgStopTime);
        lytAnswer = view.findViewById(R.id.lytAnswer);
        lytMainQuestion = view.findViewById(R.id.lytMainQuestion);
        txtTime = view.findViewById(R.id.txtTime);
        txtDiamond = view.findViewById(R.id.txtDiamond);
        txtCoin = view.findViewById(R.id.txtCoin);
        TextView txtLevel = view.findViewById(R.id.txtLevel);
        TextView txtBoost = view.findViewById(R.id.txtBoost);
        TextView txtStopTime = view.findViewById(R.id.txtStopTime);
        TextView txtTwoOption = view.findViewById(R.id.txtTwoOption);
        TextView txtChance1 = view.findViewById(R.id.txtChance1);
        txtNumber = view.findViewById(R.id.txtNumber);
        txtOption1 = view.findViewById(R.id.txtOption1);
        txtOption2 = view.findViewById(R.id.txtOption2);
        txtOption3 = view.findViewById(R.id.txtOption3);
        txtOption4 = view.findViewById(R.id.txtOption4);
        txtOption5 = view.findViewById(R.id.txtOption5);
        txtQuestion = view.findViewById(R.id.txtQuestion);
        txtEn = view.findViewById(R.id.txtEn);
        txtMean = view.findViewById(R.id.txtMean);
        imgPic = view.findViewById(R.id.imgPic);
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
        crdChance1 = view.findViewById(R.id.crdChance1);
        crdTwoOption = view.findViewById(R.id.crdTwoOption);
        crdStopTime = view.findViewById(R.id.crdStopTime);
        MaterialRippleLayout rplQuestion = view.findViewById(R.id.rplQuestion);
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

        globalFunc.FillCustomGradient(rplQuestion, getResources().getColor(R.color.question_gradient_1),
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

        txtDiamond.setText(Globals.user.diamond + "");
        // The entry cost passed in as coin_decrease is taken from the local coin total here. The
        // counter animates from the old value to the new one before the field is updated. The
        // arguments then carry 0, so a recreated fragment does not take it again.
        globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin_decrease), txtCoin);
        // The field is updated after the animation call has been given both the old and the new
        // value. Swapping the two steps would make the animation start from the already reduced
        // total.
        Globals.user.coin = Globals.user.coin - coin_decrease;
        coin_decrease = 0;
        if (getArguments() != null)
            getArguments().putInt("coin_decrease", 0);
        txtLevel.setText("مرحله " + level.getId());
        txtBoost.setText(Globals.boostType);
        // Fades the boost card in and out forever. clickOption decides on each question whether it
        // is visible, based on Globals.isBoost.
        loopAnimations.add(YoYo.with(Techniques.FadeIn).duration(2000).repeat(YoYo.INFINITE).playOn(crdBoost));

        // getOptionCount() + 1 is the number of answer buttons used throughout this class. With
        // only two buttons, the two-option help would have nothing to remove, so its whole layout
        // is hidden.
        if (level.getOptionCount() + 1 == 2) {
            view.findViewById(R.id.lytTwoOption).setVisibility(View.GONE);
        }

        // Lays out question 1, including the first-question entry animations. It must run before
        // the listeners below can be tapped, because they compare against the labels it sets.
        clickOption();

        // These labels show the costs stored in settings. The amount actually subtracted after a
        // successful request is the number the server sends back in the Result message.
        txtStopTime.setText("-" + Globals.settingsPreference.getInt("help_main_game_stop_time_coin", 0));
        txtTwoOption.setText("-" + Globals.settingsPreference.getInt("help_main_game_two_option_coin", 0));
        txtChance1.setText("-" + Globals.settingsPreference.getInt("help_main_game_chance1_coin", 0));

        if (Globals.settingsPreference.getBoolean("single player games animation", true)) {
            txtNumber.startAnimation(animationFunc.fadeInAnimation(700, 1800));
            crdLevel.startAnimation(animationFunc.fadeInAnimation(700, 1800));
        } else {
            txtNumber.setVisibility(View.VISIBLE);
            crdLevel.setVisibility(View.VISIBLE);
        }

        // The timer is started once and covers all ten questions. trueAnswer only swaps the
        // question and never restarts the timer.
        myCountDownTimer = new MyCountDownTimer(txtTime, prgTime);
        myCountDownTimer.start();

        rplOpinion1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The tap is judged by comparing the button's visible text with the current word's
                // en string, not by the stored answer position. A distractor with the same en text
                // would therefore also count as correct.
                if (txtOption1.getText().toString().equals(words.get(questionNumber - 1).en))
                    trueAnswer();
                else
                    wrongOption(1);
            }
        });

        rplOpinion2.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (txtOption2.getText().toString().equals(words.get(questionNumber - 1).en))
                    trueAnswer();
                else
                    wrongOption(2);
            }
        });

        rplOpinion3.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (txtOption3.getText().toString().equals(words.get(questionNumber - 1).en))
                    trueAnswer();
                else
                    wrongOption(3);
            }
        });

        rplOpinion4.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (txtOption4.getText().toString().equals(words.get(questionNumber - 1).en))
                    trueAnswer();
                else
                    wrongOption(4);
            }
        });

        rplOpinion5.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (txtOption5.getText().toString().equals(words.get(questionNumber - 1).en))
                    trueAnswer();
                else
                    wrongOption(5);
            }
        });

        rplTwoOption.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The button is hidden and a spinner shown while the request runs, so the player
                // cannot send a second request. Every branch of the callback shows the button
                // again.
                prgTwoOption.setVisibility(View.VISIBLE);
                rplTwoOption.setVisibility(View.GONE);
                Call call = Globals.apiInterface.getHelpTwoOption(Globals.user.user_id,
                        "game_4000");
                call.enqueue(new Callback<Result>() {

                    private int retryCount = 0;
                    private static final int TOTAL_RETRIES = 3;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        // Skips the callback if the fragment is no longer attached, because
                        // getResources() and getActivity() are unusable then.
                        if (!isAdded()) return;
                        if (response.body() != null && !response.body().isError()) {
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                            // The button stays disabled for the rest of this question. clickOption
                            // enables it again and restores its gradient when the next question is
                            // laid out.
                            rplTwoOption.setEnabled(false);
                            globalFunc.FillCustomGradient(rplTwoOption,
                                    getResources().getColor(R.color.disable_button_gradient_1),
                                    getResources().getColor(R.color.disable_button_gradient_2));
                            // Positions are drawn with the correct position answer in the blocked
                            // array and then passed to disableOption. Five buttons lead to three
                            // disable calls, four buttons lead to two, and three buttons lead to
                            // one, which is the button count minus two. A level with two buttons
                            // hides this help, so no case is needed for it.
                            switch (level.getOptionCount() + 1) {
                                case 5:
                                    int[] blockOp5 = new int[4];
                                    blockOp5[0] = answer;
                                    blockOp5[1] = gameFunc.RandomNumberBlock(4,
                                            1, blockOp5);
                                    blockOp5[2] = gameFunc.RandomNumberBlock(4,
                                            1, blockOp5);
                                    blockOp5[3] = gameFunc.RandomNumberBlock(4,
                                            1, blockOp5);
                                    disableOption(blockOp5[1]);
                                    disableOption(blockOp5[2]);
                                    disableOption(blockOp5[3]);
                                    break;
                                case 4:
                                    int[] blockOp4 = new int[3];
                                    blockOp4[0] = answer;
                                    blockOp4[1] = gameFunc.RandomNumberBlock(4,
                                            1, blockOp4);
                                    blockOp4[2] = gameFunc.RandomNumberBlock(4,
                                            1, blockOp4);
                                    disableOption(blockOp4[1]);
                                    disableOption(blockOp4[2]);
                                    break;
                                case 3:
                                    // With three buttons only one position has to be removed, so
                                    // the single answer value is passed as the blocked input
                                    // instead of an array.
                                    int disableOp = gameFunc.RandomNumberBlock(3,
                                            1, answer);
                                    disableOption(disableOp);
                                    break;
                            }

                            // On success the server's message must be a whole number, the coin
                            // cost. Integer.parseInt throws NumberFormatException for any other
                            // text.
                            int coin_reduce = Integer.parseInt(response.body().getMessage());
                            globalFunc.coinAnimation((int) Globals.user.coin,
                                    (int) (Globals.user.coin - coin_reduce), txtCoin);
                            Globals.user.coin = Globals.user.coin - coin_reduce;
                        } else {
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                            // Error responses with a body show the server's message. A missing
                            // body, for example on a non-2xx HTTP status, shows the fixed fallback
                            // text.
                            FancyToast.makeText(getActivity(),
                                    response.body() != null ? response.body().getMessage() : "خطایی رخ داده است، لطفا مجددا تلاش نمایید!",
                                    1, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (!isAdded()) return;
                        // The post-increment lets the count 0, 1 and 2 pass and stops at 3, so a
                        // request is sent at most four times: the first try and three retries.
                        // Only the last failure shows the warning and restores the button.
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(),
                                    "خطایی رخ داده است، لطفا مجددا تلاش نمایید!",
                                    1, FancyToast.WARNING, true).show();
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                        }
                    }

                    private void retry() {
                        // A Retrofit Call can be executed only once, so each retry enqueues a
                        // fresh clone of the original request, using this same callback to keep
                        // retryCount.
                        call.clone().enqueue(this);
                    }
                });
            }
        });

        rplChance1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                prgChance1.setVisibility(View.VISIBLE);
                rplChance1.setVisibility(View.GONE);
                Call call = Globals.apiInterface.getHelpChance1(Globals.user.user_id, "game_4000");
                call.enqueue(new Callback<Result>() {

                    private int retryCount = 0;
                    private static final int TOTAL_RETRIES = 3;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (!isAdded()) return;
                        if (response.body() != null && !response.body().isError()) {
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            // The blinking mark tells the player a chance is armed. wrongOption
                            // and clickOption hide it again.
                            crdChanceMark.setVisibility(View.VISIBLE);
                            loopAnimations.add(YoYo.with(Techniques.Tada).duration(1500).repeat(YoYo.INFINITE).playOn(crdChanceMark));
                            rplChance1.setEnabled(false);
                            globalFunc.FillCustomGradient(rplChance1,
                                    getResources().getColor(R.color.disable_button_gradient_1),
                                    getResources().getColor(R.color.disable_button_gradient_2));
                            // The chance lasts for the current question only: it is used up by the
                            // next wrong tap, and clickOption clears it unused when the question
                            // changes.
                            chance = true;
                            int coin_reduce = Integer.parseInt(response.body().getMessage());
                            globalFunc.coinAnimation((int) Globals.user.coin,
                                    (int) (Globals.user.coin - coin_reduce), txtCoin);
                            Globals.user.coin = Globals.user.coin - coin_reduce;
                        } else {
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(),
                                    response.body() != null ? response.body().getMessage() : "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (!isAdded()) return;
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(),
                                    "خطایی رخ داده است، لطفا مجددا تلاش نمایید!",
                                    1, FancyToast.WARNING, true).show();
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
            public void onSingleClick(View v) {
                prgStopTime.setVisibility(View.VISIBLE);
                rplStopTime.setVisibility(View.GONE);
                Call call = Globals.apiInterface.getHelpStopTime(Globals.user.user_id, "game_4000");
                call.enqueue(new Callback<Result>() {

                    private int retryCount = 0;
                    private static final int TOTAL_RETRIES = 3;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (!isAdded()) return;
                        if (response.body() != null && !response.body().isError()) {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            rplStopTime.setEnabled(false);
                            globalFunc.FillCustomGradient(rplStopTime,
                                    getResources().getColor(R.color.disable_button_gradient_1),
                                    getResources().getColor(R.color.disable_button_gradient_2));
                            // From now on onTick stops updating the clock, progress bar and
                            // vibration, and onFinish skips the end-time dialog. Because the flag
                            // is never cleared, this lasts for the rest of the game.
                            stopTime = true;
                            // The time card pulses forever to show the clock is stopped. The
                            // animation is stored in loopAnimations so onDestroy can stop it.
                            loopAnimations.add(YoYo.with(Techniques.FadeIn).duration(2500).repeat(YoYo.INFINITE).playOn(crdTime));
                            int coin_reduce = Integer.parseInt(response.body().getMessage());
                            globalFunc.coinAnimation((int) Globals.user.coin,
                                    (int) (Globals.user.coin - coin_reduce), txtCoin);
                            Globals.user.coin = Globals.user.coin - coin_reduce;
                        } else {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(),
                                    response.body() != null ? response.body().getMessage() : "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (!isAdded()) return;
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(),
                                    "خطایی رخ داده است، لطفا مجددا تلاش نمایید!",
                                    1, FancyToast.WARNING, true).show();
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
            public void onSingleClick(View v) {
                gameFunc.dialogBackGame(getActivity(), navController, R.id.navPictureQuestionFragment, level,
                        words.get(questionNumber - 1).word_id, page);
            }
        });
        return view;
    }

    /**
     * Greys out and disables one answer button by its 1-based position. Any value outside 1 to 5
     * matches no case and changes nothing.
     */
    private void disableOption(int index) {
        switch (index) {
            case 1:
                rplOpinion1.setEnabled(false);
                globalFunc.FillCustomGradient(rplOpinion1,
                        getResources().getColor(R.color.disable_button_gradient_1),
                        getResources().getColor(R.color.disable_button_gradient_2));
                break;
            case 2:
                rplOpinion2.setEnabled(false);
                globalFunc.FillCustomGradient(rplOpinion2,
                        getResources().getColor(R.color.disable_button_gradient_1),
                        getResources().getColor(R.color.disable_button_gradient_2));
                break;
            case 3:
                rplOpinion3.setEnabled(false);
                globalFunc.FillCustomGradient(rplOpinion3,
                        getResources().getColor(R.color.disable_button_gradient_1),
                        getResources().getColor(R.color.disable_button_gradient_2));
                break;
            case 4:
                rplOpinion4.setEnabled(false);
                globalFunc.FillCustomGradient(rplOpinion4,
                        getResources().getColor(R.color.disable_button_gradient_1),
                        getResources().getColor(R.color.disable_button_gradient_2));
                break;
            case 5:
                rplOpinion5.setEnabled(false);
                globalFunc.FillCustomGradient(rplOpinion5,
                        getResources().getColor(R.color.disable_button_gradient_1),
                        getResources().getColor(R.color.disable_button_gradient_2));
                break;
        }
    }

    /**
     * Marks the tapped button with a flat color, built from one gradient color used for both ends.
     * Then the tap either ends the game or, if a chance was bought, uses that chance up.
     */
    private void wrongOption(int index) {
        globalFunc.playGameSound(requireContext(), "button_click_4");
        switch (index) {
            case 1:
                globalFunc.FillCustomGradient(rplOpinion1,
                        getResources().getColor(R.color.help_button_gradient_1),
                        getResources().getColor(R.color.help_button_gradient_1));
                break;
            case 2:
                globalFunc.FillCustomGradient(rplOpinion2,
                        getResources().getColor(R.color.help_button_gradient_1),
                        getResources().getColor(R.color.help_button_gradient_1));
                break;
            case 3:
                globalFunc.FillCustomGradient(rplOpinion3,
                        getResources().getColor(R.color.help_button_gradient_1),
                        getResources().getColor(R.color.help_button_gradient_1));
                break;
            case 4:
                globalFunc.FillCustomGradient(rplOpinion4,
                        getResources().getColor(R.color.help_button_gradient_1),
                        getResources().getColor(R.color.help_button_gradient_1));
                break;
            case 5:
                globalFunc.FillCustomGradient(rplOpinion5,
                        getResources().getColor(R.color.help_button_gradient_1),
                        getResources().getColor(R.color.help_button_gradient_1));
                break;
        }
        if (!chance) {
            // The 500 ms pause lets the wrong color show before the dialog. allowPause is set
            // first so that the dialog covering the screen does not count as leaving in onPause.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    allowPause = true;
                    // Drops any pending runnable on this handler, including this one and any
                    // next-question step left from trueAnswer, so nothing fires after the wrong
                    // dialog opens.
                    handler.removeCallbacksAndMessages(null);
                    gameFunc.wrongDialog(getActivity(), navController, R.id.navPictureQuestionFragment, myBundle,
                            myCountDownTimer, level, words.get(questionNumber - 1).word_id, txtCoin, position);
                    myCountDownTimer.cancel();
                }
            }, 500);
        } else {
            // The chance is used up: its button gets its normal look back and is enabled again, so
            // it can be bought once more for the same question.
            chance = false;
            globalFunc.FillCustomGradient(rplChance1,
                    getResources().getColor(R.color.help_button_gradient_1),
                    getResources().getColor(R.color.help_button_gradient_2));
            rplChance1.setEnabled(true);
            crdChanceMark.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Replaces the question and help panels with the answer card showing the word's en and fa
     * text, and reads the en text aloud. The step after it is posted with a delay.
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

        globalFunc.textToSpeech(words.get(questionNumber - 1).en);

        // The 2500 ms delay keeps the answer card on screen before the next question. onDestroy
        // removes this runnable if the fragment goes away first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Questions 1 to 9 advance to the next word. Only the tenth correct answer reaches
                // the win branch, so the words list needs at least ten entries.
                if (questionNumber < 10) {
                    lytMainQuestion.setVisibility(View.VISIBLE);
                    lytAnswer.setVisibility(View.GONE);
                    questionNumber++;
                    clickOption();
                } else {
                    allowPause = true;
                    // remain holds the seconds left from the timer's most recent tick, and it is
                    // passed before the timer is cancelled.
                    gameFunc.winDialog(getActivity(), navController, R.id.navPictureQuestionFragment, myBundle,
                            myCountDownTimer.remain, level.getId(), level.getBook(), position);
                    myCountDownTimer.cancel();
                }
            }
        }, 2500);
    }

    /**
     * Lays out the question at questionNumber. It resets the colors and enabled state of all five
     * option buttons and of the two-option and chance helps, loads the image, fills the labels
     * with one correct word and the distractors, and schedules a help hint.
     */
    private void clickOption() {
        // A new question is open, so leaving the screen from now on counts as a forfeit through
        // onPause and onResume.
        allowPause = false;
        txtNumber.setText("سوال " + questionNumber + " از 10");
        txtQuestion.setText(words.get(questionNumber - 1).fa);
        globalFunc.FillCustomGradient(rplOpinion1,
                getResources().getColor(R.color.btn_question_gradient_1),
                getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion2,
                getResources().getColor(R.color.btn_question_gradient_1),
                getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion3,
                getResources().getColor(R.color.btn_question_gradient_1),
                getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion4,
                getResources().getColor(R.color.btn_question_gradient_1),
                getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion5,
                getResources().getColor(R.color.btn_question_gradient_1),
                getResources().getColor(R.color.btn_question_gradient_2));
        //two option
        globalFunc.FillCustomGradient(rplTwoOption,
                getResources().getColor(R.color.help_button_gradient_1),
                getResources().getColor(R.color.help_button_gradient_2));
        // Undoes the GONE that trueAnswer set on the help panel.
        lytHelp.setVisibility(View.VISIBLE);
        rplOpinion1.setEnabled(true);
        rplOpinion2.setEnabled(true);
        rplOpinion3.setEnabled(true);
        rplOpinion4.setEnabled(true);
        rplOpinion5.setEnabled(true);
        rplTwoOption.setEnabled(true);
        //reset the chance help
        chance = false;
        globalFunc.FillCustomGradient(rplChance1,
                getResources().getColor(R.color.help_button_gradient_1),
                getResources().getColor(R.color.help_button_gradient_2));
        rplChance1.setEnabled(true);
        crdChanceMark.setVisibility(View.INVISIBLE);
        if (Globals.isBoost)
            crdBoost.setVisibility(View.VISIBLE);
        else
            crdBoost.setVisibility(View.GONE);
        // resize(300, 0) makes the image 300 pixels wide, and Picasso scales the height to keep
        // the aspect ratio. The placeholder image is shown while loading and also if loading
        // fails.
        Picasso.get()
                .load(words.get(questionNumber - 1).image)
                .resize(300, 0)
                .error(R.drawable.placeholder)
                .placeholder(R.drawable.placeholder)
                .into(imgPic);
        // Delays in ms for the question and option animations. The first question waits longer so
        // the options arrive after the main card has slid in. From question 2 on each delay is 500
        // ms shorter, for example option1Delay 1000 becomes 500.
        int option2Delay = 1100, option1Delay = 1000, questionDelay = 1000, option3Delay = 1200, option4Delay = 1300, option5Delay = 1400;
        if (questionNumber > 1) {
            option2Delay = 600;
            option1Delay = 500;
            questionDelay = 500;
            option3Delay = 700;
            option4Delay = 800;
            option5Delay = 900;
        } else {
            if (Globals.settingsPreference.getBoolean("single player games animation", true)) {
                crdMain.startAnimation(animationFunc.inFromTopAnimation(500, 300,
                        new AccelerateDecelerateInterpolator()));
                lytHelp.startAnimation(animationFunc.inFromRightAnimation(500, 1500,
                        new AccelerateDecelerateInterpolator()));
                crdTime.startAnimation(animationFunc.slideInTopFadeInAnimation(getActivity(), 1000, 500, 2000));
            } else {
                crdMain.setVisibility(View.VISIBLE);
                lytHelp.setVisibility(View.VISIBLE);
                crdTime.setVisibility(View.VISIBLE);
            }
        }
        if (Globals.settingsPreference.getBoolean("single player games animation", true)) {
            crdQuestion.startAnimation(animationFunc.slideInBottomFadeInAnimation(
                    getActivity(), 500, questionDelay, 500, option1Delay));
            crdOption1.startAnimation(animationFunc.inFromRightAnimation(500, option1Delay,
                    new AccelerateDecelerateInterpolator()));
            crdOption2.startAnimation(animationFunc.inFromLeftAnimation(500, option2Delay,
                    new AccelerateDecelerateInterpolator()));
        } else {
            crdQuestion.setVisibility(View.VISIBLE);
            crdOption1.setVisibility(View.VISIBLE);
            crdOption2.setVisibility(View.VISIBLE);
        }
        // Buttons beyond the option count are set GONE, and the correct word is put at the random
        // position answer. The distractors are indexes from 0 to 9 drawn with the current index in
        // the blocked input, so only the first ten shuffled words ever appear as options.
        switch (level.getOptionCount() + 1) {
            case 2:
                crdOption3.setVisibility(View.GONE);
                crdOption4.setVisibility(View.GONE);
                crdOption5.setVisibility(View.GONE);
                // answer is the correct word's position, and the two-option help later relies on
                // it matching the label layout below.
                answer = gameFunc.RandomNumber(2, 1);
                if (answer == 1) {
                    txtOption1.setText(words.get(questionNumber - 1).en);
                    // With two buttons only one distractor is needed, so the current index alone
                    // is passed as the blocked value.
                    txtOption2.setText(words.get(gameFunc.RandomNumberBlock(9,
                            0, questionNumber - 1)).en);
                } else {
                    txtOption1.setText(words.get(gameFunc.RandomNumberBlock(9,
                            0, questionNumber - 1)).en);
                    txtOption2.setText(words.get(questionNumber - 1).en);
                }
                break;
            case 3:
                if (Globals.settingsPreference.getBoolean("single player games animation", true))
                    crdOption3.startAnimation(animationFunc.inFromRightAnimation(500, option3Delay,
                            new AccelerateDecelerateInterpolator()));
                else
                    crdOption3.setVisibility(View.VISIBLE);
                crdOption4.setVisibility(View.GONE);
                crdOption5.setVisibility(View.GONE);
                answer = gameFunc.RandomNumber(3, 1);
                // the whole array, unfilled slots included, is passed as the blocked list
                int[] block3 = new int[3];
                block3[0] = questionNumber - 1;
                block3[1] = gameFunc.RandomNumberBlock(9, 0, block3);
                block3[2] = gameFunc.RandomNumberBlock(9, 0, block3);
                // The correct word goes into slot answer, and block3[1] and block3[2] fill the
                // other two slots. For example, answer 1 gives option1 the correct word, option2
                // block3[1] and option3 block3[2].
                switch (answer) {
                    case 1:
                        txtOption1.setText(words.get(questionNumber - 1).en);
                        txtOption2.setText(words.get(block3[1]).en);
                        txtOption3.setText(words.get(block3[2]).en);
                        break;
                    case 2:
                        txtOption1.setText(words.get(block3[1]).en);
                        txtOption2.setText(words.get(questionNumber - 1).en);
                        txtOption3.setText(words.get(block3[2]).en);
                        break;
                    default:
                        txtOption1.setText(words.get(block3[2]).en);
                        txtOption2.setText(words.get(block3[1]).en);
                        txtOption3.setText(words.get(questionNumber - 1).en);
                        break;
                }
                break;
            case 4:
                if (Globals.settingsPreference.getBoolean("single player games animation", true)) {
                    crdOption3.startAnimation(animationFunc.inFromRightAnimation(500, option3Delay,
                            new AccelerateDecelerateInterpolator()));
                    crdOption4.startAnimation(animationFunc.inFromLeftAnimation(500, option4Delay,
                            new AccelerateDecelerateInterpolator()));
                } else {
                    crdOption3.setVisibility(View.VISIBLE);
                    crdOption4.setVisibility(View.VISIBLE);
                }
                crdOption5.setVisibility(View.GONE);
                answer = gameFunc.RandomNumber(4, 1);
                int[] block4 = new int[4];
                block4[0] = questionNumber - 1;
                block4[1] = gameFunc.RandomNumberBlock(9, 0, block4);
                block4[2] = gameFunc.RandomNumberBlock(9, 0, block4);
                block4[3] = gameFunc.RandomNumberBlock(9, 0, block4);
                // Same placement for four buttons. For example, answer 3 gives option1 block4[2],
                // option2 block4[1], option3 the correct word and option4 block4[3].
                switch (answer) {
                    case 1:
                        txtOption1.setText(words.get(questionNumber - 1).en);
                        txtOption2.setText(words.get(block4[1]).en);
                        txtOption3.setText(words.get(block4[2]).en);
                        txtOption4.setText(words.get(block4[3]).en);
                        break;
                    case 2:
                        txtOption1.setText(words.get(block4[1]).en);
                        txtOption2.setText(words.get(questionNumber - 1).en);
                        txtOption3.setText(words.get(block4[2]).en);
                        txtOption4.setText(words.get(block4[3]).en);
                        break;
                    case 3:
                        txtOption1.setText(words.get(block4[2]).en);
                        txtOption2.setText(words.get(block4[1]).en);
                        txtOption3.setText(words.get(questionNumber - 1).en);
                        txtOption4.setText(words.get(block4[3]).en);
                        break;
                    default:
                        txtOption1.setText(words.get(block4[2]).en);
                        txtOption2.setText(words.get(block4[1]).en);
                        txtOption3.setText(words.get(block4[3]).en);
                        txtOption4.setText(words.get(questionNumber - 1).en);
                        break;
                }
                break;
            case 5:
                if (Globals.settingsPreference.getBoolean("single player games animation", true)) {
                    crdOption3.startAnimation(animationFunc.inFromRightAnimation(500, option3Delay,
                            new AccelerateDecelerateInterpolator()));
                    crdOption4.startAnimation(animationFunc.inFromLeftAnimation(500, option4Delay,
                            new AccelerateDecelerateInterpolator()));
                    crdOption5.startAnimation(animationFunc.inFromRightAnimation(500, option5Delay,
                            new AccelerateDecelerateInterpolator()));
                } else {
                    crdOption3.setVisibility(View.VISIBLE);
                    crdOption4.setVisibility(View.VISIBLE);
                    crdOption5.setVisibility(View.VISIBLE);
                }
                answer = gameFunc.RandomNumber(5, 1);
                int[] block5 = new int[5];
                block5[0] = questionNumber - 1;
                block5[1] = gameFunc.RandomNumberBlock(9, 0, block5);
                block5[2] = gameFunc.RandomNumberBlock(9, 0, block5);
                block5[3] = gameFunc.RandomNumberBlock(9, 0, block5);
                block5[4] = gameFunc.RandomNumberBlock(9, 0, block5);
                // Same placement for five buttons. For example, answer 4 gives option1 block5[2],
                // option2 block5[1], option3 block5[3], option4 the correct word and option5
                // block5[4].
                switch (answer) {
                    case 1:
                        txtOption1.setText(words.get(questionNumber - 1).en);
                        txtOption2.setText(words.get(block5[1]).en);
                        txtOption3.setText(words.get(block5[2]).en);
                        txtOption4.setText(words.get(block5[3]).en);
                        txtOption5.setText(words.get(block5[4]).en);
                        break;
                    case 2:
                        txtOption1.setText(words.get(block5[1]).en);
                        txtOption2.setText(words.get(questionNumber - 1).en);
                        txtOption3.setText(words.get(block5[2]).en);
                        txtOption4.setText(words.get(block5[3]).en);
                        txtOption5.setText(words.get(block5[4]).en);
                        break;
                    case 3:
                        txtOption1.setText(words.get(block5[2]).en);
                        txtOption2.setText(words.get(block5[1]).en);
                        txtOption3.setText(words.get(questionNumber - 1).en);
                        txtOption4.setText(words.get(block5[3]).en);
                        txtOption5.setText(words.get(block5[4]).en);
                        break;
                    case 4:
                        txtOption1.setText(words.get(block5[2]).en);
                        txtOption2.setText(words.get(block5[1]).en);
                        txtOption3.setText(words.get(block5[3]).en);
                        txtOption4.setText(words.get(questionNumber - 1).en);
                        txtOption5.setText(words.get(block5[4]).en);
                        break;
                    default:
                        txtOption1.setText(words.get(block5[2]).en);
                        txtOption2.setText(words.get(block5[1]).en);
                        txtOption3.setText(words.get(block5[3]).en);
                        txtOption4.setText(words.get(block5[4]).en);
                        txtOption5.setText(words.get(questionNumber - 1).en);
                        break;
                }
                break;
        }
        // After 3500 ms one help button bounces as a hint. The two-option help is shown when there
        // are more than three buttons, and the chance help is shown otherwise. This handler is
        // separate from the field handler, so onDestroy does not clear it.
        Handler handlerHelp = new Handler();
        handlerHelp.postDelayed(new Runnable() {
            @Override
            public void run() {
                handlerHelp.removeCallbacksAndMessages(null);
                if (level.getOptionCount() + 1 > 3) {
                    YoYo.with(Techniques.RubberBand).duration(2000).repeat(5).playOn(crdTwoOption);
                }else {
                    YoYo.with(Techniques.RubberBand).duration(2000).repeat(5).playOn(crdChance1);
                }
            }
        }, 3500);

    }

    /**
     * Stops everything that could touch the fragment after it is gone: pending next-question and
     * wrong-dialog runnables, the timer's ticks, and the animations that repeat forever.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        myCountDownTimer.cancel();
        for (YoYo.YoYoString animation : loopAnimations)
            animation.stop();
        super.onDestroy();
    }

    /**
     * exitGame is set only by onPause while a question is open. Coming back after leaving then
     * counts as a wrong answer: the wrong dialog opens and the timer stops, just as in
     * wrongOption.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (exitGame) {
            exitGame = false;
            allowPause = true;
            handler.removeCallbacksAndMessages(null);
            gameFunc.wrongDialog(getActivity(), navController, R.id.navPictureQuestionFragment, myBundle,
                    myCountDownTimer, level, words.get(questionNumber - 1).word_id, txtCoin, position);
            myCountDownTimer.cancel();
        }
        // Any exception from the screen-view logging is ignored so that analytics can never crash
        // the game.
        try {
            Bundle params = new Bundle();
            params.putString("screen_name", "لغت - معنی تصویری-" + level.getOptionCount());
            params.putString("screen_class", "لغت - معنی تصویری-" + level.getOptionCount());
            Globals.mFirebaseAnalytics.logEvent("screen_view", params);
        } catch (Exception ignore) {
        }
    }

    /**
     * The game's own dialogs set allowPause to true before they open, so only a pause during an
     * open question marks the game as exited.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!allowPause) {
            exitGame = true;
        }
    }

    /**
     * Counts down the whole game's time in one-second ticks. It shows mm:ss and fills the progress
     * bar with the seconds already used, and it reads the outer stopTime flag to freeze its
     * display.
     */
    public class MyCountDownTimer extends CountDownTimerWithPause {
        private final TextView txtTime;
        private final ProgressBar prgTime;
        int remain = 0;

        public MyCountDownTimer(TextView textView, ProgressBar progressBar) {
            // The values passed are the total in milliseconds, sec times 1000, and a tick interval
            // of 1000, which onTick treats as milliseconds.
            super(sec * 1000, 1000);
            txtTime = textView;
            prgTime = progressBar;
            // Converting sec * 1000 milliseconds back to seconds gives sec, so the bar's range is
            // 0 to sec, one step per elapsed second.
            prgTime.setMax((int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            int timeRun;
            int seconds = (int) ((millisUntilFinished / 1000) % 60);
            long minutes = ((millisUntilFinished / (1000 * 60)) % 60);
            remain = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            timeRun = ((int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000)) - remain;
            // While stop-time is active the ticks still update remain but nothing on screen
            // changes. The win dialog therefore gets the real remaining seconds.
            if (!stopTime) {
                txtTime.setText(String.format("%02d", minutes) + ":"
                        + String.format("%02d", seconds));
                prgTime.setProgress(timeRun);
                // Vibrates 50 ms on each of the last ticks, those with five or fewer seconds left.
                if (remain <= 5) {
                    Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(50);
                }
                // At exactly 20 seconds left the stop-time button is shaken 15 times as a hint to
                // buy it.
                if (remain == 20)
                    YoYo.with(Techniques.Tada).duration(1000).repeat(15).playOn(crdStopTime);
            }

        }

        @Override
        public void onFinish() {
            myCountDownTimer.cancel();
            if (!stopTime) {
                allowPause = true;
                gameFunc.dialogEndTime(getActivity(), navController, R.id.navPictureQuestionFragment, myBundle,
                        level.getId(), level.getBook(), position);
            }
        }
    }

}
