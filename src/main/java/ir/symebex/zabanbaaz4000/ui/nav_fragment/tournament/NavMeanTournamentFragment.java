/*
 * Runs one timed, five-question round of a tournament word quiz. Each question shows an English
 * word and four meanings: one is correct and three come from the round's other words. onCreate
 * reads the arguments into the word list, timer length and game ids, and copies them into a bundle
 * that is handed on when the round ends. clickOption lays out a question, and the option listeners
 * route to trueAnswer or wrongOption; a delayed step then either advances questionNumber or
 * submits the score through GameFunc. Three paid helps call the server and set the shared flags
 * chance and stopTime, which the option handlers, MyCountDownTimer and getHelps all read.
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

/**
 * All round state lives in fields. The view fields are bound in onCreateView and used by the
 * helper methods afterwards, so those helpers must not run before the view exists.
 */
public class NavMeanTournamentFragment extends Fragment {

    GlobalFunc globalFunc;
    GameFunc gameFunc;
    AnimationFunc animationFunc;
    NavController navController;
    Handler handler;
    /**
     * Holds the infinitely repeating animations started by the chance and stop-time helps, so that
     * onDestroy can stop them.
     */
    ArrayList<YoYo.YoYoString> loopAnimations = new ArrayList<>();
    TextView txtEn, txtMean, txtQuestion, txtTime, txtCoin, txtPoint, txtNumber, txtOption1, txtOption2, txtOption3, txtOption4, txtDiamond;
    RelativeLayout lytHelp;
    LinearLayout lytAnswer, lytMainQuestion;
    CardView crdAnswer, crdMain, crdQuestion, crdTime, crdStopTime, crdChance1, crdTwoOption, crdOption1, crdOption2, crdOption3, crdOption4;
    MaterialRippleLayout rplStopTime, rplChance1, rplTwoOption, rplOpinion1, rplOpinion2, rplOpinion3, rplOpinion4;
    ImageView imgOk;
    ProgressBar prgTime;
    CardView crdChanceMark;

