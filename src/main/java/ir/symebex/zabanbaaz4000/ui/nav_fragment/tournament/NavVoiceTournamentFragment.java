/*
 * Runs one timed, five-question listening round of a tournament: each question speaks the current
 * word's en text and shows its fa text among the fa texts of three other words on four option
 * cards. onCreate copies the launch arguments into fields and into myBundle. onCreateView binds
 * the views, wires every handler, starts MyCountDownTimer and shows the first question through
 * clickOption. An option click may report the answer to the server, then goes to trueAnswer or
 * wrongOption; after a delay these either call clickOption for the next question or stop the timer
 * and submit points. Three paid help buttons call the server, charge the returned diamonds to
 * Globals.user and set the shared chance and stopTime flags or disable two wrong options, and
 * getHelps turns this state into the summary sent with each answer. The round also ends when the
 * timer runs out with no time stop, or on any resume that follows a pause.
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
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.Word;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the whole state of the round in fields shared by the click handlers, the delayed
 * Runnables, the Retrofit callbacks and the inner timer. Handler() is built in onCreateView and
 * Retrofit delivers enqueue callbacks on the Android main thread, so all of them read and write
 * these fields from that thread.
 */
public class NavVoiceTournamentFragment extends Fragment {
    NavController navController;
    AnimationFunc animationFunc;
    GlobalFunc globalFunc;
    GameFunc gameFunc;
    /**
     * Created and started in onCreateView. Its remain field is the number of seconds left that the
     * end-of-round calls submit, and onFinish, onResume and onDestroy cancel it.
     */
    MyCountDownTimer myCountDownTimer;
    Handler handler;
    /**
     * Only the endlessly repeating animations are kept here (the chance mark and the stopped clock
     * card), so that onDestroy can stop them. The finite RubberBand and Tada effects are not
     * tracked.
     */
    ArrayList<YoYo.YoYoString> loopAnimations = new ArrayList<>();
    MaterialRippleLayout rplChance1, rplOpinion1, rplOpinion2, rplOpinion3, rplOpinion4, rplStopTime, rplTwoOption;
    TextView txtTime, txtNumber, txtOption1, txtOption2, txtOption3, txtOption4,
            txtPoint, txtMean, txtEn, txtCoin, txtDiamond;
    CardView crdOption1, crdOption2, crdOption3, crdOption4, crdAnswer, crdQuestion, crdTime,
            crdStopTime, crdTwoOption, crdChance1, crdChanceMark, crdMain;
    RelativeLayout lytHelp;
    LinearLayout lytMainQuestion, lytAnswer;
    ImageView imgOk;
    ProgressBar prgTime;
    /**
     * Set in onPause and read in onResume. Nothing resets it, so once the fragment has been paused
     * every later resume ends the round.
     */
    boolean exitGame;
    /**
     * question_count fixes the round at 5 questions and also bounds the word indices drawn for
     * wrong options. step, game_type and the two long ids come from the arguments and are passed
     * unchanged to every server call and end-of-round call.
     */
    int question_count = 5, step = 0, game_type = 0;
    long game_id = 0, tournament_title = 0;
    ArrayList<Word> words = new ArrayList<>();
    /**
     * points counts correct answers. questionNumber is 1-based, so the current word is always
     * words.get(questionNumber - 1). answer is the option slot that holds the correct meaning for
     * the current question.
     */
    int points = 0, questionNumber = 1, answer = 0;
    /**
     * chance is armed by the second-chance help and cleared when a wrong answer uses it or when a
     * new question starts. stopTime, once bought, stays true for the rest of the round and freezes
     * the visible clock.
     */
    boolean chance = false, stopTime = false;
    /**
     * Round length in seconds, taken from the "time" argument. MyCountDownTimer reads it in its
     * constructor, so it has to be set before the timer is built in onCreateView.
     */
    int sec = 0;
    /**
     * Copy of the launch arguments, handed to setTournamentPoint and dialogTournamentEndTime when
     * the round ends.
     */
    Bundle myBundle = new Bundle();
    /**
     * Starts at 1 and is sent with the two-option and second-chance requests, and each successful
     * one of them increments it. Stop-time requests neither send it nor change it. getHelps
     * appends its current value to the summary.
     */
    int helpCounter = 1;
    /**
     * Gathers one line for each two-option help used since the last reported answer. getHelps
     * returns it and clears it.
     */
    String helps = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callback is invoked if the user press back button
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        // Set data
        if (getArguments() != null) {
            // Unchecked cast of the serialized list. clickOption indexes words during
            // onCreateView, so the list must already hold at least question_count entries by then.
            // Without arguments every field keeps its default and words stays empty.
            words = (ArrayList<Word>) getArguments().getSerializable("words");
            step = getArguments().getInt("steps", 0);
            sec = getArguments().getInt("time", 0);
            game_id = getArguments().getLong("game_id", 0);
            game_type = getArguments().getInt("game_type", 0);
            tournament_title = getArguments().getLong("tournament_title_id", 0);
            // myBundle carries forward the arguments the end-of-round helpers need. players is
            // only passed through and is not read in this class.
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
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Binds the views, paints the gradients, shows balances and help prices, then shows
        // question 1 and starts the timer. This order matters, because clickOption and
        // MyCountDownTimer use fields that are bound above them.
        View root = inflater.inflate(R.layout.fragment_nav_voice_tournament, container, false);
        animationFunc = AnimationFunc.getInstance();
        globalFunc = GlobalFunc.getInstance();
        gameFunc = GameFunc.getInstance();
        navController = NavHostFragment.findNavController(this);
        // Built on the main thread, so it posts to the main looper. trueAnswer and wrongOption
        // post their next-question Runnables on it, and onDestroy clears it.
        handler = new Handler();
        crdMain = root.findViewById(R.id.crdMain);
        imgOk = root.findViewById(R.id.imgOk);
        crdTime = root.findViewById(R.id.crdTime);
        prgTime = root.findViewById(R.id.prgTime);
        crdAnswer = root.findViewById(R.id.crdAnswer);
        // These three local progress bars replace their help buttons while a request is in flight.
        // The click handlers below capture them.
        ContentLoadingProgressBar prgTwoOption = root.findViewById(R.id.prgTwoOption);
        ContentLoadingProgressBar prgChance1 = root.findViewById(R.id.prgChance1);
        ContentLoadingProgressBar prgStopTime = root.findViewById(R.id.prgStopTime);
        lytAnswer = root.findViewById(R.id.lytAnswer);
        lytMainQuestion = root.findViewById(R.id.lytMainQuestion);
        txtTime = root.findViewById(R.id.txtTime);
        txtCoin = root.findViewById(R.id.txtCoin);
        txtDiamond = root.findViewById(R.id.txtDiamond);
        txtNumber = root.findViewById(R.id.txtNumber);
        txtOption1 = root.findViewById(R.id.txtOption1);
        txtOption2 = root.findViewById(R.id.txtOption2);
        txtOption3 = root.findViewById(R.id.txtOption3);
        txtOption4 = root.findViewById(R.id.txtOption4);
        txtEn = root.findViewById(R.id.txtEn);
        txtMean = root.findViewById(R.id.txtMean);
        txtPoint = root.findViewById(R.id.txtPoint);
        TextView txtStopTime = root.findViewById(R.id.txtStopTime);
        TextView txtTwoOption = root.findViewById(R.id.txtTwoOption);
        TextView txtChance1 = root.findViewById(R.id.txtChance1);
        crdQuestion = root.findViewById(R.id.crdQuestion);
        lytHelp = root.findViewById(R.id.lytHelp);
        crdTwoOption = root.findViewById(R.id.crdTwoOption);
        crdStopTime = root.findViewById(R.id.crdStopTime);
        crdChance1 = root.findViewById(R.id.crdChance1);
        crdOption1 = root.findViewById(R.id.crdOption1);
        crdOption2 = root.findViewById(R.id.crdOption2);
        crdOption3 = root.findViewById(R.id.crdOption3);
        crdOption4 = root.findViewById(R.id.crdOption4);
        crdChanceMark = root.findViewById(R.id.crdChanceMark);
        CardView crdPoint = root.findViewById(R.id.crdPoint);
        MaterialRippleLayout rplVoice = root.findViewById(R.id.rplVoice);
        rplStopTime = root.findViewById(R.id.rplStopTime);
        rplChance1 = root.findViewById(R.id.rplChance1);
        rplTwoOption = root.findViewById(R.id.rplTwoOption);
        rplOpinion1 = root.findViewById(R.id.rplOpinion1);
        rplOpinion2 = root.findViewById(R.id.rplOpinion2);
        rplOpinion3 = root.findViewById(R.id.rplOpinion3);
        rplOpinion4 = root.findViewById(R.id.rplOpinion4);
        ImageButton btnBack = root.findViewById(R.id.btnBack);
        globalFunc.FillCustomGradient(rplVoice,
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
        // Balances come straight from Globals.user. Each help price is its base setting shown with
        // a leading minus: a base of 3 shows "-3", and a missing key shows "-0".
        txtCoin.setText("" + Globals.user.coin);
        txtDiamond.setText("" + Globals.user.diamond);
        txtStopTime.setText("-" + Globals.settingsPreference.getInt("help_tournament_stop_time_diamond", 0));
        txtChance1.setText("-" + Globals.settingsPreference.getInt("help_tournament_chance1_1_diamond", 0));
        txtTwoOption.setText("-" + Globals.settingsPreference.getInt("help_tournament_two_option_diamond", 0));
        //start and check buttons
        clickOption();
        txtNumber.startAnimation(animationFunc.fadeInAnimation(700, 1800));
        crdPoint.startAnimation(animationFunc.fadeInAnimation(700, 1800));
        // Built only after sec has been set from the arguments. It starts counting at once, while
        // question 1 is still animating in.
        myCountDownTimer = new MyCountDownTimer(txtTime, prgTime);
        myCountDownTimer.start();
        rplVoice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Replays the current word. questionNumber is read at click time, so the replay
                // always follows the question on screen.
                globalFunc.textToSpeech(words.get(questionNumber - 1).en);
            }
        });
        rplOpinion1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A click is judged by comparing the option's visible text with the current word's
                // fa string, not by answer, so any option whose text equals that string counts as
                // right. When the enable_check_tournament_answer setting is 1, the answer is
                // reported first with the slot-prefixed en word, 1 for right or 0 for wrong, and
                // the help summary. getHelps clears helps, and only one branch runs per click, so
                // it is called once.
                if (txtOption1.getText().toString().equals(words.get(questionNumber - 1).fa)) {
                    if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1) {
                        gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type,
                                questionNumber, "1 = " + words.get(questionNumber - 1).en, 1, getHelps());
                    }
                    // Incremented before trueAnswer so the score label shown in the reveal already
                    // includes this answer.
                    points++;
                    trueAnswer();
                } else {
                    if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1) {
                        gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type,
                                questionNumber, "1 = " + words.get(questionNumber - 1).en, 0, getHelps());
                    }
                    // wrongOption either uses an armed second chance or reveals the answer and
                    // moves on. The report above is sent as 0 in both cases.
                    wrongOption(1);
                }
            }
        });
        // Same flow as option 1, for slot 2.
        rplOpinion2.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (txtOption2.getText().toString().equals(words.get(questionNumber - 1).fa)) {
                    if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1) {
                        gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type,
                                questionNumber, "2 = " + words.get(questionNumber - 1).en, 1, getHelps());
                    }
                    points++;
                    trueAnswer();
                } else {
                    if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1) {
                        gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type,
                                questionNumber, "2 = " + words.get(questionNumber - 1).en, 0, getHelps());
                    }
                    wrongOption(2);
                }
            }
        });
        // Same flow as option 1, for slot 3.
        rplOpinion3.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (txtOption3.getText().toString().equals(words.get(questionNumber - 1).fa)) {
                    if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1) {
                        gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type,
                                questionNumber, "3 = " + words.get(questionNumber - 1).en, 1, getHelps());
                    }
                    points++;
                    trueAnswer();
                } else {
                    if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1) {
                        gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type,
                                questionNumber, "3 = " + words.get(questionNumber - 1).en, 0, getHelps());
                    }
                    wrongOption(3);
                }
            }
        });
        // Same flow as option 1, for slot 4.
        rplOpinion4.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (txtOption4.getText().toString().equals(words.get(questionNumber - 1).fa)) {
                    if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1) {
                        gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type,
                                questionNumber, "4 = " + words.get(questionNumber - 1).en, 1, getHelps());
                    }
                    points++;
                    trueAnswer();
                } else {
                    if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1) {
                        gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type,
                                questionNumber, "4 = " + words.get(questionNumber - 1).en, 0, getHelps());
                    }
                    wrongOption(4);
                }
            }
        });
        // help buttons
        rplTwoOption.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The button is hidden behind its progress bar until the request resolves, so it
                // cannot be pressed twice meanwhile. Every outcome that does not charge the user
                // puts the button back.
                prgTwoOption.setVisibility(View.VISIBLE);
                rplTwoOption.setVisibility(View.GONE);
                // The request carries the user, helpCounter, the game id and step, plus the
                // "game_4000" tag as it stands.
                Call<Result> call = Globals.apiInterface.getTournamentHelpTwoOption(Globals.user.user_id, helpCounter, game_id, step, "game_4000");
                call.enqueue(new Callback<Result>() {
                    // TOTAL_RETRIES and retryCount live in this anonymous callback, so each click
                    // starts again from a count of zero.
                    private static final int TOTAL_RETRIES = 3;// for limit
                    private int retryCount = 0;// current retry count

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        // Retrofit gives a null body for non-2xx responses. In that case the
                        // button is restored and nothing is charged.
                        if (response.body() == null) {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                            return;
                        }
                        // On success the button stays visible but disabled and greyed until
                        // clickOption re-enables it for the next question.
                        if (!response.body().isError()) {
                            // Adds one entry to the help summary that goes with the next reported
                            // answer.
                            helps += "\nحذف گزینه ";
                            helpCounter++;
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                            rplTwoOption.setEnabled(false);
                            globalFunc.FillCustomGradient(rplTwoOption,
                                    getResources().getColor(R.color.disable_button_gradient_1),
                                    getResources().getColor(R.color.disable_button_gradient_2));
                            // slots[0] blocks the correct slot, so the two slots then drawn and
                            // disabled are wrong ones, which leaves the correct option and one other.
                            int[] slots = new int[3];
                            // Example: if answer is 2, the two draws come from slots 1, 3 and 4,
                            // so two of those three cards are disabled.
                            slots[0] = answer;
                            slots[1] = gameFunc.RandomNumberBlock(4, 1, slots);
                            slots[2] = gameFunc.RandomNumberBlock(4, 1, slots);
                            disableOption(slots[1]);
                            disableOption(slots[2]);
                            // The message has the form "<charged>-<extra>": "4-2" charges 4
                            // diamonds and raises every price label to its base plus 2. parseInt
                            // fails on any other form.
                            int diamond = Integer.parseInt(response.body().getMessage().split("-")[0]);
                            int extraDiamond = Integer.parseInt(response.body().getMessage().split("-")[1]);
                            // The animation reads the balance before the subtraction on the next
                            // line, so these two calls have to stay in this order.
                            globalFunc.coinAnimation((int) Globals.user.diamond, (int) (Globals.user.diamond - diamond), txtDiamond);
                            Globals.user.diamond = Globals.user.diamond - diamond;
                            // Each label is rebuilt from its base setting plus the latest extra,
                            // so a later help replaces the extra instead of adding to it.
                            txtStopTime.setText("-" + (Globals.settingsPreference.getInt("help_tournament_stop_time_diamond", 0) + extraDiamond));
                            txtTwoOption.setText("-" + (Globals.settingsPreference.getInt("help_tournament_two_option_diamond", 0) + extraDiamond));
                            txtChance1.setText("-" + (Globals.settingsPreference.getInt("help_tournament_chance1_1_diamond", 0) + extraDiamond));
                        } else {
                            // When the server reports an error, its message is shown as it stands
                            // and no diamonds are deducted.
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        //Try Again
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                        }
                    }

                    private void retry() {
                        // A Retrofit Call can be executed only once, so a clone is enqueued with
                        // this same callback object, which keeps retryCount.
                        call.clone().enqueue(this);
                    }
                });
            }
        });
        rplChance1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Same request, retry and restore pattern as the two-option help, for the
                // second-chance help.
                prgChance1.setVisibility(View.VISIBLE);
                rplChance1.setVisibility(View.GONE);
                Call<Result> call = Globals.apiInterface.getTournamentHelpChance1(Globals.user.user_id, helpCounter, game_id, step, "game_4000");
                call.enqueue(new Callback<Result>() {
                    private static final int TOTAL_RETRIES = 3;// for limit
                    private int retryCount = 0;// current retry count

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() == null) {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {
                            helpCounter++;
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            // The mark shows and pulses until wrongOption uses the chance or
                            // clickOption resets it. The endless animation is tracked so that
                            // onDestroy can stop it.
                            crdChanceMark.setVisibility(View.VISIBLE);
                            loopAnimations.add(YoYo.with(Techniques.Tada)
                                    .duration(1500)
                                    .repeat(YoYo.INFINITE)
                                    .playOn(crdChanceMark));
                            rplChance1.setEnabled(false);
                            globalFunc.FillCustomGradient(rplChance1,
                                    getResources().getColor(R.color.disable_button_gradient_1),
                                    getResources().getColor(R.color.disable_button_gradient_2));
                            // Armed for wrongOption. The button is disabled here, so the chance
                            // can be bought again only after it is used or a new question starts.
                            chance = true;
                            int diamond = Integer.parseInt(response.body().getMessage().split("-")[0]);
                            int extraDiamond = Integer.parseInt(response.body().getMessage().split("-")[1]);
                            globalFunc.coinAnimation((int) Globals.user.diamond, (int) (Globals.user.diamond - diamond), txtDiamond);
                            Globals.user.diamond = Globals.user.diamond - diamond;
                            txtStopTime.setText("-" + (Globals.settingsPreference.getInt("help_tournament_stop_time_diamond", 0) + extraDiamond));
                            txtTwoOption.setText("-" + (Globals.settingsPreference.getInt("help_tournament_two_option_diamond", 0) + extraDiamond));
                            txtChance1.setText("-" + (Globals.settingsPreference.getInt("help_tournament_chance1_1_diamond", 0) + extraDiamond));
                        } else {
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        //Try Again
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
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
                // Same request pattern, but without helpCounter. A successful stop changes neither
                // helpCounter nor helps; getHelps reports it through the stopTime flag instead.
                prgStopTime.setVisibility(View.VISIBLE);
                rplStopTime.setVisibility(View.GONE);
                Call<Result> call = Globals.apiInterface.getTournamentHelpStopTime(Globals.user.user_id, game_id, step, "game_4000");
                call.enqueue(new Callback<Result>() {
                    private static final int TOTAL_RETRIES = 3;// for limit
                    private int retryCount = 0;// current retry count

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() == null) {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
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
                            // From here on, onTick stops updating the clock and progress bar and
                            // onFinish skips the time-up dialog. Nothing re-enables this button,
                            // so it can be bought once per round.
                            stopTime = true;
                            // The endless fade on the clock card marks the stopped time. It is
                            // tracked for onDestroy.
                            loopAnimations.add(YoYo.with(Techniques.FadeIn)
                                    .duration(2500)
                                    .repeat(YoYo.INFINITE)
                                    .playOn(crdTime));
                            // Unlike the other two helps, this message is a plain integer price
                            // with no extra part, and the price labels are not updated.
                            int price = Integer.parseInt(response.body().getMessage());
                            globalFunc.coinAnimation((int) Globals.user.diamond, (int) (Globals.user.diamond - price), txtDiamond);
                            Globals.user.diamond = Globals.user.diamond - price;
                        } else {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        //Try Again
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
            public void onSingleClick(View v) {
            }
        });
        return root;
    }

    /**
     * Greys out and disables one option card; any number outside 1 to 4 does nothing. Only the
     * two-option help calls it, and clickOption re-enables all four cards at the next question.
     */
    private void disableOption(int number_btn) {
        switch (number_btn) {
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
     * @param optionNumber is 1 to 4
     */
    private void wrongOption(int optionNumber) {
        // Plays the wrong-answer sound and tints only the picked card in a flat
        // help_button_gradient_1 colour. The card is not disabled.
        globalFunc.playGameSound(requireContext(), "button_click_4");
        switch (optionNumber) {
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
        // chance active or not
        if (chance) {
            // With a second chance armed, the chance is used up and the chance button becomes
            // buyable again. The player stays on the same question, and the other cards can still
            // be clicked.
            chance = false;
            globalFunc.FillCustomGradient(rplChance1,
                    getResources().getColor(R.color.help_button_gradient_1),
                    getResources().getColor(R.color.help_button_gradient_2));
            rplChance1.setEnabled(true);
            crdChanceMark.setVisibility(View.INVISIBLE);
        } else {
            // Without a chance, the correct en and fa pair is revealed on a red card with a remove
            // icon. The wait before moving on is 3000 ms, 500 ms longer than after a right answer.
            txtPoint.setText("امتیاز شما : " + points);
            lytHelp.setVisibility(View.GONE);
            lytMainQuestion.setVisibility(View.GONE);
            lytAnswer.setVisibility(View.VISIBLE);
            txtEn.setText(words.get(questionNumber - 1).en);
            txtMean.setText(words.get(questionNumber - 1).fa);
            // With animations off, the reveal card and icon are made visible directly instead of
            // zooming in.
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
            // Posted on handler so that onDestroy can drop it. Below question_count, the next
            // question is drawn. On question 5 the timer is cancelled and points are submitted
            // together with the seconds left in remain.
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
                        gameFunc.setTournamentPoint(getActivity(), navController, R.id.navVoiceTournamentFragment, myBundle, step, game_id, game_type, points, myCountDownTimer.remain);
                    }
                }
            }, 3000);
        }
    }

    private void trueAnswer() {
        // Shows the same reveal panel as wrongOption, but green with a check icon. The caller has
        // already incremented points, so the label shows the new total.
        globalFunc.playGameSound(requireContext(), "button_click_3");
        txtPoint.setText("امتیاز شما : " + points);
        lytHelp.setVisibility(View.GONE);
        lytMainQuestion.setVisibility(View.GONE);
        lytAnswer.setVisibility(View.VISIBLE);
        txtEn.setText(words.get(questionNumber - 1).en);
        txtMean.setText(words.get(questionNumber - 1).fa);
        if(Globals.settingsPreference.getBoolean("tournament games animation", true)) {
            crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
            imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
            imgOk.setImageResource(R.drawable.ic_check_circle);
        }else {
            crdAnswer.setVisibility(View.VISIBLE);
            imgOk.setVisibility(View.VISIBLE);
            imgOk.setImageResource(R.drawable.ic_check_circle);
        }
        crdAnswer.setCardBackgroundColor(getResources().getColor(R.color.light_green_500));
        // Advances after 2500 ms, following the same rule as wrongOption: next question below
        // question_count, otherwise cancel the timer and submit.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (questionNumber < question_count) {
                    lytMainQuestion.setVisibility(View.VISIBLE);
                    lytAnswer.setVisibility(View.GONE);
                    // questionNumber is raised before clickOption, because clickOption reads it to
                    // pick the word to ask.
                    questionNumber++;
                    clickOption();
                } else {
                    myCountDownTimer.cancel();
                    gameFunc.setTournamentPoint(getActivity(), navController, R.id.navVoiceTournamentFragment, myBundle, step, game_id, game_type, points, myCountDownTimer.remain);
                }
            }
        }, 2500);
    }

    private void clickOption() {
        // Resets the option cards and the per-question helps, animates the question in, speaks the
        // word and fills the four options. stopTime and rplStopTime are left alone, so a bought
        // time stop lasts for the rest of the round.
        txtNumber.setText(questionNumber + " از " + question_count);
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
        globalFunc.FillCustomGradient(rplTwoOption,
                getResources().getColor(R.color.help_button_gradient_1),
                getResources().getColor(R.color.help_button_gradient_2));

        // lytHelp was hidden by the reveal panel and is shown again for the new question.
        lytHelp.setVisibility(View.VISIBLE);
        rplOpinion1.setEnabled(true);
        rplOpinion2.setEnabled(true);
        rplOpinion3.setEnabled(true);
        rplOpinion4.setEnabled(true);
        rplTwoOption.setEnabled(true);
        // An unused second chance does not carry over to the next question.
        chance = false;
        globalFunc.FillCustomGradient(rplChance1,
                getResources().getColor(R.color.help_button_gradient_1),
                getResources().getColor(R.color.help_button_gradient_2));
        rplChance1.setEnabled(true);
        crdChanceMark.setVisibility(View.INVISIBLE);
        // option1Delay is also the question card's slide delay on later questions.
        int option2Delay = 600, option3Delay = 700, option4Delay = 800, questionDelay = 500, option1Delay = 500;
        // Question 1 also animates the main card, the help bar and the clock in, so its options
        // wait 500 ms longer: 1000 to 1300 ms instead of 500 to 800 ms.
        if (questionNumber == 1) {
            crdMain.startAnimation(animationFunc.inFromTopAnimation(500, 300, new AccelerateDecelerateInterpolator()));
            lytHelp.startAnimation(animationFunc.inFromRightAnimation(500, 1500, new AccelerateDecelerateInterpolator()));
            crdTime.startAnimation(animationFunc.slideInTopFadeInAnimation(getActivity(), 1000, 500, 2000));
            crdQuestion.startAnimation(animationFunc.slideInBottomFadeInAnimation(getActivity(), 500, 0, 500, 0));
            option2Delay = 1100;
            option3Delay = 1200;
            option4Delay = 1300;
            questionDelay = 1000;
            option1Delay = 1000;
            // The first word is spoken 500 ms in, whether or not the animation setting is on.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    globalFunc.textToSpeech(words.get(questionNumber - 1).en);
                }
            }, 500);
        }
        if(Globals.settingsPreference.getBoolean("tournament games animation", true)) {
            // Later questions are spoken questionDelay + 500 ms, that is 1000 ms, after this call,
            // once the question card has slid in. Without animations they are spoken at once.
            if (questionNumber > 1) {
                crdQuestion.startAnimation(animationFunc.slideInBottomFadeInAnimation(getActivity(), 500, option1Delay, 500, questionDelay));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        globalFunc.textToSpeech(words.get(questionNumber - 1).en);
                    }
                }, questionDelay + 500);
            }
            // The option cards slide in from alternating sides, 100 ms apart.
            crdOption1.startAnimation(animationFunc.inFromRightAnimation(500, option1Delay, new AccelerateDecelerateInterpolator()));
            crdOption2.startAnimation(animationFunc.inFromLeftAnimation(500, option2Delay, new AccelerateDecelerateInterpolator()));
            crdOption3.startAnimation(animationFunc.inFromRightAnimation(500, option3Delay, new AccelerateDecelerateInterpolator()));
            crdOption4.startAnimation(animationFunc.inFromLeftAnimation(500, option4Delay, new AccelerateDecelerateInterpolator()));
        }else {
            // With animations off, the cards are shown at once and later words are spoken
            // immediately. Question 1 is already queued for speech above.
            crdQuestion.setVisibility(View.VISIBLE);
            if (questionNumber > 1) {
                globalFunc.textToSpeech(words.get(questionNumber - 1).en);
            }
            crdOption1.setVisibility(View.VISIBLE);
            crdOption2.setVisibility(View.VISIBLE);
            crdOption3.setVisibility(View.VISIBLE);
            crdOption4.setVisibility(View.VISIBLE);
        }
        // answer is drawn before the option texts are filled. The branches below treat any value
        // other than 1, 2 or 3 as slot 4.
        answer = gameFunc.RandomNumber(4, 1);
        // wordIndexes[0] holds the current word's index, and the whole array is passed as the block
        // list to each draw. The three wrong meanings therefore come from other words among indices 0
        // to this.question_count - 1, so words needs at least this.question_count entries.
        int[] wordIndexes = new int[4];
        wordIndexes[0] = (questionNumber - 1);
        wordIndexes[1] = gameFunc.RandomNumberBlock(this.question_count - 1, 0, wordIndexes);
        wordIndexes[2] = gameFunc.RandomNumberBlock(this.question_count - 1, 0, wordIndexes);
        wordIndexes[3] = gameFunc.RandomNumberBlock(this.question_count - 1, 0, wordIndexes);

        // The correct meaning goes to slot answer. wordIndexes[1] to wordIndexes[3] fill the
        // remaining three slots.
        if (answer == 1) {
            txtOption1.setText(words.get(questionNumber - 1).fa);
            txtOption2.setText(words.get(wordIndexes[1]).fa);
            txtOption3.setText(words.get(wordIndexes[2]).fa);
            txtOption4.setText(words.get(wordIndexes[3]).fa);
        } else if (answer == 2) {
            txtOption1.setText(words.get(wordIndexes[1]).fa);
            txtOption2.setText(words.get(questionNumber - 1).fa);
            txtOption3.setText(words.get(wordIndexes[2]).fa);
            txtOption4.setText(words.get(wordIndexes[3]).fa);
        } else if (answer == 3) {
            // Example: answer 3 puts the current word in slot 3, wordIndexes[2] in slot 1,
            // wordIndexes[1] in slot 2 and wordIndexes[3] in slot 4.
            txtOption1.setText(words.get(wordIndexes[2]).fa);
            txtOption2.setText(words.get(wordIndexes[1]).fa);
            txtOption3.setText(words.get(questionNumber - 1).fa);
            txtOption4.setText(words.get(wordIndexes[3]).fa);
        } else {
            txtOption1.setText(words.get(wordIndexes[2]).fa);
            txtOption2.setText(words.get(wordIndexes[1]).fa);
            txtOption3.setText(words.get(wordIndexes[3]).fa);
            txtOption4.setText(words.get(questionNumber - 1).fa);
        }
        // With animations on, the two-option and chance cards bounce five times, 3500 ms after
        // each question is set up. These effects are finite and are not tracked in loopAnimations.
        if(Globals.settingsPreference.getBoolean("tournament games animation", true)) {
            final Handler handlerHelp = new Handler();
            handlerHelp.postDelayed(new Runnable() {
                public void run() {
                    // This Handler is created fresh for each question, so clearing it removes only
                    // what it queued itself.
                    handlerHelp.removeCallbacksAndMessages(null);
                    YoYo.with(Techniques.RubberBand)
                            .duration(2000)
                            .repeat(5)
                            .playOn(crdTwoOption);
                    YoYo.with(Techniques.RubberBand)
                            .duration(2000)
                            .repeat(5)
                            .playOn(crdChance1);
                }
            }, 3500);
        }
    }

    /**
     * Counts sec seconds down in one-second ticks, drives the clock text and the progress bar, and
     * records remain for the end-of-round calls. As an inner class it reads the fragment's sec,
     * stopTime and views directly.
     */
    public class MyCountDownTimer extends CountDownTimerWithPause {
        private final TextView txtTime;
        private final ProgressBar prgTime;
        int remain = 0;

        public MyCountDownTimer(TextView txtTime, ProgressBar prgTime) {
            // sec is read here, so it has to be set before construction. The progress bar maximum
            // equals sec: 90 when sec is 90.
            super(sec * 1000, 1000);
            this.txtTime = txtTime;
            this.prgTime = prgTime;
            this.prgTime.setMax((int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example with sec = 90 and 65000 ms left: seconds = 65 % 60 = 5 and minutes = 1, so
            // the clock shows "01:05"; remain is 65 and progress is 90 - 65 = 25.
            int seconds = (int) (millisUntilFinished / 1000) % 60;
            int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
            // remain keeps updating while the clock is frozen, so after a time stop the seconds
            // submitted at the end still count down.
            remain = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            int progress = (int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000) - remain;
            if (!stopTime) {
                txtTime.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                prgTime.setProgress(progress);
                // Each of the last five ticks vibrates for 50 ms, unless the time has been
                // stopped.
                if (remain <= 5) {
                    Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(50);
                }
                // On the tick that leaves exactly 20 seconds, the stop-time card shakes 15 times
                // to offer the help.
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
            // When time runs out, the end-of-time dialog receives the points. With stopTime set
            // nothing happens here, so the round then ends only through the last answer or a
            // resume.
            myCountDownTimer.cancel();
            if (!stopTime) {
                gameFunc.dialogTournamentEndTime(getActivity(), navController, R.id.navVoiceTournamentFragment, myBundle, step, game_id, game_type, points);
            }
        }
    }
    @Override
    public void onDestroy() {
        // Drops the pending next-question Runnables and stops the timer and the endless
        // animations, so none of them touch views after the fragment is gone.
        handler.removeCallbacksAndMessages(null);
        myCountDownTimer.cancel();
        for (YoYo.YoYoString animation : loopAnimations)
            animation.stop();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after creation passes through, because exitGame is set only in onPause.
        // Any later resume cancels the timer and submits the current points with remain.
        if (exitGame) {
            myCountDownTimer.cancel();
            gameFunc.setTournamentPoint(getActivity(), navController, R.id.navVoiceTournamentFragment, myBundle, step, game_id, game_type, points, myCountDownTimer.remain);
        }
        // Logs a screen view; any exception from the analytics call is caught and ignored.
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "حذفی - صوت");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "حذفی - صوت");
            Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        exitGame = true;
    }

    private String getHelps() {
        // Builds the help summary for one reported answer: the two-option lines gathered since the
        // last answer, a line if chance is armed, a line if stopTime is set, and helpCounter on a
        // final line. Example: after one two-option help (helpCounter 1 to 2) and a time stop, the
        // first summary has the two-option line, the stop-time line and 2. The next answer, with
        // no new help, still gets the stop-time line and 2.
        String str = helps;
        // Only the two-option lines are cleared here. chance and stopTime are flags owned by the
        // game flow and stay as they are.
        helps = "";
        if (chance) {
            str += "\nشانس دوباره ";
        }
        if (stopTime) {
            str += "\nتوقف زمان ";
        }
        // With no help in use the result is empty and helpCounter is left out.
        if (!str.isEmpty()) {
            str += "\n" + helpCounter;
        }
        return str;
    }

}
