/*
 * Runs one tournament round of a picture quiz: each question shows a word's image and its fa text,
 * and the player picks the matching en word from four option buttons. onCreate copies the
 * navigation arguments into fields and into myBundle, which is passed to GameFunc when the round
 * ends. onCreateView wires the views and the option and help listeners, starts the countdown and
 * calls clickOption to render question 1. Each answer goes through trueAnswer or wrongOption,
 * which show the result and, after a delay, either call clickOption for the next question or
 * cancel the timer and submit the points. Three paid helps call the server, deduct diamonds
 * locally on success, and set the shared flags chance and stopTime, which wrongOption, the timer
 * and getHelps read.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.tournament;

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

public class NavPicMeanFragment extends Fragment {

    GlobalFunc globalFunc;
    GameFunc gameFunc;
    AnimationFunc animationFunc;
    NavController navController;
    Handler handler;
    /**
     * Holds the YoYo animations started with repeat(YoYo.INFINITE), so onDestroy can stop each
     * one.
     */
    ArrayList<YoYo.YoYoString> loopAnimations = new ArrayList<>();
    /**
     * Created and started in onCreateView; trueAnswer, wrongOption, onResume and onDestroy cancel
     * it, and its remain field is passed on when the round is submitted.
     */
    MyCountDownTimer myCountDownTimer;

    ImageView imgOk, imgPic;
    TextView txtTime, txtCoin, txtDiamond, txtNumber, txtQuestion, txtEn, txtMean, txtPoint;
    TextView txtOption1, txtOption2, txtOption3, txtOption4;
    LinearLayout lytAnswer, lytMainQuestion;
    RelativeLayout lytHelp;
    CardView crdTime, crdAnswer, crdMain, crdQuestion, crdTwoOption, crdChance1, crdStopTime, crdChanceMark,
            crdOption1, crdOption2, crdOption3, crdOption4;
    ProgressBar prgTime;
    /**
     * question_count fixes the round at 5 questions, and clickOption also uses it as the range for
     * picking wrong options; step and game_type come from the arguments and are sent to the server
     * and to GameFunc.
     */
    int question_count = 5, step = 0, game_type = 0;
    long game_id = 0, tournament_title = 0;
    ArrayList<Word> words = new ArrayList<>();
    /**
     * questionNumber is 1-based, so the current word is words.get(questionNumber - 1); answer is
     * the option slot (1 to 4) that holds the correct word, read by the two-option help.
     */
    int points = 0, questionNumber = 1, answer = 0;
    MaterialRippleLayout rplOpinion1, rplOpinion2, rplOpinion3, rplOpinion4, rplChance1, rplTwoOption, rplStopTime;
    /**
     * chance is true while a bought second chance is unused; stopTime stays true for the rest of
     * the round once that help is bought; exitGame is set only by onPause.
     */
    boolean chance = false, stopTime = false, exitGame;
    /**
     * Round length in seconds from the "time" argument; MyCountDownTimer turns it into
     * milliseconds and the progress bar maximum.
     */
    int sec = 0;
    /**
     * Arguments forwarded to GameFunc's end-of-round calls; filled in onCreate only when arguments
     * exist.
     */
    Bundle myBundle = new Bundle();
    /**
     * Starts at 1 and rises by one for each two-option or chance help bought; it is sent with
     * those help requests and appended by getHelps.
     */
    int helpCounter = 1;
    /**
     * Accumulates help labels until getHelps reads and clears them.
     */
    String helps = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // An enabled callback with an empty body consumes the system back press, so pressing back
        // does nothing while this fragment is shown.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        if (getArguments() != null) {
            // Unchecked cast of the serialized argument; the list needs at least question_count
            // entries, because clickOption indexes it with questionNumber - 1 and picks wrong
            // options from indexes 0 to question_count - 1.
            words = (ArrayList<Word>) getArguments().getSerializable("words");
            step = getArguments().getInt("steps", 0);
            sec = getArguments().getInt("time", 0);
            game_id = getArguments().getLong("game_id", 0);
            game_type = getArguments().getInt("game_type", 0);
            tournament_title = getArguments().getLong("tournament_title_id", 0);
            // myBundle repeats the stored fields plus players and title, which are not kept in
            // their own fields.
            myBundle.putInt("players", getArguments().getInt("players", 0));
            myBundle.putInt("game_type", game_type);
            myBundle.putInt("steps", step);
            myBundle.putInt("time", sec);
            myBundle.putLong("game_id", game_id);
            myBundle.putLong("tournament_title_id", tournament_title);
            myBundle.putString("title", getArguments().getString("title"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_nav_pic_mean, container, false);
        // Shared singleton helpers used for gradients, sounds, speech, random picks, animations
        // and score submission.
        globalFunc = GlobalFunc.getInstance();
        gameFunc = GameFunc.getInstance();
        animationFunc = AnimationFunc.getInstance();
        navController = NavHostFragment.findNavController(this);

        // Runs the delayed move to the next question; onDestroy removes its pending callbacks.
        handler = new Handler();

        ContentLoadingProgressBar prgTwoOption = v.findViewById(R.id.prgTwoOption);
        ContentLoadingProgressBar prgChance1 = v.findViewById(R.id.prgChance1);
        ContentLoadingProgressBar prgStopTime = v.findViewById(R.id.prgStopTime);

        imgOk = v.findViewById(R.id.imgOk);
        lytAnswer = v.findViewById(R.id.lytAnswer);
        lytMainQuestion = v.findViewById(R.id.lytMainQuestion);
        prgTime = v.findViewById(R.id.prgTime);
        txtTime = v.findViewById(R.id.txtTime);
        txtCoin = v.findViewById(R.id.txtCoin);
        txtDiamond = v.findViewById(R.id.txtDiamond);
        txtNumber = v.findViewById(R.id.txtNumber);
        txtOption1 = v.findViewById(R.id.txtOption1);
        txtOption2 = v.findViewById(R.id.txtOption2);
        txtOption3 = v.findViewById(R.id.txtOption3);
        txtOption4 = v.findViewById(R.id.txtOption4);
        txtQuestion = v.findViewById(R.id.txtQuestion);
        txtEn = v.findViewById(R.id.txtEn);
        txtMean = v.findViewById(R.id.txtMean);
        txtPoint = v.findViewById(R.id.txtPoint);
        TextView txtStopTime = v.findViewById(R.id.txtStopTime);
        TextView txtTwoOption = v.findViewById(R.id.txtTwoOption);
        TextView txtChance1 = v.findViewById(R.id.txtChance1);
        imgPic = v.findViewById(R.id.imgPic);
        crdAnswer = v.findViewById(R.id.crdAnswer);
        crdMain = v.findViewById(R.id.crdMain);
        crdQuestion = v.findViewById(R.id.crdQuestion);
        lytHelp = v.findViewById(R.id.lytHelp);
        crdTime = v.findViewById(R.id.crdTime);
        crdStopTime = v.findViewById(R.id.crdStopTime);
        crdChance1 = v.findViewById(R.id.crdChance1);
        crdTwoOption = v.findViewById(R.id.crdTwoOption);
        crdOption1 = v.findViewById(R.id.crdOption1);
        crdOption2 = v.findViewById(R.id.crdOption2);
        crdOption3 = v.findViewById(R.id.crdOption3);
        crdOption4 = v.findViewById(R.id.crdOption4);
        crdChanceMark = v.findViewById(R.id.crdChanceMark);
        CardView crdPoint = v.findViewById(R.id.crdPoint);
        MaterialRippleLayout rplQuestion = v.findViewById(R.id.rplQuestion);
        rplStopTime = v.findViewById(R.id.rplStopTime);
        rplChance1 = v.findViewById(R.id.rplChance1);
        rplTwoOption = v.findViewById(R.id.rplTwoOption);
        rplOpinion1 = v.findViewById(R.id.rplOpinion1);
        rplOpinion2 = v.findViewById(R.id.rplOpinion2);
        rplOpinion3 = v.findViewById(R.id.rplOpinion3);
        rplOpinion4 = v.findViewById(R.id.rplOpinion4);

        ImageButton btnBack = v.findViewById(R.id.btnBack);


        // Paints the question ripple and the three help buttons with their own gradients, and the
        // four options with the question-button gradient; clickOption repaints the options and two
        // of the help buttons for each question.
        globalFunc.FillCustomGradient(rplQuestion,
                getResources().getColor(R.color.question_gradient_1),
                getResources().getColor(R.color.question_gradient_2));
        globalFunc.FillCustomGradient(rplStopTime,
                getResources().getColor(R.color.help_button_gradient_1),
                getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplChance1,
                getResources().getColor(R.color.help_button_gradient_1),
                getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplTwoOption,
                getResources().getColor(R.color.help_button_gradient_1),
                getResources().getColor(R.color.help_button_gradient_2));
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

        // Balances come from the global user; each successful help lowers Globals.user.diamond and
        // animates txtDiamond.
        txtCoin.setText(Globals.user.coin + "");
        txtDiamond.setText(Globals.user.diamond + "");
        // Help cost labels start at the base prices in settings; after a two-option or chance help
        // they show the base plus the step the server returns.
        txtStopTime.setText("-" + Globals.settingsPreference.getInt("help_tournament_stop_time_diamond", 0));
        txtChance1.setText("-" + Globals.settingsPreference.getInt("help_tournament_chance1_1_diamond", 0));
        txtTwoOption.setText("-" + Globals.settingsPreference.getInt("help_tournament_two_option_diamond", 0));


        // Needs every view above to be bound and words to be loaded; it renders question 1 and
        // picks the correct slot.
        clickOption();

        txtNumber.startAnimation(animationFunc.fadeInAnimation(700, 1800));
        crdPoint.startAnimation(animationFunc.fadeInAnimation(700, 1800));

        // Tournament remain time start here
        myCountDownTimer = new MyCountDownTimer(txtTime, prgTime);
        // Starts when the view is created, so the time also covers the entrance animations of
        // question 1.
        myCountDownTimer.start();

        // The choice is judged by comparing the button text with the current word's en, not by the
        // answer slot. When the setting enable_check_tournament_answer is 1, the answer is
        // reported with the slot number, the correct word, 1 or 0 for right or wrong, and
        // getHelps(), which clears helps, so each help label goes out with one report only. points
        // rises before trueAnswer so that the score it shows includes this answer.
        rplOpinion1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (txtOption1.getText().toString().equals(words.get(questionNumber - 1).en)) {
                    if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1)
                        gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type, questionNumber,
                                "1 = " + words.get(questionNumber - 1).en, 1, getHelps());
                    points++;
                    trueAnswer();
                } else {
                    if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1)
                        gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type, questionNumber,
                                "1 = " + words.get(questionNumber - 1).en, 0, getHelps());
                    wrongOption(1);
                }
            }
        });

        // Same flow as option 1, for slot 2.
        rplOpinion2.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (txtOption2.getText().toString().equals(words.get(questionNumber - 1).en)) {
                    if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1)
                        gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type, questionNumber,
                                "2 = " + words.get(questionNumber - 1).en, 1, getHelps());
                    points++;
                    trueAnswer();
                } else {
                    if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1)
                        gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type, questionNumber,
                                "2 = " + words.get(questionNumber - 1).en, 0, getHelps());
                    wrongOption(2);

                }
            }
        });

        // Same flow as option 1, for slot 3.
        rplOpinion3.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (txtOption3.getText().toString().equals(words.get(questionNumber - 1).en)) {
                    if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1)
                        gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type, questionNumber,
                                "3 = " + words.get(questionNumber - 1).en, 1, getHelps());
                    points++;
                    trueAnswer();
                } else {
                    if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1)
                        gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type, questionNumber,
                                "3 = " + words.get(questionNumber - 1).en, 0, getHelps());
                    wrongOption(3);

                }
            }
        });

        // Same flow as option 1, for slot 4.
        rplOpinion4.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (txtOption4.getText().toString().equals(words.get(questionNumber - 1).en)) {
                    if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1)
                        gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type, questionNumber,
                                "4 = " + words.get(questionNumber - 1).en, 1, getHelps());
                    points++;
                    trueAnswer();
                } else {
                    if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1)
                        gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type, questionNumber,
                                "4 = " + words.get(questionNumber - 1).en, 0, getHelps());
                    wrongOption(4);

                }
            }
        });

        // Two-option help: a spinner replaces the button while the request runs, and the current
        // helpCounter goes with the request.
        rplTwoOption.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                prgTwoOption.setVisibility(View.VISIBLE);
                rplTwoOption.setVisibility(View.GONE);
                Call<Result> call = Globals.apiInterface.getTournamentHelpTwoOption(Globals.user.user_id, helpCounter, game_id, step, "game_4000");
                call.enqueue(new Callback<Result>() {
                    // Each callback instance keeps its own count; the check retryCount++ < 3
                    // passes on the first three failures (count 0, 1 and 2), so there are at most
                    // four attempts before the warning toast.
                    private int retryCount = 0;
                    private static final int TOTAL_RETRIES = 3;
                    @Override
                    public void onResponse(@NonNull Call<Result> call, @NonNull Response<Result> response) {
                        // An empty body restores the button without charging diamonds or changing
                        // any help state.
                        if (response.body() == null) {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1
                                    , FancyToast.WARNING, true).show();
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {
                            // The label waits in helps until the next reported answer; helpCounter
                            // moves on so the next help request carries the new count.
                            helps += "\nحذف گزینه ";
                            helpCounter++;
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                            // Stays disabled for the rest of this question; clickOption enables it
                            // again for the next one.
                            rplTwoOption.setEnabled(false);
                            globalFunc.FillCustomGradient(rplTwoOption,
                                    getResources().getColor(R.color.disable_button_gradient_1),
                                    getResources().getColor(R.color.disable_button_gradient_2));
                            // Pick two distinct wrong options to disable
                            int[] array = new int[3];
                            // The correct slot is placed first so RandomNumberBlock is given it
                            // with the earlier pick; the two slots picked are then greyed and
                            // disabled.
                            array[0] = answer;
                            array[1] = gameFunc.RandomNumberBlock(4, 1, array);
                            array[2] = gameFunc.RandomNumberBlock(4, 1, array);
                            disableOption(array[1]);
                            disableOption(array[2]);
                            // The message has the form "diamonds-step"; for "5-2", helpDiamond is
                            // 5 and helpStep is 2, so a label with base 10 then shows "-12". A
                            // message without "-" would throw on the [1] index.
                            int helpDiamond = Integer.parseInt(response.body().getMessage().split("-")[0]);
                            int helpStep = Integer.parseInt(response.body().getMessage().split("-")[1]);
                            // The animation receives the old and the new balance, so it must run
                            // before the subtraction below.
                            globalFunc.coinAnimation((int) Globals.user.diamond, (int) (Globals.user.diamond - helpDiamond), txtDiamond);
                            Globals.user.diamond -= helpDiamond;
                            // The same helpStep is added to all three base prices, so every cost
                            // label reflects the server's current step.
                            txtStopTime.setText("-" + (Globals.settingsPreference.getInt("help_tournament_stop_time_diamond", 0) + helpStep));
                            txtTwoOption.setText("-" + (Globals.settingsPreference.getInt("help_tournament_two_option_diamond", 0) + helpStep));
                            txtChance1.setText("-" + (Globals.settingsPreference.getInt("help_tournament_chance1_1_diamond", 0) + helpStep));
                        } else {
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                            // A server-side refusal shows the server's message and leaves the
                            // diamonds and the help state unchanged.
                            FancyToast.makeText(getActivity(), response.body().getMessage(), 1
                                    , FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Result> call, @NonNull Throwable t) {
                        // Network failures are retried silently; only after the retries run out is
                        // the button restored with a warning.
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1
                                    , FancyToast.WARNING, true).show();
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                        }
                    }
                    private void retry() {
                        // A Retrofit Call can be executed only once, so a clone is enqueued;
                        // passing this keeps the same retryCount.
                        call.clone().enqueue(this);
                    }
                });
            }
        });

        // Chance help: on success it sets chance, so the next wrong answer on this question is
        // forgiven instead of ending it.
        rplChance1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                prgChance1.setVisibility(View.VISIBLE);
                rplChance1.setVisibility(View.GONE);
                Call<Result> call = Globals.apiInterface.getTournamentHelpChance1(Globals.user.user_id, helpCounter, game_id, step, "game_4000");
                call.enqueue(new Callback<Result>() {
                    private int retryCount = 0;
                    private static final int TOTAL_RETRIES = 3;
                    @Override
                    public void onResponse(@NonNull Call<Result> call, @NonNull Response<Result> response) {
                        if (response.body() == null) {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1
                                    , FancyToast.WARNING, true).show();
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {
                            // Unlike the two-option help, no label is added to helps here;
                            // getHelps adds the chance label from the flag instead.
                            helpCounter++;
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            // The chance mark keeps shaking (YoYo.INFINITE) until wrongOption() or the
                            // next question hides it.
                            crdChanceMark.setVisibility(View.VISIBLE);
                            loopAnimations.add(YoYo.with(Techniques.Tada)
                                    .duration(1500)
                                    .repeat(YoYo.INFINITE)
                                    .playOn(crdChanceMark));
                            // Stays disabled until wrongOption uses up the chance or clickOption
                            // resets it for the next question.
                            rplChance1.setEnabled(false);
                            globalFunc.FillCustomGradient(rplChance1,
                                    getResources().getColor(R.color.disable_button_gradient_1),
                                    getResources().getColor(R.color.disable_button_gradient_2));
                            chance = true;
                            // Same "diamonds-step" parsing and cost-label update as the two-option
                            // help.
                            int helpDiamond = Integer.parseInt(response.body().getMessage().split("-")[0]);
                            int helpStep = Integer.parseInt(response.body().getMessage().split("-")[1]);
                            globalFunc.coinAnimation((int) Globals.user.diamond, (int) (Globals.user.diamond - helpDiamond), txtDiamond);
                            Globals.user.diamond -= helpDiamond;
                            txtStopTime.setText("-" + (Globals.settingsPreference.getInt("help_tournament_stop_time_diamond", 0) + helpStep));
                            txtTwoOption.setText("-" + (Globals.settingsPreference.getInt("help_tournament_two_option_diamond", 0) + helpStep));
                            txtChance1.setText("-" + (Globals.settingsPreference.getInt("help_tournament_chance1_1_diamond", 0) + helpStep));
                        } else {
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body().getMessage(), 1
                                    , FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Result> call, @NonNull Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1
                                    , FancyToast.WARNING, true).show();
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

        // Stop-time help: the request has no helpCounter, and no shown code enables rplStopTime
        // again, so it can be bought once per round.
        rplStopTime.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                prgStopTime.setVisibility(View.VISIBLE);
                rplStopTime.setVisibility(View.GONE);
                Call<Result> call = Globals.apiInterface.getTournamentHelpStopTime(Globals.user.user_id, game_id, step, "game_4000");
                call.enqueue(new Callback<Result>() {
                    private int retryCount = 0;
                    private static final int TOTAL_RETRIES = 3;
                    @Override
                    public void onResponse(@NonNull Call<Result> call, @NonNull Response<Result> response) {
                        if (response.body() == null) {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1
                                    , FancyToast.WARNING, true).show();
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            rplStopTime.setEnabled(false);
                            globalFunc.FillCustomGradient(rplStopTime,
                                    getResources().getColor(R.color.disable_button_gradient_1),
                                    getResources().getColor(R.color.disable_button_gradient_2));
                            // Freezes only what is shown: the timer keeps counting, onTick stops
                            // updating the text, the bar and the vibration, and onFinish skips the
                            // end dialog.
                            stopTime = true;
                            // The time card keeps pulsing to show that the clock is frozen;
                            // only onDestroy stops that animation.
                            loopAnimations.add(YoYo.with(Techniques.FadeIn)
                                    .duration(2500)
                                    .repeat(YoYo.INFINITE)
                                    .playOn(crdTime));
                            // This reply carries only the diamond cost, so the help cost labels
                            // are not changed here.
                            int helpDiamond = Integer.parseInt(response.body().getMessage());
                            globalFunc.coinAnimation((int) Globals.user.diamond, (int) (Globals.user.diamond - helpDiamond), txtDiamond);
                            Globals.user.diamond -= helpDiamond;
                        } else {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body().getMessage(), 1
                                    , FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Result> call, @NonNull Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", 1
                                    , FancyToast.WARNING, true).show();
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
            }
        });

        return v;
    }

    /**
     * Greys out and disables one option slot from 1 to 4; any other value changes nothing.
     * clickOption enables all four again.
     */
    private void disableOption(int i) {
        switch (i) {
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
        }
    }

    /**
     * Marks the chosen slot with a solid colour (both gradient ends are the same) but leaves it
     * enabled, so a player on a second chance can still press it again.
     */
    private void wrongOption(int i) {
        globalFunc.playGameSound(requireContext(), "button_click_4");
        switch (i) {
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
        }
        // With no chance left this question is over: the answer card shows the correct word and
        // its meaning with a remove icon on red, and the word is spoken.
        if (!chance) {
            txtPoint.setText("امتیاز شما : " + points);
            lytHelp.setVisibility(View.GONE);
            lytMainQuestion.setVisibility(View.GONE);
            lytAnswer.setVisibility(View.VISIBLE);
            txtEn.setText(words.get(questionNumber - 1).en);
            txtMean.setText(words.get(questionNumber - 1).fa);
            if (Globals.settingsPreference.getBoolean("tournament games animation", true)) {
                crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
                imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
                imgOk.setImageResource(R.drawable.ic_remove_circle);
            } else {
                crdAnswer.setVisibility(View.VISIBLE);
                imgOk.setVisibility(View.VISIBLE);
                imgOk.setImageResource(R.drawable.ic_remove_circle);
            }
            crdAnswer.setCardBackgroundColor(getResources().getColor(R.color.red_200));

            globalFunc.textToSpeech(words.get(questionNumber - 1).en);
            // The wrong-answer card stays 3000 ms, longer than the 2500 ms after a right answer.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Questions 1 to 4 move on to the next one; after question 5 the timer is
                    // cancelled and the points and remaining seconds go to setTournamentPoint.
                    if (questionNumber < question_count) {
                        lytMainQuestion.setVisibility(View.VISIBLE);
                        lytAnswer.setVisibility(View.GONE);
                        questionNumber++;
                        clickOption();
                    } else {
                        myCountDownTimer.cancel();
                        gameFunc.setTournamentPoint(getActivity(), navController, R.id.navPicMeanFragment
                                , myBundle, step, game_id, game_type, points, myCountDownTimer.remain);
                    }
                }
            }, 3000);
        } else {
            // The chance is used up: the player stays on the same question, the chance button
            // becomes usable again, and the mark is hidden, although its looping animation stays
            // in loopAnimations until onDestroy.
            chance = false;
            globalFunc.FillCustomGradient(rplChance1,
                    getResources().getColor(R.color.help_button_gradient_1),
                    getResources().getColor(R.color.help_button_gradient_2));
            rplChance1.setEnabled(true);
            crdChanceMark.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the answer card for a right answer with the updated score, hides the help bar until
     * clickOption shows it again, speaks the word, and after 2500 ms moves on or ends the round
     * exactly as wrongOption does.
     */
    private void trueAnswer() {
        globalFunc.playGameSound(requireContext(), "button_click_3");
        txtPoint.setText("امتیاز شما : " + points);
        lytHelp.setVisibility(View.GONE);
        lytMainQuestion.setVisibility(View.GONE);
        lytAnswer.setVisibility(View.VISIBLE);
        txtEn.setText(words.get(questionNumber - 1).en);
        txtMean.setText(words.get(questionNumber - 1).fa);
        if (Globals.settingsPreference.getBoolean("tournament games animation", true)) {
            crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
            imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
            imgOk.setImageResource(R.drawable.ic_check_circle);
        } else {
            crdAnswer.setVisibility(View.VISIBLE);
            imgOk.setVisibility(View.VISIBLE);
            imgOk.setImageResource(R.drawable.ic_check_circle);
        }
        // Green card and a check icon mark a right answer; wrongOption uses red and a remove icon.
        crdAnswer.setCardBackgroundColor(getResources().getColor(R.color.light_green_500));

        globalFunc.textToSpeech(words.get(questionNumber - 1).en);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (questionNumber < question_count) {
                    lytMainQuestion.setVisibility(View.VISIBLE);
                    lytAnswer.setVisibility(View.GONE);
                    questionNumber++;
                    clickOption();
                } else {
                    myCountDownTimer.cancel();
                    gameFunc.setTournamentPoint(getActivity(), navController, R.id.navPicMeanFragment
                            , myBundle, step, game_id, game_type, points, myCountDownTimer.remain);
                }
            }
        }, 2500);
    }

    /**
     * Renders question questionNumber and resets the state of each question: option colours and
     * enabled flags, the two-option and chance helps, the chance mark, the image, the entrance
     * animations and a fresh random layout of the options.
     */
    private void clickOption() {
        txtNumber.setText(questionNumber + " از " + question_count);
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

        // The two-option and chance helps are reset for every question, while stop time is left as
        // it is.
        globalFunc.FillCustomGradient(rplTwoOption,
                getResources().getColor(R.color.help_button_gradient_1),
                getResources().getColor(R.color.help_button_gradient_2));
        lytHelp.setVisibility(View.VISIBLE);
        rplOpinion1.setEnabled(true);
        rplOpinion2.setEnabled(true);
        rplOpinion3.setEnabled(true);
        rplOpinion4.setEnabled(true);
        rplTwoOption.setEnabled(true);

        // A chance bought but not used on the previous question does not carry over.
        chance = false;
        globalFunc.FillCustomGradient(rplChance1,
                getResources().getColor(R.color.help_button_gradient_1),
                getResources().getColor(R.color.help_button_gradient_2));
        rplChance1.setEnabled(true);
        crdChanceMark.setVisibility(View.INVISIBLE);
        // resize(300, 0) sets the width to 300 px and lets Picasso keep the aspect ratio for the
        // height; the placeholder shows while loading and on error.
        Picasso.get().load(words.get(questionNumber - 1).image)
                .resize(300, 0)
                .error(R.drawable.placeholder)
                .placeholder(R.drawable.placeholder).into(imgPic);
        final int option1Delay, option2Delay, option3Delay, option4Delay, questionSlideDelay, questionFadeDelay;
        // Question 1 waits longer so the main card, help bar and time card can slide in first; for
        // example option 1 enters at 1000 ms here but at 500 ms on later questions, each next
        // option 100 ms later.
        if (questionNumber == 1) {
            option1Delay = 1000;
            option2Delay = 1100;
            option3Delay = 1200;
            option4Delay = 1300;
            questionSlideDelay = 1000;
            questionFadeDelay = 1000;
            crdMain.startAnimation(animationFunc.inFromTopAnimation(500, 300, new AccelerateDecelerateInterpolator()));
            lytHelp.startAnimation(animationFunc.inFromRightAnimation(500, 1500, new AccelerateDecelerateInterpolator()));
            crdTime.startAnimation(animationFunc.slideInTopFadeInAnimation(getActivity(), 1000, 500, 2000));
        } else {
            option1Delay = 500;
            option2Delay = 600;
            option3Delay = 700;
            option4Delay = 800;
            questionSlideDelay = 500;
            questionFadeDelay = 500;
        }
        if (Globals.settingsPreference.getBoolean("tournament games animation", true)) {
            crdQuestion.startAnimation(animationFunc.slideInBottomFadeInAnimation(getActivity(), 500, questionSlideDelay, 500, questionFadeDelay));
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
        // The correct word's slot, from 1 to 4; the switch below places the words, and the
        // two-option help reads it.
        answer = gameFunc.RandomNumber(4, 1);
        // Indexes of three other words used as wrong options
        int[] wordIndexes = new int[4];
        // The current index is stored first so the picks for wrong options, each given the array
        // so far, are drawn from the round's own indexes 0 to question_count - 1 (0 to 4).
        wordIndexes[0] = questionNumber - 1;

        wordIndexes[1] = gameFunc.RandomNumberBlock(question_count - 1, 0, wordIndexes);

        wordIndexes[2] = gameFunc.RandomNumberBlock(question_count - 1, 0, wordIndexes);

        wordIndexes[3] = gameFunc.RandomNumberBlock(question_count - 1, 0, wordIndexes);

        // default covers slot 4 and any other value RandomNumber might return, so the four buttons
        // are always filled.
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

        // Only when animations are on: after 3500 ms the two-option and chance cards wobble to
        // draw attention.
        if (Globals.settingsPreference.getBoolean("tournament games animation", true)) {
            // Draw attention to the help cards after a delay
            Handler handlerHelp = new Handler();
            handlerHelp.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handlerHelp.removeCallbacksAndMessages(null);
                    YoYo.with(Techniques.RubberBand).duration(2000).repeat(5).playOn(crdTwoOption);
                    YoYo.with(Techniques.RubberBand).duration(2000).repeat(5).playOn(crdChance1);

                }
            }, 3500);
        }
    }

    /**
     * Removing the pending callbacks stops a delayed move to the next question from reaching views
     * after destruction; the timer and every infinite animation stop here too.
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
     * exitGame is set only by onPause, so the first resume just logs the screen, while any later
     * resume cancels the timer and submits the current points with the remaining seconds.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (exitGame) {
            myCountDownTimer.cancel();
            gameFunc.setTournamentPoint(getActivity(), navController, R.id.navPicMeanFragment,
                    myBundle, step, game_id, game_type, points, myCountDownTimer.remain);
        }

        // Any exception from analytics is swallowed so it cannot affect the game.
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "حذفی - معنی تصویری");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "حذفی - معنی تصویری");
            Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception unused) {
        }
    }

    /**
     * Marks the round to be submitted on the next onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        exitGame = true;
    }

    /**
     * Builds the help text sent with an answer report: the labels gathered in helps, then labels
     * for an active chance or stop time, then helpCounter. For example, after one two-option help
     * and one chance help, helpCounter is 3 and the result is the two-option label, the chance
     * label and "\n3". With no help at all the result is "", with no counter.
     */
    private String getHelps() {
        String result = helps;
        helps = "";
        if(chance)
            result += "\nشانس دوباره ";
        if(stopTime)
            result += "\nتوقف زمان ";
        if(!result.isEmpty())
            result += "\n" + helpCounter;
        return result;
    }

    /**
     * Counts down the round in one-second ticks, drives the time text and the progress bar, and
     * ends the round when time runs out unless stop time was bought.
     */
    public class MyCountDownTimer extends CountDownTimerWithPause {
        private TextView txtTime;
        private ProgressBar prgTime;
        int remain = 0;

        public MyCountDownTimer(TextView txtTime, ProgressBar prgTime) {
            // Total length is sec seconds, ticking every 1000 ms.
            super(sec * 1000, 1000);
            this.txtTime = txtTime;
            this.prgTime = prgTime;
            // The bar maximum equals sec, and onTick fills it with the seconds that have passed.
            this.prgTime.setMax((int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For 75000 ms left, seconds is 15 and minutes is 1, so the text is "01:15"; remain is
            // 75, and with sec = 90 the elapsed time is 15, so the bar shows 15 of 90.
            int seconds = (int) (millisUntilFinished / 1000) % 60;
            int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
            remain = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            int elapsedTime = ((int) (TimeUnit.MILLISECONDS.toSeconds(sec * 1000)) - remain);
            // Tournament - remain time
            if (!stopTime) {
                this.txtTime.setText((String.format("%02d", minutes) + ":" + String.format("%02d", seconds)));
                this.prgTime.setProgress(elapsedTime);

                // In the last five seconds each tick vibrates for 50 ms.
                if (remain <= 5)
                    ((Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
                // At exactly 20 seconds left, the stop-time card shakes 15 times to point the
                // player to that help.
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
            // Tournament - remain time is over
            myCountDownTimer.cancel();
            // With stop time bought, running out of time shows nothing; the round then ends only
            // by answering all questions or by pausing and resuming.
            if (!stopTime) {
                gameFunc.dialogTournamentEndTime(getActivity(), navController, R.id.navPicMeanFragment, myBundle, step, game_id
                        , game_type, points);
            }
        }
    }
}