    /**
     * Set in onPause. A later onResume reads it to end the round once the screen has been left.
     */
    boolean exitGame;
    /**
     * question_count is fixed, so words must hold at least that many entries, because indices 0 to
     * question_count - 1 are read. step and game_type come from the arguments and are sent with
     * each server call and with the result.
     */
    int question_count = 5, step = 0, game_type = 0;
    long game_id = 0, tournament_title = 0;
    /**
     * Filled from the "words" argument. It stays empty when there are no arguments, and the first
     * clickOption call then throws on words.get(0).
     */
    ArrayList<Word> words = new ArrayList<>();
    /**
     * questionNumber is 1-based, so the current word is words.get(questionNumber - 1). answer is
     * the option slot, 1 to 4, that holds the correct meaning.
     */
    int points = 0, questionNumber = 1, answer = 0;
    /**
     * chance is true while a bought second chance is pending for the current question. stopTime,
     * once set, stays true for the rest of the round.
     */
    boolean chance = false, stopTime = false;
    /**
     * Round length in seconds. MyCountDownTimer's constructor reads it, so it must be set before
     * the timer is created in onCreateView.
     */
    int sec = 0;
    /**
     * Carries players, game_type, steps, time, the ids and the title on to the end-of-round calls,
     * which receive it together with the navigation controller.
     */
    Bundle myBundle = new Bundle();
    MyCountDownTimer myCountDownTimer;
    /**
     * Sent with the two-option and chance requests and appended to the help report. It starts at 1
     * and goes up by one after each successful help of those two kinds.
     */
    int helpCounter = 1;
    /**
     * Labels of the two-option helps used since the last answer report. getHelps clears it.
     */
    String helps = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Back navigation is blocked during the game
            }
        };
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed and receives back presses only while the fragment is at least
        // started.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

        // Each value falls back to 0 (or null for the title) when its key is missing. The same
        // values go into myBundle for the end-of-round calls.
        if (getArguments() != null) {
            // Unchecked cast of the serialized list. A missing key makes this null.
            words = (ArrayList<Word>) getArguments().getSerializable("words");
            step = getArguments().getInt("steps", 0);
            sec = getArguments().getInt("time", 0);
            game_id = getArguments().getLong("game_id", 0);
            game_type = getArguments().getInt("game_type", 0);
            tournament_title = getArguments().getLong("tournament_title_id", 0);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nav_mean_tournament, container, false);

        // The three helpers are shared singletons fetched on each view creation.
        globalFunc = GlobalFunc.getInstance();
        gameFunc = GameFunc.getInstance();
        animationFunc = AnimationFunc.getInstance();
        // The controller is passed to every end-of-round call, which navigates away from this
        // destination.
        navController = NavHostFragment.findNavController(NavMeanTournamentFragment.this);
        // Created on the main thread, so posted steps run on the UI thread and may touch views.
        // onDestroy clears its queue.
        handler = new Handler();

        imgOk = view.findViewById(R.id.imgOk);

        prgTime = view.findViewById(R.id.prgTime);
        // These progress bars replace their help buttons on screen while a request is pending.
        // They are locals, captured by the listeners below.
        ContentLoadingProgressBar prgTwoOption = view.findViewById(R.id.prgTwoOption);
        ContentLoadingProgressBar prgChance1 = view.findViewById(R.id.prgChance1);
        ContentLoadingProgressBar prgStopTime = view.findViewById(R.id.prgStopTime);

        lytAnswer = view.findViewById(R.id.lytAnswer);
        lytMainQuestion = view.findViewById(R.id.lytMainQuestion);


        txtTime = view.findViewById(R.id.txtTime);
        txtCoin = view.findViewById(R.id.txtCoin);
        txtDiamond = view.findViewById(R.id.txtDiamond);
        txtNumber = view.findViewById(R.id.txtNumber);
        txtOption1 = view.findViewById(R.id.txtOption1);
        txtOption2 = view.findViewById(R.id.txtOption2);
        txtOption3 = view.findViewById(R.id.txtOption3);
        txtOption4 = view.findViewById(R.id.txtOption4);
        txtQuestion = view.findViewById(R.id.txtQuestion);
        txtEn = view.findViewById(R.id.txtEn);
        txtMean = view.findViewById(R.id.txtMean);
        txtPoint = view.findViewById(R.id.txtPoint);
        TextView txtStopTime = view.findViewById(R.id.txtStopTime);
        TextView txtTwoOption = view.findViewById(R.id.txtTwoOption);
        TextView txtChance1 = view.findViewById(R.id.txtChance1);

        RelativeLayout lytQuestion = view.findViewById(R.id.lytQuestion);

        crdAnswer = view.findViewById(R.id.crdAnswer);
        crdMain = view.findViewById(R.id.crdMain);
        crdQuestion = view.findViewById(R.id.crdQuestion);
        lytHelp = view.findViewById(R.id.lytHelp);
        crdTime = view.findViewById(R.id.crdTime);
        crdStopTime = view.findViewById(R.id.crdStopTime);
        crdChance1 = view.findViewById(R.id.crdChance1);
        crdTwoOption = view.findViewById(R.id.crdTwoOption);
        crdOption1 = view.findViewById(R.id.crdOption1);
        crdOption2 = view.findViewById(R.id.crdOption2);
        crdOption3 = view.findViewById(R.id.crdOption3);
        crdOption4 = view.findViewById(R.id.crdOption4);
        crdChanceMark = view.findViewById(R.id.crdChanceMark);
        CardView crdPoint = view.findViewById(R.id.crdPoint);

        rplStopTime = view.findViewById(R.id.rplStopTime);
        rplChance1 = view.findViewById(R.id.rplChance1);
        rplTwoOption = view.findViewById(R.id.rplTwoOption);
        rplOpinion1 = view.findViewById(R.id.rplOpinion1);
        rplOpinion2 = view.findViewById(R.id.rplOpinion2);
        rplOpinion3 = view.findViewById(R.id.rplOpinion3);
        rplOpinion4 = view.findViewById(R.id.rplOpinion4);

        ImageButton btnBack = view.findViewById(R.id.btnBack);

        // Each fill takes a start and an end color from resources. The same call with the disable
        // colors is what marks a button as used.
        globalFunc.FillCustomGradient(lytQuestion, getResources().getColor(R.color.question_gradient_1), getResources().getColor(R.color.question_gradient_2));
        globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplTwoOption, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion1, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion2, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion3, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion4, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));

        // Balances come from the global user object. The help callbacks later lower its diamond
        // count in place.
        txtCoin.setText("" + Globals.user.coin);
        txtDiamond.setText("" + Globals.user.diamond);

        // Base diamond cost of each help from settings, shown as a negative amount. It is 0 when
        // the setting is absent.
        txtStopTime.setText("-" + Globals.settingsPreference.getInt("help_tournament_stop_time_diamond", 0));
        txtChance1.setText("-" + Globals.settingsPreference.getInt("help_tournament_chance1_1_diamond", 0));
        txtTwoOption.setText("-" + Globals.settingsPreference.getInt("help_tournament_two_option_diamond", 0));

        // Lays out question 1 before the timer starts, so the first tick already has a question on
        // screen.
        clickOption();

        txtNumber.startAnimation(animationFunc.fadeInAnimation(700, 1800));
        crdPoint.startAnimation(animationFunc.fadeInAnimation(700, 1800));

        // The timer reads sec, which onCreate set from the arguments.
        myCountDownTimer = new MyCountDownTimer(txtTime, prgTime);
        myCountDownTimer.start();

        // Each option listener compares the shown text with the current word's correct meaning, so
        // correctness is decided by text. A distractor whose meaning text equals the correct one
        // also counts as correct.
        rplOpinion1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (txtOption1.getText().toString().equals(words.get(questionNumber - 1).fa)) {
                    // Reporting happens only when the setting is 1. The label carries the option
                    // number and the English word, the next argument is 1 for correct and 0 for
                    // wrong, and getHelps both returns and clears the pending help text.
                    if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1) {
                        gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type, questionNumber, "1 = " + words.get(questionNumber - 1).en, 1, getHelps());
                    }
                    // points rises before trueAnswer, so the score label it writes already
                    // includes this answer.
                    points++;
                    trueAnswer();
                } else {
                    if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1) {
                        gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type, questionNumber, "1 = " + words.get(questionNumber - 1).en, 0, getHelps());
                    }
                    // Passes the slot so that only this button is recolored.
                    wrongOption(1);
                }
            }
        });

        // Same flow as the first option, for slot 2.
        rplOpinion2.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (txtOption2.getText().toString().equals(words.get(questionNumber - 1).fa)) {
                    if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1) {
                        gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type, questionNumber, "2 = " + words.get(questionNumber - 1).en, 1, getHelps());
                    }
                    points++;
                    trueAnswer();
                } else {
                    if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1) {
                        gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type, questionNumber, "2 = " + words.get(questionNumber - 1).en, 0, getHelps());
                    }
                    wrongOption(2);
                }
            }
        });

        // Same flow as the first option, for slot 3.
        rplOpinion3.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (txtOption3.getText().toString().equals(words.get(questionNumber - 1).fa)) {
                    if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1) {
                        gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type, questionNumber, "3 = " + words.get(questionNumber - 1).en, 1, getHelps());
                    }
                    points++;
                    trueAnswer();
                } else {
                    if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1) {
                        gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type, questionNumber, "3 = " + words.get(questionNumber - 1).en, 0, getHelps());
                    }
                    wrongOption(3);
                }
            }
        });

        // Same flow as the first option, for slot 4.
        rplOpinion4.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (txtOption4.getText().toString().equals(words.get(questionNumber - 1).fa)) {
                    if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1) {
                        gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type, questionNumber, "4 = " + words.get(questionNumber - 1).en, 1, getHelps());
                    }
                    points++;
                    trueAnswer();
                } else {
                    if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1) {
                        gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type, questionNumber, "4 = " + words.get(questionNumber - 1).en, 0, getHelps());
                    }
                    wrongOption(4);
                }
            }
        });

        // The button is swapped for a spinner until the server answers, which also keeps it from
        // being tapped again during the request.
        rplTwoOption.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                prgTwoOption.setVisibility(View.VISIBLE);
                rplTwoOption.setVisibility(View.GONE);

                // The request sends the user id, helpCounter, game id and step, plus a fixed game
                // name.
                Call<Result> twoOption = Globals.apiInterface.getTournamentHelpTwoOption(Globals.user.user_id, helpCounter, game_id, step, "game_4000");
                twoOption.enqueue(new retrofit2.Callback<Result>() {

                    // Retry state lives in this callback instance. retry re-enqueues the same
                    // instance, so the count carries across attempts.
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        // A null body, as on a non-success HTTP status, brings back the button and
                        // shows a warning. No local balance or flag changes.
                        if (response.body() == null) {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                            return;
                        }
                        // On success a label is queued for the next report, and helpCounter moves
                        // on so the next help request carries the new count.
                        if (!response.body().isError()) {
                            helps += "\nحذف گزینه ";
                            helpCounter++;
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);

                            // The button stays disabled until clickOption re-enables it for the
                            // next question, so this help is usable once per question.
                            rplTwoOption.setEnabled(false);
                            globalFunc.FillCustomGradient(rplTwoOption, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));

                            // AllIndex[0] holds the correct slot. Each RandomNumberBlock call
                            // receives the array of slots filled so far, and its two results are
                            // the options that get disabled.
                            int[] AllIndex = new int[3];
                            AllIndex[0] = answer;
                            AllIndex[1] = gameFunc.RandomNumberBlock(4, 1, AllIndex);
                            AllIndex[2] = gameFunc.RandomNumberBlock(4, 1, AllIndex);
                            disableOption(AllIndex[1]);
                            disableOption(AllIndex[2]);

                            // The message has the form "a-b": a is subtracted from the local
                            // diamond balance, and b is added to each help's base cost in the
                            // labels. For example, message "3-2" with a base cost of 5 lowers
                            // diamonds by 3 and shows "-7". A message with no dash or with
                            // non-numeric parts throws here.
                            int returnCoin = Integer.parseInt(response.body().getMessage().split("-")[0]);
                            int helpCoin = Integer.parseInt(response.body().getMessage().split("-")[1]);
                            // Animates the diamond label from the old balance to the new one
                            // before the global value is updated.
                            globalFunc.coinAnimation((int) Globals.user.diamond, (int) (Globals.user.diamond - returnCoin), txtDiamond);
                            Globals.user.diamond -= returnCoin;
                            txtStopTime.setText("-" + (Globals.settingsPreference.getInt("help_tournament_stop_time_diamond", 0) + helpCoin));
                            txtTwoOption.setText("-" + (Globals.settingsPreference.getInt("help_tournament_two_option_diamond", 0) + helpCoin));
                            txtChance1.setText("-" + (Globals.settingsPreference.getInt("help_tournament_chance1_1_diamond", 0) + helpCoin));

                        } else {
                            // The server refused the help: the button comes back and the server's
                            // message is shown as an error.
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);

                            FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // retryCount++ compares the old value. Failures 1 to 3 each retry and the
                        // fourth gives up, so at most four attempts are made.
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            // After the last attempt fails, the button is restored so the player
                            // can try again by hand.
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                        }
                    }

                    private void retry() {
                        // A Retrofit Call can run only once, so each retry enqueues a fresh clone
                        // with this same callback.
                        twoOption.clone().enqueue(this);
                    }

                });
            }
        });

        // Same request, retry and cost handling as the two-option help. On success it arms a
        // second try for the current question.
        rplChance1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                prgChance1.setVisibility(View.VISIBLE);
                rplChance1.setVisibility(View.GONE);

                Call<Result> chance1 = Globals.apiInterface.getTournamentHelpChance1(Globals.user.user_id, helpCounter, game_id, step, "game_4000");
                chance1.enqueue(new retrofit2.Callback<Result>() {

                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() == null) {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {
                            // Unlike the two-option help, nothing is added to helps here. getHelps
                            // adds the chance marker itself while chance is true.
                            helpCounter++;
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            crdChanceMark.setVisibility(View.VISIBLE);
                            // The infinite animation is kept in loopAnimations so that onDestroy
                            // can stop it.
                            loopAnimations.add(YoYo.with(Techniques.Tada).duration(1500).repeat(YoYo.INFINITE).playOn(crdChanceMark));
                            rplChance1.setEnabled(false);
                            globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                            // wrongOption reads this flag to absorb one wrong answer instead of
                            // revealing the answer.
                            chance = true;

                            // Same "a-b" message format and cost-label update as the two-option
                            // help.
                            int returnCoin = Integer.parseInt(response.body().getMessage().split("-")[0]);
                            int helpCoin = Integer.parseInt(response.body().getMessage().split("-")[1]);
                            globalFunc.coinAnimation((int) Globals.user.diamond, (int) (Globals.user.diamond - returnCoin), txtDiamond);
                            Globals.user.diamond -= returnCoin;
                            txtStopTime.setText("-" + (Globals.settingsPreference.getInt("help_tournament_stop_time_diamond", 0) + helpCoin));
                            txtTwoOption.setText("-" + (Globals.settingsPreference.getInt("help_tournament_two_option_diamond", 0) + helpCoin));
                            txtChance1.setText("-" + (Globals.settingsPreference.getInt("help_tournament_chance1_1_diamond", 0) + helpCoin));

                        } else {
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);

                            FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                        }
                    }

                    private void retry() {
                        chance1.clone().enqueue(this);
                    }

                });
            }
        });

        // The stop-time request carries no helpCounter, and success leaves helpCounter unchanged.
        rplStopTime.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                prgStopTime.setVisibility(View.VISIBLE);
                rplStopTime.setVisibility(View.GONE);

                Call<Result> stopTimeCall = Globals.apiInterface.getTournamentHelpStopTime(Globals.user.user_id, game_id, step, "game_4000");
                stopTimeCall.enqueue(new retrofit2.Callback<Result>() {

                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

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
                            globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                            // Freezes the on-screen clock and suppresses the time-out dialog in
                            // MyCountDownTimer. Nothing resets this flag, so it holds for every
                            // later question.
                            stopTime = true;
                            // crdTime pulses for the rest of the round to show that the clock is
                            // stopped.
                            loopAnimations.add(YoYo.with(Techniques.FadeIn).duration(2500).repeat(YoYo.INFINITE).playOn(crdTime));

                            // Here the message is a single integer, the diamonds to subtract. No
                            // cost labels change.
                            int returnCoin = Integer.parseInt(response.body().getMessage());
                            globalFunc.coinAnimation((int) Globals.user.diamond, (int) (Globals.user.diamond - returnCoin), txtDiamond);
                            Globals.user.diamond -= returnCoin;

                        } else {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);

                            FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // Same retry rule as the other helps: up to three retries after network
                        // failures.
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                        }
                    }

                    private void retry() {
                        stopTimeCall.clone().enqueue(this);
                    }

                });
            }
        });

        // A tap on the back button does nothing during the round.
        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
            }
        });

        return view;
    }

    /**
     * Turns off the option button for slot 1 to 4 and paints it with the disabled colors. Any
     * other value matches no case and changes nothing.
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

    /**
     * Recolors the chosen option with one flat color, since both gradient ends are the same, and
     * leaves its enabled state as it was. It then either ends the question or spends the second
     * chance.
     */
    private void wrongOption(int answer) {
        globalFunc.playGameSound(requireContext(), "button_click_4");
        switch (answer) {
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

        // Without a second chance, the correct word and meaning appear on a red card and the word
        // is spoken. The round moves on after 3 seconds.
        if (!chance) {
            txtPoint.setText("امتیاز شما : " + points);
            lytHelp.setVisibility(View.GONE);
            lytMainQuestion.setVisibility(View.GONE);
            lytAnswer.setVisibility(View.VISIBLE);
            txtEn.setText(words.get(questionNumber - 1).en);
            txtMean.setText(words.get(questionNumber - 1).fa);

            // The setting defaults to true. With animations off, the card and icon are shown
            // directly.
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

            // The step is posted on the shared handler, so onDestroy's removeCallbacksAndMessages
            // drops it if the fragment goes away during the delay.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // With question_count at 5, answering questions 1 to 4 advances, and answering
                    // question 5 submits the score.
                    if (questionNumber < question_count) {
                        lytMainQuestion.setVisibility(View.VISIBLE);
                        lytAnswer.setVisibility(View.GONE);
                        questionNumber++;
                        clickOption();
                    } else {
                        // Cancels the timer first so it cannot raise the time-out dialog. It then
                        // submits points with the seconds left at the last tick.
                        myCountDownTimer.cancel();
                        gameFunc.setTournamentPoint(getActivity(), navController, R.id.navMeanTournamentFragment, myBundle, step, game_id, game_type, points, myCountDownTimer.remain);
                    }
                }
            }, 3000);
        } else {
            // The second chance is used up; the help becomes available again
            chance = false;
            // The question stays open: no answer card is shown and no advance step is posted, so
            // the player picks again.
            globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
            rplChance1.setEnabled(true);
            crdChanceMark.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Handles a correct answer: plays the success sound, shows the word and meaning on a green
     * card and speaks the word. After 2.5 seconds it moves on the same way wrongOption does.
     */
    private void trueAnswer() {
        globalFunc.playGameSound(requireContext(), "button_click_3");
        // The caller has already incremented points.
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

        crdAnswer.setCardBackgroundColor(getResources().getColor(R.color.light_green_500));

        globalFunc.textToSpeech(words.get(questionNumber - 1).en);

        // Same advance-or-submit step as in wrongOption, with a shorter delay.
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
                    gameFunc.setTournamentPoint(getActivity(), navController, R.id.navMeanTournamentFragment, myBundle, step, game_id, game_type, points, myCountDownTimer.remain);
                }
            }
        }, 2500);
    }

    /**
     * Prepares the question numbered questionNumber. It resets all buttons and the chance state,
     * plays the entry animations, and places the correct meaning and three distractors in random
     * slots.
     */
    private void clickOption() {
        // Shows the question's position against question_count.
        txtNumber.setText(questionNumber + " از " + question_count);
        txtQuestion.setText(words.get(questionNumber - 1).en);

        globalFunc.FillCustomGradient(rplOpinion1, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion2, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion3, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion4, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));
        // Gives the two-option button its active colors again, undoing the disabled look from the
        // previous question.
        globalFunc.FillCustomGradient(rplTwoOption, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));

        lytHelp.setVisibility(View.VISIBLE);
        rplOpinion1.setEnabled(true);
        rplOpinion2.setEnabled(true);
        rplOpinion3.setEnabled(true);
        rplOpinion4.setEnabled(true);
        rplTwoOption.setEnabled(true);
        // Clearing chance means a second chance bought but not used does not carry over to the
        // next question. stopTime is not reset here.
        chance = false;
        globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        rplChance1.setEnabled(true);
        crdChanceMark.setVisibility(View.INVISIBLE);

        // Animation delays for the question card and the four options
        int questionDelay = 500, option1Delay = 500, option2Delay = 600, option3Delay = 700, option4Delay = 800;
        // Only the first question plays the card, help bar and timer entrances. Its question and
        // options arrive later to leave room for them.
        if (questionNumber == 1) {
            crdMain.startAnimation(animationFunc.inFromTopAnimation(500, 300, new AccelerateDecelerateInterpolator()));
            lytHelp.startAnimation(animationFunc.inFromRightAnimation(500, 1500, new AccelerateDecelerateInterpolator()));

            crdTime.startAnimation(animationFunc.slideInTopFadeInAnimation(getActivity(), 1000, 500, 2000));
            questionDelay = 1000;
            option1Delay = 1000;
            option2Delay = 1100;
            option3Delay = 1200;
            option4Delay = 1300;
        }

        if (Globals.settingsPreference.getBoolean("tournament games animation", true)) {
            crdQuestion.startAnimation(animationFunc.slideInBottomFadeInAnimation(getActivity(), 500, questionDelay, 500, questionDelay));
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

        // answer is the slot for the correct meaning. Values 1 to 3 pick the first three branches
        // below, and any other value falls into the last one.
        answer = gameFunc.RandomNumber(4, 1);
        // AllIndex[0] holds the current word's index, so each RandomNumberBlock call gets the
        // indices taken so far. The three results index the distractor words.
        int[] AllIndex = new int[4];
        AllIndex[0] = questionNumber - 1;
        AllIndex[1] = gameFunc.RandomNumberBlock(question_count - 1, 0, AllIndex);
        AllIndex[2] = gameFunc.RandomNumberBlock(question_count - 1, 0, AllIndex);
        AllIndex[3] = gameFunc.RandomNumberBlock(question_count - 1, 0, AllIndex);

        // The correct meaning goes in the slot named by answer, and the three distractors fill the
        // others. For answer = 3, option 1 shows AllIndex[2], option 2 shows AllIndex[1] and
        // option 4 shows AllIndex[3].
        if (answer == 1) {
            txtOption1.setText(words.get(questionNumber - 1).fa);
            txtOption2.setText(words.get(AllIndex[1]).fa);
            txtOption3.setText(words.get(AllIndex[2]).fa);
            txtOption4.setText(words.get(AllIndex[3]).fa);
        } else if (answer == 2) {
            txtOption1.setText(words.get(AllIndex[1]).fa);
            txtOption2.setText(words.get(questionNumber - 1).fa);
            txtOption3.setText(words.get(AllIndex[2]).fa);
            txtOption4.setText(words.get(AllIndex[3]).fa);
        } else if (answer == 3) {
            txtOption1.setText(words.get(AllIndex[2]).fa);
            txtOption2.setText(words.get(AllIndex[1]).fa);
            txtOption3.setText(words.get(questionNumber - 1).fa);
            txtOption4.setText(words.get(AllIndex[3]).fa);
        } else {
            txtOption1.setText(words.get(AllIndex[2]).fa);
            txtOption2.setText(words.get(AllIndex[1]).fa);
            txtOption3.setText(words.get(AllIndex[3]).fa);
            txtOption4.setText(words.get(questionNumber - 1).fa);
        }

        // Only with animations on, both paid-help cards bounce after 3.5 seconds to draw
        // attention.
        if (Globals.settingsPreference.getBoolean("tournament games animation", true)) {
            Handler handlerHelp = new Handler();
            handlerHelp.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A new handler is created on each call. Clearing it inside its own runnable
                    // leaves nothing queued on it afterwards.
                    handlerHelp.removeCallbacksAndMessages(null);
                    YoYo.with(Techniques.RubberBand).duration(2000).repeat(5).playOn(crdTwoOption);
                    YoYo.with(Techniques.RubberBand).duration(2000).repeat(5).playOn(crdChance1);
                }
            }, 3500);
        }
    }

    @Override
    public void onDestroy() {
        // Drops pending advance steps, stops the countdown and ends the infinite help animations,
        // so none of them run after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        myCountDownTimer.cancel();
        for (YoYo.YoYoString animation : loopAnimations)
            animation.stop();
        super.onDestroy();
    }

    /**
     * The first resume after creation finds exitGame false. Any resume after an onPause submits
     * the round with the current points and remaining seconds.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Leaving the screen ends the game with the current points
        if (exitGame) {
            myCountDownTimer.cancel();
            gameFunc.setTournamentPoint(getActivity(), navController, R.id.navMeanTournamentFragment, myBundle, step, game_id, game_type, points, myCountDownTimer.remain);
        }
        // Logs a screen view for analytics. Any exception, such as one from an unset analytics
        // instance, is swallowed so resume carries on.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "حذفی - معنی لغت");
            bundle.putString("screen_class", "حذفی - معنی لغت");
            Globals.mFirebaseAnalytics.logEvent("screen_view", bundle);
        } catch (Exception e) {

        }
    }

    /**
     * Records that the screen was left, for onResume to act on.
     */
    @Override
    public void onPause() {
        super.onPause();
        exitGame = true;
    }

    /**
     * Drives the clock label and progress bar, keeps the remaining seconds in remain for score
     * submission, and ends the round on time-out unless the stop-time help is active.
     */
    public class MyCountDownTimer extends CountDownTimerWithPause {
        private TextView txtTime;
        private ProgressBar prgTime;
        /**
         * Whole seconds left as of the last tick. It stays 0 until the first tick.
         */
        int remain = 0;

        public MyCountDownTimer(TextView txtTime, ProgressBar prgTime) {
            // Runs for sec seconds with one tick per second. sec * 1000 is computed in int.
            super(sec * 1000, 1000);
            this.txtTime = txtTime;
            this.prgTime = prgTime;
            // The maximum equals sec, so the progress value counts elapsed seconds.
            prgTime.setMax((int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remaining time for display: 125000 ms gives minutes 2 and seconds 5,
            // shown as 02:05.
            int seconds = (int) (millisUntilFinished / 1000) % 60;
            int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);

            // Updated even while the clock is stopped, so a later submission still gets the true
            // remaining seconds.
            remain = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            // Elapsed seconds for the progress bar: with sec = 90 and remain = 65, progress = 25.
            int progress = (int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000) - remain;

            // While stopTime is set, the label, bar, vibration and prompt stop updating, though
            // the countdown itself keeps running.
            if (!stopTime) {
                txtTime.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                prgTime.setProgress(progress);
                // Buzzes for 50 ms on every tick at 5 seconds or less. getActivity must not be
                // null at that point.
                if (remain <= 5) {
                    Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(50);
                }
                // At exactly 20 seconds left, the stop-time help card shakes to prompt its use.
                if (remain == 20) {
                    YoYo.with(Techniques.Tada).duration(1000).repeat(15).playOn(crdStopTime);
                }
            }
        }

        @Override
        public void onFinish() {
            // myCountDownTimer is the outer field, which is this same instance.
            myCountDownTimer.cancel();
            // If the clock was stopped, time-out does nothing, and the round continues until the
            // last answer submits it.
            if (!stopTime) {
                gameFunc.dialogTournamentEndTime(getActivity(), navController, R.id.navMeanTournamentFragment, myBundle, step, game_id, game_type, points);
            }
        }
    }

    /**
     * Builds the help text for one answer report. It adds the pending two-option labels, a marker
     * while a second chance is armed, a marker once stop-time is active, and then helpCounter if
     * anything was added. For example, after one two-option help and nothing else, the result is
     * that label followed by a newline and 2. With no help used, it returns an empty string.
     */
    private String getHelps() {
        String result = helps;
        // Cleared at once, so each two-option label is reported only once. The chance and
        // stop-time markers come from the flags and can repeat.
        helps = "";
        if (chance) {
            result += "\nشانس دوباره ";
        }
        if (stopTime) {
            result += "\nتوقف زمان ";
        }
        if (!result.isEmpty()) {
            result += "\n" + helpCounter;
        }
        return result;
    }
}
